/*
 * A bottom panel for composing a delivery order, moved up and down by a drag handle. `show` or
 * `showWithPickupTime` stores the sender and receiver shops, the listener and the footer height.
 * Pickup times and delivery-service quotes come back through callbacks into
 * `buildTimeItems`/`selectPickupTime` and `onDeliverRegionLoaded`. These pick one of two services
 * and fill the price, pay-type and weight rows. The user's choices accumulate in `sendOrder`,
 * which `pushOrder` validates and passes to `createOrder`. Dragging past a threshold, or touching
 * above the panel, calls `confirmOrder`, which hands the shops to the listener and drops them.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.widget.ViewDragHelper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.baidu.waimai.cashier.pay.PayResultListener;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.BaseActivity;
import com.baidu.waimai.instadelivery.activity.RemarkActivity;
import com.baidu.waimai.instadelivery.adapter.PriceListAdapter;
import com.baidu.waimai.instadelivery.model.AddOrder.AddOrderModel;
import com.baidu.waimai.instadelivery.model.AddOrder.DeliverRegionModel;
import com.baidu.waimai.instadelivery.model.AddOrder.SendOrderModel;
import com.baidu.waimai.instadelivery.model.NameValue;
import com.baidu.waimai.instadelivery.model.ShopListInMapModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.activity.WebviewActivity;
import com.baidu.waimai.rider.base.model.DialogItemModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.NumberUtils;
import com.baidu.waimai.rider.base.ui.ViewUtils;
import com.baidu.waimai.rider.base.widge.ListviewInScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be created with a BaseActivity as its context, because `init` casts the context to
 * BaseActivity for network calls and dialogs.
 */
public class AddOrderView extends LinearLayout {

