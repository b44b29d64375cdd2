package com.baidu.waimai.balance.ui.model;

/**
 * A bank of the settlement bank list.
 */
public class BankItemModel {
    private String bank_code, bank_name;

    public BankItemModel() {
    }

    public String getBankCode() {
        return bank_code;
    }

    public String getBankName() {
        return bank_name;
    }
}
