/*
 * Dismisses the owning calendar popup on any click; CalendarPopup attaches it to its background
 * view.
 */
package com.baidu.waimai.instadelivery.widge.calendar;

import android.view.View;

final class PopupBackgroundClickListener
        implements View.OnClickListener {
    final CalendarPopup popup;

    PopupBackgroundClickListener(CalendarPopup callPopup) {
        popup = callPopup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
