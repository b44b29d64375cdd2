/*
 * Sets up a WebView for a native/JavaScript bridge and sends calls into the page. create applies
 * settings, cookies and a download listener, then attaches empty SchemeConfig and InitParams for
 * the caller to fill. BridgeWebViewClient calls injectScript after page loads and dispatchMessage
 * for scheme URLs. ConsoleClient calls sendInitData on "WMAppReady" and handleConsoleMessage for
 * other output. Native code replies through notifyBridge, notifyWithoutParse and notifyListener,
 * each a javascript: URL calling window.WMAppBridge, with strings escaped or Base64-encoded so
 * they stay inside the single-quoted arguments.
 */
package com.baidu.waimai.webview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.waimai.webview.util.AssetReader;
import com.baidu.waimai.webview.util.Base64Util;

import org.json.JSONObject;

public final class JsBridge {
	
	
	private WebView webView;
	
	/**
	 * Font sizes are read only once, in create, so changing them later does not affect the WebView
	 * settings.
	 */
	private int minFontSize = 8;
	private int minLogicalFontSize = 8;
	private int defaultFontSize = 16;
	private int defaultFixedFontSize = 13;

    private SchemeConfig schemeConfig;

    private InitParams initParams;

	/**
	 * Holds the script text from the first injectScript so later loads reuse it.
	 */
	private String script = "";
	
	private MessageListener messageListener;

    Context context;

    private JsBridge() {
    }
	
	private JsBridge(Context mContext, WebView mWebView){
        this.webView = mWebView;
        this.context = mContext;
	}
	
    /**
     * Configures the given WebView and returns the bridge. It does not set a WebViewClient or
     * WebChromeClient on it.
     */
    public static JsBridge create(Context mContext, WebView mWebView){
        JsBridge bridge = new JsBridge(mContext, mWebView);
        
        WebSettings settings = bridge.webView.getSettings();
        
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);

        settings.setJavaScriptEnabled(true);
        
