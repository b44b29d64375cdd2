/*
 * Caches child lookups per parent in a SparseArray kept as the parent's tag under viewCacheTag, so
 * repeat lookups of an id skip findViewById. A null result is stored but searched again next time,
 * and the unchecked cast fails at the caller if the view is not a T.
 */
package com.baidu.waimai.rider.base.ui;

import android.util.SparseArray;
import android.view.View;

import com.baidu.waimai.rider.base.ErrorMessages;

public final class ViewCache {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdCached(View parent, int id) {
        SparseArray<View> viewSparseArray = (SparseArray<View>) parent.getTag(ErrorMessages.Ids.viewCacheTag);
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<View>();
            parent.setTag(ErrorMessages.Ids.viewCacheTag, viewSparseArray);
        }
        View childView = viewSparseArray.get(id);
        if (childView == null) {
            childView = parent.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        return (T) childView;
    }
}
