/*
 * Reply handler for the message-push switch: success saves the new state with
 * UserInfoStore.setPushEnabled, and an error flips the switch back without re-firing the request.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.store.UserInfoStore;

final class SwitchMessageCallback extends ApiCallback<Void> {
    
    SwitchMessageCallback(SwitchMessageCheckListener listener, Activity self, boolean isChecked) {
        super(self);
        this.listener = listener;
        this.isChecked = isChecked;
    }
    
    private final SwitchMessageCheckListener listener;
    private final boolean isChecked;

    @Override
    public final void onSuccess(Void result) {
        super.onSuccess((Void) result);
        UserInfoStore.getInstance().setPushEnabled(isChecked);
    }

    @Override
    public final void handleErrorCode(int errNo, String msg) {
        super.handleErrorCode(errNo, msg);
        // Removing the listener first stops the revert from calling onCheckedChanged and sending
        // another update; it is reattached from the activity's messageListener field.
        listener.activity.mSwitchMessage.setOnCheckedChangeListener(null);
        listener.activity.mSwitchMessage.setChecked(!isChecked);
        listener.activity.mSwitchMessage.setOnCheckedChangeListener(listener.activity.messageListener);
    }

}
