/*
 * Maps a pay-type choice to a flag. Index 1 means pay online; any other index means not. The same
 * flag goes to both sendOrder and setPayType.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import com.baidu.waimai.rider.base.callback.ItemSelectCallback;

final class PayTypeListener implements ItemSelectCallback {
  final AddOrderView view;

  PayTypeListener(AddOrderView view) {
    this.view = view;
  }

  @Override public final void onSelect(int index) {
    boolean payOnline = 1 == index ? true : false;
    view.sendOrder.setPayOnline(payOnline);
    view.setPayType(payOnline);
  }
}
