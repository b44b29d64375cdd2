package com.baidu.waimai.instadelivery.widge;

final class LoadingRunnable implements Runnable {

    final MapLoadingView view;

    LoadingRunnable(MapLoadingView view) {
        this.view = view;
    }

    /**
     * Advances one frame every frameDelay ms (250) until stopLoading, or detaching from the window,
     * removes the task.
     */
    @Override
    public final void run() {
        view.frame--;
        view.postInvalidate();
        view.handler.removeCallbacks(view.loadingTask);
        view.handler.postDelayed(view.loadingTask, view.frameDelay);
    }
}
