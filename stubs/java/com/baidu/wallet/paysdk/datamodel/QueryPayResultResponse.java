// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.datamodel.QueryPayResultResponse: a queried payment's state and result.
package com.baidu.wallet.paysdk.datamodel;

import java.io.Serializable;

public class QueryPayResultResponse implements Serializable {
    public int trans_status;
    public PayResult pay_result;

    public static class PayResult implements Serializable {
        public String coupon_msg;
        public String coupon_find_prompt;
        public String cash_amount;
        public String total_amount;
        public String discount_amount;
        public String pay_detail_info;
        public String paytype_info;
        public String notify;
        public String score_tip;
        public String paytype_desc;
        public String order_no;
        public String notify_msg;
    }

    public boolean checkResponseValidity() {
        return trans_status != 0;
    }
}
