/*
 * Builds, signs and sends POST requests to the rider backend through one shared OkHttp-based
 * NetClient held by a lazily created singleton. Each public request method follows the same path:
 * buildPostParams supplies device fields and any anti-spam fields, the method adds its own fields,
 * then addSHA1Params or addMd5Params stamps a time and a sign, and one of the send helpers
 * refreshes the auth cookies and posts to a URL assembled from the static SERVER_* fields plus a
 * version prefix. The client is built once in init with a persistent cookie jar, an SSL context,
 * the platform-delegating trust manager xtm and the VERIFY_ONLINE_HOST hostname verifier. The
 * static server fields are read again on every request and on every hostname check, so changing
 * them redirects later requests and also changes which hosts the verifier accepts. The anti-spam
 * map is shared static state: an asynchronous listener writes it and every later parameter build
 * reads it.
 */
package com.baidu.waimai.rider.base.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.lbs.comwmlib.net.NetClient;
import com.baidu.lbs.comwmlib.net.cookie.CookieJarImpl;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieManager;
import com.baidu.lbs.comwmlib.net.cookie.PersistentCookieStore;
import com.baidu.lbs.comwmlib.net.dns.DnsResolver;
import com.baidu.lbs.comwmlib.net.request.ProgressListener;
import com.baidu.lbs.waimai.antispam.AntiSpam;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.ErrorMessages;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.pass.PassConfiguration;
import com.baidu.waimai.rider.base.ui.HashUtil;
import com.baidu.waimai.rider.base.ui.LogUtils;

import java.io.File;
import java.net.CookiePolicy;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.OkHttpClient;

/**
 * Implements Nullable with isNull always returning false, so the isNull guard in the send helpers
 * always lets the request through.
 */
public class RiderNetInterface implements Nullable {

    /**
     * HTTPS scheme and explicit port used only by the two Safe send helpers, which build their
     * URLs from these and ignore SERVER_PROTOCOL and SERVER_PORT.
     */
    public static String SERVER_HTTPS_PROTOCOL = "https://";
    public static String SERVER_HTTPS_PORT = ":443";

    //请求 域名，协议，端口
    public static String SERVER_PROTOCOL = "https://";
    /**
     * Host used in every request URL built by the send helpers and as the cookie domain in
     * setCookie; VERIFY_ONLINE_HOST compares it with SERVER_URL_YIZHAN and SERVER_URL_LOGISTICS to
     * choose whose DNS answers an IP-address hostname must match.
     */
    public static String SERVER_URL = "delivery.example";
    /**
     * The hostname verifier accepts this host directly, and it checks this host's DNS answers
     * first when the connection hostname is an IP address.
     */
    public static String SERVER_URL_PASS = "pass.example";
    public static String SERVER_URL_YIZHAN = "station.example";
    public static String SERVER_URL_WULIU = "delivery.example";
    public static String SERVER_URL_LOGISTICS = "logistics.example";
    /**
     * Appended right after the host in the non-Safe URLs, so it is empty for no port; any value
     * set here must carry its own leading colon, as SERVER_HTTPS_PORT does.
     */
    public static String SERVER_PORT = "";

    /**
     * Public parameter and cookie keys; PARAM_WMUSS is also put as a form field by uploadImage,
     * next to the cookie of the same name that setCookie stores.
     */
    public static final String PARAM_WMUSS = "WMUSS";
    public static final String PARAM_WMSTOKEN = "WMSTOKEN";
    public static final String PARAM_PTOKEN = "WMPTOKEN";
    public static final String PARAM_APP_ID = "appid";
    public static final String PARAM_FROM = "from";
    public static final String PARAM_OS = "os";
    public static final String PARAM_MODEL = "model";
    public static final String PARAM_SCREEN = "screen"; // 设备的显示分辨率
    public static final String PARAM_CUID = "cuid";
    public static final String PARAM_IMEI = "imei";
    public static final String PARAM_VERSION = "version";
    public static final String PARAM_USER_NAME = "username";
    public static final String PARAM_DATE = "date";
    /**
     * Both signing helpers put this key before they compute the sign, so the time is part of the
     * signed string; addSHA1Params writes seconds, while addMd5Params and uploadImage write
     * milliseconds.
     */
    public static final String PARAM_TIME = "push_time";

    private static final String PARAM_OFFSET = "offset";
    private static final String PARAM_LIMIT = "limit";
    private static final String PARAM_PHONE = "phone";
    private static final String PARAM_CITY_ID = "city_id";
    private static final String PARAM_SHOP_LATITUDE = "shop_latitude";
    private static final String PARAM_SHOP_LONGITUDE = "shop_longitude";
    private static final String PARAM_WORD = "word";
    private static final String PARAM_PHONE_PRIFIX = "phone_prefix";
    private static final String PARAM_CURPAGE = "page";
    private static final String PARAM_PERPAGE = "perpage";
    private static final String PARAM_USER_LONGITUDE = "user_longitude";
    private static final String PARAM_USER_LATITUDE = "user_latitude";
    private static final String PARAM_WL_SHOP_ID = "wl_shop_id";
    private static final String PARAM_ORDER_ID = "order_id";
    private static final String LONGITUDE = "longitude";
    private static final String LATITUDE = "latitude";
    private static final String PARAM_SMS_CODE = "sms_code";
    private static final String PARAM_OLD_PWD = "old_pwd";
    private static final String PARAM_NEW_PWD = "new_pwd";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_ID_CARD = "idcredit";
    private static final String PARAM_CHINSENAME = "chinesename";
    private static final String PARAM_BIND_PHONE = "bind_phone";
    private static final String PARAM_PWD = "pwd";
    private static final String PARAM_CHECK_TOKEN = "check_token";
    private static final String PARAM__VERSION = "_version";
    private static final String PARAM_CASH = "cash_cent";
    /**
     * Same key as PARAM_CITY_ID, so putting either one writes the same "city_id" entry.
     */
    private static final String PARAM_SHOP_CITY_ID = "city_id";
    private static final String PARAM_PROVINCE_ID = "province_id";

    private static final String PARAM_ONLY_ORDER = "only_order";
    /**
     * The month argument of financelist goes out under the "start_date" key.
     */
    private static final String PARAM_MONTH = "start_date";
    private static final String PARAM_CASH_AMOUNT = "total_amount_yuan";

    /**
     * Key that carries the computed signature; it is put only after the signature is calculated,
     * so the signature never covers itself.
     */
    private static final String PARAM_K = "sign";
    private static final String PARAM_IMG = "img";
    private static final String PARAM_TRADE_CODE = "trade_code";
    private static final String PARAM_BANK_CAR_NUMBER = "bank_card_no";
    private static final String PARAM_BANK_CODE = "bank_code";
    private static final String PARAM_BRANCK_BANK_NAME = "branch_name";
    private static final String PARAM_BRANCK_BANK_CODE = "branch_code";
    private static final String PARAM_KEYWORD = "keyword";
    private static final String PARAM_IS_LOGIN = "is_login";
    private static final String PARAM_ID_CARD_NO = "id_card_no";
    private static final String PARAM_CAPTCHA = "captcha";
    private static final String PARAM_CAPTCHA_TOKEN = "captcha_token";

