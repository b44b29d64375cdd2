/*
 * Keeps one process-wide list of toasts in which only the head is on screen: adding to an empty
 * list shows the toast at once, and each head's timeout, posted on the main looper, hides it and
 * removes it through cancelToast, which then shows the new head. Both entry points lock the queue.
 */
package com.baidu.waimai.logisticslib.toast;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows custom toasts one at a time, like the system's toast queue: each is shown, hidden after
 * its duration (0 short, 1 long, otherwise milliseconds), then the next one is shown.
 */
final class ToastQueue {
    private static final ToastQueue INSTANCE = new ToastQueue();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Record> queue = new ArrayList<Record>();

    private ToastQueue() {
    }

    static ToastQueue getInstance() {
        return INSTANCE;
    }

    synchronized void enqueueToast(String packageName, CustomToast.ToastParams params, int duration) {
        for (Record r : queue) {
            // Matched by identity: enqueueing the same params again only changes its stored
            // duration; for the toast already showing, the timeout already posted keeps the old
            // delay.
            if (r.params == params) {
                r.duration = duration;
                return;
            }
        }
        queue.add(new Record(packageName, params, duration));
        if (queue.size() == 1) {
            showNext();
        }
    }

    synchronized void cancelToast(String packageName, CustomToast.ToastParams params) {
        for (int i = 0; i < queue.size(); i++) {
            Record r = queue.get(i);
            // Cancelling needs both the same params object and the same package name.
            if (r.params == params && r.packageName.equals(packageName)) {
                handler.removeCallbacks(r.timeout);
                queue.remove(i);
                // Only removing the head starts the next toast; a waiting one just leaves the
                // line.
                if (i == 0 && !queue.isEmpty()) {
                    showNext();
                }
                return;
            }
        }
    }

    private void showNext() {
        Record r = queue.get(0);
        r.params.show();
        // Durations 0 and 1 are the short and long codes, giving 2000 and 3500 ms; any other value
        // is taken literally, so 5000 gives 5 s.
        long delay = r.duration == 0 ? 2000 : r.duration == 1 ? 3500 : r.duration;
        handler.postDelayed(r.timeout, delay);
    }

    private final class Record {
        final String packageName;
        final CustomToast.ToastParams params;
        int duration;
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                params.cancel();
                cancelToast(packageName, params);
            }
        };

        Record(String packageName, CustomToast.ToastParams params, int duration) {
            this.packageName = packageName;
            this.params = params;
            this.duration = duration;
        }
    }
}
