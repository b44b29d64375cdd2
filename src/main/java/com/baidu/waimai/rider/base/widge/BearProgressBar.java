/*
 * Progress bar with a percentage label and a sliding indicator image, inflated from
 * view_bear_progressbar. setProgress places the indicator using the measured widths of the bar and
 * the indicator, so it only gives meaningful positions after layout.
 */
package com.baidu.waimai.rider.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.rider.base.R;

public class BearProgressBar extends RelativeLayout {

    private ProgressBar progressBar = null;
    private TextView percentText = null;
    private ImageView indicator = null;

    public BearProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public BearProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BearProgressBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_bear_progressbar, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        percentText = (TextView) view.findViewById(R.id.percent_text);
        indicator = (ImageView) view.findViewById(R.id.indicator);
        addView(view);
    }

    public final void setProgress(int progress) {

        // The indicator's width as a whole percentage of the bar's width; e.g. a 40px indicator on
        // a 400px bar gives 10.
        int indicatorPer = (int) (indicator.getWidth() * 100f / progressBar.getWidth());

        indicator.setVisibility(VISIBLE);
        // With that 10, progress 50 tests 51 < 90 and moves the indicator to ceil(4 * 51 + bar
        // left) px. Progress 89 to 98 leaves it where it was, and progress 99 or more hides it.
        if ((progress + 1) < (100f - indicatorPer)) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            lp.leftMargin = (int) Math.ceil(progressBar.getWidth() / 100f * (progress + 1) + progressBar.getLeft());
            indicator.setLayoutParams(lp);
        } else if ((progress + 1) >= (100f - indicatorPer) && (progress + 1) < 100f) {
            // 如果处于中间位置，保留指示图标的原位置不进行偏移
        } else {
            indicator.setVisibility(GONE);
        }

        // 显示进度
        progressBar.setProgress(progress);
        // The label shows the raw value, e.g. 50%, even when the indicator is hidden.
        percentText.setText(progress + "%");
    }
}
