/*
 * Hides the helper's dialog if it is showing, then nulls it so the next showDialog builds a fresh
 * one.
 */
package com.baidu.waimai.cashier.base;

final class DismissAndClearTask implements Runnable {
	
	final DialogHelper helper;
	
	DismissAndClearTask(DialogHelper helper) {
		this.helper = helper;
	}

	public final void run() {
		if(helper.dialog != null && helper.dialog.isShowing()) {
			helper.dialog.dismiss();
		} 
		helper.dialog = null;
	}
}
