/*
 * Reacts to text changes in the edit field of QuickDelWithEditIvView by toggling its edit icon and
 * warning about length. The icon shows only while AppUtils.getTrimmedEditText returns empty text,
 * e.g. "abc" hides it and an empty field shows it. A length over 19, that is 20 characters or
 * more, shows a short toast; the text itself is never cut or refused.
 */
package com.baidu.waimai.instadelivery.widge;

import android.text.Editable;
import android.view.View;

import com.baidu.waimai.rider.base.helper.ToastHelper;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

final class QuickDelTextListener implements QuickDelEditView.OnTextChangedListener {

    final QuickDelWithEditIvView view;

    QuickDelTextListener(QuickDelWithEditIvView view) {
        this.view = view;
    }

    @Override
    public final void onBeforeTextChanged(CharSequence s) {
        // Before a change at the limit, only the toast appears and the icon keeps its current
        // state.
        if (AppUtils.getTrimmedEditText(view.mQuickDelEditView).length() > 19) {
            ToastHelper.getInstance().showShort("字数不能超过20");
        } else {
            if (AppUtils.getTrimmedEditText(view.mQuickDelEditView).length() > 0) {
                view.mIvEdit.setVisibility(View.GONE);
            } else {
                view.mIvEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onTextEmpty() {
        if (AppUtils.getTrimmedEditText(view.mQuickDelEditView).length() > 0) {
            view.mIvEdit.setVisibility(View.GONE);
        } else {
            view.mIvEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAfterTextChanged(Editable s) {
        // After a change at the limit, the icon is also hidden, the same as for any non-empty
        // text.
        if (AppUtils.getTrimmedEditText(view.mQuickDelEditView).length() > 19) {
            view.mIvEdit.setVisibility(View.GONE);
            ToastHelper.getInstance().showShort("字数不能超过20");
        } else {
            if (AppUtils.getTrimmedEditText(view.mQuickDelEditView).length() > 0) {
                view.mIvEdit.setVisibility(View.GONE);
            } else {
                view.mIvEdit.setVisibility(View.VISIBLE);
            }
        }
    }
}