    /**
     * Paths are relative: the send helpers prefix each one with a version path such as "/app",
     * "/miaosong/v1" or "/miaosong/v2".
     */
    private static final String PATH_GETDEFAULTSHOP = "/getdefaultshop";         // 获取默认门店
    private static final String PATH_GETPHONESUGLIST = "/getphonesuglist";       // 收货电话联想
    private static final String PATH_GETADDRESSSUG = "/getsuglist";              // 地址联想
    private static final String PATH_GETCITYLIST = "/getcitylist";               // 城市列表
    private static final String PATH_GETSHOPLIST = "/getshoplist";               // 获取门店列表
    private static final String PATH_ADDSHOP = "/addshop";                       // 添加门店
    private static final String PATH_DELETESHOP = "/deleteshop";                 // 删除门店
    private static final String PATH_EDITSHOP = "/editshop";                     // 编辑门店
    private static final String PATH_MONITORORDERWAIT = "/monitororderwait";     // 获取待抢单数量
    private static final String PATH_MONITORORDERDELIVER = "/monitororderdeliver";   // 获取进行中数量
    private static final String PATH_MONITORORDERFINISH = "/monitororderfinish";     // 获取已完成数量
    private static final String PATH_MONITORORDERCANCEL = "/monitorordercancel";     // 获取已取消数量
    private static final String PATH_MONITORORDERCOUNT = "/monitorordercount";   // 获取订单各种状态数量
    private static final String PATH_CREATEORDER = "/createorder";               // 实时提交订单
    private static final String PATH_GETSHOPLIST_BYPOS = "/address/getshoplistbypos";        // 根据坐标获取门店
    private static final String PATH_GETUSERADDRESSSUGLIST = "/address/getuseraddresssuglist";     // 收货地址联想
    private static final String PATH_GGETSHOPADDRESSSUGLIST = "/address/getshopaddresssuglist";     // 送货地址联想
    private static final String PATH_GGETUSEDCITYLIST = "/address/getcitylist";  // 常用城市列表
    private static final String PATH_OCR = "/ocrreceipt";                        // 小票识别
    private static final String PATH_SETDEFAULTSHOP = "/setdefaultshop";         // 设置默认门店
    private static final String PATH_ORDER_DETAIL = "/detailorder";              // 获取订单详情
    private static final String PATH_H5URLMAP = "/h5urlmap";                     // 获取H5url
    private static final String PATH_ORDERSTATISTICS = "/orderstatistics";           // 统计页拉取数据
    private static final String PATH_CANCEL_ORDER = "/cancelorder";                 // 取消订单
    private static final String PATH_GETDELIVER_SERVICE = "/shop/getdeliveryservice";        // 获取配送服务
    private static final String PATH_GETPICKUPTIMELIST = "/getpicktimelist";        // 获取时间列表
    private static final String PATH_GETKNIGHTTRACK = "/getknighttrack";            // 获取骑士信息
    private static final String PATH_CHECK_UPDATE = "/checkupdate";                 // 检查更新
    private static final String PATH_UPLOAD_IMAGE = "/uploadimage";                 // 上传图片
    private static final String PATH_VALIDATEINFO = "/validateinfo";
    private static final String PATH_APPLY_OPEN = "/applyopen";                         // 骑手开户
    private static final String PATH_APPLY_CASH = "/settlement/applycash";                       // 申请提现
    /**
     * PATH_GETCONFIG and PATH_GETCONFIG_NEW share the value "/info"; getConfig sends it under the
     * "/miaosong/user" prefix.
     */
    private static final String PATH_GETCONFIG = "/info";    // 获取各种配置信息
    private static final String PATH_GETCITYINFO_POS = "/address/getcityinfobypos";         // 根据坐标獲取城市
    private static final String PATH_BINDPHONE = "/bindphone";          // 绑定手机号
    private static final String PATH_VALIDATESMS = "/settlement/validatesms";         // 校验验证码
    private static final String PATH_VERIFYSETTLEMENTACCOUNT = "/settlement/verifysettlementaccount";  // 实名制开户
    private static final String PATH_VERIFYIDCARDNO = "/settlement/verifyidcardno";               // 校验用户身份证
    private static final String PATH_VALIDATE_APPLY_PWD = "/settlement/validateapplypwd";             //校验密码
    private static final String PATH_SETAPPLYPWD = "/settlement/setapplypwd";             //保存密码
    private static final String PATH_RESETAPPLYPWD = "/settlement/resetapplypwd";             //重置密码
    private static final String PATH_ONLINE_RECHARGE = "/pay/recharge";                // 在线充值
    private static final String PATH_DELIVERY_RECHARGE = "/addpay";               // 提出充值订单
    private static final String PATH_PAYCONFIRM = "/order/payconfirm";           // 支付确认
    private static final String PATH_PROVINCE_LIST = "/settlement/provincelist";                     // 省份
    private static final String PATH_CITY_LIST = "/settlement/citylist";                         // 城市列表
    private static final String PATH_BANK_LIST = "/settlement/banklist";                         // 银行列表
    private static final String PATH_BRANCH_BANK_LIST = "/settlement/branchbanklist";                // 银行支行列表
    private static final String PATH_FINANCE_LIST = "/tradelist";                 // 财务列表
    private static final String PATH_TRADE_DETAIL = "/tradedetail";                  // 交易明细
    private static final String PATH_MODIFY_BALANCE_PWD = "/modifybalancepwd";          // 修改余额密码
    private static final String PATH_GETBANk_CARD_DETAIL = "/settlement/getbankcarddetail";
    private static final String PATH_CARD_BIND_CHANGE = "/settlement/cardbindchange";
    private static final String PATH_BIND_BANK_CARD = "/settlement/bindbankcard";
    private static final String PATH_UNBIND_BANK_CARD = "/settlement/unbindbankcard";
    private static final String PATH_NOTICE_LIST = "/getmynoticelist";
    private static final String PATH_V2_MONITORORDERALL = "/order/monitorall";
    private static final String PATH_V2_MONITORORDERWAIT = "/order/monitorwait";
    private static final String PATH_V2_MONITORORDERDELIVER = "/order/monitordelivery";
    private static final String PATH_V2_MONITORORDERFINISH = "/order/monitorfinish";
    private static final String PATH_V2_MONITORORDERCANCEL = "/order/monitorcancel";
    /**
     * Same string as PATH_GGETUSEDCITYLIST; getCityList sends it with cancel-last set, while
     * getUserdCityList sends it without.
     */
    private static final String PATH_V2_GETCITYLIST = "/address/getcitylist";
    private static final String PATH_CREATEORDER_V1 = "/order/create";
    private static final String PATH_GETBALANCE_INFO = "/settlement/settlementaccountinfo";
    private static final String PATH_GETSMSCODE = "/settlement/getsmscode";
    private static final String PATH_GETCONFIG_NEW = "/info";

    // 默认的path
    private static final String PATH_RIDER_UI = "/app";
    // 符合v1版的path
    private static final String PATH_RIDER_V1_UI = "/miaosong/v1";
    // 符合v2版的path
    private static final String PATH_RIDER_V2_UI = "/miaosong/v2";
    // 符合safe版的path
    private static final String PATH_RIDER_HTTPS_UI = "/logistics/secure";

    /**
     * Log tag for the android Log and LogUtils debug output of the Safe helpers and the signing
     * helpers.
     */
    private static final String TAG = "RiderNetInterface";

    /**
     * Built once: init calls initVerifyHTTPSClient, and both client builders only assign when this
     * is still null, so the first builder to run fixes the TLS and hostname policy for the life of
     * the singleton.
     */
    private NetClient mOkHttpClient;

    // 持久化cookie管控
    private PersistentCookieStore mCookieStore = null;
    // 持久化cookie管控
    private CookieJarImpl mCookieJarImpl = null;

    //系统默认信任管理器
    X509TrustManager xtm = new X509TrustManager() {
        // Each check builds a fresh platform trust manager through platformTrustManager and
        // delegates to it, so xtm trusts exactly what the device's default trust store trusts.
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // getAcceptedIssuers cannot throw a checked exception, so a failure to obtain the
            // platform manager is turned into an empty issuer array.
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    };

    /**
     * Initialising the factory with a null KeyStore loads the platform's default CA store; the
     * first X509TrustManager it offers is returned.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
            // No X509 manager is turned into a KeyStoreException so that the single catch below
            // wraps it the same way as the other GeneralSecurityException cases.
            throw new KeyStoreException("No X509TrustManager available");
        } catch (GeneralSecurityException e) {
            // Wrapping in CertificateException lets the trust-manager callbacks above pass the
            // failure on within their declared throws clause, so the TLS handshake fails.
            throw new CertificateException(e);
        }
    }

    // 使用系统默认的主机头验证
    HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        // Despite its name, this verifier delegates to the platform default verifier; it is
        // installed only by initSkipHTTPSClient.
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    // 打开主机头验证
    HostnameVerifier VERIFY_ONLINE_HOST = new HostnameVerifier() {
        // Accepts named hosts by the normal certificate check, and accepts an IP-address hostname
        // only when it appears in a known host's DNS answers and the certificate is valid for that
        // host's name.
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // A null or empty hostname is rejected before any DNS lookup.
            if (hostname == null || AppUtils.isEmptyText(hostname)) {
                return false;
            }
            // 真域名
            if (hostname.equals(SERVER_URL_YIZHAN) || hostname.equals(SERVER_URL_WULIU) || hostname.equals(SERVER_URL_LOGISTICS)) {
                // SERVER_URL_YIZHAN, SERVER_URL_WULIU and SERVER_URL_LOGISTICS are checked against
                // the certificate under their own names.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            // pass外网域名
            if(hostname.equals(SERVER_URL_PASS)){
                // SERVER_URL_PASS likewise goes straight to the default certificate check.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            // 否则检查是否为线上域名解析出的IP
            if(isHostnameInDns(hostname, SERVER_URL_PASS)){
                return isHostnameInDns(hostname, SERVER_URL_PASS)
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(SERVER_URL_PASS, session);
            }else{
                // Otherwise SERVER_URL selects which host's DNS to match; with the field values as
                // declared, SERVER_URL equals SERVER_URL_WULIU, neither branch matches, and an IP
                // not among SERVER_URL_PASS's addresses falls through to false.
                if (SERVER_URL.equals(SERVER_URL_YIZHAN)) {
                    return isHostnameInDns(hostname, SERVER_URL_YIZHAN)
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(SERVER_URL_YIZHAN, session);
                } else if (SERVER_URL.equals(SERVER_URL_LOGISTICS)) {
                    return isHostnameInDns(hostname, SERVER_URL_LOGISTICS)
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(SERVER_URL_LOGISTICS, session);
                }
            }
            // Any hostname not matched by the rules above is refused, which fails the TLS
            // handshake.
            return false;
        }
    };

    /**
     * Private so that only SingletonHolder creates the instance; init runs exactly once as part of
     * that creation.
     */
    private RiderNetInterface() {
        init();
    }

