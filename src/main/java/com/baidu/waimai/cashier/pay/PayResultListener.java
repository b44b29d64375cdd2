package com.baidu.waimai.cashier.pay;

/**
 * 支付结果回调
 *
 */
public interface PayResultListener {
	
	/**
	 * 支付成功
	 */
	public void onSuccess();
	
	/**
	 * 取消支付
	 */
	public void onCancel();
	
	/**
	 * 支付失败
	 */
	public void onFailure();
}
