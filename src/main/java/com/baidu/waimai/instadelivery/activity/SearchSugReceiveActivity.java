/*
 * Runs the receive-address search screen. A city pick or closing the city panel queues a 200 ms
 * debounced search. requestSuggestions calls searchUserAddress, and onReceiveSugLoaded turns a
 * ReceiveAddrSugModel into a history section followed by a map section in addressList. The list
 * and the city panel share one area, toggled by setCityPanelVisible. cityId starts from the stored
 * user city and is replaced by a city pick or by a city passed in the launching intent. The soft
 * keyboard is forced open on entry and hidden on leaving or on tapping the city area.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.model.CityModel;
import com.baidu.waimai.instadelivery.model.HistorySugListModel;
import com.baidu.waimai.instadelivery.model.MapSugListModel;
import com.baidu.waimai.instadelivery.model.ReceiveAddrSugModel;
import com.baidu.waimai.instadelivery.model.ReceiveAddress;
import com.baidu.waimai.instadelivery.sendshop.adapter.DelegateListAdapter;
import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;
import com.baidu.waimai.instadelivery.widge.SelectCityView;
import com.baidu.waimai.instadelivery.widge.addorder.SearchAddressView;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址-搜索结果页
 */
public class SearchSugReceiveActivity extends BaseActivity implements View.OnClickListener {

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

    DelegateListAdapter<ReceiveAddress> addressAdapter;
    List<ReceiveAddress> addressList = new ArrayList<>();

    private final int headerViewType = 0;
    private final int addressViewType = 1;

    /**
     * 已选中的地址
     */
    ReceiveAddress selectedAddress;

    /**
     * Replaced by the lists in each non-null response, so either field may become null.
     */
    List<HistorySugListModel> historySugList = new ArrayList<>();
    List<MapSugListModel> mapSugList = new ArrayList<>();

    private Handler handler = new Handler();
    String cityId = UserInfoStore.getInstance().getCityId();
    private Runnable searchRunnable = new SearchSugReceiveRunnable(this);
    private ValueFilter<ReceiveAddress> clickListener = new SugItemTypeProvider(this);
    SelectCityView.OnCitySelectListener cityChangeListener = new CitySelectListener2(this);

    /**
     * When the holder, its item view or the address is null, nothing is attached and the row keeps
     * any listener it had before.
     */
    static void bindItemClick(SearchSugReceiveActivity activity, ItemViewHolder holder,
            ReceiveAddress address) {
        if (holder != null && holder.getItemView() != null && address != null) {
            holder.getItemView().setOnClickListener(new SugItemClickListener(activity, address));
        }
    }

