/*
 * Makes Observable.setChanged public, since notifyObservers skips every observer unless that flag
 * is set.
 */
package com.baidu.waimai.logisticslib.web;

import java.util.Observable;

public final class PageObserver extends Observable {

    @Override
    public final void setChanged() {
        super.setChanged();
    }

}
