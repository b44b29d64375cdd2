/*
 * Tab label that inflates a layout holding a title, an icon, a numeric badge and a dot, and
 * centers it in a FrameLayout. Callers can switch between no marker, a plain dot, or a count.
 * initViews is the only place the child views are looked up, and both constructors call it before
 * any setter can run. setSelected passes the selected state on to all four children so their
 * drawables can follow it.
 */
package com.baidu.waimai.rider.base.widge.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.waimai.rider.base.R;

/**
 * 文字带红点
 */
public class DotTextView extends FrameLayout {

    private Context context;
    private ImageView iconView;
    private TextView titleView;
    private TextView badgeView;
    private View dotView;

    public DotTextView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final TextView getTitleView() {
        return titleView;
    }

    /**
     * 0 hides both markers, -1 shows only the dot, and any other value shows the badge; e.g. 7
     * shows "7", 150 shows "99+", and a negative such as -5 takes the badge branch and shows "-5".
     */
    public final void setBadgeCount(int num) {
        if (num == 0) {
            dotView.setVisibility(View.GONE);
            badgeView.setVisibility(View.GONE);
        } else if (num == -1) {
            dotView.setVisibility(View.VISIBLE);
            badgeView.setVisibility(View.GONE);
        } else {
            dotView.setVisibility(View.GONE);
            badgeView.setVisibility(View.VISIBLE);

            if (num < 100) {
                badgeView.setText(String.valueOf(num));
            } else {
                badgeView.setText("99+");
            }
        }
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public final void setTitleIcon(Drawable drawable) {
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first; the drawable goes above the title text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, drawable, null, null);
    }

    public final void setIconResource(int id) {
        // Each call makes the icon visible and then sets its image.
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(id);
    }

    // The names other packages call these members by.
    public final TextView getTextView() {
        return getTitleView();
    }

    private void initViews() {
        // Inflated without a parent, then added at wrap-content size and centered in this frame.
        View v = View.inflate(context, R.layouts.dotTextLayout, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(v, lp);

        titleView = (TextView) v.findViewById(R.ids.titleView);
        iconView = (ImageView) v.findViewById(R.ids.iconView);
        badgeView = (TextView) v.findViewById(R.ids.badgeView);
        dotView = v.findViewById(R.ids.dotView);
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        titleView.setSelected(isSelected);
        iconView.setSelected(isSelected);
        badgeView.setSelected(isSelected);
        dotView.setSelected(isSelected);
    }
}
