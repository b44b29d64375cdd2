/*
 * Holds the rider's session and settings. Most values live in the private SharedPreferences file
 * "pref_user_info" and are written synchronously with commit(). Location, balance info and the
 * parsed login config are kept in memory on one lazily created instance. saveLoginInfo stores the
 * login config as JSON, the lowercased user name, the app version and the login flag;
 * getLoginConfig re-reads and caches that JSON on demand; logout resets these. The city setters
 * post EventPoster events only when the stored city id actually changes.
 */
package com.baidu.waimai.rider.base.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.model.BalanceInfoModel;
import com.baidu.waimai.rider.base.model.LoginConfigModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.EventPoster;
import com.baidu.waimai.rider.base.helper.ModuleConfig;

import java.util.HashMap;
import java.util.Map;

public final class UserInfoStore {
    private Map<String, String> cache = new HashMap<>();
    /**
     * Parsed login config: null until getLoginConfig reads it from prefs or saveLoginConfig sets
     * it.
     */
    private LoginConfigModel loginConfig;
    /**
     * Kept only in memory and never persisted; logout clears it.
     */
    private BalanceInfoModel balanceInfo;

    private SharedPreferences prefs;
    /**
     * Latitude and longitude are in memory only and stay 0.0 until setLocation is called.
     */
    private double latitude;
    private double longitude;
    private String appVersion;
    private String account;
    private UserInfoStore() {
        // Needs BaiduRiderApplication.getInstance() to be ready when getInstance() is first
        // called, because the holder builds the instance at that moment.
        prefs = BaiduRiderApplication.getInstance().getSharedPreferences(
                "pref_user_info", Context.MODE_PRIVATE);
    }

    public static UserInfoStore getInstance() {
        // Holder idiom: INSTANCE is created the first time UserInfoStoreHolder is touched, and
        // class loading guarantees that happens once.
        return UserInfoStoreHolder.INSTANCE;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean isFirst() {
        // Defaults to true when the key has never been written.
        return prefs.getBoolean("is_first", true);
    }

    public void setFirst(final boolean isfirst) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_first", isfirst);
        // commit() writes synchronously and returns a success flag, which is ignored here and in
        // the other setters.
        editor.commit();
    }

    private static final class UserInfoStoreHolder {
        private static final UserInfoStore INSTANCE = new UserInfoStore();
    }

