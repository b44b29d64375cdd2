/*
 * Fills the branch name field with a tapped suggestion, keeps it as selectedBranch and hides the
 * suggestion list. Setting searching to true first makes BranchBankNameTextWatcher skip the search
 * that the fill would otherwise start.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.waimai.balance.ui.model.BranchBankItemModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewUtils;

/**
 * 支行列表项点击事件
 */
final class BranchBankItemClickListener implements AdapterView.OnItemClickListener {

    final BranchBankNameSugActivity activity;

    BranchBankItemClickListener(BranchBankNameSugActivity branchbanknamesugactivity) {
        activity = branchbanknamesugactivity;
    }

    /**
     * 列表项点击(当手指在Item上且松开的时候才触发)
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // 适配器为空时直接返回不处理
        if (activity.adapter == null)
            return;

        // The item is looked up at position i through the AdapterView. A null item is ignored,
        // leaving the field and the list unchanged.
        final BranchBankItemModel branchBank = (BranchBankItemModel) adapterview.getItemAtPosition(i);
        if (branchBank == null)
            return;

        ViewUtils.hideKeyboard(activity.hostActivity);

        // 把从下拉列表中选取的支行名称设置到文本框，并把光标停在文本最后
        activity.searching = true;
        // BranchBankConfirmClickListener later reads this to return the branch id along with the
        // name.
        activity.selectedBranch = branchBank;
        // setText fires the text watcher. The watcher sees searching is true, resets it and
        // returns without searching.
        activity.searchEdit.setText(activity.selectedBranch.getBranchBankName());
        activity.searchEdit.setSelection(AppUtils.getTrimmedEditText(activity.searchEdit).length());
        BranchBankNameSugActivity.hideSuggestions(activity);
    }
}
