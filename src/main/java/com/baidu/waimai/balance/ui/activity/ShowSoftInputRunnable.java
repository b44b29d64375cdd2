/*
 * Shows the soft keyboard for BranchBankNameSugActivity's searchEdit when run, through its
 * inputMethodManager with no flags.
 */
package com.baidu.waimai.balance.ui.activity;

/**
 * 弹出键盘任务
 */
final class ShowSoftInputRunnable implements Runnable {

    final BranchBankNameSugActivity activity;

    ShowSoftInputRunnable(BranchBankNameSugActivity branchbanknamesugactivity) {
        activity = branchbanknamesugactivity;
    }

    @Override
    public final void run() {
        activity.inputMethodManager.showSoftInput(activity.searchEdit, 0);
    }
}
