/*
 * A RelativeLayout subclass whose only constructor is protected and hands a null Context to the
 * superclass.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.widget.RelativeLayout;

public class BaseViewPager extends RelativeLayout {

    protected BaseViewPager() {
        super(null);
    }

}
