/*
 * Converts the fixed 150dp dialog size to pixels for the current screen density.
 */
package com.baidu.waimai.cashier.util;

import com.baidu.waimai.cashier.manager.RiderCashierManager;

public final class DisplayUtils2 {
    private static boolean initialized = false;

    public static int getDialogWidthPx() {
        float density = RiderCashierManager.getApplication().getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: density 2.75 gives 412.5 + 0.5
        // = 413.
        return (int) (150 * density + 0.5f);
    }

}
