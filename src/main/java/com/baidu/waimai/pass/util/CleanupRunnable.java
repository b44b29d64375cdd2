/*
 * Wraps a task so that queue.scheduleNext runs after it, in a finally block, whether the task
 * returns or throws.
 */
package com.baidu.waimai.pass.util;

final class CleanupRunnable implements Runnable {
	final AsyncTask.TaskQueue queue;
	final Runnable runnable;

	CleanupRunnable(AsyncTask.TaskQueue taskQueue, Runnable runnable) {
		queue = taskQueue;
		this.runnable = runnable;
	}

	public final void run() {
		try {
			this.runnable.run();
		} finally {
			queue.scheduleNext();
		}

	}
}
