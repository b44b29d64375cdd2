/*
 * Delivers the branch search reply to BranchBankNameSugActivity. A success stores the list in
 * branchList, and a failure sets branchList to null. Either way refreshSuggestions is then called
 * to redraw from that field.
 */
package com.baidu.waimai.balance.ui.activity;

import android.app.Activity;

import com.baidu.waimai.balance.ui.model.BranchBankListModel;
import com.baidu.waimai.rider.base.net.RiderCallBack;

/**
 * 支行列表查询回调
 */
final class BranchBankListCallBack extends RiderCallBack<BranchBankListModel> {

    final BranchBankNameSugActivity activity;

    BranchBankListCallBack(BranchBankNameSugActivity branchbanknamesugactivity, Activity activity) {
        super(activity);
        this.activity = branchbanknamesugactivity;
    }

    @Override
    public final void onResultSuccess(BranchBankListModel obj) {
        BranchBankListModel branchCity = (BranchBankListModel) obj;
        activity.branchList = branchCity;
        BranchBankNameSugActivity.refreshSuggestions(activity);
    }

    @Override
    public final void onResultFailure(int i, String s) {
        // Clearing the field means refreshSuggestions has no list to work from, rather than the
        // list from an earlier query.
        activity.branchList = null;
        BranchBankNameSugActivity.refreshSuggestions(activity);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
    }
}
