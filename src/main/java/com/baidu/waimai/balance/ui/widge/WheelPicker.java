/*
 * Popup picker with one to three WheelView columns. The constructor inflates the layout, shows
 * only the requested number of wheels and wires close and cancel to one shared dismiss listener.
 * Callers then supply items with setItems, setFirstItems or setSecondItems, attach a confirm
 * listener and call show. Each item list is turned into display strings by toValues and given to
 * its wheel through an ArrayWheelAdapter. getFirstItem and getSecondItem map a wheel's current
 * position back to the stored model.
 */
package com.baidu.waimai.balance.ui.widge;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.balance.ui.model.WheelItemModel;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 三级联动
 */
public final class WheelPicker {
    protected Context context;
    private PopupWindow popupWindow;
    protected View anchorView;
    private WheelView firstWheel;
    private WheelView secondWheel;
    private WheelView thirdWheel;
    /**
     * Display strings for each wheel, built from the matching item list; toValues may replace them
     * with null.
     */
    private String[] firstValues = new String[0];
    private String[] secondValues = new String[0];
    private String[] thirdValues = new String[0];
    private List<WheelItemModel> firstItems = new ArrayList<WheelItemModel>();
    private List<WheelItemModel> secondItems = new ArrayList<WheelItemModel>();
    private List<WheelItemModel> thirdItems = new ArrayList<WheelItemModel>();
    public int wheelCount = 1;
    private TextView titleView;
    private TextView confirmView;
    /**
     * Package-private so DismissClickListener can compare the clicked view against them.
     */
    View closeView;
    View cancelView;
    /**
     * One instance serves both closeView and cancelView.
     */
    private View.OnClickListener clickListener = new DismissClickListener(this);

    public WheelPicker(Context context, View anchorView, int wheelCount) {
        this.context = context;
        this.anchorView = anchorView;
        // Only 1, 2 or 3 are accepted; 0 or 4, for example, throws before any window or view is
        // created.
        if (wheelCount > 0 && wheelCount <= 3) {
            this.wheelCount = wheelCount;
        } else {
            throw new RuntimeException("not support wheel count");
        }

        // Full width and content height; the popup is focusable and has a ColorDrawable
        // background.
        popupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        View view = View.inflate(context, BalanceResources.LayoutIds.wheelPicker, null);
        popupWindow.setContentView(view);
        view.setAnimation(AnimationUtils.loadAnimation(context, BalanceResources.Anims.popupIn));

        cancelView = view.findViewById(BalanceResources.ViewIds.cancel);
        cancelView.setOnClickListener(clickListener);
        titleView = (TextView) view.findViewById(BalanceResources.ViewIds.title);
        closeView = view.findViewById(BalanceResources.ViewIds.close);
        closeView.setOnClickListener(clickListener);
        confirmView = (TextView) view.findViewById(BalanceResources.ViewIds.confirm);

        firstWheel = (WheelView) view.findViewById(BalanceResources.ViewIds.firstWheel);
        secondWheel = (WheelView) view.findViewById(BalanceResources.ViewIds.secondWheel);
        thirdWheel = (WheelView) view.findViewById(BalanceResources.ViewIds.thirdWheel);
        // Unused wheels are GONE so they take no space. Only the first two wheels get scroll
        // listeners below.
        if (this.wheelCount == 1) {
            firstWheel.setVisibility(View.VISIBLE);
            secondWheel.setVisibility(View.GONE);
            thirdWheel.setVisibility(View.GONE);
        } else if (this.wheelCount == 2) {
            firstWheel.setVisibility(View.VISIBLE);
            secondWheel.setVisibility(View.VISIBLE);
            thirdWheel.setVisibility(View.GONE);
        } else if (this.wheelCount == 3) {
            firstWheel.setVisibility(View.VISIBLE);
            secondWheel.setVisibility(View.VISIBLE);
            thirdWheel.setVisibility(View.VISIBLE);
        }

        firstWheel.addScrollingListener(new FirstWheelListener(this));
        secondWheel.addScrollingListener(new SecondWheelListener(this));
    }

    public final void show() {
        try {
            // Any exception from showing is printed and swallowed, so show never throws to the
            // caller.
            popupWindow.showAtLocation(anchorView, Gravity.LEFT, 0, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void dismiss() {
        try {
            // Any exception from dismissing is printed and swallowed, so dismiss is harmless to
            // call more than once.
            popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setFirstIndex(int index) {
        firstWheel.setCurrentItem(index);
    }

    /**
     * Returns null when no items are set. Otherwise it indexes firstItems by firstWheel.getCurrentItem().
     */
    public final WheelItemModel getFirstItem() {
        WheelItemModel item = null;
        if (!AppUtils.isEmptyList(firstItems)) {
            // The wheel's current position must lie inside firstItems, or get throws
            // IndexOutOfBoundsException.
            item = firstItems.get(firstWheel.getCurrentItem());
        }
        return item;
    }

    public final void setSecondIndex(int index) {
        secondWheel.setCurrentItem(index);
    }

    public final WheelItemModel getSecondItem() {
        // Works like getFirstItem but for the second wheel and secondItems.
        WheelItemModel item = null;
        if (!AppUtils.isEmptyList(secondItems)) {
            item = secondItems.get(secondWheel.getCurrentItem());
        }
        return item;
    }

    public final void setConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    public final void setFirstItems(List<WheelItemModel> items) {
        // Passes null as the second list, so secondItems is replaced with null as well.
        setItems(items, null);
    }

    public final void setItems(List<WheelItemModel> firstItems, List<WheelItemModel> secondItems) {
        // Stores the caller's list itself, not a copy; the wheel's strings are only built here, so
        // later changes to the list reach getFirstItem but not the display.
        this.firstItems = firstItems;
        this.firstValues = toValues(firstItems);
        // When toValues returns null, the wheel keeps whatever adapter it had before.
        if (firstValues != null) {
            firstWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, firstValues, BalanceResources.LayoutIds.wheelItem, BalanceResources.ViewIds.wheelItemText));
        }
        setSecondItems(secondItems);
        // Third items are reset on every setItems call, and nothing else in this class assigns
        // them.
        thirdItems = null;
        thirdValues = toValues(thirdItems);
        if (thirdValues != null) {
            thirdWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, thirdValues, BalanceResources.LayoutIds.wheelItem, BalanceResources.ViewIds.wheelItemText));
        }
    }

    public final void setSecondItems(List<WheelItemModel> secondItems) {
        this.secondItems = secondItems;
        secondValues = toValues(secondItems);
        // As with the first wheel, a null result keeps the second wheel's previous adapter.
        if (secondValues != null) {
            secondWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, secondValues, BalanceResources.LayoutIds.wheelItem, BalanceResources.ViewIds.wheelItemText));
        }
    }

    public final WheelView getFirstWheel() {
        return firstWheel;
    }

    public final WheelView getSecondWheel() {
        return secondWheel;
    }

    /**
     * Builds one string per item in list order; a null item leaves a null slot at its index. For
     * example, [a, null, c] gives {a.getValue(), null, c.getValue()}. When isEmptyList is true it
     * returns null, not an empty array.
     */
    private static String[] toValues(List<WheelItemModel> items) {
        String[] values = null;
        if (!AppUtils.isEmptyList(items)) {
            values = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                WheelItemModel item = items.get(i);
                if (item != null) {
                    values[i] = item.getValue();
                }
            }
        }
        return values;
    }


}
