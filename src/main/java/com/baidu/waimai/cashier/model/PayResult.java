/*
 * Splits the raw result on semicolons and takes each known key's value from between key={ and the
 * trailing }. Fields stay null when the input is empty or a key is absent or malformed.
 */
package com.baidu.waimai.cashier.model;

import android.text.TextUtils;

/**
 * 解析支付宝结果串 resultStatus={...};memo={...};result={...}
 */
public class PayResult {

    private String resultStatus;

    private String result;

    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            // A resultStatus part also passes this check; gatValue returns null for it because it
            // does not begin with result={, so result ends up holding whatever the last part
            // starting with "result" yields.
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return null;
        }
        // For "memo={ok}" the prefix "memo={" is 6 characters and the length is 9, so substring(6,
        // 8) gives "ok".
        return content.substring(prefix.length(), content.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