    /**
     * The holder class is loaded on the first call here, and JVM class initialisation makes the
     * construction run once even with concurrent callers.
     */
    public static RiderNetInterface getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static RiderNetInterface instance = new RiderNetInterface();
    }

    /**
     * BaiduRiderApplication.getInstance() must already be available when the singleton is first
     * requested, because the cookie store and the NetClient both take it.
     */
    protected void init() {
        // cookie
        mCookieStore = new PersistentCookieStore(BaiduRiderApplication.getInstance());
        // The cookie jar must exist before initVerifyHTTPSClient runs, because the client builder
        // takes mCookieJarImpl; every cookie is accepted and persisted through mCookieStore, the
        // same store setCookie writes to.
        mCookieJarImpl = new CookieJarImpl(new PersistentCookieManager(mCookieStore, CookiePolicy.ACCEPT_ALL));
        // https
        initVerifyHTTPSClient();

    }

    /**
     * Resolves onlineHost through DnsResolver and returns true only when one of the returned
     * addresses equals hostname as an exact string; a null or empty result gives false.
     */
    final boolean isHostnameInDns(String hostname, String onlineHost){
        boolean result = false;
        String[] ip = DnsResolver.lookup(BaiduRiderApplication.getInstance(), onlineHost, 10 * 60L);
        if(ip == null || ip.length == 0){
            return result;
        }
        // Stops at the first match; duplicate addresses in the answer change nothing.
        for(int i = 0;i < ip.length ; i++){
            if (hostname.equals(ip[i])) {
                result  = true;
                break;
            }
        }
        return result;
    }

    /**
     * Builds an alternative client with the explicit xtm trust manager, the DO_NOT_VERIFY verifier
     * and a false third NetClient argument; like initVerifyHTTPSClient it does nothing once
     * mOkHttpClient is set.
     */
    private void initSkipHTTPSClient() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{xtm}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        if (mOkHttpClient == null) {
            mOkHttpClient = new NetClient(BaiduRiderApplication.getInstance(), new OkHttpClient.Builder().cookieJar(mCookieJarImpl).sslSocketFactory(sslContext.getSocketFactory(), xtm).hostnameVerifier(DO_NOT_VERIFY), false);
        }
    }


    /**
     * Builds the client init uses: the SSL context gets null key and trust managers, so it falls
     * back to the platform defaults, and OkHttp is also given xtm, which delegates to those same
     * defaults.
     */
    private void initVerifyHTTPSClient() {
        SSLContext sslContext = null;
        try {

            sslContext = SSLContext.getInstance("SSL");
            // 使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        if (mOkHttpClient == null) {
            // Hostname checks go through VERIFY_ONLINE_HOST, so both the certificate and the host
            // or IP rules above must pass for a connection to proceed.
            mOkHttpClient = new NetClient(BaiduRiderApplication.getInstance(), new OkHttpClient.Builder().cookieJar(mCookieJarImpl).sslSocketFactory(sslContext.getSocketFactory(), xtm).hostnameVerifier(VERIFY_ONLINE_HOST));
        }
    }

    /**
     * Delegates to NetClient.cancelAll; any exception is printed rather than rethrown, so callers
     * can call this at any time, including before a request was sent.
     */
    public void cancelAllRequests(boolean mayInterruptIfRunning) {
        try {
            if (mOkHttpClient != null) {
                mOkHttpClient.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always false, so every send helper that checks isNull proceeds to post.
     */
    @Override
    public boolean isNull() {

        return false;
    }

    // 读取手机内部参数
    private MyRequestParams buildPostParams() {
        // A new params object per call carries OS, model, device ids, app id, source, screen and
        // version; request methods then add their own fields on top.
        MyRequestParams params = new MyRequestParams();
        params.put(PARAM_OS, AppUtils.getOsVersion());
        params.put(PARAM_MODEL, AppUtils.getDeviceModel());
        params.put(PARAM_IMEI, AppUtils.getDeviceId(BaiduRiderApplication.getInstance()));
        params.put(PARAM_CUID, AppUtils.getDeviceUuid(BaiduRiderApplication.getInstance()));
        params.put(PARAM_APP_ID, "YOUR_APP_ID").put(PARAM_FROM, "na-android");
        params.put(PARAM_SCREEN, AppUtils.getScreenResolution());
        params.put(PARAM_VERSION, AppUtils.getAppVersion());
        params.put(PARAM_VERSION, AppUtils.getAppVersion());

        // getCheatInfo starts a collection whose listener later replaces sCheatMap; the loop
        // copies whatever map is stored at this moment, so until a listener has run no anti-spam
        // fields are added.
        try {
            getCheatInfo(BaiduRiderApplication.getInstance());
            if(sCheatMap != null){
                for (final String key : sCheatMap.keySet()) {
                    // Anti-spam entries are put after the device fields, so a key shared with them
                    // overwrites the device value.
                    params.put(key, sCheatMap.get(key));
                }
            }
        }catch (Exception e){
            // A failure in the anti-spam step is only printed; the device parameters are still
            // returned and the request still goes out.
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Shortest overload: cancel-last false and the default "/app" prefix.
     */
    private void sendJsonRequest(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler) {
        sendJsonRequest(path, params, paramsForDisplay, responseHandler, false);
        return;
    }

    /**
     * Same as the default send but under the "/miaosong/v1" prefix with cancel-last false.
     */
    private void sendJsonRequestV1(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler) {
        sendJsonRequestWithPath(path, params, paramsForDisplay, responseHandler, false, PATH_RIDER_V1_UI);
        return;
    }

    /**
     * "/miaosong/v2" prefix with cancel-last false.
     */
    private void sendJsonRequestV2(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler) {
        sendJsonRequestWithPath(path, params, paramsForDisplay, responseHandler, false, PATH_RIDER_V2_UI);
        return;
    }

    /**
     * "/miaosong/v2" prefix with a caller-chosen cancel-last flag, as getDeliveryServiceMap uses.
     */
    private void sendJsonRequestV2(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler, boolean isCancelLast) {
        sendJsonRequestWithPath(path, params, paramsForDisplay, responseHandler, isCancelLast, PATH_RIDER_V2_UI);
        return;
    }

    /**
     * Routes through sendJsonRequestCancelLast, which passes a null version path so the "/app"
     * prefix is used.
     */
    private void sendJsonRequest(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler, boolean isCancelLast) {
        sendJsonRequestCancelLast(path, params, paramsForDisplay, responseHandler, isCancelLast);
    }

    /**
     * A null version path makes sendJsonRequestWithPath fall back to PATH_RIDER_UI.
     */
    private void sendJsonRequestCancelLast(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler, boolean isCancelLast) {
        sendJsonRequestWithPath(path, params, paramsForDisplay, responseHandler, isCancelLast, null);
        return;
    }

    /**
     * Central sender for the non-Safe requests: scheme and port come from SERVER_PROTOCOL and
     * SERVER_PORT, and an empty or null versionPath selects "/app".
     */
    private void sendJsonRequestWithPath(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler, boolean isCancelLast, String versionPath) {
        if (!isNull()) {
            // 设置cookie
            setCookie();

            String url = "";
            if (TextUtils.isEmpty(versionPath)) {
                url = SERVER_PROTOCOL + SERVER_URL + SERVER_PORT + PATH_RIDER_UI + path;
            } else {
                url = SERVER_PROTOCOL + SERVER_URL + SERVER_PORT + versionPath + path;
            }
            // 记录发送的url
            LogUtils.log(url);
            // paramsForDisplay is passed next to params, and the relative path goes along with
            // isCancelLast to NetClient.post.
            mOkHttpClient.post(url, paramsForDisplay, params, responseHandler, path, isCancelLast);
        }
    }

    public String getH5HostUrl() {
        return SERVER_PROTOCOL + SERVER_URL + SERVER_PORT;
    }

    /**
     * Always HTTPS with an explicit ":443" and the "/logistics/secure" prefix, whatever
     * SERVER_PROTOCOL and SERVER_PORT say; the URL ends in "?".
     */
    private void sendJsonRequestSafe(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler, boolean isCancelLast) {
        if (!isNull()) {
            // 设置cookie
            setCookie();
            String url = "";
            // 加https
            url = SERVER_HTTPS_PROTOCOL + SERVER_URL + SERVER_HTTPS_PORT + PATH_RIDER_HTTPS_UI + path + "?";
            Log.i(TAG, "sendJsonRequests URL:" + url);
            mOkHttpClient.post(url, paramsForDisplay, params, responseHandler, path, isCancelLast);
        }
    }

    /**
     * Like sendJsonRequestSafe but under "/miaosong/v1", with cancel-last fixed to false.
     */
    private void sendJsonRequestV1Safe(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler) {
        if (!isNull()) {
            // 设置cookie
            setCookie();
            String url = "";
            // 加https
            url = SERVER_HTTPS_PROTOCOL + SERVER_URL + SERVER_HTTPS_PORT + PATH_RIDER_V1_UI + path + "?";
            Log.i(TAG, "sendJsonRequests URL:" + url);
            mOkHttpClient.post(url, paramsForDisplay, params, responseHandler, path, false);
        }
    }

    /**
     * Stores WMUSS and WMSTOKEN cookies for SERVER_URL and for "offline.example"; when PassManager
     * has no WMUSS nothing is added, and cookies stored earlier stay in the persistent store.
     */
    private void setCookie() {
        Cookie.Builder builder = new Cookie.Builder();
        if (!AppUtils.isEmptyText(PassManager.getInstance().getWMUss())) {
            // One builder is reused for all four cookies; every build sets domain, path, name and
            // value again, so no field carries over from the previous cookie.
            Cookie cookieWMUSS = builder.domain(SERVER_URL).path("/").name("WMUSS").value(PassManager.getInstance().getWMUss()).build();
            Cookie cookieWMUSSiwm = builder.domain("offline.example").path("/").name("WMUSS").value(PassManager.getInstance().getWMUss()).build();
            // The WMSTOKEN value is the token PassManager returns for the "wuliub" argument.
            Cookie cookieWMSTOKEN = builder.domain(SERVER_URL).path("/").name("WMSTOKEN").value(PassManager.getInstance().getSToken("wuliub")).build();
            Cookie cookieWMSTOKENiwm = builder.domain("offline.example").path("/").name("WMSTOKEN").value(PassManager.getInstance().getSToken("wuliub")).build();

            mCookieStore.add(cookieWMUSS);
            mCookieStore.add(cookieWMUSSiwm);
            mCookieStore.add(cookieWMSTOKEN);
            mCookieStore.add(cookieWMSTOKENiwm);
        }
    }

    /**
     * Used only for uploads: it skips the isNull guard, always uses the "/app" prefix with a
     * trailing "?", never cancels earlier requests, and reports upload progress to
     * progressListener.
     */
    private void sendProgressRequest(String path, MyRequestParams params, MyRequestParams paramsForDisplay, Callback responseHandler, ProgressListener progressListener) {
        setCookie();
        String url = SERVER_PROTOCOL + SERVER_URL + SERVER_PORT + PATH_RIDER_UI + path + "?";
        mOkHttpClient.postWithProgress(url, paramsForDisplay, params, responseHandler, path, false, progressListener);

    }

    // POST 获取公告信息
    public void templatelist(int offset, int limit, Callback responseHandler) {
        // offset and limit are sent as strings; signed with SHA1 and posted over the Safe HTTPS
        // route.
        MyRequestParams params = buildPostParams();
        params.put(PARAM_OFFSET, String.valueOf(offset));
        params.put(PARAM_LIMIT, String.valueOf(limit));
        addSHA1Params(params);
        sendJsonRequestSafe(PATH_NOTICE_LIST, params, null, responseHandler, false);
    }

    // POST 获取门店列表
    public void getShopList(Callback responseHandler) {
        // Only device fields, time and sign are sent; cancel-last is false.
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequest(PATH_GETSHOPLIST, params, null, responseHandler, false);
    }

    // POST 新增门店
    public void addShop(String name, String phone, String cityId, String address, String addressDetail, String shopLatitude, String shopLongitude, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Coordinates are passed through as strings without validation.
        params.put("name", name).put(PARAM_PHONE, phone).put(PARAM_CITY_ID, cityId).put("address", address).put("detail_address", addressDetail).put(PARAM_SHOP_LATITUDE, shopLatitude).put(PARAM_SHOP_LONGITUDE, shopLongitude);
        addSHA1Params(params);
        // Sent with cancel-last true, as editShop and deleteShop are, and the relative path
        // travels with that flag to NetClient.post.
        sendJsonRequest(PATH_ADDSHOP, params, null, responseHandler, true);
    }

    // POST 编辑门店
    public void editShop(String mShopId, String name, String phone, String cityId, String address, String addressDetail, String shopLatitude, String shopLongitude, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Same fields as addShop plus the shop id under "wl_shop_id".
        params.put(PARAM_WL_SHOP_ID, mShopId).put("name", name).put(PARAM_PHONE, phone).put(PARAM_CITY_ID, cityId).put("address", address).put("detail_address", addressDetail)
                .put(PARAM_SHOP_LATITUDE, shopLatitude).put(PARAM_SHOP_LONGITUDE, shopLongitude);
        addSHA1Params(params);
        sendJsonRequest(PATH_EDITSHOP, params, null, responseHandler, true);
    }

    // POST 删除门店
    public void deleteShop(String mShopId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Only the shop id is added to the device fields before signing.
        params.put(PARAM_WL_SHOP_ID, mShopId);
        addSHA1Params(params);
        sendJsonRequest(PATH_DELETESHOP, params, null, responseHandler, true);
    }

    // POST 获取城市列表
    public void getCityList(Callback responseHandler) {
        // Sent under "/miaosong/v2" to "/address/getcitylist" with cancel-last true; the overload
        // taking a province id goes to the settlement city list instead.
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequestWithPath(PATH_V2_GETCITYLIST, params, null, responseHandler, true, PATH_RIDER_V2_UI);
    }

    // POST 获取地址联想列表
    public void getAddressSug(String word, String cityId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The search word and city id are the only request-specific fields; cancel-last is true.
        params.put(PARAM_WORD, word).put(PARAM_CITY_ID, cityId);
        addSHA1Params(params);
        sendJsonRequest(PATH_GETADDRESSSUG, params, null, responseHandler, true);
    }

    // POST 获取收货地址联想列表
    public void getReceivingAddress(String word, String cityId, RiderCallBack responseHandler) {
        // Unlike getAddressSug, this goes to the v2 user-address endpoint with cancel-last false.
        MyRequestParams params = buildPostParams();
        params.put(PARAM_WORD, word).put(PARAM_CITY_ID, cityId);
        addSHA1Params(params);
        sendJsonRequestV2(PATH_GETUSERADDRESSSUGLIST, params, null, responseHandler);
    }

    // POST 获取送货地址联想列表
    public void getDeliveryAddress(String word, String cityId, RiderCallBack responseHandler) {
        // Same fields as getReceivingAddress, sent to the v2 shop-address endpoint.
        MyRequestParams params = buildPostParams();
        params.put(PARAM_WORD, word).put(PARAM_CITY_ID, cityId);
        addSHA1Params(params);
        sendJsonRequestV2(PATH_GGETSHOPADDRESSSUGLIST, params, null, responseHandler);
    }

    // POST 获取常用城市列表
    public void getUserdCityList(RiderCallBack responseHandler) {
        // Same endpoint string as getCityList, but through sendJsonRequestV2, so cancel-last is
        // false.
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequestV2(PATH_GGETUSEDCITYLIST, params, null, responseHandler);
    }

    // POST 获收货电话联想列表
    public void getPhoneSug(String phonePrefix, String cityId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The phone prefix goes out under "phone_prefix"; the URL prefix is the literal
        // "/miaosong/user" rather than one of the version constants.
        params.put(PARAM_PHONE_PRIFIX, phonePrefix).put(PARAM_CITY_ID, cityId);
        addSHA1Params(params);
        sendJsonRequestWithPath(PATH_GETPHONESUGLIST, params, null, responseHandler, true, "/miaosong/user");
    }

    // POST 获取全部订单
    public void getMonitOrderAll(int perPage, int page, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Note the argument order: the method takes perPage before page; both are put as ints,
        // unlike financelist, which converts them to strings.
        params.put(PARAM_CURPAGE, page);
        params.put(PARAM_PERPAGE, perPage);
        addSHA1Params(params);
        // Sent to "/miaosong/v2/order/monitorall" with cancel-last true.
        sendJsonRequestWithPath(PATH_V2_MONITORORDERALL, params, null, responseHandler, true, PATH_RIDER_V2_UI);
    }

    // POST 获取待抢单订单
    public void getMonitOrderWait(int perPage, int page, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        params.put(PARAM_CURPAGE, page);
        params.put(PARAM_PERPAGE, perPage);
        addSHA1Params(params);
        // Cancel-last true, like the all and cancel lists.
        sendJsonRequestWithPath(PATH_V2_MONITORORDERWAIT, params, null, responseHandler, true, PATH_RIDER_V2_UI);
    }

    // POST 获取进行中订单
    public void getMonitOrderDeliver(int perPage, int page, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        params.put(PARAM_CURPAGE, page);
        params.put(PARAM_PERPAGE, perPage);
        addSHA1Params(params);
        // Unlike the wait and cancel lists, in-progress orders are requested with cancel-last
        // false.
        sendJsonRequestWithPath(PATH_V2_MONITORORDERDELIVER, params, null, responseHandler, false, PATH_RIDER_V2_UI);
    }

    // POST 获取已完成订单
    public void getMonitOrderFinish(int perPage, int page, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        params.put(PARAM_CURPAGE, page);
        params.put(PARAM_PERPAGE, perPage);
        addSHA1Params(params);
        // Cancel-last false, as for in-progress orders.
        sendJsonRequestWithPath(PATH_V2_MONITORORDERFINISH, params, null, responseHandler, false, PATH_RIDER_V2_UI);
    }

    // POST 获取已取消订单
    public void getMonitOrderCancel(int perPage, int page, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        params.put(PARAM_CURPAGE, page);
        params.put(PARAM_PERPAGE, perPage);
        addSHA1Params(params);
        // Cancel-last true.
        sendJsonRequestWithPath(PATH_V2_MONITORORDERCANCEL, params, null, responseHandler, true, PATH_RIDER_V2_UI);
    }

    // POST 获取订单各种状态数量
    public void getMonitOrderCount(Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        // Goes to the default "/app" prefix, not the v2 monitor endpoints the list methods use.
        sendJsonRequest(PATH_MONITORORDERCOUNT, params, null, responseHandler, false);
    }

    // POST 创建实时提交订单
    public void postCreateOrder(String userPoiName, String userAddress, String userLongitude, String userLatitude, String shopPriceYuan, String remark, String pickTime,
            String wlShopId, String shopDeliverRegionId, String userPhone, String finalPriceCent, String deliveryParty, String finalPriceList, String immediateDeliver,
            String orderPayMethod, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // All fields are passed through as given, prices included; "shop_price_yuan" and
        // "final_price_cent" carry whatever units the caller supplies.
        params.put("user_poi_name", userPoiName).put("user_address", userAddress).put(PARAM_USER_LONGITUDE, userLongitude).put(PARAM_USER_LATITUDE, userLatitude).put("remark",
                remark).put("pick_time", pickTime).put(PARAM_WL_SHOP_ID, wlShopId).put("shop_deliver_region_id", shopDeliverRegionId).put("user_phone", userPhone).put(
                "delivery_party", deliveryParty).put("final_price_cent", finalPriceCent).put("final_price_list", finalPriceList).put("shop_price_yuan", shopPriceYuan).put(
                "immediate_deliver", immediateDeliver).put("order_pay_method", orderPayMethod);
        addSHA1Params(params);
        // Posted to "/app/createorder"; postCreateOrderV1 posts a larger field set to
        // "/miaosong/v1/order/create".
        sendJsonRequest(PATH_CREATEORDER, params, null, responseHandler, false);
    }

    //POST 创建实时提交订单

    public void postCreateOrderV1(String userPoiName, String userAddress, String userLongitude, String userLatitude, String userName, String shopPriceYuan, String remark,
            String pickTime,
            String wlShopId, String shopDeliverRegionId, String userPhone, String finalPriceCent, String deliveryParty, String immediateDeliver, String orderPayMethod, String weightGram,
            String shopName, String shopPhone, String shopLat, String shopLng, String shopAddress, String shopDetailAddress, String cityId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Adds receiver name, weight and full shop details to the fields of postCreateOrder, and
        // drops "final_price_list".
        params.put("user_poi_name", userPoiName).put("user_address", userAddress).put(PARAM_USER_LONGITUDE, userLongitude).put(PARAM_USER_LATITUDE, userLatitude).put("user_name",
                userName).put("remark", remark).put("immediate_deliver", immediateDeliver).put("pick_time", pickTime).put(PARAM_WL_SHOP_ID, wlShopId).put(
                "shop_deliver_region_id", shopDeliverRegionId).put("user_phone", userPhone).put("delivery_party", deliveryParty).put("final_price_cent", finalPriceCent).put(
                "shop_price_yuan", shopPriceYuan).put("order_pay_method", orderPayMethod).put("weight_gram", weightGram).put("shop_name", shopName).put("shop_phone",
                shopPhone).put("shop_lat", shopLat).put("shop_lng", shopLng).put("shop_address", shopAddress).put("shop_detail_address", shopDetailAddress).put(PARAM_CITY_ID,
                cityId);
        addSHA1Params(params);
        sendJsonRequestV1(PATH_CREATEORDER_V1, params, null, responseHandler);
    }

    // POST 小票OCR识别
    public void getOcrInfo(File imgFile, String cityId, Callback responseHandler) {
        // The image is put after addSHA1Params, so the signature covers the city id, device fields
        // and time but not the file.
        MyRequestParams params = buildPostParams();
        params.put(PARAM_CITY_ID, cityId);
        addSHA1Params(params);
        params.put(PARAM_IMG, imgFile);
        sendJsonRequest(PATH_OCR, params, null, responseHandler, false);
    }

    // POST 获取默认门店
    @Deprecated
    public void getDefaultShop(Callback responseHandler) {
        // Signed request with no request-specific fields to the "/app" default-shop endpoint.
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequest(PATH_GETDEFAULTSHOP, params, null, responseHandler, false);
    }

    // POST 设置默认门店
    public void setDefaultShop(String id, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Cancel-last true, so a repeated setting request is sent with that flag.
        params.put(PARAM_WL_SHOP_ID, id);
        addSHA1Params(params);
        sendJsonRequest(PATH_SETDEFAULTSHOP, params, null, responseHandler, true);
    }

    // POST 获取订单详情
    public void getOrderDetail(String orderId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The order id is the only request-specific field.
        params.put(PARAM_ORDER_ID, orderId);
        addSHA1Params(params);
        sendJsonRequest(PATH_ORDER_DETAIL, params, null, responseHandler, false);
    }

    // POST 获取H5url
    public void getUrlMap(Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequest(PATH_H5URLMAP, params, null, responseHandler, false);
    }

    // POST 统计页拉取数据
    public void getOrderStatistics(String date, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The date string is sent unchanged under "date".
        params.put(PARAM_DATE, date);
        addSHA1Params(params);
        sendJsonRequest(PATH_ORDERSTATISTICS, params, null, responseHandler, false);
    }

    // POST 取消订单
    public void postCancelOrder( String orderId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Cancel-last false, so repeated cancel taps each send their own request.
        params.put(PARAM_ORDER_ID, orderId);
        addSHA1Params(params);
        sendJsonRequest(PATH_CANCEL_ORDER, params, null, responseHandler, false);
    }

    //POST 获取配送服务
    public void getDeliveryServiceNoShop(String shopLatitude, String shopLongitude, String userLatitude, String userLongitude, String pickTime,
            String weightGram, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Coordinates and weight are sent without a shop id; the request goes to
        // "/miaosong/v2/order/getdeliveryservice".
        params.put(PARAM_USER_LATITUDE, userLatitude).put(PARAM_USER_LONGITUDE, userLongitude).put(PARAM_SHOP_LATITUDE, shopLatitude).put(PARAM_SHOP_LONGITUDE, shopLongitude).put("pick_time",
                pickTime).put("weight_gram", weightGram);
        addSHA1Params(params);
        sendJsonRequestWithPath("/getdeliveryservice", params, null, responseHandler, false, "/miaosong/v2/order");
    }

    // POST 获取配送服务
    public void getDeliveryService(String wlShopId, String userLatitude, String userLongitude, String pickTime,
            String weightGram, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // With a shop id the request goes instead to "/miaosong/v1/shop/getdeliveryservice".
        params.put(PARAM_WL_SHOP_ID, wlShopId).put(PARAM_USER_LATITUDE, userLatitude).put(PARAM_USER_LONGITUDE, userLongitude).put("pick_time", pickTime).put("weight_gram", weightGram);
        addSHA1Params(params);
        sendJsonRequestV1(PATH_GETDELIVER_SERVICE, params, null, responseHandler);
    }

    // POST 获取时间列表
    public void getPickupTime(Callback responseHandler) {
        // Signed request with device fields only.
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequest(PATH_GETPICKUPTIMELIST, params, null, responseHandler, false);
    }

    // POST 获取骑士信息
    public void getKnightTrack(String orderId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The order id selects the order whose courier track is returned.
        params.put(PARAM_ORDER_ID, orderId);
        addSHA1Params(params);
        sendJsonRequest(PATH_GETKNIGHTTRACK, params, null, responseHandler, false);
    }

    // POST 检查更新
    public void checkNewVersion(Callback responseHandler) {
        // Uses the four-argument overload, so cancel-last is false and the prefix is "/app".
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequest(PATH_CHECK_UPDATE, params, null, responseHandler);
    }

    // POST 获取余额信息
    public void getBalanceInfo(Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_GETBALANCE_INFO, params, null, responseHandler);
    }

    // POST 获取各种配置信息
    public void getConfig(String cityId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        params.put(PARAM_CITY_ID, cityId);
        addSHA1Params(params);
        // Posted to "/miaosong/user/info" with the city id.
        sendJsonRequestWithPath(PATH_GETCONFIG, params, null, responseHandler, false, "/miaosong/user");
    }

    // POST 提交图片
    //order_id、file、signID、WMUSS
    public void uploadImage(String order_id, String md5, File file, Callback responseHandler, ProgressListener progressListener) {
        // Two parameter sets are built: params gets the time, any sign and the file, while
        // paramsForDisplay holds only the device fields, order id, WMUSS and md5; buildPostParams
        // runs twice, so the anti-spam collection is started twice.
        MyRequestParams params = buildPostParams();
        params.put(PARAM_ORDER_ID, order_id);
        params.put(PARAM_WMUSS, PassManager.getInstance().getWMUss());
        params.put("md5", md5);

        MyRequestParams paramsForDisplay = buildPostParams();
        paramsForDisplay.put(PARAM_ORDER_ID, order_id);
        paramsForDisplay.put(PARAM_WMUSS, PassManager.getInstance().getWMUss());
        paramsForDisplay.put("md5", md5);

        // Milliseconds here, as in addMd5Params, not the seconds addSHA1Params uses.
        params.put(PARAM_TIME, System.currentTimeMillis());
        // 加签名
        String queryString = params.toString();
        if (!AppUtils.isEmptyText(queryString)) {
            String sortedParams = AppUtils.signParams(queryString.split("&"));
            UserInfoStore.getInstance();
            if (!AppUtils.isEmptyText("")) {
                UserInfoStore.getInstance();
                params.put(PARAM_K, HashUtil.md5("" + sortedParams));
            }
        }
        // The file is put after the query string was read, so it plays no part in the signing
        // step.
        params.put("file", file);

        // Posted through sendProgressRequest so the caller's ProgressListener sees the upload
        // progress.
        sendProgressRequest(PATH_UPLOAD_IMAGE, params, paramsForDisplay, responseHandler, progressListener);
    }

    // POST 申请开户校验
    public void validateinfo(String idcard, String chinesename, String phone, String type, Callback responseHandler) {
        // Each non-empty identity field is sent as md5(loginName + loginName + value); for
        // example, login name "u" and id card "ABC" give md5("uuabc"), since the id card is
        // lower-cased first.
        MyRequestParams params = buildPostParams();
        if (!AppUtils.isEmptyText(idcard)) {
            params.put(PARAM_ID_CARD, HashUtil.md5(UserInfoStore.getInstance().getLoginUserName() + UserInfoStore.getInstance().getLoginUserName() + idcard.toLowerCase()));
        }
        if (!AppUtils.isEmptyText(chinesename)) {
            params.put(PARAM_CHINSENAME, HashUtil.md5(UserInfoStore.getInstance().getLoginUserName() + UserInfoStore.getInstance().getLoginUserName() + chinesename));
        }
        if (!AppUtils.isEmptyText(phone)) {
            params.put(PARAM_BIND_PHONE, HashUtil.md5(UserInfoStore.getInstance().getLoginUserName() + UserInfoStore.getInstance().getLoginUserName() + phone));
        }
        // type is put even when null or empty, while empty identity fields are left out entirely.
        params.put(PARAM_TYPE, type);
        UserInfoStore.getInstance();
        addMd5Params(params, "");
        // Signed through addMd5Params and posted over the "/logistics/secure" HTTPS route.
        sendJsonRequestSafe(PATH_VALIDATEINFO, params, null, responseHandler, false);
    }

    // POST 骑手开户
    public void applyOpen(String idcard, String chinesename, String phone, String pwd, String checkToken, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Unlike validateinfo, these keys are always present: an empty or null value is sent as
        // given instead of hashed.
        params.put(PARAM_ID_CARD, !AppUtils.isEmptyText(idcard) ? HashUtil.md5(UserInfoStore.getInstance().getLoginUserName() + UserInfoStore.getInstance().getLoginUserName() + idcard.toLowerCase()) : idcard);
        params.put(PARAM_CHINSENAME, !AppUtils.isEmptyText(chinesename) ? HashUtil.md5(UserInfoStore.getInstance().getLoginUserName() + UserInfoStore.getInstance().getLoginUserName() + chinesename) : chinesename);
        params.put(PARAM_BIND_PHONE, !AppUtils.isEmptyText(phone) ? HashUtil.md5(UserInfoStore.getInstance().getLoginUserName() + UserInfoStore.getInstance().getLoginUserName() + phone) : phone);

        // The password goes through PassManager.getEncrypt and is never sent as typed.
        params.put(PARAM_PWD, PassManager.getInstance().getEncrypt(pwd));
        params.put(PARAM_CHECK_TOKEN, checkToken);
        UserInfoStore.getInstance();
        addMd5Params(params, "");
        sendJsonRequestSafe(PATH_APPLY_OPEN, params, null, responseHandler, false);
    }

    // POST 申請提現
    public void applyCash(String pwd, String cashCent, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The password is encrypted; the amount is sent unchanged under "cash_cent".
        params.put(PARAM_PWD, PassManager.getInstance().getEncrypt(pwd));
        params.put(PARAM_CASH, cashCent);
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_APPLY_CASH, params, null, responseHandler);
    }


    // POST 申請充值
    public void applyRecharge(String cashCent, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The amount is sent under "total_amount_yuan" to "/app/addpay".
        params.put(PARAM_CASH_AMOUNT, cashCent);
        addSHA1Params(params);
        sendJsonRequest(PATH_DELIVERY_RECHARGE, params, null, responseHandler, false);
    }

    // POST 在线充值
    public void onlineRecharge(String cashCent, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Same field as applyRecharge, but sent to "/miaosong/v1/pay/recharge" using
        // SERVER_PROTOCOL and SERVER_PORT rather than the Safe HTTPS route.
        params.put(PARAM_CASH_AMOUNT, cashCent);
        addSHA1Params(params);
        sendJsonRequestV1(PATH_ONLINE_RECHARGE, params, null, responseHandler);
    }

    // POST 支付确认
    public void payConfirm(String orderId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        params.put(PARAM_ORDER_ID, orderId);
        addSHA1Params(params);
        sendJsonRequestV1(PATH_PAYCONFIRM, params, null, responseHandler);
    }

    // POST 获取财务列表
    public void financelist(String month, String onlyOrder, int offset, int limit, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // month goes out as "start_date"; offset and limit are sent as the page and perpage
        // fields.
        params.put(PARAM_MONTH, month);
        params.put(PARAM_ONLY_ORDER, onlyOrder);
        params.put(PARAM_CURPAGE, String.valueOf(offset));
        params.put(PARAM_PERPAGE, String.valueOf(limit));
        addSHA1Params(params);
        sendJsonRequest(PATH_FINANCE_LIST, params, null, responseHandler, false);
    }

    // POST 银行卡信息
    public void getBankCardDetail(Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_GETBANk_CARD_DETAIL, params, null, responseHandler);
    }

    // POST 绑定银行卡有密码
    public void bindBankC2ard(String accType, String checkToken, String smsCode, String provinceId, String cityId, String pwd, String bankCardNo, String bankCode, String branchName,
            String bankBranchCode, Callback responseHandler) {
        // Signed through addMd5Params and sent to "/logistics/secure/settlement/bindbankcard";
        // bindBankCard sends the same path under "/miaosong/v1" with SHA1 signing.
        MyRequestParams params = buildPostParams();
        params.put(PARAM_CHECK_TOKEN, checkToken);
        params.put(PARAM_TYPE, accType);
        params.put(PARAM_SMS_CODE, smsCode);
        params.put(PARAM_PROVINCE_ID, provinceId);
        params.put(PARAM_SHOP_CITY_ID, cityId);
        params.put(PARAM_BANK_CAR_NUMBER, bankCardNo);
        params.put(PARAM_BANK_CODE, bankCode);
        params.put(PARAM_BRANCK_BANK_NAME, branchName);
        // The branch code is optional and is left out when empty, so the server sees no
        // "branch_code" key.
        if (!AppUtils.isEmptyText(bankBranchCode)) {
            params.put(PARAM_BRANCK_BANK_CODE, bankBranchCode);
        }
        params.put(PARAM_PWD, PassManager.getInstance().getEncrypt(pwd));
        UserInfoStore.getInstance();
        addMd5Params(params, "");
        sendJsonRequestSafe(PATH_BIND_BANK_CARD, params, null, responseHandler, false);
    }

    // POST 绑定银行卡有密码
    public void bindBankCard(String smsCode, String cityId, String pwd, String bankCardNo, String bankCode, String branchName, String bankBranchCode, Callback responseHandler) {
        // No account type, province or check token here, unlike bindBankC2ard; the city goes under
        // "city_id".
        MyRequestParams params = buildPostParams();
        params.put(PARAM_SMS_CODE, smsCode);
        params.put(PARAM_SHOP_CITY_ID, cityId);
        params.put(PARAM_BANK_CAR_NUMBER, bankCardNo);
        params.put(PARAM_BANK_CODE, bankCode);
        params.put(PARAM_BRANCK_BANK_NAME, branchName);
        if (!AppUtils.isEmptyText(bankBranchCode)) {
            params.put(PARAM_BRANCK_BANK_CODE, bankBranchCode);
        }
        params.put(PARAM_PWD, PassManager.getInstance().getEncrypt(pwd));
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_BIND_BANK_CARD, params, null, responseHandler);
    }

    // POST 获取银行列表
    public void getBankList(Callback responseHandler) {
        // Signed request with device fields only, over the Safe v1 route.
        MyRequestParams params = buildPostParams();
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_BANK_LIST, params, null, responseHandler);
    }

    // POST 变更银行卡
    public void cardBindChange(String smsCode, String cityId, String pwd, String bankCardNo, String bankCode, String branchName, String bankBranchCode, Callback responseHandler) {
        // Same fields and checks as bindBankCard, sent to the card-change endpoint.
        MyRequestParams params = buildPostParams();
        params.put(PARAM_SMS_CODE, smsCode);
        params.put(PARAM_SHOP_CITY_ID, cityId);
        params.put(PARAM_BANK_CAR_NUMBER, bankCardNo);
        params.put(PARAM_BANK_CODE, bankCode);
        params.put(PARAM_BRANCK_BANK_NAME, branchName);
        if (!AppUtils.isEmptyText(bankBranchCode)) {
            params.put(PARAM_BRANCK_BANK_CODE, bankBranchCode);
        }
        params.put(PARAM_PWD, PassManager.getInstance().getEncrypt(pwd));
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_CARD_BIND_CHANGE, params, null, responseHandler);
    }

    // POST 获取验证码
    public void getCaptcha(Callback responseHandler) {
        PassConfiguration pass = AppUtils.passConfig;
        mOkHttpClient.post(pass.getScheme() + "://" + pass.getHost() + ":" + pass.getPort() + "/wmpass/openservice/captchapair", null, null, responseHandler, null, false);
    }

    // POST 获取支行列表信息
    public void getBranchBankList(String provinceId, String cityId, String bankCode, String keyWord, Callback responseHandler) {
        // Province, city, bank code and keyword narrow the branch search; each is put even when
        // empty.
        MyRequestParams params = buildPostParams();
        params.put(PARAM_PROVINCE_ID, provinceId);
        params.put(PARAM_SHOP_CITY_ID, cityId);
        params.put(PARAM_BANK_CODE, bankCode);
        params.put(PARAM_KEYWORD, keyWord);
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_BRANCH_BANK_LIST, params, null, responseHandler);
    }

    // POST 解绑银行卡
    public void unBindBankCard(String smsCode, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The SMS code is the only request-specific field.
        params.put(PARAM_SMS_CODE, smsCode);
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_UNBIND_BANK_CARD, params, null, responseHandler);
    }

    // POST 修改余额密码
    public void modifyBalancePwd(String newPwd, String oldPwd, String checkToken, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Both new and old passwords are encrypted before being put; signed through addMd5Params
        // and sent over "/logistics/secure".
        params.put(PARAM_NEW_PWD, PassManager.getInstance().getEncrypt(newPwd));
        params.put(PARAM_OLD_PWD, PassManager.getInstance().getEncrypt(oldPwd));
        params.put(PARAM_CHECK_TOKEN, checkToken);
        UserInfoStore.getInstance();
        addMd5Params(params, "");
        sendJsonRequestSafe(PATH_MODIFY_BALANCE_PWD, params, null, responseHandler, false);
    }

    // POST 设置余额密码
    public void setBalancePwd(String pwd, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The encrypted password is the only request-specific field; signed with SHA1 and sent
        // over the Safe v1 route.
        params.put(PARAM_PWD, PassManager.getInstance().getEncrypt(pwd));
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_SETAPPLYPWD, params, null, responseHandler);
    }

    // POST 重置余额密码
    public void resetBalancePwd(String pwd, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Same shape as setBalancePwd, sent to the reset endpoint.
        params.put(PARAM_PWD, PassManager.getInstance().getEncrypt(pwd));
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_RESETAPPLYPWD, params, null, responseHandler);
    }

    /**
     * Stamps a millisecond time, splits params.toString() on "&", orders the pieces through
     * AppUtils.signParams, and puts md5(sorted + loginSignID) under "sign" only when loginSignID
     * is non-empty; params is changed in place and also returned.
     */
    private MyRequestParams addMd5Params(MyRequestParams params, String loginSignID) {
        params.put(PARAM_TIME, System.currentTimeMillis());
        String queryString = params.toString();
        LogUtils.debug(TAG, "addMd5Params() paramStrs=" + queryString);
        if (!AppUtils.isEmptyText(queryString)) {
            // The sorted string comes from the "&"-split text of params, whereas addSHA1Params
            // asks params for its sorted pairs directly.
            String sortedParams = AppUtils.signParams(queryString.split("&"));

            LogUtils.debug(TAG, "addMd5Params() sort=" + sortedParams);
            if (!AppUtils.isEmptyText(loginSignID)) {
                LogUtils.debug(TAG, "addMd5Params() before,md5=" + sortedParams);
                String waitMd5 = HashUtil.md5(sortedParams + loginSignID);
                params.put(PARAM_K, waitMd5);

                LogUtils.debug(TAG, "addMd5Params() after,md5=" + waitMd5);
            }
        }
        return params;
    }

    /**
     * Stamps the time in seconds, for example 123456789 ms becomes 123456, then puts the SHA1 of
     * the sorted parameters under "sign"; queryString only guards against empty params.
     */
    private MyRequestParams addSHA1Params(MyRequestParams params) {
        params.put(PARAM_TIME, System.currentTimeMillis() / 1000); // 秒
        String queryString = params.toString();
        if (!AppUtils.isEmptyText(queryString)) {
            // The time was put first, so it is included in the sorted string and therefore in the
            // signature.
            String sortedParams = AppUtils.signParams(params.getSortParams());
            LogUtils.debug(TAG, "addMd5Params() sort=" + sortedParams);
            if (!AppUtils.isEmptyText(sortedParams)) {
                // Only a non-empty sorted string is hashed; otherwise no sign is put and the
                // request goes out with just the time.
                String waitMd5 = HashUtil.sha1(sortedParams);
                params.put(PARAM_K, waitMd5);

                LogUtils.debug(TAG, "addMd5Params() after,md5=" + waitMd5);
            }
        }
        return params;
    }

    // POST 获取验证码
    public void getSmsCode(String phone, String captcha, String captchaToken, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Marks the request as "_version" 2.0 and carries the captcha answer and its token; posted
        // over "/logistics/secure" with MD5 signing.
        params.put(PARAM__VERSION, "2.0");
        params.put(PARAM_PHONE, phone);
        params.put(PARAM_CAPTCHA, captcha);
        params.put(PARAM_CAPTCHA_TOKEN, captchaToken);
        UserInfoStore.getInstance();
        addMd5Params(params, "");
        sendJsonRequestSafe(PATH_GETSMSCODE, params, null, responseHandler, false);
    }

    // POST 校验余额密码
    public void validatePwd(String pwd, String checkToken, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Only the encrypted password is put; signed with SHA1 over the Safe v1 route.
        params.put(PARAM_PWD, PassManager.getInstance().getEncrypt(pwd));
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_VALIDATE_APPLY_PWD, params, null, responseHandler);

    }

    // POST 绑定手机号
    public void bindPhone(String smsCode, String phone, String icCard, String checkToken, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        params.put(PARAM_SMS_CODE, smsCode);
        // The id card is hashed as in validateinfo, but the phone below is sent as given, not
        // hashed.
        params.put(PARAM_ID_CARD, !AppUtils.isEmptyText(icCard) ? HashUtil.md5(UserInfoStore.getInstance().getLoginUserName() + UserInfoStore.getInstance().getLoginUserName() + icCard.toLowerCase())
                : icCard);
        params.put(PARAM_PHONE, phone);
        params.put(PARAM_CHECK_TOKEN, checkToken);
        UserInfoStore.getInstance();
        addMd5Params(params, "");
        sendJsonRequestSafe(PATH_BINDPHONE, params, null, responseHandler, false);
    }

    // POST 交易明细
    public void getTradeDetail(String tradeCode, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The trade code is sent to "/app/tradedetail" over the non-Safe route.
        params.put(PARAM_TRADE_CODE, tradeCode);
        addSHA1Params(params);
        sendJsonRequest(PATH_TRADE_DETAIL, params, null, responseHandler, false);
    }

    // POST 省份列表
    public void getProvinceList(Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Signed request with device fields only, to the settlement province list.
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_PROVINCE_LIST, params, null, responseHandler);
    }

    // POST 城市列表
    public void getCityList(String provinceId, boolean isOpen, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Differs from the no-argument getCityList: this one sends a province id to
        // "/miaosong/v1/settlement/citylist" over the Safe route.
        params.put(PARAM_PROVINCE_ID, provinceId);
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_CITY_LIST, params, null, responseHandler);
    }

    // POST 实名制校验接口
    public void openWithdraw(String idCadrNo, String name, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The id card number and name are sent unhashed under "id_card_no" and "name", unlike the
        // hashed "idcredit" field of validateinfo.
        params.put(PARAM_ID_CARD_NO, idCadrNo);
        params.put("name", name);
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_VERIFYSETTLEMENTACCOUNT, params, null, responseHandler);
    }

    // POST 身份证校验
    public void verifyIdCardNo(String idCardNo, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Sends the raw id card number under "id_card_no" for verification.
        params.put(PARAM_ID_CARD_NO, idCardNo);
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_VERIFYIDCARDNO, params, null, responseHandler);
    }

    // POST 短信校验
    public void verifySms(String smsCode, String msgType, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // The SMS code and its message type are sent together so the server can match the code to
        // its purpose.
        params.put(PARAM_SMS_CODE, smsCode);
        params.put("msg_type", msgType);
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_VALIDATESMS, params, null, responseHandler);
    }

    // POST 获取短信验证码
    public void getSmsCode(String msgType, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Same endpoint constant as the captcha-based getSmsCode, but under "/miaosong/v1" with
        // SHA1 signing and only a message type.
        params.put("msg_type", msgType);
        addSHA1Params(params);
        sendJsonRequestV1Safe(PATH_GETSMSCODE, params, null, responseHandler);
    }

    /**
     * Nothing happens for a null context; otherwise the listener replaces sCheatMap with whatever
     * map the collection delivers, and later parameter builds read that map.
     */
    public void getCheatInfo(Context context){
        if (context != null) {
            AntiSpam.collect(AppUtils.getDeviceUuid(context), new AntiSpam.OnCompleteListener() {
                @Override
                public void onComplete(HashMap<String, String> map) {
                    sCheatMap = map;
                }
            });
        }
    }

    /**
     * Static and shared by every request built through buildPostParams; null until the first
     * anti-spam listener has run.
     */
    static Map<String, String> sCheatMap;

    // POST 根据坐标查询配送范围内门店
    public void getShoplistByPos(String latitude, String longitude, String cityId, Callback responseHandler) {
        MyRequestParams params = buildPostParams();

        // Uses literal keys that equal the LATITUDE, LONGITUDE and PARAM_CITY_ID constants.
        params.put("latitude", latitude).put("longitude", longitude).put("city_id", cityId);
        addSHA1Params(params);
        sendJsonRequestV2(PATH_GETSHOPLIST_BYPOS, params, null, responseHandler);
    }

    // POST 获取配送服务
    public void getDeliveryServiceMap(String user_latitude, String user_longitude, String shop_latitude, String shop_longitude, String wl_shop_id, Callback responseHandler) {
        MyRequestParams params = buildPostParams();
        // Each coordinate is put only when non-empty, while wl_shop_id is always put; for example,
        // only a user latitude yields user_latitude, wl_shop_id and the device fields.
        if (!AppUtils.isEmptyText(user_latitude)) {
            params.put("user_latitude", user_latitude);
        }
        if (!AppUtils.isEmptyText(user_longitude)) {
            params.put("user_longitude", user_longitude);
        }
        if (!AppUtils.isEmptyText(shop_latitude)) {
            params.put("shop_latitude", shop_latitude);
        }
        if (!AppUtils.isEmptyText(shop_longitude)) {
            params.put("shop_longitude", shop_longitude);
        }
        params.put("wl_shop_id", wl_shop_id);
        // 经纬度全部为空时提示
        if (AppUtils.isEmptyText(user_latitude) && AppUtils.isEmptyText(user_longitude) && AppUtils.isEmptyText(shop_latitude) && AppUtils.isEmptyText(shop_longitude)) {
            AppUtils.showToast(AppUtils.getString(ErrorMessages.ErrorTexts.message));
        } else {
            // Posted to "/miaosong/v2/shop/getdeliveryservice" with cancel-last true.
            sendJsonRequestV2(PATH_GETDELIVER_SERVICE, params, null, responseHandler, true);
        }
    }

    // POST 根据坐标查询城市
    public void getGeoCityMap(String latitude, String longitude, Callback responseHandler) {
        // Both coordinates must be non-empty; otherwise the toast is shown and no request is made.
        if (!AppUtils.isEmptyText(latitude) && !AppUtils.isEmptyText(longitude)) {
            MyRequestParams params = buildPostParams();
            params.put("latitude", latitude).put("longitude", longitude);
            addSHA1Params(params);
            sendJsonRequestV2(PATH_GETCITYINFO_POS, params, null, responseHandler);
        } else {
            AppUtils.showToast(AppUtils.getString(ErrorMessages.ErrorTexts.message));
        }

    }
}
