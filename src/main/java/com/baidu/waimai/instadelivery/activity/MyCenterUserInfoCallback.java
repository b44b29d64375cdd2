/*
 * Applies the user-info response to MyCenterActivity. A user with a non-empty username is saved to
 * UserInfoStore and shown in riderInfoItem. Anything else clears the item and toasts the model's
 * text. Error codes 200043 and 200046 also clear the item once base handling is done.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.rider.base.model.LoginConfigModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 获取用户信息接口回调
 */
final class MyCenterUserInfoCallback extends ApiCallback<LoginConfigModel> {

  final MyCenterActivity activity;

  MyCenterUserInfoCallback(MyCenterActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public final void onSuccess(LoginConfigModel p) {
    LoginConfigModel model = (LoginConfigModel) p;

    // The checks run in order, so a null model, a null user or an empty username each fall to the
    // else branch.
    if (model != null && model.getUser() != null
        && !AppUtils.isEmptyText(model.getUser().getUsername())) {
      // Saved before the view update, so the store holds what the item shows.
      UserInfoStore.getInstance().saveLoginInfo(model);
      activity.riderInfoItem.setUser(model.getUser());
    } else {
      activity.riderInfoItem.setUser(null);
      AppUtils.showToast("用户信息获取失败[" + (model != null ? model.toString() : "null") + "]");
    }
  }

  @Override
  public final void handleErrorCode(int error, String desc) {
    super.handleErrorCode(error, desc);
    if (error == 200043 || error == 200046) { // 指定错误码时清空用户信息显示
      activity.riderInfoItem.setUser(null);
    }
  }

}
