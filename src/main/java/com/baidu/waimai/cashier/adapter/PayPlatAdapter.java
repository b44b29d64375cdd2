/*
 * Binds payment-method rows (RiderPayPlatItemModel) for the cashier list. The base class gets the
 * row layout from getLayoutResId and hands each row's data to bindView. bindView finds child views
 * through the ViewHolder tag cache, sets the name and icon, and then shows either a description or
 * a selector with an optional marketing line, depending on status.
 */
package com.baidu.waimai.cashier.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.waimai.cashier.CashierResIds;
import com.baidu.waimai.cashier.base.BaseItemAdapter;
import com.baidu.waimai.cashier.util.CommonUtils;
import com.baidu.waimai.cashier.model.RiderPayPlatItemModel;
import com.bumptech.glide.Glide;

/**
 * 收银台支付方式列表适配器
 */
public final class PayPlatAdapter extends BaseItemAdapter {

    public PayPlatAdapter(Context context) {
        super(context);
    }

    @Override
    protected final int getLayoutResId() {
        return CashierResIds.LayoutIds.payPlatItem;
    }

    @Override
    protected final View bindView(View convertView, Object data) {
        // The cast requires every item in this adapter to be a RiderPayPlatItemModel; any other
        // type throws ClassCastException.
        return bindView(convertView, (RiderPayPlatItemModel) data);
    }

    private View bindView(View cvtView, RiderPayPlatItemModel data) {
        final TextView tvName = ViewHolder.findView(cvtView, CashierResIds.ViewIds.payPlatName);
        final TextView tvMarketing = ViewHolder.findView(cvtView, CashierResIds.ViewIds.payPlatMarketing);
        final TextView tvDesc = ViewHolder.findView(cvtView, CashierResIds.ViewIds.payPlatDesc);
        final RadioButton rbSelector = ViewHolder.findView(cvtView, CashierResIds.ViewIds.payPlatSelector);
        final ImageView imgIcon = ViewHolder.findView(cvtView, CashierResIds.ViewIds.payPlatIcon);

        tvName.setText(data.getName());

        // With an empty URL any pending load is cancelled and the icon is cleared. Load
        // errors are ignored.
        if (!TextUtils.isEmpty(data.getIconUrl())) {
            try {
                Glide.with(context).load(data.getIconUrl()).dontAnimate().placeholder(CashierResIds.Colors.iconPlaceholder).error(CashierResIds.Colors.iconError).into(imgIcon);
            } catch (Exception ignored) {
            }
        } else {
            // Without this, a reused row could keep the icon of the row it showed before.
            Glide.clear(imgIcon);
            imgIcon.setImageDrawable(null);
        }

        // Status 0 hides the selector and marketing line and shows the description only when it is
        // non-empty; any other status shows the selector and hides the description. Each branch
        // sets every view's visibility because convertView may be a reused row.
        if (data.getStatus() == 0) {
            tvMarketing.setVisibility(View.GONE);
            rbSelector.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getDesc())) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(data.getDesc());
            } else {
                tvDesc.setVisibility(View.GONE);
            }
        } else {
            rbSelector.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.GONE);

            // Only selected == 1 checks the button; any other value unchecks it, clearing state
            // left from a reused row.
            if (data.getSelected() == 1) {
                rbSelector.setChecked(true);
            } else {
                rbSelector.setChecked(false);
            }

            if (!TextUtils.isEmpty(data.getMarketingDesc())) {
                tvMarketing.setVisibility(View.VISIBLE);
                tvMarketing.setText(data.getMarketingDesc());

                // marketingColor 1 picks the highlight color, and any other value the normal one.
                if (data.getMarketingColor() == 1) {
                    tvMarketing.setTextColor(CommonUtils.getColorOrDefault(CashierResIds.Colors.marketingHighlight));
                } else {
                    tvMarketing.setTextColor(CommonUtils.getColorOrDefault(CashierResIds.Colors.marketingNormal));
                }
            } else {
                tvMarketing.setVisibility(View.GONE);
            }
        }

        return cvtView;
    }

}
