/*
 * Gathers hardware, network, telephony, installed-app and kernel facts about the device into one
 * shared PhoneInfo, serializes it to JSON and returns it 3DES-encrypted as Base64.
 * encryptPhoneInfo is the public entry point: it checks that the user and key are configured,
 * derives the cipher key through JniUtils, then calls collectPhoneInfo. collectPhoneInfo runs the
 * private getters in turn and writes each result onto the PhoneInfo singleton from getPhoneInfo.
 * Most getters substitute "-1" when a value is missing or a lookup throws, so the JSON carries a
 * placeholder rather than nothing. The telephony and Wi-Fi managers and the CPU hardware line are
 * cached in static fields after first use and reused by later calls.
 */
package com.baidu.lbs.waimai.antispam;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.lbs.waimai.antispam.util.DeviceUtil;
import com.baidu.lbs.waimai.antispam.util.JsonUtil;
import com.baidu.lbs.waimai.antispam.model.ApkInfo;
import com.baidu.lbs.waimai.antispam.model.PhoneInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 采集手机软硬件信息
 *
 */
public final class DeviceInfoCollector {

	/* 封装的手机和设备信息模型 */
	private static PhoneInfo phoneInfo = null;

	/**
	 * 返回手机和设备信息对象
	 */
	public static synchronized PhoneInfo getPhoneInfo() {
		// Lazily creates the single shared instance; synchronized so concurrent first calls cannot
		// build two. Every collection run overwrites fields on this same object, so a field not
		// set again keeps its value from an earlier run.
		if (phoneInfo == null) {
			phoneInfo = new PhoneInfo();
		}
		return phoneInfo;
	}

