/*
 * Screen for creating or editing a send (shipping) address, which ends in a call to addShop or
 * updateShopAddress. onCreate fills the form from intent extras only when city_id, lat and lng are
 * all present, and locks every input when createPlace is "0". The city and POI rows open child
 * activities with request codes 291 and 1002, and onActivityResult writes their results back into
 * cityId, lat, lng and the visible fields. saveAddress reads that shared state, checks the
 * required fields in a fixed order, and adds a new shop when shopId is empty or updates that shop
 * otherwise.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.TitleEditTextStatic;

/**
 * 编辑发货地址详情页
 *
 */
public class SendAddressDetailActivity extends BaseTitleActivity {

    @Bind(R.id.bt_send_address_save)
    Button mBtSendAddressSave;
    @Bind(R.id.ll_address_detail_city)
    LinearLayout mLlAddressDetailCity;
    @Bind(R.id.title_addressdetail_shopname)
    TitleEditTextStatic mTitleAddressdetailShopName;
    @Bind(R.id.title_addressdetail_shopphone)
    TitleEditTextStatic mTitleAddressdetailShopPhone;
    @Bind(R.id.title_addressdetail_shopaddress)
    TitleEditTextStatic mTitleAddressdetailShopAddress;
    @Bind(R.id.tv_addressdetail_city)
    TextView mTvAddressdetailCity;
    @Bind(R.id.tv_addressdetail_poiname)
    TextView mTvAddressdetailPoiname;
    @Bind(R.id.tv_addressdetail_float)
    TextView mTvAddressdetailFloat;
    @Bind(R.id.ll_addressdetail_poi)
    LinearLayout mLlAddressdetailPoi;
    @Bind(R.id.tv_addressdetail_city_title)
    TextView mTvAddressdetailCityTitle;
    @Bind(R.id.iv_addressdetail_poi_arrow)
    ImageView mIvAddressdetailPoiArrow;
    @Bind(R.id.iv_addressdetail_city_arrow)
    ImageView mIvAddressdetailCityArrow;

    private String cityId;//所选城市的cityid
    /**
     * Latitude kept as text; it comes from the intent or from a POI result, and is reset to ""
     * when the city changes.
     */
    private String lat;
    private String lng;
    /**
     * Only set in the prefill branch of onCreate; while empty, saveAddress creates a new shop
     * instead of updating one.
     */
    String shopId;


    /**
     * Label of the right-hand title button, whose action comes from getRightClickListener.
     */
    @Override
    protected final String getRightTitle() {
        return "删除地址";
    }

    @Override
    protected final String getTitleText() {
        String strTitle;
        // Without isEdit=true the getter also hides the right-hand delete button, so building the
        // title has a side effect on the view.
        if (getIntent().getBooleanExtra("isEdit", false)) {
            strTitle = "编辑发货地址";
        } else {
            hideRightView();
            strTitle = "新增发货地址";
        }
        return strTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_send_address_detail);
        ButterKnife.bind(this);

