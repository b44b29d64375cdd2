/*
 * Builds a device id by joining DeviceInfo's tm device value and the reversed Android id with a
 * bar; for example, id abc gives tmDevice|cba.
 */
package com.baidu.waimai.pass.util;

import android.content.Context;
import android.text.TextUtils;

public class DeviceIdBuilder {
	private static final String TAG = DeviceIdBuilder.class.getSimpleName();

	public static String getDeviceId(Context context) {
		String tmDevice = DeviceInfo.getTmDevice(context);
		String androidId = DeviceInfo.getAndroidId(context);
		// An empty or null id becomes 0, so the part after the bar is never empty.
		if (TextUtils.isEmpty(androidId)) {
			androidId = "0";
		}
		androidId = new StringBuffer(androidId).reverse().toString();
		return tmDevice + "|" + androidId;
	}

}
