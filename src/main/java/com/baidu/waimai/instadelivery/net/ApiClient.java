/*
 * Singleton client for the delivery API. Each public endpoint method starts from buildCommonParams
 * (device fields plus any stored anti-spam values), adds its own fields, signs the set with
 * addSignParams, and passes it to doRequest through a helper that picks the path prefix and the
 * isPost flag. doRequest attaches session cookies from PassManager, builds the URL from
 * serverRoot, pathPrefix and that prefix, and calls the inherited sendRequest. The static host
 * names are shared by URL building and by isHostTrusted, which checks a hostname against them.
 */
package com.baidu.waimai.instadelivery.net;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.lbs.comwmlib.net.dns.DnsResolver;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.logisticslib.net.BaseClient;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.helper.ConfigMap;
import com.baidu.waimai.rider.base.net.MyRequestParams;
import com.baidu.waimai.rider.base.net.Nullable;
import com.baidu.waimai.rider.base.net.RiderNetInterface;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.HashUtil;
import com.baidu.waimai.rider.base.ui.LogUtils;

import java.util.Map;

import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public final class ApiClient extends BaseClient implements Nullable {

    /**
     * These are static and public, so any code can change them; serverRoot reads httpsPrefix and
     * host on every call, so a change applies from the next request.
     */
    public static String httpsPrefix = "https://";
    public static String port = "443";
    public static String httpPrefix = "http://";
    public static String host = "api.delivery.example";
    public static String passHost = "auth.delivery.example";
    /**
     * yizhanHost, wuliuHost and logisticsHost, together with passHost, form the exact-match list
     * in isHostTrusted.
     */
    public static String yizhanHost = "hub.delivery.example";
    public static String wuliuHost = "api.delivery.example";
    public static String logisticsHost = "cargo.delivery.example";

    /**
     * Inserted between the server root and the route prefix of every URL; it is empty by default,
     * so it adds nothing.
     */
    public static String pathPrefix = "";
    // Filled asynchronously by the anti-spam collector and merged into every request
    static Map<String, String> commonParams;
    /**
     * Created once in the constructor; it hands chain checks to the platform trust manager.
     */
    X509TrustManager trustManager2;


    /**
     * Returns the application instance rather than any Activity.
     */
    protected
    @Override
    final Context getContext() {
        return BaiduRiderApplication.getInstance();
    }

    /**
     * Runs once, from SingletonHolder, and overwrites the static host, pathPrefix and port. Port
     * becomes ":443" with a leading colon, replacing the field's "443", and any host change made
     * before the first getInstance call is replaced.
     */
    private ApiClient() {
        trustManager2 = new SystemTrustManager(this);
        host = "api.delivery.example";
        pathPrefix = "";
        port = ":443";
    }

    /**
     * The instance is created when getInstance first touches this holder class, and JVM class
     * initialization makes that happen once, even under concurrent calls.
     */
    private static final class SingletonHolder {
        private static ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Null or empty names are rejected, and an exact match with yizhanHost, wuliuHost,
     * logisticsHost or passHost is accepted. With the defaults, "api.delivery.example" matches
     * wuliuHost and passes, while an unknown name falls through to the checks below.
     */
    @Override
    protected final boolean isHostTrusted(String hostname){
       if(null==hostname||AppUtils.isEmptyText(hostname)){
            return false;
        }

       if( hostname.equals(yizhanHost)||hostname.equals(wuliuHost)||
               hostname.equals(logisticsHost)||hostname.equals(passHost)){
           return true;
       }
       if(passHost.equals(hostname)){
           return containsHost(hostname,passHost);
       }
       // These branches test the configured API host, not hostname. Only when host has been set to
       // yizhanHost or logisticsHost is a name that matched nothing above, such as an IP address,
       // accepted, and then only if DNS for that host returns it. With the default host neither
       // branch applies and the answer is false.
       if(host.equals(yizhanHost)){
           return containsHost(hostname,yizhanHost);
       }

       if(host.equals(logisticsHost)){
           return containsHost(hostname,logisticsHost);
       }

       return false;
    }

    // Checks whether hostname is one of the resolved IPs of originalHost
    private static boolean containsHost(String hostname,String originalHost){
        String[] ips = DnsResolver.lookup(BaiduRiderApplication.getInstance(), originalHost, 600L);
        // A null or empty lookup result returns false; otherwise each address is compared with
        // hostname by exact string equality.
        if(null==ips||ips.length==0) return false;
        for(int i=0;i<ips.length;i++){
            if(hostname.equals(ips[i])){
                return true;
            }
        }

        return false;
    }

    /**
     * Always false, so the guard in doRequest never blocks a request.
     */
    @Override
    final public boolean isNull() {
        return false;
    }

    /**
     * Builds the fields sent with every call: device data, a fixed app id and source tag, screen
     * size and app version. Exceptions from the anti-spam step are printed and swallowed, so the
     * device fields are still returned.
     */
    private MyRequestParams buildCommonParams() {
        MyRequestParams params = new MyRequestParams();
        params.put("os", AppUtils.getOsVersion());
        params.put("model", AppUtils.getDeviceModel());
        params.put("imei", AppUtils.getDeviceId(BaiduRiderApplication.getInstance()));
        params.put("cuid", AppUtils.getDeviceUuid(BaiduRiderApplication.getInstance()));
        params.put("appid", "YOUR_APP_ID");
        params.put("from", "na-android");
        params.put("screen", AppUtils.getScreenResolution());
        params.put("version", AppUtils.getAppVersion());
        params.put("version", AppUtils.getAppVersion());

        try {
            BaiduRiderApplication app = BaiduRiderApplication.getInstance();
            if (app != null) {
                // Requests a collection on each call, and AntiSpamCallback stores its result in
                // commonParams. The loop below merges whatever map is there at this moment and
                // adds nothing while it is null.
                com.baidu.lbs.waimai.antispam.AntiSpam.collect(AppUtils.getDeviceUuid(app), new AntiSpamCallback(this));
            }
            if (commonParams != null) {
                for (String key : commonParams.keySet()) {
                    params.put(key, commonParams.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Route helpers. requestV1 and requestV2 send with isPost false under /miaosong/v1 and
     * /miaosong/v2, requestV2Post sends under /miaosong/v2 with isPost true, and requestAbsolute
     * sends with isPost true and a null prefix, which doRequest turns into /app.
     */
    private void requestV1(String requestPath, MyRequestParams params, Callback callback) {
        doRequest(requestPath, params, callback, false, "/miaosong/v1");
    }

    private void requestV2(String requestPath, MyRequestParams params, Callback callback) {
        doRequest(requestPath, params, callback, false, "/miaosong/v2");
    }

    private void requestV2Post(String requestPath, MyRequestParams params, Callback callback) {
        doRequest(requestPath, params, callback, true, "/miaosong/v2");
    }

    private void requestAbsolute(String requestPath, MyRequestParams params, Callback callback) {
        doRequest(requestPath, params, callback, true, null);
    }

    /**
     * Adds cookies and builds the full URL, then calls the inherited sendRequest; requestPath is
     * also passed on separately.
     */
    private void doRequest(String requestPath, MyRequestParams params,
                           Callback callback, boolean isPost, String startPath) {

        if (!isNull()) {
            Cookie.Builder cookieBuilder = new Cookie.Builder();
            // Cookies are added only while PassManager holds a non-empty WMUSS value, and each is
            // set for both the API host and staging.example. The same builder is reused, but each
            // build sets domain, path, name and value again, so no field carries over from the
            // previous cookie.
            if (!AppUtils.isEmptyText(PassManager.getInstance().getWMUss())) {
                Cookie cookie1 = cookieBuilder.
                        domain(HttpUrl.get(serverRoot()).host()).path("/").name("WMUSS").value(PassManager.getInstance().getWMUss()).build();
                Cookie cookie2 = cookieBuilder.
                        domain("staging.example").path("/").name("WMUSS").value(PassManager.getInstance().getWMUss()).build();
                // WMSTOKEN carries the token PassManager returns for "wuliub" and is sent only
                // when WMUSS is present.
                Cookie cookie3 = cookieBuilder.
                        domain(HttpUrl.get(serverRoot()).host()).path("/").name("WMSTOKEN").value(PassManager.getInstance().getSToken("wuliub")).build();
                Cookie cookie4 = cookieBuilder.
                        domain("staging.example").path("/").name("WMSTOKEN").value(PassManager.getInstance().getSToken("wuliub")).build();
                addCookie(cookie1);
                addCookie(cookie2);
                addCookie(cookie3);
                addCookie(cookie4);
            }

            String requestUrl = serverRoot();
            if (TextUtils.isEmpty(startPath)) {
                requestUrl = requestUrl + pathPrefix + "/app" + requestPath;
            } else {
                requestUrl = requestUrl + pathPrefix + startPath + requestPath;
            }

            LogUtils.log(requestUrl);
            sendRequest(requestUrl, params, callback, requestPath, isPost);
        }
    }


    public static String getBaseUrl() {
        return serverRoot() + pathPrefix;
    }

    /**
     * Scheme, host and port of the API: the server setting (ConfigMap, applied to RiderNetInterface
     * by AppUtils.initPassAndServer) when one is made, otherwise the built-in host.
     */
    private static String serverRoot() {
        // Only the exact string "0" selects the configured server; a missing setting or any other
        // value uses httpsPrefix plus host, with no port appended.
        if ("0".equals(ConfigMap.get("is_online"))) {
            return RiderNetInterface.SERVER_HTTPS_PROTOCOL + RiderNetInterface.SERVER_URL + RiderNetInterface.SERVER_HTTPS_PORT;
        }
        return httpsPrefix + host;
    }

    /**
     * Sends with isPost true to /app/addshop. In this and every other endpoint, addSignParams runs
     * after the last field is put, because a field added after signing is not covered by the sign
     * value.
     */
    public final void addShop(String name,
                              String phone,
                              String cityId,
                              String address,
                              String detailAddress,
                              String shopLatitude,
                              String shopLongitude,
                              Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("name", name);
        params.put("phone", phone);
        params.put("city_id", cityId);
        params.put("address", address);
        params.put("detail_address", detailAddress);
        params.put("shop_latitude", shopLatitude);
        params.put("shop_longitude", shopLongitude);
        requestAbsolute("/addshop", addSignParams(params), callback);
    }

    /**
     * Sends the same fields as addShop plus wl_shop_id, to /app/editshop.
     */
    public final void updateShopAddress(String wlShopId,
                               String name,
                               String phone,
                               String cityId,
                               String address,
                               String detailAddress,
                               String shopLatitude,
                               String shopLongitude,
                               Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("wl_shop_id", wlShopId);
        params.put("name", name);
        params.put("phone", phone);
        params.put("city_id", cityId);
        params.put("address", address);
        params.put("detail_address", detailAddress);
        params.put("shop_latitude", shopLatitude);
        params.put("shop_longitude", shopLongitude);
        requestAbsolute("/editshop", addSignParams(params), callback);
    }

    /**
     * Sends wl_shop_id alone to /app/deleteshop.
     */
    public final void deleteSendAddress(String wlShopId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("wl_shop_id", wlShopId);
        requestAbsolute("/deleteshop", addSignParams(params), callback);
    }

    /**
     * Uses the same route as getCityList but with isPost true; the two differ only in that flag
     * and in the callback type.
     */
    public final void getCityListWithCallback(Callback callback) {
        doRequest("/address/getcitylist",
                addSignParams(buildCommonParams()),
                callback, true, "/miaosong/v2");
    }

    /**
     * Takes the raw ApiCallback type, so its model type is not checked at compile time here;
     * searchShopAddress below does the same.
     */
    public final void searchUserAddress(String word, String cityId, ApiCallback
            callback) {
        MyRequestParams params = buildCommonParams();
        params.put("word", word);
        params.put("city_id", cityId);
        requestV2("/address/getuseraddresssuglist", addSignParams(params),
                callback);
    }

    public final void searchShopAddress(String word, String cityId, ApiCallback
            callback) {
        MyRequestParams params = buildCommonParams();
        params.put("word", word);
        params.put("city_id", cityId);
        requestV2("/address/getshopaddresssuglist", addSignParams(params),
                callback);
    }

    /**
     * Sends only the common fields, with isPost false, to /miaosong/v2/address/getcitylist.
     */
    public final void getCityList(ApiCallback callback) {
        requestV2("/address/getcitylist",
                addSignParams(buildCommonParams()),
                callback);
    }

    /**
     * Sends only the common fields, with isPost true, to /miaosong/v2/order/monitorcount.
     */
    public final void getOrderMonitorCount(Callback callback) {
        doRequest("/order/monitorcount",
                addSignParams(buildCommonParams()),
                callback, true, "/miaosong/v2");
    }

    /**
     * Every argument is sent, empty or not. original_index and remark_source_name are each filled
     * from two arguments: originIndex and remarkSourceName always, then original_index and
     * remark_source_name again only when they are non-empty. shopPrice is sent as shop_price_yuan,
     * and the request goes to /miaosong/v1/order/create.
     */
    public final void createOrder(String userPoiName,
                        String userAddress,
                        String userLongitude,
                        String userLatitude,
                        String userName,
                        String shopPrice,
                        String remark,
                        String originIndex,
                        String remarkSourceName,
                        String pickTime,
                        String wlShopId,
                        String shopDeliverRegionId,
                        String userPhone,
                        String finalPriceCent,
                        String deliveryParty,
                        String immediateDeliver,
                        String orderPayMethod,
                        String weightGram,
                        String shopName,
                        String shopPhone,
                        String shopLat,
                        String shopLng,
                        String shopAddress,
                        String shopDetailAddress,
                        String cityId,
                        String categoryItem,
                        String outOrderId,
                        String original_index,
                        String quickSend,
                        String remark_source_name,
                        Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("user_poi_name", userPoiName);
        params.put("user_address", userAddress);
        params.put("user_longitude", userLongitude);
        params.put("user_latitude", userLatitude);
        params.put("user_name", userName);
        params.put("remark", remark);
        params.put("remark_source_name", remarkSourceName);
        params.put("original_index", originIndex);
        params.put("immediate_deliver", immediateDeliver);
        params.put("pick_time", pickTime);
        params.put("wl_shop_id", wlShopId);
        params.put("shop_deliver_region_id", shopDeliverRegionId);
        params.put("user_phone", userPhone);
        params.put("delivery_party", deliveryParty);
        params.put("final_price_cent", finalPriceCent);
        params.put("shop_price_yuan", shopPrice);
        params.put("order_pay_method", orderPayMethod);
        params.put("weight_gram", weightGram);
        params.put("shop_name", shopName);
        params.put("shop_phone", shopPhone);
        params.put("shop_lat", shopLat);
        params.put("shop_lng", shopLng);
        params.put("shop_address", shopAddress);
        params.put("shop_detail_address", shopDetailAddress);
        params.put("city_id", cityId);
        params.put("category_item", categoryItem);
        params.put("out_order_id", outOrderId);
        if (!AppUtils.isEmptyText(original_index)) {
            params.put("original_index", original_index);
        }
        params.put("quick_send", quickSend);
        if (!AppUtils.isEmptyText(remark_source_name)) {
            params.put("remark_source_name", remark_source_name);
        }
        requestV1("/order/create", addSignParams(params), callback);
    }

    /**
     * Sends the common fields plus order_id, with isPost true, to /app/detailorder.
     */
    public final void getOrderDetail(String orderId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("order_id", orderId);
        requestAbsolute("/detailorder", addSignParams(params), callback);
    }

    /**
     * Sends all four cancel fields as given to /app/cancelorder.
     */
    public final void cancelOrder(String orderId, String cancelReason,
                                  String otherReason, String cancelCharge,
                                  Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("order_id", orderId);
        params.put("cancel_reason", cancelReason);
        params.put("other_reason", otherReason);
        params.put("cancel_charge", cancelCharge);
        requestAbsolute("/cancelorder", addSignParams(params), callback);
    }

    /**
     * The prefix "/miaosong/v2/order" makes the URL end in /miaosong/v2/order/getdeliveryservice,
     * sent with isPost false; sendTime is sent as pick_time.
     */
    public final void getDeliveryService(String shopLatitude,
                                         String shopLongitude,
                                         String userLatitude,
                                         String userLongitude,
                                         String sendTime,
                                         String weight_gram,
                                         Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("user_latitude", userLatitude);
        params.put("user_longitude", userLongitude);
        params.put("shop_latitude", shopLatitude);
        params.put("shop_longitude", shopLongitude);
        params.put("pick_time", sendTime);
        params.put("weight_gram", weight_gram);
        doRequest("/getdeliveryservice", addSignParams(params),
                callback, false, "/miaosong/v2/order");
    }

    /**
     * Uses the same endpoint name as getDeliveryServiceByShop, but under /miaosong/v1 and with
     * isPost false.
     */
    public final void getShopDeliveryService(String wlShopId,
                                             String userLatitude,
                                             String userLongitude,
                                             String pickTime,
                                             String weight_gram,
                                             Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("wl_shop_id", wlShopId);
        params.put("user_latitude", userLatitude);
        params.put("user_longitude", userLongitude);
        params.put("pick_time", pickTime);
        params.put("weight_gram", weight_gram);
        requestV1("/shop/getdeliveryservice", addSignParams(params), callback);
    }

    public final void getPickTimeList(Callback callback) {
        requestAbsolute("/getpicktimelist",
                addSignParams(buildCommonParams()), callback);
    }

    /**
     * The order id is sent as order_id to /app/getknighttrack.
     */
    public final void getRiderLocation(String ordeId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("order_id", ordeId);
        requestAbsolute("/getknighttrack", addSignParams(params), callback);
    }

    /**
     * Sends only the common fields, with isPost true, to /app/checkupdate.
     */
    public final void checkUpdate(Callback callback) {
        requestAbsolute("/checkupdate",
                addSignParams(buildCommonParams()), callback);
    }

    /**
     * Goes to /miaosong/user/info with isPost false.
     */
    public final void getUserInfo(String cityId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("city_id", cityId);
        doRequest("/info", addSignParams(params), callback, false, "/miaosong/user");
    }

    /**
     * Sends order_id to /miaosong/v1/order/payconfirm with isPost false.
     */
    public final void confirmPayment(String orderId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("order_id", orderId);
        requestV1("/order/payconfirm", addSignParams(params), callback);
    }

    /**
     * Adds push_time in whole seconds (12345 ms becomes 12). If the set prints non-empty, it
     * converts getSortParams to JSON, hashes that with SHA-1 and puts the result as sign.
     * push_time is added first, so it is part of the hashed text. If either string is empty, the
     * parameters go out without sign.
     */
    private static MyRequestParams addSignParams(MyRequestParams params) {
        params.put("push_time", System.currentTimeMillis() / 1000l);
        if (!AppUtils.isEmptyText(params.toString())) {
            String json = AppUtils.toJson(params.getSortParams());
            LogUtils.logTagged("RiderNetInterface",
                    "addMd5Params() sort=" + json);
            if (!AppUtils.isEmptyText(json)) {
                String md5 = HashUtil.sha1(json);
                params.put("sign", md5);
                LogUtils.logTagged("RiderNetInterface",
                        "addMd5Params() after,md5=" + md5);
            }
        }
        return params;
    }

    /**
     * Sends latitude, longitude and city_id under their own names to
     * /miaosong/v2/address/getshoplistbypos.
     */
    public final void getShopListByPosition(String latitude, String longitude, String cityId,
                                            Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("city_id", cityId);
        requestV2("/address/getshoplistbypos", addSignParams(params),
                callback);
    }

    /**
     * Coordinates are sent only when non-empty, while wl_shop_id is always sent. When all four are
     * empty, a toast is shown, no request is made and callback is never called; the common fields,
     * including the anti-spam request, are still built first.
     */
    public final void getDeliveryServiceByShop(String userLatitude,
                                               String userLongitude,
                                               String shopLatitude,
                                               String shopLongitude,
                                               String wlShopId,
                                               Callback callback) {
        MyRequestParams params = buildCommonParams();
        if (!AppUtils.isEmptyText(userLatitude)) {
            params.put("user_latitude", userLatitude);
        }
        if (!AppUtils.isEmptyText(userLongitude)) {
            params.put("user_longitude", userLongitude);
        }
        if (!AppUtils.isEmptyText(shopLatitude)) {
            params.put("shop_latitude", shopLatitude);
        }

        if (!AppUtils.isEmptyText(shopLongitude)) {
            params.put("shop_longitude", shopLongitude);
        }
        params.put("wl_shop_id", wlShopId);

        if (AppUtils.isEmptyText(userLatitude)
                && AppUtils.isEmptyText(userLongitude)
                && AppUtils.isEmptyText(shopLatitude)
                && AppUtils.isEmptyText(shopLongitude)) {
            AppUtils.showToast(AppUtils.getString2(R.string.null_lat_lng));
        } else {
            requestV2Post("/shop/getdeliveryservice", addSignParams(params),
                    callback);
        }
    }


    /**
     * Follows the same rules as getDeliveryServiceByShop, with quick_send, immediate_deliver and
     * expect_time always added.
     */
    public final void getDeliveryServiceFull(String userLatitude,
                                             String userLongitude,
                                             String shopLatitude,
                                             String shopLongitude,
                                             String wlShopId,
                                             String quickSend,
                                             String immediateDeliver,
                                             String expectTime,
                                             Callback callback) {
        MyRequestParams params = buildCommonParams();
        if (!AppUtils.isEmptyText(userLatitude)) {
            params.put("user_latitude", userLatitude);
        }
        if (!AppUtils.isEmptyText(userLongitude)) {
            params.put("user_longitude", userLongitude);
        }
        if (!AppUtils.isEmptyText(shopLatitude)) {
            params.put("shop_latitude", shopLatitude);
        }

        if (!AppUtils.isEmptyText(shopLongitude)) {
            params.put("shop_longitude", shopLongitude);
        }
        params.put("wl_shop_id", wlShopId);
        params.put("quick_send", quickSend);
        params.put("immediate_deliver", immediateDeliver);
        params.put("expect_time", expectTime);

        if (AppUtils.isEmptyText(userLatitude)
                && AppUtils.isEmptyText(userLongitude)
                && AppUtils.isEmptyText(shopLatitude)
                && AppUtils.isEmptyText(shopLongitude)) {
            AppUtils.showToast(AppUtils.getString2(R.string.null_lat_lng));
        } else {
            requestV2Post("/shop/getdeliveryservice", addSignParams(params),
                    callback);
        }
    }

    public final void getCityInfoByPosition(String latitude, String longitude,
                                            Callback callback) {
        // Both values are required: if either is empty, only a toast is shown, no parameters are
        // built and callback is never called.
        if (AppUtils.isEmptyText(latitude) || AppUtils.isEmptyText(longitude)) {
            AppUtils.showToast(AppUtils.getString2(R.string.null_lat_lng));
        } else {
            MyRequestParams params = buildCommonParams();
            params.put("latitude", latitude);
            params.put("longitude", longitude);
            requestV2("/address/getcityinfobypos", addSignParams(params),
                    callback);
        }
    }

    /**
     * Sends city_id to /miaosong/v2/shop/getbannerinfo.
     */
    public final void getBannerInfo(String cityId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("city_id", cityId);
        requestV2("/shop/getbannerinfo", addSignParams(params), callback);
    }

    public final void updateMessageSwitch(boolean status, Callback callback) {
        MyRequestParams params = buildCommonParams();
        // true is sent as 1 and false as 0; updateSoundSwitch below encodes it the same way.
        params.put("status", status ? 1 : 0);
        requestV2("/notice/msgswitch", addSignParams(params), callback);
    }

    public final void updateSoundSwitch(boolean status, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("status", status ? 1 : 0);
        requestV2("/notice/soundswitch", addSignParams(params), callback);
    }

    /**
     * Sends only the common fields, as does fetchOnekeyStatus below.
     */
    public final void hasNewMessage(Callback callback) {
        requestV2("/notice/hasnewmsg",
                addSignParams(buildCommonParams()), callback);
    }

    public final void fetchOnekeyStatus(Callback callback) {
        requestV2("/order/quicksendordercheck",
                addSignParams(buildCommonParams()), callback);
    }

    public final void readLatestMessage(String noticeId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("noticeid", noticeId);
        requestV2("/notice/readlatestmsg", addSignParams(params),
                callback);
    }

    /**
     * Sends shopid with isPost true to /miaosong/v2/shop/checkshopstatus.
     */
    public final void checkShopStatus(String shopId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("shopid", shopId);
        requestV2Post("/shop/checkshopstatus", addSignParams(params),
                callback);
    }

    public final void getOrderFeedFlow(String orderId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("order_id", orderId);
        requestV2("/order/getorderfeedflow", addSignParams(params),
                callback);
    }

    /**
     * The route keeps its mixed case, /order/getOrderCancelMessage, under /miaosong/v2.
     */
    public final void getOrderCancelDetail(String orderId, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("order_id", orderId);
        requestV2("/order/getOrderCancelMessage", addSignParams(params),
                callback);
    }

    /**
     * phone and msg_code go to /miaosong/v2/shop/bindphone; sendBindMessage below sends phone
     * alone to /shop/sendbindmsg.
     */
    public final void bindPhone(String phone, String msg_code, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("phone", phone);
        params.put("msg_code", msg_code);
        requestV2("/shop/bindphone", addSignParams(params), callback);
    }

    public final void sendBindMessage(String phone, Callback callback) {
        MyRequestParams params = buildCommonParams();
        params.put("phone", phone);
        requestV2("/shop/sendbindmsg", addSignParams(params), callback);
    }
}