    /**
     * cityId follows every non-null pick. Clearing and re-searching happen only when the name
     * differs from the shown text, and the check runs before that text is replaced.
     */
    static void onCitySelected(SearchSugReceiveActivity activity, CityModel city) {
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
     * A null model changes nothing; a model with both lists null only refreshes the city view and
     * leaves the old rows. Otherwise the rows are rebuilt: a history header (true, false) with its
     * entries, then a map header (true, true) with its entries. For example, 1 history and 2 map
     * results give 5 rows, and two empty lists give none.
     */
    static void onReceiveSugLoaded(SearchSugReceiveActivity activity, ReceiveAddrSugModel sugModel) {
        if (sugModel != null) {
            activity.mSelectCityView.refresh();
            activity.historySugList = sugModel.getHistory_sug_list();
            activity.mapSugList = sugModel.getMap_sug_list();
            if (activity.historySugList != null || activity.mapSugList != null) {
                if (activity.addressList != null && activity.addressList.size() > 0) {
                    activity.addressList.clear();
                }
                if (activity.historySugList != null && activity.historySugList.size() > 0) {
                    activity.addressList.add(new ReceiveAddress(true, false, "", ""));
                    for (HistorySugListModel historySug : activity.historySugList) {
                        // History rows take the city from the city panel's selection, while map
                        // rows below use cityId and the displayed city name.
                        activity.addressList.add(new ReceiveAddress(historySug, null, false,
                                activity.mSelectCityView.getSelectedCityId(),
                                activity.mSelectCityView.getSelectedCityName()));
                    }
                }
                if (activity.mapSugList != null && activity.mapSugList.size() > 0) {
                    activity.addressList.add(new ReceiveAddress(true, true, "", ""));
                    for (MapSugListModel mapSug : activity.mapSugList) {
                        activity.addressList.add(new ReceiveAddress(null, mapSug, true, activity.cityId,
                                activity.mTvCity.getText().toString()));
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sug_receive);
        ButterKnife.bind(this);

        // 地址提示列表
        this.addressAdapter = new SearchSugAdapter(this, this, addressList, clickListener);

        LinearLayoutManager addressLayoutManager = new LinearLayoutManager(this);
        mAddressRecyclerView.setLayoutManager(addressLayoutManager);
        addressLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAddressRecyclerView.setAdapter(addressAdapter);

        // 添加滑动监听
        mAddressRecyclerView.addOnScrollListener(new SearchSugReceiveScrollListener(this));

        // 搜索视图监听
        mSearchEt.setListener(new SearchAddressListener(this));

        addressAdapter.clearItems();

        mIvCancel.setOnClickListener(this);
        mSelectCityView.setOnCitySelectListener(cityChangeListener);
        // The city panel starts hidden, so the list occupies the area until the city area is
        // tapped.
        AppUtils.hide(mSelectCityView);
        mRlCityArea.setOnClickListener(this);
        mSearchEt.setFocusable(true);
        mSearchEt.setAddressHint("搜索收货地址/收货人电话");
        mTvCity.setText(AppUtils.isEmptyText(UserInfoStore.getInstance().getCityName()) ?
                "城市" : UserInfoStore.getInstance().getCityName());

        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String address = getIntent().getStringExtra("address");
        String shopAddressDetail = getIntent().getStringExtra("shopAddressDetail");
        String cityId = getIntent().getStringExtra("city_id");
        String cityName = getIntent().getStringExtra("cityName");

        // Pre-fills only when lat, lng, address, city_id and cityName are all non-empty, then
        // cancels any queued search. No request is sent here.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)
                && !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
            MapSugListModel mapSug = new MapSugListModel(address, shopAddressDetail, lng, lat);
            mSearchEt.setAddress(address);
            mSearchEt.setAddressDetail(shopAddressDetail);
            selectedAddress = new ReceiveAddress(null, mapSug, true, cityId, cityName);
            this.cityId = cityId;
            mTvCity.setText(cityName);
            handler.removeCallbacks(searchRunnable);
        }
        // SHOW_FORCED opens the soft keyboard on entry; hideKeyboard later closes it through the
        // search view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 隐藏键盘
     */
    void hideKeyboard(){
        View view = mSearchEt;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only swaps the list and the city panel; there is no login prompt on this screen.
     */
    private void setCityPanelVisible(boolean visible) {
        AppUtils.setVisible(mAddressRecyclerView, !visible);
        AppUtils.setVisible(mSelectCityView, visible);
    }

    @Override
    public void onClick(View v) {
        // The city area is locked and the keyboard hidden after every tap here, whether the panel
        // opens or closes.
        if (v == this.mRlCityArea) {
            // 展开折叠城市选择面板
            if (mSelectCityView.isShown()) {
                // 收起
                scheduleSearch();
            } else {
                setCityPanelVisible(true);
                mSelectCityView.loadCities();
            }
            mRlCityArea.setClickable(false);
            hideKeyboard();
        } else if (v == this.mIvCancel) {
            hideKeyboard();
            finishActivity();
        } else if (v == this.mSearchEt) {
            mSearchEt.setFocusable(true);
        }
    }

    /**
     * Always closes the city panel and restarts the 200 ms delay, so only the last call within
     * that window reaches the runnable. There is no login check here.
     */
    void scheduleSearch() {
        setCityPanelVisible(false);

        // 清除之前的搜索任务
        handler.removeCallbacks(searchRunnable);
        // 延迟搜索触发
        handler.postDelayed(searchRunnable, 200);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSelectCityView.setOnCitySelectListener(null);
        // Passing null removes every pending callback and message on this handler, not just
        // searchRunnable.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Takes the activity explicitly. With an empty city id, only a toast is shown and no request
     * is sent.
     */
    static void requestSuggestions(SearchSugReceiveActivity activity, String key, String cityId) {
        if (AppUtils.isEmptyText(cityId)) {
            AppUtils.showToast("请先选择城市");
        } else {
            activity.getBusinessManager().searchUserAddress(key, cityId,
                    new SearchSugReceiveCallback(activity, activity));
        }
    }
}
