package com.baidu.waimai.link.net.callback;

import com.baidu.lbs.comwmlib.net.callback.JsonCallback;

/**
 * Callback of link's and polymerpush's requests: comwmlib's JsonCallback over link's answer keys
 * (error_no, error_msg, data, as link.model.BaseModel reads them).
 */
public abstract class ComJsonDataCallback<T> extends JsonCallback<T> {

    @Override
    public String getErrnoKey() {
        return "error_no";
    }

    @Override
    public String getErrmsgKey() {
        return "error_msg";
    }

    @Override
    public String getDataKey() {
        return "data";
    }
}
