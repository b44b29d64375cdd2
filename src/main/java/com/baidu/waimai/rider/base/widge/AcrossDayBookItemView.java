/*
 * Selectable day-picker row built in code: an orange title on the left and a check icon on the
 * right inside a RelativeLayout. bind copies a BookDayModel's name and selection into the row.
 * getModel returns whatever model was last bound.
 */
package com.baidu.waimai.rider.base.widge;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.model.BookDayModel;

public class AcrossDayBookItemView extends RelativeLayout {
    private Context mContext;

    private BookDayModel model;
    private TextView titleView;
    private ImageView checkIcon;
    private int mItemHeight;
    private int mHeightPadding;
    private int mTextSize;

    public AcrossDayBookItemView(Context context) {
        super(context);
        this.mContext = context;
        setBackgroundResource(R.drawable.common_transparent_selector);

        Resources res = mContext.getResources();
        // Text size and both side margins come from the same padding_lr dimension in pixels, hence
        // COMPLEX_UNIT_PX below.
        mTextSize = res.getDimensionPixelSize(R.dimen.padding_lr);
        mHeightPadding = res.getDimensionPixelSize(R.dimen.padding_lr);
        mItemHeight = res.getDimensionPixelSize(R.dimen.book_day_indicator_height);

        titleView = new TextView(mContext);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextColor(res.getColor(R.color.common_text_orange));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // The title's height is fixed to book_day_indicator_height, and its text is centred
        // vertically within it.
        LayoutParams titleParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                mItemHeight);
        titleParams.leftMargin = mHeightPadding;
        addView(titleView, titleParams);

        checkIcon = new ImageView(mContext);
        checkIcon.setImageResource(R.drawable.book_day_picker_checked);
        LayoutParams checkParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon is pinned to the right edge and centred vertically, with the same margin as the
        // title has on the left.
        checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkParams.rightMargin = mHeightPadding;
        addView(checkIcon, checkParams);
    }

    public final void bind(final BookDayModel model) {
        this.model = model;
        // A null model is still stored, so getModel then returns null, but the row keeps showing
        // whatever was bound before.
        if (this.model != null) {
            titleView.setText(this.model.displayName);
            if (this.model.isSelected) {
                // Selection is set on both the row and the title so that state-dependent drawables
                // on either view follow the model. The icon uses INVISIBLE, not GONE, so the
                // layout does not shift.
                setSelected(true);
                titleView.setSelected(true);
                checkIcon.setVisibility(VISIBLE);
            } else {
                setSelected(false);
                titleView.setSelected(false);
                checkIcon.setVisibility(INVISIBLE);
            }
        }
    }

    public final BookDayModel getModel() {
        return model;
    }

}
