/*
 * Retry handler that calls OnekeyOrderSetActivity.loadShopInfo on every click. It is a plain
 * OnClickListener, so no debouncing applies.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class OnekeyOrderRetryClickListener implements View.OnClickListener {

  final OnekeyOrderSetActivity activity;

  OnekeyOrderRetryClickListener(OnekeyOrderSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View p1) {
    activity.loadShopInfo();
  }

}
