/*
 * Vertical list of selectable days built from date strings: setDays turns each string into a
 * BookDayModel with the first one selected, and refreshViews rebuilds one AcrossDayBookItemView
 * per model with dividers between and around them. Every row shares one UploadWoodyClickListener,
 * which rewrites the selection flags in dayModels and calls refreshViews again. dayModels is
 * therefore the single source of state, and the children are rebuilt from it after each change.
 * getSelectedDay reads the flags back.
 */
package com.baidu.waimai.rider.base.widge;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.model.BookDayModel;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadWoodyView extends LinearLayout {

    private Context context;

    /**
     * Package-visible so the click listener can rewrite selection flags; getDays hands out this
     * same list object.
     */
    List<BookDayModel> dayModels = new ArrayList<>();

    /**
     * One instance is set on every row, so a click is resolved from the clicked view's own model.
     */
    private View.OnClickListener itemClickListener = new UploadWoodyClickListener(this);
    OnSelectListener selectListener;

    public interface OnSelectListener {
        void onSelect();
    }

    public UploadWoodyView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public UploadWoodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
    }

    public final void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public final void setDays(List<String> list) {
        // Cleared first, so a null or empty list leaves no days and refreshViews then removes all
        // rows.
        dayModels.clear();

        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                String dayName = list.get(i);

                BookDayModel dayModel = new BookDayModel();
                // The list position becomes the index the click listener compares to find the
                // clicked day.
                dayModel.index = i;
                dayModel.name = dayName;
                dayModel.displayName = AppUtils.formatDateCompact(dayName);
                // Only the first day starts selected; e.g. three strings give the flags true,
                // false, false.
                if (i == 0) {
                    dayModel.isSelected = true;
                }

                dayModels.add(dayModel);
            }
        }

        refreshViews();
    }

    public final BookDayModel getSelectedDay() {

        for (int i = 0; i < dayModels.size(); i++) {
            BookDayModel dayModel = dayModels.get(i);
            if (dayModel != null && dayModel.isSelected) {
                return dayModel;
            }
        }

        // Null when dayModels is empty or no model is flagged as selected.
        return null;
    }

    public final List<BookDayModel> getDays() {
        return dayModels;
    }

    private void addDivider() {
        Resources res = context.getResources();
        int dividerColor = res.getColor(R.colors.dividerColor);
        int dividerHeight = res.getDimensionPixelSize(R.dimens.dividerHeight);
        LayoutParams dp = new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        addView(divider, dp);
    }

    final void refreshViews() {
        // Every row is rebuilt from scratch, so the old children are dropped on each call.
        this.removeAllViews();

        if (dayModels.size() == 0) {
            return;
        }

        Resources res = context.getResources();
        int dividerColor = res.getColor(R.colors.dividerColor);
        int dividerHeight = res.getDimensionPixelSize(R.dimens.dividerHeight);

        // Layout is a divider, then each row followed by a divider except after the last row, then
        // a closing divider; e.g. 3 days give 3 rows and 4 dividers.
        addDivider();
        for (int i = 0; i < dayModels.size(); i++) {
            BookDayModel model = dayModels.get(i);
            AcrossDayBookItemView itemView = new AcrossDayBookItemView(context);
            itemView.bind(model);
            itemView.setOnClickListener(itemClickListener);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(itemView, lp);
            if (i == (dayModels.size() - 1)) {
                continue;
            }

            LayoutParams dp = new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
            View divider = new View(context);
            divider.setBackgroundColor(dividerColor);
            addView(divider, dp);
        }
        addDivider();
    }

}
