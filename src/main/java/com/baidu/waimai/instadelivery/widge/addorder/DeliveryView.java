/*
 * Shows one delivery service option as a box whose look depends on two flags, enabled and
 * highlighted. setServiceInfo stores formatted distance, price and extra text for the getters,
 * sets the title, and then sets the enabled flag. setEnabled and setHighlighted both redraw
 * through updateStyle. While the view is disabled, lifting a finger on it shows a toast with the
 * stored tip or a default message.
 */
package com.baidu.waimai.instadelivery.widge.addorder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.model.DeliveryInfoInMapModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.NumberUtils;

public class DeliveryView extends LinearLayout {
    private Context context;
    @Bind(R.id.tv_delivery_title)
    TextView mTvDeliveryTitle;
    @Bind(R.id.tv_delivery_status)
    TextView mTvDeliveryStatus;
    @Bind(R.id.ll_delivery)
    ViewGroup mVgDelivery;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    /**
     * This tip persists across calls: setServiceInfo only replaces it with a non-empty tip, so a
     * later empty tip leaves the earlier one in place.
     */
    private String disabledTip;
    private boolean highlighted;
    private String distanceText;
    private String extraText;
    private String fullPriceText;
    private String priceText;

    public DeliveryView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public DeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    public DeliveryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        // Inflating with this view as root returns this view, so bind fills this instance's
        // fields. updateStyle needs those fields bound before setEnabled or setHighlighted runs.
        View v = View.inflate(context, R.layout.view_develivery, this);
        ButterKnife.bind(v);
        RadioButton radioButton = new RadioButton(context);
        radioButton.setChecked(true);
        radioButton.isChecked();
    }

    public final String getDistance() {
        return this.distanceText;
    }

    public final String getExtra() {
        return this.extraText;
    }

    public final String getFullPrice() {
        return this.fullPriceText;
    }

    public final String getPrice() {
        return this.priceText;
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        updateStyle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateStyle();
    }

    private void updateStyle() {
        // Disabled wins over highlighted: a disabled view shows the grey box and the status text
        // whatever the highlight flag holds. Only an enabled, highlighted view gets the red box,
        // the red title and the right arrow.
        if (!isEnabled()) {
            mVgDelivery.setBackground(AppUtils.getDrawable2(R.drawable.shape_black_rectangle_bg_gray));
            mIvRight.setVisibility(View.GONE);
            mTvDeliveryStatus.setVisibility(View.VISIBLE);
            mTvDeliveryTitle.setTextColor(AppUtils.getColor2(R.color.black_99));
        } else {
            mTvDeliveryStatus.setVisibility(View.GONE);
            if (this.highlighted) {
                mVgDelivery.setBackground(AppUtils.getDrawable2(R.drawable.shape_red_rectangle));
                mIvRight.setVisibility(View.VISIBLE);
                mTvDeliveryTitle.setTextColor(AppUtils.getColor2(R.color.red));
                return;
            }

            mVgDelivery.setBackground(AppUtils.getDrawable2(R.drawable.shape_black_rectangle));
            mIvRight.setVisibility(View.GONE);
            mTvDeliveryTitle.setTextColor(AppUtils.getColor2(R.color.black_99));
        }

    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final void setServiceInfo(String title, String price, String fullPrice, boolean enabled, String disabledTip, String extra, String distanceMeters) {
        // The raw meter string is used again for the km case. "850" gives "850m", while "1500"
        // gives the result of mToKm("1500") followed by "km".
        int distance = NumberUtils.toInt(distanceMeters);
        this.distanceText = "";
        if (distance < 1000) {
            this.distanceText = String.format("%sm", distance);
        } else {
            this.distanceText = String.format("%skm", DeliveryInfoInMapModel.mToKm(distanceMeters));
        }

        this.extraText = extra;
        if (!TextUtils.isEmpty(disabledTip)) {
            this.disabledTip = disabledTip;
        }

        if (!TextUtils.isEmpty(title)) {
            mTvDeliveryTitle.setText(title);
        }

        // fullPrice gains a fixed prefix. Price is shown only when fullPrice is also present:
        // price "12" with fullPrice "15" gives "￥12", but with an empty fullPrice it gives "".
        if (!TextUtils.isEmpty(fullPrice)) {
            this.fullPriceText = "全程" + fullPrice;
        } else {
            this.fullPriceText = "";
        }

        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(this.fullPriceText)) {
            this.priceText = "￥" + price;
        } else {
            this.priceText = "";
        }

        // Going through setEnabled redraws the style even when the flag is unchanged.
        if (enabled) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!isEnabled() &&
                1 == motionEvent.getAction()) {
            if (!TextUtils.isEmpty(disabledTip)) {
                AppUtils.showToast(disabledTip);
            } else {
                AppUtils.showToast("该服务暂不可用");
            }
        }
        return super.onTouchEvent(motionEvent);
    }
}
