/*
 * Shows the helper's dialog if it exists and is not already visible.
 */
package com.baidu.waimai.cashier.base;

final class ShowDialogTask implements Runnable {
	
	final DialogHelper helper;
	
	ShowDialogTask(DialogHelper helper) {
		this.helper = helper;
	}

	public final void run() {
		if(helper.dialog != null && !helper.dialog.isShowing()) {
			helper.dialog.show();
		}
	}
}
