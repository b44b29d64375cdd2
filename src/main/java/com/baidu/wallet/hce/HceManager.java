/*
 * Drives the card-emulation payment client from loading its libraries through to payment results.
 * loadEngine and setCardAndLoad give SoLoader a callback that runs once the engine and push
 * libraries both sit in the client directory. Those callbacks create and start the client on
 * ClientInitThread, or apply for and activate a card on CardActivationThread. The client reports
 * back through the CPSApplicationInterface methods, and the pushLock and cardAddedLock monitors
 * let those callbacks wake the waiting threads. A KEY_TOKEN_CONSUMED event starts polling the
 * pay-result bean on the handler, and onBeanExecSuccess stops the polling and posts a
 * notification.
 */
package com.baidu.wallet.hce;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.baidu.wallet.api.BaiduWallet;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.download.DownloadHelper;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.NetworkUtils;
import com.baidu.wallet.core.utils.PhoneUtils;
import com.baidu.wallet.core.utils.ResUtils;
import com.baidu.wallet.hce.beans.HcePayBeanFactory;
import com.baidu.wallet.hce.beans.PayBean;
import com.baidu.wallet.hce.beans.QueryPayResultBean;
import com.baidu.wallet.hce.ui.PayPasswordDialog;
import com.baidu.wallet.hce.ui.widget.HCESixNumberPwdView;
import com.baidu.wallet.paysdk.datamodel.PwdRequest;
import com.baidu.wallet.paysdk.datamodel.QueryPayResultResponse;
import com.baidu.wallet.paysdk.ui.PayResultActivity;
import com.gieseckedevrient.android.hceclient.CPSApplicationInterface;
import com.gieseckedevrient.android.hceclient.CPSClient;
import com.gieseckedevrient.android.hceclient.CPSError;
import com.gieseckedevrient.android.hceclient.CPSPaymentCard;
import com.gieseckedevrient.android.hceclient.CPSPaymentTransaction;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * One instance per process is kept in the static instance field. The callback classes in this
 * package reach cpsClient, context and cardNo directly through package access.
 */
