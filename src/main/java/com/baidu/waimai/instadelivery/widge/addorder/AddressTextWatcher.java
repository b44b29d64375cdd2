/*
 * After every edit, asks AddressView's static updateAddressTip to refresh the tip for this view.
 * The before-change and on-change hooks do nothing.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.text.Editable;
import android.text.TextWatcher;

final class AddressTextWatcher implements TextWatcher {
  final AddressView view;

  AddressTextWatcher(AddressView view) {
    this.view = view;
  }

  @Override public final void afterTextChanged(Editable editable) {
    AddressView.updateAddressTip(view);
  }

  @Override public final void beforeTextChanged(CharSequence text, int start, int count,
      int after) {
  }

  @Override public final void onTextChanged(CharSequence text, int start, int before,
      int count) {
  }
}
