// Stand-in for the absent wallet SDK class com.baidu.wallet.base.stastics.BasicStoreTools: keeps the A/B test
// group in the app's preferences.
package com.baidu.wallet.base.stastics;

import android.content.Context;

public final class BasicStoreTools {
    private static final BasicStoreTools INSTANCE = new BasicStoreTools();
    private static final String PREFS = "wallet_basic_store";
    private static final String EXPERIMENT_ID = "experiment_id";

    private BasicStoreTools() {
    }

    public static BasicStoreTools getInstance() {
        return INSTANCE;
    }

    public void setExperimentID(Context context, String experimentId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(EXPERIMENT_ID, experimentId).apply();
    }

    public String getExperimentID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(EXPERIMENT_ID, "");
    }
}
