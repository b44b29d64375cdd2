/*
 * Save-button handler. It sends the trimmed detail text to the SearchAddressView callback and does
 * nothing when no callback is set.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

final class SaveClickListener implements View.OnClickListener {
  final SearchAddressView view;

  SaveClickListener(SearchAddressView view) {
    this.view = view;
  }

  @Override public final void onClick(View v) {
    if (view.listener != null) {
      view.listener.onSaveClicked(view.mEtAddressDetail.getText().toString().trim());
    }
  }
}
