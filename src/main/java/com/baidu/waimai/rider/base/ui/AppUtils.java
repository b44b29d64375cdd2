/*
 * Static helpers used across the rider app. They cover resource and screen lookups through the
 * application instance, view visibility and text checks, toasts, date, money and number
 * formatting, and JSON through one shared Gson. They also read device info, open system settings
 * and the dialer, sort and hash request parameters, and switch between test and online endpoints.
 * Most resource helpers return a fallback value instead of failing when resources are null. The
 * static fields blocked, passConfig and sdkReady are shared state: initPassAndServer resets
 * blocked and sdkReady and builds passConfig, and blocked makes finishContext and dial return
 * early.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Activity;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.net.RequestParams;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.pass.PassConfiguration;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.util.DeviceIdBuilder;
import com.baidu.waimai.rider.base.BaiduRiderApplication;
import com.baidu.waimai.rider.base.ErrorMessages;
import com.baidu.waimai.rider.base.helper.ConfigMap;
import com.baidu.waimai.rider.base.helper.ToastHelper;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.net.RiderNetInterface;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 通用工具类
 */
public final class AppUtils {

    /**
     * Used only as a template: parseTimestamp and formatDate clone it and apply their own pattern
     * and zone, so this shared instance is never used to parse or format, which matters because
     * SimpleDateFormat keeps mutable state.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.getDefault());

    /**
     * One Gson reused by fromJson and toJson; Gson instances are thread-safe.
     */
    private static final Gson gson = new Gson();

    /**
     * While true, finishContext and dial return without doing anything; initPassAndServer sets it
     * back to false.
     */
    public static boolean blocked = false;

    /**
     * Built by initPassAndServer, from the ConfigMap test keys or from the fixed online host.
     */
    public static PassConfiguration passConfig;

    /**
     * Reset to false every time initPassAndServer runs.
     */
    public static boolean sdkReady = false;

