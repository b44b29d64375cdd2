/*
 * Gives a host app one singleton entry point to the wallet and payment features: paying, binding
 * and verifying cards, the wallet pages, and the wallet config. Most entry points run the same
 * steps: lazily fetch the BaiduWalletServiceController or BaiduPay singleton, call saveToken so
 * the wallet's account store matches the host's login, dispatch, then call initStatistics. Login
 * state comes only from the IWalletListener set by initWallet or initWalletNoConfig; until then
 * isLogin is false and token queries return empty defaults. Operations that need a user either run
 * at once or pass a login-callback object holding their arguments to login. Pay flows also share
 * the static PayDataCache remote-pay flag and the BeanConstants flags.
 */
package com.baidu.wallet.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.android.pay.BindBack;
import com.baidu.android.pay.CheckNewListener;
import com.baidu.android.pay.InitCallBack;
import com.baidu.android.pay.PayCallBack;
import com.baidu.android.pay.ScanCodeCallBack;
import com.baidu.android.pay.UserInfoQueryListener;
import com.baidu.android.pay.VerifyBack;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.utils.enums.BindType;
import com.baidu.sapi2.utils.enums.Domain;
import com.baidu.sapi2.utils.enums.LoginShareStrategy;
import com.baidu.sapi2.utils.enums.Switch;
import com.baidu.wallet.BaiduWalletServiceController;
import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.wallet.base.remotepay.RemotePayHelper;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.core.DebugConfig;
import com.baidu.wallet.core.WalletCoreInitializer;
import com.baidu.wallet.core.beans.BeanConstants;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.utils.BaiduWalletUtils;
import com.baidu.wallet.core.utils.FileCopyUtils;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.JsonUtils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.PassUtil;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.utils.support.Base64;
import com.baidu.wallet.home.beans.HometabBean;
import com.baidu.wallet.home.beans.WalletHomeBeanFactory;
import com.baidu.wallet.passport.LoginImpl;
import com.baidu.wallet.paysdk.PrivacyProtectionCheck;
import com.baidu.wallet.paysdk.api.BaiduPay;
import com.baidu.wallet.paysdk.beans.PayBeanFactory;
import com.baidu.wallet.paysdk.beans.WalletInterfaceBean;
import com.baidu.wallet.paysdk.datamodel.LBSDirectPayResponse;
import com.baidu.wallet.paysdk.datamodel.WalletInterfaceResponse;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.storage.WalletPreference;
import com.baidu.wallet.paysdk.ui.LightappBrowseActivity;
import com.baidu.wallet.rnauth.RNAuthCallBack;
import com.baidu.wallet.voice.controller.VoiceprintController;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * There is no public constructor, so the one object from getInstance holds the listener,
 * controllers and domain that every later call reads.
 */
public final class BaiduWallet {
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static BaiduWallet instance;
    /**
     * Real-name auth grades, ordered low 1, medium 2, high 3.
     */
    public static final int RNAUTH_LOW_GRADE = 1;
    public static final int RNAUTH_HIGH_GRADE = 3;
    public static final int RNAUTH_MEDIUM_GRADE = 2;
    /**
     * Most service IDs are single powers of two (256, 512, 1024 and up), but several are small
     * values (1 to 5), plus 60001 and the negative OUTER_INTERFACE. accessWalletService drops
     * negative IDs, so -1000 never reaches the dispatcher through it. accessTransRecords uses
     * SERVICE_ID_RECORD by name; balance and cashback pass the same values as literals.
     */
    public static final long SERVICE_ID_WALLET_HOME = 16384L;
    public static final long SERVICE_ID_WALLET_NFC_CHARGE = 1024L;
    public static final long SERVICE_ID_WALLET_CASHBACK = 8192L;
    public static final long SERVICE_ID_WALLET_TRAFFIC = 4096L;
    public static final long SERVICE_ID_WALLET_SCORE = 256L;
    public static final long SERVICE_ID_WALLET_SCANCODE = 512L;
    public static final long SERVICE_ID_WALLET_O2OSCANNER = 2048L;
    public static final long SERVICE_ID_WALLET_NO_PASS = 5L;
    public static final long SERVICE_ID_WALLET_HCE = 65536L;
    public static final long SERVICE_ID_WALLET_VOICE_PRINT = 131072L; // 声纹
    public static final long SERVICE_ID_O2OPARSE = 128L;
    public static final long SERVICE_ID_WALLET_FINGER_PRINT = 3L;
    public static final long SERVICE_ID_WALLET_CARD_VERIFY = 262144L; 
    public static final long SERVICE_ID_WALLET_OWNER_SCANCODE = 32768L;
    public static final long SERVICE_ID_MY_BANK = 4L;
    public static final long SERVICE_ID_COUPON = 64L;
    public static final long SERVICE_ID_RECORD = 16L;
    public static final long SERVICE_ID_BALANCE = 32L;
    public static final long SERVICE_ID_SUPER_TRANSFER = 2L;
    public static final long SERVICE_ID_PHONE_CHARGE = 1L;
    public static final long SERVICE_ID_SECURITY_CENETR = 8L;
    public static final long SERVICE_ID_HOST_FEEDBACK = 60001L;
    public static final long SERVICE_ID_OUTER_INTERFACE = -1000L;
    /**
     * Request codes for the feedback and O2O scanner flows; the host listener interfaces handle
     * those two requests.
     */
    public static final int WALLET_REQUEST_CODE_FEEDBACK = 2;
    public static final int WALLET_REQUEST_CODE_O2OSCANNER = 1;
    /**
     * Lazily set to the controller singleton by each method that needs it, so it is never read
     * while null.
     */
    private BaiduWalletServiceController walletHelper;
    /**
     * Package-private and lazily set to the BaiduPay singleton before each use in this class.
     */
    BaiduPay baiduPay;
    /**
     * Null until initSapi or setPassDomain sets it. initSapi configures SAPI only while this is
     * null, so a domain set earlier skips that configuration entirely.
     */
    private Domain domain;
    /**
     * Asset name for the last fallback in getWalletOuterInterface, read by readWalletConfig.
     */
    private static String walletConfigFileName = "walletInterface.cfg";
    /**
     * Preference key for the config used when no user is logged in or the user cache is empty.
     */
    static String unloginDataKey = "wallet_interface_unlogindata";
    /**
     * getTpl returns this value for the "walletapp" channel and sdkTpl for every other channel.
     */
    private static String walletAppTpl = "baiduwalletapp";
    private static String sdkTpl = "bdwalletsdk";
    /**
     * Set only by the three-argument initWallet; without it checkSecurityEvn returns null.
     */
    private ISecurityListener securityListener;
    /**
     * The host's login bridge. Every login query and every login call falls back to a default
     * while this is null.
     */
    IWalletListener walletListener;
    /**
     * Created from the context's main looper on first use. Its queue is cleared before each
     * outer-interface or hometab request.
     */
    Handler mainHandler;

