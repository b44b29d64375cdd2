/*
 * Shows the logged-in user's orders in five tabs inside a pager, with a left drawer that holds a
 * rider info header and menu rows. onCreate binds the views and runs getHelper, which builds the
 * drawer and pages only when a user is logged in. Otherwise a login-first panel is shown and the
 * login screen is started, and onStart runs getHelper once login has succeeded. onStart and event
 * 42 go through refreshCurrentPage, which refreshes only the visible tab when tabRefreshState says
 * it needs it. Clicks, key presses, bus events and activity results lead to drawer toggling,
 * navigation, city saving or handleBackPressed.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.lbs.uilib.widget.pager.PagerItem;
import com.baidu.waimai.balance.ui.activity.BalanceHomeActivity;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.listview.OrderListAll;
import com.baidu.waimai.instadelivery.listview.OrderListWait;
import com.baidu.waimai.instadelivery.listview.OrderlistCancel;
import com.baidu.waimai.instadelivery.listview.OrderlistDeliver;
import com.baidu.waimai.instadelivery.listview.OrderlistFinish;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.instadelivery.uihelper.OrderCountTracker;
import com.baidu.waimai.instadelivery.widge.menu.SideAtMeDotListItem;
import com.baidu.waimai.instadelivery.widge.menu.SideAtMeRiderInfoItem;
import com.baidu.waimai.instadelivery.widge.menu.SideSlipListItem;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.EventPoster;
import com.baidu.waimai.rider.base.ui.NumberUtils;
import com.baidu.waimai.rider.base.widge.ComViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表页
 */
