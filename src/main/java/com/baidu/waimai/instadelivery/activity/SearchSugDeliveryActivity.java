/*
 * Runs the delivery-address search screen. A keyword or a city pick goes through the 500 ms
 * debounce in scheduleSearch, requestSuggestions calls searchShopAddress, and onShopSugLoaded
 * turns a ShopSugListModel into the rows of addressList. At each step, login state from
 * UserInfoStore decides whether the list or the not-logged-in panel is shown and whether a search
 * may run. The list, the city panel and the not-logged-in panel share one area, switched by
 * setCityPanelVisible and scheduleSearch. cityId starts from the stored user city and is replaced
 * by a city pick or by a city passed in the launching intent.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.model.CityModel;
import com.baidu.waimai.instadelivery.model.DeliveryAddress;
import com.baidu.waimai.instadelivery.model.MapSugListModel;
import com.baidu.waimai.instadelivery.model.ShopListInMapModel;
import com.baidu.waimai.instadelivery.model.ShopSugListModel;
import com.baidu.waimai.instadelivery.sendshop.adapter.DelegateListAdapter;
import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;
import com.baidu.waimai.instadelivery.widge.SelectCityView;
import com.baidu.waimai.instadelivery.widge.addorder.SearchAddressView;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送地址-搜索结果页
 */