    private BaiduWallet() {
    }

    /**
     * Builds "sp_no|order_no" from the order string. For example, an sp_no of 100 and an order_no
     * of A1 give "100|A1". An empty order or any parse exception gives "".
     */
    private String buildOrderKey(String orderInfo) {
        String orderKey = "";
        if (!TextUtils.isEmpty(orderInfo)) {
            try {
                orderKey = RemotePayHelper.getOrderParam(orderInfo, "sp_no") + "|" + RemotePayHelper.getOrderParam(orderInfo, "order_no");
            } catch (Exception e) {
            }
        }
        return orderKey;
    }

    /**
     * Returns [type as a string, link_addr] for stats logging, or an empty list for null data.
     */
    private ArrayList buildModuleStats(WalletInterfaceResponse.WalletModuleData moduleData) {
        ArrayList extra = new ArrayList();
        if (moduleData != null) {
            extra.add("" + moduleData.type);
            extra.add(moduleData.link_addr);
        }
        return extra;
    }

    /**
     * Builds the remote-pay log fields in order: sp_no, order_no, this app's package name, then
     * the caller's package name when key_remote_pkg_name is present. Any exception stops the list
     * but keeps the entries already added.
     */
    private ArrayList buildRemotePayLog(String orderInfo, Map cmbExtraInfo, Context context) {
        ArrayList extra = new ArrayList();
        // Runs when either the order string or the extra map is given.
        if (!TextUtils.isEmpty(orderInfo) || cmbExtraInfo != null) {
            try {
                extra.add(RemotePayHelper.getOrderParam(orderInfo, "sp_no"));
                extra.add(RemotePayHelper.getOrderParam(orderInfo, "order_no"));
                extra.add(context.getPackageName());
                String key_remote_pkg_name = "key_remote_pkg_name";
                if (cmbExtraInfo.containsKey(key_remote_pkg_name)) {
                    String value = (String) cmbExtraInfo.get(key_remote_pkg_name);
                    // A null or empty value is logged as "" so the entry still takes its position
                    // in the list.
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
                    extra.add(value);
                }
            } catch (Exception e) {
            }
        }
        return extra;
    }

    /**
     * Configures the SAPI account SDK once per process while no domain is set. A DebugConfig
     * environment of "QA" or "RD" (any case) selects that domain and debug mode. Any other value
     * selects the online domain with debug off.
     */
    private void initSapi(Context context) {
        if (this.domain == null) {
            this.domain = Domain.DOMAIN_ONLINE;
            boolean isDebug = false;
            String env = DebugConfig.getInstance(context).getEnvironment();
            if ("QA".equalsIgnoreCase(env)) {
                this.domain = Domain.DOMAIN_QA;
                isDebug = true;
            } else if ("RD".equalsIgnoreCase(env)) {
                this.domain = Domain.DOMAIN_RD;
                isDebug = true;
            }
            // Explicit social binding, disabled login sharing, SMS login switches on and a
            // configurable view layout; the debug flag follows the chosen environment.
            SapiConfiguration config = new SapiConfiguration.Builder(context).setProductLineInfo("bdwalletsdk", "1", "YOUR_SAPI_APP_SIGN_KEY").setRuntimeEnvironment(this.domain).setSocialBindType(BindType.EXPLICIT).initialShareStrategy(LoginShareStrategy.DISABLED).smsLoginConfig(new SapiConfiguration.SmsLoginConfig(Switch.ON, Switch.ON, Switch.ON)).configurableViewLayout(Switch.ON).debug(isDebug).build();
            // Must run before the SAPI account manager is used for login; initWallet(Context)
            // calls this before installing LoginImpl.
            SapiAccountManager.getInstance().init(config);
        }
    }

