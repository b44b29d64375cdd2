/*
 * Button that counts down whole seconds on the main thread and stays disabled until the count
 * ends. startCountDown saves an absolute end time and posts mUpdateTimeRunner, which relabels the
 * button every second and reposts itself. At zero the runner re-enables the button and fires the
 * finish listener once. stopCountDown drops pending ticks, and resumeCountDown rebuilds the
 * remaining seconds from the saved end time. Enabling needs both the caller's flag and the
 * countdown's flag to be true.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * @className: CountDownButton
 * @description:计时按钮
 */
public class CountDownButton extends Button {

	int mTime;

	/**
	 * 两个开关变量控制button的enable状态
	 */
	private boolean mPublicEnableFlag = true;
	private boolean mPrivateEnableFlag = true;

	public CountDownButton(Context context) {
		super(context);
		initView();
	}

	public CountDownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public void setPublicEnableFlag(boolean flag) {
		this.mPublicEnableFlag = flag;
		enableButton(flag);
	}

	final void setPrivateEnableFlag(boolean flag) {
		this.mPrivateEnableFlag = flag;
		enableButton(flag);
	}

	/**
	 * The argument only takes effect while both flags are true; for example,
	 * setPublicEnableFlag(true) during a countdown still leaves the button disabled.
	 */
	public void enableButton(boolean enabled) {
		if (mPublicEnableFlag && mPrivateEnableFlag) {
			if (enabled) {
				setEnabled(true);
			} else {
				setEnabled(false);
			}
		} else {
			setEnabled(false);
		}
	}

	private void initView() {
	}

	private long mEndTime = 0;
	boolean mIsStart = false;

	public void startCountDown(int time) {
		if (time > 0) {
			mTime = time;
			// Absolute deadline on the elapsed-realtime clock, which resumeCountDown compares
			// against after a stop.
			mEndTime = SystemClock.elapsedRealtime() + mTime * 1000;

			setPrivateEnableFlag(false);
			mIsStart = true;
			mHandler.post(mUpdateTimeRunner);
		}
	}

	Handler mHandler = new Handler(Looper.getMainLooper());
	Runnable mUpdateTimeRunner = new Runnable() {

		@Override
		public void run() {
			setText("重新获取(" + mTime + ")");

			// Clears any pending tick of this runnable before scheduling the next, so a second
			// start or a resume during a count leaves a single chain of ticks.
			mHandler.removeCallbacks(mUpdateTimeRunner);

			// With startCountDown(3) the label shows 3, 2, 1 and 0 one second apart, and the 0
			// tick at once switches to the idle text and re-enables the button.
			if (mTime > 0) {
				mTime--;
				mHandler.postDelayed(mUpdateTimeRunner, 1000);
			} else {
				setPrivateEnableFlag(true);
				setText("获取验证码");
				if (mIsStart) {
					mIsStart = false;
					if (mOnCountDownFinishListener != null) {
						mOnCountDownFinishListener.onCountDownFinish();
					}
				}
			}
		}
	};

	public void stopCountDown() {
		mHandler.removeCallbacksAndMessages(null);
	}

	public void resumeCountDown() {
		if (SystemClock.elapsedRealtime() > mEndTime) {
			setPrivateEnableFlag(true);
			setText("获取验证码");
			if (mIsStart) {
				mIsStart = false;
				if (mOnCountDownFinishListener != null) {
					mOnCountDownFinishListener.onCountDownFinish();
				}
			}
		} else {
			// Integer division truncates, so 2.7 s left resumes the count at 2.
			mTime = (int) ((mEndTime - SystemClock.elapsedRealtime()) / 1000);
			mHandler.post(mUpdateTimeRunner);
		}
	}

	OnCountDownFinishListener mOnCountDownFinishListener;

	public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
		mOnCountDownFinishListener = listener;
	}

	public interface OnCountDownFinishListener {
		void onCountDownFinish();
	}

}
