/*
 * Close button for the POI map panel, which animates the panel out when it is visible and always
 * sets it GONE.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class SearchAddressPoiMapCloseClickListener implements View.OnClickListener {
    final SearchAddressActivity activity;

    SearchAddressPoiMapCloseClickListener(SearchAddressActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Without this check, an already hidden panel would replay the exit animation.
        if (activity.mRlPoiMap.isShown()) {
            activity.mRlPoiMap.startAnimation(activity.bottomOutAnimation);
        }
        activity.mRlPoiMap.setVisibility(View.GONE);
    }

}