    /**
     * Shared body of doPay and doRemotePay. Callers set the PayDataCache remote flag first, and
     * this method reads it to choose doRemotePay or doPay. When logged in, cmbExtraInfo must be
     * non-null because the current login type and token are written into it. When not logged in, a
     * PayLoginCallback holding all the arguments goes to login. Statistics start in both branches.
     */
    private void payWithLogin(Context context, String orderInfo, PayCallBack callBack, Map cmbExtraInfo) {
        if (getInstance().isLogin()) {
            PayStatisticsUtil.onEvent(context, "loginStatus", "has login", "1");
            if (PayDataCache.getInstance().isRemotePay()) {
                PayStatisticsUtil.onEvent(context, "remoteLoginStatus", "has login remote", "1");
            }
            if (this.baiduPay == null) {
                this.baiduPay = BaiduPay.getInstance();
            }
            // Overwrites any userType or tokenValue the caller supplied with the current login
            // values.
            cmbExtraInfo.put("userType", "" + getLoginType());
            cmbExtraInfo.put("tokenValue", getLoginToken());
            if (PayDataCache.getInstance().isRemotePay()) {
                this.baiduPay.doRemotePay(context, orderInfo, callBack, cmbExtraInfo);
            } else {
                this.baiduPay.doPay(context, orderInfo, callBack, cmbExtraInfo);
            }
        } else {
            PayStatisticsUtil.onEvent(context, "loginStatus", "no login", "0");
            if (PayDataCache.getInstance().isRemotePay()) {
                PayStatisticsUtil.onEvent(context, "remoteLoginStatus", "no login remote", "0");
            }
            // Nothing is paid here; what happens after login depends on PayLoginCallback.
            getInstance().login(new PayLoginCallback(this, context, cmbExtraInfo, orderInfo, callBack));
        }
        initStatistics(context);
    }

    /**
     * Without a host listener it only shows a please-login toast. With a listener but no login,
     * login gets a TransRecordsLoginCallback carrying the context and the check flag. When logged
     * in, check=true sets the static check flag and goes through the password-protection check for
     * SERVICE_ID_RECORD; check=false opens the records page directly.
     */
    private void accessTransRecords(Context context, boolean check) {
        if (this.walletListener == null || !this.walletListener.isLogin()) {
            if (this.walletListener != null) {
                this.walletListener.login(new TransRecordsLoginCallback(this, context, check));
            } else {
                GlobalUtils.toast(context, ResUtils.getString(context, "wallet_base_please_login"));
            }
        } else {
            if (this.walletHelper == null) {
                this.walletHelper = BaiduWalletServiceController.getInstance();
            }
            saveToken(context);
            // Static flag shared with the other entry points, which set it to false before opening
            // a page.
            BeanConstants.mHasHomePage = false;
            if (check) {
                BeanConstants.mTransRecordChcek = true;
                PrivacyProtectionCheck.getInstance().checkPwdActivity(context, SERVICE_ID_RECORD);
            } else {
                BeanConstants.mTransRecordChcek = false;
                this.walletHelper.openTransRecords(context, "");
            }
        }
        initStatistics(context);
    }

    /**
     * Delegates to a stats initializer that, by its name, runs once; it is called at the end of
     * most entry points.
     */
    private void initStatistics(Context context){
        PayStatisticsUtil.initMTJForOnce(context);
    }

