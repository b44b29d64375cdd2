/*
 * Moves show and hide requests for a progress dialog onto the main thread. Callers on any thread
 * call setDialogVisible, which posts a message to one handler bound to the main looper.
 * handleMessage then shows or dismisses the dialog on the context last passed to setContext, and
 * only when that context is a BaseActivity.
 */
package com.baidu.wallet.fido.fingerprint;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.wallet.core.BaseActivity;
import com.baidu.wallet.core.utils.GlobalUtils;

public class DialogHandler extends Handler {
    private Context context;
    private final int SHOW_DIALOG = 9998;
    private final int HIDE_DIALOG = 9999;

    private DialogHandler(Looper looper) {
        super(looper);
    }

    private static class DialogHandlerHolder {
        /**
         * The holder class creates the instance on the first getInstance call and binds it to the
         * main looper, so dialog work always runs on the UI thread.
         */
        private static DialogHandler instance = new DialogHandler(Looper.getMainLooper());
    }

    public static DialogHandler getInstance() {
        return DialogHandlerHolder.instance;
    }

    public void setContext(Context ctx) {
        this.context = ctx;
    }

    public void setDialogVisible(boolean visible) {
        sendEmptyMessage(visible ? SHOW_DIALOG : HIDE_DIALOG);
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are handled in the order they were posted, so a show followed by a hide leaves
        // the dialog dismissed. A null context or a context that is not a BaseActivity does
        // nothing, and other message codes go to the default handler.
        if (SHOW_DIALOG == msg.what) {
            if ((context instanceof BaseActivity)) {
                GlobalUtils.safeShowDialog((BaseActivity) context, 0, "");
            }
        } else if (HIDE_DIALOG == msg.what) {
            if ((context instanceof BaseActivity)) {
                GlobalUtils.safeDismissDialog((BaseActivity) context, 0);
            }
        } else {
            super.handleMessage(msg);
        }
    }
}
