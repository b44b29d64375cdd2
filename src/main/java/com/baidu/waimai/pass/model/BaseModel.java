package com.baidu.waimai.pass.model;

import com.google.gson.Gson;

public class BaseModel {

    /**
     * errno 错误码，0为正常 int
     */
    private int errno;

    /**
     * errmsg 错误信息 String
     */
    private String errmsg;

    /**
     * 返回错误码
     */
    public int getErrorNo() {
        return errno;
    }

    /**
     * 返回错误信息
     */
    public String getErrorMsg() {
        return errmsg;
    }

    /**
     * 返回请求是否成功
     *
     * @return boolean
     */
    public boolean isSuccessful() {
        // Only errno 0 counts as success. A parse failure yields no model.
        return getErrorNo() == 0 ? true : false;
    }

    public static BaseModel fromJson(String data) {
        BaseModel model;
        try {
            // Gson returns null, not a default model, for null or empty input.
            model = new Gson().fromJson(data, BaseModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            model = null;
        }
        return model;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
