/*
 * Manages one activity's dialogs and its network access. The constructor creates the progress
 * dialog and a NetworkMonitor, and takes the shared RiderNetInterface; a null activity leaves all
 * three null. Each of showLoadingDialog, showWaitDialog and showMessageDialog checks one
 * condition. When it fails, the method creates its dialog once, shows it if hidden and returns
 * false; when it holds, it dismisses any existing dialog and returns true. ResultInterceptor sends
 * certain server errors back into checkUpdate, whose callback creates and shows updateDialog. The
 * package-private dialog fields are read directly by the task and callback classes.
 */
package com.baidu.waimai.rider.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.baidu.waimai.rider.base.net.RiderCallBack;
import com.baidu.waimai.rider.base.net.RiderNetInterface;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;
import com.baidu.waimai.rider.base.helper.NetworkMonitor;

public final class ActivityDialogHelper {
    /**
     * Created lazily by getHandler on the main looper; clearHandler empties its queue but keeps
     * the instance.
     */
    private Handler mainHandler;
    private RiderNetInterface netInterface;
    private NetworkMonitor stateChecker;

    /**
     * Package-private so UpdateCheckCallBack can check it before building the update dialog.
     */
    Activity activity;
    private Dialog loadingDialog = null;
    private Dialog waitDialog = null;
    private Dialog messageDialog = null;
    /**
     * Package-private because ShowProgressTask and DismissProgressTask show and dismiss it
     * directly.
     */
    Dialog progressDialog = null;

    /**
     * Set by UpdateCheckCallBack on the first reply that needs an update, then reused by later
     * checks.
     */
    Dialog updateDialog = null;
    /**
     * Built with this helper so that error 200005 can call back into checkUpdate.
     */
    protected RiderCallBack.OnInterceptListener interceptListener = new ResultInterceptor(this);

    public ActivityDialogHelper(Activity activity) {
        this.activity = activity;
        // Early return skips the monitor, the progress dialog and the network interface, so they
        // stay null.
        if (activity == null) {
            return;
        }
        this.stateChecker = new NetworkMonitor(this.activity);
        this.progressDialog = Dialogs.showLoadingDialog(activity);
        this.netInterface = RiderNetInterface.getInstance();
    }

    public final Handler getHandler() {
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
        return this.mainHandler;
    }

    public final void clearHandler() {
        if (this.mainHandler != null) {
            // A null token removes every pending callback and message from this handler.
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public final RiderNetInterface getNetInterface() {
        return this.netInterface;
    }

    /**
     * No request is sent while Dialogs reports an update running.
     */
    public final void checkUpdate() {
        if (!Dialogs.isUpdateRunning()) {
            // Each check gets a new callback, but they all share this helper's updateDialog.
            this.netInterface.checkNewVersion(new UpdateCheckCallBack(this, this.activity));
        }
    }

    protected final RiderCallBack.OnInterceptListener getInterceptListener() {
        return this.interceptListener;
    }

    public final void cancelRequests() {
        // Needed because a helper built with a null activity never receives a net interface.
        if (this.netInterface != null) {
            this.netInterface.cancelAllRequests(true);
        }
    }

    public final void hideProgressDialog() {
        // Dismissal runs through DismissProgressTask, which skips a dialog that is absent or
        // already hidden.
        AppUtils.runOnUiThread(new DismissProgressTask(this));
    }

    public final boolean isProgressShowing() {
        return this.progressDialog != null && this.progressDialog.isShowing();
    }

    public final boolean showLoadingDialog() {
        // With no network, this returns false so the caller can stop, and the dialog is reused
        // across calls.
        if (!AppUtils.isNetworkAvailable()) {
            if (this.loadingDialog == null) {
                this.loadingDialog = Dialogs.showNetworkDialog(this.activity);
            }
            // Also guards against the factory returning null.
            if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
                this.loadingDialog.show();
            }
            return false;
        }
        // Once the network is back, any prompt left over from an earlier call is dismissed.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        return true;
    }

    public final boolean showWaitDialog() {
        if (!AppUtils.isGpsEnabled()) {
            if (this.waitDialog == null) {
                this.waitDialog = Dialogs.showLocationServiceDialog(this.activity);
            }
            if (this.waitDialog != null && !this.waitDialog.isShowing()) {
                this.waitDialog.show();
            }
            return false;
        }
        if (this.waitDialog != null) {
            this.waitDialog.dismiss();
        }
        return true;
    }

    public final boolean showMessageDialog(String titleMessage) {
        // The title is used only when the dialog is first created; later calls with a different
        // titleMessage reuse the first dialog.
        if (!this.stateChecker.isWifiEnabled()) {
            if (this.messageDialog == null) {
                this.messageDialog = Dialogs.showSettingsDialog(this.activity, titleMessage);
            }
            if (this.messageDialog != null && !this.messageDialog.isShowing()) {
                this.messageDialog.show();
            }
            return false;
        }
        if (this.messageDialog != null) {
            this.messageDialog.dismiss();
        }
        return true;
    }
}
