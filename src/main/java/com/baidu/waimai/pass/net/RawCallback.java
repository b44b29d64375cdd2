/*
 * Receives a response's data field as a string on success, or an error code, message and data
 * string on failure.
 */
package com.baidu.waimai.pass.net;

public abstract class RawCallback {

    abstract void onSuccess(String data);

    abstract void onFailure(final int errorNo, final String errorData, String data);

}
