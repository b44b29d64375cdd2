/*
 * Empty marker type: it declares no methods, so implementing it adds no behaviour.
 */
package com.baidu.waimai.logisticslib.web;

public interface NoOpCallback {
}