public class HceManager implements IBeanResponseCallback, HCESixNumberPwdView.OnPasswordInputListener,
        CPSApplicationInterface {

    /**
     * Set by ClientCreateCallback or EngineLoadCallback, and null until SoLoader has reported both
     * libraries in place. Callers of getCpsClient must therefore handle null.
     */
    CPSClient cpsClient = null;
    Context context;
    private PayPasswordDialog pwdDialog;
    /**
     * Monitor for the wait in ClientInitThread, woken by pushNotificationIdArrived.
     */
    private final Integer pushLock = new Integer(0);
    /**
     * Monitor for the wait in applyAndActivateCard, woken by a CARD_ADDED event.
     */
    private final Integer cardAddedLock = new Integer(0);
    /**
     * Order number of the last pay-result notification. It starts empty, so the first non-empty
     * order number always differs from it.
     */
    private String lastOrderNo = "";
    /**
     * Sent to the dialog with each KEY_TOKEN_CONSUMED message and replaced through setPrice.
     */
    private String price = "0";
    /**
     * Created on the first queryPayResult and reused for every later poll.
     */
    private QueryPayResultBean queryPayResultBean;
    private static HceManager instance;
    private Handler handler;
    /**
     * The current poll runnable. It is replaced on each KEY_TOKEN_CONSUMED and cleared when a
     * final status arrives.
     */
    private QueryPayResultTask pollTask;
    private MediaPlayer soundPlayer;
    /**
     * Set by CardIdCallback just before CardActivationThread starts, and sent in the card request.
     */
    String cardNo;

    /**
     * The application context is kept so the singleton holds no Activity. new Handler() binds to
     * the calling thread's Looper, so the first getInstance must run on a thread that has one, and
     * poll tasks later run on that same thread.
     */
    private HceManager(Context context) {
        this.context = context.getApplicationContext();
        pwdDialog = new PayPasswordDialog(this.context, this);
        handler = new Handler();
    }

    /**
     * The first caller's context is used, and contexts passed on later calls are ignored.
     */
    public static HceManager getInstance(Context context) {
        if (instance == null) {
            instance = new HceManager(context);
        }
        return instance;
    }

    /**
     * EngineLoadCallback runs either straight away on this thread, or later from a download
     * listener when a library first has to be fetched.
     */
    public void loadEngine() {
        SoLoader.getInstance(context).loadLibraries(new EngineLoadCallback(this));
    }

    /**
     * A null cardId does nothing. Otherwise the card flow starts once both libraries are present,
     * which can happen synchronously on this thread.
     */
    public void setCardAndLoad(String cardId) {
        if (cardId != null) {
            SoLoader.getInstance(context)
                    .loadLibraries(new CardIdCallback(this, cardId));
        }
    }

    /**
     * With no client yet, loadLibraries sets cpsClient synchronously when both library files are
     * already on disk. If a download is needed, cpsClient stays null here and is filled in later.
     * An existing client whose a() is true but whose d() isn't READY gets b() before it is
     * returned.
     */
    public CPSClient getCpsClient() {
        // 初始化卡云闪付移动端支付服务平台
        if (null == cpsClient) {
            SoLoader.getInstance(context).loadLibraries(new ClientCreateCallback(this));
        }
        if (null != cpsClient && cpsClient.a() && cpsClient.d() != CPSClient.ClientState.READY) {
            cpsClient.b();
        }

        return cpsClient;
    }

    /**
     * If the client's a() is false, waits for the push id before calling a(callback); otherwise it
     * goes straight to startCps.
     */
    class ClientInitThread extends Thread {
        /**
         * Lets ClientInitCallback call startCps on the enclosing manager.
         */
        final HceManager manager = HceManager.this;

        @Override
        public void run() {
            // 推送通知
            if (!cpsClient.a()) {
                // Waits at most 10 s for pushNotificationIdArrived. A notify sent before this wait
                // starts is not remembered, so the thread then waits the full 10 s. A timeout and
                // an interrupt both go on to the call below.
                synchronized (pushLock) {
                    // block 10s on max
                    try {
                        pushLock.wait(10 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                LogUtil.i("HceManager", "initialize");
                // The outcome arrives in ClientInitCallback, which calls startCps only when the
                // error is null or ERROR_NONE.
                cpsClient.a(new ClientInitCallback(this));

            } else {
                startCps();
            }
        }
    }

    /**
     * Checks d() once a second until it is READY, giving up after 15 counted sleeps, then runs
     * applyAndActivateCard whether or not READY was reached. An interrupted sleep isn't counted,
     * and a null client skips everything.
     */
    class CardActivationThread extends Thread {
        @Override
        public void run() {
            // 等待CPS客户端就绪，最多15秒
            int i = 0;
            if (null != cpsClient) {
                while (cpsClient.d() != CPSClient.ClientState.READY && i < 15) {
                    try {
                        Thread.sleep(1000);
                        i++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                applyAndActivateCard();
            }
        }
    }

    /**
     * Synchronized on the manager, so it can't overlap applyAndActivateCard. A client already
     * READY counts as success and is only logged.
     */
    final synchronized void startCps() {
        CPSError cpsError = CPSError.ERROR_NONE;
        if (cpsClient.d() != CPSClient.ClientState.READY) {
            cpsError = cpsClient.b();
        }

        if (cpsError == CPSError.ERROR_NONE) {
            LogUtil.i("HceManager", "start CPS success!");
        } else {
            LogUtil.i("HceManager", "start CPS failed!");
        }
    }

    /**
     * Holds the manager lock for the whole run, including the wait of up to 10 s for CARD_ADDED.
     * With no card, it sends a request carrying cardNo, waits, reads the list again and looks only
     * at the first entry. If that card isn't READY, it makes the two a(...) calls on it. An
     * existing card goes through the same readiness check with no request.
     */
    private synchronized void applyAndActivateCard() {
        List<CPSPaymentCard> cardList = cpsClient.c();
        if (cardList.size() <= 0) {

            com.gieseckedevrient.android.hceclient.b cardRequest = new com.gieseckedevrient.android.hceclient.b();
            cardRequest.a = "1048080000010000";
            cardRequest.b = cardNo;
            cpsClient.a(cardRequest);
            LogUtil.i("HceManager", "applyCard");

            // Returns on the CARD_ADDED notify or after 10 s. A timeout then shows up as an empty
            // list and the failure log below.
            synchronized (cardAddedLock) {
                // block 10s on max
                try {
                    cardAddedLock.wait(10 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            List<CPSPaymentCard> cardList2 = cpsClient.c();
            if (cardList2.size() > 0) {
                if (cardList2.get(0).a() != CPSPaymentCard.CardState.READY) {
                    cpsClient.a(cardList2.get(0).b(), "123456");
                    cpsClient.a(cardList2.get(0));
                    LogUtil.i("HceManager", "activateCard");
                }
            } else {
                LogUtil.i("HceManager", "applyCard faild!");
            }
        } else {
            if (cardList.get(0).a() != CPSPaymentCard.CardState.READY) {
                cpsClient.a(cardList.get(0).b(), "123456");
                cpsClient.a(cardList.get(0));
                LogUtil.i("HceManager", "activateCard");
            } else {
                LogUtil.i("HceManager", "Already had card!");
            }
        }

        // Runs after every branch above, including a failed request.
        checkDefaultPaymentApp();
    }

    @Override
    public void onOperationEvent(OperationEvent event) {
        LogUtil.i("HceManager", "onOperationEvent = " + event);
    }

    @Override
    public void onOperationError(CPSError error, String message) {
        LogUtil.i("HceManager", "onOperationError = " + error);
    }

    @Override
    public void onClientEvent(ClientEvent event) {
        LogUtil.i("HceManager", "onClientEvent = " + event);
    }

    @Override
    public void onPaymentCardEvent(PaymentCardEvent event, CPSPaymentCard card) {

        LogUtil.i("HceManager", "onPaymentCardEvent = " + event);

        // Events other than these two are only logged.
        switch (event) {
            case CARD_ADDED:
                // Wakes applyAndActivateCard if it is waiting. With no waiter, the notify is lost.
                synchronized (cardAddedLock) {
                    cardAddedLock.notify();
                }
                break;
            case KEY_TOKEN_CONSUMED:
                playSound();
                Message m = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString("price", getPrice());
                m.setData(bundle);
                // Message 4 carries the current price to the password dialog's handler.
                m.what = 4;
                pwdDialog.getHandler().sendMessage(m);
                // The previous poll is removed first so that one poll chain runs per payment. The
                // new chain posts at once and runs on the handler's thread.
                if (pollTask != null) {
                    handler.removeCallbacks(pollTask);
                    pollTask = null;
                }
                pollTask = new QueryPayResultTask();
                handler.post(pollTask);
                break;
        }
    }

    /**
     * Each run queries once and reschedules itself 3 s later while count is 40 or less. Runs 1 to
     * 40 reschedule and run 41 stops, so there are 41 queries over about 120 s unless
     * onBeanExecSuccess removes the task sooner.
     */
    private class QueryPayResultTask implements Runnable {

        int count = 0;

        @Override
        public void run() {
            count++;
            // 立即查询
            queryPayResult();
            // 之后每隔三秒再查询一次后台订单，共再查询40次
            if (count <= 40) {
                handler.postDelayed(this, 3000);
            }
        }
    }

    @Override
    public void onPaymentCardError(CPSError error, CPSPaymentCard card, String message) {
        LogUtil.i("HceManager", "onPaymentCardError = " + error);
    }

    @Override
    public void onPaymentTransactionEvent(PaymentTransactionEvent pTransactionEvent,
            CPSPaymentTransaction transaction) {
        LogUtil.i("HceManager", "onPaymentTransactionEvent = " + pTransactionEvent);
        // Success and application-aborted both reset the pay state in BaiduWalletHceService. Other
        // transaction events are only logged.
        switch (pTransactionEvent) {
            case TRANSACTION_COMPLETED_SUCCESS:
                BaiduWalletHceService.clearPayState();
                break;
            case TRANSACTION_COMPLETED_APPLICATION_ABORTED:
                BaiduWalletHceService.clearPayState();
                break;
        }
    }

    @Override
    public void onPaymentTransactionError(CPSError error, CPSPaymentTransaction transaction, String message) {
        LogUtil.i("HceManager", "onPaymentTransactionError = " + error);
        // Every transaction error also resets the pay state.
        BaiduWalletHceService.clearPayState();
    }

    /**
     * Returns -1 when the user isn't logged in, sending message 8 to the dialog instead of what.
     * Otherwise it forwards what and returns 0.
     */
    public int sendUiMessage(int what) {
        if (!BaiduWallet.getInstance().isLogin()) {
            pwdDialog.getHandler().sendEmptyMessage(8);// 调登录
            return -1;
        }
        pwdDialog.getHandler().sendEmptyMessage(what);
        return 0;
    }

    /**
     * Acts only when resultIndex is 6. Without a network it shows a toast and sends message 6 to
     * the dialog. Otherwise it builds a PwdRequest with the dialog's password, caches it under its
     * request id and runs pay bean 3589. The outcome comes back to onBeanExecSuccess or
     * onBeanExecFailure with that id.
     */
    @Override
    public void onPasswordInput(int resultIndex) {
        if (resultIndex != 6)
            return;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            GlobalUtils.toast(context, ResUtils.getString(context, "ebpay_no_network"));
            pwdDialog.getHandler().sendEmptyMessage(6);
        } else {
            PwdRequest mGetPayRequest = new PwdRequest();
            mGetPayRequest.mFrom = 1;
            mGetPayRequest.mRequestType = 2;
            mGetPayRequest.mPayPass = pwdDialog.getPassword();
            BeanRequestCache.getInstance().addBeanRequestToCache(mGetPayRequest.getRequestId(),
                    mGetPayRequest);
            PayBean payBean = (PayBean) HcePayBeanFactory.getInstance().getBean(context,
                    3589, "HceManager");
            payBean.setResponseCallback(this);
            payBean.execBean();
        }
    }

    /**
     * Null or empty text is dropped. Otherwise message 7 goes to the dialog with the text under
     * err_msg.
     */
    public void showError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Message m = Message.obtain();
        m.what = 7;
        Bundle b = new Bundle();
        b.putString("err_msg", msg);
        m.setData(b);
        pwdDialog.getHandler().sendMessage(m);
    }

    public void setPrice(String mprice) {
        this.price = mprice;
    }

    /**
     * Returns true only when the client exists, is READY and holds at least one card; then a(...)
     * is called with the first card's b() value. In every other case it returns false without
     * calling the client.
     */
    public boolean resetCard() {
        boolean result = false;
        if (null != cpsClient && cpsClient.d() == CPSClient.ClientState.READY) {
            List<CPSPaymentCard> cardList = cpsClient.c();
            if (cardList.size() > 0) {
                cpsClient.a(cardList.get(0).b());
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onBeanExecSuccess(int id, Object response, String responseText) {
        if (id == 3589) {
            pwdDialog.getHandler().sendEmptyMessage(2);// 支付成功，更新UI
        } else if (id == 3587) {
            QueryPayResultResponse res = (QueryPayResultResponse) response;
            // A null or invalid query response leaves polling running, so the next scheduled run
            // asks again.
            if (res == null)
                return;
            if (res.checkResponseValidity()) {
                LogUtil.i("HceManager", "beanId:" + id + "  time:" + System.currentTimeMillis()
                        + "statue=" + res.trans_status);
                // Status 65215 and status 69556 end polling. Any other status lets the chain
                // continue until its 41st run.
                if (res.trans_status == 65215 || res.trans_status == 69556) {
                    // 耗时操作需要废掉
                    handler.removeCallbacks(pollTask);
                    pollTask = null;
                }
                if (res.trans_status == 65215) { // 成功
                    PayResultActivity.PayResultContent content = new PayResultActivity.PayResultContent();
                    // Without pay_result, status 65215 stops polling but shows nothing.
                    if (res.pay_result != null) {
                        content.coupon_msg = res.pay_result.coupon_msg;
                        content.coupon_find_prompt = res.pay_result.coupon_find_prompt;
                        content.cash_amount = res.pay_result.cash_amount;
                        content.total_amount = res.pay_result.total_amount;
                        content.discount_amount = res.pay_result.discount_amount;
                        content.pay_detail_info = res.pay_result.pay_detail_info;
                        content.paytype_info = res.pay_result.paytype_info;
                        content.notify = res.pay_result.notify;
                        content.score_tip = res.pay_result.score_tip;
                        content.paytype_desc = res.pay_result.paytype_desc;
                        content.isPaySuccess = true;
                        // Polls can return the same order more than once, and only the last order
                        // is remembered. For example, orders A, A, B produce notifications for A
                        // and B.
                        if (!lastOrderNo.equals(res.pay_result.order_no)) {
                            lastOrderNo = res.pay_result.order_no;
                            showPayNotification(content, res.pay_result.notify_msg);
                        }
                    }
                } else if (res.trans_status == 69556) {
                    // Status 69556 sends message 1 to the dialog and posts no notification.
                    pwdDialog.getHandler().sendEmptyMessage(1);
                }
            }

        }
    }

    @Override
    public void onBeanExecFailure(int id, int errorNo, String errMsg) {
        // Only pay-bean failures reach the UI: message 6 first, then the error text through
        // showError. A failed 3587 query is ignored and polling goes on.
        if (id == 3589) {
            pwdDialog.getHandler().sendEmptyMessage(6);
            showError(errMsg);
        }
    }

    /**
     * The fixed id 9383 makes each new notification replace the previous one. FLAG_UPDATE_CURRENT
     * with request code 0 refreshes the extras of the existing PendingIntent, so a tap opens
     * PayResultActivity with the latest content and type 5.
     */
    private void showPayNotification(PayResultActivity.PayResultContent content, String contentStr) {
        String title = "示例钱包云闪付支付消息";
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        String tickerText = "您收到示例钱包云闪付支付消息";
        builder.setContentText(contentStr);
        builder.setTicker(tickerText).setWhen(System.currentTimeMillis()).setPriority(1)
                .setOngoing(false).setAutoCancel(true);
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("key_pay_result_type", 5);
        intent.putExtra("key_pay_result_hce_data", content);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_VIBRATE).setSmallIcon(
                ResUtils.drawable(context, "wallet_hce_hand_move"));
        Notification notification = builder.build();
        notificationManager.notify(9383, notification);

    }

    public String getPrice() {
        return price;
    }

    @Override
    public void pushNotificationIdArrived() {

        LogUtil.i("HceManager", "pushNotificationIdArrived");

        // Wakes the wait in ClientInitThread. With no waiter, the notify has no effect.
        synchronized (pushLock) {
            pushLock.notify();
        }

    }

    /**
     * The card emulation APIs exist from KITKAT on, so older releases skip the check entirely. If
     * the service is not the default for the payment category, the system's change-default screen
     * opens. FLAG_ACTIVITY_NEW_TASK is needed because context is the application context.
     */
    @SuppressLint("NewApi")
    public void checkDefaultPaymentApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            CardEmulation cardEmu = CardEmulation.getInstance(nfcAdapter);
            ComponentName componentName = new ComponentName(context,
                    BaiduWalletHceService.class.getCanonicalName());
            if (!cardEmu.isDefaultServiceForCategory(componentName, "payment")) {
                Intent intent = new Intent(CardEmulation.ACTION_CHANGE_DEFAULT);
                intent.putExtra(CardEmulation.EXTRA_CATEGORY, "payment");
                intent.putExtra(CardEmulation.EXTRA_SERVICE_COMPONENT, componentName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                LogUtil.i("HceManager", "Request user setting me as default payment app!");
            } else {
                LogUtil.i("HceManager", "I am the default payment app!");
            }
        }
    }

    /**
     * Releases the previous player so only one is held at a time. create() returns null on
     * failure, and then nothing plays. create() gives back a prepared player, so stop() and a new
     * prepare() let the ring stream type set in between take effect before start(). Exceptions
     * from prepare() are printed, and start() is still called.
     */
    public void playSound() {
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        soundPlayer = MediaPlayer.create(context, ResUtils.raw(context, "sound"));
        if (soundPlayer == null)
            return;
        soundPlayer.stop();
        soundPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        try {
            soundPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        soundPlayer.start();
    }

    /**
     * The callback is set again before each run. Results arrive in onBeanExecSuccess with id 3587.
     */
    public void queryPayResult() {
        if (queryPayResultBean == null)
            queryPayResultBean = (QueryPayResultBean) HcePayBeanFactory.getInstance().getBean(
                    context, 3587, "HceManager");
        queryPayResultBean.setResponseCallback(this);
        queryPayResultBean.execBean();
    }

    public String getUserId() {
        String userId = PhoneUtils.getCUID(context);
        LogUtil.i("HceManager", "getUserId = " + userId);
        return userId;
    }

    /**
     * Called from SoLoader.updateLoadState whenever the engine and push states are both 2.
     */
    public static interface OnLoadDoneListener {
        public void onLoadDone();
    }

    /**
     * Process-wide singleton that places libhce-engine.so and libhce-push.so in the directory from
     * a.b().a(). It uses a digest-checked copy from the public Downloads folder when there is one;
     * otherwise it starts a download and a listener completes the job. Each of engineState and
     * pushState is 0 at first, 1 while a download is pending, and 2 once the file is in place.
     */
    public static class SoLoader {

        /**
         * Expected MD5 hex digests, compared with BcdUtils.getFileDigest in isLibValid and
         * copyLibToCpsDir.
         */
        private static final String ENGINE_LIB_MD5 = "3C85092D81D43B448E9E677E36347C8A";
        private static final String PUSH_LIB_MD5 = "8C612066E179D423371572F8BB29F963";

        private static SoLoader instance;
        private int engineState;
        private int pushState;
        Context context;

        private SoLoader(Context context) {
            this.context = context;
            this.engineState = 0;
            this.pushState = 0;
        }

        public static SoLoader getInstance(Context context) {
            if (instance == null) {
                instance = new SoLoader(context);
            }
            return instance;
        }

        /**
         * Codes 0 and 1 mark the engine or push download as pending; codes 2 and 3 mark the engine
         * or push library as in place. The listener fires on every call made while both states are
         * 2, not only on the change, so a later loadLibraries call that finds both files present
         * fires it twice, once from each step.
         */
        synchronized void updateLoadState(int loadState, OnLoadDoneListener loadDoneListener) {
            switch (loadState) {
                case 0:
                    this.engineState = 1;
                    break;
                case 1:
                    this.pushState = 1;
                    break;
                case 2:
                    this.engineState = 2;
                    break;
                case 3:
                    this.pushState = 2;
                    break;
            }

            if (this.pushState == 2 && this.engineState == 2) {
                // 加载库
                if (null != loadDoneListener) {
                    loadDoneListener.onLoadDone();
                }
            }
        }

        /**
         * The source is libName in the public Downloads folder and the destination is the same
         * name under a.b().a(). An IOException from a.b.a is printed and ignored. A destination
         * file is kept only when its MD5 matches the expected digest, and names without a digest
         * are deleted. Callers check afterwards whether the file exists.
         */
        void copyLibToCpsDir(String libName) {
            String downloadDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String libPath = downloadDir + "/" + libName;

            String cpsDir = com.gieseckedevrient.android.a.b().a();
            String cpsLibPath = cpsDir + "/" + libName;
            File libFile = new File(libPath);
            File cpsLibFile = new File(cpsLibPath);

            try {
                com.baidu.apollon.a.b.a(libFile, cpsLibFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 校验拷贝到CPS路径的库，MD5不匹配则删除
            if (cpsLibFile.exists()) {
                String md5 = getLibDigest(libName);
                if (md5 == null || !md5.equals(BcdUtils.getFileDigest(cpsLibPath, "MD5"))) {
                    cpsLibFile.delete();
                }
            }
        }

        /**
         * Only the two library names map to a digest; any other name gives null.
         */
        private static String getLibDigest(String libName) {
            if ("libhce-engine.so".equals(libName)) {
                return ENGINE_LIB_MD5;
            }
            if ("libhce-push.so".equals(libName)) {
                return PUSH_LIB_MD5;
            }
            return null;
        }

        /**
         * True only when the file exists in Downloads, a digest is given and the file's MD5
         * matches it. On every false result, any Downloads file is deleted so that the next
         * attempt downloads it again.
         */
        private boolean isLibValid(String libName, String md5) {
            String downloadDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String libPath = downloadDir + "/" + libName;
            File libFile = new File(libPath);

            boolean isValid = true;
            if (libFile.exists() && !TextUtils.isEmpty(md5)) {

                boolean libMatch = md5.equals(BcdUtils.getFileDigest(libPath, "MD5"));
                if (!libMatch) {
                    libFile.delete();
                    isValid = false;
                }
            } else {
                if (libFile.exists()) {
                    libFile.delete();
                }
                isValid = false;
            }
            return isValid;
        }

        /**
         * Synchronized on the SoLoader, so onLoadDone callbacks fired from here run while this
         * lock is held. The engine step is skipped while its download is pending. A file already
         * in the client directory counts as loaded; failing that, a valid Downloads copy is used;
         * failing that, a download starts.
         */
        public synchronized void loadLibraries(final OnLoadDoneListener loadDoneListener) {

            final String fileNameEngine;
            long taskId = -1;
            String md5;

            File engineFile = new File(
                    com.gieseckedevrient.android.a.b().a() + "/libhce-engine.so");

            // 加载核心库
            if (this.engineState != 1) {
                if (!engineFile.exists()) {
                    String engineFileNameTemp = "libhce-engine";
                    String engineExtension = ".so";
                    fileNameEngine = engineFileNameTemp + engineExtension;
                    md5 = ENGINE_LIB_MD5;
                    if (this.isLibValid(fileNameEngine, md5)) {
                        // 库MD5校验通过，拷贝到CPS路径
                        this.copyLibToCpsDir(fileNameEngine);
                        if (engineFile.exists()) {
                            this.updateLoadState(2, loadDoneListener);
                        }
                    } else {
                        // A task id of -1 leaves engineState unchanged and registers no listener,
                        // so the next call tries again.
                        taskId = DownloadHelper.getInstance(context).startDownload(Environment.DIRECTORY_DOWNLOADS,
                                engineFileNameTemp,
                                "https://cdn.wallet.example/bos/v1/wallet-app/libhce-engine.so", false,
                                false, false, ".so");
                        LogUtil.i("HceManager", "start load engineso file");
                        if (taskId != -1){
                            // State 1 is set before the observer is registered, and
                            // EngineDownloadListener later moves it to 2.
                            this.updateLoadState(0, loadDoneListener);
                           DownloadHelper.getInstance(context).registerObserver(context, taskId,
                                    new EngineDownloadListener(this,loadDoneListener,taskId));
                        }
                    }
                } else {
                    this.updateLoadState(2, loadDoneListener);
                }
            }

            // 加载推送库
            File pushFile = new File(
                    com.gieseckedevrient.android.a.b().a() + "/libhce-push.so");
            // Like the engine step, this is skipped while a push download is pending.
            if (this.pushState != 1) {
                if (!pushFile.exists()) {
                    String fileNameTemp = "libhce-push";
                    String extension = ".so";
                    final String fileName = fileNameTemp + extension;
                    md5 = PUSH_LIB_MD5;
                    if (this.isLibValid(fileName, md5)) {
                        // 库MD5校验通过，拷贝到CPS路径
                        this.copyLibToCpsDir(fileName);
                        // A copy removed by the digest check returns without marking the push
                        // library, so pushState stays as it was.
                        if (!pushFile.exists()) {
                            return;
                        }
                    } else {
                        taskId = DownloadHelper.getInstance(context).startDownload(Environment.DIRECTORY_DOWNLOADS,
                                fileNameTemp,
                                "https://cdn.wallet.example/bos/v1/wallet-app/libhce-push.so", false,
                                false, false, ".so");
                        LogUtil.i("HceManager", "start load pushso file");
                        if(taskId != -1){
                            this.updateLoadState(1, loadDoneListener);
                            DownloadHelper.getInstance(context).registerObserver(context, taskId,
                                    new PushDownloadListener(this,loadDoneListener,taskId));
                        }
                        // Returns here whether or not a task id was issued. PushDownloadListener
                        // reports state 3 when the file arrives.
                        return;
                    }
                }
                // Reached when the push file was already present or the copy kept it.
                this.updateLoadState(3, loadDoneListener);
            }
        }
    }
}
