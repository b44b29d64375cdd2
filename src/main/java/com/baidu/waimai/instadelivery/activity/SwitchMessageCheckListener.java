/*
 * Sends every toggle of the message switch to updateMessageSwitch, passing the new state into
 * SwitchMessageCallback so the reply can store or undo it.
 */
package com.baidu.waimai.instadelivery.activity;

import android.widget.CompoundButton;

final class SwitchMessageCheckListener implements CompoundButton.OnCheckedChangeListener {
    
    SwitchMessageCheckListener(SystemSetActivity activity) {
        this.activity = activity;
    }

    final SystemSetActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton p, boolean isChecked) {
        activity.getBusinessManager().updateMessageSwitch(isChecked, new SwitchMessageCallback(this, activity.self, isChecked));
    }

}
