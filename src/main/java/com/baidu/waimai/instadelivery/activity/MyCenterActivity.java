/*
 * Personal-center page made of a header holding the rider info item, a body list of menu items, a
 * back button and a city label. All six body items, the back button and the city label share one
 * MyCenterClickListener; the header has its own privilege listener. On each resume the page checks
 * for a stored city, starting MustChooseCityActivity with request code 291 when there is none, and
 * refreshes the user shown in the header. onActivityResult saves the chosen city and posts event
 * 38 when the name changed. Back goes through finishActivity, which sets result 103 and plays the
 * exit animation.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.waimai.balance.ui.activity.BalanceHomeActivity;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.widge.menu.SideAtMeDotListItem;
import com.baidu.waimai.instadelivery.widge.menu.SideAtMeRiderInfoItem;
import com.baidu.waimai.rider.base.activity.WebviewActivity;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.EventPoster;

public class MyCenterActivity extends BaseActivity {

    private LinearLayout headerLayout;
    private LinearLayout bodyLayout;
    SideAtMeRiderInfoItem riderInfoItem;

    SideAtMeDotListItem paymentItem;
    SideAtMeDotListItem addressItem;
    SideAtMeDotListItem priceItem;
    SideAtMeDotListItem discountItem;
    SideAtMeDotListItem quickOrderItem;

    SideAtMeDotListItem systemItem;

    ImageView backButton;
    TextView cityText;

    // opens a web page; the city id is only passed when present
    void openWebPage(String url, String title, String cityId, String rightTitle) {
        Intent intent = new Intent(self, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("right_title", rightTitle);
        if (!TextUtils.isEmpty(cityId)) {
            intent.putExtra("city_id", cityId);
        }
        self.startActivity(intent);
    }

    void openBalance() {
        Intent intent = new Intent(self, BalanceHomeActivity.class);
        self.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycenter);

        ButterKnife.bind(this);

        headerLayout = (LinearLayout) findViewById(R.id.lin_at_me_header);
        bodyLayout = (LinearLayout) findViewById(R.id.lin_at_me_body);

        backButton = (ImageView) findViewById(R.id.iv_back);
        cityText = (TextView) findViewById(R.id.tv_city);

        riderInfoItem = new SideAtMeRiderInfoItem(self);

        paymentItem = new SideAtMeDotListItem(self);
        addressItem = new SideAtMeDotListItem(self);
        priceItem = new SideAtMeDotListItem(self);
        discountItem = new SideAtMeDotListItem(self);
        quickOrderItem = new SideAtMeDotListItem(self);

        systemItem = new SideAtMeDotListItem(self);

        // Four titles are empty strings; only the address and one-key order items carry text here.
        paymentItem.setTitle("");
        systemItem.setTitle("");
        addressItem.setTitle("我的发货地址");
        priceItem.setTitle("");
        discountItem.setTitle("");
        quickOrderItem.setTitle("一键发单设置");

        paymentItem.setIcon(R.drawable.orderextra_payment);
        systemItem.setIcon(R.drawable.icon_mycenter_sys);
        addressItem.setIcon(R.drawable.icon_mycenter_addr);
        priceItem.setIcon(R.drawable.icon_mycenter_price);
        discountItem.setIcon(R.drawable.icon_mycenter_discount);
        quickOrderItem.setIcon(R.drawable.icon_sendorder);

        String cityName = UserInfoStore.getInstance().getCityName();
        cityText.setText(cityName);

        // The header is cleared before the rider info item is added, so only that item shows in
        // it; the body is not cleared.
        headerLayout.removeAllViews();

        headerLayout.addView(riderInfoItem);
        // The body order differs from the creation order: payment, address, discount, price,
        // one-key order settings, then system.
        bodyLayout.addView(paymentItem);
        bodyLayout.addView(addressItem);
        bodyLayout.addView(discountItem);
        bodyLayout.addView(priceItem);
        bodyLayout.addView(quickOrderItem);
        bodyLayout.addView(systemItem);

        // clickListener is a field initialized when the activity object is constructed, so it is
        // already set here even though it is declared further down.
        paymentItem.setOnClickListener(clickListener);
        systemItem.setOnClickListener(clickListener);
        addressItem.setOnClickListener(clickListener);
        priceItem.setOnClickListener(clickListener);
        discountItem.setOnClickListener(clickListener);
        quickOrderItem.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        cityText.setOnClickListener(clickListener);

        headerLayout.setOnClickListener(new MyPrivilegeClickListener(this));

        // User info is requested on create only when a city is stored; otherwise refreshCity on
        // resume sends the user to pick one first.
        if (UserInfoStore.getInstance().hasCity()) {
            loadUserInfo(UserInfoStore.getInstance().getCityId());
        }

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, including the return from the city picker, so the label follows
        // the latest stored city.
        refreshCity();
        // When logged in, the header shows the user from the cached login config, or no user if
        // that config is missing; when logged out the header is left as is.
        if (UserInfoStore.getInstance().isLogin2()) {
            if (UserInfoStore.getInstance().isLogin2()
                    && UserInfoStore.getInstance().getLoginConfig() != null) {
                riderInfoItem.setUser(UserInfoStore.getInstance().getLoginConfig()
                        .getUser());
            } else {
                riderInfoItem.setUser(null);
            }
        }
    }

    private void loadUserInfo(String cityId) {

        // An empty or null id falls back to the stored city; for example, event 34 with an empty
        // message loads the stored city's info.
        if (TextUtils.isEmpty(cityId)) {
            cityId = UserInfoStore.getInstance().getCityId();
        }

        // When logged out, the header is cleared instead of sending a request.
        if (UserInfoStore.getInstance().isLogin2()) {
            getBusinessManager().getUserInfo(cityId,
                    new MyCenterUserInfoCallback(this, self));
        } else {
            riderInfoItem.setUser(null);
        }
    }

    private void refreshCity() {
        if (!UserInfoStore.getInstance().hasCity()) {
            AppUtils.showToast("请选择发单城市");
            Intent cityIntent = new Intent(this, MustChooseCityActivity.class);
            // onActivityResult matches this same request code, 291.
            self.startActivityForResult(cityIntent, 291);
        } else {
            String cName = UserInfoStore.getInstance().getCityName();
            cityText.setText(cName);
        }
    }

    private View.OnClickListener clickListener = new MyCenterClickListener(this);

    @Override
    public void onEvent(EventMessage event) {
        if (event == null) {
            return;
        }

        switch (event.getCode()) {
            case 32:
                refreshCity();
                break;
            case 34:
                // For code 34 the event message carries the city id.
                String cId = event.getMessage();
                loadUserInfo(cId);
                break;
            case 35:

                // Code 35 is consumed with no action.
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a 291 result that carries data is handled.
        if (requestCode == 291 && intent != null) {
            String cityId = intent.getStringExtra("city_id");
            String cityName = intent.getStringExtra("city_name");
            UserInfoStore userInfoStore = UserInfoStore.getInstance();
            // The new name is compared with the stored one before saveCity overwrites it, so event
            // 38 is posted only when the city actually changes, not when the same one is picked
            // again.
            if (!cityName.equals(userInfoStore.getCityName())) {
                EventPoster.getInstance();
                EventPoster.post(38);
            }

            userInfoStore.saveCity(cityName, cityId);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through finishActivity so that the result code and the exit animation
        // apply.
        finishActivity();
    }

    @Override
    public final void finishActivity() {
        setResult(103);
        super.finishActivity();
        // The transition is overridden right after finishing, so the exit animation replaces the
        // default one.
        overridePendingTransition(R.anim.home_static, R.anim.mycenter_exit);
    }
}
