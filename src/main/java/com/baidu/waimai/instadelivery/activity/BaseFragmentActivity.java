/*
 * Base for fragment pages, parallel to BaseActivity but logging at debug level and making no
 * BatSDK calls. It subscribes the page to the default EventBus from onCreate until onDestroy,
 * reports resume and pause through stat runnables, and tracks foreground state. It reaches the
 * network through a private, lazily created ActivityRequestHelper. Bus codes 1, 2 and 4 go through
 * handleBackPressed, and code 3 shows a login-expired dialog while the page is resumed. Subclasses
 * must supply getPageName, which is used as the log tag.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.rider.base.activity.WebviewActivity;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.EventPoster;
import com.baidu.waimai.rider.base.ui.LogUtils;

import de.greenrobot.event.EventBus;

/**
 * FragmentActivity基类，处理通用的生命周期日志、事件订阅等
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	/**
	 * Set to this page in onCreate, so it is null before then.
	 */
	protected Activity hostActivity;

	protected View.OnClickListener clickListener = new BaseActivityClickListener(
			this);

	private ActivityRequestHelper businessHelper;

	private boolean resumed;

	private boolean stopped;

	protected abstract String getPageName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getPageName runs before super.onCreate, so its implementation must not depend on
		// anything initialized in onCreate.
		LogUtils.debug(getPageName(), "onCreate");
		super.onCreate(savedInstanceState);
		EventPoster.getInstance();
		EventBus.getDefault().register(this);
		businessHelper = new ActivityRequestHelper(this);
		hostActivity = this;
	}

	@Override
	protected void onStart() {
		LogUtils.debug(getPageName(), "onStart");
		stopped = false;
		super.onStart();
	}

	public final void refresh() {
		getHelper().runWithoutCallbacks();
	}

	/**
	 * 当保存了一个瞬间的状态值时，在那个状态被重新创建后会被调用onRestoreInstanceState(Bundle)，
	 * 并会把保存了的状态传递到这里。
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		LogUtils.debug(getPageName(), "onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * 1. 当外部调用startActivity或startActivityForResult方法, 跳转到此Activity,
	 * 2. 或者在启动模式设置为SingleTask,
	 * singleInstance时,以启动方式(标准的Intent调用或特殊的Intent调用)
	 * 
	 * @param newIntent
	 */
	@Override
	protected void onNewIntent(Intent newIntent) {
		LogUtils.debug(getPageName(), "onNewIntent");
		super.onNewIntent(newIntent);
		setIntent(newIntent);
	}

	@Override
	protected void onResume() {
		LogUtils.debug(getPageName(), "onResume");
		super.onResume();
		resumed = true;

		AppUtils.runSafely(new ResumeStatFragmentRunnable(this));
	}

	@Override
	protected void onPause() {
		LogUtils.debug(getPageName(), "onPause");
		super.onPause();
		resumed = false;
		AppUtils.runSafely(new StatPauseRunnable(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		LogUtils.debug(getPageName(), "onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}

	/**
	 * 在后台时被回调
	 */
	@Override
	protected void onStop() {
		LogUtils.debug(getPageName(), "onStop");
		stopped = false;
		super.onStop();
	}

	/**
	 * 在退出当前Activity时会回调此方法
	 */
	@Override
	protected void onDestroy() {
		LogUtils.debug(getPageName(), "onDestroy");
		getHelper().postToUi();
		getHelper().cancelHandlerTasks();
		// Unlike BaseActivity, loading is also stopped here, and all helper cleanup precedes
		// unregistering from the bus.
		getHelper().stopLoading();
		EventPoster.getInstance();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 取得业务访问辅助者
	 */
	private ActivityRequestHelper getHelper() {
		if (businessHelper == null) {
			businessHelper = new ActivityRequestHelper(this);
		}
		return businessHelper;
	}

	public final ApiClient getBusinessManager() {
		return getHelper().getDataManager();
	}

	/**
	 * 关闭和禁用业务访问者的资源
	 */
	public final void releaseResources() {
		getHelper().postToUi();
	}

	/**
	 * If the framework's back handling throws, the error is printed and the page is finished
	 * directly, so an event asking to close the page still closes it.
	 */
	public void handleBackPressed() {
		try {
			super.onBackPressed();
		} catch (Throwable e) {
			e.printStackTrace();
			finish();
		}
	}

	/**
	 * 如果可见则返回了true
	 * 
	 * @return
	 */
	public final boolean isForeground() {
		return resumed;
	}

	/**
	 * 消息处理
	 */
	public void onEvent(EventMessage event) {
		if (event != null) {
			// Codes other than 1 through 4, and null events, are ignored.
			switch (event.getCode()) {
				case 1:
				case 2:
				case 4:
					handleBackPressed();
					break;
				case 3: {
					if (resumed) {
						// The message must be non-null because it is trimmed before the emptiness
						// check; an empty result selects the fixed login-expired text.
						String msg = event.getMessage().trim();
						// Stat reporting is wrapped so its failure cannot stop the dialog.
						try {
							StatService
									.onEvent(this, "KICKOFF", AppUtils.
											getDeviceModel().toString().trim());
						} catch (Exception e) {
							e.printStackTrace();
						}

						if (!TextUtils.isEmpty(msg)) {
							LogUtils.info("KICKOFF_MSG", msg);
							Dialogs.showConfirmDialog(this, msg,
									new ExitDialogListener(this));
						} else {
							Dialogs.showConfirmDialog(this, "登录过期，请重新登录",
									new RelogDialogListener(this));
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * 返回业务数据管理器
	 */
	public final ApiClient getDataManager() {
		// Returns the same helper data manager that getBusinessManager returns.
		return getHelper().getDataManager();
	}

	/**
	 * 前往新的activity
	 */
	public final void navigateTo(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/**
	 * city_id is added only when non-empty, so the web page gets no such extra rather than an
	 * empty one; url, title and right_title are always added, even when null.
	 */
	protected final void openWebPage(String url, String title, String cityid,
			String titleRight) {
		Intent intent = new Intent(this, WebviewActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("right_title", titleRight);
		if (!TextUtils.isEmpty(cityid)) {
			intent.putExtra("city_id", cityid);
		}
		startActivity(intent);
	}

}
