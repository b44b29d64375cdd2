/*
 * Shows a text message in a Dialog laid out like a toast, for when the platform toast is not used.
 * makeText inflates the layout and wraps it with a ToastParams holder. show stores the view as the
 * holder's next view and hands the holder to ToastQueue; cancel posts a hide and removes the
 * holder from that queue. The holder's ShowTask and HideTask run on the holder's Handler and share
 * its view, nextView and dialog fields: a show acts only when nextView differs from view, and a
 * hide resets them so the same view can be shown again.
 */
package com.baidu.waimai.logisticslib.toast;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.waimai.logisticslib.LogisticsResources;

public final class CustomToast implements Toaster {
    protected final Activity activity;
    protected int duration;
    protected final ToastParams params;
    protected View view;

    /**
     * Per-toast state shared by ShowTask and HideTask: window layout values, gravity and offsets,
     * the view being shown, the view waiting to be shown, and the Dialog that hosts it.
     */
    static final class ToastParams implements Toaster{

        private final WindowManager.LayoutParams layoutParams;
        final Runnable showRunnable = new ShowTask(ToastParams.this);
        final Runnable hideRunnable = new HideTask(ToastParams.this);
        /**
         * Created with no looper argument, so it binds to the looper of the thread that builds the
         * params, and show and cancel post their tasks there; building it on a thread without a
         * looper throws.
         */
        final Handler handler = new Handler();
        int duration;
        Dialog dialog;
        int gravity;
        float horizontalMargin;
        /**
         * Set by CustomToast.show; handleShow promotes it to view.
         */
        View nextView;
        WindowManager windowManager;
        float verticalMargin;
        View view;
        int xOffset;
        int yOffset;


        /**
         * Window values that are the same for every toast; handleShow fills in gravity, offsets
         * and margins later.
         */
        ToastParams(){
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.height = -2;
            layoutParams.width = -2;
            layoutParams.format = -3;
            layoutParams.windowAnimations = android.R.style.Animation_Toast;
            layoutParams.setTitle("WMCustomToast");
            layoutParams.flags = 152;
        }

        @Override
        public final Toaster setDuration(long duration) {

            // A negative value becomes 0, 0 becomes 2000 ms and 1 becomes 3500 ms; any other value is used as milliseconds.
            if (duration < 0L)
                this.duration = 0;
            else if (duration == 0L)
                this.duration = 2000;
            else
            if (duration == 1L)
                this.duration = 3500;
            else
                this.duration = (int) duration;
            return this;
        }

        /**
         * Posts instead of running directly, so shows and hides run in posting order on the
         * handler's thread.
         */
        @Override
        public final void show() {
            Log.v("WMCustomToast", (new StringBuilder()).append("SHOW: ").append(this).toString());
            handler.post(showRunnable);
        }

        @Override
        public final void cancel() {
            Log.v("WMCustomToast", (new StringBuilder()).append("HIDE: ").append(this).toString());
            handler.post(hideRunnable);
        }

