/*
 * Handles a two-item selection dialog for AddOrderView. It records the chosen index, passes both
 * items to setWeight and then recalculates the price. The index is stored first, before the price
 * refresh. Single-item selections are ignored.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import com.baidu.waimai.rider.base.model.DialogItemModel;
import com.baidu.waimai.rider.base.ui.Dialogs;

final class DialogSelectListener implements Dialogs.SelectionListener {
  final AddOrderView view;

  DialogSelectListener(AddOrderView view) {
    this.view = view;
  }

  @Override public final void onItemSelected(int index, DialogItemModel item) {
  }

  @Override public final void onItemsSelected(int index, DialogItemModel first, DialogItemModel second) {
    view.selectedIndex = index;
    view.setWeight(first, second);
    view.refreshPrice();
  }
}
