/*
 * Runs one step of CountDownButton's countdown on the button's handler. It shows secondsLeft, then
 * either reposts itself one second later with one second less or, at zero, restores the button.
 */
package com.baidu.waimai.instadelivery.widge;

final class CountDownRunnable implements Runnable {

    final CountDownButton button;

    CountDownRunnable(CountDownButton button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.setText(button.secondsLeft + "s后重发");
        // Removing pending copies first keeps a single tick chain even if the task was posted
        // twice. Starting from 60, the labels count 60 down to 0, then the idle text returns.
        button.handler.removeCallbacks(button.tickTask);
        if (button.secondsLeft > 0) {
            button.secondsLeft--;
            button.handler.postDelayed(button.tickTask, 1000L);
        } else {
            CountDownButton.enableButton(button);
            button.setText("获取验证码");
            if (button.started && button.finishListener != null) {
                button.finishListener.onFinish();
            }
        }
    }
}
