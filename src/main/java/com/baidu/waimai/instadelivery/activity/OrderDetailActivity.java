/*
 * Shows one delivery order's details and the actions available on it. Each onResume reads the
 * order id from the launching Intent and asks ApiClient for that order with an
 * OrderDetailCallback. bindOrderDetail, which fills every bound view from an OrderDetailModel, and
 * showLoadResult, which switches the empty view, are package-private and are not called inside
 * this class. An event with code 41 carrying the same order id triggers a reload. The cancel
 * button opens a screen for result; its answer is kept in orderCanceled and posted as event 30
 * when the user leaves with back.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.adapter.PriceListAdapter;
import com.baidu.waimai.instadelivery.model.OrderDetailModel;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.EventPoster;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseTitleActivity {
    /**
     * The generated OrderDetailActivity$$ViewBinder assigns these package-private fields directly
     * by name and type, so renaming one or changing its type or id must be matched there.
     */
    @Bind(R.id.tv_orderdetail_status)
    TextView mTvOrderdetailStatus;
    @Bind(R.id.tv_orderdetail_deliver_status)
    TextView mTvOrderdetailDeliverStatus;
    @Bind(R.id.iv_orderdetail)
    ImageView mIvOrderdetail;
    @Bind(R.id.tv_orderdetail_rider_name)
    TextView mTvOrderdetailRiderName;
    @Bind(R.id.tv_orderdetail_rider_phone)
    TextView mTvOrderdetailRiderPhone;

    @Bind(R.id.tv_orderdetail_ordertime)
    TextView mTvOrderdetailOrdertime;
    @Bind(R.id.tv_orderdetail_pickuptime)
    TextView mTvDeliveryPickupTime;
    @Bind(R.id.tv_orderdetail_poi_name)
    TextView mTvOrderdetailPoiName;
    @Bind(R.id.tv_orderdetail_user)
    TextView mTvOrderdetailUserName;
    @Bind(R.id.tv_orderdetail_user_phone)
    TextView mTvOrderdetailUserPhone;
    @Bind(R.id.tv_orderdetail_goods_price)
    TextView mTvOrderdetailGoodsPrice;
    @Bind(R.id.tv_orderdetail_goods_weight)
    TextView mTvOrderdetailWeight;

    @Bind(R.id.tv_orderdetail_remark)
    TextView mTvOrderdetailRemark;
    @Bind(R.id.tv_orderdetail_goods_source)
    TextView mTvOrderdetailGoodsSource;
    @Bind(R.id.lv_pricelist)
    ListView mLvPricelist;
    @Bind(R.id.tv_orderdetail_rider_type)
    TextView mTvOrderdetailRiderType;

    @Bind(R.id.rl_orderdetail_riderinfo)
    RelativeLayout mRlOrderdetailRiderinfo;
    @Bind(R.id.tv_orderdetail_shop)
    TextView mTvOrderdetailShop;
    @Bind(R.id.tv_orderdetail_shop_address)
    TextView mTvOrderdetailShopAddress;
    @Bind(R.id.tv_orderdetail_shop_phone)
    TextView mTvOrderdetailShopPhone;

    @Bind(R.id.rl_orderdetail_status)
    ViewGroup mLlOrderdetailStatus;
    @Bind(R.id.tv_orderdetail_deliver_time)
    TextView mTvOrderdetailDeliverTime;
    @Bind(R.id.tv_orderdetail_rider_map)
    TextView mTvOrderdetailRiderMap;

    @Bind(R.id.tv_orderdetail_delivery_type)
    TextView mTvOrderdetailDeliveryType;
    @Bind(R.id.tv_orderdetail_cancel_tag)
    TextView mTvOrderdetailCancelTag;
    @Bind(R.id.ll_orderdetail_cancel)
    LinearLayout mLlOrderdetailCancel;

    @Bind(R.id.tv_orderdetail_pricelist_sum)
    TextView mTvOrderdetailPricelistSum;
    @Bind(R.id.ll_orderdetail_price)
    LinearLayout mLlOrderdetailPrice;
    @Bind(R.id.ll_orderdetail_weight)
    LinearLayout mLlOrderdetailWeight;
    @Bind(R.id.tv_orderdetail_paytype)
    TextView mTvOrderdetailPaytype;

    @Bind(R.id.bt_orderdetail_cancel)
    Button mBtOrderdetailCancel;

    @Bind(R.id.tv_orderdetail_order_id)
    TextView mTvOrderdetailOrderId;
    @Bind(R.id.tv_orderdetail_order_code)
    TextView mTvOrderdetailOrderCode;
    @Bind(R.id.tv_orderdetail_order_code_explain)
    TextView mTvOrderdetailOrderCodeExplain;

    @Bind(R.id.ll_orderdetail_user)
    LinearLayout mLlOrderdetailUser;

    OrderDetailModel orderDetailModel;

    /**
     * Filled from the Intent's "order_id" extra on each load and overwritten by onActivityResult;
     * because onResume runs after onActivityResult, the next load re-reads the extra whenever
     * getIntent() is non-null.
     */
    private String orderId; // 订单id
    /**
     * Set only when delivery info carries a rider name; when the rider block is hidden it keeps
     * whatever the previous load stored.
     */
    String riderPhone; // 骑士电话

    /**
     * The title's left button goes through onBackPressed so the cancel notification there also
     * fires; the right button offers a call to the after-sales number from TelManager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_order_detail);
        getTitleView().getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.this.onBackPressed();
            }
        });
        getTitleView().getRightButton().setIconResource(R.drawable.kefu_phone);
        getTitleView().setBackgroundColor(getResources().getColor(R.color.black_f5));
        getTitleView().getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(self, "orderDetail.phone.click", "eventLabel", 1);
                Dialogs.showCallDialog(self, "售后电话", TelManager.TELEPHONE_WAIMAI_HTTP);
            }
        });

    }

    /**
     * Reloading on every resume refreshes the page after returning from the status, map or cancel
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        switch (eventMessage.getCode()) {
            // Code 41 carries an order id as its message; an empty id or one for another order is
            // ignored, so only this page's order reloads.
            case 41: {
                String orderId = eventMessage.getMessage();
                if (!AppUtils.isEmptyText(orderId) && orderId.equals(this.orderId)) {
                    loadOrderDetail();
                }
            }
            break;
        }
    }

    private void loadOrderDetail() {
        // With no Intent the previous orderId is kept; a missing extra makes getStringExtra return
        // null, which shows a toast and sends no request.
        if (getIntent() == null) {
        } else {
            orderId = getIntent().getStringExtra("order_id");
        }

        if (orderId == null) {
            AppUtils.showToast("无订单id");
        } else {
            setRetryListener(new OrderDetailRetryClickListener(this));
            fetchOrderDetail();
        }
    }

    final void fetchOrderDetail() {
        // ensureSession runs before every request; the callback is given both this activity and
        // self.
        ensureSession();
        ApiClient.getInstance().getOrderDetail(orderId, new OrderDetailCallback(this, self));
    }

    // 填充订单详情
    void bindOrderDetail(OrderDetailModel model) {
        // Expects a non-null model; text fields are set without checks, and TextView.setText(null)
        // shows empty text, so a missing value blanks its view.
        mTvOrderdetailStatus.setText(model.getOrder_status_name());
        mTvOrderdetailDeliverStatus.setText(model.getOrder_status_tag());
        mTvOrderdetailDeliverTime.setText(model.getOrder_status_time());
        // The rider block appears only when delivery info exists and its name is non-empty; phone
        // and type are copied without checks.
        if (model.getDelivery_info() != null && !TextUtils.isEmpty(model.getDelivery_info().getDelivery_name())) {
            mRlOrderdetailRiderinfo.setVisibility(View.VISIBLE);
            mTvOrderdetailRiderName.setText(model.getDelivery_info().getDelivery_name());
            mTvOrderdetailRiderPhone.setText(model.getDelivery_info().getDelivery_phone());
            riderPhone = model.getDelivery_info().getDelivery_phone();
            mTvOrderdetailRiderType.setText(model.getDelivery_info().getDelivery_type());
        } else {
            mRlOrderdetailRiderinfo.setVisibility(View.GONE);
        }
        // can_cancel is compared as the string "1", so any other value, including null, hides the
        // cancel row. Inside, cancel_message wins; otherwise, when getCancelHasTime is true,
        // cancel_tag is formatted in, e.g. "12:30" gives "最晚12:30无人接单将被取消"; otherwise the tag is
        // cleared so an old message does not remain.
        if ("1".equals(model.getCan_cancel())) {
            if (!TextUtils.isEmpty(model.getCancel_message())) {
                mTvOrderdetailCancelTag.setText(model.getCancel_message());
            } else if (model.getCancelHasTime()) {
                mTvOrderdetailCancelTag.setText(String.format("最晚%s无人接单将被取消", model.getCancel_tag()));
            } else {
                mTvOrderdetailCancelTag.setText("");
            }
            mLlOrderdetailCancel.setVisibility(View.VISIBLE);
        } else {
            mLlOrderdetailCancel.setVisibility(View.GONE);
        }
        mTvOrderdetailOrdertime.setText(model.getOrder_time_show());
        mTvOrderdetailDeliveryType.setText(model.getDelivery_party_show());
        mTvDeliveryPickupTime.setText(model.getPick_time_show());
        mTvOrderdetailPoiName.setText(model.getUser_address());
        mTvOrderdetailUserPhone.setText(model.getUser_phone());
        mTvOrderdetailShop.setText(model.getShop_name());
        mTvOrderdetailShopAddress.setText(model.getShop_address());
        mTvOrderdetailShopPhone.setText(model.getShop_phone());
        mTvOrderdetailUserName.setText(model.getUserName());
        String remarkSourceName = model.getRemark_source_name();
        String originalIndex = model.getOriginal_index();
        // Source and index are joined with a slash, e.g. "A" and "7" give "A/7"; an empty or null
        // index shows the source alone.
        if (!AppUtils.isEmptyText(originalIndex)) {
            mTvOrderdetailGoodsSource.setText(remarkSourceName + "/" + originalIndex);
        } else {
            mTvOrderdetailGoodsSource.setText(remarkSourceName);
        }
        // Price and weight rows hide when their value is null or empty, using GONE so they take no
        // space.
        if (TextUtils.isEmpty(model.getShop_price())) {
            mLlOrderdetailPrice.setVisibility(View.GONE);
        } else {
            mLlOrderdetailPrice.setVisibility(View.VISIBLE);
            mTvOrderdetailGoodsPrice.setText(model.getShop_price());
        }
        if (TextUtils.isEmpty(model.getWeightGram())) {
            mLlOrderdetailWeight.setVisibility(View.GONE);
        } else {
            mLlOrderdetailWeight.setVisibility(View.VISIBLE);
            // Visibility depends only on getWeightGram; category_item is prepended unchecked, e.g.
            // "X" and "W" give "X/W".
            mTvOrderdetailWeight.setText(model.getCategory_item() + "/" + model.getWeightGram());
        }
        mTvOrderdetailRemark.setText(model.getRemark());
        // A new adapter is created on every bind, so a reload shows only the latest price list.
        PriceListAdapter priceListAdapter = new PriceListAdapter(self);
        priceListAdapter.setData(model.getFinal_price_list());
        mLvPricelist.setAdapter(priceListAdapter);
        // The pay type is written only when non-empty, so an empty value leaves the previous text
        // in place.
        if (!TextUtils.isEmpty(model.getOrder_pay_method())) {
            mTvOrderdetailPaytype.setText(model.getOrder_pay_method());
        }
        // Html.fromHtml renders the amount inside two nested big tags, making it larger than the
        // prefix; e.g. "25.5" shows as "共付 ￥25.5" with 25.5 enlarged.
        mTvOrderdetailPricelistSum.setText(Html.fromHtml("共付 ￥<big><big>"
                + model.getFinal_price_yuan() + "</big></big>"));
        // INVISIBLE rather than GONE keeps the map link's space in the layout when location is not
        // shown.
        if (model.isShowlocation()) {
            mTvOrderdetailRiderMap.setVisibility(View.VISIBLE);
        } else {
            mTvOrderdetailRiderMap.setVisibility(View.INVISIBLE);
        }
        // The order index is appended after a space when present, e.g. id "1001" and index "3"
        // give "1001 3".
        String orderIdText = TextUtils.isEmpty(model.getOrder_index()) ? model.getOrder_id()
                : model.getOrder_id() + " " + model.getOrder_index();
        mTvOrderdetailOrderId.setText(orderIdText);
        // E.g. pickup code "1234" and fetch code "5678" give "取货码[1234] 送货码[5678]"; a null code
        // appears as the text null.
        mTvOrderdetailOrderCode.setText("取货码[" + model.getPickup_code()
                + "] 送货码[" + model.getFetch_code() + "]");
        // 让状态栏获取焦点，页面停在顶部
        mLlOrderdetailStatus.setFocusable(true);
        // Focusable in touch mode is needed too, because requestFocus does not take focus on a
        // view that is only focusable while the device is in touch mode.
        mLlOrderdetailStatus.setFocusableInTouchMode(true);
        mLlOrderdetailStatus.requestFocus();
    }

    /**
     * Passes the current orderId under the same "order_id" key this activity reads from its own
     * Intent.
     */
    @OnClick({R.id.rl_orderdetail_status})
    void moreStatus() {
        Intent intent = new Intent(this, OrderStatusActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    @OnClick({R.id.tv_orderdetail_rider_map})
    void toRiderMap() {
        StatService.onEvent(self, "orderDetail.knightTrack.click", "eventLabel", 1);
        RiderLocationActivity.launch(self, this.orderId);
    }

    @Override
    protected final String getTitleText() {
        return "订单详情";
    }

    /**
     * The message appears in a cancelable dialog with "我知道了" as the button text and a null
     * listener.
     */
    @OnClick({R.id.tv_orderdetail_order_code_explain})
    void codeExplain() {
        Dialogs.showCancelableMessageDialog(self, "取货过程，发货人需向骑士提供取货码，骑士验证后才能领取货物；送货过程，收货人需向骑士提供送货码，骑士验证后才能确认订单完成。（只针对百度众包）", "我知道了", null);
    }

    @OnClick({R.id.tv_orderdetail_rider_phone, R.id.tv_orderdetail_user_phone, R.id.tv_orderdetail_shop_phone})
    void tell(TextView v) {
        // The number is the trimmed text set by the last bindOrderDetail; an empty number returns
        // before any statistics event or dialog.
        String number = v.getText().toString().trim();
        if (TextUtils.isEmpty(number)) return;
        // The view id picks both the statistics event and the dialog title; ids other than the
        // three bound phone views fall to default and do nothing.
        switch (v.getId()) {
            case R.id.tv_orderdetail_rider_phone:
                StatService.onEvent(self, "orderDetail.knightPhone.click", "eventLabel", 1);
                Dialogs.showCallDialog(self, "骑士？", number);
                break;
            case R.id.tv_orderdetail_user_phone:
                StatService.onEvent(self, "orderDetail.recevPhone.click", "eventLabel", 1);
                Dialogs.showCallDialog(self, "收货人？", number);
                break;
            case R.id.tv_orderdetail_shop_phone:
                StatService.onEvent(self, "orderDetail.shopPhone.click", "eventLabel", 1);
                Dialogs.showCallDialog(self, "发货人？", number);
                break;
            default:
                break;
        }
    }

    /**
     * False until the cancel screen returns true under "orderCanceled"; read only by
     * onBackPressed.
     */
    boolean orderCanceled;

    @OnClick({R.id.bt_orderdetail_cancel})
    void cancelOrder(){
        Intent intent = new Intent(self, OrderCanceledDetailActivity.class);
        intent.putExtra("order_id", orderId);
        // Request code 200 must match the case in onActivityResult.
        this.startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                // resultCode is not checked: any returned Intent updates orderCanceled and
                // orderId, and a missing "order_id" extra sets orderId to null; a null Intent
                // leaves both unchanged.
                if (data!=null){
                    orderCanceled = data.getBooleanExtra("orderCanceled",false);
                    orderId = data.getStringExtra("order_id");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Event 30 is posted after super.onBackPressed and only when a cancel was reported; the
        // getInstance result is discarded and post is called statically.
        super.onBackPressed();
        if (orderCanceled) {
            EventPoster.getInstance();
            EventPoster.post(30);
        }
    }

    /**
     * true hides the base class's empty view; false shows it.
     */
    void showLoadResult(boolean success) {
        if (success) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
    }
}