public class SearchSugDeliveryActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.recylerview_address)
    RecyclerView mAddressRecyclerView;
    @Bind(R.id.et_search)
    SearchAddressView mSearchEt;
    @Bind(R.id.ivCancel)
    ImageView mIvCancel;
    @Bind(R.id.tvCity)
    TextView mTvCity;
    @Bind(R.id.selectCityView)
    SelectCityView mSelectCityView;
    @Bind(R.id.rlCityArea)
    RelativeLayout mRlCityArea;
    @Bind(R.id.rLogin)
    RelativeLayout mRlNotLogin;

    /**
     * Built in onCreate over addressList; onShopSugLoaded clears and refills that same list object
     * instead of replacing it.
     */
    DelegateListAdapter<DeliveryAddress> addressAdapter;
    List<ShopListInMapModel> shopSugList = new ArrayList<>();
    List<MapSugListModel> mapSugList = new ArrayList<>();

    List<DeliveryAddress> addressList = new ArrayList<>();

    private final int headerViewType = 0;
    private final int addressViewType = 1;

    /**
     * Read when the activity object is created. It is later changed by onCitySelected and by the
     * city_id intent extra in onCreate.
     */
    String cityId = UserInfoStore.getInstance().getCityId();

    /**
     * 已选中的地址
     */
    DeliveryAddress selectedAddress;

    Handler handler = new Handler();
    Runnable searchRunnable = new SearchSugDeliveryRunnable(this);
    private ValueFilter<DeliveryAddress> clickListener = new SearchSugDeliveryItemTypeHelper(this);

    SelectCityView.OnCitySelectListener cityChangeListener = new SearchSugDeliveryCityListener(this);

    /**
     * Each bind replaces the row's previous click listener, so a recycled row reports the address
     * it currently shows.
     */
    static void bindItemClick(SearchSugDeliveryActivity activity, ItemViewHolder holder,
            DeliveryAddress address) {
        holder.getItemView().setOnClickListener(new SearchSugDeliveryItemClickListener(activity, address));
    }

    /**
     * cityId follows every non-null pick, but the search is cleared and rescheduled only when the
     * new name differs from the shown text. For example, with the placeholder 城市 showing, any
     * named city triggers a search, while re-picking the shown city does not. The check must run
     * before setText, or the names would always match.
     */
    static void onCitySelected(SearchSugDeliveryActivity activity, CityModel city) {
        if (city != null) {
            activity.cityId = city.getId();
            // 城市变化时清空搜索词并重新搜索
            if (!city.getName().equals(activity.mTvCity.getText().toString())) {
                activity.mSearchEt.clearAddress();
                activity.scheduleSearch();
            }
            activity.mTvCity.setText(city.getName());
        }
    }

    /**
     * Rebuilds addressList, and map suggestions win over shop suggestions; each section starts
     * with a header entry whose first boolean is true. For example, 2 map entries give 3 rows and
     * the shop list is ignored. With no map entries, 3 shops give a header plus 3 rows, plus one
     * trailing entry (last boolean true) when the user is logged in and either an address is
     * selected or the search text is empty.
     */
    static void onShopSugLoaded(SearchSugDeliveryActivity activity, ShopSugListModel sugModel) {
        activity.shopSugList = sugModel.getShop_sug_list();
        activity.mapSugList = sugModel.getMap_sug_list();
        activity.addressList.clear();
        if (activity.mapSugList != null && activity.mapSugList.size() > 0) {
            activity.addressList.add(new DeliveryAddress(null, null, "", "", true, true, false));
            for (MapSugListModel mapSug : activity.mapSugList) {
                // Map rows carry the screen's current cityId and displayed city name, while shop
                // rows below take the city from each shop.
                activity.addressList.add(new DeliveryAddress(null, mapSug, activity.cityId,
                        activity.mTvCity.getText().toString(), false, true, false));
            }
        } else {
            if (activity.shopSugList != null && activity.shopSugList.size() > 0) {
                activity.addressList.add(new DeliveryAddress(null, null, "", "", true, false, false));
                for (ShopListInMapModel shop : activity.shopSugList) {
                    activity.addressList.add(new DeliveryAddress(shop, null, shop.getCity_id(), shop.getCity_name(),
                            false, false, false));
                }
            }
            if ((activity.mSearchEt.hasAddressSelected() || TextUtils.isEmpty(activity.mSearchEt.getAddress()))
                    && UserInfoStore.getInstance().isLogin2()) {
                activity.addressList.add(new DeliveryAddress(null, null, "", "", false, false, true));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sug_delivery);
        ButterKnife.bind(this);

        this.addressAdapter = new SearchSugDeliveryAdapter(this, this, addressList, clickListener);

        LinearLayoutManager addressLayoutManager = new LinearLayoutManager(this);
        mAddressRecyclerView.setLayoutManager(addressLayoutManager);
        addressLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAddressRecyclerView.setAdapter(addressAdapter);

        // 添加滑动监听
        mAddressRecyclerView.addOnScrollListener(new SearchSugDeliveryScrollListener(this));

        // 添加搜索视图监听
        mSearchEt.setListener(new SearchSugDeliveryAddressListener(this));

        AppUtils.setVisible(mAddressRecyclerView, UserInfoStore.getInstance().isLogin2());

        mIvCancel.setOnClickListener(this);
        mSelectCityView.setOnCitySelectListener(cityChangeListener);

        // 头部选择城市区域
        mRlCityArea.setOnClickListener(this);

        // 未登录
        mRlNotLogin.setOnClickListener(this);

        mSearchEt.setAddressHint("搜索发货地址");

        // 城市名
        mTvCity.setText(AppUtils.isEmptyText(UserInfoStore.getInstance().getCityName()) ?
                "城市" : UserInfoStore.getInstance().getCityName());
        mTvCity.setFocusable(true);

        AppUtils.setVisible(mRlNotLogin, !UserInfoStore.getInstance().isLogin2());

        // Logged-in users get an initial debounced search with whatever text the search view
        // holds.
        if (UserInfoStore.getInstance().isLogin2()) {
            scheduleSearch();
        }

        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String address = getIntent().getStringExtra("address");
        String shopAddressDetail = getIntent().getStringExtra("shopAddressDetail");
        String cityId = getIntent().getStringExtra("city_id");
        String cityName = getIntent().getStringExtra("cityName");

        // All five of lat, lng, address, city_id and cityName must be non-empty for pre-filling;
        // shopAddressDetail may be empty. The queued debounced search is cancelled. For logged-in
        // users, a request with an empty key is sent at once instead.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)
                && !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
            MapSugListModel mapSug = new MapSugListModel(address, shopAddressDetail, lng, lat);
            mSearchEt.setAddress(address);
            mSearchEt.setAddressDetail(shopAddressDetail);
            selectedAddress = new DeliveryAddress(null, mapSug, cityId, cityName, false, true, false);
            this.cityId = cityId;
            mTvCity.setText(cityName);
            handler.removeCallbacks(searchRunnable);

            // 登陆后才去搜索推荐地址
            if (UserInfoStore.getInstance().isLogin2()) {
                requestSuggestions("", this.cityId);
            } else {
                mAddressRecyclerView.setVisibility(View.GONE);
                mRlNotLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Debounces by 500 ms: each call cancels the pending runnable before posting again, so rapid
     * calls send one search after the last one. It searches when logged in or when there is a
     * keyword. Otherwise it hides the list and city panel, shows the login prompt and makes the
     * city area clickable again.
     */
    void scheduleSearch() {
        if (UserInfoStore.getInstance().isLogin2()
                || !AppUtils.isEmptyText(mSearchEt.getAddress())) {
            // 已经登陆或没登陆但有关键字
            AppUtils.hide(mRlNotLogin);
            setCityPanelVisible(false);

            // 清除之前的搜索任务
            handler.removeCallbacks(searchRunnable);
            // 延迟搜索触发
            handler.postDelayed(searchRunnable, 500);
        } else {
            // 没登陆无关键字
            AppUtils.hideAll(mAddressRecyclerView, mSelectCityView);
            AppUtils.show(mRlNotLogin);
            mRlCityArea.setClickable(true);
        }
    }

    /**
     * Shows either the city panel or the list, never both, and hides the not-logged-in panel in
     * every case.
     */
    private void setCityPanelVisible(boolean visible) {
        AppUtils.hide(mRlNotLogin);
        AppUtils.setVisible(mAddressRecyclerView, !visible);
        AppUtils.setVisible(mSelectCityView, visible);
    }

    void requestSuggestions(String key, String cityId) {

        // Without a city id no request is sent; the toast is the only feedback and the list keeps
        // its rows.
        if (AppUtils.isEmptyText(cityId)) {
            AppUtils.showToast("请先选择城市");
            return;
        }

        getBusinessManager().searchShopAddress(key, cityId,
                new SearchSugDeliveryCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        // Every tap on the city area locks it; scheduleSearch's not-logged-in branch is where this
        // class sets it clickable again.
        if (v == this.mRlCityArea) {
            // 锁住城市区域
            mRlCityArea.setClickable(false);
            // While the login prompt is visible, the panel is reloaded instead of closed. Closing
            // goes through scheduleSearch, which hides the panel and queues a search.
            if (mSelectCityView.isShown()) {
                // 折叠城市选择面板
                if (mRlNotLogin.isShown()) {
                    // 未登录时不关闭，刷新
                    setCityPanelVisible(true);
                    mSelectCityView.loadCities();
                } else {
                    // 已经登陆时关闭城市选择面板
                    scheduleSearch();
                }
            } else {
                // 展开城市选择面板
                setCityPanelVisible(true);
                mSelectCityView.loadCities();
            }
        } else if (v == this.mIvCancel) {
            finishActivity();
        } else if (v == this.mRlNotLogin) {
            // 去登陆
            startActivity(new Intent(SearchSugDeliveryActivity.this, LoginActivity.class));
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        if (event != null) {
            // Both codes request suggestions for cityId directly, bypassing the debounce. Code 31
            // uses the typed text whenever no address is selected, even if that text is empty.
            // Code 35 first hides the login prompt and city panel, then sends the text only if it
            // is non-empty and no address is selected, and an empty key otherwise.
            switch (event.getCode()) {
                case 31:
                    if (!mSearchEt.hasAddressSelected()) {
                        // 最新选择的地址不存在，用关键词查询
                        requestSuggestions(mSearchEt.getAddress(), cityId);
                    } else {
                        // 已有选择地址，请求推荐地址
                        requestSuggestions("", cityId);
                    }
                    break;
                case 35:
                    AppUtils.hide(mRlNotLogin);
                    setCityPanelVisible(false);
                    // 最新选择的地址不存在，用关键词查询
                    if (!mSearchEt.hasAddressSelected() && !TextUtils.isEmpty(mSearchEt.getAddress())) {
                        requestSuggestions(mSearchEt.getAddress(), cityId);
                    } else {
                        requestSuggestions("", cityId);
                    }
                    break;
                default:
                    super.onEvent(event);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops a queued search from firing after destroy; clearing
        // the city listener stops the view from calling back into this activity.
        handler.removeCallbacks(searchRunnable);
        mSelectCityView.setOnCitySelectListener(null);
    }
}
