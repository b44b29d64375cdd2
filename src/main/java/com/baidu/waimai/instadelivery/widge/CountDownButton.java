/*
 * A button that locks itself for a 60-second resend countdown. startCountDown records an end time,
 * disables the button and posts tickTask. tickTask is a CountDownRunnable that uses this view's
 * handler, secondsLeft, started and finishListener fields. Each second it shows the remaining
 * seconds; at zero it re-enables the button, restores the idle label and calls the finish
 * listener.
 */
package com.baidu.waimai.instadelivery.widge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

public class CountDownButton extends Button {
    private boolean allowToggle = true;
    private boolean enabled = true;
    private long endTime = 0;
    boolean started = false;
    int secondsLeft;

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    OnCountDownFinishListener finishListener;

    /**
     * Bound to the main looper, so countdown ticks run on the UI thread and may change the view.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    Runnable tickTask = new CountDownRunnable(this);

    // Lets the countdown task re-enable the button once time is up.
    static void enableButton(CountDownButton button) {
        button.setButtonEnabled(true);
    }

    public CountDownButton(final Context context) {
        super(context);
    }

    public CountDownButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * The view ends up enabled only when both allowToggle and the requested state are true; if
     * either is false it is disabled.
     */
    private void setButtonEnabled(boolean enabled) {
        this.enabled = enabled;
        if (this.allowToggle && this.enabled) {
            if (enabled) {
                this.setEnabled(true);
            } else {
                this.setEnabled(false);
            }
        } else {
            this.setEnabled(false);
        }
    }

    public final void startCountDown() {
        secondsLeft = 60;
        // elapsedRealtime does not jump with wall-clock changes; with 60 seconds the end time is
        // now plus 60000 ms.
        endTime = SystemClock.elapsedRealtime() + secondsLeft * 1000;
        setButtonEnabled(false);
        started = true;
        handler.post(tickTask);
    }

    /**
     * Removes every pending tick, leaving the button disabled, with its last text and with started
     * still true; only a later countdown that runs to zero enables it again.
     */
    public final void cancelCountDown() {
        handler.removeCallbacksAndMessages(null);
    }


    public final void tick() {
        // tick works from the stored end time instead of counting runs. For example, with 42700 ms
        // left secondsLeft becomes 42 and tickTask is posted at once.
        if (SystemClock.elapsedRealtime() > endTime) {
            setButtonEnabled(true);
            setText("获取验证码");
            if (started && finishListener != null) {
                finishListener.onFinish();
            }
        } else {
            secondsLeft = (int) ((endTime - SystemClock.elapsedRealtime()) / 1000);
            handler.post(tickTask);
        }
    }


    public final void setOnFinishListener(OnCountDownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

}
