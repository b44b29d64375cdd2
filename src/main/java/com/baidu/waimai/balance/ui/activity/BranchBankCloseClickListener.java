/*
 * Closes the branch-bank suggestion screen from its close button, hiding the soft keyboard first
 * and setting no result.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

import com.baidu.waimai.rider.base.ui.ViewUtils;

/**
 * 关闭按钮点击
 */
final class BranchBankCloseClickListener implements View.OnClickListener {

    /**
     * The screen whose hostActivity keyboard is hidden and which is finished on click.
     */
    final BranchBankNameSugActivity activity;

    BranchBankCloseClickListener(BranchBankNameSugActivity branchbanknamesugactivity) {
        activity = branchbanknamesugactivity;
    }

    @Override
    public final void onClick(View view) {
        // 收起键盘并关闭页面
        ViewUtils.hideKeyboard(activity.hostActivity);
        activity.doFinish();
    }
}