    public static double parseMoney(String money) {
        if (!TextUtils.isEmpty(money)) {
            money = money.replace(",", "");
        }
        return NumberUtils.toDouble(money);
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at density
     * 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dpToPx(float value) {
        float density = AppUtils.getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Converts 14 sp using the display's scaled density and truncates, so the result follows the
     * user's font-size setting.
     */
    public static int getDefaultTextSizePx() {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, AppUtils.getResources().getDisplayMetrics());
    }

    /**
     * Pads values below 10 to two digits: 5 gives "05" and 12 stays "12"; a negative such as -3
     * also goes through the pattern and gives "-03".
     */
    public static String formatTwoDigits(int c) {
        return (c < 10) ? formatNumber(c, "00") : String.valueOf(c);
    }

    /**
     * applyPattern replaces the "0.00" pattern at once, so only format decides the output.
     */
    private static String formatNumber(int count, String format) {
        final DecimalFormat df = new DecimalFormat("0.00");
        df.applyPattern(format);
        return df.format(count);
    }

    /**
     * Same logic as formatTwoDigits.
     */
    public static String formatTwoDigitsAlt(int c) {
        return (c < 10) ? formatNumber(c, "00") : String.valueOf(c);
    }

    /**
     * Returns -1 instead of a pixel size when resources are unavailable.
     */
    public static int getTopMargin() {
        return getResources() != null ? getResources().getDimensionPixelSize(R.dimen.addview_top_margin) :  -1;
    }

    /**
     * Returns 0 when resources or metrics are missing; widthPixels follows the current
     * orientation.
     */
    public static int getScreenWidth() {
        return getResources() != null && getResources().getDisplayMetrics() != null ? getResources().getDisplayMetrics().widthPixels : 0;
    }

    public static int getScreenHeight() {
        return getResources() != null && getResources().getDisplayMetrics() != null ? getResources().getDisplayMetrics().heightPixels : 0;
    }

    /**
     * Returns an empty string, not null, when resources are unavailable.
     */
    public static String getString2(int res) {
        return getResources() != null ? getResources().getString(res) : "";
    }

    public static Drawable getDrawable2(int res) {
        return getResources() != null ? getResources().getDrawable(res) : null;
    }

    public static int getColor2(int res) {
        return getResources() != null ? getResources().getColor(res) : -1;
    }

    /**
     * Every resource helper here goes through this call, so BaiduRiderApplication.getInstance()
     * must already be set.
     */
    public static Resources getResources() {
        return BaiduRiderApplication.getInstance().getResources();
    }

    private static DisplayMetrics getDisplayMetrics3() {
        return getResources() != null ? getResources().getDisplayMetrics() : null;
    }

    /**
     * Formats the size as width*height, for example "1080*1920", or returns "" without metrics.
     */
    public static String getScreenResolution() {
        return getDisplayMetrics3() != null ? getDisplayMetrics3().widthPixels + "*" + getDisplayMetrics3().heightPixels : "";
    }

    /**
     * Inflates with the application context and no parent, so the layout_ attributes of the XML
     * root are not applied.
     */
    public static View inflateLayout(int resId) {
        return LayoutInflater.from(BaiduRiderApplication.getInstance()).inflate(resId, null);
    }

    /**
     * Null views are skipped, and setVisibility is called only when the state actually changes.
     */
    public static void show(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses GONE, so the view also gives up its layout space.
     */
    public static void hide(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Each view goes through show, so null entries are skipped one by one.
     */
    public static void showAll(View... views) {
        if (views.length > 0) {
            for (View view : views) {
                show(view);
            }
        }
    }

    public static void hideAll(View... views) {
        if (views.length > 0) {
            for (View view : views) {
                hide(view);
            }
        }
    }

    public static void setVisible(View view, boolean visible) {
        if (visible) {
            show(view);
        } else {
            hide(view);
        }
    }

    public static void showToast(String msg) {
        ToastHelper.getInstance().showShort(msg);
    }

    public static void showToastRes(int id) {
        ToastHelper.getInstance().showShort(getString2(id));
    }

    public static void showDefaultError(){
        showErrorOrDefault("");
    }

    /**
     * A null or empty msg falls back to a stock text chosen by connectivity: the server-error text
     * when the network is up, otherwise the network-unavailable text.
     */
    public static void showErrorOrDefault(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        } else {
            ToastHelper.getInstance().showShort(String.valueOf(BaiduRiderApplication.getInstance().getText(
                    NetworkUtils2.isNetworkAvailable(BaiduRiderApplication.getInstance()) ? ErrorMessages.ErrorTexts.serverError : ErrorMessages.ErrorTexts.networkUnavailable
            )));
        }
    }

    /**
     * Shows msg as a long toast.
     */
    public static void showAlert(String msg) {
        ToastHelper.getInstance().showLong(msg);
    }

    public static boolean isEmptyText(CharSequence c) {
        return TextUtils.isEmpty(c);
    }

    @SuppressWarnings("NullableProblems")
    public static boolean isEmptyEditText(EditText editText) {
        // Whitespace-only text counts as empty, as do a null view and null text.
        return editText == null || editText.getText() == null || editText.getText().length() <= 0 ||
                isEmptyText(editText.getText().toString().trim());
    }

    @SuppressWarnings("NullableProblems")
    public static boolean isEmptyTextView(TextView textView) {
        return textView == null || textView.getText() == null || textView.getText().length() <= 0 ||
                isEmptyText(textView.getText().toString().trim());
    }

    @SuppressWarnings("NullableProblems")
    public static String getTrimmedEditText(EditText editText) {
        // Returns "" for null or blank input, otherwise the trimmed text.
        return isEmptyEditText(editText) ? "" : editText.getText().toString().trim();
    }

    @SuppressWarnings("NullableProblems")
    public static String getTrimmedTextView(TextView textView) {
        return isEmptyTextView(textView) ? "" : textView.getText().toString().trim();
    }

    /**
     * Only the trimmed length is checked, so any 11 characters pass; anything else shows a toast
     * and returns false.
     */
    public static boolean validatePhone(EditText editText) {
        String text = AppUtils.getTrimmedEditText(editText);
        if (TextUtils.isEmpty(text) || text.length() != 11) {
            AppUtils.showToast("请输入正确手机号");
            return false;
        } else {
            return true;
        }
    }

    public static String defaultIfEmpty(String text, String defaultValue) {
        return !TextUtils.isEmpty(text) ? text : defaultValue;
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils2.isNetworkAvailable(BaiduRiderApplication.getInstance());
    }

    @SuppressWarnings("NullableProblems")
    public static <T> boolean isEmptyList(List<T> list) {
        return list == null || list.size() <= 0;
    }

    /**
     * Registers on the application context inside runSafely, so a failure is printed and dropped
     * rather than thrown.
     */
    public static void registerReceiverSafely(BroadcastReceiver receiver, IntentFilter filter) {
        runSafely(new ReceiverRegistrar(receiver, filter));
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered; that and any other Exception are ignored here.
     */
    public static void unregisterReceiverSafely(BroadcastReceiver receiver) {
        try {
            BaiduRiderApplication.getInstance().unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Catches Throwable, including Errors; after printing the trace it runs a NoopRunnable, so the
     * failure has no further effect.
     */
    public static void runSafely(Runnable runnable) {
        Runnable fallback = new NoopRunnable();
        try {
            runnable.run();
        } catch (Throwable e) {
            e.printStackTrace();
            fallback.run();
        }
    }

    /**
     * Returns an empty string for a null context, otherwise the pass library's device id.
     */
    public static String getDeviceUuid(Context context) {
        if (context == null) {
            return "";
        }
        return DeviceIdBuilder.getDeviceId(context);
    }

    @SuppressWarnings("NullableProblems")
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns "" when the telephony service or its device id is null.
        if (tm == null || tm.getDeviceId() == null) {
            return "";
        }
        return tm.getDeviceId();
    }

    public static String getOsVersion() {
        // SDK level and release joined by a comma, for example "28,9".
        return Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Any failure to read the package info yields "1.0.0".
     */
    public static String getAppVersion() {
        try {
            PackageInfo packageInfo = BaiduRiderApplication.getInstance().getPackageManager().getPackageInfo(BaiduRiderApplication.getInstance().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception ignored) {
            return "1.0.0";
        }
    }

    /**
     * The caller casts the result to the type it asked for.
     */
    public static Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Copies and sorts the pieces in natural String order, then joins them with "&": {"b=2","a=1"}
     * gives "a=1&b=2". No hashing happens here; signRequest does that.
     */
    public static String signParams(String[] params) {
        List<String> list = new ArrayList<String>();
        Collections.addAll(list, params);
        Collections.sort(list);
        String str = joinStrings(list, "&");
        return str;
    }

    /**
     * Null elements are skipped with no separator. A separator is added only once the builder is
     * non-empty, so leading empty strings vanish while inner ones stay: ["", "a", "", "b"] with
     * "&" gives "a&&b".
     */
    private static String joinStrings(List<String> list, String divide) {
        if (isEmptyList(list)) {
            return "";
        }

        // A null or empty divider means plain concatenation.
        if (TextUtils.isEmpty(divide)) {
            divide = "";
        }

        StringBuilder s = new StringBuilder();
        for (String str : list) {
            if (str == null) {
                continue;
            }
            if (s.length() != 0) {
                s.append(divide).append(str);
            } else {
                s.append(str);
            }
        }
        return s.toString();
    }

    /**
     * Always two decimals and at least one integer digit: 3.5f gives "3.50" and 0.5f gives "0.50";
     * DecimalFormat rounds HALF_EVEN.
     */
    public static String formatPrice(float aCount) {
        final DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(aCount);
    }

    /**
     * Converts yyyyMMdd text to yyyy-MM-dd; a parse failure or null input leaves the result as "".
     */
    public static String formatDateCompact(String date) {
        String result = "";
        try{
            final SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            Date date1 = format1.parse(date);
            final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            result = format2.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * These five fields are what signRequest hashes; push_time is sent as a decimal string.
     */
    public static RequestParams buildRequestParams(long pushTime) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("username", UserInfoStore.getInstance().getUsername2());
        requestParams.put("WMUSS", PassManager.getInstance().getWMUss());
        requestParams.put("push_time", String.valueOf(pushTime));
        requestParams.put("from", "na-android");
        requestParams.put("appid", "YOUR_APP_ID");
        return requestParams;
    }

    public static String signRequest(RequestParams params) {
        // Splits the params' string form on "&", then sorts and rejoins the pieces through
        // signParams; the MD5 hex of that string is the result.
        String s = AppUtils.signParams(params.toString().split("&"));
        UserInfoStore.getInstance();
        return HashUtil.md5("" + s);
    }

    /**
     * An invalid pattern throws from applyPattern, before the try. A parse failure returns the
     * current time, so callers can't tell it from a real result. Text is read as GMT+8: pattern
     * "HH:mm" with "08:00" gives 0, because the missing date fields default to the epoch day.
     */
    public static long parseTimestamp(String date, String format) {
        final SimpleDateFormat formatter = (SimpleDateFormat) AppUtils.dateFormat.clone();
        formatter.applyPattern(format);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        long ms;
        try {
            ms = formatter.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            ms = System.currentTimeMillis();
        }
        return ms;
    }

    /**
     * Inherits parseTimestamp's fallback, so bad input yields a Date for the current time.
     */
    public static Date parseDate(String date, String format) {
        long milliseconds = parseTimestamp(date, format);
        return new Date(milliseconds);
    }

    /**
     * Formats in GMT+8, so formatDate(0, "HH:mm") gives "08:00"; an invalid pattern throws from
     * applyPattern, outside the try.
     */
    public static String formatDate(long milliseconds, String format) {
        final SimpleDateFormat formatter = (SimpleDateFormat) AppUtils.dateFormat.clone();
        formatter.applyPattern(format);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String result;
        try {
            result = formatter.format(new Date(milliseconds));
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Returns false when the application or LocationManager is unavailable; only the GPS provider
     * is checked.
     */
    public static boolean isGpsEnabled() {
        if (BaiduRiderApplication.getInstance() == null) {
            return false;
        }
        LocationManager locManager = (LocationManager) BaiduRiderApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        if (locManager == null) {
            return false;
        } else {
            return locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

    /**
     * Does nothing while blocked. Otherwise it posts event 1 first, then finishes an Activity or
     * stops a Service; any other Context only gets the post.
     */
    public static void finishContext(Context context) {
        if (blocked) {
            return;
        }
        EventPoster.EventPosterHolder.INSTANCE.post(1);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        } else if (context instanceof Service) {
            ((Service) context).stopSelf();
        }
    }

    public static void openLocationSettings(Context context) {
        final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        final Intent intent = new Intent();
        intent.setAction(action);
        // NEW_TASK lets a non-Activity context start the settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only ActivityNotFoundException leads to the fallback; other exceptions propagate.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fall back to the general settings activity
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Any Throwable from opening the Wi-Fi screen falls back to openSettings.
     */
    public static void openWifiSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            openSettings(context);
        }
    }

    /**
     * Tries general settings first, then wireless settings; a second failure is only printed.
     */
    public static void openSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            try {
                // 大于 2.3.3 版本
                Intent intent;
                if (Build.VERSION.SDK_INT > 10) {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    // At that level or below, the wireless screen is opened by explicit component
                    // name.
                    intent = new Intent();
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.WirelessSettings"));
                    intent.setAction("android.intent.action.VIEW");
                }
                context.startActivity(intent);
            } catch (Throwable throwable1) {
                throwable1.printStackTrace();
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. Skipped
     * while blocked; a failure shows a short toast with the exception message.
     */
    public static void dial(Context context, String number) {
        if (blocked) {
            return;
        }
        try {
            final Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(callIntent);
        } catch (Throwable throwable) {
            final String msg = "拨号失败：" + throwable.getMessage();
            ToastHelper.getInstance().showShort(msg);
        }
    }

    /**
     * Writes test hosts and ports but sets is_online to "1", so initPassAndServer still takes the
     * online branch until is_online is changed to "0".
     */
    public static void setDebugConfig() {
        ConfigMap.getInstance().put("is_online", "1");
        ConfigMap.getInstance().put("is_view", "0");
        ConfigMap.getInstance().put("is_monkey", "0");
        ConfigMap.getInstance().put("skip_https", "1");
        ConfigMap.getInstance().put("pass_protocol", "http");
        ConfigMap.getInstance().put("pass_host", "pass-test.rider.example");
        ConfigMap.getInstance().put("pass_port", "8089");
        ConfigMap.getInstance().put("server_host", "server-test.rider.example");
        ConfigMap.getInstance().put("server_port", "8099");
    }

    /**
     * Points the app at its servers from ConfigMap (keys as setDebugConfig writes them at start;
     * VariableReceiver's broadcast or ConfigMap.put change them, then this runs again). With
     * "is_online" "0": RiderNetInterface uses server_host and server_port (skip_https "1" sends the
     * secure requests over plain http too) and pass uses pass_protocol://pass_host:pass_port.
     * Otherwise the online hosts below.
     */
    public static void initPassAndServer() {
        // Both flags are reset on every reconfiguration, before either branch runs.
        AppUtils.blocked = false;
        AppUtils.sdkReady = false;

        if ("0".equals(ConfigMap.get("is_online"))) {
            // An empty pass_port defaults to 443; a non-numeric one makes Integer.parseInt throw
            // NumberFormatException.
            String passPort = ConfigMap.get("pass_port");
            AppUtils.passConfig = new PassConfiguration.Builder(BaiduRiderApplication.getInstance())
                    .setScheme(ConfigMap.get("pass_protocol"))
                    .setHost(ConfigMap.get("pass_host"))
                    .setPort(TextUtils.isEmpty(passPort) ? 443 : Integer.parseInt(passPort))
                    .setPlatform("wuliub")
                    .disableDebug()
                    .build();
            String serverPort = ConfigMap.get("server_port");
            RiderNetInterface.SERVER_URL = ConfigMap.get("server_host");
            // The colon is added here, so "8099" becomes ":8099"; an empty port leaves no port in
            // the URL.
            RiderNetInterface.SERVER_PORT = TextUtils.isEmpty(serverPort) ? "" : ":" + serverPort;
            if ("1".equals(ConfigMap.get("skip_https"))) {
                RiderNetInterface.SERVER_HTTPS_PROTOCOL = "http://";
                RiderNetInterface.SERVER_PROTOCOL = "http://";
                // The secure port follows the plain one, so both kinds of request go to the same
                // host and port over http.
                RiderNetInterface.SERVER_HTTPS_PORT = RiderNetInterface.SERVER_PORT;
            }
            // Returning here keeps the online values below from overwriting the test ones.
            return;
        }

        AppUtils.passConfig = new PassConfiguration.Builder(BaiduRiderApplication.getInstance())
                .setScheme("https")
                .setHost("pass.rider.example")
                .setPlatform("wuliub")
                .disableDebug()
                .build();

        RiderNetInterface.SERVER_URL = "api.rider.example";
        RiderNetInterface.SERVER_PORT = "";
        RiderNetInterface.SERVER_HTTPS_PORT = ":443";
        RiderNetInterface.SERVER_HTTPS_PROTOCOL = "https://";
        RiderNetInterface.SERVER_PROTOCOL = "https://";
    }

    /**
     * 最多保留 6 位小数但不四舍五入
     */
    public static Double roundToDouble(Double value) {
        // String.valueOf uses scientific notation for magnitudes of 1e7 and above or below 1e-3;
        // truncateDecimals handles that case through BigDecimal.
        String str = String.valueOf(value);
        str = truncateDecimals(str);
        // Example: 1.23456789 gives "1.234567" and so 1.234567; 2.5 stays 2.5.
        double result = AppUtils.parseMoney(str);
        return result;
    }

    /**
     * 截取到小数点后最多 6 位，不四舍五入
     */
    private static String truncateDecimals(String value) {
        try {
            if (TextUtils.isEmpty(value))
                return null;
            if (value.contains("E"))
                value = new BigDecimal(value).setScale(6, RoundingMode.DOWN).toPlainString();
            // pos_tmp counts the digits after the point, and the cut keeps at most six of them.
            // For "1.23456789", pos is 1 and pos_tmp is 8, so the substring ends at 8 and gives
            // "1.234567".
            int pos = value.indexOf(".");
            int pos_tmp = value.length() - (pos + 1);
            pos += 1;
            if (pos_tmp >= 6) {
                pos += 6;
            } else {
                pos += pos_tmp;
            }
            return value.substring(0, pos);
        } catch (Exception ex) {
            // On any exception the input comes back unchanged.
            return value;
        }
    }

    /** Posts to the main thread, or runs at once when already on it. */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable finishes before this method returns; from other threads
        // it runs later.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            runnable.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
        }
    }

    // The names other packages call these members by.
    public static int getColor(int res) { return getColor2(res); }
    public static int getResColor(int res) { return getColor2(res); }
    public static int getColorById(int res) { return getColor2(res); }
    public static int resolveColor(int res) { return getColor2(res); }
    public static String getString(int res) { return getString2(res); }
    public static int dip2px(float value) { return dpToPx(value); }
    public static Resources getResources2() { return getResources(); }
    public static View inflate(int resId) { return inflateLayout(resId); }
    public static boolean isEmpty(CharSequence c) { return isEmptyText(c); }
    public static String getEditTextString(EditText editText) { return getTrimmedEditText(editText); }
    public static double parseDouble(String value) { return parseMoney(value); }
    public static String getEventLabel() { return getDeviceModel(); }
    /**
     * Keeps finishContext's rules, including the blocked check.
     */
    public static void exitApp(Context context) { finishContext(context); }
}