    public void setNoPass(boolean isNoPass) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_no_pass", isNoPass);
        editor.commit();
    }

    public boolean isNoPass() {
        return prefs.getBoolean("is_no_pass", false);
    }

    public void logout() {
        // saveLoginConfig(null) clears the cached config and stores the JSON of null; with a null
        // model the push and sound flags keep their values.
        saveLoginConfig(null);
        setLogin(false);
        balanceInfo = null;

        // Writing a null string removes the key, so getOnekeyShop returns "" afterwards.
        setOnekeyShop(null);
        account = null;
        PassManager.getInstance().clearCache();
    }

    /**
     * 是否登陆
     */
    public boolean isLogin2() {
        // Logged in only if all three hold: a PassManager session, a login config readable from
        // memory or prefs, and the flag written by setLogin(true).
        return PassManager.getInstance().isLogin() &&
                getLoginConfig() != null && prefs.getBoolean("login", false);
    }

    public void setLogin(boolean login) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("login", login);
        editor.commit();
        // Only a logout clears the PassManager cache; setLogin(true) leaves it untouched.
        if (!login) {
            PassManager.getInstance().clearCache();
        }
    }

    public String getLoginUserName() {
        String name = prefs.getString("login_user_name", "");
        // A non-empty name comes back lowercased; otherwise the stored value is returned as is, ""
        // when the key is missing.
        return !AppUtils.isEmptyText(name) ? name.toLowerCase() : name;
    }

    public String getLoginEtName() {
        String name = prefs.getString("login_et_name", "");
        return !AppUtils.isEmptyText(name) ? name.toLowerCase() : name;
    }

    public void setLoginEtName(String etName) {
        // Lowercased before storing, so the getter and the stored value agree.
        String loginAccount = !AppUtils.isEmptyText(etName) ? etName.toLowerCase() : etName;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("login_et_name", loginAccount);
        editor.commit();
    }

    /**
     * 保存登录信息和用户名
     */
    public void saveLoginInfo(final LoginConfigModel loginConfigModel) {
        // A null model saves nothing and shows a toast; in that branch the model is null, so the
        // toast text always ends in "[null]".
        if (loginConfigModel != null) {
            // getUser() is dereferenced without a null check, so the model must carry a user.
            if (!AppUtils.isEmptyText(loginConfigModel.getUser().getUsername())) {
                String userName = loginConfigModel.getUser().getUsername();
                String loginAccount = !AppUtils.isEmptyText(userName) ? userName.toLowerCase() : userName;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("login_user_name", loginAccount);
                editor.commit();
            }

            // The config is saved before setLogin(true), so isLogin2 finds a non-null config as
            // soon as the flag is set.
            saveLoginConfig(loginConfigModel);
            // The version also goes into the appVersion field.
            final String appVersion = this.appVersion = AppUtils.getAppVersion();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("app_version", appVersion);
            editor.commit();

            setLogin(true);
            // The log tag receives the user name as the model returns it, not lowercased.
            ModuleConfig.setLogTag(loginConfigModel.getUser().getUsername());

        }

        else {
            AppUtils.showToast("用户名信息获取失败[" + (null != loginConfigModel ? loginConfigModel.toString() : "null") + "]");
        }
    }

    public LoginConfigModel getLoginConfig() {
        // Lazy load: the first call parses the user_info JSON and caches it; a missing key returns
        // null and is retried on the next call.
        if (loginConfig == null) {
            String json = prefs.getString("user_info", null);
            if (json != null) {
                loginConfig = (LoginConfigModel) AppUtils.fromJson(json, new LoginConfigTypeToken(this).getType());
            }
        }
        return loginConfig;
    }

    /**
     * 保存登录配置信息
     */
    private void saveLoginConfig(final LoginConfigModel loginConfigModel) {
        // Memory is updated before prefs. A model with a common section also copies its message
        // and sound switches into has_push and has_sound.
        loginConfig = loginConfigModel;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_info", AppUtils.toJson(loginConfigModel));
        editor.commit();

        if (loginConfigModel != null && loginConfigModel.getCommon() != null) {
            setPushEnabled(loginConfigModel.getCommon().isMsgSwitchOpen());
            setSoundEnabled(loginConfigModel.getCommon().isSoundSwitchOpen());
        }
    }

    public String getCustomerServicePhone() {

        // Returns "" when there is no config or no common section.
        return (null != getLoginConfig() && null != getLoginConfig().getCommon()) ?
                getLoginConfig().getCommon().getCustomer_service_phone() : "";
    }

    public String getUsername2() {
        // Falls back to "" when the config, its user or the user name is missing or empty.
        return (null != getLoginConfig() && null != getLoginConfig().getUser() &&
                !AppUtils.isEmptyText(getLoginConfig().getUser().getUsername())) ?
                getLoginConfig().getUser().getUsername() : "";
    }

    public void saveCity(String cityName, String cityId) {
        // Writes only when both values are non-empty and the id differs from the stored city_id,
        // then posts events 34 and 32 with the new id, in that order; saving the same id again
        // posts nothing.
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityId) && !cityId.equals(getCityId())) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("city_name", cityName);
            editor.putString("city_id", cityId);
            editor.commit();
            EventPoster.getInstance().post(34, cityId);
            EventPoster.getInstance().post(32, cityId);
        }
    }
    
    public void saveCurrentCity(String cityName, String cityId) {
        // Skipped when cityId equals the stored current_city_id.
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityId) && !cityId.equals(getCurrentCityId())) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("current_city_name", cityName);
            editor.putString("current_city_id", cityId);
            editor.commit();
        }
    }
    
    public void clearCurrentCity(){
        SharedPreferences.Editor editor = prefs.edit();
        // Putting null removes both keys, so the current-city getters fall back to "".
        editor.putString("current_city_name", null);
        editor.putString("current_city_id", null);
        editor.commit();
    }

    public boolean hasCity() {
        String testName = prefs.getString("city_name", "");
        String testId = prefs.getString("city_id", "");
        // True only if both city_name and city_id are non-empty.
        if (!TextUtils.isEmpty(testName) && !TextUtils.isEmpty(testId))
            return true;
        return false;
    }

    public String getCityName() {
        return prefs.getString("city_name", "");
    }

    public String getCityId() {
        return prefs.getString("city_id", "");
    }
    
    public String getCurrentCityName() {
        return prefs.getString("current_city_name", "");
    }
    
    public String getCurrentCityId(){
        return prefs.getString("current_city_id", "");
    }

    public boolean isGuideShown() {
        String hasGuideVersion = prefs.getString("app_has_guide", "");
        // Compared with the running app version, so after an upgrade the guide reads as not shown
        // until markGuideShown runs again.
        return AppUtils.getAppVersion().equals(hasGuideVersion);
    }

    public void markGuideShown() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("app_has_guide", AppUtils.getAppVersion());
        editor.commit();
    }

    public void setBalanceInfo(final BalanceInfoModel model) {
        balanceInfo = model;
    }

    public BalanceInfoModel getBalanceInfo() {
        return balanceInfo;
    }

    public void setPushEnabled(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_push", enabled);
        editor.commit();
    }

    public void setSoundEnabled(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_sound", enabled);
        editor.commit();
    }

    public boolean isPushEnabled() {
        // Defaults to true until setPushEnabled runs or a saved login config with a common section
        // writes it.
        return prefs.getBoolean("has_push", true);
    }

    public void setOnekeyOrderEnabled(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_onekey_order", enabled);
        editor.commit();
    }

    public boolean isOnekeyOrderEnabled() {
        // Defaults to true when never set.
        return prefs.getBoolean("has_onekey_order", true);
    }

    public void setOnekeyShop(String shop) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("onekey_shop", shop);
        editor.commit();
    }

    public String getOnekeyShop() {
        return prefs.getString("onekey_shop", "");
    }

    public void setBaiduUsername(String username) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("baidu_username", username);
        editor.commit();
    }

    public String getBaiduUsername() {
        return prefs.getString("baidu_username", "");
    }

    public void setElemeUsername(String username) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("eleme_username", username);
        editor.commit();
    }

    public String getElemeUsername() {
        return prefs.getString("eleme_username", "");
    }

    public void setMeituanUsername(String username) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("meituan_username", username);
        editor.commit();
    }

    public String getMeituanUsername() {
        return prefs.getString("meituan_username", "");
    }

    public boolean isSoundEnabled() {
        // Defaults to true; saveLoginConfig also overwrites it from the config's sound switch.
        return prefs.getBoolean("has_sound", true);
    }

}
