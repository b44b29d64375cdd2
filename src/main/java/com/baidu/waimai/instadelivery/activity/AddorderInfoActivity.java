/*
 * Lets the user edit the sender and receiver details of an order and sends the edited values back
 * as an activity result. The fields are prefilled from intent extras whose keys are the public
 * static strings below. A non-empty shop id selects the mode: with one, the sender shows as a
 * single name and phone line and the sender editor is hidden; without one, the editor is shown.
 * saveOrderInfo validates the input and either returns the result directly or first registers a
 * shop through the ApiClient.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class AddorderInfoActivity extends BaseTitleActivity {

    /**
     * The bound fields are package-private so the binder and the static saveOrderInfo can assign
     * and read them; each id must match the one used in the binder.
     */
    @Bind(R.id.tv_send_address)
    TextView mTvSendAddress;
    @Bind(R.id.tv_send_address_name_phone)
    TextView mTvSendAddressNamePhone;
    @Bind(R.id.et_send_address_detail)
    QuickDelEditView mEtSendAddressDetail;
    @Bind(R.id.et_send_name)
    QuickDelEditView mEtSendName;
    @Bind(R.id.et_send_phone)
    QuickDelEditView mEtSendPhone;
    @Bind(R.id.ll_sendinfo)
    LinearLayout mLlSendinfo;
    @Bind(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @Bind(R.id.et_receive_address_detail)
    QuickDelEditView mEtReceiveAddressDetail;
    @Bind(R.id.et_receive_name)
    QuickDelEditView mEtReceiveName;
    @Bind(R.id.et_receive_phone)
    QuickDelEditView mEtReceivePhone;

    /**
     * 商家id常量
     */
    public static String shopIdExtra = "wlShopId";
    /**
     * Key under which returnResult stores createPlace; onCreate never reads it, and the direct
     * save path stores an empty string.
     */
    public static String createPlaceExtra = "createPlace";
    /**
     * 商家地址
     */
    public static String sendAddressExtra = "sendAddress";
    /**
     * 发货详细地址
     */
    public static String sendAddressDetailExtra = "sendAddressDetail";
    /**
     * 商家名称
     */
    public static String sendNameExtra = "sendName";
    /**
     * 商家联系电话
     */
    public static String sendPhoneExtra = "sendPhone";
    /**
     * 商家纬度
     */
    public static String sendLatExtra = "sendLat";
    /**
     * Key for the sender city id, read into cityId in onCreate and forwarded to addShop when a new
     * shop is saved.
     */
    public static String sendCityIdExtra = "sendCityId";
    /**
     * 商家经度
     */
    public static String sendLngExtra = "sendLng";
    /**
     * 收货地址
     */
    public static String receiveAddressExtra = "receiveAddress";
    public static String receiveAddressDetailExtra = "receiveAddressDetail";
    /**
     * 收货人名字
     */
    public static String receiveNameExtra = "receiveName";
    /**
     * 收货人电话
     */
    public static String receivePhoneExtra = "receivePhone";

    /**
     * Package-private so the static saveOrderInfo can read them; an empty shopId selects the
     * editable-sender mode in onCreate.
     */
    String shopId;
    String cityId;

    /**
     * 校验输入后保存；发货信息需要填写时先提交发货信息，否则直接返回结果
     */
    static void saveOrderInfo(AddorderInfoActivity activity) {
        // The checks run in a fixed order and stop at the first failure with a single toast:
        // receiver name, receiver phone, then sender name and sender phone, the last two only
        // while the sender editor is shown. Inputs are trimmed first, so spaces alone count as
        // empty; for example receiveName "Li" with receivePhone "  " shows only the
        // receiver-contact toast and saves nothing. The phone and latitude passed to addShop come
        // from the launching intent, not from the edited fields.
        String sendAddress = activity.mTvSendAddress.getText().toString().trim();
        String sendAddressDetail = activity.mEtSendAddressDetail.getText().toString().trim();
        String sendName = activity.mEtSendName.getText().toString().trim();
        String sendPhone = activity.mEtSendPhone.getText().toString().trim();
        String intentSendPhone = activity.getIntent().getStringExtra(sendPhoneExtra);
        String intentSendLat = activity.getIntent().getStringExtra(sendLatExtra);
        String receiveAddressDetail = activity.mEtReceiveAddressDetail.getText().toString().trim();
        String receiveName = activity.mEtReceiveName.getText().toString().trim();
        String receivePhone = activity.mEtReceivePhone.getText().toString().trim();
        if (TextUtils.isEmpty(receiveName)) {
            AppUtils.showToast("请填写收货人姓名");
        } else if (TextUtils.isEmpty(receivePhone)) {
            AppUtils.showToast("请填写收货人联系方式");
        } else if (activity.mLlSendinfo.isShown()) {
            if (TextUtils.isEmpty(sendName)) {
                AppUtils.showToast("请填写发货人名称");
            } else if (TextUtils.isEmpty(sendPhone)) {
                AppUtils.showToast("请填写发货人联系方式");
            } else {
                // This branch does not call returnResult; the edited values are handed to
                // ShopIdCallback instead. getBusinessManagerSafe may request a session first.
                activity.getBusinessManagerSafe()
                        .addShop(sendName, sendPhone, activity.cityId, sendAddress, sendAddressDetail,
                                intentSendPhone, intentSendLat,
                                new ShopIdCallback(activity, activity.self, sendAddressDetail, sendName, sendPhone,
                                        receiveAddressDetail, receiveName, receivePhone));
            }
        } else {
            // Returns the shop id from the launching intent and an empty createPlace, with no
            // network request.
            activity.returnResult(activity.shopId, "", sendAddressDetail, sendName, sendPhone,
                    receiveAddressDetail, receiveName, receivePhone);
        }
    }

    @Override
    protected final String getTitleText() {
        return "编辑地址";
    }

    @Override
    protected final int getLeftIconRes() {
        return R.drawable.close;
    }

    @Override
    protected final int getTitleColorRes() {
        return R.color.red;
    }

    @Override
    protected final String getRightTitle() {
        return "保存";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_addorder_info);
        Intent in = getIntent();
        shopId = in.getStringExtra(shopIdExtra);
        cityId = in.getStringExtra(sendCityIdExtra);
        String sendAddress = in.getStringExtra(sendAddressExtra);
        String sendAddressDetail = in.getStringExtra(sendAddressDetailExtra);
        String sendName = in.getStringExtra(sendNameExtra);
        String sendPhone = in.getStringExtra(sendLngExtra);
        String receiveAddress = in.getStringExtra(receiveAddressExtra);
        String receiveAddressDetail = in.getStringExtra(receiveAddressDetailExtra);
        String receiveName = in.getStringExtra(receiveNameExtra);
        String receivePhone = in.getStringExtra(receivePhoneExtra);
        // A non-empty shop id marks the sender as an existing shop, so name and phone are joined
        // on one line (for example "Shop A" and "123" give "Shop A 123") and the editable sender
        // block is hidden.
        if (!TextUtils.isEmpty(shopId)) {
            mTvSendAddressNamePhone.setVisibility(View.VISIBLE);
            mLlSendinfo.setVisibility(View.GONE);
            mTvSendAddressNamePhone.setText(sendName + " " + sendPhone);
        } else {
            mTvSendAddressNamePhone.setVisibility(View.GONE);
            mLlSendinfo.setVisibility(View.VISIBLE);
        }
        // With a shop id and a detail, both parts are joined by a space, so "Road 1" and "Room 5"
        // give "Road 1 Room 5"; otherwise only the address is shown. An empty address leaves the
        // layout's own text in place.
        if (!TextUtils.isEmpty(sendAddress)) {
            if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(sendAddressDetail)) {
                mTvSendAddress.setText(sendAddress + " " + sendAddressDetail);
            } else {
                mTvSendAddress.setText(sendAddress);
            }
        }
        // Each editable field is filled only when its extra is non-empty, so a missing extra keeps
        // the layout default.
        if (!TextUtils.isEmpty(sendAddressDetail)) {
            mEtSendAddressDetail.setText(sendAddressDetail);
        }
        if (!TextUtils.isEmpty(sendName)) {
            mEtSendName.setText(sendName);
        }
        if (!TextUtils.isEmpty(sendPhone)) {
            mEtSendPhone.setText(sendPhone);
        }
        if (!TextUtils.isEmpty(sendAddressDetail)) {
            mEtSendAddressDetail.setText(sendAddressDetail);
        }
        if (!TextUtils.isEmpty(receiveAddress)) {
            mTvReceiveAddress.setText(receiveAddress);
        }
        if (!TextUtils.isEmpty(receiveAddressDetail)) {
            mEtReceiveAddressDetail.setText(receiveAddressDetail);
        }
        if (!TextUtils.isEmpty(receiveName)) {
            mEtReceiveName.setText(receiveName);
        }
        if (!TextUtils.isEmpty(receivePhone)) {
            mEtReceivePhone.setText(receivePhone);
        }


    }

    /**
     * Builds a new listener holding this activity each time it is asked for.
     */
    @Override
    protected final View.OnClickListener getRightClickListener() {
        return new ShowAddorderClickListener(this);
    }

    /**
     * Packs the values under the static keys, marks the result RESULT_OK and closes the page, so a
     * caller that started it for a result gets them in onActivityResult. The receiver address text
     * itself is not included, only its detail.
     */
    final void returnResult(String shopId, String createPlace,
                      String sendAddressDetail,
                      String sendName, String sendPhone,
                      String receiveAddressDetail, String receiveName, String receivePhone) {
        Intent intent = new Intent();
        intent.putExtra(this.shopIdExtra, shopId);
        intent.putExtra(this.createPlaceExtra, createPlace);
        intent.putExtra(this.sendAddressDetailExtra, sendAddressDetail);
        intent.putExtra(this.sendNameExtra, sendName);
        intent.putExtra(this.sendLngExtra, sendPhone);
        intent.putExtra(this.receiveAddressDetailExtra, receiveAddressDetail);
        intent.putExtra(this.receiveNameExtra, receiveName);
        intent.putExtra(this.receivePhoneExtra, receivePhone);
        setResult(RESULT_OK, intent);
        finish();
    }
}
