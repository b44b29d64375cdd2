/*
 * Runs a subclass's doInBackground off the main thread inside a FutureTask and delivers the result
 * to onPostExecute through a Handler on the main looper. executeOnExecutor moves the status from
 * PENDING to RUNNING, stores the params and hands the future to the given executor. When the
 * future completes, the status becomes FINISHED on the main thread just before onPostExecute runs.
 */
package com.baidu.waimai.pass.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs doInBackground on an executor's thread and hands its result to onPostExecute on the main
 * thread. A task runs once; TaskCallable, CleanupRunnable and StatusSwitchMap are its parts.
 */
public abstract class AsyncTask {

    public enum Status {
        PENDING, RUNNING, FINISHED
    }

    /**
     * Bound to the main looper so onPostExecute and the FINISHED status change run on the UI
     * thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    final AtomicBoolean taskStarted = new AtomicBoolean();
    private volatile Status mStatus = Status.PENDING;
    private Object[] mParams;
    private final FutureTask<Object> mFuture;

    abstract static class WorkerCallable implements Callable<Object> {
    }

    /** An executor that runs the tasks given to it one after another. */
    static final class TaskQueue implements Executor {
        final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        Runnable active;

        /**
         * Each runnable is queued in a wrapper, and a new one starts only when nothing is active.
         */
        public final synchronized void execute(Runnable r) {
            tasks.offer(new CleanupRunnable(this, r));
            if (active == null) {
                scheduleNext();
            }
        }

        final synchronized void scheduleNext() {
            // Polling an empty queue sets active to null, so the next execute call starts work
            // again.
            if ((active = tasks.poll()) != null) {
                THREAD_POOL.execute(active);
            }
        }
    }

    public AsyncTask() {
        mFuture = new FutureTask<Object>(new TaskCallable(this)) {
            @Override
            protected void done() {
                Object result = null;
                try {
                    // If the work threw or was cancelled, get throws, the trace is printed and
                    // onPostExecute receives null.
                    result = get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Object r = result;
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mStatus = Status.FINISHED;
                        onPostExecute(r);
                    }
                });
            }
        };
    }

    protected abstract Object doInBackground(Object... params);

    protected void onPostExecute(Object result) {
    }

    final Object[] getParams() {
        return mParams;
    }

    public final AsyncTask executeOnExecutor(Executor executor, Object... params) {
        if (mStatus != Status.PENDING) {
            // Case 1 rejects a running task and case 2 a finished one, so each instance can run
            // only once.
            switch (StatusSwitchMap.map[mStatus.ordinal()]) {
                case 1:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case 2:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed "
                            + "(a task can be executed only once)");
                default:
                    break;
            }
        }
        mStatus = Status.RUNNING;
        // Params are stored before the future is submitted, so getParams returns them once the
        // work runs.
        mParams = params;
        executor.execute(mFuture);
        return this;
    }
}
