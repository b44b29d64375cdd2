/*
 * Provides a compound input for searching an address and then adding detail to it. Each
 * constructor inflates view_searchaddress into the widget, binds its fields and attaches the text,
 * focus and save listeners. setAddress switches the widget to the selected state, which shows the
 * detail input and the save button. Focusing the address field again switches it back and clears
 * addressSelected. Changes and saves reach the host only through the Callback set with
 * setListener.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * 搜索地址输入
 */
public class SearchAddressView extends LinearLayout {

    @Bind(R.id.et_address)
    QuickDelEditView mEtAddress;
    @Bind(R.id.et_address_detail)
    QuickDelEditView mEtAddressDetail;
    @Bind(R.id.bt_save)
    Button mBtSave;

    /**
     * Host callback, set through setListener. The address-input and save listeners check it for
     * null.
     */
    Callback listener;
    /**
     * Custom hint, kept so AddressInputListener can restore it when the field empties.
     */
    String hint;
    /**
     * True from setAddress until the address field next gains focus.
     */
    boolean addressSelected;
    private Context context;

    public SearchAddressView(Context context) {
        super(context);
        this.context = context;
        initViews();

    }

    public SearchAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SearchAddressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * ButterKnife.bind must come after inflation and before the listeners are set, because the
     * listeners are attached to the bound fields.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_searchaddress, this, true);
        ButterKnife.bind(this);
        mEtAddress.textListener = new AddressInputListener(this);
        mEtAddressDetail.textListener = new DetailInputListener(this);
        mEtAddress.focusListener = new AddressFocusListener(this);
        mBtSave.setOnClickListener(new SaveClickListener(this));
    }

    public final void setAddress(final String address) {
        // An empty or null address changes nothing, so the widget keeps its current state.
        if (!TextUtils.isEmpty(address)) {
            mEtAddress.setText(address);
            mBtSave.setVisibility(VISIBLE);
            mEtAddressDetail.setVisibility(VISIBLE);
            addressSelected = true;
            // Moves focus to the detail field so the detail can be typed next.
            mEtAddressDetail.requestFocus();
        }
    }

    public final void setAddressDetail(final String detail) {
        if (!TextUtils.isEmpty(detail)) {
            mEtAddressDetail.setText(detail);
            mEtAddressDetail.updateClearIcon(true);
            // Places the cursor after the restored detail text.
            mEtAddressDetail.setSelection(detail.length());
        }
    }

    public final void setAddressHint(final String hint) {
        // Stored as well as applied, so the hint can be restored once typed text is deleted.
        this.hint = hint;
        mEtAddress.setHint(hint);
    }

    public final void focusAddress() {
        mEtAddress.requestFocus();
    }

    /**
     * Empties the address field, so a new search starts from an empty word.
     */
    public final void clearAddress() {
        mEtAddress.setText("");
    }

    public final boolean hasAddressSelected() {
        return addressSelected;
    }

    public final void setListener(final Callback callback) {
        listener = callback;
    }

    /**
     * Trimmed, so surrounding spaces never reach the caller; an empty field gives an empty string.
     */
    public final String getAddress() {
        return mEtAddress.getText().toString().trim();
    }

    public interface Callback {
        void onAddressChanged();

        void onSaveClicked(final String detail);
    }
}
