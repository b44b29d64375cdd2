/*
 * Screen for entering a collection amount. onCreate reads the starting price and upper limit from
 * the launching intent and prefills the field. The save and cancel handlers each send a price back
 * through setResult with RESULT_OK before closing. Save checks the amount against the limit, while
 * cancel always returns 0.0, so callers see a cancel and a zero amount the same way.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class PriceActivity extends BaseTitleActivity {

    @Bind(R.id.et_price)
    QuickDelEditView mEtPrice;
    @Bind(R.id.tv_price_save)
    Button mTvPriceSave;
    @Bind(R.id.bt_price_cancel)
    Button mBtPriceCalcel;

    private Double price;
    private Double priceMax;

    @Override
    protected final String getTitleText() {
        return "代收货款";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_price);
        // Missing extras default to 0 and 500. A price of 0 or below leaves the field empty, so 0
        // is how "no amount" travels in both directions.
        price = getIntent().getDoubleExtra("price", 0);
        priceMax = getIntent().getDoubleExtra("priceMax", 500);
        if (price > 0) {
            mEtPrice.setText(String.format("%s", price));
        }

        mEtPrice.addTextChangedListener(new PriceTextWatcher(this));
    }

    @OnClick(R.id.tv_price_save)
    protected void save() {
        StatService.onEvent(self, "cashService.confirm.click", "eventLabel", 1);
        double price = AppUtils.parseMoney(mEtPrice.getText().toString().trim());
        // The range is inclusive: with priceMax 500, entering 500 saves, while 500.01 shows the
        // toast and keeps the screen open.
        if (price > priceMax || price < 0) {
            AppUtils.showToast("请输入 0 到" + priceMax + "之间的数字！");
        } else {
            Intent intent = new Intent();
            intent.putExtra("price", price);
            setResult(RESULT_OK, intent);
            ViewUtils.hideKeyboard(this);
            finish();
        }
    }

    @OnClick(R.id.bt_price_cancel)
    protected void cancelUse() {
        StatService.onEvent(self, "cashService.cancel.click", "eventLabel", 1);
        Intent intent = new Intent();
        intent.putExtra("price", 0.0);
        setResult(RESULT_OK, intent);
        ViewUtils.hideKeyboard(this);
        finish();
    }
}
