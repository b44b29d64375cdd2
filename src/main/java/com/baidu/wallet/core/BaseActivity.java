/*
 * Base activity that keeps a process-wide list of its live instances in creation order so that
 * groups of screens can be finished together, by tag or relative to one another. Instances are
 * appended in onCreate and removed in onDestroy. A counter raised in onResume and lowered in
 * onPause answers whether any of them is in the foreground. Pending pay, bind-card and real-name
 * requests, plus the cached pay response, are serialized in onSaveInstanceState and put back into
 * their caches in onCreate. Numbered dialogs are built in onCreateDialog and configured in
 * onPrepareDialog, and most navigation calls add an enter or exit animation.
 */
package com.baidu.wallet.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.baidu.wallet.base.stastics.LogSender;
import com.baidu.wallet.base.stastics.PayStatisticsUtil;
import com.baidu.wallet.base.widget.LoadingDialog;
import com.baidu.wallet.base.widget.PromptDialog;
import com.baidu.wallet.base.widget.PromptImageDialog;
import com.baidu.wallet.base.widget.PromptTipDialog;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.utils.BaiduWalletUtils;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.core.utils.support.HomeWatcher;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse;
import com.baidu.wallet.paysdk.datamodel.PayRequest;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.ui.BindCardImplActivity;
import com.baidu.wallet.paysdk.ui.PwdPayActivity;
import com.baidu.wallet.paysdk.ui.widget.IdentifyCodeGetFailDialog;
import com.baidu.wallet.rnauth.datamodel.RNAuthRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BaseActivity extends SDKBaseActivity implements NoProguard {

    /**
     * Tag value stored in taskFlag by setFlagPaySdk. exitEbpay and selectOtherPayType select
     * activities by this value.
     */
    protected static final int FLAG_PAY_SKD = 1;
    /**
     * The three DIALOG_WAIT ids all build a LoadingDialog and differ only in how onPrepareDialog
     * handles cancel: -2 cancels the request, -1 finishes the activity, and 0 cannot be cancelled.
     */
    public static final int DIALOG_WAIT_S1 = -1;
    public static final int DIALOG_WAIT_S2 = -2;
    public static final int DIALOG_WAIT_S0 = 0;
    public static final int DIALOG_IMAGE_TIP = 2;
    public static final int DIALOG_PROMPT = 3;
    public static final int DIALOG_EXIT_CLIENT = 4;
    public static final int DIALOG_NO_NETWORK = 11;
    public static final int DIALOG_TIP_CLOSE = 12;
    public static final int DIALOG_TIP_MOBILE = 13;
    public static final int DIALOG_TIP_NAME = 14;
    public static final int DIALOG_ITP_SMS = 23;
    public static final int DIALOG_PP_SET_PAYPWD = 25;

    public static final int DIALOG_ACCOUNT_LOCKED = 17;
    public static final int DIALOG_ABANDON_CONFIM = 18;
    public static final int DIALOG_SELECT_PAYMENT = 32;
    public static final int DIALOG_CARD_NUMBER_MAYBE_ERROR = 33;
    public static final int DIALOG_CARD_INFO_UPDATE_TIP = 34;
    public static final int DIALOG_CANNOT_DISCOUNT = 35;
    public static final int DIALOG_USE_OTHER_PAY_METHOND = 36;
    public static final int DIALOG_CARDBALANCE_NOT_ENOUGH = 37;
    public static final int DIALOG_PUBLIC_SECURITY_AUTH_NOT_EXIST = 38;
    public static final int DIALOG_DATE_PICKER_DIALOG = 39;
    public static final int DIALOG_RNAUTH_AGE_BYOND_CERT_ALREADY_BONDED = 41;
    public static final int DIALOG_RNAUTH_INFO_NOT_THE_SAME = 48;
    public static final int DIALOG_RNAUTH_NOT_EXIST_LICAI = 49;
    public static final int DIALOG_RNAUTH_SKIP_DIALOG_BANKCARD = 50;
    public static final int DIALOG_RNAUTH_SKIP_DIALOG_AUDIT = 51;
    /**
     * Message shown by the DIALOG_PROMPT and DIALOG_TIP_CLOSE dialogs. showBaseDialog sets it, so
     * it must be set before the dialog is prepared.
     */
    protected String mDialogMsg = "";
    /**
     * Stays -1 (untagged) unless setFlagPaySdk runs. Untagged activities are never matched by
     * clearTasksWithFlag(1).
     */
    private int taskFlag = -1;
    /**
     * Shared by all instances. Each onResume adds one and each onPause takes one away, so for
     * example two resumes and one pause leave 1, and isAppInForeground returns true.
     */
    private static int liveActivityNum = 0;
    private HomeWatcher homeWatcher;
    /**
     * Holds every created, not yet destroyed BaseActivity, oldest first. getTopActivity reads the
     * last entry as the newest. Only the synchronized static methods change it.
     */
    private static LinkedList taskStack = new LinkedList();
    /**
     * Created once with the application context and then shared by every activity. It is not
     * rebuilt when an activity is destroyed.
     */
    private static WebView globalTimerControlWebView;

    /**
     * Watches for the home key. A short press does nothing. A long press records a statistics
     * event, sends the pending "normal_log" batch and marks in PayDataCache that home was the last
     * key pressed.
     */
    private void startHomeWatch() {
        homeWatcher = new HomeWatcher(getActivity());
        homeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            public void onHomePressed() {
            }

            public void onHomeLongPressed() {
                PayStatisticsUtil.onEvent(BaseActivity.this.getApplicationContext(), "longPressHome",
                        "exitDialog");
                LogSender logSender = LogSender.getInstance();
                logSender.onSend(BaseActivity.this.getApplicationContext(), "normal_log");
                PayDataCache.getInstance().setLastKeyPressHome(true);
            }
        });
        homeWatcher.startWatch();
    }

    /**
     * Passes a permission result to a fragment and then, recursively, to its child fragments. The
     * walk stops at any fragment that is not a BaseFragment, so that fragment's children never see
     * the result.
     */
    private void dispatchRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        if (fragment != null && (fragment instanceof BaseFragment)) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
            if (childFragments != null) {
                for (Fragment childFragment : childFragments) {
                    if (childFragment != null) {
                        dispatchRequestPermissionsResult(childFragment, requestCode, permissions,
                                grantResults);
                    }
                }
            }
        }
    }

    /**
     * Not synchronized, so the count is only reliable when called from the main thread, as the
     * lifecycle callbacks are.
     */
    protected static void addLiveActivityNum() {
        liveActivityNum++;
    }

    /**
     * Removing before adding keeps each activity in the list once and moves a re-added one to the
     * end, the top position.
     */
    protected static synchronized void addToTask(BaseActivity activity) {
        taskStack.remove(activity);
        taskStack.add(activity);
    }

    /**
     * Calls finish on every tracked activity. The entries stay in the list until each activity's
     * onDestroy removes it.
     */
    protected static synchronized void clearTask() {
        Iterator iterator = taskStack.iterator();

        while (iterator.hasNext()) {
            BaseActivity activity = (BaseActivity) iterator.next();
            activity.finish();
        }

    }

    /**
     * Same as clearTask but skips the given instance, which is compared by reference.
     */
    protected static synchronized void clearTaskExcept(BaseActivity exceptActivity) {
        Iterator iterator = taskStack.iterator();

        while (iterator.hasNext()) {
            BaseActivity activity = (BaseActivity) iterator.next();
            if (activity != exceptActivity) {
                activity.finish();
            }
        }

    }

    /**
     * Walks from the newest entry downward, finishing activities without animation until it
     * reaches the given one. For the list [A, B, C, D], clearTasksTopOf(B) finishes D and C and
     * then stops.
     */
    public static synchronized void clearTasksTopOf(BaseActivity baseActivity) {
        LogUtil.d("BaseActivity", "clearTasksTopOf. stack size = " + taskStack.size());

        // The loop condition i > 0 means index 0 is never visited. The oldest activity is
        // therefore never finished here, even when the given activity is not in the list.
        for (int i = taskStack.size() - 1; i > 0; --i) {
            BaseActivity top = (BaseActivity) taskStack.get(i);
            if (top == baseActivity) {
                break;
            }

            top.finishWithoutAnim();
        }

    }

    /**
     * Finishes, with no transition, every tracked activity whose taskFlag equals the argument.
     */
    protected static synchronized void clearTasksWithFlag(int taskFlag) {
        LogUtil.d("BaseActivity", "clearTasksWithFlag. stack size = " + taskStack.size());
        Iterator iterator = taskStack.iterator();

        while (iterator.hasNext()) {
            BaseActivity baseActivity = (BaseActivity) iterator.next();
            if (baseActivity.taskFlag == taskFlag) {
                baseActivity.finishWithoutAnim();
                baseActivity.overridePendingTransition(0, 0);
            }
        }

    }

    protected static void decLiveActivityNum() {
        --liveActivityNum;
    }

    /**
     * Records the quit event and flushes the logs using the newest activity's application context,
     * then finishes every activity tagged FLAG_PAY_SKD.
     */
    public static synchronized void exitEbpay() {
        try {
            // getTopActivity throws when the list is empty. The catch only logs the exception, so
            // the finishing step below still runs.
            Context context = getTopActivity().getApplicationContext();
            PayStatisticsUtil.onEvent(context, "quitCashDesk", "");
            LogSender logSender = LogSender.getInstance();
            logSender.onSend(context, "normal_log");
            PayStatisticsUtil.setIterOrder(getTopActivity().getApplicationContext(), "");
            LogUtil.d("BaseActivity", "exitEbpay. stack size = " + taskStack.size());
        } catch (Throwable e) {
            LogUtil.d("BaseActivity", e.getClass().getName());
        }

        clearTasksWithFlag(1);
    }

    /**
     * Uses LinkedList.getLast, which throws NoSuchElementException on an empty list rather than
     * returning null.
     */
    protected static BaseActivity getTopActivity() throws Throwable {
        return (BaseActivity) taskStack.getLast();
    }

    public static boolean isAppInForeground() {
        return liveActivityNum > 0;
    }

    protected static synchronized void removeFromTask(BaseActivity activity) {
        taskStack.remove(activity);
    }

    /**
     * Finishes every activity tagged FLAG_PAY_SKD except the bind-card and password-pay screens,
     * which stay open.
     */
    protected static synchronized void selectOtherPayType() {
        LogUtil.d("BaseActivity", "selectOtherPayType. stack size = " + taskStack.size());
        Iterator iterator = taskStack.iterator();

        while (iterator.hasNext()) {
            BaseActivity baseActivity = (BaseActivity) iterator.next();
            // The match is by simple class name, so a subclass of either screen with a different
            // name would be finished.
            if (!BindCardImplActivity.class.getSimpleName().equals(baseActivity.getClass().getSimpleName()) && !PwdPayActivity.class.getSimpleName().equals(baseActivity.getClass().getSimpleName()) && baseActivity.taskFlag == FLAG_PAY_SKD) {
                baseActivity.finish();
            }
        }

    }

    /**
     * Empty hook that runs when a DIALOG_WAIT_S2 loading dialog is cancelled. Subclasses put their
     * request cancellation here.
     */
    protected void cancleRequest() {
    }

    /**
     * Adds the exit animation after finishing. clearTask, clearTaskExcept and selectOtherPayType
     * go through this method; clearTasksTopOf and clearTasksWithFlag use finishWithoutAnim.
     */
    public void finish() {
        super.finish();
        BaiduWalletUtils.finishActivityAnim(getActivity());
    }

    public void finishWithoutAnim() {
        super.finish();
    }

    public Activity getActivity() {
        return super.getActivity();
    }

    /**
     * Builds the statistics payload [inside transaction order, iconTxt] that the exit-pay dialog
     * sends as its event value.
     */
    protected ArrayList getCancelPayEventValue(String iconTxt) {
        ArrayList id = new ArrayList();
        id.add(PayDataCache.getInstance().getInsideTransOrder());
        id.add(iconTxt);
        return id;
    }

    /**
     * Created lazily on first use and shared through the static field.
     */
    protected WebView getGlobalTimerControlWebView() {
        if (globalTimerControlWebView == null) {
            globalTimerControlWebView = new WebView(this.getApplicationContext());
        }

        return globalTimerControlWebView;
    }

    /**
     * Returns [from, errorNo, iconTxt] with both numbers as text. For example, from 2 and errorNo
     * 5001 give ["2", "5001", iconTxt].
     */
    protected ArrayList getHandlerFailureData(int from, int errorNo, String iconTxt) {
        ArrayList id = new ArrayList();
        String err = "";
        String fr = "";

        try {
            err = String.valueOf(errorNo);
            fr = String.valueOf(from);
        } catch (Exception e) {
            ;
        }

        id.add(fr);
        id.add(err);
        id.add(iconTxt);
        return id;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Runs the default back handling and then plays the exit animation.
     */
    public void onBackPressed() {
        super.onBackPressed();
        BaiduWalletUtils.finishActivityAnim(getActivity());
    }

    /**
     * Back handling with overridePendingTransition(0, 0), which suppresses the transition.
     */
    public void onBackPressedWithoutAnim() {
        super.onBackPressed();
        this.overridePendingTransition(0, 0);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Registers this instance in the shared list, starts the home watcher and, when recreated,
     * puts back the objects that onSaveInstanceState wrote.
     */
    public void onCreate(Bundle savedInstanceState) {
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, and it is set before super.onCreate.
        this.setRequestedOrientation(1);
        super.onCreate(savedInstanceState);
        PayStatisticsUtil.onEvent(this, "#gotoNext", "");
        addToTask(this);
        this.startHomeWatch();
        // Each key is read on its own and checked with instanceof, so a missing or wrong-typed
        // entry is skipped. The three requests go back into BeanRequestCache under their own
        // request ids.
        if (savedInstanceState != null) {
            Serializable payRequest = savedInstanceState.getSerializable("direct_or_userinfo_data");
            if (payRequest != null && payRequest instanceof DirectPayContentResponse) {
                DirectPayContentResponse beanRequest = (DirectPayContentResponse) payRequest;
                beanRequest.storeResponse(this);
            }

            Serializable beanRequest1 = savedInstanceState.getSerializable("payrequest");
            if (beanRequest1 != null && beanRequest1 instanceof PayRequest) {
                PayRequest beanRequest2 = (PayRequest) beanRequest1;
                BeanRequestCache.getInstance().addBeanRequestToCache(beanRequest2.getRequestId(), beanRequest2);
            }

            beanRequest1 = savedInstanceState.getSerializable("bindfastrequest");
            if (beanRequest1 != null && beanRequest1 instanceof BindFastRequest) {
                BindFastRequest beanRequest3 = (BindFastRequest) beanRequest1;
                BeanRequestCache.getInstance().addBeanRequestToCache(beanRequest3.getRequestId(), beanRequest3);
            }

            beanRequest1 = savedInstanceState.getSerializable("rnauthrequest");
            if (beanRequest1 != null && beanRequest1 instanceof RNAuthRequest) {
                RNAuthRequest beanRequest4 = (RNAuthRequest) beanRequest1;
                BeanRequestCache.getInstance().addBeanRequestToCache(beanRequest4.getRequestId(), beanRequest4);
            }
        }

    }

    /**
     * Maps dialog ids to dialog classes. Any id not listed, including DIALOG_PROMPT,
     * DIALOG_EXIT_CLIENT and DIALOG_NO_NETWORK, gets a plain PromptDialog, which onPrepareDialog
     * then fills in.
     */
    public Dialog onCreateDialog(int id) {
        LogUtil.d("BaseActivity", "onCreateDialog. id = " + id);
        switch (id) {
            case DIALOG_ITP_SMS:
                IdentifyCodeGetFailDialog identifyCodeGetFailDialog = new IdentifyCodeGetFailDialog(this.getActivity());
                return identifyCodeGetFailDialog;
            case -2:
            case -1:
            case DIALOG_WAIT_S0:
                LoadingDialog loadingDialog = new LoadingDialog(this);
                return loadingDialog;
            case DIALOG_TIP_MOBILE:
                PromptTipDialog promptTipDialog = new PromptTipDialog(this.getActivity());
                return promptTipDialog;
            case DIALOG_IMAGE_TIP:
                PromptImageDialog promptImageDialog = new PromptImageDialog(this.getActivity());
                return promptImageDialog;
        }

        PromptDialog promptDialog = new PromptDialog(this.getActivity());
        return promptDialog;
    }

    /**
     * Removes this instance from the shared list and stops the home watcher that onCreate started.
     */
    public void onDestroy() {
        super.onDestroy();
        removeFromTask(this);
        this.homeWatcher.stopWatch();
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 82 is KeyEvent.KEYCODE_MENU. A long press on it is reported as handled and goes no further,
     * while every other key goes to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == 82 && event.isLongPress() ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * Pairs with onResume to keep liveActivityNum balanced.
     */
    public void onPause() {
        super.onPause();
        decLiveActivityNum();
    }

    public void onPostResume() {
        super.onPostResume();
    }

    /**
     * Sets up a dialog each time it is shown. The casts assume the dialog was built by
     * onCreateDialog for the same id, and any id not handled here goes to the superclass.
     */
    public void onPrepareDialog(int id, final Dialog dialog) {
        LogUtil.d("BaseActivity", "onPrepareDialog. id = " + id);
        switch (id) {
            // Cancelling the loading dialog calls cancleRequest, so the activity stays open.
            case -2: {
                LoadingDialog loading1 = (LoadingDialog) dialog;
                loading1.setCancelable(true);
                loading1.setOnCancelListener(new OnCancelListener() {
                    public void onCancel(DialogInterface di) {
                        BaseActivity.this.cancleRequest();
                    }
                });
                return;
            }
            // Cancelling this loading dialog finishes the whole activity.
            case -1: {
                LoadingDialog loading1 = (LoadingDialog) dialog;
                loading1.setCancelable(true);
                loading1.setOnCancelListener(new OnCancelListener() {
                    public void onCancel(DialogInterface di) {
                        BaseActivity.this.finish();
                    }
                });
                return;
            }
            // Blocks back and outside-touch cancel until the code dismisses the dialog.
            case DIALOG_WAIT_S0: {
                LoadingDialog loading = (LoadingDialog) dialog;
                loading.setCancelable(false);
                return;
            }
            // Shows the text set by showBaseDialog with a single button.
            case DIALOG_PROMPT: {
                PromptDialog prompt = (PromptDialog) dialog;
                prompt.setMessage(this.mDialogMsg);
                prompt.setCanceledOnTouchOutside(false);
                prompt.hideNegativeButton();
                return;
            }
            case DIALOG_EXIT_CLIENT: {
                PromptDialog exit = (PromptDialog) dialog;
                exit.setCanceledOnTouchOutside(false);
                // Uses the retention text from PayDataCache when there is one, otherwise the
                // default "ebpay_confirm_abandon_pay" string. The same text goes into the
                // statistics event.
                String detainmentDesc = PayDataCache.getInstance().getDetainmentDesc();
                if (TextUtils.isEmpty(detainmentDesc)) {
                    detainmentDesc = ResUtils.getString(this.getActivity(), "ebpay_confirm_abandon_pay");
                }

                exit.setMessage(detainmentDesc);
                PayStatisticsUtil.onEvent(this.getActivity(), "cancelDoPayAlert", "", this.getCancelPayEventValue(detainmentDesc));
                exit.setNegativeBtn(ResUtils.string(this.getActivity(), "ebpay_cancel"), new ExitPayCancelClickListener(this));
                exit.setPositiveBtn(ResUtils.string(this.getActivity(), "ebpay_abandon_pay"), new ExitPayAbandonClickListener(this));
                return;
            }
            // Offers cancel or a settings button, each with its own listener.
            case DIALOG_NO_NETWORK: {
                PromptDialog noNetwork = (PromptDialog) dialog;
                noNetwork.setMessage(this.getString(ResUtils.string(this.getActivity(), "ebpay_no_network")));
                noNetwork.setCanceledOnTouchOutside(false);
                noNetwork.setNegativeBtn(ResUtils.string(this.getActivity(), "ebpay_cancel"), new NoNetworkCancelClickListener(this));
                noNetwork.setPositiveBtn(ResUtils.string(this.getActivity(), "ebpay_setting"), new NoNetworkSettingClickListener(this));
                return;
            }
            // One confirm button carrying mDialogMsg, with no cancel button.
            case DIALOG_TIP_CLOSE:
                PromptDialog tipClose = (PromptDialog) dialog;
                tipClose.setMessage(this.mDialogMsg);
                tipClose.setCanceledOnTouchOutside(false);
                tipClose.setPositiveBtn(ResUtils.string(this.getActivity(), "ebpay_confirm"), new TipCloseConfirmClickListener(this));
                tipClose.hideNegativeButton();
                return;
        }

        super.onPrepareDialog(id, dialog);
    }

    /**
     * Passes the permission result to every top-level fragment and, through
     * dispatchRequestPermissionsResult, to its BaseFragment children. Any Throwable raised along
     * the way is only logged.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                List fragments = fragmentManager.getFragments();
                LogUtil.d("BaseActivity", "has fragments:" + fragments.size());
                Iterator iterator = fragments.iterator();

                while (iterator.hasNext()) {
                    Fragment fragment = (Fragment) iterator.next();
                    this.dispatchRequestPermissionsResult(fragment, requestCode, permissions, grantResults);
                }
            }
        } catch (Throwable e) {
            LogUtil.d("BaseActivity", e.getMessage());
        }

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void onResume() {
        super.onResume();
        addLiveActivityNum();
    }

    /**
     * Saves the cached pay response and the three cached requests under the keys that onCreate
     * reads back. Each is written only when present.
     */
    public void onSaveInstanceState(Bundle outState) {
        DirectPayContentResponse response = PayDataCache.getInstance().getPayResponse();
        if (response != null) {
            outState.putSerializable("direct_or_userinfo_data", response);
        }

        PayRequest payRequest = (PayRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("key_pay_request");
        if (payRequest != null) {
            outState.putSerializable("payrequest", payRequest);
        }

        BindFastRequest bindFastRequest = (BindFastRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("key_bind_card_request");
        if (bindFastRequest != null) {
            outState.putSerializable("bindfastrequest", bindFastRequest);
        }

        RNAuthRequest rnAuthRequest = (RNAuthRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("request_id_rnauth");
        if (rnAuthRequest != null) {
            outState.putSerializable("rnauthrequest", rnAuthRequest);
        }

        // Called after the puts so the superclass sees the full bundle.
        super.onSaveInstanceState(outState);
    }

    protected void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Tags this activity with FLAG_PAY_SKD so that exitEbpay and selectOtherPayType include it.
     */
    protected void setFlagPaySdk() {
        this.taskFlag = 1;
    }

    /**
     * Stores the message before showing the dialog so that onPrepareDialog can read it.
     */
    public void showBaseDialog(int id, String message) {
        this.mDialogMsg = message;
        GlobalUtils.safeShowDialog(this, id, message);
    }

    /**
     * Routes through startActivityForResult with request code -1, which adds the enter animation.
     * Because the code is negative, no result is delivered back.
     */
    public void startActivity(Intent intent) {
        this.startActivityForResult(intent, -1);
    }

    public void startActivity(Class<?> calss) {
        Intent intent = new Intent(this.getActivity(), calss);
        this.startActivityForResult(intent, -1);
    }

    /**
     * Every animated launch in this class ends here.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        BaiduWalletUtils.startActivityAnim(this.getActivity());
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the activity with the plain platform call, so no animation is added.
     */
    public void startActivityForResultWithoutAnim(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * A null bundle falls back to this activity's own intent extras. If those are also null, the
     * new activity is started with no extras.
     */
    public void startActivityWithExtras(Bundle bundle, Class<?> cls) {
        if (null == bundle) {
            bundle = this.getIntent().getExtras();
        }

        Intent intent = new Intent(this.getActivity(), cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        this.startActivityForResult(intent, -1);
    }

    /**
     * Starts the activity for no result (request code -1) without the enter animation.
     */
    public void startActivityWithoutAnim(Intent intent) {
        super.startActivityForResult(intent, -1);
    }
}
