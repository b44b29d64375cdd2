/*
 * Title bar inflated from view_title into this FrameLayout, holding a left DotTextView button, a
 * centre title and a right DotTextView button. Every setter forwards to one of these views, and
 * the getters expose them for direct changes.
 */
package com.baidu.waimai.rider.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.widge.pager.DotTextView;

public class TitleView extends FrameLayout {

    private Context context;

    private DotTextView leftButton;
    private TextView titleText;
    private DotTextView rightButton;
    private View divider;

    public TitleView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The getters hand out the live views, so changes made through them show at once.
     */
    public final DotTextView getLeftButton() {
        return leftButton;
    }

    public final TextView getTitleText() {
        return titleText;
    }

    public final DotTextView getRightButton() {
        return rightButton;
    }

    public final void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * The left and right text, colour and icon setters delegate to DotTextView's matching methods.
     */
    public final void setLeftText(String leftText) {
        leftButton.setTitle(leftText);
    }

    public final void setLeftTitleColor(int color) {
        leftButton.setTitleColor(color);
    }

    public final void setLeftIconResource(int resId) {
        leftButton.setIconResource(resId);
    }

    public final void setRightText(String rightText) {
        rightButton.setTitle(rightText);
    }

    public final void setRightTitleColor(int color) {
        rightButton.setTitleColor(color);
    }

    public final void setRightIconResource(int resId) {
        rightButton.setIconResource(resId);
    }

    public final void setLeftClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public final void setRightClickListener(OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    // The names other packages call these members by.
    public final void setLeftBadge(int resId) {
        // Sets the left button's icon resource, exactly as setLeftIconResource does.
        setLeftIconResource(resId);
    }

    /**
     * Changes the left button's title colour, not an icon.
     */
    public final void setIconColor(int color) {
        setLeftTitleColor(color);
    }

    /**
     * Takes a colour and sets the right button's title colour; no icon is changed.
     */
    public final void setRightIcon(int color) {
        setRightTitleColor(color);
    }

    /**
     * Colours the whole bar's background.
     */
    public final void setBarColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Only the centre title text changes colour.
     */
    public final void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    private void initView() {
        // Inflating with this as root attaches the layout directly, so the lookups below search
        // this view's own children.
        View view = View.inflate(context, R.layout.view_title, this);
        leftButton = (DotTextView) view.findViewById(R.id.leftButton);
        titleText = (TextView) view.findViewById(R.id.titleTxt);
        rightButton = (DotTextView) view.findViewById(R.id.rightBtn);
        divider = view.findViewById(R.id.view_divider);
    }
}
