// Stand-in for the wallet SDK's com.baidu.wallet.core.beans.BeanManager: requests in flight by tag (none are kept here, each answers at once).
package com.baidu.wallet.core.beans;

public final class BeanManager {
    private static final BeanManager INSTANCE = new BeanManager();

    private BeanManager() {
    }

    public static BeanManager getInstance() {
        return INSTANCE;
    }

    public void addBean(String tag, BaseBean bean) {
    }

    public void removeAllBeans(String tag) {
    }
}
