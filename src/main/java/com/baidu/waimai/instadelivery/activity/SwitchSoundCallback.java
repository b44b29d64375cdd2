/*
 * Reply handler for the sound switch update: success stores the new state via
 * UserInfoStore.setSoundEnabled; an error restores the previous check state of mSwitchSound.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.store.UserInfoStore;

final class SwitchSoundCallback extends ApiCallback<Void> {
    
    SwitchSoundCallback(SwitchSoundCheckListener listener, Activity self, boolean isChecked) {
        super(self);
        this.listener = listener;
        this.isChecked = isChecked;
    }
    
    private final SwitchSoundCheckListener listener;
    private final boolean isChecked;

    @Override
    public final void onSuccess(Void result) {
        super.onSuccess((Void) result);
        UserInfoStore.getInstance().setSoundEnabled(isChecked);
    }

    @Override
    public final void handleErrorCode(int errNo, String msg) {
        super.handleErrorCode(errNo, msg);
        // The listener is detached during the revert so setChecked does not trigger another
        // request, then soundListener is put back. Example: a failed request for true sets the
        // switch to false.
        listener.activity.mSwitchSound.setOnCheckedChangeListener(null);
        listener.activity.mSwitchSound.setChecked(!isChecked);
        listener.activity.mSwitchSound.setOnCheckedChangeListener(listener.activity.soundListener);
    }

}
