/*
 * Title bar that inflates its own layout and exposes setters for the title text and the
 * back-button click listener. Both constructors inflate before anything else, so the view lookups
 * are in place before any setter runs.
 */
package com.baidu.waimai.cashier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.cashier.CashierResIds;

public class RedTitleBar extends RelativeLayout {

    private TextView titleView;
    private TextView rightText;
    private ImageButton backButton;
    private View dividerView;

    public RedTitleBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public RedTitleBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Views are found by id in the inflated layout; setTitle and setBackClickListener rely on
     * those ids being present in it.
     */
    private void initView(Context context) {
        inflate(context, CashierResIds.layout.red_title_bar, this);
        titleView = (TextView) findViewById(CashierResIds.id.title_text);
        backButton = (ImageButton) findViewById(CashierResIds.id.back_button);
        rightText = (TextView) findViewById(CashierResIds.id.right_text);
        dividerView = findViewById(CashierResIds.id.divider_view);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setBackClickListener(OnClickListener listener){
        backButton.setOnClickListener(listener);
    }
}
