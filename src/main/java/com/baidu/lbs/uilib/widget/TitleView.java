/*
 * Title bar built from one inflated layout: a left and a right DotTextView around a centered title
 * text, plus a divider. The setters forward to those children. The left item takes text, color,
 * icon and a click listener, while the right item offers text, color, a getter and a way to clear
 * its listener.
 */
package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

/**
 * 视图特性：
 *  1.左右两边是按钮区域
 *  2.中间是标题
 *  3.分割线
 *
 */
public class TitleView extends FrameLayout {

    private DotTextView leftItem;
    private TextView titleText;
    private DotTextView rightItem;
    private View divider;
    /**
     * Assigned before initViews in both constructors, because inflation needs it.
     */
    private Context context;

    public TitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final TextView getTitleView() {
        return titleText;
    }

    public final DotTextView getRightItem() {
        return rightItem;
    }

    public final View getDivider() {
        return divider;
    }

    public final void setTitle(String text) {
        titleText.setText(text);
    }

    public final void setLeftText(String text) {
        leftItem.setLabelText(text);
    }

    public final void setLeftTextColor(int color) {
        leftItem.setLabelColor(color);
    }

    /**
     * DotTextView.setIconResource also makes the left icon visible.
     */
    public final void setLeftIconResource(int resource) {
        leftItem.setIconResource(resource);
    }

    public final void setRightText(String text) {
        rightItem.setLabelText(text);
    }

    public final void setRightTextColor(int color) {
        rightItem.setLabelColor(color);
    }

    public final void setLeftClickListener(OnClickListener listener) {
        leftItem.setOnClickListener(listener);
    }

    public final void clearRightClickListener() {
        rightItem.setOnClickListener(null);
    }

    /**
     * Inflating with this view as the root attaches the layout directly and returns this view, so
     * the lookups search this view's own tree. The layout must hold DotTextViews at left_item and
     * right_item, or the casts fail.
     */
    private void initViews() {
        View rootView = View.inflate(context, R.layout.uilib_definedwidget_title, this);
        leftItem = (DotTextView) rootView.findViewById(R.id.left_item);
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        rightItem = (DotTextView) rootView.findViewById(R.id.right_item);
        divider = rootView.findViewById(R.id.divider);
    }
}
