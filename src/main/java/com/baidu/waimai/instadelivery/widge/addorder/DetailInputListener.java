/*
 * Keeps the detail field's hint in step with its content. The hint is cleared while text is
 * present and set back to the address_detail string when the field empties. The other hooks do
 * nothing.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.text.Editable;
import android.text.TextUtils;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

final class DetailInputListener implements QuickDelEditView.OnTextChangedListener {
  final SearchAddressView view;

  DetailInputListener(SearchAddressView view) {
    this.view = view;
  }

  @Override public final void onAfterTextChanged(Editable editable) {
    if (!TextUtils.isEmpty(editable)) {
      view.mEtAddressDetail.setHint("");
    } else {
      view.mEtAddressDetail.setHint(AppUtils.getString(R.string.address_detail));
    }
  }

  @Override public final void onBeforeTextChanged(CharSequence text) {
  }

  @Override public final void onTextEmpty() {
  }
}
