/*
 * Receives the ID-card detection outcome for the fail screen: a failure calls RNAuthCleaner.clear
 * with the application context, while a success forwards the detection bundle to
 * RNAuthManualCertActivity.
 */
package com.baidu.wallet.rnauth.ui;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.wallet.base.camera.controller.IdCardDetectionController;
import com.baidu.wallet.rnauth.RNAuthCleaner;

class DetectionResultListener implements IdCardDetectionController.IIdCardDetectionListener {
    final RNAuthFailActivity activity;

    DetectionResultListener(RNAuthFailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetectFailed(int errorCode, String errorMessage) {
        RNAuthCleaner.clear(this.activity.getApplicationContext());
    }

    @Override
    public void onDetectOK(Bundle bundle) {
        Intent intent = new Intent(this.activity.getActivity(), RNAuthManualCertActivity.class);
        // Sets dirgoback to false on the received bundle itself, then copies every entry into the
        // intent extras.
        bundle.putBoolean("dirgoback", false);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
