/*
 * Process-wide entry point of the pass SDK. It is a lazily created singleton that must receive a
 * PassConfiguration through init before any other call, because every public method first runs
 * checkConfiguration and otherwise throws IllegalStateException. Token, session and
 * custom-argument accessors all delegate to the SessionCache singleton fetched with the configured
 * context. Network work goes to a PassService that is created only in the app's main process.
 * Password scrambling uses the native base64Encode from the PassEncrypt library loaded in the
 * static block.
 */
package com.baidu.waimai.pass;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.waimai.pass.net.WmSTokensCallback;
import com.baidu.waimai.pass.model.CustomArgModel;
import com.baidu.waimai.pass.model.PassAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassManager {

    public static final String TAG = "PassManager";
    public static final String VERSION_NAME = "1.0.0";
    public static final int VERSION_CODE = 1;

    static {
        // A load failure is only logged. base64Encode then throws UnsatisfiedLinkError when
        // called, and getEncrypt catches that as a Throwable.
        try {
            System.loadLibrary("PassEncrypt");
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, "loadLibrary failed：" + e.getMessage());
        }
    }

    /**
     * Implemented in the native library; getEncrypt is its only caller in this class.
     */
    public native byte[] base64Encode(byte[] data);

    private PassManager() {}

    public static PassManager getInstance() {
        return PassManagerHolder.instance;
    }

    /**
     * Holder idiom: the instance is created on the first call to getInstance, and class
     * initialization makes that creation thread-safe.
     */
    private static final class PassManagerHolder {
        private static final PassManager instance = new PassManager();
    }

    private PassService mPassService;
    private PassConfiguration mPassConfiguration;

    /**
     * Null input throws. PassService is built only on the first init and only when the current
     * process is the main process, so in other processes getService returns null. Later init calls
     * replace the configuration but keep the existing service.
     */
    public synchronized void init(PassConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException(getClass().getSimpleName() +
                    " initialized failed: PassConfiguration can't be null");
        }
        if (mPassConfiguration == null) {
            if (isCurrentProcess(configuration.getContext())) {
                mPassService = new PassService(configuration.getContext());
            }
        }
        mPassConfiguration = configuration;
    }

    public PassService getService() {
        checkConfiguration();
        return mPassService;
    }

    public PassConfiguration getConfiguration() {
        checkConfiguration();
        return mPassConfiguration;
    }

    public boolean isLogin() {
        checkConfiguration();
        // Logged in means a non-empty WMUSS, read from memory or, when that is empty, from
        // SharedPreferences.
        String wmuss = SessionCache.getInstance(mPassConfiguration.getContext()).getWmuss();
        return !TextUtils.isEmpty(wmuss);
    }

    /**
     * 获取WMUSS
     */
    public String getWMUss() {
        checkConfiguration();
        return SessionCache.getInstance(mPassConfiguration.getContext()).getWmuss();
    }

    /**
     * 设置WMUSS
     */
    public void setWMUss(String wmuss) {
        checkConfiguration();
        SessionCache.getInstance(mPassConfiguration.getContext()).setWmuss(wmuss);
    }

    /**
     * 设置WMPTOKEN
     */
    public void setWMPtoken(String wmpToken) {
        checkConfiguration();
        SessionCache.getInstance(mPassConfiguration.getContext()).setWmPtoken(wmpToken);
    }

    /**
     * 获取WMPTOKEN
     */
    public String getWMPtoken() {
        checkConfiguration();
        return SessionCache.getInstance(mPassConfiguration.getContext()).getWmPtoken();
    }

    /**
     * 设置WMSTOKEN
     *
     * @param platform 平台标识
     */
    public void setWMStoken(String platform, String wmsToken) {
        checkConfiguration();
        SessionCache.getInstance(mPassConfiguration.getContext()).setSToken(platform, wmsToken);
    }

    /**
     * 获取WMSTOKEN
     *
     * @param platform 平台标识
     */
    public String getSToken(String platform) {
        checkConfiguration();
        return SessionCache.getInstance(mPassConfiguration.getContext()).getSToken(platform);
    }

    /**
     * 更新平台和wmstoken
     */
    public void updatePlatformAndSToken(String platform, WmSTokensCallback callback) {
        checkConfiguration();
        // The platform is switched first so that createRequest sends it. If a WMSTOKEN for that
        // platform is already cached, nothing is requested and the callback is not invoked.
        getConfiguration().setPlatform(platform);
        String wmsToken = SessionCache.getInstance(mPassConfiguration.getContext()).getSToken(platform);
        if (TextUtils.isEmpty(wmsToken)) {
            Map<String, String> headers = new HashMap<>();
            // The token request authenticates with a Cookie header built from the stored tokens;
            // for example, stored values p and u give "WMPTOKEN=p;WMUSS=u".
            headers.put("Cookie", "WMPTOKEN=" + getWMPtoken() + ";WMUSS=" + getWMUss());
            getService().getWmsToken(callback, headers);
        }
    }

    /**
     * 缓存用户session信息
     */
    public void setSession(PassAccount passAccount) {
        checkConfiguration();
        SessionCache.getInstance(mPassConfiguration.getContext()).setSession(passAccount);
    }

    /**
     * 获取用户session信息
     */
    public PassAccount getSession() {
        checkConfiguration();
        return SessionCache.getInstance(mPassConfiguration.getContext()).getSession();
    }

    /**
     * 获取自定义参数
     */
    public List<CustomArgModel> getCustomArgs() {
        checkConfiguration();
        return SessionCache.getInstance(mPassConfiguration.getContext()).getCustomArgs();
    }

    /**
     * 保存自定义参数
     *
     * @param customArgs 自定义参数
     */
    public void setCustomArgs(List<CustomArgModel> customArgs) {
        checkConfiguration();
        SessionCache.getInstance(mPassConfiguration.getContext()).setCustomArgs(customArgs);
    }

    /**
     * 清理本地缓存信息
     */
    public void clearCache() {
        checkConfiguration();
        SessionCache.getInstance(mPassConfiguration.getContext()).clear();
    }

    /**
     * Guard shared by the public methods; init is the only place that sets mPassConfiguration.
     */
    private void checkConfiguration() {
        if (mPassConfiguration == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " have not been initialized");
        }
    }

    /**
     * 获取当前进程名
     */
    private String getCurProcessName(final Context context) {
        // Returns the name of the running process whose pid equals this one. It returns "" for a
        // null context, when no process matches, or when anything throws.
        if (context != null) {
            try {
                int pid = android.os.Process.myPid();
                ActivityManager mActivityManager = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                        .getRunningAppProcesses()) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }
        return "";
    }

    /**
     * 获取当前应用主进程名
     */
    private String getPackageName(final Context context) {
        // ApplicationInfo.processName is the app's default process name and serves here as the
        // main process name. It returns "" for a null context or on failure.
        if (context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return ai.processName;
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }
        return "";
    }

    /**
     * 是否是当前进程
     */
    private boolean isCurrentProcess(final Context context) {
        String currentProcess = getCurProcessName(context);
        String packageName = getPackageName(context);
        // Both names must be non-empty and equal. If either lookup failed the result is false, and
        // init then does not create a PassService.
        return !(TextUtils.isEmpty(currentProcess) || TextUtils.isEmpty(packageName)) &&
                currentProcess.equals(packageName);
    }

    /**
     * 对密码按照规则进行加壳
     *
     * @param password 加壳前密码明文
     */
    public String getEncrypt(String password) {
        checkConfiguration();
        // Null or empty passwords are returned as given. Otherwise the UTF-8 bytes go through the
        // native encoder and come back as a new String. Any error, including a library that failed
        // to load, returns the plain input.
        if (!TextUtils.isEmpty(password)) {
            try {
                String enPswd = new String(base64Encode(password.getBytes("utf-8")));
                return enPswd;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return password;
    }

    @SuppressWarnings("unused")
    private String getSignature() {
        // Returns the hashCode of the first signing certificate as text; for example, a hash of
        // 12345 gives "12345". It returns "" when the lookup fails.
        checkConfiguration();
        if (mPassConfiguration != null) {
            String packageName = mPassConfiguration.getContext().getPackageName();
            try {
                PackageInfo packageInfo = mPassConfiguration.getContext().getPackageManager().getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES);
                Signature signature = packageInfo.signatures[0];
                Log.e(TAG, "signature.hashcode=" + signature.hashCode());
                return signature.hashCode() + "";
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return "";
    }

}
