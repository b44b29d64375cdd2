/*
 * Runs an AsyncTask's background work: call marks the task as started, lowers the calling thread's
 * priority, then returns doInBackground applied to the task's params.
 */
package com.baidu.waimai.pass.util;

final class TaskCallable extends AsyncTask.WorkerCallable {
	final AsyncTask asyncTask;

	TaskCallable(AsyncTask asyncTask) {
		this.asyncTask = asyncTask;
	}

	public final Object call() throws Exception {
		asyncTask.taskStarted.set(true);
		// background thread priority
		android.os.Process.setThreadPriority(10);
		return asyncTask.doInBackground(this.asyncTask.getParams());
	}
}
