/*
 * Drives the order-entry form. It gathers a sending shop, recipient phone, location and address,
 * an optional goods price, a remark and a pickup time into the shared SendOrderModel orderModel,
 * then posts it as a new order. Choosing a shop or a recipient location calls
 * requestDeliverRegion. That method asks for delivery services only once shop id, pickup time and
 * positive coordinates are all set. showDeliverRegion then fills the two DeliveryView options,
 * picks a default service into orderModel.deliverModel, and updatePriceSummary shows its price.
 * Sub-screens are opened with request codes, and onActivityResult turns their results into view
 * and model updates. submit validates the fields in a fixed order, copies the visible text back
 * into orderModel and sends the create-order request.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.lbs.uilib.dialog.CustomDialog;
import com.baidu.mobstat.StatService;
import com.baidu.uaq.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.google.gson.Gson;
import com.baidu.waimai.balance.ui.model.WheelItemModel;
import com.baidu.waimai.balance.ui.widge.WheelPopupWindow;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.adapter.PriceListAdapter;
import com.baidu.waimai.instadelivery.model.AddOrder.DeliverRegionModel;
import com.baidu.waimai.instadelivery.model.AddOrder.SendOrderModel;
import com.baidu.waimai.instadelivery.model.NameValue;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.instadelivery.settings.AppSettings;
import com.baidu.waimai.instadelivery.widge.addorder.DeliveryView;
import com.baidu.lbs.comwmlib.BaseListAdapter;
import com.baidu.waimai.rider.base.BaseTitleActivity;
import com.baidu.waimai.rider.base.Constants;
import com.baidu.waimai.rider.base.activity.WebviewActivity;
import com.baidu.waimai.rider.base.utils.CommonUtil;
import com.baidu.waimai.rider.base.utils.DialogUtil;
import com.baidu.waimai.rider.base.utils.ImageUtil;
import com.baidu.waimai.rider.base.utils.KeyboardUtil;
import com.baidu.waimai.rider.base.utils.LogUtil;
import com.baidu.waimai.rider.base.widge.ListviewInScrollView;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The m-prefixed view fields stay null until ButterKnife.bind runs in onCreate, so code that runs
 * before binding must not touch them.
 */
public class AddOrderActivity extends BaseTitleActivity {

    @Bind(R.id.ll_addorder_sendshop)
    LinearLayout mLlAddorderSendshop;
    @Bind(R.id.tv_sendshop_name)
    TextView mTvSendshopName;
    @Bind(R.id.tv_sendshop_phone)
    TextView mTvSendshopPhone;
    @Bind(R.id.tv_sendshop_address)
    TextView mTvSendshopAddress;
    @Bind(R.id.bt_addorder_ocr)
    Button mBtAddorderOcr;
    @Bind(R.id.ll_sendshop_up)
    LinearLayout mLlSendshopUp;
    @Bind(R.id.ll_addorder_submit)
    LinearLayout mLlAddorderSubmit;
    @Bind(R.id.tv_addorder_deliver_pickuptime)
    TextView mTvPickupTime;
    @Bind(R.id.tv_addorder_price_sum)
    TextView mTvAddorderPriceSum;
    @Bind(R.id.bt_addorder_submit)
    Button mBtAddorderSubmit;
    @Bind(R.id.tv_addorder_ocr_tips)
    TextView mTvAddorderOcrTips;
    @Bind(R.id.tv_addorder_phone)
    TextView mTvAddorderPhone;
    @Bind(R.id.tv_addorder_poiname)
    TextView mTvAddorderPoiname;
    @Bind(R.id.et_addorder_address)
    QuickDelEditView mEtAddorderAddress;
    @Bind(R.id.tv_addorder_goods_price)
    TextView mTvAddorderGoodsPrice;
    @Bind(R.id.tv_addorder_remark)
    TextView mTvAddorderRemark;
    @Bind(R.id.ll_addorder_poi)
    LinearLayout mLlAddorderPoi;
    @Bind(R.id.ll_zhongbao)
    DeliveryView mLlZhongbao;
    @Bind(R.id.ll_baidu)
    DeliveryView mLlBaidu;
    @Bind(R.id.tv_addorder_distance)
    TextView mTvAddorderDistance;
    @Bind(R.id.tv_addorder_introduce)
    TextView mTvAddorderIntroduce;
    @Bind(R.id.ll_addorder_delivery)
    LinearLayout mLlAddorderDelivery;
    @Bind(R.id.lv_addorder_pricelist)
    ListviewInScrollView mLvAddorderPricelist;
    @Bind(R.id.tv_addorder_pricelist_sum)
    TextView mTvAddorderPricelistSum;
    @Bind(R.id.ll_price)
    LinearLayout mLlPrice;
    @Bind(R.id.tv_addorder_error)
    TextView mTvAddorderError;
    @Bind(R.id.ll_addorder_pickuptime)
    LinearLayout mLlAddorderPickuptime;
    @Bind(R.id.ll_addorder_remark)
    LinearLayout mLlAddorderRemark;
    @Bind(R.id.ll_addorder_phone)
    LinearLayout mLlAddorderPhone;

