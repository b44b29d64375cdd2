/*
 * RelativeLayout subclass whose only member is a protected constructor passing a null context.
 */
package com.baidu.waimai.rider.base.widge;

import android.widget.RelativeLayout;

public class TitleActionBar extends RelativeLayout {

    protected TitleActionBar() {
        super(null);
    }
}
