// Stand-in for the wallet SDK's com.baidu.wallet.hce.query.CardQueryManager: the last card query's answer (none here).
package com.baidu.wallet.hce.query;

import com.baidu.wallet.hce.datamodel.QueryAndOpenResponse;

public final class CardQueryManager {
    private static final CardQueryManager INSTANCE = new CardQueryManager();
    private QueryAndOpenResponse response;

    private CardQueryManager() {
    }

    public static CardQueryManager getInstance() {
        return INSTANCE;
    }

    public synchronized QueryAndOpenResponse getQueryAndOpenResponse() {
        return response;
    }
}
