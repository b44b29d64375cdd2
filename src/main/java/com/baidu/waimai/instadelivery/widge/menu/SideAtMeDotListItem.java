/*
 * A side menu row inflated from a layout that holds a title, an icon, content text and an
 * unread-tip image. Callers can set only the title and the icon, each by its own setter.
 */
package com.baidu.waimai.instadelivery.widge.menu;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;

public class SideAtMeDotListItem extends LinearLayout {
    private TextView titleText, contentText;
    private ImageView unreadTipView, iconView;

    public SideAtMeDotListItem(Context context) {
        super(context);
        inflate(context, R.layout.layout_slip_menu_dot_item, this);
        titleText = (TextView) findViewById(R.id.tv_title);
        unreadTipView = (ImageView) findViewById(R.id.iv_unread_tip);
        contentText = (TextView) findViewById(R.id.tv_content);
        iconView = (ImageView) findViewById(R.id.iv_mycenter_icon);
    }

    public final void setTitle(String t) {
        // If the layout has no tv_title view, the title is silently dropped.
        if (null != titleText) {
            titleText.setText(t);
        }
    }

    public final void setIcon(int resId) {
        // Unlike setTitle, there is no null check here, so the layout must contain
        // iv_mycenter_icon.
        iconView.setImageResource(resId);
    }
}
