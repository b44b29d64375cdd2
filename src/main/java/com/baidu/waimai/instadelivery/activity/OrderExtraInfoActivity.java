/*
 * Lets the user add a note and, optionally, a price, then returns both to the caller. onCreate
 * fills the fields from intent extras, restricts the price field to digits and a dot, and hides
 * the payment row when "enable_payment" is false. The title bar's save action runs
 * OrderExtraInfoClickListener. saveAndFinish checks the price against priceMax before setting the
 * result and finishing.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.ViewUtils;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class OrderExtraInfoActivity extends BaseTitleActivity {

    @Bind(R.id.et_price)
    QuickDelEditView mEtPrice;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.ll_orderextrainfo_payment)
    LinearLayout mLlPayment;

    /**
     * 显示流程是否可以填写支付价格
     */
    private static boolean enablePayment = true;

    private Double price;

    Double priceMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_extra_info);

        // enablePayment is static, so each onCreate overwrites the one value shared by all
        // instances. Missing extras default to true, a price of 0.0 and a priceMax of 500.
        enablePayment = getIntent().getBooleanExtra("enable_payment", true);
        price = getIntent().getDoubleExtra("price", 0.00d);
        priceMax = getIntent().getDoubleExtra("priceMax", 500);
        String content = getIntent().getStringExtra("content");

        // A price of 0, which is also what an absent extra gives, leaves the field empty instead
        // of showing "0.0".
        if (price > 0) {
            mEtPrice.setText(String.format("%s", price));
        }

        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
        }

        mEtPrice.addTextChangedListener(new OrderExtraInfoPriceWatcher(this));
        mEtPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        //数字键盘，允许输入小数
        mEtPrice.setInputType(InputType.TYPE_CLASS_NUMBER
                         | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        if (!enablePayment) {
            mLlPayment.setVisibility(View.GONE);
        }
    }

    @Override
    protected final String getRightTitle() {
        return "保存";
    }

    @Override
    protected final View.OnClickListener getRightClickListener() {
        return new OrderExtraInfoClickListener(this);
    }

    @Override
    protected final int getLeftIconRes() {
        return R.drawable.close;
    }

    @Override
    protected final String getTitleText() {
        return "补充信息";
    }

    //保存补充信息和价格并返回
    static void saveAndFinish(OrderExtraInfoActivity activity) {
        Intent intent = new Intent();
        // Line breaks are stripped from the trimmed note, so "a\nb" comes back as "ab".
        intent.putExtra("content", activity.mEtContent.getText().toString().trim().replace("\n", ""));
        // An empty price skips the check and returns only the content. With priceMax 500, an input
        // of 600 shows the range toast and returns early, keeping the screen open. An input of 120
        // is put in as "price". The -1 passed to setResult is Activity.RESULT_OK.
        if (!AppUtils.isEmptyText(activity.mEtPrice.getText().toString().trim())) {
            StatService.onEvent(activity.self, "cashService.confirm.click", "eventLabel", 1);
            double inputPrice = AppUtils.parseDouble(activity.mEtPrice.getText().toString().trim());
            if (inputPrice > activity.priceMax || inputPrice < 0.0) {
                AppUtils.showToast("请输入 0 到" + activity.priceMax + "之间的数字！");
                return;
            }
            intent.putExtra("price", inputPrice);
            activity.setResult(-1, intent);
            ViewUtils.hideKeyboard(activity);
        }
        activity.setResult(-1, intent);
        activity.finish();
    }
}
