package com.baidu.waimai.logisticslib.web;

import java.util.HashMap;
import java.util.Map;

/**
 * The page observers by name, shared by all bridge pages: one page adds an observer under a
 * name (addPageObserver), another notifies it (notifyPageObserver).
 */
public final class PageObserverManager {
    private static final PageObserverManager INSTANCE = new PageObserverManager();

    final Map<String, PageObserver> observers = new HashMap<String, PageObserver>();

    private PageObserverManager() {
    }

    public static PageObserverManager getInstance() {
        return INSTANCE;
    }
}
