package com.baidu.waimai.pass;

import com.baidu.waimai.pass.model.CustomArgModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<CustomArgModel>, used by SessionCache.getCustomArgs to deserialize the
 * stored custom arguments; it also keeps a reference to the SessionCache that created it.
 */
final class CustomArgTypeToken extends TypeToken<List<CustomArgModel>> {

    final SessionCache owner;

    CustomArgTypeToken(SessionCache owner) {
        super();
        this.owner = owner;
    }

}
