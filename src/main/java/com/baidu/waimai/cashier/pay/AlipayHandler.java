/*
 * Receives the Alipay result posted by AlipayPayThread and turns its status string into a
 * reportPayResult call plus a call on the thread's PayResultListener. Success also finishes the
 * cashier, a pending status only shows a toast, and cancel and other failure statuses report with
 * flag "1". The payThread fields read here are the ones pay2 set before starting the thread.
 */
package com.baidu.waimai.cashier.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.waimai.cashier.net.CashierRequest;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.model.AlipayResult;
import com.baidu.waimai.cashier.model.PayResult;

/**
 * 支付宝支付回调Handler
 * 
 */
final class AlipayHandler extends Handler
{
    final AlipayPayThread payThread;

    AlipayHandler(AlipayPayThread payThread) {
		this.payThread = payThread;
	}

	@Override
    public void handleMessage(Message msg) {
        // Message 1 carries an AlipayResult from the pay thread; message 2 shows msg.obj in a
        // toast; other codes are ignored.
        switch (msg.what) {
            case 1: {
                if (msg.obj != null) {
                    AlipayResult alipayResult = (AlipayResult) msg.obj;
                    // The raw SDK result string is split by PayResult into the status and memo
                    // used below.
                    PayResult payResult = new PayResult(alipayResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    String resultMemo = payResult.getMemo();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Without a listener nothing is reported and the cashier is not finished,
                        // even on success.
                        if (payThread.callback != null) {
                            // Flag "0" marks success in the report, while cancel and failure below
                            // send "1"; each response callback holds this handler.
                            CashierRequest.getInstance().reportPayResult(payThread.orderInfo, "0", resultStatus, resultMemo, RiderCashierManager.SupportOnline.AliPay.value, new AlipaySuccessCallback(this));
                            RiderCashierManager.getInstance().finishCashier();
                            payThread.callback.onSuccess();
                        }
                    	
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Only a toast here: nothing is reported and no listener method is
                            // called for this status.
                            Toast.makeText(payThread.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // “6001”代表被取消
                            if (payThread.callback != null) {
                                CashierRequest.getInstance().reportPayResult(payThread.orderInfo, "1", resultStatus, resultMemo, RiderCashierManager.SupportOnline.AliPay.value, new AlipayCancelCallback(this));
                                payThread.callback.onCancel();
                            }
                     	
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(payThread.activity, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                            // The toast above shows even with no listener; the report and
                            // onFailure need one.
                            if (payThread.callback != null) {
                                CashierRequest.getInstance().reportPayResult(payThread.orderInfo, "1", resultStatus, resultMemo, RiderCashierManager.SupportOnline.AliPay.value, new AlipayFailCallback(this));
                                payThread.callback.onFailure();
                            }                    
                        }
                    }
                }
                break;
            }
            case 2: {
                Toast.makeText(payThread.activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
