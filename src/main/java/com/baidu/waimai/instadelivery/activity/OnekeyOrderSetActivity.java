/*
 * Manages one-key order settings: the stored on/off switch, the chosen sending shop and the
 * usernames bound on three delivery platforms. Shop data is kept in UserInfoStore as a JSON string
 * and parsed with Gson into ShopListModel.Shop. Choosing a shop goes through ChooseShopActivity
 * under request 1001, and a platform login goes through a web page under request 1100.
 * onActivityResult handles both results, updating the store and the views, while
 * updatePlatformLogin maps an action and platform pair to the right username field. loadShopInfo
 * runs at creation and ends by asking the business manager for the current one-key status.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.ShopListModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.google.gson.Gson;

public class OnekeyOrderSetActivity extends BaseTitleActivity {
    @Bind(R.id.switch_onekey)
    Switch mSwitchOnekey;
    @Bind(R.id.ll_address)
    LinearLayout mLlAddress;
    @Bind(R.id.tv_baidu)
    TextView mTvBaidu;
    @Bind(R.id.ll_bind_baidu)
    LinearLayout mLlBindBaidu;
    @Bind(R.id.tv_meituan)
    TextView mTvMeituan;
    @Bind(R.id.ll_bind_meituan)
    LinearLayout mLlBindMeituan;
    @Bind(R.id.tv_ele)
    TextView mTvEle;
    @Bind(R.id.ll_bind_ele)
    LinearLayout mLlBindEle;
    @Bind(R.id.tv_send_address)
    TextView mTvSendAddress;
    @Bind(R.id.tv_send_name)
    TextView mTvSendName;

    /**
     * Holds the chosen shop and stays null until one is parsed from the store or from
     * ChooseShopActivity. Its shop id is sent back to the chooser.
     */
    private ShopListModel.Shop shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_onekey_set);

        // The switch gets its stored state before its listener is attached, so setting the initial
        // state does not fire the listener.
        mSwitchOnekey.setChecked(UserInfoStore.getInstance().isOnekeyOrderEnabled());
        mSwitchOnekey.setOnCheckedChangeListener(new OnekeyOrderSwitchListener(this));

        setRetryListener(new OnekeyOrderRetryClickListener(this));

        loadShopInfo();
    }

    @Override
    protected final String getTitleText() {
        return "一键发单设置";
    }

    /**
     * All three login pages share request code 1100. The platform extra in the result, not the
     * request code, tells which account changed.
     */
    @OnClick(R.id.ll_bind_ele)
    void toEleme() {
        Intent intent = new Intent(self, InstaWebviewActivity.class);
        intent.putExtra(InstaWebviewActivity.EXTRA_URL,
                getBusinessManager().getBaseUrl() + "/static/mobilehtml/miaosong/fastlogin.html?source=eleme");
        intent.putExtra(InstaWebviewActivity.EXTRA_TITLE, "饿了么登录");
        startActivityForResult(intent, 1100);
    }

    @OnClick(R.id.ll_bind_baidu)
    void toBaidu() {
        Intent intent = new Intent(self, InstaWebviewActivity.class);
        intent.putExtra(InstaWebviewActivity.EXTRA_URL,
                getBusinessManager().getBaseUrl() + "/static/mobilehtml/miaosong/fastlogin.html?source=baidu");
        intent.putExtra(InstaWebviewActivity.EXTRA_TITLE, "百度外卖登录");
        startActivityForResult(intent, 1100);
    }

    @OnClick(R.id.ll_bind_meituan)
    void toMeituan() {
        Intent intent = new Intent(self, InstaWebviewActivity.class);
        intent.putExtra(InstaWebviewActivity.EXTRA_URL,
                getBusinessManager().getBaseUrl() + "/static/mobilehtml/miaosong/fastlogin.html?source=meituan");
        intent.putExtra(InstaWebviewActivity.EXTRA_TITLE, "美团外卖登录");
        startActivityForResult(intent, 1100);
    }

    final void loadShopInfo() {
        String shopString = UserInfoStore.getInstance().getOnekeyShop();
        if (!TextUtils.isEmpty(shopString)) {
            // fromJson can yield null, for example for a JSON null, so the shop is shown only when
            // parsing produced an object.
            shop = new Gson().fromJson(shopString, ShopListModel.Shop.class);
            if (shop != null) {
                showShopInfo(shop.getAddress(), shop.getName(), shop.getPhone());
            }
        }

        //添加是否填充账号
        String action = getIntent().getStringExtra("action");
        String platform = getIntent().getStringExtra("platform");
        // Intent action and platform are applied with an empty username. A "login" action
        // therefore changes nothing here, and only "loginout" or an unknown action clears the
        // stored name before the labels below reread the store.
        if (!TextUtils.isEmpty(action)) {
            updatePlatformLogin(action, platform, "");
        }
        mTvBaidu.setText(UserInfoStore.getInstance().getBaiduUsername());
        mTvEle.setText(UserInfoStore.getInstance().getElemeUsername());
        mTvMeituan.setText(UserInfoStore.getInstance().getMeituanUsername());

        getBusinessManagerCompat().fetchOnekeyStatus(new OnekeyOrderSwitchCallback(this, self));
    }

    @OnClick({R.id.ll_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                Intent intent = new Intent(this, ChooseShopActivity.class);
                if (shop != null) {
                    intent.putExtra("wl_shopid", shop.getWl_shop_id());
                }
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 1001:
                    String shopString = data.getStringExtra("shop");
                    // An empty shop extra keeps the previous shop, which is then shown again. A
                    // non-empty extra is parsed and also saved raw to the store.
                    if (!TextUtils.isEmpty(shopString)) {
                        shop = new Gson().fromJson(shopString, ShopListModel.Shop.class);
                        UserInfoStore.getInstance().setOnekeyShop(shopString);
                    }

                    if (shop != null) {
                        showShopInfo(shop.getAddress(), shop.getName(), shop.getPhone());
                    }
                    break;

                case 1100:
                    updatePlatformLogin(data.getStringExtra("action"), data.getStringExtra("platform"), data.getStringExtra("username"));
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * n is reused. First it holds 1 for "login" and 0 for "loginout" or any other action; then it
     * holds the platform code: baidu 0, eleme 1, meituan 2, unknown -1. For example, action
     * "login", platform "meituan", username "abc" keeps the name, sets n to 2 and updates
     * mTvMeituan and its stored name. "loginout" on "eleme" clears mTvEle. An empty action or
     * platform does nothing.
     */
    private void updatePlatformLogin(String action, String platform, String username) {
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(platform)) {
            int n;
            switch (action) {
                case "login":
                    n = 1;
                    break;
                case "loginout":
                    n = 0;
                    break;
                default:
                    Log.w("OneKeySet", "未知action");
                    n = 0;
            }

            // A login that arrives without a username returns early instead of blanking the label.
            if (n != 0 && TextUtils.isEmpty(username)) {//登录状态获取不到username
                return;
            }

            if (n == 0) {
                username = "";
            }
            switch (platform) {
                case "eleme":
                    n = 0x0001;
                    break;
                case "baidu":
                    n = 0x0000;
                    break;
                case "meituan":
                    n = 0x0002;
                    break;
                default:
                    n = -1;
            }

            // -1 matches no case, so an unknown platform leaves every label and stored name
            // unchanged.
            switch (n) {
                case 0x0000:
                    mTvBaidu.setText(username);
                    UserInfoStore.getInstance().setBaiduUsername(username);
                    break;
                case 0x0002:
                    mTvMeituan.setText(username);
                    UserInfoStore.getInstance().setMeituanUsername(username);
                    break;
                case 0x0001:
                    mTvEle.setText(username);
                    UserInfoStore.getInstance().setElemeUsername(username);
                    break;
            }
        }
    }

    private void showShopInfo(String address, String name, String phone) {
        mTvSendAddress.setText(address);
        // String concatenation shows a null name or phone as the text "null".
        mTvSendName.setText(name + " " + phone);
    }
}
