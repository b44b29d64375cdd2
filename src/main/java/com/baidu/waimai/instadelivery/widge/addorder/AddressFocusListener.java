package com.baidu.waimai.instadelivery.widge.addorder;

import android.view.View;

import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * Resets a SearchAddressView to its searching state when the address field gains focus: the detail
 * field and save button are hidden, the selection flag is cleared and the view's callback is told
 * the address changed. Losing focus does nothing.
 */
final class AddressFocusListener implements QuickDelEditView.OnFocusChangedListener {
  final SearchAddressView view;

  AddressFocusListener(SearchAddressView view) {
    this.view = view;
  }

  @Override public final void onFocusChanged(boolean hasFocus) {
    if (hasFocus) {
      // Puts the cursor after the last character, so typing continues the existing text.
      view.mEtAddress.setSelection(view.mEtAddress.getText().length());
      view.mBtSave.setVisibility(View.GONE);
      view.mEtAddressDetail.setVisibility(View.GONE);
      // Cleared so hasAddressSelected reports false until setAddress runs again.
      view.addressSelected = false;
      SearchAddressView.Callback listener = view.listener;
      view.mEtAddress.getText().toString().trim();
      listener.onAddressChanged();
    }
  }
}