        settings.setMinimumFontSize(bridge.minFontSize);
        settings.setMinimumLogicalFontSize(bridge.minLogicalFontSize);
        settings.setDefaultFontSize(bridge.defaultFontSize);
        settings.setDefaultFixedFontSize(bridge.defaultFixedFontSize);
        //禁止手机系统字体大小对网页的影响
        if (Build.VERSION.SDK_INT >= 14){
        	settings.setTextZoom(100);
        }
        
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        

        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        // Geolocation and app-cache data go in app-private directories named "database" and
        // "cache" under the application context.
        settings.setGeolocationDatabasePath(bridge.context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(bridge.context.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        
        bridge.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Each version-dependent call is wrapped so that a failure is printed and setup continues.
        try {
        	if (Build.VERSION.SDK_INT >= 14) {
        		bridge.webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
        	// The CookieSyncManager instance is created before sync is called. Third-party cookie
        	// acceptance needs API 21 and is set for this WebView only.
        	CookieSyncManager.createInstance(bridge.context).sync();
        	try {
        		if (Build.VERSION.SDK_INT >= 12) {
        			CookieManager.setAcceptFileSchemeCookies(true);
        		}
			} catch (Exception e) {
				e.printStackTrace();
			}
        	if (Build.VERSION.SDK_INT >= 21) {
        		CookieManager.getInstance().setAcceptThirdPartyCookies(bridge.webView, true);
			}
        	
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		
        
        // Removes these named JavaScript interfaces so page scripts cannot call them.
        bridge.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        bridge.webView.removeJavascriptInterface("accessibility");
        bridge.webView.removeJavascriptInterface("accessibilityTraversal");
        bridge.webView.setDownloadListener(new BridgeDownloadListener(bridge));
        bridge.schemeConfig = new SchemeConfig();
        bridge.initParams = new InitParams();
        return bridge;
    }
    
    public final SchemeConfig getConfig(){
        return schemeConfig;
    }

    public final InitParams getInitParams(){
        return initParams;
    }

	protected final void injectScript() {
		// The first call reads the asset named in schemeConfig and later calls reuse that text. If
		// the read returned an empty string, the asset is read again on the next call.
		if (!TextUtils.isEmpty(script)){
			webView.loadUrl("javascript:" + script);
		} else {
			script = AssetReader.readAsset(schemeConfig.getScriptAsset(), context);
            webView.loadUrl("javascript:" + script);
		}
	}
	

	public interface MessageListener {
		public void onMessage(String msg);
		public void onConsole(ConsoleMessage consoleMessage);
	}
	
	public final void setMessageListener(MessageListener listener){
		this.messageListener = listener;
	}
	
	protected final void dispatchMessage(String message) {
		// A message is dropped when no listener is set or the URL is empty.
		if (messageListener != null && !TextUtils.isEmpty(message)){
			messageListener.onMessage(message);
		}
	}

    protected final void sendInitData() {
        // 设置配置,init data等.
        webView.loadUrl("javascript:window.WMAppBridge.setScheme('"+escapeJsString(schemeConfig.getScheme())+"')");

        if (initParams.getInitData() != null){
            webView.loadUrl("javascript:window.WMAppBridge.initData('"
                    + Base64Util.encode(initParams.getInitData().toString().getBytes()) + "')");
        }

        if (!TextUtils.isEmpty(initParams.getReadyEvent())){
            webView.loadUrl("javascript:window.WMAppBridge.initReadyEvent('" +Base64Util.encode(initParams.getReadyEvent().getBytes())+"')");
        }else{
            webView.loadUrl("javascript:window.WMAppBridge.initReadyEvent()");
        }
    }

    protected final void handleConsoleMessage(ConsoleMessage consoleMessage){
        if (messageListener != null){
            messageListener.onConsole(consoleMessage);
        }
    }
	
	/**
	 * 
	 * <功能说明>异步回调 base64方式
	 * 
	 * @param notifyId
	 * @param status
	 * @param data
	 */
	public final void notifyBridge(String notifyId, int status, JSONObject data) {
		// Any exception while building or sending the call is ignored, and then the page gets no
		// notify.
		try {
			JSONObject result = wrapResult(status, data);
		    webView.loadUrl("javascript:window.WMAppBridge.notify('"
                    + escapeJsString(notifyId) + "','"
                    + Base64Util.encode(result.toString().getBytes()) + "')");
		    
		} catch (Exception e) {
		}
		
	}
    //base64方式
    private static JSONObject wrapResult(int status, JSONObject data){
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("status", status);
            dataObj.put("result", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataObj;
    }

    //不编码 直接解析

    public final void notifyWithoutParse(String notifyId, String data){
    	// Both strings are only escaped, not Base64-encoded, so the page gets the raw text as a
    	// JavaScript string.
    	webView.loadUrl("javascript:window.WMAppBridge.notifyWithoutParse('"
    			+ escapeJsString(notifyId) + "','" + escapeJsString(data) + "')");
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                // Pads the hex to four digits. A Java char never exceeds 0xFFFF, so four digits
                // are always enough.
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    public final void notifyListener(String handlerName, JSONObject args){
        // args must not be null, because toString is called on it before any check.
        if (!TextUtils.isEmpty(args.toString())){
            webView.loadUrl("javascript:window.WMAppBridge.notifyListener('"
                    + escapeJsString(handlerName) + "','" + Base64Util.encode(args.toString().getBytes()) + "')");
        } else {
            webView.loadUrl("javascript:window.WMAppBridge.notifyListener('"
                    + escapeJsString(handlerName) + "')");
        }

    }

    /**
     * Data for sendInitData. Both fields start null, and the setters return this so calls can be
     * chained.
     */
    public static final class InitParams {
        private JSONObject initData;
        private String readyEvent;

        public final InitParams setInitData(JSONObject initData) {
            this.initData = initData;
            return this;
        }

        public final InitParams setReadyEvent(String readyEvent) {
            this.readyEvent = readyEvent;
            return this;
        }

        public final JSONObject getInitData(){
            return this.initData;
        }

        public final String getReadyEvent(){
            return this.readyEvent;
        }
    }


    /**
     * Holds the URL prefix that BridgeWebViewClient matches and the asset name that injectScript
     * reads. Both start as empty strings, so set them before the page loads.
     */
    public static final class SchemeConfig {
        private String scheme = "";
        private String scriptAsset = "";

        public final SchemeConfig setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public final SchemeConfig setScriptAsset(String scriptAsset) {
            this.scriptAsset = scriptAsset;
            return this;
        }

        public final String getScheme(){
            return this.scheme;
        }

        public final String getScriptAsset(){
            return this.scriptAsset;
        }
    }
}
