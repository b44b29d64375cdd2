/*
 * Applies an amount entered in a number dialog to the collect-money field. A positive price is
 * stored on sendOrder as a string and shown in the label; for example, 12.5 becomes "12.5". Zero
 * or a negative amount stores "0" and empties the label.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import com.baidu.waimai.rider.base.ui.Dialogs;

final class PriceChangeListener implements Dialogs.NumberInputCallback {
  final AddOrderView view;

  PriceChangeListener(AddOrderView view) {
    this.view = view;
  }

  @Override public final void onNumberEntered(double price) {
    if (price > 0) {
      view.sendOrder.product_price = String.valueOf(price);
      view.mTvCollectMoney.setText(String.valueOf(
          "向骑士代收￥" + price));
    } else {
      view.sendOrder.product_price = "0";
      view.mTvCollectMoney.setText("");
    }
  }
}
