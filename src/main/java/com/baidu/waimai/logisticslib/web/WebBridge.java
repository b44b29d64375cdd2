/*
 * Routes URLs raised by a web page to native Android behaviour and answers the page's JavaScript
 * through a JsBridge. shouldOverrideUrl handles ordinary navigation links. dispatchBridgeUrl
 * recognises native, websdk and qatool bridge URLs, runs the built-in action named in the query
 * string, and then runs any handler registered under the same name. Replies are keyed by the
 * callback id from the URL and are either sent at once or deferred. Deferred replies go through
 * small listener objects that hold the bridge and the id until a dialog click, activity result or
 * event arrives. Handlers must be registered with the add methods before the matching URLs are
 * dispatched. The loading dialog and polling manager are created on first use and reused
 * afterwards.
 */
package com.baidu.waimai.logisticslib.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.baidu.waimai.link.util.Util;
import com.baidu.waimai.logisticslib.util.AppInfoUtil;
import com.baidu.waimai.logisticslib.util.DialogHelper;
import com.baidu.waimai.logisticslib.util.JsonUtil;
import com.baidu.waimai.logisticslib.util.NetworkUtil2;
import com.baidu.waimai.logisticslib.util.NumberUtil;
import com.baidu.waimai.logisticslib.view.loadingview.LoadingDialogHelper;
import com.baidu.waimai.logisticslib.web.model.WebTitleBarModel;
import com.baidu.waimai.logisticslib.web.model.WebTitleModel;
import com.baidu.waimai.logisticslib.web.model.WebWebsdkModel;
import com.baidu.waimai.logisticslib.web.model.WebWebviewModel;
import com.baidu.waimai.webview.JsBridge;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBridge {
    private static final String TAG = WebBridge.class.getSimpleName();

    private NoOpCallback jsListener;
    /**
     * Handlers keyed by websdk action name. Each is called with the full URL after the built-in
     * case for that action has run, and the first registration for a name wins.
     */
    Map<String, JsonResultProvider> websdkHandlers = new HashMap<>();
    /**
     * Handlers keyed by native page name. A native URL whose pageName matches passes its raw
     * pageData string to the handler.
     */
    Map<String, JsonResultProvider> nativePageHandlers = new HashMap<>();
    /**
     * Created with the activity of the first loading request and reused for later show and dismiss
     * calls.
     */
    private LoadingDialogHelper loadingView;
    /**
     * Null until the first addPoller action, which creates it bound to that call's JsBridge. Later
     * pollers reuse it even when dispatched with another bridge.
     */
    private PollingManager pollerManager;

    /**
     * Always returns true, so the web view never loads a URL by itself, and an empty or null URL
     * does nothing. Substring checks run on the percent-decoded URL, while loadUrl receives the
     * URL as given.
     */
    public static boolean shouldOverrideUrl(Activity activity,WebView webView, String url, WebActivityView webActivityView) {
        if (!TextUtils.isEmpty(url)) {
            String url2 = decodeOrKeep(url);
            // Right-button visibility is set independently of the routing below, so one URL can
            // both toggle the button and be loaded. A URL containing neither marker leaves the
            // button unchanged.
            if (url2.contains("deliverygrade")) {
                webActivityView.showRightButton();
            } else if (url2.contains("gradedetail")) {
                webActivityView.hideRightButton();
            }

            // Branches are tested in this order and only the first match runs. For example, a
            // decoded URL containing both upload_img_form_h5 and protocal is handed to
            // handleIntent as an ACTION_VIEW intent and never loaded.
            if (url2.contains("upload_img_form_h5")) {
                webActivityView.handleIntent(new Intent(Intent.ACTION_VIEW,Uri.parse(url2)));
            } else if (url2.contains("protocal")) {
                // Links containing protocal are loaded without changing the title, unlike the
                // final branch.
                webView.loadUrl(url);
            } else if (url2.startsWith("tel:")) {
                try {
                    Intent dial = new Intent();
                    dial.setAction(Intent.ACTION_DIAL);
                    // Every "tel:" occurrence is stripped and one prefix is put back, so "tel:123"
                    // dials 123. Any failure to start the dialer, such as no app handling
                    // ACTION_DIAL, is shown as a short toast with the exception message; the
                    // literal 0 is Toast.LENGTH_SHORT.
                    dial.setData(Uri.parse("tel:" + url2.replace("tel:", "")));
                    dial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(dial);
                } catch (Throwable e) {
                    Toast.makeText(activity, "拨号失败：" + e.getMessage(), 0).show();
                }
            } else if (url2.startsWith("back:")) {
                // A back: link is not loaded; it acts like the device back key.
                activity.onBackPressed();
            } else {
                // Any other link is loaded in place, and its decoded text is shown as the title.
                webView.loadUrl(url);
                webActivityView.setTitleText(url2);
            }
        }

        return true;
    }

    /**
     * Parses one bridge URL and runs it. The kind is chosen by substring, tested in the order
     * native, websdk, qatool, so a URL containing several markers follows the first. A URL with no
     * marker, or an empty URL, does nothing. Every exception is caught and logged, and in that
     * case the page gets no reply.
     */
    protected final void dispatchBridgeUrl(final Activity activity, final JsBridge jsBridge, String url, WebActivityView webActivityView, ListenerRegistrar listenerRegistrar, CallbackRegistrar callbackRegistrar) {

        if (!TextUtils.isEmpty(url)) {
            try {
                String pageDataTemp;
                if (url.contains("://native?")) {
                    Uri uri = Uri.parse(url);
                    String pageData;
                    // getQueryParameter returns the decoded value or null. A missing or empty
                    // pageName becomes "", which matches only a handler registered under the empty
                    // name.
                    if (TextUtils.isEmpty(uri.getQueryParameter("pageName"))) {
                        pageData = "";
                    } else {
                        pageData = uri.getQueryParameter("pageName");
                    }

                    // pageName=webview opens another bridge web view activity on the url query
                    // parameter, with empty title, UI config and animation. The model is built
                    // from the same two parameters, and its page name is checked again before
                    // launching.
                    if ("webview".equals(pageData)) {
                        Uri uriTemp = Uri.parse(url);
                        String pageNameTemp = defaultIfEmpty(uriTemp.getQueryParameter("pageName"), "");
                        String urlTemp = defaultIfEmpty(uriTemp.getQueryParameter("url"), "");
                        WebWebviewModel webWebviewModel = new WebWebviewModel(pageNameTemp, urlTemp);
                        if ("webview".equals(webWebviewModel.getmPageName())) {
                            Intent intent = buildWebviewIntent(activity, urlTemp,"","","");
                            activity.startActivity(intent);
                        }
                    } else {
                        // A missing or empty pageData reaches the handler as an empty string.
                        if (TextUtils.isEmpty(uri.getQueryParameter("pageData"))) {
                            pageDataTemp = "";
                        } else {
                            pageDataTemp = uri.getQueryParameter("pageData");
                        }

                        // A linear scan over the keys finds the handler whose name equals
                        // pageName. An unknown page name runs nothing and sends no reply.
                        Iterator iterator4 = this.nativePageHandlers.keySet().iterator();

                        while (iterator4.hasNext()) {
                            String nativePageName = (String) iterator4.next();
                            if (pageData.equals(nativePageName)) {
                                JsonResultProvider jsonResultProvider = this.nativePageHandlers.get(nativePageName);
                                jsonResultProvider.buildJson(pageDataTemp);
                                // The callback, if given, is answered with status 1 and null data,
                                // and only after the handler returns. If the handler throws, the
                                // outer catch skips the reply.
                                if (!TextUtils.isEmpty(uri.getQueryParameter("callback"))) {
                                    jsBridge.notifyBridge(uri.getQueryParameter("callback"), 1, null);
                                }
                                break;
                            }
                        }
                    }
                } else if (url.contains("://websdk?")) {
                    // Action, callback id and params come from the query string; see
                    // parseWebsdkModel for the defaults.
                    WebWebsdkModel webWebsdkModel = parseWebsdkModel(url);
                    Log.d(TAG,"websdk_debug,url="+url);
                    String websdkAction = webWebsdkModel.getmAction();
                    // The built-in case runs first. Actions whose case does nothing here, such as
                    // login or sendRequest, take effect only through a registered websdk handler.
                    switch (websdkAction) {
                        case "notifyPageObserver":
                            String notifyPageObserverCallback = webWebsdkModel.getmCallback();
                            String notifyPageObserverData = webWebsdkModel.getmParams();
                            try {
                                // params must carry name and observerData keys. getString throws
                                // for a missing key, and the exception is logged with no
                                // notification sent.
                                JSONObject jSONObject = new JSONObject(notifyPageObserverData);
                                String name = jSONObject.getString("name");
                                String observerData = jSONObject.getString("observerData");

                                // Each observer receives this map, which holds the caller's
                                // callback id and the raw observerData string.
                                Map<String, String> params = new HashMap<>();
                                params.put("callback", notifyPageObserverCallback);
                                params.put("observerData", observerData);

                                // A name with no registered observable is ignored.
                                PageObserver pO = PageObserverManager.getInstance().observers.get(name);

                                if (pO != null) {
                                    // setChanged must precede notifyObservers; without it
                                    // notifyObservers returns without calling any observer.
                                    // notifyObservers clears the flag again.
                                    pO.setChanged();
                                    pO.notifyObservers(params);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "addPageObserver":
                            String addPageObserverCallback = webWebsdkModel.getmCallback();
                            String addPageObserverParams = webWebsdkModel.getmParams();
                            try {
                                // Only name is required. The observable for a name is created on
                                // first use and kept by the shared manager, so later pages can add
                                // to and notify the same one.
                                JSONObject jSONObject = new JSONObject(addPageObserverParams);
                                String name = jSONObject.getString("name");
                                PageObserverManager observerManager = PageObserverManager.getInstance();
                                PageObserver pageObserver = observerManager.observers.get(name);
                                if (pageObserver == null) {
                                    pageObserver = new PageObserver();
                                    observerManager.observers.put(name, pageObserver);
                                }
                                // Each DataObserver carries the JsBridge and callback id that
                                // later notifications answer.
                                pageObserver.addObserver(new DataObserver(observerManager, jsBridge, addPageObserverCallback));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "setPageForResult":
                            // Returns the params JSON string, or "" when params did not parse, to
                            // the calling activity under the extra "page" with RESULT_OK. This
                            // activity then closes.
                            String setPageForResultParams = webWebsdkModel.getmParams();
                            Intent intent = new Intent();
                            intent.putExtra("page", setPageForResultParams);
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                            break;
                        case "changePageForResult":
                            String changePageCallback = webWebsdkModel.getmCallback();
                            String changePageData = webWebsdkModel.getmParams();
                            try {
                                // Opens url in a new bridge web view for result with request code
                                // 100. It then stores a BridgeResultCallback for this callback id,
                                // so a result string handed to it reaches the page as JSON. A
                                // missing url key throws before either step, so nothing is started
                                // or stored.
                                JSONObject jSONObject = new JSONObject(changePageData);
                                String url3 = jSONObject.getString("url");
                                Intent intent2 = buildWebviewIntent(activity, url3, "", "", "");
                                activity.startActivityForResult(intent2, 100);

                                callbackRegistrar.setCallback(new BridgeResultCallback(this, jsBridge, changePageCallback));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            break;
                        case "login":
                            break;
                        case "getUserInfo":
                            String getUserInfoCallback = webWebsdkModel.getmCallback();
                            JSONObject getUserInfoData = new JSONObject();
                            JSONObject json = new JSONObject();

                            // Replies at once with status 1 and an empty object.
                            jsBridge.notifyBridge(getUserInfoCallback, 1, getUserInfoData);
                            break;
                        case "addPoller":
                            String pollerData = webWebsdkModel.getmParams();
                            String pollerCallback = webWebsdkModel.getmCallback();
                            try {
                                JSONObject jSONObject = new JSONObject(pollerData);
                                // listener is required. interval is optional and defaults to "1"
                                // when absent or empty, then goes through NumberUtil.parseInt. For
                                // example, {"listener":"order","interval":"5"} starts polling
                                // order with interval 5 under this callback id.
                                String listener = defaultIfEmpty(jSONObject.getString("listener"), "");
                                String iv = defaultIfEmpty(jSONObject.optString("interval"), "1");
                                if (pollerManager == null){
                                    pollerManager = new PollingManager(jsBridge);
                                }

                                pollerManager.startPolling(listener, NumberUtil.parseInt(iv), pollerCallback);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "sendRequest":
                            break;
                        case "getNetworkInfo":
                            String getNetworkInfoCallback = webWebsdkModel.getmCallback();
                            JSONObject getNetworkInfoData = new JSONObject();
                            try {
                                // Network codes are "0" when not connected, "2" on Wi-Fi and "1"
                                // for any other connection. The reply is still sent if a check
                                // throws, just without the network key.
                                String network = "";
                                if (!NetworkUtil2.isNetworkConnected(activity)) {
                                    network = "0";
                                } else if (NetworkUtil2.isWifiConnected(activity)) {
                                    network = "2";
                                } else {
                                    network = "1";
                                }
                                getNetworkInfoData.put("network", network);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            jsBridge.notifyBridge(getNetworkInfoCallback, 1, getNetworkInfoData);
                            break;
                        case "getDeviceInfo":
                            String getDeviceInfoCallback = webWebsdkModel.getmCallback();
                            JSONObject getDeviceInfoData = new JSONObject();
                            try {
                                // os joins model, SDK level and release, for example
                                // "MODEL,30,11"; sv is the app's versionName.
                                getDeviceInfoData.put("os", Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE);
                                getDeviceInfoData.put("sv", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
                                getDeviceInfoData.put("cuid", AppInfoUtil.getCuid(activity));
                                // The IMEI read has its own try, so its failure drops only uuid. A
                                // failure elsewhere stops adding keys, but whatever was added is
                                // still sent.
                                try {
                                    getDeviceInfoData.put("uuid", Util.getIMEI(activity));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getDeviceInfoData.put("screen", Util.getScreen(activity));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            jsBridge.notifyBridge(getDeviceInfoCallback, 1, getDeviceInfoData);
                            break;
                        case "getAntiCheatingInfo":
                            // Reads the callback id but sends no reply from here.
                            webWebsdkModel.getmCallback();
                            break;
                        case "share":
                            // No reply is sent here; any effect comes from a handler registered
                            // for share.
                            String sharePageCallback = webWebsdkModel.getmCallback();
                            String sharePageParams = webWebsdkModel.getmParams();
                            break;
                        case "takePhoto":
                            String photoCallback = webWebsdkModel.getmCallback();
                            // Registers a listener whose next event string is passed unparsed to
                            // this callback id. The reply comes later, not here.
                            PageDataCallback photoListener = new PageDataCallback(this, jsBridge, photoCallback);
                            listenerRegistrar.setEventListener(photoListener);
                            break;
                        case "location":
                            String locationCallbackId = webWebsdkModel.getmCallback();
                            JSONObject data = new JSONObject();
                            // Replies at once with status 1 and an empty object.
                            jsBridge.notifyBridge(locationCallbackId, 1, data);
                            break;
                        case "loading":
                            final String loadingParams = webWebsdkModel.getmParams();
                            // The dialog helper is built from the first activity that asks and is
                            // reused afterwards.
                            if (activity != null) {
                                try {
                                    if (loadingView == null) {
                                        loadingView = new LoadingDialogHelper(activity);
                                    }
                                    JSONObject jSONObject = new JSONObject(loadingParams);
                                    // getString coerces the value, so 1 and "1" both show the
                                    // dialog, and 0 or "0" dismisses it. Any other value leaves it
                                    // as is, and a missing show key is caught and logged.
                                    String showLoading = jSONObject.getString("show");
                                    if ("1".equals(showLoading)) {
                                        loadingView.show();
                                    } else if ("0".equals(showLoading)) {
                                        loadingView.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "title":
                            String titleParams = webWebsdkModel.getmParams();
                            String titleCallback = webWebsdkModel.getmCallback();
                            // Params are mapped onto WebTitleBarModel. With an empty or absent
                            // action list, the title bar is left unchanged.
                            WebTitleBarModel webTitleBarModel = (WebTitleBarModel) JsonUtil.fromJson(titleParams, WebTitleBarModel.class);
                            if (webTitleBarModel.getActionList() != null && webTitleBarModel.getActionList().size() > 0) {
                                // The first action configures the title button and its click
                                // listener. The second listener keeps the whole model and reads
                                // action index 1 when clicked.
                                WebTitleModel webTitleModel = (WebTitleModel) webTitleBarModel.getActionList().get(0);
                                TitleActionClickListener titleActionClickListener = new TitleActionClickListener(this, webTitleModel, jsBridge);
                                TitleBarActionClickListener titleBarActionClickListener = new TitleBarActionClickListener(this, webTitleBarModel, jsBridge);
                                webActivityView.setTitleBar(webTitleModel, titleActionClickListener, titleBarActionClickListener);
                            }
                            break;
                        case "toast":
                            String toastParams = webWebsdkModel.getmParams();
                            try {
                                JSONObject jSONObject = new JSONObject(toastParams);
                                // text and duration are both required. Duration "short" gives a
                                // short toast, and any other value gives a long one.
                                String toastContent = jSONObject.getString("text");
                                String toastDuration = jSONObject.getString("duration");
                                int type = TextUtils.equals(toastDuration, "short") ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
                                Toast.makeText(activity, toastContent, type).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "dialog":
                            String dialogParams = webWebsdkModel.getmParams();
                            String dialogCallbackId = webWebsdkModel.getmCallback();
                            try {
                                JSONObject jSONObject = new JSONObject(dialogParams);
                                // optString yields "" for missing keys, so every dialog field is a
                                // non-null string. Both buttons answer the same callback id:
                                // cancel with status 0 and confirm with 1.
                                String title = jSONObject.optString("title");
                                String content = jSONObject.optString("content");
                                String cancelBtnText = jSONObject.optString("cancelBtnText");
                                String confirmBtnText = jSONObject.optString("confirmBtnText");

                                title = defaultIfEmpty(title, "");
                                content = defaultIfEmpty(content, "");
                                cancelBtnText = defaultIfEmpty(cancelBtnText, "");
                                confirmBtnText = defaultIfEmpty(confirmBtnText, "");

                                DialogCancelListener dialogCancelListener = new DialogCancelListener(this, jsBridge, dialogCallbackId);
                                DialogConfirmListener dialogConfirmListener = new DialogConfirmListener(this, jsBridge, dialogCallbackId);
                                DialogHelper.showDialog(activity, title, content, cancelBtnText, confirmBtnText, dialogCancelListener, dialogConfirmListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "back":
                            // Delegates to the activity's back handling, the same as a back: link.
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                            break;
                        case "addPageRefresh":

                            // Enables page refresh on the view; removePageRefresh turns it off,
                            // and hidePageRefresh only calls the view's hide method.
                            webActivityView.setPageRefreshEnabled(true);
                            break;
                        case "removePageRefresh":

                            webActivityView.setPageRefreshEnabled(false);
                            break;
                        case "hidePageRefresh":

                            webActivityView.hidePageRefresh();
                            break;
                        case "removePoller":
                            String removePollerParams = webWebsdkModel.getmParams();
                            try {
                                // listener is required and names the poller to stop, the same name
                                // addPoller used.
                                JSONObject jSONObject = new JSONObject(removePollerParams);
                                String removePollerListener = defaultIfEmpty(jSONObject.getString("listener"), "");
                                pollerManager.stopPolling(removePollerListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }

                    // After the built-in case, the handler registered under the same action name,
                    // if any, gets the whole URL so it can read every query parameter itself. The
                    // method then returns without trying the qatool branch.
                    Iterator iterator = this.websdkHandlers.keySet().iterator();
                    while (iterator.hasNext()) {
                        String handlerName = (String) iterator.next();
                        if (websdkAction.equals(handlerName)) {
                            JsonResultProvider jsonResultProvider = (JsonResultProvider) this.websdkHandlers.get(handlerName);
                            jsonResultProvider.buildJson(url);
                            break;
                        }
                    }
                    return;
                } else if (url.contains("://qatool?")) {
                    // qatool URLs use the same action, params and callback layout as websdk URLs.
                    WebWebsdkModel wwm = parseWebsdkModel(url);
                    String action = wwm.getmAction();
                    // changehosts needs both agentHost and passHost in params. If either is
                    // missing, getString throws and the activity stays open; otherwise the
                    // activity is finished.
                    if ("changehosts".equals(action)) {
                        try {
                            JSONObject jSONObjects = new JSONObject(wwm.getmParams());
                            String agentcontent = defaultIfEmpty(jSONObjects.getString("agentHost"), "");
                            String passcontent = defaultIfEmpty(jSONObjects.getString("passHost"), "");
                            agentcontent.split(":");
                            passcontent.split(":");
                            activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure in parsing or in an action lands here and is only logged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers a handler for a websdk action. An existing name keeps its first handler and the
     * new one is ignored. Returns this for chaining.
     */
    public final WebBridge addWebsdkHandler(String actionName, JsonResultProvider jsonResultProvider) {
        if (!this.websdkHandlers.containsKey(actionName)) {
            this.websdkHandlers.put(actionName, jsonResultProvider);
        }

        return this;
    }

    /**
     * Uses the same first-wins rule for native page names. The handler receives the pageData
     * string rather than the URL.
     */
    public final WebBridge addNativePageHandler(String pageName, JsonResultProvider jsonResultProvider) {
        if (!this.nativePageHandlers.containsKey(pageName)) {
            this.nativePageHandlers.put(pageName, jsonResultProvider);
        }

        return this;
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public final WebBridge setJsListener(NoOpCallback jsListener) {
        this.jsListener = jsListener;
        return this;
    }

    /**
     * Stops every poller; does nothing if addPoller never ran.
     */
    public final void stopPolling() {
        if (this.pollerManager != null) {
            this.pollerManager.stopAll();
        }
    }

    /**
     * Builds the model from the action, callback and params query parameters, each "" when absent.
     * params is parsed as JSON and re-serialised, so {"a":1} stays {"a":1}. Params that are
     * missing or not a JSON object make the parse throw; the error is logged and the model gets ""
     * instead.
     */
    private static WebWebsdkModel parseWebsdkModel(String url) {
        Uri uri = Uri.parse(url);
        String action = defaultIfEmpty(uri.getQueryParameter("action"), "");
        String callbackId = defaultIfEmpty(uri.getQueryParameter("callback"), "");
        JSONObject jSONObject = null;
        try {
            String param = defaultIfEmpty(uri.getQueryParameter("params"), "");
            jSONObject = new JSONObject(param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebWebsdkModel model = new WebWebsdkModel(action, jSONObject != null ? jSONObject.toString() : "", callbackId);
        return model;
    }

    /**
     * Decodes percent escapes and '+' with the platform default charset, so "a%20b" becomes "a b".
     * A malformed escape such as a trailing "%" makes decode throw, and the URL is returned
     * unchanged.
     */
    private static String decodeOrKeep(String url) {
        try {
            return URLDecoder.decode(url);
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    /**
     * Treats null and "" alike, so callers always get a non-null string when defaultVal is
     * non-null.
     */
    private static String defaultIfEmpty(String text, String defaultVal) {
        return TextUtils.isEmpty(text) ? defaultVal : text;
    }

    /**
     * Builds an explicit intent for RiderWebviewActivity carrying the URL, title, UI config and
     * enter animation, plus a flag marking the launch as coming from the bridge. Callers here pass
     * empty strings for the last three.
     */
    private static Intent buildWebviewIntent(Activity activity,String url, String title, String uiCfg, String enterAnim) {
        Intent intent = new Intent();
        intent.setClass(activity, RiderWebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BaseBridgeWebActivity.EXTRA_URL, url);
        bundle.putString(BaseBridgeWebActivity.EXTRA_TITLE, title);
        bundle.putString(BaseBridgeWebActivity.EXTRA_UI_CONFIG, uiCfg);
        bundle.putString(BaseBridgeWebActivity.EXTRA_ENTER_ANIM, enterAnim);
        bundle.putBoolean(BaseBridgeWebActivity.EXTRA_FROM_BRIDGE, true);
        intent.putExtras(bundle);
        return intent;
    }
}
