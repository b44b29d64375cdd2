/*
 * Opens the wallet's feature screens and runs its account queries through one shared instance.
 * Most entry points build an Intent for WalletPluginActivity that carries a plugin package, a
 * component name, an optional load flag and an optional function name. They then start it directly
 * or pass it to launchIntent, which puts a login first when the user is not logged in.
 * dispatchFunction maps numeric function codes onto these entry points. The query methods check
 * context, network and login, then run a bean whose callback object holds this controller and the
 * caller's listener, so results arrive asynchronously.
 */
package com.baidu.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.android.pay.CheckNewListener;
import com.baidu.android.pay.UserInfoQueryListener;
import com.baidu.wallet.api.BaiduWallet;
import com.baidu.wallet.api.IHasBalanceCallback;
import com.baidu.wallet.core.beans.BeanConstants;
import com.baidu.wallet.core.plugins.pluginmanager.WalletPluginActivity;
import com.baidu.wallet.core.utils.BaiduWalletUtils;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.hce.HceManager;
import com.baidu.wallet.hce.ui.HceEntryActivity;
import com.baidu.wallet.home.beans.CheckNewBean;
import com.baidu.wallet.nfc.BusCardWelcomeActivity;
import com.baidu.wallet.paysdk.PrivacyProtectionCheck;
import com.baidu.wallet.paysdk.beans.UserInfoBean;
import com.baidu.wallet.paysdk.ui.SecurityCenterActivity;
import com.baidu.wallet.personal.beans.GetWaitingRecvCountBean;
import com.baidu.wallet.personal.beans.PersonalBeanFactory;
import com.baidu.wallet.qrcodescanner.QRScanCodeActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包各功能的打开入口
 */
public class BaiduWalletServiceController {


    /**
     * Monitor guarding the lazy creation of instance, so concurrent first calls to getInstance
     * build only one controller.
     */
    private static Object lock = new Object();

    private static BaiduWalletServiceController instance = null;

    /**
     * Creates the controller on the first call while holding lock and returns that same object on
     * every later call; instance is never reset.
     */
    public static BaiduWalletServiceController getInstance() {
        synchronized (lock) {
            if (null == instance) {
                instance = new BaiduWalletServiceController() ;
            }
        }

        return instance;
    }

    /**
     * 加载插件，需要登录时，先登录
     */
    private void launchIntent(final Context context, final Intent intent) {

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an application or service. setFlags replaces any flags the caller set
        // earlier.
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        BaiduWallet walletProxy = BaiduWallet.getInstance();
        // When no one is logged in, the intent is not started here; it goes with the context to
        // LaunchIntentLoginCallback, which is passed to login.
        if (!walletProxy.isLogin()) {
            walletProxy.login(new LaunchIntentLoginCallback(this, context, intent));
        } else {
            context.startActivity(intent);
            BaiduWalletUtils.startActivityAnim(context);
        }
    }

    /**
     * 检查是否有新功能
     */
    private void loadCheckNew(Context context, final CheckNewListener l) {
    	
        // Does no checks of its own; checkNew makes sure context, login and network are all fine
        // before calling it.
        CheckNewBean checkNew=new CheckNewBean(context);
        checkNew.setResponseCallback(new CheckNewResponseCallback(this,l));
        checkNew.execBean();
    }
    
    private void loadBalance(Context context,final IHasBalanceCallback l) {
        // With a null listener no request is made, since nobody could receive the result.
        if(l!=null){
        	// A fresh empty map for each query, handed to the callback together with the context
        	// and listener.
        	final HashMap<String,String> emptyResponse = new HashMap<String,String>();
            UserInfoBean b = new UserInfoBean(context);
            b.setResponseCallback(new BalanceResponseCallback(this,emptyResponse,context,l));
            b.execBean();
        }
    }

    /**
     *加载用户信息
     */
    private void loadUserInfo(Context context,final UserInfoQueryListener l) {
        if(l!=null){
        	  // All three conditions must hold. If any fails, the listener gets -1 at once on the
        	  // calling thread and no request is sent.
        	  if(context!=null&&NetworkUtils.isNetworkAvailable(context)&&BaiduWallet.getInstance().isLogin())
              {
              	UserInfoBean ub=new UserInfoBean(context);
              	ub.setResponseCallback(new UserInfoResponseCallback(this,l));
              	ub.execBean();
              }else{
              	l.onQueryComplete(-1);
              }
        }
    
    }

