/*
 * Shows an order's sender and receiver as two address lines, each with editable name and phone
 * fields. bindData fills the fields from two ShopListInMapModel objects, and the four getters read
 * them back trimmed. updateAddressTip uses those same getters, so input made only of spaces counts
 * as blank.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.ShopListInMapModel;

public class AddressView extends LinearLayout {
    private Context context;
    @Bind(R.id.tv_send_address)
    TextView mTvSendAddress;
    @Bind(R.id.et_send_name)
    EditText mEtSendName;
    @Bind(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @Bind(R.id.et_receive_name)
    EditText mEtReceiveName;
    @Bind(R.id.et_send_phone)
    EditText mEtSendPhone;
    @Bind(R.id.et_receive_phone)
    EditText mEtReceivePhone;
    @Bind(R.id.tv_address_tip)
    TextView mTvAddressTip;


    private ShopListInMapModel sendModel, receiveModel;

    /**
     * One watcher instance serves all four edit fields. It is created during field initialisation,
     * which runs before any constructor body calls initViews.
     */
    TextWatcher textWatcher = new AddressTextWatcher(AddressView.this);

    // The tip stays visible until all four name and phone fields are filled in.
    static void updateAddressTip(AddressView view) {
        if (!TextUtils.isEmpty(view.getReceiveName()) && !TextUtils.isEmpty(view.getReceivePhone())
                && !TextUtils.isEmpty(view.getSendName()) && !TextUtils.isEmpty(view.getSendPhone())) {
            view.mTvAddressTip.setVisibility(View.GONE);
        } else {
            view.mTvAddressTip.setVisibility(View.VISIBLE);
        }
    }

    public AddressView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public AddressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // With this view as root, View.inflate attaches the layout and returns this view, so
        // ButterKnife.bind fills this instance's fields. The listeners are added after binding
        // because the fields are null until then.
        View v = View.inflate(context, R.layout.view_addorder_address, this);
        ButterKnife.bind(v);
        mEtSendName.addTextChangedListener(textWatcher);
        mEtSendPhone.addTextChangedListener(textWatcher);
        mEtReceiveName.addTextChangedListener(textWatcher);
        mEtReceivePhone.addTextChangedListener(textWatcher);
    }

    public final void bindData(ShopListInMapModel shopListInMapModel1, ShopListInMapModel shopListInMapModel2) {
        // A null sender model makes the call do nothing. Otherwise the receiver model is
        // dereferenced without a check, so it must be non-null as well.
        if (shopListInMapModel1 != null) {
            sendModel = shopListInMapModel1;
            receiveModel = shopListInMapModel2;
            // A non-empty wl_shop_id locks the sender's name and phone. Otherwise both are enabled
            // again, so rebinding with a different sender restores editing.
            if (!TextUtils.isEmpty(this.sendModel.getWl_shop_id())) {
                mEtSendPhone.setEnabled(false);
                mEtSendName.setEnabled(false);
            } else {
                mEtSendPhone.setEnabled(true);
                mEtSendName.setEnabled(true);
            }
            // String concatenation turns a null part into the text "null". For address "A Rd" and
            // detail "Room 3", the line reads "A Rd Room 3".
            String sendModelAddress = shopListInMapModel1.getAddress() + " " + shopListInMapModel1.getDetail_address();
            mTvSendAddress.setText(sendModelAddress);
            // Empty values are written as "" rather than skipped, so text from an earlier bind
            // does not remain. Each setText also fires the attached text watcher.
            if (!TextUtils.isEmpty(shopListInMapModel1.getName())) {
                mEtSendName.setText(shopListInMapModel1.getName());
            } else {
                mEtSendName.setText("");
            }

            if (!TextUtils.isEmpty(shopListInMapModel1.getPhone())) {
                mEtSendPhone.setText(shopListInMapModel1.getPhone());
            } else {
                mEtSendPhone.setText("");
            }

            String receiveModelAddress = shopListInMapModel2.getAddress() + " " + shopListInMapModel2.getDetail_address();

            mTvReceiveAddress.setText(receiveModelAddress);
            if (!TextUtils.isEmpty(shopListInMapModel2.getName())) {
                mEtReceiveName.setText(shopListInMapModel2.getName());
            } else {
                mEtReceiveName.setText("");
            }
            if (!TextUtils.isEmpty(shopListInMapModel2.getPhone())) {
                mEtReceivePhone.setText(shopListInMapModel2.getPhone());
            } else {
                mEtReceivePhone.setText("");
            }
        }
    }

    public final String getSendName() {
        return mEtSendName.getText().toString().trim();
    }

    public final String getSendPhone() {
        return mEtSendPhone.getText().toString().trim();
    }

    public final String getReceiveName() {
        return mEtReceiveName.getText().toString().trim();
    }

    public final String getReceivePhone() {
        return mEtReceivePhone.getText().toString().trim();
    }
}
