/*
 * RelativeLayout subclass whose only member is a protected constructor passing a null context.
 */
package com.baidu.waimai.rider.base.widge;

import android.widget.RelativeLayout;

public class TitleEditText extends RelativeLayout {

    protected TitleEditText() {
        super(null);
    }
}
