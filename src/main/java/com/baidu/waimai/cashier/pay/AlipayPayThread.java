/*
 * Runs the blocking Alipay PayTask call off the main thread and hands the result to an
 * AlipayHandler as message 1. pay2 stores order, extras and listener and then starts the thread,
 * so each instance handles one payment, since a Java Thread can be started only once.
 */
package com.baidu.waimai.cashier.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.baidu.waimai.cashier.model.AlipayResult;

import java.util.HashMap;

public final class AlipayPayThread extends Thread
{
    /**
     * 支付订单信息
     */
    String orderInfo;

    PayResultListener callback;

    private HashMap<String, String> extras;

    /**
     * 调SDK支付的Activity
     */
    Activity activity;
    
    /**
     * Built on the thread that constructs this object, whose Looper then runs handleMessage;
     * constructing on a thread without a Looper throws.
     */
    private Handler handler = new AlipayHandler(this);

    public AlipayPayThread(Activity activity) {
		this.activity = activity;
	}

    /**
     * 调用支付宝支付功能。
     * 
     * @param orderInfo
     *            支付订单信息
     * @param callback
     *            结果回调
     */
    public void pay2(final String orderInfo, HashMap<String, String> extras, PayResultListener callback) {
        this.callback = callback;
        this.extras = extras;
        this.orderInfo = orderInfo;
        this.start();
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);
        
        // The extras given to pay2 travel with the result into the handler's message.
        AlipayResult alipayResult = new AlipayResult(result, extras);
        
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = alipayResult;
        handler.sendMessage(msg);
    }

   
}