    /**
     * Returns the user to the calling app only when both the package and the class names are
     * present, using an explicit component intent. One flag is added only for a non-Activity
     * context and another always. An Activity context also has its transition animation set to
     * none.
     */
    static void returnToRemoteApp(Context context, Map cmbExtraInfo) {
        if (context != null && cmbExtraInfo != null) {
            String pkgName = (String) cmbExtraInfo.get("key_remote_pkg_name");
            String clzName = (String) cmbExtraInfo.get("key_remote_where_to_back");
            if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(clzName)) {
                ComponentName componentName = new ComponentName(pkgName, clzName);
                Intent intent = new Intent();
                intent.setComponent(componentName);
                if (!(context instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                intent.addFlags(67108864);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            }
        }
    }

    // Reads the default interface config bundled in the assets
    private String readWalletConfig(Context context) {
        // Returns "" when the context is null or the read fails.
        InputStream inStream = null;
        InputStreamReader reader = null;
        String ret = "";
        if (context != null) {
            try {
                inStream = context.getAssets().open(walletConfigFileName);
                reader = new InputStreamReader(inStream);
                // Reads the whole asset into one string. InputStreamReader without a charset
                // decodes with the platform default.
                ret = FileCopyUtils.copyToString(reader);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream and the reader are closed separately, each in its own try, so a
                // failure closing one still lets the other close.
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Lazily creates the singleton.
     */
    public static BaiduWallet getInstance() {
        if (instance == null) {
            instance = new BaiduWallet();
        }
        return instance;
    }

    /**
     * 32L equals SERVICE_ID_BALANCE. The balance page opens only after the password-protection
     * check for that service; a null context does nothing.
     */
    public final void accessWalletBalance(Context context) {
        if (context != null) {
            saveToken(context);
            BeanConstants.mHasHomePage = false;
            PrivacyProtectionCheck.getInstance().checkPwdActivity(context, 32L);
            initStatistics(context);
        }
    }

    /**
     * 8192L equals SERVICE_ID_WALLET_CASHBACK; checkCashBack runs the same steps.
     */
    public final void accessWalletCashBack(Context context) {
        if (context != null) {
            saveToken(context);
            BeanConstants.mHasHomePage = false;
            PrivacyProtectionCheck.getInstance().checkPwdActivity(context, 8192L);
            initStatistics(context);
        }
    }

    /**
     * Unlike the balance and cashback entries, this one has no null-context guard.
     */
    public final void accessWalletCoupon(Context context) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.openCoupon(context, "");
        initStatistics(context);
    }

    /**
     * info is JSON for a module. Type 1 opens link_addr as a light-app URL, type 2 passes it to
     * the host's startPage, and type 3 treats it as a numeric service ID. For example, type 3 with
     * link_addr "16" goes through gotoWalletService and dispatches SERVICE_ID_RECORD. Bad JSON or
     * a missing link_addr does nothing after the page-start stat, and onPageEnd is then never
     * logged.
     */
    public final void accessWalletEntry(Context context, String info) {
        saveToken(context);
        initStatistics(context);
        PayStatisticsUtil.onPageStart(context, "accessWalletEntry");
        if (!TextUtils.isEmpty(info)) {
            WalletInterfaceResponse.WalletModuleData data = null;
            try {
                data = (WalletInterfaceResponse.WalletModuleData) JsonUtils.fromJson(info, WalletInterfaceResponse.WalletModuleData.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (data != null && data.link_addr != null) {
                PayStatisticsUtil.onEvent(context, "accessWalletEntryEvent", "", buildModuleStats(data));
                if (data.type == 1) {
                    startLightApp(context, data.link_addr);
                } else if (data.type == 2) {
                    startPage(context, data.link_addr);
                } else if (data.type == 3) {
                    gotoWalletService(context, data.link_addr, "");
                }
                PayStatisticsUtil.onPageEnd(context, "accessWalletEntry");
            }
        }
    }

    /**
     * A null context or a negative ID, such as SERVICE_ID_OUTER_INTERFACE, is dropped silently.
     * This path does not start statistics.
     */
    public final void accessWalletService(Context context, long serviceId, String bizParam) {
        if (context != null && serviceId >= 0) {
            if (this.walletHelper == null) {
                this.walletHelper = BaiduWalletServiceController.getInstance();
            }
            saveToken(context);
            this.walletHelper.dispatchFunction(context, serviceId, bizParam);
        }
    }

    /**
     * Same steps as accessWalletCashBack.
     */
    public final void checkCashBack(Context context) {
        if (context != null) {
            saveToken(context);
            BeanConstants.mHasHomePage = false;
            PrivacyProtectionCheck.getInstance().checkPwdActivity(context, 8192L);
            initStatistics(context);
        }
    }

    public final void checkMyBankInfo(Context context) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.openMyBankInfo(context);
        initStatistics(context);
    }

    public final void checkSecurityCenter(Context context) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        BeanConstants.mHasHomePage = false;
        this.walletHelper.openSecurityCenter(context);
        initStatistics(context);
    }

    /**
     * Returns whatever pair the security listener reports, or null when none was registered.
     */
    public final Pair checkSecurityEvn() {
        if (this.securityListener != null) {
            return this.securityListener.onCheck();
        }
        return null;
    }

    /**
     * Always the checked variant, which goes through the password-protection check first.
     */
    public final void checkTransRecords(Context context) {
        accessTransRecords(context, true);
    }

    public final void doBankcardDetection(Context context) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.openBankDetection(context);
        initStatistics(context);
    }

    /**
     * A null context or map reports -10 with null data to callBack, so callBack itself must be
     * non-null. Otherwise this binds with an empty order string, which doInnerBind treats as a
     * bind by map.
     */
    public final void doBind(Context context, BindBack callBack, Map cmbExtraInfo) {
        if (context == null || cmbExtraInfo == null) {
            callBack.onBindResult(-10, null);
        } else {
            doInnerBind(context, callBack, cmbExtraInfo, "");
        }
    }

    /**
     * Same guard as doBind. A non-empty orderInfo selects the order-based bind.
     */
    public final void doBindUsingOrderInfo(Context context, BindBack callBack, Map cmbExtraInfo, String orderInfo) {
        if (context == null || cmbExtraInfo == null) {
            callBack.onBindResult(-10, null);
        } else {
            doInnerBind(context, callBack, cmbExtraInfo, orderInfo);
        }
    }

    public final void doBusCardChargeNFC(Context context) {
        // API level 9 or lower only shows a toast and opens nothing.
        if (Build.VERSION.SDK_INT <= 9) {
            GlobalUtils.toast(context, ResUtils.getString(context, "wallet_base_low_sdkversion_tip"));
        } else {
            if (this.walletHelper == null) {
                this.walletHelper = BaiduWalletServiceController.getInstance();
            }
            saveToken(context);
            this.walletHelper.openBusCard(context);
            initStatistics(context);
        }
    }

    /**
     * Same as the no-tag overload, but passes the given Parcelable tag to the bus-card page.
     */
    public final void doBusCardChargeNFC(Context context, Parcelable tag) {
        if (Build.VERSION.SDK_INT <= 9) {
            GlobalUtils.toast(context, ResUtils.getString(context, "wallet_base_low_sdkversion_tip"));
        } else {
            if (this.walletHelper == null) {
                this.walletHelper = BaiduWalletServiceController.getInstance();
            }
            saveToken(context);
            this.walletHelper.openBusCardWithTag(context, tag);
            initStatistics(context);
        }
    }

    public final void doCheckNew(Context context, CheckNewListener listener) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.checkNew(context, listener);
        initStatistics(context);
    }

    /**
     * Unlike the bind and verify paths, this neither writes login values into the map nor starts
     * statistics; on login it defers to CheckPwdLoginCallback.
     */
    public final void doCheckPwd(final Context context, Map cmbExtraInfo, CheckCallBack callBack) {
        saveToken(context);
        if (getInstance().isLogin()) {
            BaiduPay.getInstance().doCheckPwd(context, cmbExtraInfo, callBack);
        } else {
            getInstance().login(new CheckPwdLoginCallback(this, context, cmbExtraInfo, callBack));
        }
    }

    /**
     * Public and without null checks: the map must be non-null when logged in, because the login
     * type and token are written into it first. A non-empty orderInfo selects doBindCardExt,
     * otherwise doBindCardExtByMap is used.
     */
    public final void doInnerBind(Context context, BindBack callBack, Map cmbExtraInfo, String orderInfo) {
        if (getInstance().isLogin()) {
            cmbExtraInfo.put("userType", "" + getLoginType());
            cmbExtraInfo.put("tokenValue", getLoginToken());
            if (!TextUtils.isEmpty(orderInfo)) {
                BaiduPay.getInstance().doBindCardExt(context, callBack, cmbExtraInfo, orderInfo);
            } else {
                BaiduPay.getInstance().doBindCardExtByMap(context, callBack, cmbExtraInfo);
            }
        } else {
            getInstance().login(new BindLoginCallback(this, cmbExtraInfo, orderInfo, context, callBack));
        }
        initStatistics(context);
    }

    /**
     * Same login handling as doInnerBind; cmbExtraInfo must be non-null when logged in.
     */
    public final void doInnerVerify(Context context, VerifyBack callBack, Map cmbExtraInfo) {
        if (getInstance().isLogin()) {
            cmbExtraInfo.put("userType", "" + getLoginType());
            cmbExtraInfo.put("tokenValue", getLoginToken());
            BaiduPay.getInstance().doVerifyBankCards(context, callBack, cmbExtraInfo);
        } else {
            getInstance().login(new VerifyLoginCallback(this, cmbExtraInfo, context, callBack));
        }
        initStatistics(context);
    }

    /**
     * Pre-fills a new map with the current login values; payWithLogin writes them again if the
     * user is logged in.
     */
    public final void doPay(Context context, String orderInfo, PayCallBack callBack) {
        Map cmbExtraInfo = new HashMap();
        cmbExtraInfo.put("userType", String.valueOf(getLoginType()));
        cmbExtraInfo.put("tokenValue", getLoginToken());
        doPay(context, orderInfo, callBack, cmbExtraInfo);
    }

    public final void doPay(Context context, String orderInfo, PayCallBack callBack, Map cmbExtraInfo) {
        // Cleared before every local pay so that a remote pay earlier in the process can't send
        // this order through doRemotePay.
        PayDataCache.getInstance().setIsRemotePay(false);
        payWithLogin(context, orderInfo, callBack, cmbExtraInfo);
    }

    /**
     * Clears the remote flag, then prepares the LBS pay when logged in. Otherwise the login
     * callback is built with only this object and the context.
     */
    public final void doPreparePayForLBS(Context context, String orderInfo, PayCallBack callBack, Map cmbExtraInfo, LBSDirectPayResponse lbsResqonse) {
        PayDataCache.getInstance().setIsRemotePay(false);
        if (getInstance().isLogin()) {
            if (this.baiduPay == null) {
                this.baiduPay = BaiduPay.getInstance();
            }
            this.baiduPay.doPreparePayForLBS(context, orderInfo, callBack, cmbExtraInfo, lbsResqonse);
            return;
        }
        getInstance().login(new LbsPayLoginCallback(this, context));
    }

    /**
     * A null context or map does nothing, and callBack is not told. Login values go into the map
     * before the login check, so they are empty or 0 when not logged in.
     */
    public final void doRNAuth(final Context context, Map cmbExtraInfo, RNAuthCallBack callBack) {
        if (context != null && cmbExtraInfo != null) {
            cmbExtraInfo.put("userType", String.valueOf(getLoginType()));
            cmbExtraInfo.put("tokenValue", getLoginToken());
            if (getInstance().isLogin()) {
                BaiduPay.getInstance().doRNAuth(context, cmbExtraInfo, callBack);
                return;
            }
            getInstance().login(new RNAuthLoginCallback(this, cmbExtraInfo, context, callBack));
        }
    }

    /**
     * Needs a context and a non-empty order, otherwise nothing runs. Entry is logged twice, as a
     * realtime log and as a remote-pay event, before any login check. When logged in, a null map
     * is replaced with a new one. When not logged in, the map is passed on unchanged and may be
     * null.
     */
    public final void doRemotePay(final Context context, final String orderInfo, final PayCallBack callback, Map cmbExtraInfo) {
        if (context != null && !TextUtils.isEmpty(orderInfo)) {
            PayStatisticsUtil.sendRealtimeLog(context, PayStatisticsUtil.genRealtimeLog(context, "RemotePayActivity", "schemePayEnter", buildRemotePayLog(orderInfo, cmbExtraInfo, context), buildOrderKey(orderInfo)));
            RemotePayHelper.logRemotePayEvent(context, "enter", orderInfo, cmbExtraInfo, context.getPackageName(), "");
            if (getInstance().isLogin()) {
                Map extra;
                if (cmbExtraInfo == null) {
                    extra = new HashMap();
                } else {
                    extra = cmbExtraInfo;
                }
                // Fills both values only if either is missing, while existing values stay. For
                // example, a map with userType but no tokenValue has both rewritten; payWithLogin
                // then overwrites them again anyway.
                if (extra.get("userType") == null || extra.get("tokenValue") == null) {
                    LogUtil.logd("loginType=" + getLoginType() + "#token=" + getLoginToken());
                    extra.put("userType", "" + getLoginType());
                    extra.put("tokenValue", getLoginToken());
                }
                cmbExtraInfo = extra;
            }
            // Set just before payWithLogin, which reads it to choose doRemotePay.
            PayDataCache.getInstance().setIsRemotePay(true);
            payWithLogin(context, orderInfo, callback, cmbExtraInfo);
        }
    }

    /**
     * Same -10 guard as doBind; callBack must be non-null.
     */
    public final void doVerifyBankCard(Context context, VerifyBack callBack, Map cmbExtraInfo) {
        if (context == null || cmbExtraInfo == null) {
            callBack.onVerifyResult(-10, null);
        } else {
            doInnerVerify(context, callBack, cmbExtraInfo);
        }
    }

    /**
     * Each of the open-page methods below follows the same steps: ensure the controller, sync the
     * token, open the page, then start statistics.
     */
    public final void doWalletPhoneCharge(Context context) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.openFastPay(context);
        initStatistics(context);
    }

