/*
 * RelativeLayout subclass with one protected no-argument constructor that passes a null Context.
 */
package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class LoadingDragSortListView extends RelativeLayout {


    protected LoadingDragSortListView() {
        super((Context) null);
    }
}