public class OrderListActivity extends BaseFragmentActivity implements View.OnClickListener {
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.vp_orderlist)
    ComViewPager mVpOrderlist;
    @Bind(R.id.iv_slip_toggle)
    ImageView mIvSlipToggle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.drawerlayout_at_me)
    DrawerLayout mAtMeDl;
    @Bind(R.id.lin_at_me_header)
    LinearLayout mAtMeHeaderLin;
    @Bind(R.id.lin_at_me_body)
    LinearLayout mAtMeBodyLin;
    @Bind(R.id.rel_at_me_container)
    RelativeLayout mAtMeContainerRel;
    @Bind(R.id.rl_orderlist_loginfirst)
    RelativeLayout mRlLoginFirst;

    @Bind(R.id.top_point)
    View topPoint;

    /**
     * Drawer menu rows. onClick tells them apart by reference, so each must be the same instance
     * that got this activity as its click listener.
     */
    private SideAtMeDotListItem balanceItem, historyItem, addressItem, priceItem, discountItem;
    private SideSlipListItem slipListItem;
    private SideAtMeRiderInfoItem riderInfoItem;

    /**
     * Rebuilt from the API base URL each time the price row is tapped.
     */
    private String priceListUrl;
    /**
     * Becomes true once the logged-in setup in getHelper has run. onStart checks it so that setup
     * runs after a login that finished while the activity already existed, and not a second time.
     */
    private boolean loggedIn = false;
    /**
     * The two request codes let onActivityResult tell the login result (291) apart from the city
     * picker result (292).
     */
    private final int requestCodeLogin = 291;
    private final int requestCodeCity = 292;
    private FragmentManager fragmentManager;
    /**
     * Holds the last city name returned by the city picker; it stays empty until a pick arrives.
     */
    private String cityName = "";

    /**
     * The five tab lists, in pager order 0 to 4, created only by the logged-in branch of
     * getHelper. refreshCurrentPage and onEvent rely on this order when they turn a page index
     * into a list.
     */
    OrderListAll allList;
    OrderListWait waitList;
    OrderlistDeliver deliverList;
    OrderlistFinish finishList;
    OrderlistCancel cancelList;
    List<PagerItem> pagerItems;

    /**
     * 侧滑监听器
     */
    private DrawerLayout.DrawerListener drawerListener = new OrderListDrawerListener(this);

    /**
     * 订单标签刷新状态管理器
     */
    OrderCountTracker tabRefreshState = new OrderCountTracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because getHelper reads the bound fields right away.
        getHelper();
        // With no user logged in, the order UI is not built. The login-first panel covers the
        // screen and the login screen is started with requestCodeLogin, whose result
        // onActivityResult checks.
        if (!UserInfoStore.getInstance().isLogin2()) {
            mRlLoginFirst.setVisibility(View.VISIBLE);
            startActivityForResult(new Intent(this, LoginActivity.class), requestCodeLogin);
            loggedIn = false;
        }
        else {
            loggedIn = true;
        }
        // The drawer stays unlocked, so it can be swiped open; the toggle click in onClick
        // also opens or closes it.
        mAtMeDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @OnClick(R.id.tv_slip_add)
    protected void addOrder() {
        // Only the no-city case is handled here: a toast asks the user to choose a city before
        // sending an order.
        if (!UserInfoStore.getInstance().hasCity()) {
            AppUtils.showToast("请先选择发单城市");
        }
    }

    /**
     * 城市选择点击事件
     */
    @OnClick(R.id.tv_city)
    protected void chooseCity() {
        // The picker is started through hostActivity under requestCodeCity, and the stored city id
        // is passed as the city_id extra.
        Intent intent = new Intent(hostActivity, ChooseCityActivity.class);
        intent.putExtra("city_id", UserInfoStore.getInstance().getCityId());
        hostActivity.startActivityForResult(intent, requestCodeCity);
    }

    /**
     * 已登录时初始化侧滑菜单和订单列表页
     */
    private void getHelper() {
        // The back button works whether or not a user is logged in, so it is wired before the
        // login check.
        mIvBack.setOnClickListener(this);
        if (UserInfoStore.getInstance().isLogin2()) {
            fragmentManager = getSupportFragmentManager();
            mIvSlipToggle.setOnClickListener(this);
            // The drawer width is the screen width minus 50 dp. For example, on a screen 1080 px
            // wide where 50 dp is 150 px, the panel is 930 px wide.
            ViewGroup.LayoutParams p = mAtMeContainerRel.getLayoutParams();
            //设置我侧滑展开的宽度
            p.width = AppUtils.getScreenWidth() - AppUtils.dpToPx(50.0F);
            mAtMeContainerRel.setLayoutParams(p);
            mAtMeDl = (DrawerLayout) this.findViewById(R.id.drawerlayout_at_me);
            mAtMeDl.setDrawerShadow(R.drawable.drawer_shadow, Gravity.LEFT);
            riderInfoItem = new SideAtMeRiderInfoItem(OrderListActivity.this);
            slipListItem = new SideSlipListItem(OrderListActivity.this);
            balanceItem = new SideAtMeDotListItem(OrderListActivity.this);
            historyItem = new SideAtMeDotListItem(OrderListActivity.this);
            addressItem = new SideAtMeDotListItem(OrderListActivity.this);
            priceItem = new SideAtMeDotListItem(OrderListActivity.this);
            discountItem = new SideAtMeDotListItem(OrderListActivity.this);
            balanceItem.setTitle("余额账户");
            slipListItem.setTitle("设置");
            historyItem.setTitle("历史订单");
            addressItem.setTitle("我的发货地址");
            priceItem.setTitle("价格表");
            discountItem.setTitle("更多优惠");
            //侧滑
            mAtMeHeaderLin.removeAllViews();
            // The header is cleared first, so it holds one rider info row after this runs. The
            // body rows are added in the order the drawer shows them.
            mAtMeHeaderLin.addView(riderInfoItem);
            mAtMeBodyLin.addView(historyItem);
            mAtMeBodyLin.addView(balanceItem);
            mAtMeBodyLin.addView(addressItem);
            mAtMeBodyLin.addView(priceItem);
            mAtMeBodyLin.addView(discountItem);
            mAtMeBodyLin.addView(slipListItem);

            // This activity is the click listener for every row, and onClick dispatches on which
            // view was clicked.
            balanceItem.setOnClickListener(this);
            slipListItem.setOnClickListener(this);
            historyItem.setOnClickListener(this);
            addressItem.setOnClickListener(this);
            priceItem.setOnClickListener(this);
            discountItem.setOnClickListener(this);
            mAtMeDl.setDrawerListener(drawerListener);
            mAtMeHeaderLin.setOnClickListener(new OrderListPrivilegeClickListener(this));
            pagerItems = new ArrayList<>();

            // One refresh listener instance is shared by all five lists.
            OrderListRefreshListener refreshStateListener = new OrderListRefreshListener(this);
            allList = new OrderListAll(this);
            waitList = new OrderListWait(this);
            deliverList = new OrderlistDeliver(this);
            finishList = new OrderlistFinish(this);
            cancelList = new OrderlistCancel(this);

            allList.setCallback(refreshStateListener);
            waitList.setCallback(refreshStateListener);
            deliverList.setCallback(refreshStateListener);
            finishList.setCallback(refreshStateListener);
            cancelList.setCallback(refreshStateListener);

            // Every page index in this class refers to this order: 0 all, 1 waiting for pickup, 2
            // delivering, 3 finished, 4 cancelled.
            pagerItems.add(new PagerItem(allList, "全部"));
            pagerItems.add(new PagerItem(waitList, "待取货"));
            pagerItems.add(new PagerItem(deliverList, "配送中"));
            pagerItems.add(new PagerItem(finishList, "已完成"));
            pagerItems.add(new PagerItem(cancelList, "已取消"));

            mVpOrderlist.setPages(pagerItems);

            //获取要选择的页面
            int reqType = NumberUtils.toInt(getIntent().getStringExtra("orderType"));
            int index = 0;
            // The orderType extra picks the starting tab: 7 to 10 map to pages 1 to 4, and
            // anything else maps to page 0. For example, "9" opens page 3, the finished orders.
            switch (reqType) {
                case 7:
                    index = 1;
                    break;
                case 8:
                    index = 2;
                    break;
                case 9:
                    index = 3;
                    break;
                case 10:
                    index = 4;
                    break;
                default:
                    index = 0;
                    break;
            }

            // Keeps setCurrentPage within the pages just added.
            if (index < pagerItems.size()) {
                mVpOrderlist.setCurrentPage(index);
            }

            // Requests the order counts once the pages exist; the result is handled by
            // OrderCountCallback, which receives this activity.
            loadUserInfo();

            // 页面切换监听
            mVpOrderlist.setOnPageChangeListener(new OrderListPageChangeListener(this));
        }
    }

    /**
     * 已登录帐号刷新当前 TAB 页
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Only a logged-in user gets a refresh. If login finished after onCreate, loggedIn is
        // still false, so getHelper builds the drawer and pages here first, and then the
        // login-first panel is hidden.
        if (UserInfoStore.getInstance().isLogin2()) {
            if (!loggedIn) {
                loggedIn = true;
                getHelper();
            }
            mRlLoginFirst.setVisibility(View.GONE);
            // resetAll runs before refreshCurrentPage, so the visible tab's needsRefresh check
            // sees the tracker's reset state on every start.
            tabRefreshState.resetAll();
            refreshCurrentPage();
        }
    }

    /**
     * 根据当前页刷新
     */
    private void refreshCurrentPage() {
        // Only the visible tab is refreshed, and only when tabRefreshState reports that it needs
        // it. A page index outside 0 to 4 refreshes nothing. The null check covers the pager field
        // after unbind has cleared it.
        if (mVpOrderlist != null) {
            switch (mVpOrderlist.getCurrentPage()) {
                case 0:
                    if (tabRefreshState.needsRefresh(0)) {
                        allList.refresh();
                    }
                    break;
                case 1:
                    if (tabRefreshState.needsRefresh(1)) {
                        waitList.refresh();
                    }
                    break;
                case 2:
                    if (tabRefreshState.needsRefresh(2)) {
                        deliverList.refresh();
                    }
                    break;
                case 3:
                    if (tabRefreshState.needsRefresh(3)) {
                        finishList.refresh();
                    }
                    break;
                case 4:
                    if (tabRefreshState.needsRefresh(4)) {
                        cancelList.refresh();
                    }
                    break;
            }
        }
    }

    final void loadUserInfo() {
        getBusinessManager().getOrderMonitorCount(new OrderCountCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        // The toggle opens the drawer when it is closed and closes it when it is open. It then
        // returns, skipping the shared closeDrawer at the end.
        if (v == mIvSlipToggle) {
            if (mAtMeDl.isDrawerOpen(Gravity.LEFT)) {
                mAtMeDl.closeDrawer(Gravity.LEFT);
            } else {
                mAtMeDl.openDrawer(Gravity.LEFT);
            }
            return;
        }
        if (v == mIvBack) {
            handleBackPressed();
            return;
        }
        // Each menu row starts its screen and then falls through to closeDrawer at the bottom. A
        // view that matches no row returns early and leaves the drawer as it is.
        if (v == balanceItem) {
            Intent intent = new Intent(this, BalanceHomeActivity.class);
            startActivity(intent);
        }
        else if (v == slipListItem) {
            navigateTo(SystemSetActivity.class);
        }
        else if (v == addressItem) {
            navigateTo(SetDefaultShopActivity.class);
        }
        else if (v == historyItem) {
            navigateTo(OrderHistoryActivity.class);
        }
        else if (v == priceItem) {
            getBusinessManager();
            // Both web pages are built from ApiClient's base URL plus a fixed path, and each is
            // opened with the stored city id and city name.
            priceListUrl = ApiClient.getBaseUrl() + "/open/h5/citypricelist";
            if (priceListUrl != null) {
                openWebPage(priceListUrl, "价格表", UserInfoStore.getInstance().getCityId(),
                        UserInfoStore.getInstance().getCityName());
            }
        }
        else if (v == discountItem) {
            getBusinessManager();
            String discountUrl = ApiClient.getBaseUrl() + "/h5/discountinfo";
            if (discountUrl != null) {
                openWebPage(discountUrl, "更多优惠", UserInfoStore.getInstance().getCityId(),
                        UserInfoStore.getInstance().getCityName());
            }
        }
        else {
            return;
        }
        mAtMeDl.closeDrawer(Gravity.LEFT);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果侧边栏开启了,关闭侧边栏
        if (mAtMeDl != null && mAtMeDl.isDrawerOpen(Gravity.LEFT)) {
            mAtMeDl.closeDrawer(Gravity.LEFT);
            // Returning true consumes the key, so while the drawer is open the key only closes it
            // and does not reach the activity's default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEvent(EventMessage message) {
        if (message == null) {
            return;
        }
        // Code 1 leaves like the back button, 29 jumps to the all-orders page, 30 to the cancelled
        // page, and 42 marks a message read and refreshes. Every other code goes to the
        // superclass.
        switch (message.getCode()) {
            case 1:
                handleBackPressed();
                break;
            case 29:
                if (mVpOrderlist != null) {
                    mVpOrderlist.setCurrentPage(0);
                }
                break;
            case 30:
                if (mVpOrderlist != null) {
                    mVpOrderlist.setCurrentPage(4);
                }
                break;
            case 42:
                // Code 42 is ignored unless the activity is resumed and the message carries a
                // non-empty id.
                if (isResumed()) {
                    String messageId = message.getMessage();
                    if (!TextUtils.isEmpty(messageId)) {
                        getDataManager().readLatestMessage(messageId, new OrderListLoadCallback(this, hostActivity));
                        // 刷新订单列表
                        tabRefreshState.resetAll();
                        refreshCurrentPage();
                    }
                }
                break;
            default:
                super.onEvent(message);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back action through handleBackPressed, so it posts the same event and
        // plays the same exit animation as the back icon.
        handleBackPressed();
    }

    @Override
    public final void handleBackPressed() {
        EventPoster.getInstance();
        // Event 43 is posted before the superclass handles the back action, and the exit animation
        // is set after it.
        EventPoster.post(43);
        super.handleBackPressed();
        overridePendingTransition(R.anim.home_static, R.anim.orderlist_exit);
    }

    @Override
    protected final String getPageName() {
        return "OrderListActivity";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the login screen returns and the user is still not logged in, the activity leaves
        // instead of staying on the login-first panel.
        if (requestCode == requestCodeLogin) {
            if (!UserInfoStore.getInstance().isLogin2()) {
                handleBackPressed();
                return;
            }
        } else if (requestCode == requestCodeCity && data != null) {
            cityName = data.getStringExtra("city_name");
            // The new name is compared with the stored one before saveCity overwrites it, so event
            // 38 is posted only when the city changed. For example, picking the city already
            // stored posts nothing.
            if (!cityName.equals(UserInfoStore.getInstance().getCityName())) {
                EventPoster.post(38);
            }
            UserInfoStore.getInstance().saveCity(cityName, data.getStringExtra("city_id"));
            mTvCity.setText(cityName);
        }
    }
}
