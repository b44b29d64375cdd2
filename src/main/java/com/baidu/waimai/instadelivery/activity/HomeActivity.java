/*
 * Runs the home map screen, where a pickup (start) and a drop-off (end) point are chosen, nearby
 * shops appear as map pins, and a delivery quote is shown before the order form opens. The fields
 * startShop and endShop are the shared state. Location, map long-press, marker taps, event-bus
 * messages from the address search screens and AddOrderView callbacks all set them.
 * updateOrderButton then asks NearbyShopManager for a quote, which comes back through
 * onDeliveryInfo, onDeliveryError and onDeliveryComplete. onCreate must run first because it binds
 * views and creates the map, geocoder and district search that later callbacks use and that
 * onDestroy releases.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.map.NearbyShopManager;
import com.baidu.waimai.instadelivery.map.UriRouter;
import com.baidu.waimai.instadelivery.model.AddOrder.OneKeyModel;
import com.baidu.waimai.instadelivery.model.AddOrder.OnekeyOrderReceiveModel;
import com.baidu.waimai.instadelivery.model.DeliveryAddress;
import com.baidu.waimai.instadelivery.model.DeliveryInfoInMapModel;
import com.baidu.waimai.instadelivery.model.GeoModel;
import com.baidu.waimai.instadelivery.model.MapMarkModel;
import com.baidu.waimai.instadelivery.model.NearShopListModel;
import com.baidu.waimai.instadelivery.model.ReceiveAddress;
import com.baidu.waimai.instadelivery.model.ShopListInMapModel;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.instadelivery.model.polling.PollingModel;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.instadelivery.push.DuPushMsgClient;
import com.baidu.waimai.instadelivery.uihelper.MapViewHelper;
import com.baidu.waimai.instadelivery.widge.MapLoadingView;
import com.baidu.waimai.instadelivery.widge.addorder.AddOrderView;
import com.baidu.waimai.instadelivery.widge.addorder.PrimiumView;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.NumberUtils;
import com.baidu.waimai.rider.base.helper.LocationHelper;
import com.baidu.waimai.rider.base.helper.ToastHelper;
import com.youth.banner.Banner;

import java.util.Map;

/**
 * 功能：首页地图模式，下单界面
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapLongClickListener, BaiduMap.OnMarkerClickListener, OnGetDistricSearchResultListener, OnGetGeoCoderResultListener, NearbyShopManager.GeoCallback, NearbyShopManager.DeliveryInfoCallback, NearbyShopManager.NearShopCallback, AddOrderView.OrderListener {

    /**
     * These fields are filled by the generated HomeActivity$$ViewBinder during ButterKnife.bind in
     * onCreate and nulled by its unbind. They stay package-visible because the binder assigns them
     * directly, and every id here must also exist in activity_home.
     */
    @Bind(R.id.mapview)
    MapView mMapview;
    @Bind(R.id.img_person_center)
    ImageView mImgPersonCenter;
    @Bind(R.id.order_history)
    ImageView mImgOrderHistory;
    @Bind(R.id.tv_start_address)
    TextView mTvStartAddress;
    @Bind(R.id.position)
    ImageView mImgPosition;
    @Bind(R.id.end_address)
    TextView mTvEndAddress;
    @Bind(R.id.order_money)
    TextView mTvOrderMoney;
    @Bind(R.id.order_detail_info)
    TextView mTvOrderDetailInfo;
    @Bind(R.id.place_order)
    MapLoadingView mBtnPlaceOrder;
    @Bind(R.id.ll_start_card)
    LinearLayout mLlDeliverCard;
    @Bind(R.id.ll_end_card)
    LinearLayout mLlReceiverCard;
    @Bind(R.id.order_detail)
    LinearLayout mLlOrderDetail;
    @Bind(R.id.view_addorder)
    AddOrderView mViewAddorder;
    @Bind(R.id.card)
    LinearLayout mLlCard;
    @Bind(R.id.not_support_info)
    TextView mNotSupportInfo;
    @Bind(R.id.rl_start_address)
    RelativeLayout mRlStartPosition;
    @Bind(R.id.ll_start_detail_address)
    LinearLayout mRlStartDetailAddress;
    @Bind(R.id.tv_privilege)
    TextView mTvPrivilege;
    @Bind(R.id.tv_start_detail_name)
    TextView mTvStartDetailName;
    @Bind(R.id.tv_start_detail_phone)
    TextView mTvStartDetailPhone;
    @Bind(R.id.tv_end_detail_name)
    TextView mTvEndDetailName;
    @Bind(R.id.tv_end_detail_phone)
    TextView mTvEndDetailPhone;
    @Bind(R.id.home_banner)
    Banner mHomeBanner;
    @Bind(R.id.circle)
    View mCircle;
    @Bind(R.id.rl_start)
    RelativeLayout mRlStart;
    @Bind(R.id.iv_banner_close)
    ImageView mIvBannerClose;
    @Bind(R.id.activity_home)
    RelativeLayout mActivityHome;
    @Bind(R.id.fl_banner)
    FrameLayout mFlBanner;
    @Bind(R.id.iv_banner_notice)
    ImageView mIvBannerNotice;
    @Bind(R.id.rl_banner_layout)
    RelativeLayout mRlBannerLayout;
    @Bind(R.id.primiumview_tip)
    PrimiumView mPrimiumviewTip;
    @Bind(R.id.ll_price)
    LinearLayout mLlPrice;
    @Bind(R.id.tv_new_order)
    TextView mTvNewOrder;
    @Bind(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @Bind(R.id.fl_order_history)
    FrameLayout mFlOrderHistory;
    @Bind(R.id.tv_onekey_order)
    TextView mTvOnekeyOrder;
    @Bind(R.id.rl_order_history)
    RelativeLayout mRlOrderHistory;

    /**
     * NearbyShopManager singleton that holds the nearby-shop list and the marker models. It is
     * shared beyond this activity, which is why onDestroy clears its listeners and resets it.
     */
    NearbyShopManager mapDataManager;
    /**
     * Current pickup point; null means none is chosen. Together with endShop it decides what
     * updateOrderButton sends, what fitMapToMarkers frames and which branch onDeliveryInfo takes.
     */
    ShopListInMapModel startShop;
    /**
     * Current drop-off point; null means none is chosen. When both ends are set, the place-order
     * button is shown and the quote branch in onDeliveryInfo runs.
     */
    ShopListInMapModel endShop;
    /**
     * Gates fitMapToMarkers. While it is false, fitMapWhenReady defers fitting to a map-loaded
     * callback instead of fitting at once.
     */
    boolean districtReady = false;

    /**
     * Set when resetOrderState wants a fresh location while the activity is not in the foreground;
     * onResume consumes it and calls requestLocation.
     */
    private boolean pendingLocate;
    private GeoCoder geoCoder;
    /**
     * Pickup pin placed outside the shop-marker list. At most one exists at a time, because
     * showStartMarker removes the previous pin before adding a new one.
     */
    private Marker startMarker;
    /**
     * Drop-off pin; showEndMarker replaces it and resetOrderState removes it. onMarkerClick
     * ignores taps on it.
     */
    private Marker endMarker;
    /**
     * Recreated by each initMapAndListeners call. It is used by resetOrderState(false) to look up
     * the stored city, and its result arrives in onGetDistrictResult.
     */
    private DistrictSearch districtSearch;
    BaiduMap baiduMap;
    // 双击返回键退出
    boolean exitPending;
    /**
     * Latest polled message. When it is non-null, tapping the new-order badge marks it read and
     * opens its URL; otherwise the tap opens the order list.
     */
    PollingModel.LastInfo.Msg lastMsg;
    /**
     * Frame animation taken from the banner notice icon's background. It is started in onStart and
     * stopped in onStop.
     */
    private AnimationDrawable noticeAnimation;

    /**
     * Set by event 38 and checked once in the next onResume, which clears the order when both
     * points are in the same city.
     */
    private boolean oneKeyCheckPending = false;
    /**
     * Set by event 39 so that the next successful quote opens the order detail directly. Both
     * onDeliveryInfo and onDeliveryError reset it to false.
     */
    private boolean oneKeyOrderMode = false; //一键发单模式


    /**
     * Assigns the final zoom, animation and z-index settings declared near the end of the class.
     * The Handler and polling task are created here so that onStart can post the task and
     * onDestroy can remove it.
     */
    public HomeActivity() {
        this.defaultZoom = 18;
        this.animDuration = 500;
        this.markerZIndex = 21;
        this.handler = new Handler();
        this.refreshTask = new OrderPollingRunnable(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binder looks every id up
        // in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        mIvBannerNotice.setBackgroundResource(R.drawable.anim_banner_icon);
        // The cast requires anim_banner_icon to inflate to an AnimationDrawable; onStart and
        // onStop drive this instance.
        noticeAnimation = (AnimationDrawable) mIvBannerNotice.getBackground();

        // The tag must be a Boolean before closeBanner runs, because closeBanner unboxes it. Here
        // false means the banner is showing.
        mIvBannerClose.setTag(false); //banner是否已隐藏的标识

        final MapViewHelper mapViewHelper = (new MapViewHelper(mMapview));
        baiduMap = mapViewHelper.getMap();
        // Starts the map at zoom level defaultZoom, which is 18.
        final MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(defaultZoom);
        baiduMap.setMapStatus(update);
        // Hides the MapView's second child, but only when it is an ImageView or ZoomControls, so
        // that a different child at that index is left visible.
        final View child = mMapview.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Each call destroys any existing DistrictSearch before creating one, so two calls still
        // leave a single instance. The second call re-registers the same click and map listeners.
        initMapAndListeners();
        initMapAndListeners();
        //加载banner
        mHomeBanner.stopAutoPlay();
        // The banner is stopped first, then loaded; onStart restarts auto-play.
        loadHomeBanner();
        //首页业务处理
        mapDataManager = NearbyShopManager.getInstance();
        // Callbacks are registered on the shared singleton manager, so onDestroy must call
        // clearListeners to stop it from calling into a destroyed activity.
        geoCoder = GeoCoder.newInstance();
        mapDataManager.setDeliveryCallback(this);
        mapDataManager.setNearShopCallback(this);
        mapDataManager.setGeoCallback(this);
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Enables the my-location layer that moveToLocation feeds; onDestroy disables it again.
        baiduMap.setMyLocationEnabled(true);


    }

    /**
     * Both switches run for every result: the requestCode switch handles 1008 (remark) and 1010
     * (receiver details), then the resultCode switch handles 102 and 103. For example, a 1010
     * result that returns code 102 updates the receiver and then reopens the order view.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1008:
                if (data != null) {
                    String orderId = data.getStringExtra("order_id");
                    String content = data.getStringExtra("content");
                    String remarkSourceName = data.getStringExtra("remarkSourceName");
                    // The remark source name, order id and content from the remark screen are
                    // passed to the order view, and only when the result carries data.
                    mViewAddorder.setRemark(remarkSourceName, orderId, content);
                }
                break;
            case 1010:
                if (data != null) {
                    String shopId = data.getStringExtra(AddorderInfoActivity.shopIdExtra);
                    String address = data.getStringExtra(AddorderInfoActivity.sendAddressDetailExtra);
                    String name = data.getStringExtra(AddorderInfoActivity.sendNameExtra);
                    String phone = data.getStringExtra(AddorderInfoActivity.sendLngExtra);
                    String newadd = data.getStringExtra(AddorderInfoActivity.createPlaceExtra);
                    String username = data.getStringExtra(AddorderInfoActivity.receiveAddressDetailExtra);
                    String userphone = data.getStringExtra(AddorderInfoActivity.receiveNameExtra);
                    String time = data.getStringExtra(AddorderInfoActivity.receivePhoneExtra);
                    // The eight extras are passed to updateReceiver by position, so their order
                    // must match that method's parameters.
                    mViewAddorder.updateReceiver(shopId, address, name, phone, newadd, username, userphone, time);
                }
                break;
        }
        switch (resultCode) {
            // Result 102 reopens the order view for the current ends, sized to the present height
            // of the address cards.
            case 102:
                if (mViewAddorder != null)
                    mViewAddorder.show(startShop, endShop, mLlCard.getHeight(), this);
                break;
            // Result 103 triggers the bind-phone prompt, which itself shows only for a logged-in
            // user without a phone number.
            case 103:
                //提示用户绑定手机
                promptBindPhone();
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHomeBanner.startAutoPlay();
        // Banner auto-play and the notice animation are resumed here to match the stops in onStop.
        if (noticeAnimation != null)
            noticeAnimation.start();
        startOrderPolling();

        // The one-key order entry is shown only when the user is logged in and one-key ordering is
        // enabled; otherwise it is GONE.
        if (UserInfoStore.getInstance().isLogin2() && UserInfoStore.getInstance().isOnekeyOrderEnabled()) {
            mTvOnekeyOrder.setVisibility(View.VISIBLE);
        } else {
            mTvOnekeyOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onStart and from event 41. Removing the callbacks first ensures repeated calls
     * never queue a second copy of the polling task. A logged-out user gets no polling and has
     * both order badges hidden.
     */
    private void startOrderPolling() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            if (UserInfoStore.getInstance().isLogin2()) {
                handler.post(refreshTask);
            } else {
                mTvOrderNumber.setVisibility(View.GONE);
                mTvNewOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHomeBanner.stopAutoPlay();
        if (noticeAnimation != null)
            noticeAnimation.stop();
    }

    /**
     * Shared by the close and notice icons. The tag holds whether the banner is hidden: the first
     * tap reads false, hides the banner and stores true, and the next tap reads true, shows it and
     * stores false. Once hidden, the close icon is GONE too, so only the notice icon can reopen
     * it.
     */
    @OnClick({R.id.iv_banner_close, R.id.iv_banner_notice})
    void closeBanner() {
        boolean istag = (boolean) mIvBannerClose.getTag();
        if (istag) {
            mFlBanner.setVisibility(View.VISIBLE);
            mIvBannerClose.setVisibility(View.VISIBLE);
        } else {
            mFlBanner.setVisibility(View.GONE);
            mIvBannerClose.setVisibility(View.GONE);
        }
        mIvBannerClose.setTag(!istag);

    }

    @OnClick(R.id.tv_onekey_order) void toOneKetOrder(){
        // The web list opens only when one-key ordering is enabled and a one-key shop is stored.
        // Otherwise the user is toasted and sent to the settings screen to choose an address.
        if (UserInfoStore.getInstance().isOnekeyOrderEnabled() && !TextUtils.isEmpty(UserInfoStore.getInstance().getOnekeyShop())){
            Intent intent = new Intent(self, InstaWebviewActivity.class);
            // The page URL is built from the business manager's base URL plus a fixed path.
            intent.putExtra(InstaWebviewActivity.EXTRA_URL, getBusinessManager().getBaseUrl() + "/static/mobilehtml/miaosong/order.html");
            intent.putExtra(InstaWebviewActivity.EXTRA_TITLE, "一键发单列表");
            startActivity(intent);
        }else {
            AppUtils.showToast("请选择一键发单地址");
            navigateTo(OnekeyOrderSetActivity.class);
        }
    }

    private void initMapAndListeners() {
        // 行政区检索
        if (districtSearch != null) {
            // Destroying the old instance before replacing it releases the previous search when
            // this method runs more than once.
            districtSearch.destroy();
        }
        districtSearch = DistrictSearch.newInstance();
        districtSearch.setOnDistrictSearchListener(this);
        mImgPersonCenter.setOnClickListener(this);
        mImgOrderHistory.setOnClickListener(this);
        mTvNewOrder.setOnClickListener(this);
        mImgPosition.setOnClickListener(this);
        mBtnPlaceOrder.setOnClickListener(this);
        mLlReceiverCard.setOnClickListener(this);
        mRlStartDetailAddress.setOnClickListener(this);
        mRlStartPosition.setOnClickListener(this);
        //地图注册各种监听事件
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapLongClickListener(this);
        // The map-loaded callback set here can later be replaced by fitMapWhenReady, which
        // registers a MapLoadedListener through the same setter.
        baiduMap.setOnMapLoadedCallback(new HomeMapLoadedCallback(this));
    }

    private void loadHomeBanner() {
        // Banner content is requested for the stored city id, and BannerLoadCallback handles the
        // reply. Event 32 calls this again after a city change.
        ApiClient.getInstance().getBannerInfo(UserInfoStore.getInstance().getCityId(), new BannerLoadCallback(this, self));
    }

    /**
     * Removes every existing shop pin, then draws one per nearby shop. Shops flagged nearest get
     * the selected icon and a raised z-index, and addMarker records each pin under its list index
     * so that marker lookups map back to shops.
     */
    private void refreshShopMarkers() {
        for (Map.Entry<Integer, MapMarkModel> entry : mapDataManager.getMarkers().entrySet()) {
            Overlay overlay = entry.getValue().getMarkOverlay();
            if (overlay instanceof Marker) {
                ((Marker) overlay).remove();
            }
        }
        int index = 0;
        for (ShopListInMapModel shop : mapDataManager.getNearShops()) {
            boolean isNearest = shop.isNearest();
            MarkerOptions options = new MarkerOptions().position(shop.getLatLng()).icon(NearbyShopManager.getMarkerIcon(true, isNearest));
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            // Anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate, so the pin's
            // tip marks the spot. The same anchor is used for every pin in this class.
            options.anchor(0.5f, 1.0f);
            // The cast holds because the options are MarkerOptions.
            Marker marker = (Marker) baiduMap.addOverlay(options);
            if (isNearest) {
                marker.setZIndex(markerZIndex);
            }
            mapDataManager.addMarker(index, shop, options, marker);
            index++;
        }
    }

    private void showEndMarker(LatLng latLng) {
        // Keeps at most one drop-off pin on the map by removing the previous pin first.
        if (endMarker != null) {
            endMarker.remove();
        }
        MarkerOptions options = new MarkerOptions().position(latLng).icon(NearbyShopManager.getMarkerIcon(false, true));
        options.animateType(MarkerOptions.MarkerAnimateType.grow);
        options.anchor(0.5f, 1.0f);
        endMarker = (Marker) baiduMap.addOverlay(options);
        endMarker.setZIndex(markerZIndex);
    }

    private void clearStartMarker() {
        // Removes the pin from the map but keeps the reference; showStartMarker later replaces it.
        if (startMarker != null)
            startMarker.remove();
    }

    private void showStartMarker(LatLng latLng) {
        // A null position is ignored, leaving any existing pickup pin in place.
        if (latLng != null) {
            if (startMarker != null) {
                startMarker.remove();
            }
            MarkerOptions options = new MarkerOptions().position(latLng).icon(NearbyShopManager.getMarkerIcon(true, true));
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            options.anchor(0.5f, 1.0f);
            startMarker = (Marker) baiduMap.addOverlay(options);
            startMarker.setZIndex(markerZIndex);
        }
    }

    private void clearNearestShops() {
        // Clears the nearest flag on every shop and redraws the pins, so that no shop appears
        // selected once a custom pickup pin is placed.
        for (ShopListInMapModel item : mapDataManager.getNearShops()) {
            item.setNearest(false);
        }
        refreshShopMarkers();
    }

    final void requestLocation() {
        // The location result is delivered to HomeLocationListener, which holds this activity.
        com.baidu.waimai.instadelivery.helper.LocationHelper.getInstance(this).requestLocation(new HomeLocationListener(this));
    }

    private static void saveCityLocation(final String cityName, final String cityId, final boolean keepOld) {
        // keepOld true stores the city only when no city id or name is stored yet; false
        // overwrites the stored city. Both modes skip saving when cityName or cityId is empty.
        // Pickup changes pass false, and drop-off changes pass true so a receiver cannot replace a
        // stored city.
        final UserInfoStore db = UserInfoStore.getInstance();
        if (keepOld) {
            if ((AppUtils.isEmptyText(db.getCityId()) || AppUtils.isEmptyText(db.getCityName())) && !AppUtils.isEmptyText(cityName) && !AppUtils.isEmptyText(cityId)) {
                db.saveCity(cityName, cityId);
            }
        } else {
            if (!AppUtils.isEmptyText(cityName) && !AppUtils.isEmptyText(cityId)) {
                db.saveCity(cityName, cityId);
            }
        }
    }

    void moveToLocation(final double latitude, final double longitude, final boolean anim) {
        // Invalid coordinates are ignored. Valid ones update the my-location dot, using NORMAL
        // mode with no custom icon, and then centre the map there.
        if (LocationHelper.getInstance().isValidCoordinate(latitude, longitude)) {
            final MyLocationData data = new MyLocationData.Builder().latitude(latitude).longitude(longitude).build();
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null));
            baiduMap.setMyLocationData(data);
            animateToLocation(latitude, longitude, anim);
        }
    }

    static ShopListInMapModel buildShopModel(final String latitude, final String longitude, final String cityId, final String cityName, final String address) {
        ShopListInMapModel model = new ShopListInMapModel();
        model.setShop_latitude(latitude);
        model.setShop_longitude(longitude);
        model.setCity_id(cityId);
        model.setCity_name(cityName);
        // A null or empty address is stored as "" so that later text building never sees null.
        if (AppUtils.isEmptyText(address)) {
            model.setAddress("");
        } else {
            model.setAddress(address);
        }
        return model;
    }

    // 处理定位得到的地址
    void onLocated(final String latitude, final String longitude, final String cityId, final String cityName, final String address) {
        // A logged-in user gets the nearby-shop list, which arrives in onNearShopList and picks
        // the nearest shop as pickup. A logged-out user gets the raw location as pickup, unless no
        // city name came back, in which case only a toast is shown.
        if (UserInfoStore.getInstance().isLogin2()) {
            mapDataManager.requestNearShops(this, latitude, longitude, cityId);
        } else if (AppUtils.isEmptyText(cityName)) {
            ToastHelper.getInstance().showShort("定位地址有误");
        } else {
            showStartShop(buildShopModel(latitude, longitude, cityId, cityName, address));
        }
    }

    /**
     * Showing the banner also resets the tag to false, which keeps closeBanner's toggle in step.
     */
    void showBanner() {
        mFlBanner.setVisibility(View.VISIBLE);
        mIvBannerClose.setVisibility(View.VISIBLE);
        mIvBannerClose.setTag(false);
    }

    private void updateOrderButton() {
        // Missing ends are sent as empty strings, and the request is made even when only one end
        // is set. The loading spinner appears only when both ends exist; onDeliveryComplete stops
        // it.
        final boolean started = this.startShop != null;
        final boolean ended = endShop != null;
        String s_lat = "", s_lng = "", e_lat = "", e_lng = "", wl_shopId = "";
        if (started) {
            s_lat = startShop.getShop_latitude();
            s_lng = startShop.getShop_longitude();
            wl_shopId = startShop.getWl_shop_id();
        }
        if (ended) {
            e_lat = endShop.getShop_latitude();
            e_lng = endShop.getShop_longitude();
        }
        if (started && ended) {
            mBtnPlaceOrder.setEnabled(false);
            mBtnPlaceOrder.setText("");
            mBtnPlaceOrder.startLoading();
        }
        mapDataManager.requestDeliveryInfo(this, e_lat, e_lng, s_lat, s_lng, wl_shopId);
    }

    private void animateToLocation(final double latitude, final double longitude, final boolean anim) {
        // The map status is set at once and, when anim is true, also animated to the same target.
        if (LocationHelper.getInstance().isValidCoordinate(latitude, longitude)) {
            final MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(latitude, longitude)).build());
            baiduMap.setMapStatus(update);
            if (anim) {
                baiduMap.animateMapStatus(update);
            }
        }
    }

    private void fitMapWhenReady() {
        // When the district is not ready yet, fitting waits for the map-loaded callback instead of
        // running now.
        if (districtReady) {
            fitMapToMarkers();
        } else {
            baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));
        }
    }

    final void fitMapToMarkers() {
        // Collects the nearest shops, both ends and the stored current location (skipped when
        // either coordinate is 0). Fewer than 2 points leaves the map unchanged.
        if (!districtReady)
            return;
        int fitItemsCount = 0;
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ShopListInMapModel item : mapDataManager.getNearShops()) {
            if (item.isNearest()) {
                fitItemsCount++;
                builder.include(item.getLatLng());
            }
        }
        if (this.startShop != null) {
            fitItemsCount++;
            builder.include(this.startShop.getLatLng());
        }
        if (endShop != null) {
            fitItemsCount++;
            builder.include(endShop.getLatLng());
        }
        UserInfoStore db = UserInfoStore.getInstance();
        final double currentLat = db.getLatitude();
        final double currentLng = db.getLongitude();
        if (currentLat != 0 && currentLng != 0) {
            fitItemsCount++;
            builder.include(new LatLng(currentLat, currentLng));
        }
        if (fitItemsCount >= 2) {
            // The bounds are padded by 40% of the span on each side. For example, latitudes 39.900
            // to 39.910 give a span of 0.010 and an offset of 0.004, so the view covers 39.896 to
            // 39.914.
            double lngSpanOffset = (builder.build().northeast.longitude - builder.build().southwest.longitude) * 0.4;
            double latSpanOffset = (builder.build().northeast.latitude - builder.build().southwest.latitude) * 0.4;
            double northeastLatOffset = builder.build().northeast.latitude + latSpanOffset;
            double northeastLngOffset = builder.build().northeast.longitude + lngSpanOffset;
            double southwestLatOffset = builder.build().southwest.latitude - latSpanOffset;
            double southwestLngOffset = builder.build().southwest.longitude - lngSpanOffset;
            LatLng ne = new LatLng(northeastLatOffset, northeastLngOffset);
            LatLng sw = new LatLng(southwestLatOffset, southwestLngOffset);
            // The padded corners lie outside the original bounds, so including them widens the box
            // that newLatLngBounds frames.
            builder.include(ne).include(sw);
            final MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            baiduMap.setMapStatus(update);
            baiduMap.animateMapStatus(update);
        }
    }

    @Override
    public void onClick(View v) {
        // The profile and order-list screens open with request code 1012. Place-order sends a
        // logged-out user to login with code 1011 and a homeToLogin flag; a logged-in user gets
        // the order view for the current ends.
        if (v == mImgPersonCenter) {
            startActivityForResult(new Intent(this.self, MyCenterActivity.class), 1012);
            overridePendingTransition(R.anim.mycenter_enter, R.anim.home_static);
        } else if (v == mImgOrderHistory) {
            startActivityForResult(new Intent(this.self, OrderListActivity.class), 1012);
            overridePendingTransition(R.anim.orderlist_enter, R.anim.home_static);
        } else if (v == mTvNewOrder) {
            // The unread-message path marks the message read through HomeRequestCallback and
            // routes to its URL.
            if (lastMsg != null) {
                getBusinessManager().readLatestMessage(lastMsg.getMsg_id(), new HomeRequestCallback(this, self));
                startActivity(UriRouter.buildIntent(lastMsg.getUrl(), self));
            } else {
                startActivityForResult(new Intent(this.self, OrderListActivity.class), 1012);
            }
        } else if (v == mImgPosition) {
            requestLocation();
        } else if (v == mBtnPlaceOrder) {
            if (!UserInfoStore.getInstance().isLogin2()) {
                //首页点击进入下单页
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("homeToLogin", true);//标识从首页进入登录
                startActivityForResult(intent, 1011);
            } else
                mViewAddorder.show(startShop, endShop, mLlCard.getHeight(), this);
        } else if (v == mLlReceiverCard) {
            // A chosen, non-history drop-off pre-fills the search screen with its coordinates,
            // address and city. A history or missing drop-off opens the search empty.
            if (endShop != null && !endShop.isHistory()) {
                Intent intent = new Intent(this, SearchSugReceiveActivity.class);
                intent.putExtra("lat", endShop.getShop_latitude());
                intent.putExtra("lng", endShop.getShop_longitude());
                intent.putExtra("address", endShop.getAddress());
                intent.putExtra("shopAddressDetail", endShop.getDetail_address());
                intent.putExtra("city_id", endShop.getCity_id());
                intent.putExtra("cityName", endShop.getCity_name());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, SearchSugReceiveActivity.class));
            }
        } else if (v == mRlStartPosition || v == mRlStartDetailAddress) {
            // The same rule as the drop-off card: only a non-history pickup is passed on for
            // pre-fill.
            if (startShop != null && !startShop.isHistory()) {
                Intent intent = new Intent(this, SearchSugDeliveryActivity.class);
                intent.putExtra("lat", startShop.getShop_latitude());
                intent.putExtra("lng", startShop.getShop_longitude());
                intent.putExtra("address", startShop.getAddress());
                intent.putExtra("shopAddressDetail", startShop.getDetail_address());
                intent.putExtra("city_id", startShop.getCity_id());
                intent.putExtra("cityName", startShop.getCity_name());
                startActivity(intent);
            } else {
                startActivity(new Intent(this, SearchSugDeliveryActivity.class));
            }
        }
    }

    @Override
    public final void onDeliveryInfo(final DeliveryInfoInMapModel data) {
        // Three outcomes. A hint message shows the not-supported text and disables ordering.
        // Otherwise, with both ends set, the price and distance are shown. In any other case the
        // detail and button are hidden.
        mViewAddorder.reset();
        String info = data.getHint_message();
        mTvPrivilege.setVisibility(View.GONE);
        if (!AppUtils.isEmptyText(info)) {
            mBtnPlaceOrder.setEnabled(false);
            AppUtils.showAll(mLlOrderDetail, mNotSupportInfo);
            AppUtils.hideAll(mTvOrderMoney, mTvOrderDetailInfo);
            // With a hint and both ends, the disabled button still shows its label; with only one
            // end it is hidden.
            if (startShop != null && endShop != null) {
                AppUtils.show(mBtnPlaceOrder);
                mBtnPlaceOrder.setText(AppUtils.getString2(R.string.go_order));
            } else {
                AppUtils.hide(mBtnPlaceOrder);
            }
            mNotSupportInfo.setText(info);
            mLlPrice.setVisibility(View.GONE);
        } else if (startShop != null && endShop != null) {
            mBtnPlaceOrder.setEnabled(true);
            AppUtils.showAll(mLlOrderDetail, mBtnPlaceOrder, mTvOrderMoney, mTvOrderDetailInfo);
            mBtnPlaceOrder.setText(AppUtils.getString2(R.string.go_order));
            // A price renders as a large red amount with a premium icon when a multiplier is
            // present. Without a price, the delivery-time message takes its place and the icon is
            // cleared.
            if (!TextUtils.isEmpty(data.getPrice_yuan())) {
                mTvOrderMoney.setText(Html.fromHtml("约<big><big><big><font color=#FF2D4B> " + data.getPrice_yuan() + " </font></big></big></big><font color=#FF2D4B>元</font>"));
                if (!TextUtils.isEmpty(data.getPrimium())) {
                    Drawable drawable = AppUtils.getDrawable2(R.drawable.premium);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvOrderMoney.setCompoundDrawables(drawable, null, null, null);
                } else {
                    mTvOrderMoney.setCompoundDrawables(null, null, null, null);
                }
            } else {
                mTvOrderMoney.setText(data.getDeliver_time_message());
                mTvOrderMoney.setCompoundDrawables(null, null, null, null);
            }


            String part1 = "";
            String part2 = "";
            // Under 1000 m the distance shows in metres, so 850 gives "相距850m "; 1000 or more is
            // formatted as kilometres by mToKm.
            int distance = NumberUtils.toInt(data.getDelivery_distance_meter());
            if (distance < 1000) {
                part1 = String.format("相距%sm ", distance);
            } else {
                part1 = String.format("相距%skm ", DeliveryInfoInMapModel.mToKm(data.getDelivery_distance_meter()));
            }
            // 有取件时间时显示右箭头
            Drawable drawable = AppUtils.getDrawable2(R.drawable.right_arrow);
            // Bounds must be set before setCompoundDrawables, or the arrow draws with zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (!AppUtils.isEmptyText(data.getPickup_time())) {
                part2 = "最快 " + data.getPickup_time() + " 取件";
                mTvOrderDetailInfo.setCompoundDrawables(null, null, drawable, null);
            } else {
                part2 = "请进入下一步预约取货";
                mTvOrderDetailInfo.setCompoundDrawables(null, null, null, null);
            }

            // The price row opens the breakdown only when a final price list exists; otherwise its
            // click listener is cleared.
            if (data.getFinal_price_list() != null && data.getFinal_price_list().size() > 0) {
                mLlPrice.setOnClickListener(new PriceTipClickListener(this, data));
            } else {
                mLlPrice.setOnClickListener(null);
            }

            // 显示溢价倍数
            String premium = data.getPrimium();
            if (TextUtils.isEmpty(premium)) {
                mTvOrderDetailInfo.setText(part1 + part2);
            } else {
                mTvOrderDetailInfo.setText(Html.fromHtml("当前溢价<font color='#ff2d4b'>" + premium + "</font>倍 " + part1 + part2));
            }

            // 优惠信息
            if (TextUtils.isEmpty(data.getDiscount_info())) {
                // The discount line shows only when discount info is present.
                mTvPrivilege.setVisibility(View.GONE);
            } else {
                mTvPrivilege.setVisibility(View.VISIBLE);
                mTvPrivilege.setText(data.getDiscount_info());
            }

            mLlPrice.setVisibility(View.VISIBLE);
            mNotSupportInfo.setVisibility(View.GONE);

            //一键发单模式下，直接展示下单详情，使用计算返回的取件时间
            if (oneKeyOrderMode) {
                // In one-key mode the order detail opens at once with the drop-off's order id,
                // index, quick-send flag, remark source and the quoted pickup timestamp.
                mViewAddorder.showWithPickupTime(startShop, endShop, mLlCard.getHeight(), this, endShop.getOut_order_id(),
                        endShop.getOriginal_index(), endShop.getQuick_send(), endShop.getRemark_source_name(), data.getPickup_timestamp());
            }
        } else {
            // With an end missing and no hint, the detail, button and not-supported text are
            // hidden. The button is re-enabled for the next quote.
            AppUtils.hideAll(mLlOrderDetail, mBtnPlaceOrder, mNotSupportInfo);
            mBtnPlaceOrder.setEnabled(true);
            mNotSupportInfo.setVisibility(View.GONE);
        }
        //恢复一键发单模式
        oneKeyOrderMode = false;
    }

    @Override
    public final void onDeliveryError() {
        //如果在一键发单模式下，则计算失败需要展示为不能配送的界面
        this.oneKeyOrderMode = false;
        // A failed quote with both ends shows a disabled button and stops its spinner; with an end
        // missing nothing changes on screen.
        if (startShop != null && endShop != null) {
            AppUtils.hide(mLlOrderDetail);
            mNotSupportInfo.setVisibility(View.GONE);
            AppUtils.show(mBtnPlaceOrder);
            mBtnPlaceOrder.setEnabled(false);
            mBtnPlaceOrder.setText(AppUtils.getString2(R.string.go_order));
            mBtnPlaceOrder.stopLoading();
        }
    }

    @Override
    public final void onDeliveryComplete() {
        // Always stops the spinner started in updateOrderButton, whichever result came back.
        mBtnPlaceOrder.stopLoading();
    }

    @Override
    public final void onNearShopList(final NearShopListModel data) {
        // An empty or missing list returns early, so the previous pins and pickup stay. Otherwise
        // the pins are redrawn and the first nearest shop becomes the pickup.
        if (data == null || data.getShop_list() == null || data.getShop_list().size() <= 0) {
            return;
        }
        clearStartMarker();
        mapDataManager.updateNearShops(data);
        if (data != null) {
            refreshShopMarkers();
        }
        for (ShopListInMapModel shop : data.getShop_list()) {
            if (shop.isNearest()) {
                showStartShop(shop);
                break;
            }
        }
        // The map is framed and a quote requested only after the pickup has been chosen from the
        // list.
        fitMapWhenReady();
        updateOrderButton();

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetDistrictResult(final DistrictResult data) {
        // On success the map animates to the city centre, rounded with roundToDouble. Errors and
        // missing centres are ignored.
        if (data != null && data.error == SearchResult.ERRORNO.NO_ERROR) {
            final LatLng center = data.getCenterPt();
            if (center != null) {
                final double lat = AppUtils.roundToDouble(center.latitude);
                final double lng = AppUtils.roundToDouble(center.longitude);
                final LatLng location = new LatLng(lat, lng);
                animateToLocation(location.latitude, location.longitude, true);
            }
        }

    }
    @Override
    public final void onGeoResult(final GeoModel data, final String latitude, final String longitude, final boolean refresh) {
        // Only refresh results overwrite the current city. A result without a city id or name
        // leaves startShop untouched, and a closed city is toasted but not saved.
        if (refresh) {
            UserInfoStore.getInstance().saveCurrentCity(data.getCity_name(), data.getCity_id());
        }
        final String cityName = data.getCity_name();
        final String cityId = data.getCity_id();
        final String address;
        // The point-of-interest name is preferred over the plain address for the pickup text.
        if (!TextUtils.isEmpty(data.getPoi_name())) {
            address = data.getPoi_name();
        } else {
            address = data.getAddress();
        }
        final boolean open = data.isOpen();
        if (!AppUtils.isEmptyText(cityName) && !AppUtils.isEmptyText(cityId)) {
            this.startShop = buildShopModel(latitude, longitude, cityId, cityName, address);
            setStartAddressText(AppUtils.isEmptyText(address) ? AppUtils.getString2(R.string.deliver_map) : address);
            bindShopInfo(mTvStartDetailName, "", mTvStartDetailPhone, "");
            if (!AppUtils.isEmptyText(address)) {
                clearNearestShops();
                // The latitude and longitude strings must be numeric here, because Double.valueOf
                // throws otherwise.
                showStartMarker(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
            }
            updateOrderButton();
            if (open) {
                saveCityLocation(cityName, cityId, false);
            }
        }
        if (!open) {
            AppUtils.showToast("该城市未开通");
        }

    }
    @Override
    public final void onGeoError(final boolean isInvalidCity) {
        // An invalid city clears the stored current city. Any other error redraws the pickup pin
        // at the existing startShop, if there is one.
        if (isInvalidCity) {
            UserInfoStore.getInstance().clearCurrentCity();
        } else if (startShop != null) {
            clearNearestShops();
            showStartMarker(startShop.getLatLng());
        }
    }


    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult data) {
        // A valid reverse-geocode result sends its rounded coordinates to requestGeo with refresh
        // false, so the current city is not overwritten; the reply arrives in onGeoResult.
        if (data != null && data.error == SearchResult.ERRORNO.NO_ERROR && !AppUtils.isEmptyText(data.getAddress())) {
            LatLng location = data.getLocation();
            String lat = String.valueOf(AppUtils.roundToDouble(location.latitude));
            String lng = String.valueOf(AppUtils.roundToDouble(location.longitude));
            mapDataManager.requestGeo(this, lat, lng, false);
        } else {
            AppUtils.showToast("抱歉，未能找到结果");
        }

    }

    @Override
    public final void onConfirm(final ShopListInMapModel pickupShop, final ShopListInMapModel deliverShop) {
        // AddOrderView confirm sets both ends and slides the side icons back in.
        showStartShop(pickupShop);
        showEndShop(deliverShop);
        animateCardsSlide(true);
    }

    @Override
    public final void onCancel() {
        // Cancel slides the side icons out while the order view stays in use.
        animateCardsSlide(false);
    }

    @Override
    public final void onDismiss() {
        // Dismiss slides the icons back, clears both ends, relocates, and may prompt for a phone
        // number.
        animateCardsSlide(true);
        resetOrderState(true);
        promptBindPhone();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Taps on the drop-off pin are ignored. Any other tap selects its shop, if one matches,
        // and redraws every shop pin so that only the tapped one is highlighted.
        if (endMarker != marker) {
            ShopListInMapModel shop = mapDataManager.findShopByMarker(marker);
            if (shop != null) {
                mapDataManager.selectNearest(shop);
                showStartShop(shop);
            }
            // findPositionByMarker gives -1 for a pin that is not a shop pin. Then no position
            // matches, every pin is redrawn unselected, and the pickup pin is kept.
            final int index = mapDataManager.findPositionByMarker(marker);
            int pos = 0;
            for (MapMarkModel model : mapDataManager.getMarkerList()) {
                if (model != null && model.getMarkOverlay() != null) {
                    model.getMarkOverlay().remove();
                    if (pos == index) {
                        drawMapMark(model, index, true);
                    } else {
                        drawMapMark(model, model.getPosition(), false);
                    }
                }
                pos++;
            }

            if (index != -1) {
                clearStartMarker();
            }
        }

        return false;
    }

    /**
     * @param marker     需要显示的marker
     * @param index      marker所在的位置
     * @param isSelected shop是否被选中
     */
    private void drawMapMark(MapMarkModel marker, int index, boolean isSelected) {
        // The stored options are reused and their icon changed in place, so the new overlay
        // replaces the removed one. updateMarker records the new overlay and its selection state.
        final OverlayOptions options = marker.getMarkOverlayOptions();
        if (options instanceof MarkerOptions) {
            ((MarkerOptions) options).icon(NearbyShopManager.getMarkerIcon(true, isSelected));
            ((MarkerOptions) options).animateType(MarkerOptions.MarkerAnimateType.grow);
            ((MarkerOptions) options).anchor(0.5f, 1.0f);
            Overlay overlay = baiduMap.addOverlay(options);
            if (isSelected) {
                overlay.setZIndex(markerZIndex);
            }
            mapDataManager.updateMarker(index, overlay, isSelected);
        }
    }

    private void showStartShop(final ShopListInMapModel shop) {
        // The shop must be non-null. The address and detail are joined with a space, so "A" and
        // "2F" give "A 2F"; an empty detail shows the address alone.
        startShop = shop;
        setStartAddressText(TextUtils.isEmpty(shop.getDetail_address()) ? shop.getAddress() : (shop.getAddress() + " " + shop.getDetail_address()));

        String detailName = shop.getName();
        String detailPhone = shop.getPhone();
        bindShopInfo(mTvStartDetailName, detailName, mTvStartDetailPhone, detailPhone);
    }

    private void showEndShop(final ShopListInMapModel shop) {
        // Same rule as the pickup, writing to the drop-off card.
        endShop = shop;
        setEndAddressText(TextUtils.isEmpty(shop.getDetail_address()) ? shop.getAddress() : (shop.getAddress() + " " + shop.getDetail_address()));
        String detailName = shop.getName();
        String detailPhone = shop.getPhone();
        bindShopInfo(mTvEndDetailName, detailName, mTvEndDetailPhone, detailPhone);
    }


    @Override
    public void onEvent(EventMessage message) {
        // A null message is ignored. Unhandled codes go to the base class.
        if (message == null) {
            return;
        }
        switch (message.getCode()) {
            case 1:
                finishActivity();
                break;
            case 2:
                // Code 2 clears every overlay and the manager's markers before refreshing the user
                // and relocating.
                baiduMap.clear();
                mapDataManager.reset();//清除首页mapmark和markerlist
                refreshUserInfo();
                resetOrderState(true);
                break;
            case 4:
                // Code 4 refreshes the user and clears the order without clearing the map.
                refreshUserInfo();
                resetOrderState(true);
                break;
            case 32:
                //加载banner
                loadHomeBanner();
                break;
            case 36:
                ShopListInMapModel deliver;
                mViewAddorder.reset();
                // A null address breaks out without changing the pickup. Otherwise it becomes the
                // pickup, overwrites the stored city and reframes the map.
                DeliveryAddress add = (DeliveryAddress) message.getData();
                if (add != null) {
                    String cityId = add.getCityId();
                    String cityName = add.getCityName();
                    if (add.isMapSug()) {
                        deliver = NearbyShopManager.toShopModel(add.getMapSugListModel(), cityId, cityName);
                    } else {
                        deliver = NearbyShopManager.toShopModel(add.getShopListInMapModel(), cityId, cityName);
                    }
                } else {
                    deliver = null;
                    break;
                }
                showStartShop(deliver);
                clearNearestShops();
                showStartMarker(deliver.getLatLng());
                updateOrderButton();
                saveCityLocation(deliver.getCity_name(), deliver.getCity_id(), false);
                moveToSelectedShop();
                fitMapWhenReady();
                break;

            case 37:
                mViewAddorder.reset();
                ShopListInMapModel receiver;
                // Same flow for the drop-off, except that saveCityLocation keeps an existing
                // stored city.
                ReceiveAddress receiveAddress = (ReceiveAddress) message.getData();
                if (receiveAddress != null) {
                    String cityId = receiveAddress.getCityId();
                    String cityName = receiveAddress.getCityName();
                    if (receiveAddress.isMapSug()) {
                        receiver = NearbyShopManager.toShopModel(receiveAddress.getMapSugListModel(), cityId, cityName);
                    } else {
                        receiver = NearbyShopManager.toShopModel(receiveAddress.getHistorySugListModel(), cityId, cityName);
                    }
                } else {
                    receiver = null;
                    break;
                }
                showEndShop(receiver);
                showEndMarker(receiver.getLatLng());
                updateOrderButton();
                saveCityLocation(receiver.getCity_name(), receiver.getCity_id(), true);
                moveToSelectedShop();
                fitMapWhenReady();
                break;

            case 38:
                //处理一键环境变化
                this.oneKeyCheckPending = true;
                break;

            case 39:
                //处理一键发单
                mViewAddorder.reset();
                // The one-key payload carries the shop, used as pickup, and the receiver, used as
                // drop-off.
                OneKeyModel oneKeyModel = (OneKeyModel) message.getData();
                Log.d("ONEKEY_ORDER", oneKeyModel.toString());
                ShopListModel.Shop shop = oneKeyModel.getmShop();
                OnekeyOrderReceiveModel user = oneKeyModel.getReceiveModel();
                this.oneKeyOrderMode = true;
                //处理店铺信息
                ShopListInMapModel deliverShop = new ShopListInMapModel();
                deliverShop.setPhone(shop.getPhone());
                deliverShop.setName(shop.getName());
                deliverShop.setDetail_address(shop.getDetail_address());
                deliverShop.setAddress(shop.getAddress());
                deliverShop.setShop_latitude(shop.getShop_latitude());
                deliverShop.setShop_longitude(shop.getShop_longitude());
                // The pickup is marked as history, so tapping its card opens an empty search
                // instead of a pre-filled one.
                deliverShop.setIsHistory(true);
                deliverShop.setCity_id(shop.getCity_id());
                deliverShop.setCity_name(shop.getCity_name());
                deliverShop.setWl_shop_id(shop.getWl_shop_id());
                showStartShop(deliverShop);
                clearNearestShops();
                showStartMarker(deliverShop.getLatLng());
                //更新城市
                saveCityLocation(deliverShop.getCity_name(), deliverShop.getCity_id(), false);
                //处理用户信息
                ShopListInMapModel receiverShop = new ShopListInMapModel();
                receiverShop.setPhone(user.getUser_phone());
                receiverShop.setName(user.getUser_name());
                receiverShop.setAddress(user.getUser_address());
                receiverShop.setShop_latitude(user.getUser_lat());
                receiverShop.setShop_longitude(user.getUser_lng());
                receiverShop.setOut_order_id(user.getOut_order_id());
                receiverShop.setQuick_send(user.getQuick_send());
                receiverShop.setOriginal_index(user.getOriginal_index());
                receiverShop.setRemark_source_name(user.getRemark_source_name());
                showEndShop(receiverShop);
                // After the drop-off pin is placed, the quote is requested through
                // getDeliveryServiceFull instead of updateOrderButton, passing the quick-send,
                // immediate-delivery and expected-time values. oneKeyOrderMode stays true until
                // the next onDeliveryInfo or onDeliveryError.
                showEndMarker(receiverShop.getLatLng());
                //计算配送信息
                getBusinessManager().getDeliveryServiceFull(receiverShop.getShop_latitude(), receiverShop.getShop_longitude(), deliverShop.getShop_latitude(), deliverShop.getShop_longitude(),
                        deliverShop.getWl_shop_id(), receiverShop.getQuick_send(), user.getImmediate_deliver(), user.getExpect_time(), new DeliveryInfoRequestCallback(this, self));
                moveToSelectedShop();
                fitMapWhenReady();
                break;
            case 41:
                startOrderPolling();
                break;
            case 43:
                promptBindPhone();
                break;
            default:
                super.onEvent(message);
                break;
        }
    }


    private void moveToSelectedShop() {
        LatLng location = null;
        // Centres the map only when exactly one end is chosen. With both or neither, it returns
        // and leaves framing to fitMapWhenReady.
        if (startShop != null && endShop == null) {
            location = startShop.getLatLng();
        } else if (startShop == null && endShop != null) {
            location = endShop.getLatLng();
        } else {
            return;
        }
        if (location != null && LocationHelper.getInstance().isValidCoordinate(location.latitude, location.longitude)) {
            moveToLocation(location.latitude, location.longitude, true);
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // The point is rounded before use. The pin is shown at once, and the address follows
        // through onGetReverseGeoCodeResult.
        final double lat = AppUtils.roundToDouble(latLng.latitude);
        final double lng = AppUtils.roundToDouble(latLng.longitude);
        latLng = new LatLng(lat, lng);
        clearNearestShops();
        showStartMarker(latLng);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 初始化推送
        if (UserInfoStore.getInstance().getLoginConfig() != null && UserInfoStore.getInstance().getLoginConfig().getUser() != null) {
            // Push starts only when a login config with a user is stored, keyed by that user's
            // uid.
            DuPushMsgClient.start(this, UserInfoStore.getInstance().getLoginConfig().getUser().getUid());
        }

        // isFirst is set back to true in onDestroy, so the refresh task runs on each resume while
        // it stays true.
        if (UserInfoStore.getInstance().isFirst()) {
            AppUtils.runSafely(new HomeRefreshTask(this));
        }

        // The flag is cleared before use. When the ends are not cross-city, both are cleared
        // without relocating, and the map recentres on the stored city.
        if (oneKeyCheckPending) {
            oneKeyCheckPending = false;
            final boolean sameCity = !NearbyShopManager.isCrossCity(startShop, endShop);
            if (sameCity) {
                //将起点和终点都清空
                resetOrderState(false);
            }
        }

        // MapView needs this forwarding of the lifecycle, matched by onPause and onDestroy.
        mMapview.onResume();
        if (pendingLocate) {
            pendingLocate = false;
            requestLocation();
        }
    }

    private void resetOrderState(final boolean moveToLocation) {
        // clear deliver and receiver
        if (this.startShop != null) {
            // Placeholder text and cleared name and phone are written only for ends that were set.
            this.startShop = null;
            setStartAddressText(AppUtils.getString2(R.string.deliver_map));
            bindShopInfo(mTvStartDetailName, "", mTvStartDetailPhone, "");
        }
        if (this.endShop != null) {
            this.endShop = null;
            setEndAddressText(AppUtils.getString2(R.string.receiver_map));
            bindShopInfo(mTvEndDetailName, "", mTvEndDetailPhone, "");
        }
        // moveToLocation true relocates now, or on the next resume when the activity is in the
        // background. False searches the stored city so that onGetDistrictResult recentres the
        // map.
        if (moveToLocation) {
            if (isForeground()) {
                requestLocation();
            } else {
                pendingLocate = true;
            }
        } else {
            final String cityName = UserInfoStore.getInstance().getCityName();
            if (!AppUtils.isEmptyText(cityName)) {
                districtSearch.searchDistrict(new DistrictSearchOption().cityName(cityName));
            }
        }
        clearStartMarker();
        if (endMarker != null) {
            endMarker.remove();
        }
        mNotSupportInfo.setVisibility(View.GONE);
        AppUtils.hide(mLlOrderDetail);
        AppUtils.hide(mBtnPlaceOrder);
    }

    private void setEndAddressText(final String text) {
        if (mTvEndAddress != null) {
            // The placeholder text is drawn grey, any real address dark.
            if (AppUtils.getString2(R.string.receiver_map).equals(text)) {
                mTvEndAddress.setTextColor(AppUtils.getColor2(R.color.color_999999));
            } else {
                mTvEndAddress.setTextColor(AppUtils.getColor2(R.color.wmpass_333333));
            }
            mTvEndAddress.setText(text);
        }
    }

    void setStartAddressText(final String text) {
        if (mTvStartAddress != null) {
            // The pickup placeholder also clears the name and phone lines.
            if (AppUtils.getString2(R.string.deliver_map).equals(text)) {

                bindShopInfo(mTvStartDetailName, "", mTvStartDetailPhone, "");
                mTvStartAddress.setTextColor(AppUtils.getColor2(R.color.color_999999));
            } else {
                mTvStartAddress.setTextColor(AppUtils.getColor2(R.color.wmpass_333333));
            }
            mTvStartAddress.setText(text);
        }
    }

    static void bindShopInfo(final TextView tvName, final String name, final TextView tvPhone, final String phone) {
        // Null views are skipped, and an empty value hides its view.
        if (tvName != null) {
            tvName.setText(name);
            AppUtils.setVisible(tvName, !AppUtils.isEmptyText(name));
        }
        if (tvPhone != null) {
            tvPhone.setText(phone);
            AppUtils.setVisible(tvPhone, !AppUtils.isEmptyText(phone));
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the MapView in step with the activity.
        mMapview.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the next resume as first so that HomeRefreshTask runs again. The singleton manager
        // is detached and reset because it outlives this activity, and the polling task is removed
        // last.
        UserInfoStore.getInstance().setFirst(true);
        getHelper().stopLoading();
        mapDataManager.clearListeners();
        mapDataManager.reset();
        geoCoder.destroy();
        baiduMap.setMyLocationEnabled(false);
        LocationHelper.getInstance().unregister(this);
        baiduMap.clear();
        districtSearch.destroy();
        mMapview.onDestroy();
        mapDataManager.reset();//清除首页mapmark和markerlist
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    /**
     * Created in the constructor; it runs the polling task posted by startOrderPolling.
     */
    Handler handler;

    /**
     * Polling runnable; removeCallbacks relies on this same instance being kept.
     */
    Runnable refreshTask;
    //缩放等级
    private final int defaultZoom;
    //动画时长
    private final int animDuration;
    //地图层次
    private final int markerZIndex;

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean r = false;
        // Back first confirms an open order view, then hides the premium tip. Otherwise the first
        // press sets exitPending and toasts, and a press while it is still set finishes. The press
        // is reported as consumed only in the exit branch.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mViewAddorder.isShown()) {
                    mViewAddorder.confirmOrder();
                } else if (mPrimiumviewTip.isShown()) {
                    mPrimiumviewTip.setVisibility(View.GONE);
                } else {
                    if (exitPending) {
                        ToastHelper.getInstance().cancelToast();
                        //退出
                        finishActivity();
                    } else {
                        exitPending = true;
                        //2秒内再次确认
                        ToastHelper.getInstance().showLong("再点一次退出程序");
                        // The runnable receives this activity and runs 2000 ms later.
                        getHandler().postDelayed(new HomeDelayedRefreshRunnable(this), 2000);
                    }
                    r = true;

                }
                break;
            default:
                r = super.onKeyDown(keyCode, event);
                break;
        }
        return r;
    }


    /**
     * 滑入动画*
     */

    private void animateCardsSlide(boolean expanding) {
        // 收窄时，需要根据小图标位置及自适应宽度，来判断收窄距离
        TranslateAnimation ta1;
        TranslateAnimation ta2;
        // Collapsing moves the profile icon left by its right edge, so left 30 plus width 40 gives
        // 70 px. It moves the history block right by the screen width minus its left edge.
        // Expanding plays the reverse, and fillAfter keeps the end position.
        if (!expanding) {
            int narrowLeftWidth = mImgPersonCenter.getLeft() + mImgPersonCenter.getWidth();
            int narrowRightWidth = AppUtils.getScreenWidth() - mRlOrderHistory.getLeft();

            ta1 = new TranslateAnimation(0, -narrowLeftWidth, 0, 0);
            ta2 = new TranslateAnimation(0, narrowRightWidth, 0, 0);

        } else {
            int narrowLeftWidth = mImgPersonCenter.getLeft() + mImgPersonCenter.getWidth();
            int narrowRightWidth = AppUtils.getScreenWidth() - mRlOrderHistory.getLeft();

            ta1 = new TranslateAnimation(-narrowLeftWidth, 0, 0, 0);
            ta2 = new TranslateAnimation(narrowRightWidth, 0, 0, 0);

        }

        ta1.setDuration(animDuration);
        ta2.setDuration(animDuration);
        ta1.setFillAfter(true);
        ta2.setFillAfter(true);

        mImgPersonCenter.startAnimation(ta1);
        mRlOrderHistory.startAnimation(ta2);
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Skipped when AppUtils.blocked is set. Otherwise the session is ensured and a logout call
        // is sent with the current token, handled by HomeLoginCallback.
        if (!AppUtils.blocked) {
            ensureSession();
            PassManager.getInstance().getService().logout(PassManager.getInstance().getWMUss(), new HomeLoginCallback(this));
        }
    }

    private void promptBindPhone() {
        // Prompts only a logged-in user without a phone number. The check relies on the login
        // config and its user being present whenever isLogin2 is true.
        if (UserInfoStore.getInstance().isLogin2() && AppUtils.isEmptyText(UserInfoStore.getInstance().getLoginConfig().getUser().getPhone())) {
            final String message = "请绑定手机号！<br>绑定手机号的好处：<br>1.可使用手机短信登录；<br>2.忘记密码可随时找回；<br>3.可进行提现操作。";
            Dialogs.showCancelableActionDialog(self, message, "去绑定", new BindPhoneDialogListener(this));
        }
    }


}
