/*
 * Turns a tap in the pickup-time dialog into a selection: the tapped position is used as an index
 * into the view's pickupTimes list.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;
import android.widget.AdapterView;

final class PickTimeItemListener implements AdapterView.OnItemClickListener {
  final PickTimeDialogCallback parent;

  PickTimeItemListener(PickTimeDialogCallback callback) {
    parent = callback;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
    parent.view.selectPickupTime(parent.view.pickupTimes, index);
  }
}
