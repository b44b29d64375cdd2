/*
 * Tab-like compound item: one inflated layout holding a label, an icon, a badge text and a dot,
 * centered in this FrameLayout. Both constructors store the context and build the children. The
 * setters and setSelected then forward to those child views, and in this class the badge text and
 * dot are reached only through setSelected.
 */
package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

/**
 * 视图特性：
 *  1.未读数字或者不显示任何内容或者一个小点
 *  2.文字
 *  3.图标
 *
 */
public class DotTextView extends FrameLayout {

    private TextView label;
    private ImageView icon;
    /**
     * Must be set before initViews runs, because inflation uses it.
     */
    private Context context;
    private TextView badgeText;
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

    public final TextView getLabel(){
        return label;
    }

    public final ImageView getIcon() {
        return icon;
    }

    public final void setLabelText(String text) {
        label.setText(text);
    }

    public final void setLabelColor(int color) {
        label.setTextColor(color);
    }

    /**
     * Also makes the icon visible, so setting an image is enough to show it.
     */
    public final void setIconResource(int resource) {
        showIcon();
        icon.setImageResource(resource);
    }

    public final void showIcon() {
        icon.setVisibility(VISIBLE);
    }

    public final void showLabel() {
        label.setVisibility(VISIBLE);
    }

    /**
     * The layout is inflated without a parent and then added with WRAP_CONTENT and center gravity,
     * so the group sits in the middle of this view. The layout must provide all four ids with
     * matching view types, or the casts or later calls fail.
     */
    private void initViews() {
        View rootView = View.inflate(context, R.layout.uilib_definedwidget_dot_text_layout, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        this.addView(rootView, lp);

        label = (TextView) rootView.findViewById(R.id.label_text);
        icon = (ImageView) rootView.findViewById(R.id.tab_image);
        badgeText = (TextView) rootView.findViewById(R.id.badge_text);
        dotView = rootView.findViewById(R.id.badge_dot);
    }

    /**
     * Forwards the state to every child, so their state-based drawables and colors follow this
     * view's selection.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        label.setSelected(selected);
        icon.setSelected(selected);
        badgeText.setSelected(selected);
        dotView.setSelected(selected);
    }
}