    /**
     * The single mutable order being built. Result handlers and showDeliverRegion write into it,
     * and submit reads it.
     */
    SendOrderModel orderModel = new SendOrderModel();
    /**
     * The last delivery-service response. selectZhongbao and selectBaidu read entries 0 and 1 of
     * its service list, so it must hold at least two services before either option is tapped.
     */
    DeliverRegionModel deliverRegion;

    /**
     * Replaced by a new PriceListAdapter each time showDeliverRegion accepts a response.
     * updatePriceSummary calls setData on it, so it must exist before a non-empty price is shown.
     */
    BaseListAdapter<NameValue> priceAdapter;

    /**
     * Fires the default-shop request and then the pickup-time request. Each result is handled by
     * its own callback, which holds this activity.
     */
    void loadDefaultShop() {
        getNetInterface(true).getDefaultShop(new AddOrderDefaultShopCallback(this, mActivity));
        loadPickupTime();
    }

    /**
     * Created on the first showWheelWindow call and reused on later openings.
     */
    WheelPopupWindow wheelWindow;


    /**
     * Pickup-time choices handed to the wheel each time it opens. wheelSelectedIndex decides which
     * item the wheel starts on.
     */
    List<WheelItemModel> wheelItems = new ArrayList<>();
    int wheelSelectedIndex = 0;

    /**
     * Passes the current shop id to the shop list. The chosen shop comes back as JSON under
     * request code 1001 and is applied through setSendShop.
     */
    @OnClick(R.id.ll_addorder_sendshop)
    public void chooseShop() {
        Intent intent = new Intent(this, ChooseShopActivity.class);
        intent.putExtra("wl_shopid", orderModel.wl_shop_id);
        intentForResult(intent, 1001);
    }

    @Override
    protected View.OnClickListener getLeftClickListener() {
        return leftClickListener;
    }

