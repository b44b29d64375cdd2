/*
 * Retry handler that calls OrderCanceledDetailActivity.loadData on every click. It is a plain
 * OnClickListener, so clicks are not debounced.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

final class OrderCanceledRetryClickListener implements View.OnClickListener {

  final OrderCanceledDetailActivity activity;

  OrderCanceledRetryClickListener(OrderCanceledDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View p1) {
    activity.loadData();
  }

}
