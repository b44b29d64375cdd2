/*
 * Hides the helper's dialog when present and showing, but keeps it for later reuse.
 */
package com.baidu.waimai.cashier.base;

final class DismissDialogTask implements Runnable {
	
	final DialogHelper helper;
	
	DismissDialogTask(DialogHelper helper) {
		this.helper = helper;
	}

	public final void run() {
		if(helper.dialog != null && helper.dialog.isShowing()) {
			helper.dialog.dismiss();
		}
	}
}
