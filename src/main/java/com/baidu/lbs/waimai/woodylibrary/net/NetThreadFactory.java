/*
 * Names threads "AsyncTask #1", "#2" and so on, counting per factory instance; the atomic counter
 * keeps names distinct when the pool grows concurrently.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbered threads for AsyncTask's pool.
 */
final class NetThreadFactory implements ThreadFactory {
    private final AtomicInteger mCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
    }
}
