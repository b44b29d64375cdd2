/*
 * RelativeLayout subclass whose only constructor is protected, takes no arguments and passes a
 * null Context.
 */
package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public class LoadingExpandableListViewPull extends RelativeLayout {
    protected LoadingExpandableListViewPull() {
        super((Context) null);
    }

}
