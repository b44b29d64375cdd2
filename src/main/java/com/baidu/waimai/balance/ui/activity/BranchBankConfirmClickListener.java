/*
 * Confirms the typed branch bank name and returns it to the calling screen as an OK result, with
 * the picked suggestion's id when there is one. An empty field shows a toast and keeps the screen
 * open.
 */
package com.baidu.waimai.balance.ui.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewUtils;

/**
 * 确认按钮点击事件
 */
final class BranchBankConfirmClickListener implements View.OnClickListener {

    final BranchBankNameSugActivity activity;

    BranchBankConfirmClickListener(BranchBankNameSugActivity branchbanknamesugactivity) {
        activity = branchbanknamesugactivity;
    }

    @Override
    public final void onClick(View view) {
        // 提示用户输入目标支行
        if (AppUtils.isEmptyEditText(activity.searchEdit)) {
            AppUtils.showToast("请填写支行名称");
            return;
        }

        ViewUtils.hideKeyboard(activity.hostActivity);

        // 关闭本页面并把选择的支行回传上一个页面
        final Intent branchDefine = new Intent();
        branchDefine.putExtra("branch_bank_name", AppUtils.getTrimmedEditText(activity.searchEdit));
        // selectedBranch is set by BranchBankItemClickListener. When it is null, branch_bank_no is
        // still sent, as an empty string, instead of being left out.
        if (activity.selectedBranch != null) {
            branchDefine.putExtra("branch_bank_no", activity.selectedBranch.getBranchBankId());
        } else {
            branchDefine.putExtra("branch_bank_no", "");
        }
        // -1 is Activity.RESULT_OK. The result must be set before doFinish for the caller to
        // receive the intent.
        activity.setResult(-1, branchDefine);
        activity.doFinish();
    }
}
