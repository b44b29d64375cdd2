package com.baidu.lbs.uilib.widget.pager;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontally scrolling tab row for a ViewPager. It draws an indicator under the current tab, a
 * full-width underline, and dividers between tabs.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface TabIconProvider {

    }

    private static final int[] textAttrs = {
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    public LinearLayout tabsContainer;
    private ViewPager pager;

    private int tabCount;

    private int currentPosition = 0;
    private float currentPositionOffset = 0f;

    private Paint rectPaint;
    private Paint dividerPaint;

    private int indicatorColor;
    private int underlineColor;
    private int dividerColor;

    private int indicatorHeight;
    private int underlineHeight;

    private int dividerPadding;

    protected PagerSlidingTabStrip() {
        super(null);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Edit mode and an empty strip draw nothing beyond the scroll view itself.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // 画 indicator
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // While paging toward the next tab, both indicator edges blend linearly. For example,
        // offset 0.25 with current left 0 and next left 100 gives a left edge of 25. The last tab
        // has no next tab, so its edges stay unblended.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();
            lineLeft = currentPositionOffset * nextTabLeft + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTabRight + (1f - currentPositionOffset) * lineRight;
            final float width = nextTab.getMeasuredWidth();
        }
        // Icon adapters get no indicator.
        if (!(pager.getAdapter() instanceof TabIconProvider)) {
            canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        }

        // 画 底部 underline
        rectPaint.setColor(underlineColor);
        // Icon adapters get the underline at the top of the strip; all others get it at the
        // bottom.
        if (!(pager.getAdapter() instanceof TabIconProvider)) {
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        } else {
            canvas.drawRect(0, 0, tabsContainer.getWidth(), underlineHeight, rectPaint);
        }

        // 画 divider
        dividerPaint.setColor(dividerColor);
        // A divider sits at the right edge of every tab but the last, inset by dividerPadding at
        // top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    /**
     * Restores only the selected position. The cast expects the state produced by
     * onSaveInstanceState below.
     */
    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.position = currentPosition;
        return savedState;
    }

    /**
     * Parcel layout is the superclass state followed by one int position. Reads must stay in the
     * same order as writeToParcel.
     */
    static class SavedState extends BaseSavedState {
        int position;

        public static final Creator<SavedState> CREATOR = new SavedStateCreator();

        /**
         * The byte argument only tells this package-visible constructor apart from the private
         * one, so SavedStateCreator can reach it.
         */
        SavedState(final Parcel in, final byte unused) {
            this(in);
        }

        public SavedState(final Parcelable superState) {
            super(superState);
        }

        private SavedState(final Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }

    }
}
