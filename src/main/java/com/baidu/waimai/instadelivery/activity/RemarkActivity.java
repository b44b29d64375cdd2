/*
 * Screen for editing an item remark. onCreate fills a radio group with one styled button per
 * source name and attaches listeners to the group and the content field. It then prefills content
 * and order number from the intent and highlights the button matching the passed source name. The
 * order of the source list fixes the child indices the name switch relies on. highlightButton
 * shows the order-id row for every source except the last, and saving is reached through the right
 * title button's listener.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

import java.util.ArrayList;
import java.util.List;

public class RemarkActivity extends BaseTitleActivity {

    @Bind(R.id.et_content)
    QuickDelEditView mEtContent;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.rg_source)
    RadioGroup mRgSource;
    @Bind(R.id.et_order_num)
    QuickDelEditView mEtOrderNum;
    @Bind(R.id.ll_orderid)
    LinearLayout mLlOrderId;

    private String sourceName = "";
    private String orderId = "";
    private String content = "";
    private List<String> sources;

    /**
     * Lets code outside this class reach the private highlightButton.
     */
    static void selectSource(RemarkActivity activity, RadioButton rb) {
        activity.highlightButton(rb);
    }

    @Override
    protected final String getRightTitle() {
        return "保存";
    }

    @Override
    protected final View.OnClickListener getRightClickListener() {
        return new RemarkConfirmClickListener(this);
    }

    @Override
    protected final String getTitleText() {
        return "物品备注";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_remark);
        setTitleColorRed();
        initSources();
        // 每个来源选项以RadioButton的形式加入RadioGroup
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        // The same LayoutParams object is reused for every button, so all four get 20 px
        // horizontal and 10 px vertical margins.
        lp.setMargins(20, 10, 20, 10);
        for (int i = 0; i < sources.size(); i++) {
            RadioButton rb = new RadioButton(self);
            rb.setText(sources.get(i));
            rb.setButtonDrawable(R.color.transparent);
            rb.setTextColor(getResources().getColor(R.color.wmpass_333333));
            rb.setTextSize(14);
            rb.setBackground(getResources().getDrawable(R.drawable.shape_gray_border_rectangle));
            rb.setText(sources.get(i));
            mRgSource.addView(rb, lp);
        }
        mRgSource.setOnCheckedChangeListener(new RemarkSourceCheckListener(this));
        mEtContent.addTextChangedListener(new RemarkLengthWatcher(this));
        mEtContent.setOnEditorActionListener(new RemarkEditorActionListener(this));

        // getStringExtra returns null when an extra is absent, so sourceName, orderId and content
        // can become null here. The isEmptyText check below runs before the switch because
        // switching on a null String throws.
        if (getIntent() != null) {
            sourceName = getIntent().getStringExtra("remarkSourceName");
            orderId = getIntent().getStringExtra("order_id");
            content = getIntent().getStringExtra("content");
        }
        mEtContent.setText(content);
        mEtOrderNum.setText(orderId);
        initSources();
        // Index 3 is the last source, kept when no name is passed or the name matches no case. For
        // example, an unknown name leaves checkIndex at 3, which hides the order-id row.
        int checkIndex = 3;
        if (!AppUtils.isEmptyText(sourceName)) {
            switch (sourceName) {
                case "百度外卖":
                    checkIndex = 0;
                    break;
                case "美团外卖":
                    checkIndex = 1;
                    break;
                case "饿了么":
                    checkIndex = 2;
                    break;
                case "其它":
                    checkIndex = 3;
                    break;
            }
        }
        highlightButton((RadioButton) mRgSource.getChildAt(checkIndex));
    }

    private void initSources() {
        sources = new ArrayList<String>();
        sources.add("百度外卖");
        sources.add("美团外卖");
        sources.add("饿了么");
        sources.add("其它");
    }

    private void highlightButton(RadioButton rb) {
        rb.setTextColor(getResources().getColor(R.color.red_ff2d4b));
        rb.setBackground(getResources().getDrawable(R.drawable.shape_red_border_rectangle));
        rb.setChecked(true);
        // Visibility is decided by the button's text, so the order-id row is GONE only when the
        // text matches the last source name.
        if ("其它".equals(rb.getText())) {
            mLlOrderId.setVisibility(View.GONE);
        } else {
            mLlOrderId.setVisibility(View.VISIBLE);
        }
    }
}
