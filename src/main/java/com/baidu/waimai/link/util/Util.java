/*
 * Stateless static helpers: null-tolerant emptiness checks and integer parsing. Readers for
 * device, build and package facts cover cuid, IMEI, Android ID, Wi-Fi MAC, version, signature hash
 * and screen size. Checks cover installed packages, running services and screen state. Most
 * readers swallow failures and return a neutral default ("", 0, false), so callers get a usable
 * value without null checks. getAndroidId and getScreen have no try block, so platform exceptions
 * reach the caller. getAppSignature catches only NameNotFoundException.
 */
package com.baidu.waimai.link.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.baidu.android.common.util.CommonParam;

import java.util.Iterator;
import java.util.List;

public final class Util {

	private Util() {
	}

	/**
	 * Null and "" count as empty; a string of spaces does not.
	 */
	public static boolean isEmpty(String str) {
		try {
			if (str == null || str.length() <= 0) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public static boolean isEmpty(byte[] dataArray) {
		try {
			if (dataArray == null || dataArray.length <= 0) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * True for a null widget, null text, or text of length zero.
	 */
	public static boolean isEmpty(EditText mEditText) {
		try {
			if (mEditText == null || mEditText.getText() == null
					|| mEditText.getText().toString() == null
					|| mEditText.getText().toString().length() <= 0) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public static <T> boolean isEmpty(T[] data) {
		try {
			if (data == null || data.length <= 0) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public static <T> boolean isEmpty(List<T> data) {
		try {
			if (data == null || data.size() <= 0) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Null, empty, space-padded or non-numeric input, and values outside int range, all give -1. A
	 * real "-1" input cannot be told apart from these failures.
	 */
	public static int string2Int(String ds) {
		int i = -1;
		try {
			i = Integer.valueOf(ds);
		} catch (Exception e) {
			i = -1;
		}
		return i;
	}

	/**
	 * 得到当前设备的信息
	 */
	public static String getSystemVersion() {
		// Comma-separated as model, SDK level, release string.
		return android.os.Build.MODEL + "," + android.os.Build.VERSION.SDK_INT
				+ "," + android.os.Build.VERSION.RELEASE;
	}

	public static String getOsVersion() {
		return "" + android.os.Build.VERSION.SDK_INT + ","
				+ android.os.Build.VERSION.RELEASE;
	}

	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 获取Cuid
	 */
	public static String getCuid(Context context) {
		String cuid = "";
		try {
			if (context == null) {
				return cuid;
			}
			// Any exception from CommonParam leaves the result as "".
			cuid = CommonParam.getCUID(context);
		} catch (Exception e) {
		}
		return cuid;
	}

	/**
	 * 获取IMEI
	 */
	public static String getIMEI(Context context) {
		String deviceId = "";
		try {
			if (context == null) {
				return deviceId;
			}
			// "phone" is the value of Context.TELEPHONY_SERVICE. If reading the device id throws,
			// for instance without phone-state permission, the catch returns "".
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService("phone");
			if (tm == null) {
				return deviceId;
			}
			if (tm.getDeviceId() == null) {
				return deviceId;
			}
			return tm.getDeviceId();
		} catch (Exception e) {
		}

		return deviceId;
	}

	/**
	 * 获取AndroidId
	 */
	public static String getAndroidId(Context context) {
		String deviceId = "";
		if (context == null || context.getContentResolver() == null) {
			return deviceId;
		}
		deviceId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (deviceId == null) {
			deviceId = "";
		}

		return deviceId;
	}

	/**
	 * 获取mac地址
	 */
	public static String getMacAddress(Context context) {
		String mac = "";
		try {
			if (context == null) {
				return mac;
			}
			// "wifi" is the value of Context.WIFI_SERVICE. Each null along the chain (manager,
			// connection info, address) stops early with "".
			WifiManager wifiManager = (WifiManager) context
					.getSystemService("wifi");
			if (wifiManager == null) {
				return mac;
			}
			WifiInfo mWifiInfo = wifiManager.getConnectionInfo();
			if (mWifiInfo == null) {
				return mac;
			}
			if (mWifiInfo.getMacAddress() == null) {
				return mac;
			}
			return mWifiInfo.getMacAddress();
		} catch (Exception e) {
		}
		return mac;
	}

	/**
	 * 获取应用版本名
	 */
	public static String getAppVersionName(Context context) {
		String appVersionName = "";
		if (context == null || context.getPackageManager() == null) {
			return appVersionName;
		}
		try {
			PackageInfo myInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			if (myInfo == null || myInfo.versionName == null) {
				return appVersionName;
			}
			return myInfo.versionName;
		} catch (Exception e) {
		}
		return appVersionName;
	}

	public static int getAppVersionCode(Context context) {
		// 0 means no context, no package manager, or a failed lookup.
		int versionCode = 0;
		if (context == null || context.getPackageManager() == null) {
			return versionCode;
		}
		try {
			PackageInfo myInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			if (myInfo == null) {
				return versionCode;
			}
			return myInfo.versionCode;
		} catch (Exception e) {
		}
		return versionCode;
	}

	/**
	 * 获取应用签名
	 */
	public static String getAppSignature(Context context) {
		String sign = "";
		try {
			if (context == null || context.getPackageManager() == null) {
				return sign;
			}
			PackageInfo packageInfo;
			packageInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (packageInfo == null || packageInfo.signatures == null) {
				return sign;
			}
			// Only the first non-null signature counts. The result is its int hashCode written as
			// decimal text, e.g. "-123456".
			for (Signature signature : packageInfo.signatures) {
				if (signature != null) {
					return String.valueOf(signature.hashCode());
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return sign;
	}

	/**
	 * 获取手机分辨率
	 */
	public static String getScreen(Context context) {
		String screen = "";
		if (context == null || context.getResources() == null
				|| context.getResources().getDisplayMetrics() == null) {
			return screen;
		}
		int h = context.getResources().getDisplayMetrics().heightPixels;
		int w = context.getResources().getDisplayMetrics().widthPixels;

		// Width first, e.g. "1080*1920", taken from the current display metrics, so the two swap
		// with orientation.
		return w + "*" + h;
	}

	/**
	 * 检查应用是否安装
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		if (context == null || isEmpty(packageName)) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		if (pm == null) {
			return false;
		}
		try {
			// GET_ACTIVITIES is requested, but only success matters here: any exception, such as
			// NameNotFoundException, means not installed.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 检查Service组件是否存在于当前运行的service列表
	 */
	public static boolean isServiceRunning(Context context, String serviceName) {
		if (context == null || isEmpty(serviceName)) {
			return false;
		}
		try {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			if (am == null) {
				return false;
			}
			List<ActivityManager.RunningServiceInfo> serviceList = am
					.getRunningServices(Integer.MAX_VALUE);
			if (serviceList == null) {
				return false;
			}
			Iterator<ActivityManager.RunningServiceInfo> iter = serviceList
					.iterator();
			while (iter.hasNext()) {
				ActivityManager.RunningServiceInfo service = iter.next();
				if (service == null || service.service == null) {
					continue;
				}
				String className = service.service.getClassName();
				// Matches the full class name, so serviceName must be fully qualified, e.g.
				// "a.b.PushService".
				if (serviceName.equals(className)) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 屏幕是否亮着
	 */
	public static boolean isScreenOn(Context cx) {
		boolean isOn = false;
		if (cx == null) {
			return isOn;
		}
		try {
			PowerManager powerManager = (PowerManager) cx
					.getSystemService(Context.POWER_SERVICE);
			if (powerManager == null) {
				return isOn;
			}
			// Any exception leaves the result false, so an error reads as screen off.
			isOn = powerManager.isScreenOn();
		} catch (Exception e) {
		}
		return isOn;
	}
}
