/*
 * Holds one shared cached thread pool that subclasses and same-package code can reach.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 复用线程的简单封装
 *
 */
public class ExecutorHolder {
    static final Executor EXECUTOR = Executors.newCachedThreadPool();
}
