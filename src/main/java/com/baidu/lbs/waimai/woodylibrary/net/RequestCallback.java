/*
 * Tells the caller whether a request ended in a server success, without passing any data.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

/**
 * 回调接口
 *
 */
public interface RequestCallback {
    void onSuccess();
    void onFailure();
}
