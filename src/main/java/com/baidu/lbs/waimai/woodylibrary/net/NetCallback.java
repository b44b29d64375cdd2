/*
 * Callback with no-argument success and failure notifications.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

public interface NetCallback
{
    public void onSuccess();
    public void onFailure();
}
