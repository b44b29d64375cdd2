/*
 * Shared base for pages that logs every lifecycle callback under getPageName and tracks whether
 * the page is in the foreground. It subscribes the page to the default EventBus from onCreate
 * until onDestroy. Start, stop, resume and pause are reported to BatSDK, and resume and pause also
 * go to the stat runnables. Network access goes through a lazily created ActivityRequestHelper
 * that supplies the Handler and the ApiClient. onEvent reacts to bus messages by closing the page
 * or, for code 3, showing a login-expired dialog.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.baidu.batsdk.BatSDK;
import com.baidu.mobstat.StatService;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.EventPoster;
import com.baidu.waimai.rider.base.ui.LogUtils;
import com.baidu.waimai.rider.base.ui.ViewUtils;

import de.greenrobot.event.EventBus;

/**
 * BaseActivity，处理通用的activity基础行为，包括生命周期日志、事件订阅等
 */
public abstract class BaseActivity extends Activity {

	/**
	 * 自身指针
	 */
	public BaseActivity self = this;
	/**
	 * 返回按钮点击监听器
	 */
	public View.OnClickListener backClickListener = new BackClickListener(this);
	/**
	 * 帮助辅助类
	 */
	private ActivityRequestHelper businessHelper;
	/**
	 * 是否可见
	 */
	private boolean resumed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getPageName is called before super.onCreate, so a subclass override must not rely on
		// state set up during onCreate.
		LogUtils.info(getPageName(), "onCreate");
		super.onCreate(savedInstanceState);
		EventPoster.getInstance();
		// This EventBus version expects the subscriber to have a public method named onEvent,
		// which onEvent(EventMessage) provides. The unregister in onDestroy must stay paired with
		// this call, or the bus keeps a reference to, and keeps delivering to, a destroyed page.
		EventBus.getDefault().register(this);
		// Replaces any helper that getHelper may already have created lazily.
		businessHelper = new ActivityRequestHelper(this);
	}

	@Override
	protected void onStart() {
		LogUtils.info(getPageName(), "onStart");
		super.onStart();
		BatSDK.doActivityStart(this);
	}

	public final Handler getHandler() {
		return getHelper().getHandler();
	}

	/**
	 * 当保存了一个瞬间的状态值时，在那个状态被重新创建后会被调用onRestoreInstanceState(Bundle)，
	 * 并会把保存了的状态传递到这里。
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		LogUtils.info(getPageName(), "onRestoreInstanceState");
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
		LogUtils.info(getPageName(), "onNewIntent");
		super.onNewIntent(newIntent);
		setIntent(newIntent);
	}

	@Override
	protected void onResume() {
		LogUtils.info(getPageName(), "onResume");
		super.onResume();
		resumed = true;
		BatSDK.onResume(this);
		AppUtils.runSafely(new ResumeStatRunnable(this));
	}

	@Override
	protected void onPause() {
		LogUtils.info(getPageName(), "onPause");
		BatSDK.onPause(this);
		super.onPause();
		// isForeground turns false here, so a code 3 event that arrives while the page is paused
		// shows no dialog.
		resumed = false;
		AppUtils.runSafely(new PauseStatRunnable(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		LogUtils.info(getPageName(), "onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}

	/**
	 * 在后台时被回调
	 */
	@Override
	protected void onStop() {
		ViewUtils.hideKeyboard(this);
		LogUtils.info(getPageName(), "onStop");
		BatSDK.doActivityStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		LogUtils.info(getPageName(), "onDestroy");
		// Helper cleanup runs before unregistering from the bus and before super.onDestroy.
		getHelper().postToUi();
		getHelper().cancelHandlerTasks();
		EventPoster.getInstance();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 取得业务访问辅助者
	 */
	public final ActivityRequestHelper getHelper() {
		if (businessHelper == null) {
			businessHelper = new ActivityRequestHelper(this);
		}
		return businessHelper;
	}

	/**
	 * 返回业务数据管理器
	 */
	public final ApiClient getBusinessManager() {
		return getHelper().getDataManager();
	}

	/**
	 * 该方法将检查session并返回业务数据管理器。
	 */
	public final ApiClient getBusinessManagerSafe() {
		// The session request starts only when the helper's network dialog is not already showing;
		// either way the same data manager is returned.
		if (!getHelper().isNetworkDialogShowing()) {
			ensureSession();
		}
		return getHelper().getDataManager();
	}

	/**
	 * 该方法将检查session并返回业务数据管理器。
	 */
	public final ApiClient getBusinessManagerCompat() {
		return getBusinessManagerSafe();
	}

	/**
	 * 请求session
	 */
	protected final void ensureSession() {
		ActivityRequestHelper helper = getHelper();
		AppUtils.runSafely(new DialogShowRunnable(helper));
	}

	/**
	 * 关闭和禁用业务访问者的资源
	 */
	public final void releaseResources() {
		getHelper().postToUi();
	}

	/**
	 * 返回session是否被请求
	 */
	public final boolean isSessionValid() {
		return getHelper().toggleProgress();
	}

	public final void refresh() {
		getHelper().runWithoutCallbacks();
	}

	/**
	 * 隐藏键盘并结束当前页面
	 */
	public void finishActivity() {
		ViewUtils.hideKeyboard(self);
		finish();
	}

	/**
	 * 如果可见则返回了true
	 */
	public final boolean isForeground() {
		return resumed;
	}

	/**
	 * Codes 1, 2 and 4 close the page, and code 3 shows a dialog only while resumed; other codes
	 * and null events are ignored. For code 3 the message must be non-null, since it is trimmed
	 * before any check.
	 */
	public void onEvent(EventMessage event) {
		if (event != null) {
			switch (event.getCode()) {
				case 1:
				case 2:
				case 4:
					finishActivity();
					break;
				case 3: {
					if (resumed) {
						String msg = event.getMessage().trim();
						// The KICKOFF stat is wrapped so a failure in reporting cannot keep the
						// dialog from showing.
						try {
							StatService.onEvent(this, "KICKOFF",
									AppUtils.getDeviceModel().toString().trim());
						} catch (Exception e) {
							e.printStackTrace();
						}

						// A message that is empty after trimming falls back to a fixed
						// login-expired text with a different dismiss listener.
						if (!TextUtils.isEmpty(msg)) {
							LogUtils.info("KICKOFF_MSG", msg);
							Dialogs.showConfirmDialog(this, msg,
									new DismissDialogListener(this));
						} else {
							Dialogs.showConfirmDialog(this, "登录过期，请重新登录",
									new DismissDialogSecondListener(this));
						}

					}

					break;
				}
			}
		}
	}

	/**
	 * 前往新的activity
	 */
	public final void navigateTo(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	protected String getPageName() {
		return getLocalClassName();
	}
}
