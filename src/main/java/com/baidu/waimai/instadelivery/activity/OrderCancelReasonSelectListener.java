/*
 * Applies a reason picked in the dialog to OrderCanceledDetailActivity. It stores the reason and
 * marks only that entry selected in reasonItems. It shows mRlCancelReason only for the "其它" value,
 * then writes the value into mTvSelect.
 */
package com.baidu.waimai.instadelivery.activity;

import com.baidu.waimai.rider.base.model.DialogItemModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;

final class OrderCancelReasonSelectListener implements Dialogs.SelectionListener {

  final OrderCanceledDetailActivity activity;

  OrderCancelReasonSelectListener(OrderCanceledDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(int position, DialogItemModel item) {

    activity.selectedReason = item;

    // Every entry is cleared first, so exactly one stays selected. For example, picking position 2
    // of 4 leaves only index 2 set. position must lie within reasonItems.
    for (int index = 0; index < activity.reasonItems.size(); index++) {
      activity.reasonItems.get(index).setSelected(false);
    }
    activity.reasonItems.get(position).setSelected(true);
    if ("其它".equals(activity.selectedReason.getValue())) {
      AppUtils.show(activity.mRlCancelReason);
    } else {
      AppUtils.hide(activity.mRlCancelReason);
    }
    activity.mTvSelect.setText(activity.selectedReason.getValue());
  }

  @Override
  public final void onItemsSelected(int position, DialogItemModel key, DialogItemModel value) {
  }

}
