/*
 * Details for cancelling an order: a charge message and amount, a kefu cancel message and kefu
 * phone, and a list of reason strings. Every getter returns its field unchanged, so any of them
 * may be null.
 */
package com.baidu.waimai.instadelivery.model;

import java.util.List;

public class OrderCanceledDetailModel {
    private String charge_message;
    private String kefu_cancel_message;
    private String kefu_phone;
    private List<String> reason_list;
    private String cancel_charge;

    public String getCharge_message() {
        return charge_message;
    }

    public String getKefu_cancel_message() {
        return kefu_cancel_message;
    }

    public String getKefu_phone() {
        return kefu_phone;
    }

    public List<String> getReason_list() {
        return reason_list;
    }

    public String getCancel_charge() {
        return cancel_charge;
    }
}
