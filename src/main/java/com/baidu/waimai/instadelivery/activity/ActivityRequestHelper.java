/*
 * Gathers per-screen support for one Activity: the ApiClient instance, a lazily made main-thread
 * Handler, and the loading and location-service dialogs. The client, NetworkMonitor and loading
 * dialog are set up only for a non-null activity. runIfNetworkAvailable uses the client directly,
 * so it needs a helper built that way.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.baidu.waimai.instadelivery.net.ApiCallback;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.rider.base.helper.NetworkMonitor;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.Dialogs;

public final class ActivityRequestHelper {

  /**
   * Receives this helper. The activity and the two dialog fields are package-private, so code in
   * the same package can read them.
   */
  protected ApiCallback.ResponseInterceptor callback = new ApiErrorCodeHandler(this);

  Activity activity;
  Dialog networkDialog;
  Dialog tipDialog;
  private Dialog progressDialog;
  private ApiClient dataManager;
  private NetworkMonitor loader;
  private Handler handler;

  public ActivityRequestHelper(Activity activity) {
    this.activity = activity;
    if (activity != null) {
      loader = new NetworkMonitor(activity);
      networkDialog = Dialogs.showLoadingDialog(activity);
      dataManager = ApiClient.getInstance();
    }
  }


  public final Handler getHandler() {
    if (handler == null) {
      // Bound to the main looper, so posted tasks run on the UI thread whichever thread asked for
      // the handler.
      handler = new Handler(Looper.getMainLooper());
    }
    return handler;
  }

  public final void cancelHandlerTasks() {
    if (handler != null) {
      // A null token removes every pending task. This does nothing if getHandler was never called.
      handler.removeCallbacksAndMessages(null);
    }
  }

  public final ApiClient getDataManager() {
    return dataManager;
  }

  public final void runWithoutCallbacks() {
    runIfNetworkAvailable(null, null);
  }

  public final void runIfNetworkAvailable(Runnable action, Runnable negativeAction) {
    // No new check starts while Dialogs reports an update already running.
    if (!Dialogs.isUpdateRunning()) {
      // UpdateCheckCallback takes negativeAction before action.
      dataManager.checkUpdate(
        new UpdateCheckCallback(this, activity, negativeAction, action));
    }
  }

  public final void stopLoading() {
    if (dataManager != null) {
      dataManager.close();
    }
  }

  public final void postToUi() {
    AppUtils.runSafely(new DismissDialogRunnable(this));
  }

  public final boolean isNetworkDialogShowing() {
    return networkDialog != null && networkDialog.isShowing();
  }

  /**
   * 开关弹框，若gps已开启，弹框不显示，返回true
   */
  public final boolean toggleProgress() {
    // With GPS on, any location dialog is dismissed and true is returned.
    if (AppUtils.isGpsEnabled()) {
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
      return true;
    }
    // Built once and reused. It is shown only if hidden, and false tells the caller GPS is still
    // off.
    if (progressDialog == null) {
      progressDialog = Dialogs.showLocationServiceDialog(activity);
    }
    if (progressDialog != null && !progressDialog.isShowing()) {
      progressDialog.show();
    }

    return false;
  }
}
