/*
 * UI-thread step that passes the encoded image string to the activity's current StringCallback,
 * which it reaches through the task that posted it.
 */
package com.baidu.waimai.logisticslib.web;

final class ImageResultRunnable implements Runnable {
    final ImageCompressTask task;
    final String result;
    ImageResultRunnable(ImageCompressTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        task.activity.stringCallback.onResult(result);
    }
}
