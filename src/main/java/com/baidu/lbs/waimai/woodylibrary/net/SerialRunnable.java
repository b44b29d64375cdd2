/*
 * Wraps a task for SerialExecutor; the finally block requests the next queued task even when the
 * wrapped task throws, so one failure does not stall the queue.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

/**
 * 一个串行处理工具，这里简单做了try/finally
 *
 */
final class SerialRunnable implements Runnable {
    final Runnable mRunnable;
    final AsyncTask.SerialExecutor mSerial;

    SerialRunnable(final AsyncTask.SerialExecutor s, final Runnable r) {
        mSerial = s;
        mRunnable = r;
    }

    public final void run() {
        try {
            mRunnable.run();
        } finally {
            mSerial.scheduleNext();// 执行完了再进行下一个
        }
    }
}