    /**
     * onKeyDown uses the same path, so the title bar's back button and the hardware back key both
     * end in confirmLeave instead of closing the screen directly.
     */
    private View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            confirmLeave();
        }
    };

    @Override
    protected String getTitleName() {
        return "发单";
    }

    /**
     * Branches are tested in order. A resultCode of 100 from any request restarts the OCR flow.
     * Request 1004 with RESULT_OK processes the captured photo. Only otherwise is a result with a
     * data Intent routed by request code. A 1004 result that is not RESULT_OK therefore reaches
     * the switch, which has no 1004 case and ignores it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, before any branch is chosen.
        KeyboardUtil.hideKeyboard(mActivity);
        if (resultCode == 100) {
            toOcr();
        } else if (requestCode == 1004 && resultCode == RESULT_OK) {
            try {
                // The photo is read from a fixed image.jpg in the external or the internal image
                // directory, depending on ImageUtil.hasSdcard. The processed image is later
                // written back over the same file.
                String filename = ImageUtil.hasSdcard() ? Constants.IMAGE_PATH
                        : Constants.IMAGE_INTER_PATH;
                filename += "image.jpg";
                Bitmap bitmap;
                if (mActivity == null) {
                    bitmap = null;
                } else {
                    // decode the bounds first, then decode again scaled down to about 1024x1024
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight
                    // and allocates no pixels, which gives the size needed to choose the sample
                    // factor.
                    options.inJustDecodeBounds = true;
                    BitmapFactoryInstrumentation.decodeFile(filename, options);
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    LogUtil.d("ImageUtil", "compressBitmapByPath ori.size=" + outWidth + "*" + outHeight);
                    // With a factor N, the second decode returns about 1/N of each dimension. For
                    // example, a 4000x3000 photo with N = 4 decodes to 1000x750.
                    options.inSampleSize = ImageUtil.calculateInSampleSize(outWidth, outHeight, 1024, 1024);
                    LogUtil.d("ImageUtil", "compressBitmapByPath des.inSampleSize=" + options.inSampleSize);
                    // Must be reset before the real decode; otherwise the second call would again
                    // return only the bounds.
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactoryInstrumentation.decodeFile(filename, options);
                    LogUtil.d("ImageUtil",
                            "compressBitmapByPath des.size=" + bitmap.getWidth() + "*" + bitmap.getHeight());
                }
                // The rotation comes from ImageUtil.readPictureDegree. A non-zero angle produces a
                // rotated, filtered copy, and that copy is what gets saved and uploaded.
                int degree = ImageUtil.readPictureDegree(filename);
                LogUtil.d("degree", String.valueOf(degree));
                if (degree != 0) {
                    Matrix m = new Matrix();
                    m.postRotate(degree);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                            bitmap.getHeight(), m, true);
                }

                File file = new File(filename);
                // Writes at quality 100 over the file that was read. The bitmap is recycled
                // afterwards because only the File is sent.
                ImageUtil.saveBitmap(bitmap, file, 100);
                if (LogUtil.DEBUG) {
                    CommonUtil.showDebugImage(bitmap);
                }
                bitmap.recycle();
                // orderModel.cityId is sent along with the image. toOcr only goes on to the camera
                // when that id is non-null.
                getNetInterface(true).getOcrInfo(file, orderModel.cityId, new AddOrderOcrInfoCallback(this, mActivity));
            } catch (Exception e) {
                CommonUtil.showToast("相机功能无法使用，请确认硬盘空间是否大于1M，相机权限是否被禁用");
                e.printStackTrace();
            }
        }
        else if (data != null) {
            switch (requestCode) {
                case 1001:
                    // The shop list returns the chosen shop as JSON in "shop".
                    ShopListModel.Shop shop = new Gson().fromJson(data.getStringExtra("shop"), ShopListModel.Shop.class);
                    // The shop's create_place decides whether the goods-price row is shown;
                    // setSendShop applies that rule.
                    setSendShop(shop.getName(), shop.getAddress(), shop.getWl_shop_id(), shop.getPhone(),
                            shop.getCity_id(), shop.getCreate_place());
                    break;
                case 1003:
                    // Missing extras default to 0. A zero coordinate then makes
                    // requestDeliverRegion skip the service request.
                    setUserLocation(data.getDoubleExtra("lat", 0), data.getDoubleExtra("lng", 0),
                            data.getStringExtra("poiName"));
                    break;
                // Unlike 1003, lat and lng arrive as strings and are parsed. Phone and address are
                // filled before the location, and the OCR tip becomes visible afterwards.
                case 1005:
                    String phone = data.getStringExtra("phone");
                    String address = data.getStringExtra("address");
                    mTvAddorderPhone.setText(phone);
                    mEtAddorderAddress.setText(address);
                    setUserLocation(CommonUtil.parseDouble(data.getStringExtra("lat")),
                            CommonUtil.parseDouble(data.getStringExtra("lng")), data.getStringExtra("poiName"));

                    mTvAddorderOcrTips.setVisibility(View.VISIBLE);
                    break;
                case 1006:
                    // A price of 0 or less clears the label, while 12.5 shows as ￥12.5.
                    // product_price stores the raw number, for example "0.0" when there is no
                    // price, but submit later replaces it with the label text.
                    double price = data.getDoubleExtra("price", 0);
                    if (price <= 0) {
                        mTvAddorderGoodsPrice.setText("");
                    } else {
                        mTvAddorderGoodsPrice.setText(String.format("￥%s", price));
                    }
                    orderModel.product_price = String.valueOf(price);
                    // the remark content is read for the price result as well
                case 1008:
                    // A null content keeps the current remark. So a 1006 result without a content
                    // extra leaves the remark unchanged.
                    String content = data.getStringExtra("content");
                    if (content != null) {
                        mTvAddorderRemark.setText(content);
                    }
                    break;
                case 1009:
                    // The phone is applied whenever it is present. The address and location change
                    // only when both coordinates are non-zero, and the address only when it is
                    // also non-empty.
                    String sugPhone = data.getStringExtra("phone");
                    if (sugPhone != null) {
                        mTvAddorderPhone.setText(sugPhone);
                    }
                    double slat = data.getDoubleExtra("lat", 0);
                    double slng = data.getDoubleExtra("lng", 0);
                    if ((slat != 0) && (slng != 0)) {
                        String saddress = data.getStringExtra("address");
                        if (!TextUtils.isEmpty(saddress)) {
                            mEtAddorderAddress.setText(saddress);
                        }
                        setUserLocation(slat, slng, data.getStringExtra("poiName"));
                    }
                    break;
            }
        }
    }

    /**
     * Stores the recipient point in orderModel, shows the POI name and asks for delivery services
     * again, because they depend on the location.
     */
    private void setUserLocation(double lat, double lng, String poiName) {
        orderModel.user_latitude = lat;
        orderModel.user_longitude = lng;
        orderModel.user_poi_name = poiName;
        mTvAddorderPoiname.setText(orderModel.user_poi_name);
        requestDeliverRegion();
    }

    /**
     * Shows the total and price list of whichever option is highlighted, checking the first option
     * first. If either model is null, or neither view is highlighted, nothing changes. A final
     * price of "18" shows 总计￥18 in both labels. An empty price clears both labels and hides the
     * list total, but the adapter is not updated in that case.
     */
    void updatePriceSummary(DeliverRegionModel.DeliverModel zhongbao, DeliverRegionModel.DeliverModel
            baidu) {
        if (zhongbao == null || baidu == null) {
            return;
        }
        if (mLlZhongbao.isHighlighted()) {
            if (TextUtils.isEmpty(zhongbao.getFinal_price_yuan())) {
                mTvAddorderPriceSum.setText("");
                mTvAddorderPricelistSum.setText("");
                mTvAddorderPricelistSum.setVisibility(View.GONE);
            } else {
                mTvAddorderPriceSum.setText(String.format("总计￥%s", zhongbao.getFinal_price_yuan()));
                mTvAddorderPricelistSum.setVisibility(View.VISIBLE);
                mTvAddorderPricelistSum.setText(String.format("总计￥%s", zhongbao.getFinal_price_yuan()));
                priceAdapter.setData(zhongbao.getFinal_price_list());
            }
        } else if (mLlBaidu.isHighlighted()) {
            if (TextUtils.isEmpty(baidu.getFinal_price_yuan())) {
                mTvAddorderPriceSum.setText("");
                mTvAddorderPricelistSum.setText("");
                mTvAddorderPricelistSum.setVisibility(View.GONE);
            } else {
                mTvAddorderPriceSum.setText(String.format("总计￥%s", baidu.getFinal_price_yuan()));
                mTvAddorderPricelistSum.setVisibility(View.VISIBLE);
                mTvAddorderPricelistSum.setText(String.format("总计￥%s", baidu.getFinal_price_yuan()));
                priceAdapter.setData(baidu.getFinal_price_list());
            }
        }
    }

    /**
     * A createPlace of "0" shows the goods-price row. Any other value, including null, hides it
     * and clears both the label and orderModel.product_price. If name, address or phone is null,
     * only the address line is hidden: the stored shop, city id and delivery services keep their
     * previous values.
     */
    void setSendShop(String name, String address, String wl_shop_id, String phone, String cityId, String createPlace) {
        if ("0".equals(createPlace)) {
            mLlPrice.setVisibility(View.VISIBLE);
        } else {
            mLlPrice.setVisibility(View.GONE);
            mTvAddorderGoodsPrice.setText("");
            orderModel.product_price = "";
        }
        if (name == null || address == null || phone == null) {
            mTvSendshopAddress.setVisibility(View.GONE);
            return;
        }
        mTvSendshopAddress.setVisibility(View.VISIBLE);
        orderModel.shopName = name;
        orderModel.shopAddress = address;
        orderModel.wl_shop_id = wl_shop_id;
        orderModel.shopPhone = phone;
        orderModel.cityId = cityId;
        mTvSendshopName.setText(orderModel.shopName);
        mTvSendshopAddress.setText(orderModel.shopAddress);
        mTvSendshopPhone.setText(orderModel.shopPhone);
        requestDeliverRegion();
    }

    void loadPickupTime() {
        getNetInterface().getPickupTime(new AddOrderPickupTimeCallback(this, mActivity));
    }

    /**
     * Set by toOcr, even when it stops at the missing-city check. submit reads it only to choose
     * which analytics event to record.
     */
    private boolean scanned = false;

    /**
     * Requires a city id from the chosen shop. On first use it shows a tip dialog and marks it as
     * shown without opening the camera. Later taps open the camera directly.
     */
    @OnClick(R.id.bt_addorder_ocr)
    public void toOcr() {
        scanned = true;
        if (orderModel.cityId == null) {
            CommonUtil.showToast("城市id为空，请先选择发货地址");
        } else {
            if (!AppSettings.getInstance().isOcrTipShown()) {
                // first use: explain how to take the photo of the receipt
                Activity activity = mActivity;
                CustomDialog dialog = new CustomDialog(activity);
                dialog.setTitle("拍摄小票");
                dialog.getConfirmButton().setText("知道了");
                dialog.getConfirmButton().setTextColor(CommonUtil.getColor(R.color.red));
                View view = CommonUtil.inflate(R.layout.dialog_camera_preview);
                ((TextView) view.findViewById(R.id.tv_tips))
                        .setText(Html.fromHtml("请确保<font color='#ff2d4b'>收货地址</font>和<font color='#ff2d4b'>收货人</font>在画面内，且保证画面内没有其他的电话号码和地址信息，避免干扰识别的准确性。"));
                // The dialog content fills the width (MATCH_PARENT) and wraps its height
                // (WRAP_CONTENT).
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                dialog.setContentView(view);
                // The tip can be dismissed with the back key but not by touching outside it.
                dialog.getDialog().setCancelable(true);
                dialog.getDialog().setCanceledOnTouchOutside(false);
                dialog.getDialog().show();
                AppSettings.getInstance().markOcrTipShown();
            } else {
                CommonUtil.openCamera(mActivity);
            }
        }
    }

    /**
     * The analytics event is recorded before validation, so failed attempts are counted too.
     * Checks stop at the first failing rule, in this order: phone text, POI name, pickup time,
     * chosen service, shop id, service region id, then a non-empty price list.
     */
    @OnClick(R.id.bt_addorder_submit)
    public void submit() {
        if (scanned) {
            StatService.onEvent(mActivity, "newOrder.scannedPublish.click", "eventLabel", 1);
        } else {
            StatService.onEvent(mActivity, "newOrder.unscanPublish.click", "eventLabel", 1);
        }
        if (TextUtils.isEmpty(mTvAddorderPhone.getText())) {
            CommonUtil.showToast("请输入电话");
        } else if (TextUtils.isEmpty(orderModel.user_poi_name)) {
            CommonUtil.showToast("请选择收货地址");
        } else if (orderModel.pickup_time == null) {
            CommonUtil.showToast("无取货时间");
        } else if (orderModel.deliverModel == null) {
            CommonUtil.showToast("未选择配送服务");
        } else if (TextUtils.isEmpty(orderModel.wl_shop_id)) {
            CommonUtil.showToast("请选择发货地址");
        } else if (TextUtils.isEmpty(orderModel.deliverModel.getShop_deliver_region_id())) {
            CommonUtil.showToast("配送服务id为空");
        } else if (orderModel.deliverModel.getFinal_price_list() == null
                || orderModel.deliverModel.getFinal_price_list().size() == 0) {
            CommonUtil.showToast("价格列表为空");
        } else {
            // The form's visible values are copied into orderModel only after validation. The
            // goods price loses its ￥ sign, so ￥12.5 is sent as 12.5 and an empty label as an
            // empty string.
            orderModel.user_poi_name = mTvAddorderPoiname.getText().toString();
            orderModel.user_address = mEtAddorderAddress.getText().toString();
            orderModel.user_phone = mTvAddorderPhone.getText().toString();
            orderModel.product_price = mTvAddorderGoodsPrice.getText().toString().replace("￥", "");
            orderModel.remark = mTvAddorderRemark.getText().toString();
            orderModel.shop_deliver_region_id = orderModel.deliverModel.getShop_deliver_region_id();
            // Freight cents and delivery party come from the chosen service. Its price list is
            // serialized to JSON with Gson for the request.
            orderModel.account_freight_cent = orderModel.deliverModel.getFinal_price_cent();
            orderModel.delivery_party = orderModel.deliverModel.getDelivery_party();
            orderModel.final_price_list = new Gson().toJson(orderModel.deliverModel.getFinal_price_list());
            // "1" when the trimmed pickup label is exactly 立即取货, otherwise "0".
            String expectedPickupTime = "1";
            if (!"立即取货".equals(mTvPickupTime.getText().toString().trim())) {
                expectedPickupTime = "0";
            }
            // Coordinates go longitude first here, whereas getDeliveryService takes latitude first.
            getNetInterface(true).postCreateOrder(orderModel.user_poi_name,
                    orderModel.user_address, orderModel.user_longitude + "",
                    orderModel.user_latitude + "", orderModel.product_price, orderModel.remark,
                    orderModel.pickup_time + "", orderModel.wl_shop_id,
                    orderModel.shop_deliver_region_id, orderModel.user_phone,
                    orderModel.account_freight_cent + "", orderModel.delivery_party,
                    orderModel.final_price_list,
                    expectedPickupTime, "1", // order_pay_method: this form pays from the balance
                    new AddOrderCreateOrderCallback(this, mActivity));
        }

    }

    // Shows the error returned when creating the order.
    static void showCreateOrderError(AddOrderActivity activity, int errorCode, String message) {
        // Only two error codes get special handling. 200045 shows a confirm dialog whose second
        // button goes to AddOrderGoRechargeListener. 200106 passes AddOrderErrorConfirmListener to
        // the alert. Any other code shows the message with no listener.
        switch (errorCode) {
            case 200045:
                DialogUtil.showConfirmDialog(activity.mActivity, message, "取消", "去充值",
                        new AddOrderGoRechargeListener(activity));
                break;
            case 200106:
                DialogUtil.showAlertDialog(activity.mActivity, message, "我知道了",
                        new AddOrderErrorConfirmListener(activity));
                break;
            default:
                DialogUtil.showAlertDialog(activity.mActivity, message, "我知道了", null);
                break;
        }
    }

    /**
     * Without a city id it only shows a toast. With no POI shown yet, the search opens with just
     * the city. Once a POI is shown, it also receives the current coordinates and POI name. Either
     * way the result comes back under 1003.
     */
    @OnClick(R.id.ll_addorder_poi)
    public void toAddress() {
        if (TextUtils.isEmpty(orderModel.cityId)) {
            CommonUtil.showToast("城市id为空，请先选择发货地址");
        } else if (TextUtils.isEmpty(mTvAddorderPoiname.getText().toString())) {
            Intent intent = new Intent(this, SearchAddressActivity.class);
            intent.putExtra("city_id", orderModel.cityId);
            intentForResult(intent, 1003);
        } else {
            Intent intent = new Intent(mActivity, SearchAddressActivity.class);
            intent.putExtra("city_id", orderModel.cityId);
            intent.putExtra("lat", orderModel.user_latitude);
            intent.putExtra("lng", orderModel.user_longitude);
            intent.putExtra("poiName", orderModel.user_poi_name);
            intentForResult(intent, 1003);
        }
    }

    /**
     * Passes the current remark text as content. The edited text returns under 1008.
     */
    @OnClick(R.id.ll_addorder_remark)
    void toRemark() {
        intentForResult(new Intent(mActivity, RemarkActivity.class)
                .putExtra("content", mTvAddorderRemark.getText().toString()), 1008);
    }

    @OnClick(R.id.tv_addorder_introduce)
    void toIntroduce() {
        Intent intent = new Intent(mActivity, WebviewActivity.class);
        intent.putExtra("title", "服务介绍");
        // The page address is the H5 host from the network interface followed by /h5/pricelist.
        intent.putExtra("url", getNetInterface().getH5HostUrl() + "/h5/pricelist");
        intentTo(intent);
    }

    /**
     * Sends the request only when shop id and pickup time are non-null and both coordinates are
     * strictly greater than zero. Otherwise it does nothing, so 0,0 or negative coordinates never
     * fetch services. The weight in grams comes from orderModel.getWeigh_g.
     */
    void requestDeliverRegion() {
        if (orderModel.wl_shop_id != null && orderModel.pickup_time != null && orderModel.pickup_time != null
                && orderModel.user_latitude > 0 && orderModel.user_longitude > 0) {
            getNetInterface(true).getDeliveryService(orderModel.wl_shop_id,
                    orderModel.user_latitude + "", orderModel.user_longitude + "",
                    orderModel.pickup_time, orderModel.getWeigh_g() + "", new AddOrderDeliverRegionCallback(this, mActivity));
        }

    }

    /**
     * Accepts a response only when it has at least two services and a non-empty distance.
     * Otherwise the delivery section and list total are hidden, the chosen service is cleared and
     * a toast is shown, so submit refuses until a later response succeeds.
     */
    static void showDeliverRegion(AddOrderActivity activity, DeliverRegionModel model) {
        double minDistance = 1.0;
        if (model.getService_list() != null && model.getService_list().size() >= 2
                && !TextUtils.isEmpty(model.getDelivery_distance_meter())) {
            activity.mLlAddorderDelivery.setVisibility(View.VISIBLE);
            // meters rounded up to tens of meters, shown in kilometers
            double ceil = Math.ceil(CommonUtil.parseDouble(model.getDelivery_distance_meter()) / 10.0);
            // Example: 1234 m gives ceil(123.4) = 124, shown as 1.24. Any distance up to 10 m
            // gives a ceil of at most 1, which is replaced by minDistance, so 0.01 is the smallest
            // value shown.
            double distanceKm = (ceil <= 1.0 ? minDistance : ceil) / 100.0;
            activity.mTvAddorderDistance.setText(String.format("配送距离 %s 公里", distanceKm));
            // orderModel.deliverModel starts null for each accepted response, and a fresh adapter
            // is attached before the options are filled.
            activity.orderModel.deliverModel = null;
            activity.priceAdapter = new PriceListAdapter(activity.mActivity);
            activity.mLvAddorderPricelist.setAdapter(activity.priceAdapter);
            // Entry 0 always fills the mLlZhongbao view and entry 1 the mLlBaidu view. The final
            // yuan price is passed for both price arguments of setServiceInfo.
            DeliverRegionModel.DeliverModel zhongbao = model.getService_list().get(0);
            activity.mLlZhongbao.setServiceInfo(zhongbao.getUi_name(), zhongbao.getFinal_price_yuan(),
                    zhongbao.getFinal_price_yuan(), zhongbao.isUseable(), null, zhongbao.getDelivery_time_cost(),
                    model.getDelivery_distance_meter());
            boolean selected = false;
            // Default choice: entry 0 if it is usable, otherwise entry 1 if that is usable. When
            // neither is usable, deliverModel stays null and the error text is shown.
            if (zhongbao.isUseable()) {
                activity.mLlZhongbao.setHighlighted(true);
                activity.mLlBaidu.setHighlighted(false);
                activity.orderModel.deliverModel = zhongbao;
                selected = true;
            }
            DeliverRegionModel.DeliverModel baidu = model.getService_list().get(1);
            activity.mLlBaidu.setServiceInfo(baidu.getUi_name(), baidu.getFinal_price_yuan(),
                    baidu.getFinal_price_yuan(), baidu.isUseable(), null, baidu.getDelivery_time_cost(),
                    model.getDelivery_distance_meter());
            if (baidu.isUseable() && !selected) {
                activity.mLlZhongbao.setHighlighted(false);
                activity.mLlBaidu.setHighlighted(true);
                activity.orderModel.deliverModel = baidu;
                selected = true;
            }
            if (selected) {
                activity.mTvAddorderError.setVisibility(View.GONE);
            } else {
                activity.mTvAddorderError.setVisibility(View.VISIBLE);
            }
            activity.updatePriceSummary(zhongbao, baidu);
        } else {
            activity.mLlAddorderDelivery.setVisibility(View.GONE);
            activity.mTvAddorderPricelistSum.setVisibility(View.GONE);
            activity.orderModel.deliverModel = null;
            CommonUtil.showToast("获取配送服务异常");
        }
    }

    /**
     * Receives the tapped view. Tapping an already highlighted option does nothing, and a disabled
     * one shows a toast. Otherwise it switches the selection to service entry 0 and refreshes the
     * totals. It reads deliverRegion, which must be set by then.
     */
    @OnClick(R.id.ll_zhongbao)
    void selectZhongbao(DeliveryView value) {
        if (!value.isHighlighted() && value.isEnabled()) {
            value.setHighlighted(true);
            orderModel.deliverModel = deliverRegion.getService_list().get(0);
            mLlBaidu.setHighlighted(false);
            updatePriceSummary(deliverRegion.getService_list().get(0),
                    deliverRegion.getService_list().get(1));
        } else if (!value.isEnabled()) {
            CommonUtil.showToast("该服务暂不可用");
        }
    }

    /**
     * Same as selectZhongbao, but selects service entry 1 and clears the highlight on mLlZhongbao.
     */
    @OnClick(R.id.ll_baidu)
    void selectBaidu(DeliveryView value) {
        if (!value.isHighlighted() && value.isEnabled()) {
            value.setHighlighted(true);
            orderModel.deliverModel = deliverRegion.getService_list().get(1);
            mLlZhongbao.setHighlighted(false);
            updatePriceSummary(deliverRegion.getService_list().get(0),
                    deliverRegion.getService_list().get(1));
        } else if (!value.isEnabled()) {
            CommonUtil.showToast("该服务暂不可用");
        }
    }

    /**
     * Passes the current goods price, parsed from orderModel.product_price, and an upper bound of
     * 500.0. The result returns under 1006.
     */
    @OnClick(R.id.ll_price)
    public void setPrice() {
        Intent data = new Intent(this, PriceActivity.class);
        data.putExtra("price", CommonUtil.parseDouble(orderModel.product_price));
        data.putExtra("priceMax", 500.0);
        intentForResult(data, 1006);
    }

    /**
     * Hides the keyboard and records an analytics event first. The popup hangs on the window's
     * decor view, and its selection listener is set once, when the popup is created.
     */
    @OnClick(R.id.ll_addorder_pickuptime)
    protected void showWheelWindow() {
        KeyboardUtil.hideKeyboard(mActivity);
        StatService.onEvent(mActivity, "newOrder.chooseTime.filler", "eventLabel", 1);
        if (wheelWindow == null) {
            wheelWindow = new WheelPopupWindow(mActivity, mActivity.getWindow()
                    .getDecorView(), 1);
            wheelWindow.setOnSelectListener(new AddOrderPickupTimeSelectListener(this));
        }
        // Data and position are reapplied on every opening, so changes to wheelItems or
        // wheelSelectedIndex show the next time the wheel opens.
        wheelWindow.setData(wheelItems);
        wheelWindow.getWheelView().setCurrentItem(wheelSelectedIndex);
        wheelWindow.show();
    }

    /**
     * Returns true for the back key, so that key never closes the activity directly and always
     * goes through confirmLeave's dialog. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmLeave();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Records the back click, then offers to keep editing or to discard and leave. Each choice is
     * handled by its own listener holding this activity.
     */
    void confirmLeave() {
        StatService.onEvent(mActivity, "newOrder.back.click", "eventLabel", 1);
        DialogUtil.showChoiceDialog(mActivity, null, "离开本页面并放弃所有编辑？", "继续编辑", "放弃并离开",
                new AddOrderContinueEditListener(this),
                new AddOrderLeaveListener(this), true, R.color.black_33);
    }

    /**
     * Passes the current phone text; the choice comes back under 1009. The fade animation is set
     * right after the screen is started, which is when overridePendingTransition applies to it.
     */
    @OnClick(R.id.ll_addorder_phone)
    public void toPhoneSug() {
        Intent intent = new Intent(this, SearchPhoneActivity.class);
        intent.putExtra("phone", mTvAddorderPhone.getText().toString());
        intentForResult(intent, 1009);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Order matters here. The layout must be set before ButterKnife.bind looks for views in it,
     * and loadDefaultShop runs only after the fields are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_add_order);
        // This base class binds nothing, so the fields and click methods are bound here.
        ButterKnife.bind(this);
        setErrorViewClick(new AddOrderErrorViewClickListener(this));
        loadDefaultShop();
    }
}
