/*
 * Builds and sends the push backend's HTTP requests: fetching push configuration, binding and
 * unbinding the device, binding a user, setting tags and acknowledging messages. One instance from
 * getInstance holds the app id, the cuid read once at construction and one WMOkHttpClient. Each
 * method fills query params and usually body params, resolves its path through
 * NetworkUtil.buildRequestUrl, and passes both to sendRequest with the caller's okhttp Callback,
 * so results reach the caller only through that callback.
 */
package com.baidu.waimai.polymerpush.http;

import android.content.Context;
import android.os.Build;

import com.baidu.waimai.link.net.NetworkUtil;
import com.baidu.waimai.link.net.RequestParams;
import com.baidu.waimai.link.net.WMOkHttpClient;
import com.baidu.waimai.link.util.Util;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Callback;

public class PolymerPushNetInterface {
    public static final String TAG = "LinkNetInterface";
    private static final String PATH_PUSH_CONFIG = "/config/pushconf?";
    private static final String PATH_DEVICE_BIND = "/channel/devicebind?";
    private static final String PATH_DEVICE_UNBIND = "/channel/deviceunbind?";
    private static final String PATH_USER_BIND = "/channel/userbind?";
    private static final String PATH_SET_TAGS = "/channel/settags?";

    private static final String PARAM_APPID = "appid";
    private static final String PARAM_CUID = "cuid";
    private static final String PARAM_VERSION = "version";
    private static final String PARAM_DEVICE_TYPE = "device_type";
    private static final String PARAM_UID = "uid";
    private static final String PARAM_TAGS = "tags";
    /**
     * 上传ack的url
     */
    private static final String PATH_MSG_ACK = "/msg/v2/ack";

    /**
     * 应用上下文
     */
    private final Context mContext;

    /**
     * 应用id
     */
    private final String mAppId;

    /**
     * 用户唯一标示
     */
    private final String mCuid;

    /**
     * 网络请求工具类
     */
    private WMOkHttpClient mOkHttpClient = null;

    /**
     * 单例
     */
    private static PolymerPushNetInterface mInstance;

    private PolymerPushNetInterface(Context context, String appId) {
        this.mContext = context;
        this.mAppId = appId;
        // The cuid is read once here and reused for every later request.
        this.mCuid = Util.getCuid(mContext);

        // 初始化WMOkHttpClient
        mOkHttpClient = new WMOkHttpClient(mContext, null, true);
    }

    /**
     * The context and appId of the first call fix the instance; later calls return it unchanged
     * even if they pass different values.
     */
    public static PolymerPushNetInterface getInstance(Context context, String appId) {
        if (mInstance == null) {
            mInstance = new PolymerPushNetInterface(context, appId);
        }
        return mInstance;
    }

    /**
     * Sends query params only (the body argument is null) and omits cuid. The services list is
     * serialized as a JSON array, e.g. ["hw","mi"] becomes push_service=["hw","mi"]; the parameter
     * is left out when the list is null.
     */
    public void getPushConf(String brand, List<String> services, Callback callback) {
        RequestParams getParams = new RequestParams();
        getParams.put(PARAM_APPID, mAppId);
        getParams.put("brand", brand);
        if (services != null) {
            String pushServiceStr = new Gson().toJson(services);
            getParams.put("push_service", pushServiceStr);
        }
        String url = NetworkUtil.buildRequestUrl(mContext, PATH_PUSH_CONFIG);
        mOkHttpClient.sendRequest(url, getParams, null, callback, "getPushConf", true);
    }

    /**
     * appid and cuid travel in both the query and the body; version, brand and pushService are
     * added to the body as given.
     */
    public void bindDevice(String version, String brand, String pushService, Callback callback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        postParams.put(PARAM_DEVICE_TYPE, "android");
        postParams.put(PARAM_VERSION, version);
        postParams.put("brand", brand);
        postParams.put("push_service", pushService);
        String url = NetworkUtil.buildRequestUrl(mContext, PATH_DEVICE_BIND);
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "bindDevice", true);
    }

    /**
     * Sends only the shared identity fields, so the server can identify the device solely from
     * appid and cuid.
     */
    public void unbindDevice(Callback callback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        String url = NetworkUtil.buildRequestUrl(mContext, PATH_DEVICE_UNBIND);
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "unbindDevice", true);
    }

    /**
     * The uid is put into the body as given, with no check for null or empty.
     */
    public void bindUser(String uid, Callback callback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        postParams.put(PARAM_UID, uid);
        String url = NetworkUtil.buildRequestUrl(mContext, PATH_USER_BIND);
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "bindUser", true);
    }

    public void setTags(List<String> tags, Callback callback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        // The tags list is put into the body as a list object, unlike getPushConf, which
        // serializes its list to JSON first.
        postParams.put(PARAM_TAGS, tags);
        String url = NetworkUtil.buildRequestUrl(mContext, PATH_SET_TAGS);
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "setTags", true);
    }

    /**
     * versionName is read from the passed context, while the URL is built from the stored
     * mContext; brand comes from Build.BRAND, not from a caller argument. mid, msgId, st, ext and
     * pushFrom are passed unchanged.
     */
    public void ack(Context context, String mid, String msgId,
                    String st, String ext, String pushFrom, Callback callback) {
        RequestParams getParams = buildGetParams();
        RequestParams postParams = buildPostParams();
        String versionName = Util.getAppVersionName(context);
        String model = Util.getDeviceModel();
        String osVension = Util.getOsVersion();
        String brand = Build.BRAND;
        // "from" and "os" are fixed values identifying the Android client.
        postParams.put("from", "na-android");
        postParams.put("model", model);
        postParams.put("brand", brand);
        postParams.put("sv", versionName);
        postParams.put("os", "android");
        postParams.put("osver", osVension);
        postParams.put("mid", mid);
        postParams.put("msg_id", msgId);
        postParams.put("st", st);
        postParams.put("ext", ext);
        postParams.put("push_from", pushFrom);
        String url = NetworkUtil.buildRequestUrl(mContext, PATH_MSG_ACK);
        mOkHttpClient.sendRequest(url, getParams, postParams, callback, "ack", true);
    }

    /**
     * 构建post请求的参数, 发起请求时,将参数放在body中
     */
    private RequestParams buildPostParams() {
        // Every body starts with appid, cuid and device_type=android; the public methods add their
        // own fields on top of this.
        RequestParams postParams = new RequestParams();
        postParams.put(PARAM_APPID, mAppId);
        postParams.put(PARAM_CUID, mCuid);
        postParams.put(PARAM_DEVICE_TYPE, "android");
        return postParams;
    }

    /**
     * 构建get请求的参数, 发起get请求的时候参数放在url里
     */
    private RequestParams buildGetParams() {
        // The query string carries only appid and cuid.
        RequestParams getParams = new RequestParams();
        getParams.put(PARAM_APPID, mAppId);
        getParams.put(PARAM_CUID, mCuid);
        return getParams;
    }

}
