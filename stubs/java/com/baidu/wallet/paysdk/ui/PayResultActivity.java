// Stand-in for the wallet SDK's com.baidu.wallet.paysdk.ui.PayResultActivity (the pay result page): the SDK screen is not here, so it closes at once; PayResultContent is what it would show.
package com.baidu.wallet.paysdk.ui;

import android.app.Activity;
import android.os.Bundle;

import java.io.Serializable;

public class PayResultActivity extends Activity {
    public static class PayResultContent implements Serializable {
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
        public boolean isPaySuccess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
