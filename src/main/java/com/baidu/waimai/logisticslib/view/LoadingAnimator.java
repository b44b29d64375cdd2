/*
 * Animation tick for ComLoadingView: each run moves the highlighted dot one place right, requests
 * a redraw from any thread and reschedules itself.
 */
package com.baidu.waimai.logisticslib.view;

final class LoadingAnimator implements Runnable {

    final ComLoadingView loadingView;

    LoadingAnimator(ComLoadingView v) {
        loadingView = v;
    }

    @Override
    public final void run() {
        loadingView.frame--;
        loadingView.postInvalidate();
        // Removing any queued tick first keeps a single 250 ms chain.
        loadingView.handler.removeCallbacks(loadingView.ticker);
        loadingView.handler.postDelayed(loadingView.ticker, loadingView.frameDelay);
    }
}
