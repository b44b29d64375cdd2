/*
 * Holds a RiderWebviewActivity reference and implements only the empty NoOpCallback type.
 */
package com.baidu.waimai.logisticslib.web;

final class RiderActivityCallback implements NoOpCallback {
    final RiderWebviewActivity activity;
    RiderActivityCallback(RiderWebviewActivity activity) {
        this.activity = activity;
    }
}
