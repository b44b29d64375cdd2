/*
 * Closes the dialog whose id was given at construction, then starts authentication for
 * RNAuthManager.scene through one of three RNAuthManager entry points chosen by RNAuthConfig.
 */
package com.baidu.wallet.rnauth.ui;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.rnauth.config.RNAuthConfig;
import com.baidu.wallet.rnauth.manager.RNAuthManager;

class PublicSecurityClickListener implements View.OnClickListener {
    final RNAuthPublicSecurityActivity activity;
    final int dialogId;

    PublicSecurityClickListener(RNAuthPublicSecurityActivity activity, int dialogId) {
        this.activity = activity;
        this.dialogId = dialogId;
    }

    @Override
    public void onClick(View view) {
        GlobalUtils.safeDismissDialog(this.activity, this.dialogId);
        // The first flow is checked first, so it wins when both flags are set; the two
        // startAuthByScene overloads take scene and activity in opposite order.
        if (RNAuthConfig.getInstance().useFirstFlow()) {
            RNAuthManager.getInstance().startAuthByScene(RNAuthManager.scene, this.activity);
        } else if (RNAuthConfig.getInstance().useSecondFlow()) {
            RNAuthManager.getInstance().startAuthByScene(this.activity.getActivity(), RNAuthManager.scene);
        } else {
            RNAuthManager.getInstance().startAuthFallback(RNAuthManager.scene, activity);
        }
    }
}