        /**
         * Does nothing when nextView is already the shown view, so showing the same view twice
         * without a hide in between is ignored; it also does nothing when the activity is
         * finishing. The view's context is cast to Activity, so a view from another kind of
         * context throws, and the catch swallows the error.
         */
        public final void handleShow() {
            try {
                Log.v("WMCustomToast", (new StringBuilder()).append("HANDLE SHOW: ").append(this).append(" mView=").append(this.view).append(" mNextView=").append(this.nextView).toString());
                if (this.view != this.nextView) {
                    this.view = this.nextView;
                    Activity appCompatActivity =  (Activity) this.view.getContext();
                    if (!appCompatActivity.isFinishing()) {
                        this.windowManager = (WindowManager) appCompatActivity.getSystemService("window");
                        int gravity = this.gravity;
                        // On API 17 and up, relative START/END gravity is turned into LEFT/RIGHT
                        // using the view's layout direction.
                        if (Build.VERSION.SDK_INT >= 17) {
                            gravity = Gravity.getAbsoluteGravity(gravity, this.view.getContext().getResources().getConfiguration().getLayoutDirection());
                        }
                        this.layoutParams.gravity = gravity;

                        // A fill gravity on an axis gives the window weight 1 on that axis so it
                        // takes the spare space.
                        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL)
                            this.layoutParams.horizontalWeight = 1.0F;
                        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL)
                            this.layoutParams.verticalWeight = 1.0F;

                        this.layoutParams.x = this.xOffset;
                        this.layoutParams.y = this.yOffset;
                        this.layoutParams.verticalMargin = this.verticalMargin;
                        this.layoutParams.horizontalMargin = this.horizontalMargin;

                        // The old dialog is dismissed only when the view already has a parent,
                        // that is, while it still sits in that dialog; otherwise the old reference
                        // is just replaced.
                        if (this.view.getParent() != null) {
                            if (this.dialog != null && this.dialog.isShowing()) {
                                Log.v("WMCustomToast", (new StringBuilder()).append("dialog= ").append(this.dialog).append(" dismiss in").append(this).toString());
                                this.dialog.dismiss();
                            }
                        }
                        Log.v("WMCustomToast", (new StringBuilder()).append("dialog= ").append(this.dialog).append(" show in ").append(this).toString());
                        // A new Dialog is built for every show; the window attributes are applied
                        // after setContentView and before show.
                        this.dialog = new Dialog(appCompatActivity, LogisticsResources.style.legoCustomToastStyle);
                        this.dialog.setContentView(this.view);
                        this.dialog.getWindow().setAttributes(this.layoutParams);
                        this.dialog.show();
                    }
                }
            } catch (Exception exception) {
                //discarded
            }
        }
    }

    /**
     * With a null activity only the params are created, so gravity and y offset stay 0. Otherwise
     * the y offset comes from the platform's toast_y_offset dimension, or from the library's own
     * when the platform has none, and gravity is set to the raw value 80.
     */
    private CustomToast(Activity activity){
        this.activity = activity;
        this.params = new ToastParams();
        if (activity != null) {
            int toast_y_offset = this.activity.getResources().getIdentifier("toast_y_offset", "dimen", "android");
            // getIdentifier returns 0 when the name is not found, which selects the library
            // fallback.
            if (toast_y_offset <= 0) {
                toast_y_offset = LogisticsResources.dimen.toast_y_offset;
            }
            this.params.yOffset = this.activity.getResources().getDimensionPixelSize(toast_y_offset);
            this.params.gravity = 80;
        }
    }

    /**
     * 实现基础Toast
     */
    public static CustomToast makeText(Activity activity, CharSequence message, int duration) {
        // Inflates the platform's transient_notification layout, or the library's copy, and puts
        // the message in its android.R.id.message TextView. If anything throws, for example with a
        // null activity, a bare CustomToast with no view is returned; with a null activity its
        // show then logs an error and fails inside its catch without showing anything.
        CustomToast result;
        try {
            result = new CustomToast(activity);
            LayoutInflater inflate = (LayoutInflater) activity.getSystemService("layout_inflater");
            int res_id = activity.getResources().getIdentifier("transient_notification", "layout", "android");
            if (res_id <= 0) {
                res_id = LogisticsResources.layout.transient_notification;
            }
            View v = inflate.inflate(res_id, null);

            TextView resid_24 = (TextView) v.findViewById(android.R.id.message);
            resid_24.setText(message);
            result.view = v;
            // Stored as given; ToastParams.setDuration's mapping is not applied on this path.
            result.duration = duration;
        } catch (Exception e) {
            result = new CustomToast(activity);
        }
        return result;
    }

    /**
     * show toast
     */
    @Override
    public final void show() {
        // A missing view is only logged and the toast is still queued. cancel passes the same
        // package name and holder to the queue.
        try {
            if (this.view == null) {
                Log.e("WMCustomToast", "setView must have been called before show(), Maybe context is null");
            }
            ToastQueue queue = ToastQueue.getInstance();
            String packageName = activity.getApplication().getPackageName();
            params.nextView = view;
            queue.enqueueToast(packageName, params, duration);
        } catch (Exception e) {
        }
    }

    /**
     * cancel toast
     */
    @Override
    public final void cancel(){
        // Posts the hide first, then removes the holder from ToastQueue; errors such as a null
        // activity are swallowed.
        try {
            this.params.cancel();
            ToastQueue.getInstance().cancelToast(this.activity.getApplication().getPackageName(), this.params);
        } catch (Exception e) {
        }
    }

    @Override
    public final Toaster setDuration(long duration) {
        return null;
    }
}
