package com.baidu.lbs.waimai.antispam;

/**
 * Delivers the collected results to the listener
 *
 */
final class CallbackTask implements Runnable {
    final CollectTask task;

    CallbackTask(CollectTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Hands over the shared results map itself, which a later collect will overwrite.
        task.listener.onComplete(AntiSpam.results);
    }

}