    public final void doWalletScanCode(Context context) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.openScanCode(context);
        initStatistics(context);
    }

    /**
     * Registers the scan callback on BaiduPay before the scanner opens, so the callback is in
     * place when a result arrives.
     */
    public final void doWalletScanCode(Context context, ScanCodeCallBack callback) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        if (this.baiduPay == null) {
            this.baiduPay = BaiduPay.getInstance();
        }
        this.baiduPay.setScanCallback(callback);
        saveToken(context);
        this.walletHelper.openScanCode(context);
        initStatistics(context);
    }

    public final void doWalletSuperTransfer(Context context) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.openTransfer(context);
        initStatistics(context);
    }

    public final void doWalletTraffic(Context context) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.openFastPayDirect(context);
        initStatistics(context);
    }

    /**
     * Queries user info through the controller; this path does not start statistics.
     */
    public final void getBindCardAmount(Context context, UserInfoQueryListener listener) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.queryUserInfo(context, listener);
    }

    // The host listener may optionally provide getLoginData(String); it is looked up by reflection
    public final Map getLoginData() {
        // getDeclaredMethod finds only methods declared on the listener's own class, not inherited
        // ones. A private method is found but its invoke throws IllegalAccessException, which
        // gives null here.
        if (this.walletListener == null) {
            return null;
        }
        Method method = null;
        try {
            method = this.walletListener.getClass().getDeclaredMethod("getLoginData", new Class[]{String.class});
            if (method == null) {
                return null;
            }
            Object orderInfo = null;
            try {
                // The template from getTpl is passed so the host can return data for the right
                // product line.
                orderInfo = method.invoke(this.walletListener, new Object[]{getTpl()});
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
            }
            // Any invoke failure leaves this null. A non-Map result also ends in null at the
            // return below.
            if (orderInfo == null) {
                return null;
            }
            if (orderInfo instanceof Map) {
                return (Map) orderInfo;
            }
        } catch (NoSuchMethodException e4) {
        }
        return null;
    }

    /**
     * Prefers pass_stoken from the reflective login data and falls back to the listener's
     * getLoginStoken(tpl). Any exception, such as a non-String value in the map, gives "".
     */
    public final String getLoginStoken() {
        String ret = "";
        try {
            if (this.walletListener == null) {
                return ret;
            }
            Map data = getInstance().getLoginData();
            if (data != null) {
                ret = (String) data.get("pass_stoken");
                if (!TextUtils.isEmpty(ret)) {
                    return ret;
                }
            }
            return this.walletListener.getLoginStoken(getTpl());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Prefers pass_bduss from the login data and falls back to the listener's getLoginToken().
     * With no listener it returns "".
     */
    public final String getLoginToken() {
        String ret = "";
        if (this.walletListener == null) {
            return ret;
        }
        Map data = getInstance().getLoginData();
        if (data != null) {
            ret = (String) data.get("pass_bduss");
            if (!TextUtils.isEmpty(ret)) {
                return ret;
            }
        }
        return this.walletListener.getLoginToken();
    }

    /**
     * Returns 0 without a listener. A loginType of "2" in the login data gives 2, while a
     * non-numeric value like "abc" falls back to the listener's getLoginType().
     */
    public final int getLoginType() {
        int ret = 0;
        if (this.walletListener == null) {
            return ret;
        }
        Map data = getInstance().getLoginData();
        if (data != null) {
            String s = (String) data.get("loginType");
            if (!TextUtils.isEmpty(s)) {
                try {
                    return Integer.parseInt(s);
                } catch (Exception e) {
                }
            }
        }
        return this.walletListener.getLoginType();
    }

    /**
     * Null when the listener supplies no login data.
     */
    public final String getPassUid() {
        Map data = getInstance().getLoginData();
        if (data != null) {
            return (String) data.get("pass_uid");
        }
        return null;
    }

    public final String getPassUserName() {
        Map data = getInstance().getLoginData();
        if (data != null) {
            return (String) data.get("pass_user_name");
        }
        return null;
    }

    /**
     * Only the "walletapp" channel gets baiduwalletapp; every other channel, including the
     * default, gets bdwalletsdk.
     */
    public final String getTpl() {
        if ("walletapp".equals(BeanConstants.CHANNEL_ID)) {
            return walletAppTpl;
        }
        return sdkTpl;
    }

    /**
     * A null context does nothing, and the listener is then never called.
     */
    public final void getWaitingRecvCount(Context context, UserInfoQueryListener listener) {
        if (context != null) {
            saveToken(context);
            BaiduWalletServiceController.getInstance().getWaitingReceiveCount(context, listener);
            initStatistics(context);
        }
    }

    /**
     * Starts an async interface request whose WalletInterfaceResponseCallback sends fresh data to
     * the listener, and meanwhile returns a cached config at once. The logged-in user's cache
     * comes first, then the not-logged-in preference, then the bundled asset. A decode failure
     * returns "".
     */
    public final String getWalletOuterInterface(Context context, IWalletOuterInterfaceListener listener) {
        initStatistics(context);
        saveToken(context);
        // Earlier beans tagged "BaiduWallet" are removed and all pending handler work is cleared
        // before the new request; syncHometabData does the same with the same tag and handler.
        BeanManager.getInstance().removeAllBeans("BaiduWallet");
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(context.getMainLooper());
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        PayStatisticsUtil.onPageStart(context, "getWalletOuterInterface");
        PayStatisticsUtil.onEventStart(context, "@getWalletOuterInterface", "");
        WalletInterfaceBean beanRequest = (WalletInterfaceBean) PayBeanFactory.getInstance().getBean(context, 525, "BaiduWallet");
        beanRequest.setResponseCallback(new WalletInterfaceResponseCallback(this, context, listener));
        beanRequest.execBean();
        // The logged-in user's cached config is stored Base64 encoded
        String cache = WalletPreference.getString(context, WalletPreference.getUserConfigKey(context), "");
        // Not being logged in always skips the user cache, even when one is stored.
        if (!isLogin() || TextUtils.isEmpty(cache)) {
            String data = WalletPreference.getString(context, unloginDataKey, "");
            if (TextUtils.isEmpty(data)) {
                return readWalletConfig(context);
            }
            return data;
        }
        try {
            // new String(byte[]) decodes with the platform default charset.
            byte[] config = Base64.decode(cache.getBytes());
            if (config != null) {
                return new String(config);
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Ignores the context and returns the same fixed value on every call.
     */
    public final long getWalletServiceList(Context context) {
        return 32767L;
    }

    /**
     * An empty ID does nothing. A non-numeric ID such as "abc" throws NumberFormatException, which
     * is caught and printed, so nothing is dispatched.
     */
    public final void gotoWalletService(Context context, String serviceId, String bizParam) {
        if (!TextUtils.isEmpty(serviceId)) {
            try {
                accessWalletService(context, Long.parseLong(serviceId), bizParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the host listener implements IWalletHomeListener and has been asked
     * to handle feedback.
     */
    public final boolean handleWalletRequestForFeedBack() {
        if (this.walletListener == null || !(this.walletListener instanceof IWalletHomeListener)) {
            return false;
        }
        ((IWalletHomeListener) this.walletListener).handleWalletRequestForFeedBack();
        return true;
    }

    /**
     * Same rule as handleWalletRequestForFeedBack, for O2O barcode parsing.
     */
    public final boolean handleWalletRequestForParseO2OBarcode() {
        if (this.walletListener == null || !(this.walletListener instanceof IWalletHomeListener)) {
            return false;
        }
        ((IWalletHomeListener) this.walletListener).handleWalletRequestForParseO2OBarcode();
        return true;
    }

    /**
     * Forwards the error code to the host listener and drops it when no listener is set.
     */
    public final void handlerWalletError(int errorCode) {
        if (this.walletListener != null) {
            this.walletListener.handlerWalletError(errorCode);
        }
    }

    public final void hasNewBalance(Context context, IHasBalanceCallback callback) {
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        saveToken(context);
        this.walletHelper.queryBalance(context, callback);
        initStatistics(context);
    }

    /**
     * Initializes BaiduPay with the host's extra info; the result goes to callBack.
     */
    public final void init(Context context, Map cmbExtraInfo, InitCallBack callBack) {
        if (this.baiduPay == null) {
            this.baiduPay = BaiduPay.getInstance();
        }
        this.baiduPay.init(context, cmbExtraInfo, callBack);
        initStatistics(context);
    }

    /**
     * Sets up SAPI first, then installs the built-in LoginImpl as the listener, so login runs
     * through the SAPI account SDK.
     */
    public final void initWallet(Context context) {
        initSapi(context);
        initWallet(new LoginImpl(context), context);
    }

    /**
     * The listener is stored before any initializer runs, so login queries made during setup
     * already see it.
     */
    public final void initWallet(IWalletListener listener, Context context) {
        this.walletListener = listener;
        PassUtil.registerPassNormalize(new PassNormalizeStrategy(this));
        WalletCoreInitializer.init(context);
        com.gieseckedevrient.android.a.b().a(context.getFilesDir().getAbsolutePath());
        initStatistics(context);
    }

    /**
     * The security listener is set before delegating, so it is available once initialization
     * finishes.
     */
    public final void initWallet(IWalletListener listener, Context context, ISecurityListener sListener) {
        this.securityListener = sListener;
        initWallet(listener, context);
    }

    /**
     * Only stores the listener and registers NoConfigPassNormalizeStrategy. It skips core init,
     * the files-directory setup and statistics that initWallet performs.
     */
    public final void initWalletNoConfig(IWalletListener listener, Context context) {
        this.walletListener = listener;
        PassUtil.registerPassNormalize(new NoConfigPassNormalizeStrategy(this));
    }

    public final void invokeHostNative(String serviceId, String bizParam) {
        // Needs a listener that implements IWalletInvokeHostListener and a non-empty ID. A
        // non-numeric ID is caught and printed.
        if (this.walletListener != null && (this.walletListener instanceof IWalletInvokeHostListener) && !TextUtils.isEmpty(serviceId)) {
            try {
                ((IWalletInvokeHostListener) this.walletListener).invokeHostNative(Long.parseLong(serviceId), bizParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean isInnerPassLogin() {
        // True only for the "simplify" channel with the built-in LoginImpl listener that
        // initWallet(Context) installs; instanceof already rules out null.
        return "simplify".equals(BeanConstants.CHANNEL_ID) && this.walletListener != null && (this.walletListener instanceof LoginImpl);
    }

    public final boolean isLogin() {
        if (this.walletListener != null) {
            return this.walletListener.isLogin();
        }
        return false;
    }

    /**
     * With no host listener, the caller's onFail gets -1 and "" at once, so listener must be
     * non-null.
     */
    public final void login(ILoginBackListener listener) {
        if (this.walletListener != null) {
            this.walletListener.login(listener);
        } else {
            listener.onFail(-1, "");
        }
    }

    /**
     * Forwards login changes to the host listener; nothing happens if none is set.
     */
    public final void onLoginChange(Context context, Map cmbExtraInfo) {
        if (this.walletListener != null) {
            this.walletListener.onLoginChanaged(context, cmbExtraInfo);
        }
    }

    /**
     * A null context or empty URL is ignored. Otherwise the token is synced and the URL opens in
     * the light-app browser.
     */
    public final void openH5Module(Context context, String jumpUrl) {
        if (context != null && !TextUtils.isEmpty(jumpUrl)) {
            saveToken(context);
            startLightApp(context, jumpUrl);
        }
    }

    public final void parseO2OBarcode(Context context, String barcode) {
        // An empty barcode only shows an error toast; statistics start in either branch.
        if (TextUtils.isEmpty(barcode)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "bd_wallet_o2o_error"));
        } else {
            try {
                barcode = URLEncoder.encode(barcode, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            saveToken(context);
        }
        initStatistics(context);
    }

    /**
     * Returns the host listener's answer, or false when no listener is set.
     */
    public final boolean realizeStartPage() {
        if (this.walletListener != null) {
            return this.walletListener.realizeStartPage();
        }
        return false;
    }

    /**
     * Brings the wallet's account store in line with the host before each operation: when logged
     * in it saves the login type and token, otherwise it logs out. Nearly every entry point calls
     * this first.
     */
    public final void saveToken(Context context){
        if(isLogin()){
            AccountManager.getInstance(context).saveBdussOrToken(getLoginType(), getLoginToken());
        }else{
            AccountManager.getInstance(context).logout();
        }
    }

    /**
     * true switches DebugConfig to QA and false to online. initSapi reads the environment only
     * while no domain is set, so this must come before initWallet(Context) to affect SAPI.
     */
    public final void setDebugOn(Context context, boolean isDebug) {
        if (isDebug) {
            DebugConfig.getInstance(context).changeQA();
        } else {
            DebugConfig.getInstance(context).changeOnline();
        }
    }

    /**
     * Any non-null domain set here makes initSapi skip SAPI configuration.
     */
    public final void setPassDomain(Domain domain) {
        this.domain = domain;
    }

    /**
     * A null listener or context does nothing. When not logged in the listener gets false and no
     * settings are shown.
     */
    public final void showHideSettings(Context context, VoiceprintController.IShowVoiceSettingListener listener) {
        if (listener != null && context != null) {
            if (isLogin()) {
                saveToken(context);
                VoiceprintController.getInstance().showHideSettings(context, listener);
            } else {
                listener.onResult(false);
            }
        }
    }

    /**
     * Opens bank detection without syncing the token or starting statistics, unlike
     * doBankcardDetection.
     */
    public final void startBankDetection(Context context) {
        BaiduWalletServiceController.getInstance().openBankDetection(context);
    }

    /**
     * The URL travels as the "jump_url" extra. The flag is set only for a non-Activity context,
     * and an Activity context only logs a message.
     */
    public final void startLightApp(Context context, String url) {
        Intent intent = new Intent(context, LightappBrowseActivity.class);
        intent.putExtra("jump_url", url);
        if (context instanceof Activity) {
            LogUtil.d("BaiduWallet", "context is activity!");
        } else {
            intent.setFlags(268435456);
        }
        context.startActivity(intent);
        BaiduWalletUtils.startActivityAnim(context);
    }

    /**
     * A missing host listener shows a load-failure toast instead of opening the page.
     */
    public final void startPage(Context context, String openPage) {
        if (this.walletListener != null) {
            this.walletListener.startPage(openPage);
        } else {
            GlobalUtils.toast(context, ResUtils.getString(context, "bd_wallet_load_fail"));
        }
    }

    /**
     * Returns false and opens nothing without a host listener. Otherwise it logs the login status
     * as "1" or "0" before syncing the token and opening the wallet home.
     */
    public final boolean startWallet(Context context) {
        if (this.walletListener == null) {
            return false;
        }
        if (this.walletHelper == null) {
            this.walletHelper = BaiduWalletServiceController.getInstance();
        }
        PayStatisticsUtil.onEvent(context, "welcomeActivityLoginStatus", "", isLogin() ? "1" : "0");
        saveToken(context);
        BeanConstants.mHasHomePage = false;
        this.walletHelper.openWalletHome(context);
        initStatistics(context);
        return true;
    }
    
    /**
     * Like getWalletOuterInterface, it clears beans tagged "BaiduWallet" and the shared handler,
     * then runs the hometab request with ext_params. The result reaches callBack only through
     * HometabResponseCallback, and nothing is returned synchronously.
     */
    public final void syncHometabData(Context context,HashMap ext_params, IHometabCallBack callBack) {
        saveToken(context);
        BeanManager.getInstance().removeAllBeans("BaiduWallet");
        if (mainHandler == null)
            mainHandler = new Handler(context.getMainLooper());
        mainHandler.removeCallbacksAndMessages(null);
        HometabBean beanRequest = (HometabBean) WalletHomeBeanFactory.getInstance().getBean(context, 49158, "BaiduWallet");
        beanRequest.setExtParams(ext_params);
        beanRequest.setResponseCallback(new HometabResponseCallback(this, callBack, context));
        beanRequest.execBean();
    }
}