        // Switches the phone field's keyboard to phone input.
        mTitleAddressdetailShopPhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        cityId = getIntent().getStringExtra("city_id");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        // The rest of the form is prefilled only when all three extras are non-empty; otherwise
        // shopId stays unset and saving adds a new address.
        if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            String shopName = getIntent().getStringExtra("shopName");
            String poiName = getIntent().getStringExtra("poiName");
            String addressDetail = getIntent().getStringExtra("shopAddressDetail");
            String shopPhone = getIntent().getStringExtra("shopPhone");
            String cityName = getIntent().getStringExtra("cityName");
            String type = getIntent().getStringExtra("createPlace");
            shopId = getIntent().getStringExtra("wl_shopid");
            if (!TextUtils.isEmpty(cityName)) {
                showCityName(cityName);
            }
            if (!TextUtils.isEmpty(shopName)) {
                mTitleAddressdetailShopName.setText(shopName);
            }
            if (!TextUtils.isEmpty(poiName)) {
                mTvAddressdetailPoiname.setText(poiName);
            }
            if (!TextUtils.isEmpty(addressDetail)) {
                mTitleAddressdetailShopAddress.setText(addressDetail);
            }
            if (!TextUtils.isEmpty(shopPhone)) {
                mTitleAddressdetailShopPhone.setText(shopPhone);
            }
            if (!TextUtils.isEmpty(type)) {
                // createPlace 为 "0" 时地址只读
                if ("0".equals(type)) {
                    // Besides disabling the edit boxes, this hides the delete button, shows the
                    // float notice, makes both picker rows unclickable and hides their arrows.
                    hideRightView();
                    mTvAddressdetailFloat.setVisibility(View.VISIBLE);
                    mTitleAddressdetailShopName.getEditText().setEnabled(false);
                    mTitleAddressdetailShopAddress.getEditText().setEnabled(false);
                    mTitleAddressdetailShopPhone.getEditText().setEnabled(false);
                    // This works only because ButterKnife.bind ran earlier: setOnClickListener
                    // makes a view clickable again, so binding afterwards would undo these calls.
                    mLlAddressDetailCity.setClickable(false);
                    mLlAddressdetailPoi.setClickable(false);
                    mIvAddressdetailPoiArrow.setVisibility(View.INVISIBLE);
                    mIvAddressdetailCityArrow.setVisibility(View.INVISIBLE);
                }
            }
        }

        getTitleView().getLeftButton().setIconResource(R.drawable.orderlist_arrow_left);

    }

    /**
     * Also replaces the city row's title text, so the label reflects that a city has been chosen.
     */
    private void showCityName(String cityName) {
        mTvAddressdetailCity.setText(cityName);
        mTvAddressdetailCityTitle.setText("已选择城市：");
    }

    @Override
    protected final View.OnClickListener getRightClickListener() {
        // A new listener wrapping this activity is created each time the base class asks for it.
        return new DeleteAddressClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored for both request codes.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Result of chooseCity. A change applies only when both extras are present and the id
            // differs; for example, current "1" and returned "1" does nothing, while "2" switches
            // the city.
            case 291: {
                if (data != null) {
                    String cityIdNew = data.getStringExtra("city_id");
                    String cityName = data.getStringExtra("city_name");
                    if (cityName != null && cityIdNew != null && !cityIdNew.equals(cityId)) {
                        showCityName(cityName);
                        cityId = cityIdNew;
                        // Coordinates, name, phone, POI and detail address all belonged to the old
                        // city, so they are cleared and must be entered again.
                        lat = "";
                        lng = "";
                        mTitleAddressdetailShopName.setText("");
                        mTitleAddressdetailShopPhone.setText("");
                        mTvAddressdetailPoiname.setText("");
                        mTitleAddressdetailShopAddress.setText("");
                    }

                }
            }

            break;
            // Result of choosePoi. Missing coordinates default to 0, and the result is accepted
            // only when both values are above 0; otherwise the previous POI and coordinates stay.
            case 1002:
                double dlat = data.getDoubleExtra("lat", 0);
                double dlng = data.getDoubleExtra("lng", 0);
                if (dlat > 0 && dlng > 0) {
                    // "%s" on a double gives its plain decimal text, for example 39.9 becomes
                    // "39.9".
                    lat = String.format("%s", dlat);
                    lng = String.format("%s", dlng);
                    String poiName = data.getStringExtra("poiName");
                    mTvAddressdetailPoiname.setText(poiName);
                }
                break;
        }
    }

    /**
     * 保存地址
     *
     * @Method saveAddress
     */
    @OnClick(R.id.bt_send_address_save)
    void saveAddress() {
        // Checks run in order and stop at the first empty one with a toast: city, name, phone,
        // then POI; the detail address is not required.
        if (TextUtils.isEmpty(mTvAddressdetailCity.getText())) {
            AppUtils.showToast("请选择城市");
        } else if (TextUtils.isEmpty(mTitleAddressdetailShopName.getText())) {
            AppUtils.showToast("请填写发货人/商户名称");
        } else if (TextUtils.isEmpty(mTitleAddressdetailShopPhone.getText())) {
            AppUtils.showToast("请填写发货电话");
        } else if (TextUtils.isEmpty(mTvAddressdetailPoiname.getText())) {
            AppUtils.showToast("请选择发货地址");
        } else if (TextUtils.isEmpty(shopId)) {
            // New shop: name and phone are trimmed before sending, and the POI text is passed as a
            // String.
            getBusinessManagerCompat().addShop(mTitleAddressdetailShopName.getText().trim(),
                    mTitleAddressdetailShopPhone.getText().trim(),
                    cityId,
                    mTvAddressdetailPoiname.getText().toString(),
                    mTitleAddressdetailShopAddress.getText(), lat, lng, new SaveAddressCallback(this, self));
        } else {
            // Existing shop: same values as the add call, with shopId first and a different
            // callback.
            getBusinessManagerCompat().updateShopAddress(shopId, mTitleAddressdetailShopName.getText().trim(),
                    mTitleAddressdetailShopPhone.getText().trim(), cityId,
                    mTvAddressdetailPoiname.getText().toString(), mTitleAddressdetailShopAddress.getText(), lat, lng, new SaveAddressSecondCallback(this, self));
        }


    }

    /**
     * 选择poi
     *
     * @Method choosePoi
     */
    @OnClick(R.id.ll_addressdetail_poi)
    void choosePoi() {
        // A POI search needs a city, so the row only opens the search once cityId is set.
        if (TextUtils.isEmpty(cityId)) {
            AppUtils.showToast("请先选择城市");
        } else {
            Intent intent = new Intent(SendAddressDetailActivity.this, SearchAddressActivity.class);
            intent.putExtra("city_id", cityId);
            intent.putExtra("poiName", mTvAddressdetailPoiname.getText());
            // The stored coordinate strings are converted with AppUtils.parseMoney before being
            // passed to the search screen.
            intent.putExtra("lat", AppUtils.parseMoney(lat));
            intent.putExtra("lng", AppUtils.parseMoney(lng));
            // Request code 1002 is the one onActivityResult handles for POI results.
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * 选择城市
     *
     * @Method chooseCity
     */
    @OnClick(R.id.ll_address_detail_city)
    void chooseCity() {
        Intent intent = new Intent(SendAddressDetailActivity.this, ChooseCityActivity.class);
        // The current city id is passed along, and request code 291 routes the result to the city
        // branch of onActivityResult.
        intent.putExtra("city_id", cityId);
        startActivityForResult(intent, 291);
    }
}
