/*
 * Hosts a web page in a bridge-enabled WebView whose url, title, title visibility and optional
 * right-hand button come from the launching intent's extras. onCreate reads those extras, sets up
 * the title bar, loads the url and then registers bridge handlers for closing the page, sending
 * HTTP requests and opening native pages. The static sendRequest builds an OkHttp call from the
 * parts it is given and runs it asynchronously with the cookie jar of the shared ApiClient, so
 * these requests carry the app's cookies.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.baidu.lbs.uilib.widget.DotTextView;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.helper.ShakeDetector;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.logisticslib.view.loadingview.LoadingDialogHelper;
import com.baidu.waimai.logisticslib.web.BaseBridgeWebActivity;
import com.baidu.waimai.logisticslib.web.WebActivityView;

import java.util.List;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.http.Header;

public class InstaWebviewActivity extends BaseBridgeWebActivity implements
		WebActivityView {

	LoadingDialogHelper loadingDialog;
	private ShakeDetector pageTracker;
	private final String tag = this.getClass().getSimpleName();
	private String url;
	private String title;
	// 右上角按钮
	private String buttonText;
	private String rightTitle;
	private String buttonColor;
	private boolean titleVisible = true;
	Activity activity = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Extras are read before initWebView and super.onCreate so the title is already known when
		// the web view is initialized; without extras every field keeps its default and the url
		// stays null.
		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			Bundle bundle = intent.getExtras();
			url = bundle.getString(EXTRA_URL);
			title = bundle.getString(EXTRA_TITLE);
			titleVisible = bundle.getBoolean(EXTRA_TITLE_VISIBLE, true);
			buttonText = bundle.getString(EXTRA_RIGHT_BUTTON_TEXT);
			rightTitle = bundle.getString(EXTRA_SUBTITLE);
			// An absent or null color falls back to "#333333", so whenever buttonText comes from
			// these extras buttonColor is non-null too.
			buttonColor=bundle.getString(EXTRA_RIGHT_BUTTON_COLOR,"#333333");
		}
		initWebView(title, this, this, this, this);
		super.onCreate(savedInstanceState);

		getTitleBar().setLeftIconResource(R.drawable.st_title_left_arrow);

		getTitleBar().setLeftClickListener(new WebviewCloseClickListener(this));

		DotTextView button=getTitleBar().getRightItem();

		// The right item is hidden first; showRightButton turns it back on only when a button text
		// was supplied.
		button.setVisibility(View.GONE);

		getTitleBar().getTitleView().setTextColor(getResources().getColor(R.color.title_black));// 设置标题的文字颜色
		// The title is parsed as HTML, so markup in the extra is rendered; a missing title becomes
		// an empty string.
		getTitleBar().getTitleView().setText(Html.fromHtml(title != null ? title : ""));
		getTitleBar().setVisibility(titleVisible ? View.VISIBLE : View.GONE);

		showRightButton();
		webView.loadUrl(url);

		// Handlers are registered after loading starts; "closePage" and "sendRequest" are web SDK
		// calls, the other three open native pages.
		bridge.addWebsdkHandler("closePage", new WebResultUrlHandler(this));

		bridge.addWebsdkHandler("sendRequest", new WebHttpRequestHandler(this));


		bridge.addNativePageHandler("easyReleaseOrderSettings", new OneKeyOrderSettingsHandler(this));
		bridge.addNativePageHandler("orderList", new OrderListHandler(this));
		bridge.addNativePageHandler("releaseOrder", new OneKeyOrderHandler(this));

	}

	@Override
	protected final String getTitleText() {
		return title;
	}

	@Override
	protected final String getBizId() {
		return "wmins";
	}

	@Override
	protected final String getUrl() {
		return url;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The page is reloaded and then the starting url is loaded again, so the view goes back to
		// that url rather than staying on a page reached inside it.
		webView.reload();
		webView.loadUrl(url);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pageTracker != null) {
			pageTracker.startListening();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (pageTracker != null) {
			pageTracker.stopListening();
		}
	}

	@Override
	public final void hideRightButton() {
		getTitleBar().getRightItem().setVisibility(View.GONE);
		getTitleBar().clearRightClickListener();
	}

	@Override
	public final void showRightButton() {
		if (!TextUtils.isEmpty(buttonText)) {
			DotTextView mRightButton = getTitleBar().getRightItem();
			mRightButton.setVisibility(View.VISIBLE);
			// 设置按钮文字颜色
			mRightButton.setLabelColor(Color.parseColor(buttonColor));
			mRightButton.showLabel();
			mRightButton.setLabelText(buttonText);
			mRightButton.setOnClickListener(new WebviewNoopClickListener(this));
		}
	}

	/**
	 * Does nothing for an empty url. GET sets get() explicitly, and other methods keep the
	 * builder's default. A body is attached only for POST with a non-empty body. For example,
	 * "post" with contentType "application/json" and body "{}" adds that Content-Type header and
	 * posts "{}" with that media type. Exceptions while building are printed and swallowed.
	 */
	public static void sendRequest(String url,String method,String contentType,String body,List<Header> headers,Callback listener){
		if (!TextUtils.isEmpty(url)) {
			Request.Builder request=null;
			try{
				if("GET".equalsIgnoreCase(method)){
					request=new Request.Builder().get().url(url);
				}else{
					request=new Request.Builder().url(url);
				}
				if(headers.size()<=0){
				}else{
					for(Header header:headers){
						request.addHeader(header.getName(),header.getValue());
					}
				}
				if("POST".equalsIgnoreCase(method)){
					if(!TextUtils.isEmpty(contentType)){
						request.addHeader("Content-Type",contentType);
					}
					if(!TextUtils.isEmpty(body)){
						request.post(RequestBody.create(MediaType.parse(contentType),body));
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}

			// the builder stays null when the url could not be parsed
			if(request==null){
				return;
			}

			//设置cookie
			OkHttpClient httpClient=new OkHttpClient.Builder()
					.cookieJar(ApiClient.getInstance().getCookieManager())
					.build();

			httpClient.newCall(request.build()).enqueue(listener);
		}
	}

	private final MediaType utf8MediaType = MediaType.parse("charset=utf-8");

}
