/*
 * Dialog button listener that posts an EventMessage with code 1 and an empty message.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.DialogInterface;

final class EventPostClickListener implements DialogInterface.OnClickListener {
    EventPostClickListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
        EventPoster.getInstance().post(1);
    }
}
