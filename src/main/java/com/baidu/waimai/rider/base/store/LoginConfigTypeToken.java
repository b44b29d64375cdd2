/*
 * Gson type token for LoginConfigModel, whose getType() UserInfoStore passes to AppUtils.fromJson
 * when parsing the stored login JSON.
 */
package com.baidu.waimai.rider.base.store;

import com.baidu.waimai.rider.base.model.LoginConfigModel;
import com.google.gson.reflect.TypeToken;

final class LoginConfigTypeToken extends TypeToken<LoginConfigModel> {
    final UserInfoStore store;

    LoginConfigTypeToken(UserInfoStore store) {
        this.store = store;
    }
}
