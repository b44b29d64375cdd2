/*
 * Watches typing in the address field. It hides the custom hint while text is present and restores
 * it when the field empties. It then notifies the view's callback of each change.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.text.Editable;
import android.text.TextUtils;

import com.baidu.waimai.rider.base.widge.QuickDelEditView;

final class AddressInputListener implements QuickDelEditView.OnTextChangedListener {
  final SearchAddressView view;

  AddressInputListener(SearchAddressView view) {
    this.view = view;
  }

  @Override public final void onAfterTextChanged(Editable editable) {
    // Skipped when no hint was set through setAddressHint, so the field's own hint is left as it
    // is.
    if(!TextUtils.isEmpty(view.hint)){
      if (!TextUtils.isEmpty(editable)) {
        view.mEtAddress.setHint("");
      } else {
        view.mEtAddress.setHint(view.hint);
      }
    }
    // A null callback is allowed here, so edits made before setListener runs are ignored.
    if (view.listener != null) {
      editable.toString().trim();
      view.listener.onAddressChanged();
    }
  }

  @Override public final void onBeforeTextChanged(CharSequence text) {
  }

  @Override public final void onTextEmpty() {
  }
}
