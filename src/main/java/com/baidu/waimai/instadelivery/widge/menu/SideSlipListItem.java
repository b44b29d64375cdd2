/*
 * A plain side menu row inflated from a layout; only its title text can be set.
 */
package com.baidu.waimai.instadelivery.widge.menu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;

public class SideSlipListItem extends LinearLayout {
    private TextView titleText;

    public SideSlipListItem(Context context) {
        super(context);
        inflate(context, R.layout.layout_slip_menu_item, this);
        titleText = (TextView) findViewById(R.id.tv_title);
    }

    public final void setTitle(String title) {
        // If the layout has no tv_title view, the title is silently dropped.
        if (null != titleText) {
            titleText.setText(title);
        }
    }
}
