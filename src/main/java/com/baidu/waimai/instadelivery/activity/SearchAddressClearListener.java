/*
 * Hides the POI map panel when the address search field gains focus, and plays the bottom-out
 * animation only if the panel is on screen.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.rider.base.widge.QuickDelEditView;

final class SearchAddressClearListener implements QuickDelEditView.OnFocusChangedListener {
    final SearchAddressActivity activity;

    SearchAddressClearListener(SearchAddressActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onFocusChanged(boolean isFocus) {
        if (isFocus){
            // Visibility is set to GONE whether or not the animation runs, and losing focus does
            // nothing.
            if (activity.mRlPoiMap.isShown()){
                activity.mRlPoiMap.startAnimation(activity.bottomOutAnimation);
            }
            activity.mRlPoiMap.setVisibility(View.GONE);
        }
    }
}