    @Bind(R.id.view_drag)
    ImageView mViewDrag;
    @Bind(R.id.scrollview)
    ScrollView mScrollview;
    /**
     * Created in `init`. It decides interception in `onInterceptTouchEvent`, handles drags in
     * `onTouchEvent`, and animates settling through `computeScroll`.
     */
    private ViewDragHelper dragHelper;
    @Bind(R.id.ll_zhongbao)
    DeliveryView mLlZhongbao;
    @Bind(R.id.ll_baidu)
    DeliveryView mLlBaidu;
    @Bind(R.id.lv_addorder_pricelist)
    ListviewInScrollView mLvAddorderPricelist;
    @Bind(R.id.tv_addorder_pricelist_sum)
    TextView mTvAddorderPricelistSum;
    @Bind(R.id.bt_addorder_submit)
    TextView mBtAddorderSubmit;
    @Bind(R.id.tv_addorder_time_status)
    TextView mTvTimeStatus;
    @Bind(R.id.tv_addorder_time)
    TextView mTvAddorderTime;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.ll_collect_money)
    LinearLayout mLlCollectMoney;
    @Bind(R.id.tv_collect_money)
    TextView mTvCollectMoney;
    @Bind(R.id.ll_addorder)
    LinearLayout mLlRootView;
    @Bind(R.id.tv_paytype_detail)
    TextView mTvPaytypeDetail;
    @Bind(R.id.tv_paytype)
    TextView mTvPaytype;
    @Bind(R.id.ll_addorder_delivery)
    LinearLayout mLlAddorderDelivery;
    @Bind(R.id.ll_paytype)
    LinearLayout mLlPaytype;
    @Bind(R.id.tv_goods_weight)
    TextView mTvGoodsWeight;
    @Bind(R.id.ll_goods_weight)
    LinearLayout mLlGoodsWeight;
    @Bind(R.id.ll_remark)
    LinearLayout mLlRemark;
    @Bind(R.id.addressview)
    AddressView mAddressview;
    @Bind(R.id.tv_addorder_discount)
    TextView mTvAddorderDiscount;
    @Bind(R.id.tv_privilege)
    TextView mTvPrivilege;
    @Bind(R.id.tv_delivery_price)
    TextView mTvDeliveryPrice;
    @Bind(R.id.iv_addorder_time)
    ImageView mIvAddorderTime;

    @Bind(R.id.tv_addorder_introduce)
    TextView mTvAddorderIntroduce;
    @Bind(R.id.ll_pricelist_container)
    LinearLayout mLlPricelistContainer;
    @Bind(R.id.ll_addorder_content)
    LinearLayout mLlAddorderContent;
    /**
     * Pickup times in epoch seconds. They are multiplied by 1000 wherever they are formatted.
     * Index 0 is always shown as immediate pickup. `buildTimeItems` replaces the list only when it
     * receives a non-empty list.
     */
    List<Long> pickupTimes;
    private ShopListInMapModel senderShop;
    private ShopListInMapModel receiverShop;
    DeliverRegionModel deliverRegion;
    /**
     * Replaced with a new PriceListAdapter on every successful `onDeliverRegionLoaded`.
     * `updateDeliveryUi` calls `setData` on it, so it must be set by then.
     */
    InflatingAdapter<NameValue> priceListAdapter;

    /**
     * Holds the handle's left and top as of the last layout pass.
     */
    private Point dragPoint = new Point();
    /**
     * Null until `buildTimeItems` receives a non-empty time list. While it is null, `selectTime`
     * fetches the list instead of opening the dialog.
     */
    List<DialogItemModel> timeItems;

    private Scroller scroller;
    /**
     * Labels for the category column of `showCategoryDialog`. The entry at `selectedIndex` is the
     * one shown as selected.
     */
    List<String> categories;

    boolean dataLoaded;
    OrderListener listener;
    AddOrderModel addOrderModel;
    BaseActivity activity;
    /**
     * Footer height in pixels, set by `show`. `getDragHeight` adds the handle height to it to find
     * the lowest allowed top for a dragged child.
     */
    int offset = 0;

    /**
     * The order being composed. `reset` and `showWithPickupTime` replace it. `confirmOrder` keeps
     * it, so pickup time, weight and remark survive a confirm.
     */
    SendOrderModel sendOrder = new SendOrderModel();
    Context context;

    private String timeText = "";

    /**
     * Each constructor stores the context before calling `init`, because `init` reads it.
     */
    public AddOrderView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AddOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public AddOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The inflated layout is attached to this view before ButterKnife binds the fields. The
     * callback assigned here replaces the one from the field initializer below. That initializer
     * runs before the constructor body, while `activity` is still null.
     */
    private void init() {
        activity = (BaseActivity) context;
        deliverCallback = new DeliverRegionCallback(this, activity);
        View view = View.inflate(context, R.layout.view_addorder, this);
        ButterKnife.bind(view);
        scroller = new Scroller(context, new DecelerateInterpolator(2.0f));
        // Sensitivity 1.0 keeps the platform touch slop. DragCallback supplies the capture rules,
        // the clamping and the release thresholds.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /**
     * Drag rules for children of this layout. The vertical position is clamped between a collapsed
     * top and a bottom limit. On release, the child snaps to one of those two ends depending on
     * which side of a middle threshold it is on.
     */
    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View view, int i) {
            // The scroll view is never captured, so drags that start on it stay with its own
            // scrolling. Any other child may be dragged.
            if (view == mScrollview) {
                Log.w("viewdrag", "mScrollview");
                return false;
            }
            // The resource name is looked up only for the log line.
            String viewId = getResources().getResourceEntryName(view.getId());
            Log.w("viewdrag", viewId);
            return true;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {

            if (getPaddingTop() + getCollapsedOffset() > top) {
                top = getPaddingTop() + getCollapsedOffset();
            } else if (getHeight() - getDragHeight() < top) {
                top = getHeight() - getDragHeight();
            }
            return top;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return child == mViewDrag ? getMeasuredHeight() - child.getMeasuredHeight() :
                    super.getViewVerticalDragRange(child);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            switch (state) {
                // SETTLING begins once a release starts an animation. If the handle is already
                // below the threshold of paddingTop + 100dp, the order is confirmed without
                // waiting for the animation to finish.
                case ViewDragHelper.STATE_SETTLING:
                    if (mViewDrag.getY() > getPaddingTop() + getCollapsedOffset() + getExpandedOffset()) {
                        confirmOrder();
                    }
                    break;
            }
            super.onViewDragStateChanged(state);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            // The threshold is paddingTop + 50dp + 50dp. At density 3 with padding 0 it is 300 px.
            // A release at Y 250 settles up to 150, a release at 400 settles to height −
            // dragHeight, and a release at exactly 300 starts no settle.
            if (releasedChild.getY() < getPaddingTop() + getCollapsedOffset() + getExpandedOffset()) {
                dragHelper.settleCapturedViewAt(0, getPaddingTop() + getCollapsedOffset());

            } else if (releasedChild.getY() > getPaddingTop() + getCollapsedOffset() + getExpandedOffset()) {
                dragHelper.settleCapturedViewAt(0, getHeight() - getDragHeight());
            }

            // Requests a redraw so that `computeScroll` starts stepping the settle animation.
            invalidate();

        }
    }

    /**
     * Receives the panel's outcome. `onConfirm` gets the two shops with the names and phones
     * copied from the address view. `onDismiss` is called by `dismiss`.
     */
    public interface OrderListener {
        void onConfirm(ShopListInMapModel sendModel, ShopListInMapModel receiveModel);

        void onCancel();

        void onDismiss();
    }

    /**
     * Requires `senderShop` and `receiverShop` to be set by `show`/`showWithPickupTime`. It nulls
     * both, so `show` must run again before the next confirm or `pushOrder`.
     */
    public final void confirmOrder() {
        ViewUtils.hideKeyboard(activity);
        String name = mAddressview.getSendName();
        String phone = mAddressview.getSendPhone();
        String receiverName = mAddressview.getReceiveName();
        String receiverPhone = mAddressview.getReceivePhone();
        senderShop.setName(name);
        senderShop.setPhone(phone);
        receiverShop.setName(receiverName);
        receiverShop.setPhone(receiverPhone);
        // The listener is called before the references are cleared. Clearing the fields afterwards
        // does not change the objects already passed to it.
        if (listener != null) {
            listener.onConfirm(senderShop, receiverShop);
        }
        deliverRegion = null;
        senderShop = null;
        receiverShop = null;
        setVisibility(INVISIBLE);
        mLlBaidu.setHighlighted(false);
        mLlZhongbao.setHighlighted(false);

    }

    /**
     * Notifies the listener first, then `reset` clears the panel state.
     */
    public final void dismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
        reset();
    }

    /**
     * Like the clearing in `confirmOrder`, but it also discards the composed order and the
     * category selection. Cached pickup times and time items are kept.
     */
    public final void reset() {
        selectedIndex = 0;
        sendOrder = new SendOrderModel();
        deliverRegion = null;
        senderShop = null;
        receiverShop = null;
        setVisibility(INVISIBLE);
        mLlBaidu.setHighlighted(false);
        mLlZhongbao.setHighlighted(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dragPoint.x = mViewDrag.getLeft();
        dragPoint.y = mViewDrag.getTop();
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate();
        } else {
            // panel was dragged down far enough: close it
            if (mLlRootView.getY() > getPaddingTop() + AppUtils.dpToPx(50)) {
                confirmOrder();
            }
        }
    }

    /**
     * The offset is already in pixels here and is added to the handle height. Example: 120 + 60 =
     * 180. If the handle is not bound yet, `offset` is converted from dp instead.
     */
    protected final int getDragHeight() {
        return mViewDrag != null ? (offset + mViewDrag.getHeight()) : AppUtils.dpToPx(offset);
    }

    /**
     * Added to the collapsed offset to form the release threshold of paddingTop + 100dp.
     */
    protected static int getExpandedOffset() {
        return AppUtils.dpToPx(50);
    }

    /**
     * Minimum distance of a dragged child's top below the top padding. It is also the first half
     * of the release threshold.
     */
    protected static int getCollapsedOffset() {
        return AppUtils.dpToPx(50);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        final boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("AddOrderView", "onTouchEvent");
        // a touch above the panel closes it
        if (event.getY() < AppUtils.getTopMargin()) {
            if (isShown()) {
                confirmOrder();
            }
        } else {
            dragHelper.processTouchEvent(event);
        }
        return true;
    }

    /**
     * If either shop or the listener is null, or `footHeight` is 0 or less, it only shows a toast
     * and leaves the state unchanged. The shops are stored before `loadPickupTimes`, because
     * choosing a pickup time leads to `refreshPrice`, which needs both shops.
     */
    public final void show(ShopListInMapModel sendModel, ShopListInMapModel receiveModel, int footHeight, OrderListener orderListener) {

        if (sendModel == null || receiveModel == null || footHeight <= 0 || orderListener == null) {
            AppUtils.showToast("数据不全!");
        } else {
            dataLoaded = true;
            senderShop = sendModel;
            receiverShop = receiveModel;

            loadPickupTimes();
            listener = orderListener;
            offset = footHeight;
            mAddressview.bindData(sendModel, receiveModel);
        }
    }

    /**
     * Starts a fresh order that carries the given order ids, quick-send flag and remark source. An
     * empty `pickup_time` falls back to fetching the time list. Otherwise prices are re-quoted at
     * once for the given time.
     */
    public final void showWithPickupTime(ShopListInMapModel sendModel, ShopListInMapModel receiveModel, int footHeight, OrderListener orderListener, String out_order_id, String order_id, String quick_send, String remark_source_name, String pickup_time) {

        if (sendModel == null || receiveModel == null || footHeight <= 0 || orderListener == null) {
            AppUtils.showToast("数据不全!");
        } else {
            dataLoaded = true;
            senderShop = sendModel;
            receiverShop = receiveModel;
            sendOrder = new SendOrderModel();
            sendOrder.pickup_time = pickup_time;
            sendOrder.setOriginal_index(order_id);
            sendOrder.setRemark_source_name(remark_source_name);
            sendOrder.setQuick_send(quick_send);
            sendOrder.setOut_order_id(out_order_id);


            if (TextUtils.isEmpty(pickup_time)) {
                loadPickupTimes();
            } else {

                // `refreshPrice` reads the shops stored just above and `sendOrder.pickup_time`, so
                // it must run after both are set.
                refreshPrice();
                mTvTimeStatus.setText("预约取货");
                // `pickup_time` is in epoch seconds, so it is multiplied by 1000 for millisecond
                // formatting.
                long time = NumberUtils.toInt(pickup_time);
                String now_date = AppUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
                String another_date = AppUtils.formatDate(time * 1000, "yyyy-MM-dd");
                // The day is compared by formatted date text. A pickup on the same day shows only
                // hour and minute; any other day adds month and day.
                if (now_date.equals(another_date)) {
                    setTimeLabel("约" + AppUtils.formatDate(time * 1000, "HH:mm取货"));
                } else {
                    setTimeLabel("约" + AppUtils.formatDate(time * 1000, "MM月dd日 HH:mm取货"));
                }
            }
            listener = orderListener;
            offset = footHeight;

            mAddressview.bindData(sendModel, receiveModel);

        }

    }


    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();

    }

    /**
     * Results go to PickTimeCallback, which is bound to this view.
     */
    final void loadPickupTimes() {
        activity.getBusinessManager().getPickTimeList(new PickTimeCallback(this, activity));

    }

    /**
     * `index` must be a valid position in `times`. Index 0 sets the status label that `pushOrder`
     * later reads as immediate pickup; any other index sets the scheduled label. `buildTimeItems`
     * returns today's date and, for a non-empty list, makes `pickupTimes` the same list as
     * `times`.
     */
    protected final void selectPickupTime(List<Long> times, int index) {

        String date = buildTimeItems(times, index);


        sendOrder.pickup_time = String.valueOf(times.get(index));
        if (index == 0) {
            mTvTimeStatus.setText("立即取货");
        } else {
            mTvTimeStatus.setText("预约取货");
        }
        String today = AppUtils.formatDate(times.get(index) * 1000, "yyyy-MM-dd");
        if (pickupTimes != null && pickupTimes.size() >= 0) {
            if (date.equals(today)) {
                setTimeLabel("约" + AppUtils.formatDate(pickupTimes.get(index) * 1000, "HH:mm取货"));
            } else {
                setTimeLabel("约" + AppUtils.formatDate(pickupTimes.get(index) * 1000, "MM月dd日 HH:mm取货"));
            }
            // The quotes depend on the pickup time, so prices are refetched after each time
            // change.
            refreshPrice();
        } else {
            AppUtils.showToast("服务配送时间下发错误");
        }

    }


    /**
     * Builds one dialog item per time, keyed by its index. Entry 0 is always the immediate-pickup
     * label. Example list [now, today 15:30, a later day 09:00]: the items are the immediate
     * label, "15:30", and "MM月dd日 09:00". A null or empty list changes nothing, but today's date
     * string is still returned.
     */
    final String buildTimeItems(List<Long> times, int selectedIndex) {
        String today = AppUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        if (times != null && times.size() > 0) {
            pickupTimes = times;
            timeItems = new ArrayList<DialogItemModel>();
            for (int i = 0; i < times.size(); i++) {
                DialogItemModel model;
                if (i == 0) {
                    model = new DialogItemModel(String.valueOf(i), "立即取货", selectedIndex == i);
                } else {
                    String another_date = AppUtils.formatDate(times.get(i) * 1000, "yyyy-MM-dd");
                    if (today.equals(another_date)) {
                        model = new DialogItemModel(String.valueOf(i), AppUtils.formatDate(times.get(i) * 1000, "HH:mm"), selectedIndex == i);
                    } else {
                        model = new DialogItemModel(String.valueOf(i), AppUtils.formatDate(times.get(i) * 1000, "MM月dd日 HH:mm"), selectedIndex == i);
                    }
                }
                timeItems.add(model);

            }
        }
        return today;
    }

    /**
     * An index of −1 matches no item, so the list is built with nothing selected.
     */
    static String buildUnselectedTimeItems(AddOrderView view, List<Long> times) {
        return view.buildTimeItems(times, -1);
    }

    /**
     * Stores and displays the same text, so `timeText` always matches the label.
     */
    private void setTimeLabel(String text) {
        timeText = text;
        mTvAddorderTime.setText(timeText);

    }

    @OnClick(R.id.ll_zhongbao)
    void selectZhongbao(DeliveryView view) {
        if (!view.isHighlighted() && view.isEnabled()) {
            view.setHighlighted(true);
            setDeliveryText(view.getPrice(), view.getExtra(), view.getFullPrice(), view.getDistance());
            sendOrder.deliverModel = deliverRegion.getService_list().get(0);
            // The other row is cleared before `updateDeliveryPrices`. That method checks this row
            // first and fills the UI only for whichever row is highlighted.
            mLlBaidu.setHighlighted(false);

            if (sendOrder.deliverModel.isOnlinePayUseable()) {
                // The price is in cents and divided by 100. Example: a balance of 5.00 with a
                // price of 800 cents (8.00) selects third-party payment. A balance of 10.00 keeps
                // balance payment.
                if (AppUtils.parseMoney(deliverRegion.getAccount_amount()) < ((double) AppUtils.parseMoney(sendOrder.deliverModel.getFinal_price_cent()) / 100)) {
                    setPayType(true);
                } else {
                    setPayType(false);
                }
            } else {
                setPayType(false);
            }


            updateDeliveryPrices(deliverRegion.getService_list().get(0), deliverRegion.getService_list().get(1));

            // Only the item labels matter here. `setWeight` receives one item directly, so the
            // selection index passed to `buildWeightItems` has no effect.
            List<DialogItemModel> weightItems = buildWeightItems(sendOrder.deliverModel.getWeight_range(), 0);
            // Weight items start at 1 kg, so stored grams map to index grams / 1000 - 1, kept
            // inside the list. For example, 2000 g selects index 1. The current weight is applied
            // again so its label and surcharge follow this service's weight rule.
            setWeight(null, weightItems.get(Math.max(0, Math.min(weightItems.size() - 1, sendOrder.getWeigh_g() / 1000 - 1))));


        } else if (!view.isEnabled()) {
            AppUtils.showToast("该服务暂不可用");
        }
    }

    @OnClick(R.id.ll_baidu)
    void selectBaidu(DeliveryView view) {
        if (!view.isHighlighted() && view.isEnabled()) {
            view.setHighlighted(true);
            setDeliveryText(view.getPrice(), view.getExtra(), view.getFullPrice(), view.getDistance());
            sendOrder.deliverModel = deliverRegion.getService_list().get(1);
            mLlZhongbao.setHighlighted(false);
            if (sendOrder.deliverModel.isOnlinePayUseable()) {
                if (AppUtils.parseMoney(deliverRegion.getAccount_amount()) < AppUtils.parseMoney(sendOrder.deliverModel.getFinal_price_yuan())) {
                    setPayType(true);
                } else {
                    setPayType(false);
                }
            } else {
                setPayType(false);
            }
            updateDeliveryPrices(deliverRegion.getService_list().get(0), deliverRegion.getService_list().get(1));
            List<DialogItemModel> weightItems = buildWeightItems(sendOrder.deliverModel.getWeight_range(), 0);
            setWeight(null, weightItems.get(Math.max(0, Math.min(weightItems.size() - 1, sendOrder.getWeigh_g() / 1000 - 1))));

        } else if (!view.isEnabled()) {
            AppUtils.showToast("该服务暂不可用");
        }
    }

    /**
     * The parameter names do not match the callers, which pass (price, extra, fullPrice,
     * distance). The text is "first(second) third fourth", or "first third fourth" when the second
     * argument is empty. Example: ("8", "10", "3km", "30min") gives "8(10) 3km 30min".
     */
    private void setDeliveryText(String finalPrice, String orignalPrice, String distance, String duration) {
        String original = "";
        if (!TextUtils.isEmpty(orignalPrice)) {
            original = String.format("%s(%s)", finalPrice, orignalPrice);
            original = original + " " + distance + " " + duration;
        } else {
            original = String.format("%s", finalPrice);
            original = original + " " + distance + " " + duration;
        }


        mTvDeliveryPrice.setText(original);
    }

    /**
     * The flag stored here decides which payment channel value and callback `pushOrder` uses. The
     * balance detail is shown only when region data is present.
     */
    final void setPayType(boolean isOnline) {

        sendOrder.setPayOnline(isOnline);
        if (isOnline) {
            mTvPaytype.setText("第三方支付");
            mTvPaytypeDetail.setText("微信/支付宝等");
        } else {
            mTvPaytype.setText("余额支付");
            if (deliverRegion != null) {
                mTvPaytypeDetail.setText("￥" + deliverRegion.getAccount_amount() + "可用");
            }

        }
    }

    /**
     * A toast appears only when a shop is missing. A missing pickup time, or a receiver latitude
     * or longitude of 0 or less, skips the request silently. A sender with a shop id is quoted by
     * that id; otherwise it is quoted by coordinates. The weight is sent in grams.
     */
    final void refreshPrice() {


        if (receiverShop != null && senderShop != null) {
            if (!TextUtils.isEmpty(sendOrder.pickup_time) && receiverShop.getLatDouble() > 0 && receiverShop.getLngDouble() > 0) {
                if (!TextUtils.isEmpty(senderShop.getWl_shop_id())) {
                    activity.getBusinessManagerCompat().getShopDeliveryService(senderShop.getWl_shop_id(), "" + receiverShop.getShop_latitude(), "" + receiverShop.getShop_longitude(), sendOrder.pickup_time, sendOrder.getWeigh_g() + "", deliverCallback);
                } else {
                    activity.getBusinessManagerCompat().getDeliveryService(senderShop.getShop_latitude(), senderShop.getShop_longitude(), receiverShop.getShop_latitude(), receiverShop.getShop_longitude(), sendOrder.pickup_time, sendOrder.getWeigh_g() + "", deliverCallback);
                }

            }
        } else {
            AppUtils.showToast("刷新配送服务失败");
        }
    }

    /**
     * Makes one item per whole kilogram from 1 kg up to `max_g`/1000. The first argument is the
     * gram string and the second is the label. An out-of-range `selectedIndex` is clamped to the
     * last item. Example: with max 5000, index 9 becomes 4, so the 5 kg item is selected. Index −1
     * selects nothing.
     */
    private List<DialogItemModel> buildWeightItems(DeliverRegionModel.WeighRule weighRule, int selectedIndex) {
        int init_g = NumberUtils.toInt(weighRule.getInit_g());
        int base_g = NumberUtils.toInt(weighRule.getBase_g());
        int max_g = NumberUtils.toInt(weighRule.getMax_g());
        int centPrice = NumberUtils.toInt(weighRule.getCent_per_unit());
        List<DialogItemModel> items = new ArrayList<DialogItemModel>();
        if ((selectedIndex + 1) * 1000 > max_g) {
            selectedIndex = (int) (max_g / 1000) - 1;
        }
        for (int i = 1; i <= max_g / 1000; i++) {
            String value = "" + i * 1000;
            int g = i * 1000;
            int init_g_temp = NumberUtils.toInt(weighRule.getInit_g());
            int base_g_temp = NumberUtils.toInt(weighRule.getBase_g());
            int max_g_temp = NumberUtils.toInt(weighRule.getMax_g());
            int centPrice_temp = NumberUtils.toInt(weighRule.getCent_per_unit());
            String key = g / 1000 + "kg ";
            // Weights up to the free allowance get the no-surcharge label. Shared text with
            // `setWeight`, which strips it back out.
            if (g <= init_g_temp) {
                key += noSurchargeText;
            } else if (g <= max_g_temp) {
                // Ceiling division: each started unit of `base_g` above `init_g` costs
                // `centPrice`. Example with init 3000, base 1000 and 200 cents per unit: 5000 g
                // gives (2000 + 999)/1000 = 2 units, so 400 cents is formatted as 4 yuan.
                int cent = (g - init_g_temp + base_g_temp - 1) / base_g_temp * centPrice_temp;
                if (cent != 0) {
                    key += "加收￥" + NumberUtils.formatDecimal((double) cent / 100);
                }
            }
            items.add(new DialogItemModel(value, key, i == selectedIndex + 1));
        }
        return items;

    }

    /**
     * Refreshes the price UI only for the highlighted service. With neither row highlighted, or
     * either model null, nothing changes.
     */
    private void updateDeliveryPrices(DeliverRegionModel.DeliverModel zhongbao, DeliverRegionModel.DeliverModel baidu) {

        if (zhongbao != null && baidu != null) {
            if (mLlZhongbao.isHighlighted()) {
                updateDeliveryUi(zhongbao);
            } else if (mLlBaidu.isHighlighted()) {
                updateDeliveryUi(baidu);
            }
        }
    }

    /**
     * A missing discount hides the privilege line, and a missing reduction shows a default text.
     * An empty final price clears the button and hides the total. Otherwise the button shows the
     * price in enlarged HTML, and the per-item list is fed to `priceListAdapter`.
     */
    private void updateDeliveryUi(DeliverRegionModel.DeliverModel model) {
        if (TextUtils.isEmpty(model.getDiscount_info())) {
            mTvPrivilege.setVisibility(View.GONE);
        } else {
            mTvPrivilege.setText(model.getDiscount_info());
            mTvPrivilege.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(model.getReduction_info())) {
            mTvAddorderDiscount.setText("暂无优惠");
        } else {
            mTvAddorderDiscount.setText(model.getReduction_info());
        }

        if (TextUtils.isEmpty(model.getFinal_price_yuan())) {
            mBtAddorderSubmit.setText("");
            mTvAddorderPricelistSum.setText("");
            mTvAddorderPricelistSum.setVisibility(View.GONE);
        } else {
            mBtAddorderSubmit.setText(Html.fromHtml("还需付￥<big><big>" + model.getFinal_price_yuan() + "</big></big>"));
            mTvAddorderPricelistSum.setVisibility(View.VISIBLE);
            mTvAddorderPricelistSum.setText(String.format("总计￥%s", model.getFinal_price_yuan()));
            priceListAdapter.setData(model.getFinal_price_list());
        }
    }

    @OnClick({R.id.tv_addorder_time, R.id.iv_addorder_time})
    protected void selectTime() {
        ViewUtils.hideKeyboard(activity);
        StatService.onEvent(activity, "newOrder.chooseTime.filler", "eventLabel", 1);
        if (timeItems == null) {
            activity.getBusinessManagerCompat().getPickTimeList(new PickTimeDialogCallback(this, activity));
        } else {
            Dialogs.showTimeChoiceDialog(activity, timeItems, new AddOrderItemClickListener(this));
        }

    }

    /**
     * Needs a chosen delivery model and region data. The dialog starts on the current payment
     * choice and is told whether online payment is allowed.
     */
    protected final void showPayChooser() {
        Dialogs.showOptionDialog(activity, sendOrder.isPayOnline(), sendOrder.deliverModel.isOnlinePayUseable(), "￥" + deliverRegion.getAccount_amount() + "可用", new PayTypeListener(this));
    }

    @OnClick(R.id.ll_remark)
    protected void toRemark() {
        boolean pay_at_the_time = (deliverRegion != null && deliverRegion.isTake_and_pay()) ? true : false;
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra("content", sendOrder.remark);
        intent.putExtra("remarkSourceName", sendOrder.getRemark_source_name());
        intent.putExtra("order_id", sendOrder.getOriginal_index());
        activity.startActivityForResult(intent, 1008);
    }

    /**
     * The collect-money row is shown only when region data exists and reports take-and-pay.
     */
    static void updateCollectMoneyVisibility(AddOrderView view) {
        if (view.deliverRegion == null || !view.deliverRegion.isTake_and_pay()) {
            view.mLlCollectMoney.setVisibility(View.GONE);
        } else {
            view.mLlCollectMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always returns false after clearing the loaded flag.
     */
    static boolean clearDataLoaded(AddOrderView view) {
        view.dataLoaded = false;
        return false;
    }

    /**
     * Stores the remark pieces in `sendOrder` and shows "source id/remark", leaving out empty
     * pieces. Example: ("A", "12", "fragile") shows "A 12/fragile"; an empty order id shows
     * "A/fragile"; an empty remark shows "A 12".
     */
    public final void setRemark(String sourceName, String order_id, String remark) {
        String textOrderId = !AppUtils.isEmptyText(order_id) ? sourceName + " " + order_id : sourceName;
        String remarkText = !AppUtils.isEmptyText(remark) ? textOrderId + "/" + remark : textOrderId;
        sendOrder.remark = remark;
        sendOrder.setOriginal_index(order_id);
        sendOrder.setRemark_source_name(sourceName);
        mTvRemark.setText(remarkText);
    }

    /**
     * Same text format as `setRemark`, but read from `model` and only displayed. Nothing is
     * stored.
     */
    static void showRemark(AddOrderView view, SendOrderModel model) {
        String textOrderId = model.getRemark_source_name();
        if (!AppUtils.isEmptyText(model.getOriginal_index())) {
            textOrderId = textOrderId + " " + model.getOriginal_index();
        }
        String remarkText = !AppUtils.isEmptyText(model.remark) ? textOrderId + "/" + model.remark : textOrderId;
        view.mTvRemark.setText(remarkText);
    }

    /**
     * Index of the chosen category. `reset` sets it back to 0, and it must be below
     * `categories.size()` when `showCategoryDialog` runs.
     */
    int selectedIndex = 0;

    /**
     * Needs `sendOrder.deliverModel` to be set. The weight selection comes from stored grams: 3000
     * g selects index 2, and anything under 1000 g gives −1, so no weight is selected. The dialog
     * opens only when both the categories and the weight items are non-empty.
     */
    final void showCategoryDialog() {
        List<DialogItemModel> categoryItems = null;
        if (categories != null && !categories.isEmpty()) {
            categoryItems = new ArrayList<DialogItemModel>();
            for (int i = 0; i < categories.size(); i++) {
                categoryItems.add(new DialogItemModel(String.valueOf(i), categories.get(i), false));
            }
            categoryItems.get(selectedIndex).setSelected(true);
        }
        List<DialogItemModel> weightItems = buildWeightItems(sendOrder.deliverModel.getWeight_range(), sendOrder.getWeigh_g() / 1000 - 1);
        if (weightItems.size() > 0 && categoryItems != null && categoryItems.size() > 0) {
            Dialogs.showDoubleChoiceDialog(activity, categoryItems, weightItems, new DialogSelectListener(this));
        }

    }

    private String noSurchargeText = "不加价";

    /**
     * `getKey()` holds the gram count and `getValue()` the label. The no-surcharge text is
     * dropped, and any surcharge part is wrapped in a red font tag. Example: "5kg 加收￥4" becomes
     * "5kg <font color=#ff2d4b>加收￥4</font>" after the category and a slash.
     */
    protected final void setWeight(DialogItemModel category, DialogItemModel item) {
        String surcharge = item.getValue();

        String weightText = item.getKey();
        final String sep = "加收￥";
        surcharge = surcharge.replace(noSurchargeText, "");

        String[] args = surcharge.split(sep);
        surcharge = args[0];
        surcharge += args.length > 1 ? "<font color=#ff2d4b>" + sep + args[1] + "</font>" : "";
        //是否选中了品类
        if (category != null) {
            mTvGoodsWeight.setText(Html.fromHtml(category.getValue() + "/" + surcharge));
            sendOrder.setCategory_item(category.getValue());
        } else {
            // With no category passed, the previously stored category is shown again. This is the
            // case when a delivery service is re-selected.
            mTvGoodsWeight.setText(Html.fromHtml(sendOrder.getCategory_item() + "/" + surcharge));
        }
        sendOrder.setWeigh_g(NumberUtils.toInt(weightText));
    }


    @OnClick(R.id.tv_addorder_introduce)
    void toIntroduce() {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("title", "服务介绍");
        activity.getBusinessManager();
        String url = ApiClient.getBaseUrl() + "/open/h5/citypricelist";

        intent.putExtra("url", url);
        intent.putExtra("city_id", UserInfoStore.getInstance().getCityId());
        intent.putExtra("right_title", UserInfoStore.getInstance().getCityName());
        activity.startActivity(intent);
    }

    @OnClick(R.id.ll_collect_money)
    public void collectMoney() {
        Dialogs.showNumberInputDialog(activity, sendOrder.product_price,"",new PriceChangeListener(this));
    }

    @OnClick(R.id.bt_addorder_submit)
    public void pushOrder() {
        sendOrder.wl_shop_id = senderShop.getWl_shop_id();
        sendOrder.shop_deliver_region_id = sendOrder.deliverModel != null ? sendOrder.deliverModel.getShop_deliver_region_id() : null;
        //为空则需要检查地址信息
        if (TextUtils.isEmpty(sendOrder.wl_shop_id)) {
            String name = mAddressview.getSendName();
            String phone = mAddressview.getSendPhone();
            if (TextUtils.isEmpty(name)) {
                AppUtils.showToast("请填写发货人姓名");
                return;
            } else if (TextUtils.isEmpty(phone)) {
                AppUtils.showToast("请填写发货人联系方式");
                return;
            }
            senderShop.setName(name);
            senderShop.setPhone(phone);

        }

        String receiverName = mAddressview.getReceiveName();
        String receiverPhone = mAddressview.getReceivePhone();

        if (TextUtils.isEmpty(receiverName)) {
            AppUtils.showToast("请填写收货人姓名");
            return;
        } else if (TextUtils.isEmpty(receiverPhone)) {
            AppUtils.showToast("请填写收货人联系方式");
            return;
        }
        receiverShop.setName(receiverName);
        receiverShop.setPhone(receiverPhone);

        if (sendOrder.deliverModel == null) {
            AppUtils.showToast("未选择配送服务");
            return;
        } else if (TextUtils.isEmpty(sendOrder.deliverModel.getShop_deliver_region_id())) {
            AppUtils.showToast("配送服务id为空");
            return;
        } else if (sendOrder.deliverModel.getFinal_price_list() == null || sendOrder.deliverModel.getFinal_price_list().size() == 0) {
            AppUtils.showToast("价格列表为空");
            return;
        } else if (sendOrder.pickup_time == null) {
            AppUtils.showToast("无取货时间");
            return;
        } else {
            // Price, delivery party and the JSON form of the price list are copied from the chosen
            // service only after every check has passed.
            sendOrder.account_freight_cent = sendOrder.deliverModel.getFinal_price_cent();
            sendOrder.delivery_party = sendOrder.deliverModel.getDelivery_party();
            sendOrder.final_price_list = new Gson().toJson(sendOrder.deliverModel.getFinal_price_list());
        }

        // The immediate flag is "1" only when the status label is the one `selectPickupTime` sets
        // for index 0.
        String immedIate = "立即取货".equals(mTvTimeStatus.getText().toString().trim()) ? "1" : "0";
        // Online payment passes "2" and OrderCreateCallback. Balance payment passes "1" and
        // SubmitOrderCallback. The other arguments are the same in both calls.
        if (sendOrder.isPayOnline()) {

            activity.getBusinessManagerCompat().createOrder(receiverShop.getAddress(), receiverShop.getDetail_address(), receiverShop.getShop_longitude() + "", receiverShop.getShop_latitude() + "", receiverShop.getName(), sendOrder.product_price,
                    sendOrder.remark, sendOrder.getOriginal_index(), sendOrder.getRemark_source_name(), sendOrder.pickup_time + "", sendOrder.wl_shop_id, sendOrder.shop_deliver_region_id, receiverShop.getPhone(), sendOrder.account_freight_cent + "", sendOrder.delivery_party, immedIate, "2", sendOrder.getWeigh_g() + "",
                    senderShop.getName(), senderShop.getPhone(), senderShop.getShop_latitude(), senderShop.getShop_longitude(), senderShop.getAddress(), senderShop.getDetail_address(), senderShop.getCity_id(), sendOrder.getCategory_item(), sendOrder.getOut_order_id(),
                    sendOrder.getOriginal_index(), sendOrder.getQuick_send(), sendOrder.getRemark_source_name(), new OrderCreateCallback(this, activity));
        } else {
            activity.getBusinessManagerCompat().createOrder(receiverShop.getAddress(), receiverShop.getDetail_address(), receiverShop.getShop_longitude() + "", receiverShop.getShop_latitude(), receiverShop.getName(), sendOrder.product_price,
                    sendOrder.remark, sendOrder.getOriginal_index(), sendOrder.getRemark_source_name(), sendOrder.pickup_time + "", sendOrder.wl_shop_id, sendOrder.shop_deliver_region_id, receiverShop.getPhone(), sendOrder.account_freight_cent + "", sendOrder.delivery_party, immedIate, "1", sendOrder.getWeigh_g() + "",
                    senderShop.getName(), senderShop.getPhone(), senderShop.getShop_latitude(), senderShop.getShop_longitude(), senderShop.getAddress(), senderShop.getDetail_address(), senderShop.getCity_id(), sendOrder.getCategory_item(), sendOrder.getOut_order_id(),
                    sendOrder.getOriginal_index(), sendOrder.getQuick_send(), sendOrder.getRemark_source_name(), new SubmitOrderCallback(this, activity));
        }

    }


    /**
     * Sender fields are overwritten only when the sender has no shop id. Receiver address, name
     * and phone are always replaced. The address view is then re-bound to show both.
     */
    public final void updateReceiver(String wl_shop_id, String senderAddress, String senderName, String senderPhone, String createPlace, String receiverAddress, String receiverName, String receiverPhone) {
        if (TextUtils.isEmpty(senderShop.getWl_shop_id())) {
            senderShop.setWl_shop_id(wl_shop_id);
            senderShop.setDetail_address(senderAddress);
            senderShop.setName(senderName);
            senderShop.setPhone(senderPhone);
            senderShop.setCreate_place(createPlace);
        }
        receiverShop.setDetail_address(receiverAddress);
        receiverShop.setName(receiverName);
        receiverShop.setPhone(receiverPhone);
        mAddressview.bindData(senderShop, receiverShop);
    }

    /**
     * Accepted only with at least two services and a non-empty distance; otherwise the total is
     * hidden and the choice cleared. The rows are filled from services 0 and 1, a new price
     * adapter is attached, and one usable service is selected.
     */
    static void onDeliverRegionLoaded(AddOrderView view, DeliverRegionModel model) {
        if (model.getService_list() != null && model.getService_list().size() >= 2
                && !TextUtils.isEmpty(model.getDelivery_distance_meter())) {
            view.sendOrder.deliverModel = null;
            view.priceListAdapter = new PriceListAdapter(view.context);
            view.mLvAddorderPricelist.setAdapter(view.priceListAdapter);
            DeliverRegionModel.DeliverModel zhongbao = model.getService_list().get(0);
            view.mLlZhongbao.setServiceInfo(zhongbao.getUi_name(), zhongbao.getNo_discount_price_yuan(), zhongbao.getDelivery_time_cost(),
                    zhongbao.isUseable(), zhongbao.getUnavailable_reason(), zhongbao.getPremium_info(),
                    model.getDelivery_distance_meter());
            DeliverRegionModel.DeliverModel baidu = model.getService_list().get(1);
            view.mLlBaidu.setServiceInfo(baidu.getUi_name(), baidu.getNo_discount_price_yuan(), baidu.getDelivery_time_cost(),
                    baidu.isUseable(), baidu.getUnavailable_reason(), baidu.getPremium_info(),
                    model.getDelivery_distance_meter());
            // prefer the recommended service, then any usable one
            boolean selected;
            // Selection order: the recommended service if it is usable and the other row is not
            // highlighted, then service 0, then service 1. Example: recommending service 1 while
            // row 0 is highlighted keeps row 0, because the second branch fails and the zhongbao
            // fallback passes.
            if (model.getCommend_delivery_party().equals(zhongbao.getDelivery_party()) && zhongbao.isUseable()
                    && !view.mLlBaidu.isHighlighted()) {
                view.sendOrder.deliverModel = zhongbao;
                view.selectZhongbao(view.mLlZhongbao);
                selected = true;
            } else if (model.getCommend_delivery_party().equals(baidu.getDelivery_party()) && baidu.isUseable()
                    && !view.mLlZhongbao.isHighlighted()) {
                view.sendOrder.deliverModel = baidu;
                view.selectBaidu(view.mLlBaidu);
                selected = true;
            } else {
                selected = false;
            }
            if (!selected && zhongbao.isUseable() && (!baidu.isUseable() || !view.mLlBaidu.isHighlighted())) {
                view.sendOrder.deliverModel = zhongbao;
                view.selectZhongbao(view.mLlZhongbao);
                selected = true;
            }
            if (baidu.isUseable() && !selected) {
                view.sendOrder.deliverModel = baidu;
                view.selectBaidu(view.mLlBaidu);
                selected = true;
            }
            // With no usable service, the rows and price details are cleared and the distance is
            // shown. The pay-type and weight rows get listeners that respond to the unavailable
            // state.
            if (!selected) {
                view.mTvDeliveryPrice.setText("");
                view.mLlBaidu.setHighlighted(false);
                view.mLlZhongbao.setHighlighted(false);
                view.mBtAddorderSubmit.setText("确认下单");
                view.mTvPrivilege.setVisibility(View.INVISIBLE);
                view.mTvAddorderDiscount.setVisibility(View.INVISIBLE);
                view.mLlPricelistContainer.setVisibility(View.GONE);
                view.mLlPaytype.setOnClickListener(new UnavailableClickListener(view));
                view.mLlGoodsWeight.setOnClickListener(new UnavailableTipListener(view));
                view.mTvDeliveryPrice.setText("全程" + view.mLlBaidu.getDistance());
            } else {
                view.mTvPrivilege.setVisibility(View.VISIBLE);
                view.mTvAddorderDiscount.setVisibility(View.VISIBLE);
                view.mLlPricelistContainer.setVisibility(View.VISIBLE);
                view.mLlPaytype.setOnClickListener(new ActionClickListener(view));
                view.mLlGoodsWeight.setOnClickListener(new RefreshClickListener(view));
            }
            // Submit is enabled only when a service was chosen. `updateDeliveryPrices` runs again
            // because `selectZhongbao`/`selectBaidu` do nothing when their row was already
            // highlighted.
            view.mBtAddorderSubmit.setEnabled(selected);
            view.updateDeliveryPrices(zhongbao, baidu);
        } else {
            view.mTvAddorderPricelistSum.setVisibility(View.GONE);
            view.sendOrder.deliverModel = null;
            AppUtils.showToast("获取配送服务异常");
        }
    }

    /**
     * 200045 offers an action button handled by RechargeDialogListener. 200106 shows a message
     * handled by DialogConfirmListener. Any other code shows the message only if it is non-empty.
     */
    static void handleOrderError(AddOrderView view, int errorCode, String message) {
        switch (errorCode) {
            case 200045:
                Dialogs.showActionDialog(view.activity, message, "去充值", new RechargeDialogListener(view));
                break;
            case 200106:
                Dialogs.showCancelableMessageDialog(view.activity, message, "我知道了", new DialogConfirmListener(view));
                break;
            default:
                if (!TextUtils.isEmpty(message)) {
                    Dialogs.showCancelableMessageDialog(view.activity, message, "我知道了", null);
                }
                break;
        }
    }

    /**
     * Replaced in `init` by an instance that holds the activity, because this initializer runs
     * while `activity` is still null.
     */
    private ApiCallback<DeliverRegionModel> deliverCallback = new DeliverRegionCallback(this, activity);

    /**
     * Payment-result listener built with this view during field initialization.
     */
    PayResultListener payCallback = new CashierResultCallback(this);
}
