/*
 * Provides shared executors and a path for delivering background results to a handler thread.
 * SERIAL_EXECUTOR wraps each submitted Runnable in a SerialRunnable and queues it in an
 * ArrayDeque. It hands one task at a time to THREAD_POOL_EXECUTOR, and the wrapper's finally block
 * calls scheduleNext, so the next task starts only after the previous one ends. Results go through
 * the shared InternalHandler. A message with what 1 carries an AsyncTaskResult whose task's finish
 * calls onPostExecute unless the Future was cancelled, then marks the task FINISHED.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 基于线程池和Handler封装的简化异步任务工具。
 * <p/>
 * 串行执行器按提交顺序依次把任务交给线程池执行，执行结果通过Handler回调到onPostExecute(Result)。
 */
public abstract class AsyncTask<Params, Progress, Result> {
    // Fields -----------------------------------------------------------------
    // 任务状态
    private volatile Status mStatus;
    // 任务的Future
    private FutureTask<Result> mFuture;
    // 线程工厂
    private static final ThreadFactory sThreadFactory = new NetThreadFactory();
    // 线程池的工作队列
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(10);
    // 线程池
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
    // 串行执行器
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    /**
     * A Handler built with the no-argument constructor binds to the Looper of the thread that
     * first loads this class, so handleMessage runs on that thread.
     */
    private static final InternalHandler sHandler = new InternalHandler();
    // 默认为串行
    private static volatile Executor sDefaultExecutor = SERIAL_EXECUTOR;

    protected static void notifyProgress() {

    }

    // 任务未被取消时回调结果，然后把状态置为FINISHED
    private void finish(Result result) {
        if (!mFuture.isCancelled()) {
            onPostExecute(result);
        }
        mStatus = Status.FINISHED;
    }

    /**
     * 一个串行的任务执行器
     */
    static final class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
        /**
         * Queue of wrapped tasks in submission order; mActive is the task currently handed to the
         * pool, or null once poll finds the queue empty.
         */
        Runnable mActive;

        @Override
        public synchronized void execute(final Runnable r) {
            mTasks.offer(new SerialRunnable(this, r));
            // Both methods synchronize on this executor, so the idle check and the poll are
            // atomic; when a task is active, the new one waits until that task's SerialRunnable
            // calls scheduleNext.
            if (mActive == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            if ((mActive = mTasks.poll()) != null) {
                // Pool sizing example: with 5 core threads busy and 10 tasks queued, the next
                // submit grows the pool toward 128 threads; with 128 running and a full queue, the
                // default policy throws RejectedExecutionException.
                THREAD_POOL_EXECUTOR.execute(mActive);
            }
        }
    }

    /**
     * Handler的回调任务会在Handler所在的线程中执行，用于把任务结果分发回该线程
     */
    private static final class InternalHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            // The cast runs before the switch, so every message, including what 2, must carry an
            // AsyncTaskResult; other what values are ignored.
            final AsyncTaskResult<?> result = (AsyncTaskResult<?>) msg.obj;
            switch (msg.what) {
                // 处理任务结果的回调消息
                case 1:
                    // Only the first element of mData is delivered as the result.
                    result.mTask.finish(result.mData[0]);
                    break;
                // 进度通知
                case 2:
                    notifyProgress();
                    break;
            }
        }
    }

    // Local ----------------------------------------------------------
    // 如果这个任务没有被取消，执行的结果将会被传送给这个方法。
    protected void onPostExecute(Result result) {
    }

    /**
     * Message payload pairing a task with its result array; the raw AsyncTask type lets one
     * handler serve tasks of any type arguments.
     */
    private static final class AsyncTaskResult<Data> {
        AsyncTask mTask;
        Data[] mData;
    }


    /**
     * 任务的状态
     */
    public static enum Status {
        /**
         * 任务已经被创建，但是还没有执行
         */
        PENDING,
        /**
         * 任务正在执行
         */
        RUNNING,
        /**
         * 任务已经结束
         */
        FINISHED,
    }

}
