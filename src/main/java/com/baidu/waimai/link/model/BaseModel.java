/*
 * Common server reply with an error number and message, converted to and from JSON through
 * GsonConverter. An error number of zero means success.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

@SuppressWarnings("unused")
public class BaseModel {
    private int error_no;
    private String error_msg;

    public int getErrorNo() {
        return error_no;
    }

    public boolean isSuccessful() {
        return (0 == getErrorNo());
    }

    public String getErrorMsg() {
        return error_msg;
    }

    public static BaseModel fromJson(String json) {
        return (BaseModel) new GsonConverter<BaseModel>().from(json, BaseModel.class);
    }

    @Override
    public String toString() {
        return new GsonConverter<BaseModel>().to(this);
    }
}
