/*
 * Base class for the rider screens. Each instance registers with the default EventBus in onCreate
 * and unregisters in onDestroy, so onEvent receives EventMessage posts only during that span.
 * Lifecycle steps are logged under the class's simple name, and the resume and pause stat tasks go
 * through AppUtils.runSafely. Dialogs, the Handler, the net interface and the intercept listener
 * all come from one lazily created ActivityDialogHelper. mResumed records whether the screen is in
 * the foreground, and onEvent uses it for code 3.
 */
package com.baidu.waimai.rider.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.net.RiderNetInterface;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.EventPoster;
import com.baidu.waimai.rider.base.ui.LogUtils;

import de.greenrobot.event.EventBus;

/**
 * Base of the rider screens: lifecycle log and stats, EventBus events (codes 1, 2 and 4 close the
 * page, 3 is the kick-off prompt), and the dialogs, handler and net access of ActivityDialogHelper.
 */
public abstract class BaseActivity extends Activity {

    public Activity mActivity;

    private ActivityDialogHelper mHelper;

    /**
     * Set in onResume and cleared in onPause, so a screen in the background ignores code 3.
     */
    private boolean mResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.info(getLogTag(), "onCreate");
        super.onCreate(savedInstanceState);
        mActivity = this;
        mHelper = new ActivityDialogHelper(this);
        EventPoster.getInstance();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        LogUtils.info(getLogTag(), "onResume");
        super.onResume();
        mResumed = true;
        AppUtils.runSafely(new ActivityResumeStatTask(this));
    }

    @Override
    protected void onPause() {
        LogUtils.info(getLogTag(), "onPause");
        super.onPause();
        mResumed = false;
        AppUtils.runSafely(new ActivityPauseStatTask(this));
    }

    @Override
    protected void onDestroy() {
        LogUtils.info(getLogTag(), "onDestroy");
        // Dismissing before super.onDestroy keeps a loading dialog from outliving this activity's
        // window.
        dismissLoadingDialog();
        getHelper().clearHandler();
        EventPoster.getInstance();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * Lazy creation also covers calls made before onCreate has assigned mHelper.
     */
    private ActivityDialogHelper getHelper() {
        if (mHelper == null) {
            mHelper = new ActivityDialogHelper(this);
        }
        return mHelper;
    }

    /**
     * Shorthand for findViewById; returns null when the id is not in the current content view.
     */
    public View $(int id) {
        return findViewById(id);
    }

    public RiderNetInterface getNetInterface() {
        return getHelper().getNetInterface();
    }

    /**
     * With checkNetwork the no-network dialog shows when the network is down.
     */
    public RiderNetInterface getNetInterface(boolean checkNetwork) {
        // A true checkNetwork only calls the helper's showLoadingDialog directly, on the calling
        // thread, before returning the interface.
        if (checkNetwork) {
            getHelper().showLoadingDialog();
        }
        return getHelper().getNetInterface();
    }

    public RiderCallBack.OnInterceptListener getInterceptListener() {
        return getHelper().getInterceptListener();
    }

    public final Handler getHandler() {
        return getHelper().getHandler();
    }

    public void showLoadingDialog() {
        // Posted to the UI thread, so it can be called from any thread. dismissLoadingDialog, by
        // contrast, runs on the caller's thread.
        runOnUiThread(new ShowProgressTask(getHelper()));
    }

    public void dismissLoadingDialog() {
        getHelper().hideProgressDialog();
    }

    /**
     * Codes 1, 2 and 4 go through this method, so a subclass can override it to change what those
     * events do.
     */
    public void doFinish() {
        finish();
    }

    public void intentTo(Intent intent) {
        startActivity(intent);
    }

    public void intentForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * EventBus calls this method by its name for every posted EventMessage. Codes other than 1 to
     * 4 are ignored.
     */
    public void onEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 1:
            case 2:
            case 4:
                doFinish();
                break;
            case 3:
                if (mResumed) {
                    // A null or blank message falls back to the fixed login-expired text, e.g. "
                    // " trims to "" and takes the else branch.
                    String msg = event.getMessage() == null ? "" : event.getMessage().trim();
                    if (!TextUtils.isEmpty(msg)) {
                        Dialogs.showConfirmDialog(this, msg, new ActivityExitConfirmListener(this));
                    } else {
                        Dialogs.showConfirmDialog(this, "登录过期，请重新登录", new ActivityExitConfirmListenerAlt(this));
                    }
                }
                break;
            default:
                break;
        }
    }
}
