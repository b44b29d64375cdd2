/*
 * FragmentActivity counterpart of BaseActivity, without the lifecycle logging. It holds the same
 * EventBus registration span, mResumed flag and lazy ActivityDialogHelper. Codes 1, 2 and 4 go
 * through superBackPressed rather than finish. A screen with fragments on its back stack may
 * therefore pop one instead of closing.
 */
package com.baidu.waimai.rider.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.ui.EventMessage;
import com.baidu.waimai.rider.base.ui.EventPoster;

import de.greenrobot.event.EventBus;

/**
 * FragmentActivity counterpart of BaseActivity: events, stats and the ActivityDialogHelper's
 * dialogs and net access. Codes 1, 2 and 4 go through back handling.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * Created when the activity object is constructed, before onCreate, and available to
     * subclasses for any views they attach it to.
     */
    protected View.OnClickListener backClickListener = new FragmentRefreshClickListener(this);

    private ActivityDialogHelper mHelper;

    private boolean mResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new ActivityDialogHelper(this);
        EventPoster.getInstance();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        AppUtils.runSafely(new FragmentResumeStatTask(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        AppUtils.runSafely(new FragmentPauseStatTask(this));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the loading dialog does not outlive the window.
        dismissLoading();
        getHelper().clearHandler();
        EventPoster.getInstance();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lazy creation covers calls made before onCreate has assigned mHelper.
     */
    private ActivityDialogHelper getHelper() {
        if (mHelper == null) {
            mHelper = new ActivityDialogHelper(this);
        }
        return mHelper;
    }

    public RiderCallBack.OnInterceptListener getInterceptListener() {
        return getHelper().getInterceptListener();
    }

    public void dismissLoading() {
        getHelper().hideProgressDialog();
    }

    /**
     * Default back handling; when the fragment manager throws (state already saved) the page is
     * finished instead.
     */
    public void superBackPressed() {
        try {
            // Catching Throwable means any error in back handling, not only the saved-state case,
            // ends in finish().
            super.onBackPressed();
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }

    public void onEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 1:
            case 2:
            case 4:
                // Unlike BaseActivity, this is back handling, so the fragment manager's back stack
                // is served first.
                superBackPressed();
                break;
            case 3:
                // Only a resumed screen shows the dialog. A null or blank message falls back to
                // the fixed login-expired text.
                if (mResumed) {
                    String msg = event.getMessage() == null ? "" : event.getMessage().trim();
                    if (!TextUtils.isEmpty(msg)) {
                        Dialogs.showConfirmDialog(this, msg, new FragmentExitConfirmListener(this));
                    } else {
                        Dialogs.showConfirmDialog(this, "登录过期，请重新登录", new FragmentExitConfirmListenerAlt(this));
                    }
                }
                break;
            default:
                break;
        }
    }
}
