/*
 * A horizontally scrolling row of tabs kept in step with a ViewPager. setViewPager installs the
 * private PageListener on the pager and builds one tab per adapter page in tabsContainer. Scroll
 * events then update currentPosition and currentPositionOffset, scroll the strip and redraw, while
 * selection events restyle the tabs. onDraw paints the indicator, the underline and the dividers
 * from those fields. The pager must be set before the strip can build tabs, and every page event
 * is passed on to pageChangeListener after the strip has handled it.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Implementing this also changes drawing: onDraw skips the indicator and moves the underline
     * to the top edge for any adapter of this type, even where every position returns 0.
     */
    public interface TabIconProvider {
        /**
         * The icon shown on the tab at this position; 0 or less keeps the text tab.
         */
        default int getPageIconResId(int position) {
            return 0;
        }
    }

    /**
     * The constructor reads these with obtainStyledAttributes, so index 0 is textSize and index 1
     * is textColor; this order must match the indexes passed to getDimensionPixelSize and
     * getColor.
     */
    private static final int[] textAttrs = {
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    public LinearLayout tabsContainer;
    private ViewPager pager;

    /**
     * Set by the last notifyDataSetChanged; while it is 0, scrollToChild and onDraw do nothing.
     */
    private int tabCount;

    /**
     * The page the strip follows and how far the pager has slid toward the next page, from 0 to 1;
     * onDraw blends the indicator position from these two.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;

    private Paint rectPaint;
    private Paint dividerPaint;

    private int indicatorColor;
    private int underlineColor;
    private int dividerColor;

    /**
     * Both start at 0, so the indicator and underline are drawn as zero-height rectangles until
     * enableIndicator or enableUnderline gives them a height.
     */
    private int indicatorHeight;
    private int underlineHeight;

    private int dividerPadding;

    /**
     * Gets the pager's page events after the strip has followed them.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The one listener instance that setViewPager puts on the pager.
     */
    private final PageListener pageListener = new PageListener();

    private boolean shouldExpand = false;
    /**
     * Pixels kept visible to the left of the tab being scrolled to, except when the strip is at
     * the very first tab.
     */
    private int scrollOffset;
    private int tabPadding;
    private int tabTextSize;
    private int tabTextColor = 0xFF666666;
    private int selectedTabTextColor = 0xFF666666;
    /**
     * The last target passed to scrollTo, used to skip repeated scrolls to the same place.
     */
    private int lastScrollX = 0;

    protected PagerSlidingTabStrip() {
        super(null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches a short tab row to the strip's width, which is what lets
        // weighted tabs share that width when shouldExpand is on.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator, underline and dividers
        // would never appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        scrollOffset = dp(52);
        tabPadding = dp(24);
        dividerPadding = dp(12);
        // 14sp is the default size, replaced on the next lines by any textSize given in the layout
        // attributes.
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, textAttrs);
        tabTextSize = a.getDimensionPixelSize(0, tabTextSize);
        tabTextColor = a.getColor(1, tabTextColor);
        a.recycle();
        // The selected colour starts equal to the normal one, so selection shows no colour change
        // until setSelectedTextColor is called.
        selectedTabTextColor = tabTextColor;

        // Indicator, underline and divider stay hidden until enabled.
        indicatorColor = 0xFF666666;
        underlineColor = 0x1A000000;
        // Dividers are still drawn while transparent; enableDivider only swaps in a visible
        // colour.
        dividerColor = Color.TRANSPARENT;

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dp(1));
    }

    /**
     * Converts dp to whole pixels for this display, truncating; for example, 52dp at density 2.0
     * gives 104px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Call this after the pager has an adapter, or it throws IllegalStateException. It replaces
     * any listener set on the pager through setOnPageChangeListener, so other code should listen
     * through pageChangeListener.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.setOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /**
     * One tab per page of the pager's adapter: the page's icon for a TabIconProvider that names
     * one, else its title.
     */
    public void notifyDataSetChanged() {
        // Rebuilds all tabs from scratch, dropping the old tabs and their click listeners; pager
        // must already be set.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            // Adapters that are not TabIconProvider always get text tabs.
            int iconResId = adapter instanceof TabIconProvider
                    ? ((TabIconProvider) adapter).getPageIconResId(i) : 0;
            View tab;
            if (iconResId > 0) {
                ImageButton iconTab = new ImageButton(getContext());
                iconTab.setImageResource(iconResId);
                iconTab.setBackgroundColor(Color.TRANSPARENT);
                tab = iconTab;
            } else {
                TextView textTab = new TextView(getContext());
                CharSequence title = adapter.getPageTitle(i);
                // A null title gives an empty text tab instead.
                textTab.setText(title == null ? "" : title);
                textTab.setGravity(Gravity.CENTER);
                textTab.setSingleLine();
                textTab.setMinHeight(dp(44));
                tab = textTab;
            }
            // The click listener captures this copy of i, so each tab selects its own page.
            final int position = i;
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // With shouldExpand, each tab gets width 0 and weight 1 and the tabs split the row
            // evenly, so 3 tabs across 900px get 300px each; otherwise each tab is as wide as its
            // content.
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The indicator restarts on the pager's current page with no partial offset.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        applyStyle();
    }

    /**
     * Puts the padding, text size and colours on the tabs; the tab of the pager's page gets the
     * selected colour.
     */
    public void applyStyle() {
        // Uses the pager's current page when a pager is set, and otherwise the tracked
        // currentPosition.
        int selected = pager != null ? pager.getCurrentItem() : currentPosition;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // Only text tabs get the text size and colours; icon tabs get just the padding and the
            // selected state.
            if (tab instanceof TextView) {
                TextView textTab = (TextView) tab;
                textTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                textTab.setTextColor(i == selected ? selectedTabTextColor : tabTextColor);
            }
            tab.setSelected(i == selected);
        }
        invalidate();
    }

    /**
     * Scrolls so the given tab, moved right by offset pixels, sits scrollOffset pixels from the
     * left edge. For example, a tab with left 400, offset 60 and scrollOffset 104 gives
     * scrollTo(356). For the first tab with no offset, the strip scrolls to that tab's own left
     * edge instead.
     */
    private void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /**
     * Updates the strip first and then passes each event unchanged to pageChangeListener when one
     * is set.
     */
    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skips positions beyond the built tabs, which can happen if the adapter grew without
            // a call to notifyDataSetChanged.
            if (position < tabCount) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // The pixel offset is the fraction times the current tab's width: 0.5 across a
                // 200px tab scrolls 100px further.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
                invalidate();
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // applyStyle reads pager.getCurrentItem rather than position to decide which tab is
            // marked selected.
            applyStyle();
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once scrolling settles, snaps the strip to the pager's page with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && tabCount > 0) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Rebuilds the tabs so the new layout params take effect; before a pager is set, the flag is
     * only stored for the first build.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * The indicator is 3dp tall, and it is drawn only for adapters that are not TabIconProvider.
     */
    public void enableIndicator() {
        indicatorHeight = dp(3);
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void enableUnderline() {
        underlineHeight = dp(1);
        invalidate();
    }

    /**
     * Only the colour changes here, because onDraw draws the dividers in every case.
     */
    public void enableDivider() {
        dividerColor = 0x1A000000;
        invalidate();
    }

    /**
     * This setter and the next three only store values; the tabs pick them up on the next
     * applyStyle or notifyDataSetChanged.
     */
    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTabTextColor = selectedTextColor;
    }

    public void setTextSize(int textSizePx) {
        this.tabTextSize = textSizePx;
    }

    public void setTabPadding(int paddingPx) {
        this.tabPadding = paddingPx;
    }

    /**
     * The new offset is used on the next scrollToChild; invalidate alone does not scroll the strip
     * again.
     */
    public void setScrollOffset(int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or when there are no tabs.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // 画 indicator
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // While the pager slides toward the next tab, both edges blend linearly. At offset 0.25,
        // moving from a tab spanning 0 to 200 toward one spanning 200 to 360 gives a left edge of
        // 50 and a right edge of 240. The upper bound keeps getChildAt in range.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();
            lineLeft = currentPositionOffset * nextTabLeft + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTabRight + (1f - currentPositionOffset) * lineRight;
            final float width = nextTab.getMeasuredWidth();
        }
        // Strips whose adapter is a TabIconProvider get no indicator.
        if (!(pager.getAdapter() instanceof TabIconProvider)) {
            canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        }

        // 画 底部 underline
        rectPaint.setColor(underlineColor);
        // The underline spans the whole tab row, on the bottom edge for text strips and on the top
        // edge for icon strips.
        if (!(pager.getAdapter() instanceof TabIconProvider)) {
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        } else {
            canvas.drawRect(0, 0, tabsContainer.getWidth(), underlineHeight, rectPaint);
        }

        // 画 divider
        dividerPaint.setColor(dividerColor);
        // Draws one divider after every tab except the last, inset by dividerPadding from the top
        // and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the scroll view's own state and adds the tracked page.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.position = currentPosition;
        return savedState;
    }

    /**
     * Parcels the superclass state followed by one int, the position; writeToParcel and the Parcel
     * constructor must keep this same order.
     */
    static class SavedState extends BaseSavedState {
        int position;

        public static final Creator<SavedState> CREATOR = new SavedStateCreator();

        /**
         * Entry point for SavedStateCreator, which cannot reach the private Parcel constructor;
         * the byte only tells the two overloads apart.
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