    /**
     * 加载卡券
     */
    void openCouponPlugin(Context context, String inChannelId) {
        // The network is checked before anything else, so without a connection only a toast
        // appears: no login prompt and no launch.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "ebpay_no_network"));
            return;
        }
        String pkgName = "com.baidu.wallet.personal";
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                pkgName);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "WalletPlugin");
        
        // The load-flag extra is added, with value 2, only when isPersonalPlugin is false;
        // otherwise the intent carries no such extra.
        if (!BeanConstants.isPersonalPlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    2);
        }
        
        // The function name picks the coupon feature inside the personal package's WalletPlugin
        // component. The channel id is attached only when it is non-empty, so null and "" behave
        // the same.
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_FUNCTION", "accessCoupon");
        if (!TextUtils.isEmpty(inChannelId)) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_FUNCTION_EXTRA", inChannelId);
        }
        launchIntent(context, intent);
    }

    /**
     * 打开固定小额返现累计页面
     */
    final void openCashBackAccumulate(final Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                "com.baidu.wallet.balance");
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "CashBackAccumulateActivity");
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                BeanConstants.isBalancePlugin ? 0 : 2);
        context.startActivity(intent);
    }

    /**
     * Starts the home plugin straight away, with no network or login check, and plays the start
     * animation.
     */
    public void openWalletHome(Context context) { 
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                "com.baidu.wallet.home");
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "WalletHomeActivity");
        if (!BeanConstants.isWalletHomePlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    2);
        }
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        BaiduWalletUtils.startActivityAnim(context);
    }
    
    /**
     * Each code is matched by exact equality, so a combined value such as 3 (1|2) matches nothing
     * and is ignored, as are 256 and any other unlisted code. A null context or a negative code
     * returns at once.
     */
    public void dispatchFunction(Context context, long function, String jsonString) {
        if (context == null 
                || function < 0L) {
            return;
        }
        String transrecordType = "";
        if (function == 1L) {/* 快捷支付 */
            openFastPay( context );
        } else if (function == 2L) {/* 转账 */
            openTransfer( context );
        } else if (function == 4L) { /* 我的银行卡 */
            openMyBankInfo( context );
        } else if (function == 8L) { /* 安全中心 */
            // Codes 8, 16, 32 and 8192 set this static flag before handing off; the other codes
            // leave it unchanged.
            BeanConstants.mHasHomePage = true;
            openSecurityCenter( context );
        } else if (function == 16L) { /* 我的交易记录 */
            BeanConstants.mHasHomePage = true;
            // For example, {"transrecord_type":"refund"} yields "refund". Malformed JSON or a
            // missing key makes getString throw, which is printed, and the type stays "".
            if(!TextUtils.isEmpty(jsonString)){
                try {
                    JSONObject jsonObj = new JSONObject(jsonString);
                    transrecordType = jsonObj.getString("transrecord_type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Codes 16, 32 and 8192 go through PrivacyProtectionCheck instead of opening a screen
            // directly.
            PrivacyProtectionCheck.getInstance().checkPwdActivityForTransRecords( context , transrecordType );
        } else if (function == 32L) {
            BeanConstants.mHasHomePage = true;
            PrivacyProtectionCheck.getInstance().checkPwdActivity(context, 32L);
        } else if (function == 64L) { /*我的卡券*/
            openCoupon( context, jsonString );
        } else if (function == 128L) {
        	// Codes 128 and 2048 hand the work to BaiduWallet; only 128 passes the raw jsonString
        	// on.
        	BaiduWallet.getInstance().parseO2OBarcode( context, jsonString );
        } else if (function == 256L) {
            // 该功能值不做处理
        } else if (function == 1024L) { /* 公交卡 */
            openBusCard( context );
        } else if (function == 8192L) {
            BeanConstants.mHasHomePage = true;
            PrivacyProtectionCheck.getInstance().checkPwdActivity( context , 8192L);
        } else if (function == 512L) {
            openScanCode( context );
        } else if (function == 16384L) { /* 钱包首页 */
            BaiduWallet.getInstance().startWallet( context );
        } else if (function == 2048L) {
            BaiduWallet.getInstance().handleWalletRequestForParseO2OBarcode( );
        } else if (function == 32768L) { /* 二维码扫一扫 */
            openQrScan( context );
        } else if (function == 65536L) {
            openHce( context );
        }else if (function == 4096L){
        	openFastPayDirect( context );
        }
    }

    /**
     * Goes straight to BusCardWelcomeActivity, attaching the NFC tag under NfcAdapter.EXTRA_TAG
     * only when one is given. Any exception is swallowed, so a failed start does nothing the
     * caller can see.
     */
    public void openBusCardWithTag(Context context,Parcelable tag) {
    	try {
            Intent intent = new Intent( context , BusCardWelcomeActivity.class );
            if (context instanceof Activity) {
            	LogUtil.d("BaiduWalletServiceController", "context is activity!");
            } else {
                /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if(tag!=null){
                intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
            }
            context.startActivity(intent);
            BaiduWalletUtils.startActivityAnim(context);
        } catch (Exception e) {
        }
    }

    /**
     * 检查新功能
     */
    public void checkNew(Context context,CheckNewListener l) {
    	// If any precondition fails, the listener gets "" at once on the calling thread instead of
    	// a network result.
    	if(context!=null&&BaiduWallet.getInstance().isLogin()&& NetworkUtils.isNetworkAvailable(context)){
        	loadCheckNew(context , l);
        }else{
        	l.onCheckNew( "" );
        }
    }

    /**
     *获取待收款人数
     */
    public void   getWaitingReceiveCount(Context context, UserInfoQueryListener l){
        // A null listener makes the call do nothing; otherwise, when context, network or login is
        // missing, -1 is reported at once.
        if(l!=null){
            if(context!=null&& NetworkUtils.isNetworkAvailable(context)&&BaiduWallet.getInstance().isLogin()){
                // The bean comes from the factory by numeric id and is cast to
                // GetWaitingRecvCountBean; the cast relies on that id producing this type.
                GetWaitingRecvCountBean gb = (GetWaitingRecvCountBean)PersonalBeanFactory.getInstance().getBean(context, 16,"BaiduWalletServiceController");
                gb.setResponseCallback(new WaitingRecvCountResponseCallback(this,l));
                gb.execBean();
            }else{
                l.onQueryComplete(-1);
            }
        }
    }





    /**
     * 查询余额，无法查询时回调null
     */

    public void queryBalance(Context context,IHasBalanceCallback l) {
        // When context, login or network is missing, the listener gets null at once; otherwise
        // loadBalance sends the query.
        if (context==null || !BaiduWallet.getInstance().isLogin()
                || !NetworkUtils.isNetworkAvailable(context)) {
            l.onResult(null);
        }else{
            loadBalance(context,l);
        }
    }

    /**
     * 直接打开交易记录
     */
    public void openTransRecords(Context context,String transrecordType) {
        // Without a network it shows a toast and returns; otherwise it routes through
        // launchIntent, so a logged-out user is asked to log in first.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "ebpay_no_network"));
            return;
        }
        String pkgName = "com.baidu.wallet.personal";
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                pkgName);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "WalletPlugin");
        // Unlike the coupon channel id, this extra is always put, even when transrecordType is
        // null or empty.
        intent.putExtra("transrecord_type", transrecordType);
        if (!BeanConstants.isPersonalPlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    2);
        }
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_FUNCTION", "accessTransRecords");
        launchIntent(context, intent);
    }

    /**
     * 直接打开转账页面
     */
    public void openTransfer(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "ebpay_no_network"));
            return;
        }
        String pkgName = "com.baidu.wallet.transfer";
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                pkgName);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "TransferHomePageActivity");
        // Inside this branch isTransferPlugin is false, so the ternary always gives 2.
        if (!BeanConstants.isTransferPlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    BeanConstants.isTransferPlugin ? 0 : 2);
        }
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launchIntent(context, intent);
    }

    /**
     * 查询用户信息，结果通过回调返回
     */
    public void queryUserInfo(Context context,UserInfoQueryListener l){
        // Delegates fully to loadUserInfo, which does the null, network and login checks.
        loadUserInfo(context,l);
    }

    public void openCoupon( Context context , String inChannelId ) {
        if ( !NetworkUtils.isNetworkAvailable( context ) ) {
            GlobalUtils.toast( context , ResUtils.getString(context, "ebpay_no_network") );
            return;
        }
        // Logs in here instead of relying on launchIntent. After a successful login,
        // CouponLoginCallback calls openCouponPlugin with the same context and channel id.
        if ( BaiduWallet.getInstance().isLogin() ) {
            openCouponPlugin( context,inChannelId );
        } else {
            BaiduWallet.getInstance().login( new CouponLoginCallback(this,context,inChannelId) );
        }
    }

    /**
     * Has no network check, and it is the only entry that sets COMPONENT_THEME (value 1). It still
     * goes through launchIntent, so login is required.
     */
    public void openScanCode(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        String pkg = "com.baidu.wallet.scancode";
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME", pkg);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME", "WalletPlugin");
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_THEME", 1);
        if (!BeanConstants.isScanCodePlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG", BeanConstants.isScanCodePlugin ? 0 : 2);
        }
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launchIntent(context, intent);
    }

    /**
     * 打开快捷支付
     */
    public void openFastPay(Context context) {
        // Starts the fast-pay plugin directly with no login step; only the network is checked.
        // Dispatch code 1 lands here.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "ebpay_no_network"));
            return;
        }
        String pkgName = "com.baidu.wallet.fastpay";
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                pkgName);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "WalletPlugin");
        if (!BeanConstants.isFastPayPlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    2);
        }
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        BaiduWalletUtils.startActivityAnim(context);
    }

    /**
     * Builds the same intent as openFastPay and starts it the same way; dispatch code 4096 lands
     * here.
     */
    public void openFastPayDirect(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "ebpay_no_network"));
            return;
        }
        String pkgName = "com.baidu.wallet.fastpay";
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                pkgName);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "WalletPlugin");
        if (!BeanConstants.isFastPayPlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    2);
        }
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        BaiduWalletUtils.startActivityAnim(context);
    }

    /**
     * 打开余额管理
     */
    public void openBalance(Context context) {
        // Needs a network and, through launchIntent, a login. Inside the branch the ternary always
        // yields 2.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "ebpay_no_network"));
            return;
        }
        String pkgName = "com.baidu.wallet.balance";
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                pkgName);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "WalletBalanceActivity");
        if (!BeanConstants.isBalancePlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    BeanConstants.isBalancePlugin ? 0 : 2);
        }
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launchIntent(context, intent);
    }

    /**
     * 打开我的银行卡
     */
    public void openMyBankInfo(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "ebpay_no_network"));
            return;
        }
        // Uses the same personal package and WalletPlugin component as coupons and trade records;
        // only the PLUGIN_FUNCTION value differs.
        String pkgName = "com.baidu.wallet.personal";
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                pkgName);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "WalletPlugin");
        
        if (!BeanConstants.isPersonalPlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    2);
        }
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_FUNCTION", "accessMyBankInfo");
        launchIntent(context, intent);
    }
    
    /**
     * 打开安全中心
     */
    public void openSecurityCenter(Context context) {
        // Starts a local activity class rather than a plugin, with no network or login check.
        Intent intent = new Intent( context , SecurityCenterActivity.class );
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        BaiduWalletUtils.startActivityAnim(context);
    }

    /**
     * Starts the bank-detection plugin directly, without network or login checks.
     */
    public void openBankDetection(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WalletPluginActivity.class);
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PACKAGE_NAME",
                "com.baidu.bankdetection");
        intent.putExtra("com.baidu.wallet.paysdk.core.plugins.COMPONENT_NAME",
                "WalletPlugin");
        if (!BeanConstants.isBankDetectionPlugin) {
            intent.putExtra("com.baidu.wallet.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    2);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        BaiduWalletUtils.startActivityAnim( context );
    }

    /**
     *打开公交卡页面
     */
    public void openBusCard(Context context) {
        // Same launch as openBusCardWithTag but with no NFC tag; exceptions are swallowed here
        // too.
        try {
            Intent intent = new Intent( context , BusCardWelcomeActivity.class );
            if (context instanceof Activity) {
                LogUtil.d("BaiduWalletServiceController", "context is activity!");
            } else {
                /* 如果调用上下文不是一个Activity，那么以新任务栈的方式配置它 */
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            BaiduWalletUtils.startActivityAnim(context);
        } catch (Exception e) {
        }
    }

    /**
     * 固定小额返现的入口
     */
    public void openCashBack(final Context context) {

        // Needs a network first. When no one is logged in, CashBackLoginCallback opens the
        // accumulate page after login; otherwise it opens at once.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "ebpay_no_network"));
            return;
        }

        if (!BaiduWallet.getInstance().isLogin()) {
            BaiduWallet.getInstance().login(new CashBackLoginCallback(this, context));
        } else {
            openCashBackAccumulate(context);
        }
    }
    /**
     *直接打开二维码扫描
     */
    public void openQrScan(final Context context) {
        // Setting flags before the target class is fine: the two are independent fields of the
        // Intent.
        Intent intent = new Intent();
        if (context instanceof Activity) {
            LogUtil.d("BaiduWalletServiceController", "context is activity!");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, QRScanCodeActivity.class );
        context.startActivity(intent);
        BaiduWalletUtils.startActivityAnim( context );
    }
    /**
     * 打开HCE
     */
    public void openHce(final Context context) {
        // The HCE engine is loaded before the launch, even when launchIntent ends up waiting on a
        // login.
        HceManager.getInstance(context).loadEngine();  
        Intent intent = new Intent();
        intent.setClass(context,HceEntryActivity.class);
        // addFlags keeps FLAG_ACTIVITY_NEW_TASK for Activity contexts too; for other contexts
        // launchIntent's setFlags leaves only this same flag, so HCE always starts in a new task.
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        launchIntent(context, intent);
    }
}
