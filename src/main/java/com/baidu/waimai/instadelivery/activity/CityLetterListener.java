/*
 * Jumps the city list to the first entry for a letter tapped on the side bar, using the adapter's
 * section lookup on the letter's first character.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.instadelivery.sortlistview.SideBar;

final class CityLetterListener implements SideBar.OnLetterChangedListener {
    final CityListActivity activity;

    CityLetterListener(CityListActivity citylistactivity) {
        activity = citylistactivity;
    }

    @Override
    public final void onLetterChanged(String letter) {
        // Nothing happens before the adapter exists, or when the lookup returns -1 because no
        // entry has that letter.
        if (activity.adapter != null) {
            int position = activity.adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                activity.cityListView.setSelection(position);
            }
        }
    }
}
