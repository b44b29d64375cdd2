package com.baidu.lbs.waimai.antispam.model;

/**
 * One message entry of PhoneInfo's antispam_msg_phone list.
 */
public class AntispamMsgPhone {
    private String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
