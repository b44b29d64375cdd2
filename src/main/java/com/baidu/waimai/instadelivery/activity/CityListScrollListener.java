/*
 * Keeps a floating section title in step with the scrolling city list. On each scroll it finds the
 * sections of the first visible row and of the row after it. When the first row changes, it resets
 * the title's top margin and shows that section's letter. When the next row opens a new section,
 * it pushes the title up by however far the top row's bottom has crossed it.
 * CityListActivity.selectedIndex holds the last first-visible row between calls.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.baidu.waimai.instadelivery.sortlistview.SortModel;

final class CityListScrollListener implements android.widget.AbsListView.OnScrollListener {
    final CityListActivity activity;

    CityListScrollListener(CityListActivity citylistactivity) {
        activity = citylistactivity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int section = activity.getSectionForPosition(firstVisibleItem);
        int nextSection = activity.getSectionForPosition(firstVisibleItem + 1);
        int nextSectionPosition = activity.getPositionForSection(nextSection);
        // Only a change of first visible row rewrites the letter; resetting the margin here clears
        // any push left over from the previous section.
        if (firstVisibleItem != activity.selectedIndex) {
            ViewGroup.MarginLayoutParams marginlayoutparams = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
            marginlayoutparams.topMargin = 0;
            activity.titleLayout.setLayoutParams(marginlayoutparams);
            activity.catalogView.setText(((SortModel) activity.cities.get(activity.getPositionForSection(section))).getSortLetter());
        }
        // push the floating section title up when the next section header reaches it
        if (nextSectionPosition == firstVisibleItem + 1) {
            View view = abslistview.getChildAt(0);
            if (view != null) {
                int titleHeight = activity.titleLayout.getHeight();
                int childBottom = view.getBottom();
                ViewGroup.MarginLayoutParams marginlayoutparams1 = (ViewGroup.MarginLayoutParams) activity.titleLayout.getLayoutParams();
                // Example: a 40 px title over a top row whose bottom sits at 25 px gives a margin
                // of -15, so the title slides partly off the top as the next header arrives.
                if (childBottom < titleHeight) {
                    int offset = childBottom - titleHeight;
                    marginlayoutparams1.topMargin = (int) (offset + 0.0F);
                    activity.titleLayout.setLayoutParams(marginlayoutparams1);
                } else if (marginlayoutparams1.topMargin != 0) {
                    marginlayoutparams1.topMargin = 0;
                    activity.titleLayout.setLayoutParams(marginlayoutparams1);
                }
            }
        }
        activity.selectedIndex = firstVisibleItem;
        // Row 0 with its top at or below the list's top edge means nothing has scrolled, so the
        // title is hidden (8 is View.GONE); every other position shows it (0 is View.VISIBLE).
        if (firstVisibleItem == 0 && abslistview.getChildAt(0) != null && abslistview.getChildAt(0).getTop() >= 0) {
            activity.titleLayout.setVisibility(8);
            return;
        } else {
            activity.titleLayout.setVisibility(0);
            return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int scrollState) {
    }
}
