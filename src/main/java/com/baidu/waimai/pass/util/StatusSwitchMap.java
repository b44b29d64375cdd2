/*
 * Maps AsyncTask.Status ordinals to 1 for RUNNING and 2 for FINISHED, leaving 0 for every other
 * status.
 */
package com.baidu.waimai.pass.util;

final class StatusSwitchMap {
	static final int[] map = new int[AsyncTask.Status.values().length];
	static {
		// If a constant is missing at run time, the catch leaves its entry at 0 instead of failing
		// class loading.
		try {
			map[AsyncTask.Status.RUNNING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			map[AsyncTask.Status.FINISHED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

	}
}
