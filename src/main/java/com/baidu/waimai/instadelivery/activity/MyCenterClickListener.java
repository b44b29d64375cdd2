/*
 * Routes clicks on the personal-center screen by comparing the clicked view's identity with
 * MyCenterActivity's view fields; a view matching none is ignored. The payment, system,
 * quick-order and address items need isLogin2 to be true, and otherwise they open LoginActivity.
 * The price and discount items open web pages built from ApiClient's base URL plus the stored city
 * id and name. The back button finishes the screen, and the city label opens ChooseCityActivity
 * for a result.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.rider.base.store.UserInfoStore;

/**
 * 我的设置 点击事件
 */
final class MyCenterClickListener implements View.OnClickListener {

  final MyCenterActivity activity;

  MyCenterClickListener(MyCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View p) {
    if (p == activity.paymentItem) {
      // Login state is read from UserInfoStore at each click, so a login finished elsewhere counts
      // on the next tap.
      if (UserInfoStore.getInstance().isLogin2()) {
        activity.openBalance();
      } else {
        activity.navigateTo(LoginActivity.class);
      }

    } else if (p == activity.systemItem) {
      if (UserInfoStore.getInstance().isLogin2()) {
        activity.navigateTo(SystemSetActivity.class);
      } else {
        activity.navigateTo(LoginActivity.class);
      }
    } else if (p == activity.quickOrderItem) {

      if (UserInfoStore.getInstance().isLogin2()) {
        activity.navigateTo(OnekeyOrderSetActivity.class);
      } else {
        activity.navigateTo(LoginActivity.class);
      }
    } else if (p == activity.addressItem) {

      if (UserInfoStore.getInstance().isLogin2()) {
        activity.navigateTo(SetDefaultShopActivity.class);
      } else {
        activity.navigateTo(LoginActivity.class);
      }

    } else if (p == activity.priceItem) {
      activity.self.getBusinessManager();
      // With base URL B, the page opened is B followed by /open/h5/citypricelist.
      String priceUrl = ApiClient.getBaseUrl() + "/open/h5/citypricelist";
      if (priceUrl != null) {
        activity.openWebPage(
          priceUrl,
          "价格表",
          UserInfoStore.getInstance().getCityId(),
          UserInfoStore.getInstance().getCityName());
      }
    } else if (p == activity.discountItem) {
      activity.self.getBusinessManager();
      String discountUrl = ApiClient.getBaseUrl() + "/h5/discountinfo";
      if (discountUrl != null) {
        activity.openWebPage(
          discountUrl,
          "更多优惠",
          UserInfoStore.getInstance().getCityId(),
          UserInfoStore.getInstance().getCityName());
      }
    } else if (p == activity.backButton) {
      activity.finishActivity();
    } else if (p == activity.cityText) {
      Intent intent = new Intent(activity.self, ChooseCityActivity.class);
      intent.putExtra("city_id", UserInfoStore.getInstance().getCityId());
      // The result comes back to onActivityResult of activity.self under request code 291, which
      // that handler has to check for.
      activity.self.startActivityForResult(
        intent, 291);

    }
  }
}
