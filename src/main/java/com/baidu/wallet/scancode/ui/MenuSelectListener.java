/*
 * Routes a choice from the popup menu. The popup is dismissed first, then the chosen text is
 * compared, ignoring case, with the two labels given at construction.
 */
package com.baidu.wallet.scancode.ui;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.paysdk.ui.widget.O2OMenuView;

class MenuSelectListener implements O2OMenuView.OnMenuSelectListener {
    final ShowCodeActivity activity;
    final String firstOption;
    final String closeOption;

    MenuSelectListener(ShowCodeActivity showCodeActivity, String str, String str2) {
        this.activity = showCodeActivity;
        this.firstOption = str;
        this.closeOption = str2;
    }

    @Override
    public void onMenuSelected(String str) {
        this.activity.popupMenu.dismiss();
        if (str.equalsIgnoreCase(this.firstOption)) {
            this.activity.onFirstMenuItemSelected();
        } else if (str.equalsIgnoreCase(this.closeOption)) {
            if (this.activity.isCloseTooMuch()) {
                GlobalUtils.toast(this.activity.mAct.getActivity(), ResUtils.getString(this.activity.mAct.getActivity(), "scan_code_close_too_much"));
            } else {
                this.activity.closePayCode();
            }
        }
    }
}
