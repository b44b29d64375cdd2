/*
 * Starts the scan-code pay flow. On create it assigns a handler and starts a background thread
 * that sends the synced time back to that handler. It then either asks the server to create a pay
 * code or opens ShowCodeActivity with an empty barcode, depending on PayCodeCache. Each fetch or
 * flow method starts one request or controller flow and passes a callback object that holds this
 * plugin. Beans are obtained with TAG as the module name, and onDestroy removes them all.
 * handleError turns error codes into toasts, a logout or pass normalization.
 */
package com.baidu.scancode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.paysdk.api.BaiduPay;
import com.baidu.paysdk.beans.PayBeanFactory;
import com.baidu.paysdk.beans.UserInfoBean;
import com.baidu.paysdk.storage.PayDataCache;
import com.baidu.scancode.cache.PayCodeCache;
import com.baidu.scancode.time.ServerTimeUtils;
import com.baidu.scancode.beans.GetPayTypeInfoBean;
import com.baidu.scancode.beans.KeyAndBfbIdBean;
import com.baidu.scancode.beans.OpenScanCodeBean;
import com.baidu.scancode.beans.ScanCodeBeanFactory;
import com.baidu.scancode.ui.ShowCodeActivity;
import com.baidu.wallet.api.BaiduWallet;
import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.datamodel.AccountManager;
import com.baidu.wallet.core.beans.BeanConstants;
import com.baidu.wallet.core.beans.BeanManager;
import com.baidu.wallet.core.plugins.pluginfake.Plugin;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.PassUtil;
import com.baidu.wallet.core.utils.ResUtils;

/**
 * 钱包实现的插桩入口类
 */
public final class WalletPlugin extends Plugin {

    /**
     * Module name given to every bean factory call here, so the single removeAllBeans(TAG) in
     * onDestroy releases all of them.
     */
    private static final String TAG = WalletPlugin.class.getSimpleName();

    /**
     * Created on the first fetchPayTypeInfo call and reused by later calls, which only reset its
     * params and callback.
     */
    private GetPayTypeInfoBean payTypeInfoBean;

    private UserInfoBean userInfoBean;

    private KeyAndBfbIdBean keyAndBfbIdBean;

    /**
     * Request codes; REQUEST_CHECK_PWD is the one verifyPayPassword hands to checkPwdActivity.
     */
    static int STATE_PAY_TYPE = 1;
    static int REQUEST_CHECK_PWD = 2;
    static int REQUEST_SET_PWD = 3;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before the thread starts, because TimeSyncThread.run reads handler to
        // build and send its message.
        handler = new TimeSyncHandler(this);
        new TimeSyncThread().start();

