/*
 * The Parcelable creator behind PagerSlidingTabStrip.SavedState's CREATOR field: it rebuilds a
 * state through the constructor visible within the package and sizes arrays when asked.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
    @Override
    public final PagerSlidingTabStrip.SavedState createFromParcel(final Parcel in) {
        return new PagerSlidingTabStrip.SavedState(in, (byte) 0);
    }

    @Override
    public final PagerSlidingTabStrip.SavedState[] newArray(final int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
