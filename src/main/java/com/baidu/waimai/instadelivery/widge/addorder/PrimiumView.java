/*
 * Shows a premium breakdown panel: a total text above a list of name-value rows, with an icon that
 * closes it. showPremium fills and reveals the panel, and close hides it. A single
 * PrimiumListAdapter created in initView is reused for every call.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.adapter.PrimiumListAdapter;
import com.baidu.waimai.instadelivery.model.NameValue;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.List;

public class PrimiumView extends LinearLayout {
    private final Context context;

    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.lv_primium)
    ListView mLvPrimium;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    private PrimiumListAdapter adapter;

    public PrimiumView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PrimiumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PrimiumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View v = inflate(context, R.layout.view_primium_tip, this);
        ButterKnife.bind(v);
        // The adapter is created after binding because mLvPrimium is null until ButterKnife.bind
        // runs.
        adapter = new PrimiumListAdapter(context);
        mLvPrimium.setAdapter(adapter);
    }

    public final void showPremium(String premiumNumber, List<NameValue> nameValueList) {
        // Both inputs must be present. A null or empty number or list shows an error toast and
        // leaves visibility as it was, so a panel that is already shown keeps its old data.
        if (!TextUtils.isEmpty(premiumNumber) && nameValueList != null && nameValueList.size() > 0) {
            mTvPrice.setText(premiumNumber);
            adapter.setItems(nameValueList);
            setVisibility(View.VISIBLE);
        } else {
            AppUtils.showToast("溢价详细数据错误");
        }
    }

    @OnClick(R.id.iv_close)
    public void close() {
        setVisibility(GONE);
    }
}