        // 需要新支付码时请求服务端创建，否则直接展示
        if (PayCodeCache.needsNewCode(getActivity())) {
            fetchPayTypeInfo();
        } else {
            // No new code is needed, so the show screen opens directly with an empty barcode.
            startShowCodeActivity(getActivity(), "");
        }
    }

    /**
     * 请求服务端数据，创建返回支付码
     */
    final void fetchPayTypeInfo() {
        // Shows dialog id 0 before the request goes out.
        GlobalUtils.safeShowDialog(getActivity(), 0, "");
        if (payTypeInfoBean == null) {
            payTypeInfoBean = (GetPayTypeInfoBean) ScanCodeBeanFactory.getInstance()
                    .getBean(getActivity(), ScanCodeBeanFactory.GET_PAY_TYPE_INFO_CODE, TAG);
        }
        // Pay type "0" with null card and current code. The bean id is CREATE_FIRST_SCAN_CODE,
        // which GetPayTypeInfoBean.getBeanId then returns instead of GET_PAY_TYPE_INFO_CODE.
        payTypeInfoBean.setBeanParams("0", null, null,
                ScanCodeBeanFactory.CREATE_FIRST_SCAN_CODE);
        // A new callback is attached on every call, so a reused bean reports to the latest one.
        payTypeInfoBean.setResponseCallback(new PayTypeInfoCallback(this));
        payTypeInfoBean.execBean();
    }

    /**
     * 验证支付密码
     */
    final void verifyPayPassword() {
        // A user who already has a mobile password is sent to the check flow with
        // REQUEST_CHECK_PWD; otherwise they must set one first.
        if (PayDataCache.getInstance().hasMobilePwd()) {
            checkPwdActivity(getActivity(), REQUEST_CHECK_PWD);
        } else {
            setPayPassword();
        }
    }

    /**
     * 绑卡
     */
    final void bindCard() {
        BaiduPay.getInstance().doBindCard(getActivity(), new BindCardCallback(this));
    }

    /**
     * 设置支付密码
     */
    private void setPayPassword() {
        PasswordController.getPassWordInstance()
                .setPasswdByUser(getActivity(), new SetPasswordCallback(this));
    }

    /**
     * 获取用户信息
     */
    final void fetchUserInfo() {
        // Lazily created once and reused; each call replaces the callback before executing.
        if (userInfoBean == null) {
            userInfoBean = (UserInfoBean) PayBeanFactory.getInstance()
                    .getBean(getActivity(), 6, TAG);
        }
        userInfoBean.setResponseCallback(new UserInfoCallback(this));
        userInfoBean.execBean();
    }

    /**
     * 开通扫码支付
     */
    final void openScanCode() {
        GlobalUtils.safeShowDialog(getActivity(), 0, "");
        // Unlike the other beans, this one is built anew on every call, so each call registers
        // another bean under TAG.
        OpenScanCodeBean openScanCodeBean = (OpenScanCodeBean) ScanCodeBeanFactory
                .getInstance().getBean(getActivity(), ScanCodeBeanFactory.OPEN_SCAN_CODE, TAG);
        openScanCodeBean.setResponseCallback(new OpenScanCodeCallback(this));
        openScanCodeBean.execBean();
    }

    /**
     * 请求动态密钥和百付宝id
     *
     */
    final void fetchKeyAndBfbId() {
        GlobalUtils.safeShowDialog(getActivity(), 0, "");
        if (keyAndBfbIdBean == null) {
            keyAndBfbIdBean = (KeyAndBfbIdBean) ScanCodeBeanFactory.getInstance().getBean(
                    getActivity(), ScanCodeBeanFactory.GET_KEY_AND_BFB_ID, TAG);
        }
        keyAndBfbIdBean.setResponseCallback(new KeyAndBfbIdCallback(this));
        keyAndBfbIdBean.execBean();
    }

    /**
     * requestCode is stored in the callback together with this plugin.
     */
    public final void checkPwdActivity(Context context, int requestCode) {
        PasswordController.getPassWordInstance()
                .checkPwd(context, "from_b_sao_c_type",
                        new CheckPwdCallback(this, requestCode));
    }

    @Override
    public final void onDestroy() {
        // Removes the beans before the superclass teardown.
        BeanManager.getInstance().removeAllBeans(TAG);
        super.onDestroy();
    }

    private void startShowCodeActivity(Context context, String barcode) {
        Intent intent = new Intent();
        intent.putExtra("barcode", barcode);
        intent.setClass(context, ShowCodeActivity.class);

        // The extra is only added when isScanCodePlugin is false, so the value put inside this
        // branch is 2.
        if (!BeanConstants.isScanCodePlugin) {
            intent.putExtra("com.baidu.paysdk.core.plugins.PLUGIN_LOAD_FLAG",
                    BeanConstants.isScanCodePlugin ? 0 : 2);
        }

        startActivity(intent);
        // Closes the plugin without animation once ShowCodeActivity has been started.
        finishWithoutAnim();
    }

    /******************************** 同步时间相关 ***********************************/

    Handler handler;
    /**
     * Bundle key under which TimeSyncThread stores the synced time; the message is sent with what
     * = syncMessageWhat (0).
     */
    String timeKey = "synTime";
    int syncMessageWhat = 0;
    String defaultValue = "";

    /**
     * Runs off the UI thread. It reads the stored time and converts it with
     * ServerTimeUtils.toSyncedTime, then posts the result as a long to handler.
     */
    public class TimeSyncThread extends Thread {
        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            long synTime;
            try {
                long serverTime = PayCodeCache.getStoredTime(getActivity());
                synTime = ServerTimeUtils.toSyncedTime(serverTime);
            } catch (Exception e) {
                e.printStackTrace();
                // If the conversion throws, the unconverted stored time is sent instead.
                synTime = PayCodeCache.getStoredTime(getActivity());
            }
            bundle.putLong(timeKey, synTime);
            msg.what = syncMessageWhat;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * 5003 shows a login toast, logs out and reports 5003 to BaiduWallet. -2, -3 and -4 share the
     * data-fail toast, and -8 shows no network. Any other code toasts the server message.
     */
    private void handleError(int errcode, String msg) {
        if (errcode == 5003) {
            GlobalUtils.toast(getActivity(),
                    ResUtils.getString(getActivity(), "wallet_base_please_login")); // 5003
            AccountManager.getInstance(getActivity()).logout();
            BaiduWallet.getInstance().handlerWalletError(5003);
        } else if (errcode == -2) {
            GlobalUtils.toast(getActivity(),
                    ResUtils.getString(getActivity(), "fp_get_data_fail"));
        } else if (errcode == -3) {
            GlobalUtils.toast(getActivity(),
                    ResUtils.getString(getActivity(), "fp_get_data_fail"));
        } else if (errcode == -4) {
            GlobalUtils.toast(getActivity(),
                    ResUtils.getString(getActivity(), "fp_get_data_fail"));
        } else if (errcode == -8) {
            GlobalUtils.toast(getActivity(),
                    ResUtils.getString(getActivity(), "ebpay_no_network"));
        } else if (errcode == 100035 || errcode == 100036) {
            // 100035 calls passNormalized with forceValid 1 and 100036 with forceValid 2, both
            // with the server message.
            int forceValid = 1;
            if (errcode == 100036) {
                forceValid = 2;
            }
            PassUtil.passNormalized(getActivity(), msg, forceValid, new PassNormalizedListener(this));
        } else {
            GlobalUtils.toast(getActivity(), msg);
        }
    }

}
