/*
 * Drives CashierHeaderView's countdown. Each one-second tick stores the remaining milliseconds in
 * the header and shows them as mm:ss; on finish it marks the header timed out and then shows the
 * time-up dialog.
 */
package com.baidu.waimai.cashier.view;

import android.os.CountDownTimer;

final class CashierCountDownTimer extends CountDownTimer {
    final CashierHeaderView header;

    CashierCountDownTimer(CashierHeaderView header, long millisInFuture) {
        super(millisInFuture, 1000);
        this.header = header;
    }

    public final void onTick(long millisUntilFinished) {
        header.remainingTime = millisUntilFinished;
        header.timeText.setText(CashierHeaderView.formatTime(header.remainingTime));
    }

    public final void onFinish() {
        header.cancelCountDown();
        header.onTimeUp();
    }
}
