/*
 * Header of the cashier screen: goods name, amount, a payment countdown, and a wave animation
 * behind an icon. startCountDown runs a CashierCountDownTimer that writes back into timeText and
 * remainingTime. When time runs out, onTimeUp shows a dialog whose button finishes the host
 * activity. remainingTime is -1 before any countdown and becomes 0 only through cancelCountDown,
 * which is what isTimeUp checks.
 */
package com.baidu.waimai.cashier.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.cashier.CashierResIds;
import com.baidu.waimai.cashier.util.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CashierHeaderView extends LinearLayout {

    TextView timeText;
    private TextView goodsNameText;
    private TextView amountText;
    Activity activity;
    long remainingTime = -1;

    private ShiftWaveView waveView;
    private AnyShapeImageView iconView;

    private CountDownTimer countDownTimer;
    private WaveAnimator waveAnimator;


    public CashierHeaderView(Activity activity) {
        super(activity);
        this.activity = activity;

        inflate(this.activity, CashierResIds.layout.cashier_header,
                this);

        timeText = (TextView) findViewById(CashierResIds.id.time_text);
        goodsNameText = (TextView) findViewById(CashierResIds.id.goods_name_text);
        amountText = (TextView) findViewById(CashierResIds.id.amount_text);

        waveView = (ShiftWaveView) findViewById(CashierResIds.id.wave_view);
        iconView = (AnyShapeImageView) findViewById(CashierResIds.id.icon_view);
    }

    /**
     * validTime is in seconds and is multiplied as an int before widening, so values above 2147483
     * wrap. A non-positive value shows the time-up dialog at once, without setting remainingTime
     * to 0.
     */
    public final void startCountDown(int validTime) {
        if (validTime <= 0) {
            onTimeUp();
        } else {
            try {
                countDownTimer = new CashierCountDownTimer(this,
                        validTime * 1000
                ).start();
            } catch (Exception e) {
                e.printStackTrace();
                cancelCountDown();
            }

        }
    }

    public final void setGoodsName(String goodsName) {
        if (goodsNameText != null && !TextUtils.isEmpty(goodsName)) {
            goodsNameText.setText(goodsName);
        }
    }

    public final void setAmount(String amount) {
        if (amountText != null && !TextUtils.isEmpty(amount)) {
            // Appends the yuan sign; an empty amount leaves the previous text in place.
            amountText.setText(amount + "元");
        }
    }

    public final void onTimeUp() {
        try {
            // The dialog's button finishes the host activity through FinishOnClickListener.
            timeText.setText(formatTime(0));
            DialogUtils
                    .showAlertDialog(activity,
                            "您在15分钟内未完成支付，订单已取消",
                            "我知道了", new FinishOnClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cancelCountDown() {
        try {
            // Set before cancelling, so isTimeUp reports true even when no timer was ever started.
            remainingTime = 0;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatTime(long timeMillis) {
        String str = "";
        try {
            // mm:ss of the millis; e.g. 90000 gives 01:30.
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            // UTC keeps the local offset out of the result. Minutes wrap each hour, so 3600000
            // gives 00:00; an exception yields the empty string.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = new Date(timeMillis);
            str = sdf.format(date);
        } catch (Exception e) {

        }
        return str;
    }

    public final boolean isTimeUp() {
        return remainingTime == 0;
    }

    /**
     * 开启等待支付的水波动画
     */
    public final void startWaveAnimation() {
        // Created once and reused, since it captures the icon's Y position when it is built.
        if (waveAnimator == null) {
            waveAnimator = new WaveAnimator(waveView, iconView);
        }

        // Skipped while both animations run, so repeated calls do not reset the water level
        // mid-animation.
        if (waveView != null && !waveAnimator.isAnimating()) {
            waveView.resetWaterLevel();
            // Setting the colors also rebuilds the wave shader.
            waveView.setWaveColors(
                    Color.parseColor("#ff96a5"),
                    Color.parseColor("#ffffff"));
            waveAnimator.startAnimation();
        }

    }

    /**
     * 停止水波动画
     */
    public final void stopWaveAnimation() {
        if (waveAnimator != null) {
            waveAnimator.stopAnimation();
        }
    }
}