	/**
	 * DES加密手机信息
	 */
	public static String encryptPhoneInfo(Context context, String cuid) {

		// Both configuration values are checked before any collection or encryption starts.
		DeviceUtil.requireNonEmpty(AntiSpam.getUser(),
				"<meta-data> WMANTISPAM_USER in Manifest.xml hasn't been defined or is invalid");
		DeviceUtil.requireNonEmpty(AntiSpam.getKey(),
				"<meta-data> WMANTISPAM_KEY in Manifest.xml hasn't been defined or is invalid");
		// Stays empty when the derived rule is empty or when any step in the try throws, since
		// exceptions are only printed.
		String result = "";
		try {
			String allStr = "";
			/* DES密钥规则 */
			String decryRule = JniUtils.getDESEncodeRule(AntiSpam.getKey());
			if (!TextUtils.isEmpty(decryRule)) {

				// With a null context nothing is collected and an empty string is encrypted; PKCS5
				// padding still produces one full 8-byte block, which Base64 turns into 12
				// characters.
				if (context != null) {
					/* 收集设备和安全信息 */
					allStr = collectPhoneInfo(context, cuid);
				}

				/* 加密设备和安全数据 */
				String DESTransformation = "desede/CBC/PKCS5Padding";
				// DESedeKeySpec takes the first 24 bytes of the rule in the platform default
				// charset and throws InvalidKeyException if there are fewer; that lands in the
				// catch and the method returns "".
				DESedeKeySpec spec = new DESedeKeySpec(decryRule.getBytes());
				SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
				javax.crypto.SecretKey secKey = keyFactory.generateSecret(spec);
				Cipher cipher = Cipher.getInstance(DESTransformation);
				/* 偏移向量 */
				IvParameterSpec params = new IvParameterSpec("01234567".getBytes());
				cipher.init(Cipher.ENCRYPT_MODE, secKey, params);
				/* DES要求加密的数据加密块的整数倍 */
				result = Base64.encodeToString(cipher.doFinal(allStr.getBytes("utf-8")), Base64.NO_WRAP);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 收集手机设备信息
	 */
	private static String collectPhoneInfo(Context context, String cuid) {

		// Placeholder written for every field whose real value is unknown.
		String flag = "-1";

		// phoneModel and the later getPhoneInfo() calls refer to the same singleton.
		PhoneInfo phoneModel = getPhoneInfo();
		if (!TextUtils.isEmpty(cuid)) {
			phoneModel.setCuid(cuid);
		} else {
			phoneModel.setCuid(flag);
		}

		/* 版本名称 */
		String versionName = getVersionName(context);
		phoneModel.setVersionName(versionName);

		/* 时间戳 */
		phoneModel.setTimeStamp(System.currentTimeMillis() + "");

		/* sdk版本号 */
		String version = AntispamVersion.getVersion();
		phoneModel.setSdkVersion(version);

		/* 联网方式 */
		int networkStatus = DeviceUtil.getNetworkType(context);
		phoneModel.setNetworkStatus(networkStatus);

		/* cpu硬件信息 */
		phoneModel.setCpuHardware(getCpuHardware());

		/* 开机时长 */
		phoneModel.setStartupTime(getStartupTime(context));

		/* mac地址 */
		phoneModel.setMacAddr(getMacAddress(context));

		/* 蓝牙地址 */
		phoneModel.setBluetoothAddr(getBluetoothAddress(context));

		/* wifi信息 */
		String wifiName = "-1";
		String wifiMac = "-1";
		// Each Wi-Fi and telephony block is guarded on its own, so one failing lookup leaves "-1"
		// for its fields and collection carries on.
		if (context != null) {
			try {
				// Cached in a static field from the first context seen, then reused on later runs.
				if (wifiManager == null) {
					wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				}
				WifiInfo info = wifiManager.getConnectionInfo();
				wifiName = info.getSSID();
				wifiMac = info.getBSSID();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		// SSID and BSSID may come back null or empty when not connected; each falls back to the
		// placeholder independently.
		if (TextUtils.isEmpty(wifiName)) {
			wifiName = flag;
		}
		if (TextUtils.isEmpty(wifiMac)) {
			wifiMac = flag;
		}
		getPhoneInfo().setWifiName(wifiName);
		getPhoneInfo().setWifiMac(wifiMac);

		/* 运营商信息 */
		String opName = "-1";
		int lac = -1;
		int cellId = -1;
		String simIccid = "-1";
		// lac and cellId stay -1 unless a SIM operator code is readable and the cell-location cast
		// succeeds.
		if (context != null) {
			String operator = null;
			try {
				if (telephonyManager == null) {
					telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				}
				operator = telephonyManager.getSimOperator();
				simIccid = telephonyManager.getSimSerialNumber();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The operator is a numeric code string; three codes map to one carrier name and one
			// code each to two others, while any other code leaves opName as "-1".
			if (!TextUtils.isEmpty(operator)) {
				if (operator.equals("46000")
						|| operator.equals("46002")
						|| operator.equals("46007")) {
					opName = "中国移动";
				} else if (operator.equals("46001")) {
					opName = "中国联通";
				} else if (operator.equals("46003")) {
					opName = "中国电信";
				}
				/* lac */
				if (operator.equals("46003")) {
					try {
						lac = ((CdmaCellLocation) telephonyManager.getCellLocation()).getNetworkId();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						lac = ((GsmCellLocation) telephonyManager.getCellLocation()).getLac();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				/* cid */
				if (operator.equals("46003")) {
					try {
						cellId = ((CdmaCellLocation) telephonyManager.getCellLocation()).getBaseStationId();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						cellId = ((GsmCellLocation) telephonyManager.getCellLocation()).getCid();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (TextUtils.isEmpty(opName)) {
			opName = flag;
		}
		// A null or empty serial number becomes the placeholder.
		if (TextUtils.isEmpty(simIccid)) {
			simIccid = flag;
		}
		getPhoneInfo().setOperatorName(opName);
		getPhoneInfo().setBasetationLAC(lac);
		getPhoneInfo().setBasetationCELL(cellId);
		getPhoneInfo().setSimIccid(simIccid);

		/* 用户app数量 */
		collectUserApps(context);

		/* 屏幕尺寸 */
		int scrWidth = DeviceUtil.getScreenWidth(context);
		int scrHeight = DeviceUtil.getScreenHeight(context);
		// For example 1080 and 1920 give "1080*1920".
		String scrProps = scrWidth + "*" + scrHeight;
		phoneModel.setScreen(scrProps);

		/* 设备及生产厂商信息 */
		String model = Build.MODEL;
		String brand = Build.BRAND;
		if (TextUtils.isEmpty(model)) {
			model = flag;
		}
		if (TextUtils.isEmpty(brand)) {
			brand = flag;
		}
		// Brand and model fall back separately, so a missing brand with model "X1" gives "-1,X1".
		model = brand + "," + model;
		phoneModel.setModel(model);

		/* 系统信息 ,比如android 4.0 */
		String sysVersion = Build.VERSION.RELEASE;
		phoneModel.setSysVersion(sysVersion);

		/* 路由ip */
		phoneModel.setRouteIp(getRouteIp());

		/* vpn是否连接 */
		phoneModel.setConnectVpn(isVpnConnected());

		/* 是否root */
		phoneModel.setRoot(isRooted());

		/* 是否安装支付宝 */
		phoneModel.setInstalledAlipay(isAlipayInstalled(context));

		/* 基带版本 */
		phoneModel.setBaseband(getBaseband());

		/* 蓝牙地址 */
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// No adapter, a null address or the fixed value 02:00:00:00:00:00 are all recorded as
		// "-1".
		if (bluetoothAdapter != null && bluetoothAdapter.getAddress() != null
				&& !"02:00:00:00:00:00".equals(bluetoothAdapter.getAddress())) {
			phoneModel.setBluetoothAddrOld(bluetoothAdapter.getAddress());
		} else {
			phoneModel.setBluetoothAddrOld(flag);
		}

		/* Linux内核版本 */
		phoneModel.setLinuxKernal(getLinuxKernel());

		// Serializes the whole singleton, including fields kept from earlier runs.
		return JsonUtil.toJson(getPhoneInfo());
	}

	/* 遍历用户app */
	private static void collectUserApps(Context context) {
		// Stays empty when the context is null or the package lookup fails, so the recorded count
		// is 0.
		List<ApkInfo> apkList = new ArrayList<ApkInfo>();
		if (context != null) {
			PackageManager packageManager = context.getPackageManager();
			List<PackageInfo> packageInfoList = null;
			try {
				packageInfoList = packageManager.getInstalledPackages(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (packageInfoList != null) {
				for (int i = 0; i < packageInfoList.size(); i++) {
					PackageInfo pInfo = packageInfoList.get(i);
					// Keeps only packages without FLAG_SYSTEM and stores each one's display label.
					if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
						String appName = packageManager.getApplicationLabel(pInfo.applicationInfo).toString();
						apkList.add(new ApkInfo(appName));
					}
				}
			}
		}
		getPhoneInfo().setUserApp(apkList.size());
		getPhoneInfo().setApkInfos(apkList);
	}

	/* 手机的mac地址 */
	private static String getMacAddress(Context context) {
		// readWlanMacAddress can return null when the command prints nothing; the emptiness check
		// maps that to "-1" as well.
		String result = "-1";
		if (context == null) {
			return result;
		} else {
			try {
				result = readWlanMacAddress();
				/* 非法判断 */
				if (TextUtils.isEmpty(result)) {
					result = "-1";
				}
			} catch (Exception e) {
				result = "-1";
			}
		}
		return result;
	}

	/* 手机的蓝牙地址 */
	private static String getBluetoothAddress(Context context) {
		String result = "-1";
		try {
			if (context != null) {
				// Read from secure settings under the key "bluetooth_address"; a missing or empty
				// value becomes "-1".
				result = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
				/* 非法校验 */
				if (TextUtils.isEmpty(result)) {
					result = "-1";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 读取wlan0网口的mac地址
	 * 
	 * @throws IOException
	 */
	private static String readWlanMacAddress() throws IOException {
		String macAddress = null;
		String result = "";
		InputStreamReader inputStreamReader = null;
		try {
			// Runs cat as a child process and keeps only the first output line, trimmed; if there
			// is no line, macAddress stays null.
			String command = "cat /sys/class/net/wlan0/address";
			Process process = Runtime.getRuntime().exec(command);
			inputStreamReader = new InputStreamReader(process.getInputStream());
			LineNumberReader input = new LineNumberReader(inputStreamReader);
			while (result != null) {
				result = input.readLine();
				if (result != null) {
					macAddress = result.trim();
					break;
				}
			}
			input.close();
			inputStreamReader.close();
			process.destroy();
		} catch (Exception e) {
			// Any failure yields "-1"; closing the reader here can itself throw IOException, which
			// reaches getMacAddress and is mapped to "-1" there.
			macAddress = "-1";
			if (inputStreamReader != null) {
				inputStreamReader.close();
			}
		}
		return macAddress;
	}

	/* 启动时间 */
	private static long getStartupTime(Context context) {
		long result = -1;
		if (context != null) {
			try {
				// elapsedRealtime counts milliseconds since boot, including deep sleep; the
				// context only gates whether it is read.
				result = SystemClock.elapsedRealtime();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/* cpu硬件信息 */
	private static String getCpuHardware() {

		String result = "";

		try {
			/* 非空判断 */
			if (!TextUtils.isEmpty(cpuInfo)) {
				return cpuInfo;
			}

			// Accumulates the ABI followed by every line read before a Hardware line.
			StringBuffer sb = new StringBuffer();
			/* abi */
			sb.append(Build.CPU_ABI).append("\n");
			if (new File("/proc/cpuinfo").exists()) {
				try {
					BufferedReader br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
					String line;
					/* 逐行读取,直到找到Hardware行 */
					while ((line = br.readLine()) != null) {
						/* 非空判断 */
						if (!TextUtils.isEmpty(line)) {
							/* 硬件信息 */
							if (line.startsWith("Hardware")) {
								// Only the Hardware line is cached; if none exists, the ABI plus
								// the whole file is returned and nothing is cached, so the next
								// call reads the file again.
								cpuInfo = line;
								br.close();
								return cpuInfo;
							}
						}
						sb.append(line + "\n");
					}
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			result = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			result = "-1";
		}
		return result;
	}

	/* 版本名称 */
	private static String getVersionName(Context context) {
		String versionName = "-1";
		if (context != null) {
			try {
				versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
				// An empty version name is reported as "-1".
				if (versionName.length() <= 0) {
					return "-1";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return versionName;
	}

	/**
	 * Lazily filled on first use and shared by every later collection run.
	 */
	private static TelephonyManager telephonyManager;
	private static WifiManager wifiManager;
	/**
	 * Holds the Hardware line from /proc/cpuinfo once found; null until then.
	 */
	private static String cpuInfo;

	/* 路由ip */
	private static String getRouteIp() {
		String routerIp = "";
		try {
			// Returns the IPv4 address on the interface named wlan0, the last one if several are
			// listed, or "-1" when none is found.
			ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (intf.getDisplayName().equals("wlan0")) {
					ArrayList<InetAddress> addrs = Collections.list(intf.getInetAddresses());
					for (InetAddress addr : addrs) {
						if (addr instanceof Inet4Address) {
							routerIp = addr.getHostAddress();
						}
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(routerIp)) {
			routerIp = "-1";
		}
		return routerIp;
	}

	/* vpn是否连接 */
	private static boolean isVpnConnected() {
		boolean ret = false;
		try {
			Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
			if (niList != null) {
				for (NetworkInterface intf : Collections.list(niList)) {
					// Interfaces that are down or have no address are skipped; an up tun0 or ppp0
					// with an address counts as a connected VPN.
					if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
						continue;
					}
					if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
						ret = true;
						break;
					}
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return ret;
	}

	/* 是否root */
	private static boolean isRooted() {
		boolean isRoot = false;
		try {
			// Only these two su paths are checked.
			isRoot = (new File("/system/bin/su").exists()) || (new File("/system/xbin/su").exists());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isRoot;
	}

	/* 是否安装支付宝 */
	private static boolean isAlipayInstalled(Context context) {
		boolean flag = false;
		// Scans the installed package list for one fixed package name.
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> info = pm.getInstalledPackages(0);
		for (PackageInfo inf : info) {
			if ("com.eg.android.AlipayGphone".equals(inf.packageName)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/* 获取基带版本 */
	private static String getBaseband() {
		String result = null;
		try {
			// getRadioVersion is looked up by reflection and invoked as a static method, so the
			// receiver argument is ignored; a null or empty result, or any reflection failure,
			// gives "-1".
			Method m = android.os.Build.class.getMethod("getRadioVersion");
			if (m != null) {
				try {
					result = (String) m.invoke(android.os.Build.class);
					if (!TextUtils.isEmpty(result)) {
						return result;
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return "-1";
	}

	/**
	 * 获取linux 内核信息
	 */
	private static String[] getLinuxKernel() {

		Process process = null;

		// Doubles as the result: each slot is replaced by its parsed segment or keeps the keyword
		// text if parsing fails.
		String[] keyword = { "Linux version ", "(gcc version ", "#", "PREEMPT " };

		try {
			process = Runtime.getRuntime().exec("cat /proc/version");
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		InputStream is = process.getInputStream();

		InputStreamReader is_reader = new InputStreamReader(is);

		BufferedReader i_buff = new BufferedReader(is_reader, 8 * 1024);

		String line = "";

		StringBuilder build = new StringBuilder();

		try {
			// Lines are joined without separators.
			while ((line = i_buff.readLine()) != null) {
				build.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				i_buff.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			process.destroy();
		}

		String linuxVersion = build.toString();
		if (!"".equals(linuxVersion)) {
			// Slots are replaced in order, so keyword[i + 1] is still the original keyword when
			// slot i is cut. For "Linux version 3.4.0 (gcc version 4.8) #1 SMP PREEMPT x" the
			// slots become "Linux version 3.4.0 ", "(gcc version 4.8) ", "#1 SMP " and "PREEMPT
			// x"; a missing keyword makes indexOf return -1, substring throws, and that slot keeps
			// its keyword.
			for (int i = 0; i < keyword.length; i++) {
				String currentKeyWord = keyword[i];
				try {
					String subStr = linuxVersion.substring(linuxVersion.indexOf(currentKeyWord));
					if (i < 3) {
						String nextKeyWord = keyword[i + 1];
						subStr = subStr.substring(0, subStr.indexOf(nextKeyWord));
					}
					/* 解析成功的项替换关键字,失败的保留关键字 */
					keyword[i] = subStr;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return keyword;
	}
}
