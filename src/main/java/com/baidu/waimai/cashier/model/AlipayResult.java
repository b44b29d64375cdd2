/*
 * Holds the raw result string and the extras map exactly as passed; either may be null, and the
 * map is kept by reference, not copied.
 */
package com.baidu.waimai.cashier.model;

import java.util.HashMap;

/**
 * 支付宝PayTask返回的原始结果，连同发起支付时的附加参数
 */
public class AlipayResult {

    private String result;

    private HashMap<String, String> extras;

    public AlipayResult(String result, HashMap<String, String> extras) {
        this.result = result;
        this.extras = extras;
    }

    public String getResult() {
        return result;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }
}
