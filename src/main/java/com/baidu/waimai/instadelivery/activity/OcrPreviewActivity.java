/*
 * Shows the result of an address scan so the user can check and edit it. The phone, address, POI
 * name and address, and coordinates arrive as intent extras; they fill the text fields, and a
 * static map image with a marker at the point is loaded. Tapping the change-POI text opens
 * SearchAddressActivity with request code 1005, and its result replaces the POI fields and redraws
 * the map. The confirm button returns the edited phone and address with the current POI as an OK
 * result and finishes the screen, and the right title action supplies a rescan listener.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OcrPreviewActivity extends BaseTitleActivity {
    @Bind(R.id.et_ocr_phone)
    QuickDelEditView mEtOcrPhone;
    @Bind(R.id.et_ocr_address)
    QuickDelEditView mEtOcrAddress;
    @Bind(R.id.tv_ocr_poi_name)
    TextView mTvOcrPoiName;
    @Bind(R.id.tv_ocr_poi_address)
    TextView mTvOcrPoiAddress;
    @Bind(R.id.iv_ocr_static_map)
    ImageView mIvOcrStaticMap;
    @Bind(R.id.bt_ocr_use)
    Button mBtOcrUse;
    @Bind(R.id.tv_ocr_change_poi)
    TextView mTvOcrChangePoi;

    /**
     * POI state is shared by onCreate, onActivityResult, refreshPoiDisplay and backWithUse.
     * Coordinates are kept as strings because they are handed back as string extras.
     */
    private String poiName;
    private String poiAddress;
    private String lat;
    private String lng;
    private String phone;
    private String address;
    private String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_ocr_preview);

        setTitleColorRed();

        Intent intent = getIntent();
        poiName = intent.getStringExtra("poiName");
        poiAddress = intent.getStringExtra("poi_address");
        lat = intent.getStringExtra("lat");
        lng = intent.getStringExtra("lng");
        phone = intent.getStringExtra("phone");
        address = intent.getStringExtra("address");
        cityId = intent.getStringExtra("city_id");

        mEtOcrPhone.setText(phone);
        mEtOcrAddress.setText(address);
        refreshPoiDisplay();

        mEtOcrPhone.setOnClickListener(new OcrPreviewPhoneFillerClickListener(this));
        mEtOcrAddress.setOnClickListener(new OcrPreviewAddressFillerClickListener(this));
    }

    @Override
    protected final View.OnClickListener getRightClickListener() {
        return new OcrPreviewRescanClickListener(this);
    }

    @Override
    protected final View.OnClickListener getLeftClickListener() {
        // The event is sent each time this method is called, not when the returned listener later
        // fires.
        StatService.onEvent(self, "scanResult.back.click", "eventLabel", 1);
        return super.getLeftClickListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only non-null data is handled, and resultCode is not checked, so any result carrying
        // data under 1005 replaces the POI.
        if (data != null) {
            ViewUtils.hideKeyboard(self);
            switch (requestCode) {
                case 1005:
                    poiName = data.getStringExtra("poiName");
                    poiAddress = data.getStringExtra("poi_address");
                    // The search screen sends doubles, which are turned into strings here: 39.9
                    // becomes "39.9", and a missing extra becomes "0.0".
                    lat = data.getDoubleExtra("lat", 0d) + "";
                    lng = data.getDoubleExtra("lng", 0d) + "";
                    refreshPoiDisplay();
                    break;
            }
        }
    }

    private void refreshPoiDisplay() {
        mTvOcrPoiName.setText(poiName);
        mTvOcrPoiAddress.setText(poiAddress);

        // The static map API takes longitude first, so a point at lat 39.9, lng 116.4 gives
        // "116.4,39.9".
        String latlng = lng + "," + lat;
        int screenWidth = AppUtils.getScreenWidth();
        int screenHeight = AppUtils.getScreenHeight();
        String key = "YOUR_BAIDU_MAP_AK";
        String sign = "YOUR_MCODE;com.baidu.waimai.banff";

        // The image size follows the screen through integer division: a 1080x1920 screen asks for
        // width 540 and height 384.
        String url = "http://api.map.baidu.com/staticimage/v2?" + "ak="
                + key + "&mcode=" + sign + "&" + "height="
                + screenHeight / 5 + "&width="
                + screenWidth / 2
                + "&markers=" + latlng + "&zoom=16"
                + "&markerStyles="
                + "-1,http://api.map.baidu.com/images/marker_red.png";

        ImageLoader.getInstance().displayImage(
                url,
                mIvOcrStaticMap);
    }

    @Override
    protected final String getRightTitle() {
        return "重拍";
    }

    @Override
    protected final String getTitleText() {
        return "确认扫描结果";
    }

    @OnClick(R.id.bt_ocr_use)
    void backWithUse() {
        StatService.onEvent(self, "scanResult.scanConfirm.click", "eventLabel", 1);

        // Edited values are trimmed and stored back into the fields before they are returned.
        // cityId is not part of the result.
        phone = mEtOcrPhone.getText().toString().trim();
        address = mEtOcrAddress.getText().toString().trim();
        Intent data = new Intent();
        data.putExtra("poiName", poiName);
        data.putExtra("poi_address", poiAddress);
        data.putExtra("lat", lat);
        data.putExtra("lng", lng);
        data.putExtra("phone", phone);
        data.putExtra("address", address);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.tv_ocr_change_poi)
    void changePoi(TextView view) {
        StatService.onEvent(self, "scanResult.scResConfirm.click", "eventLabel", 1);

        Intent intent = new Intent(self, SearchAddressActivity.class);
        intent.putExtra("isFromOcr", true);
        intent.putExtra("city_id", cityId);
        startActivityForResult(intent, 1005);
    }
}
