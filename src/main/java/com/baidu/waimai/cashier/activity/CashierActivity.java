/*
 * Builds its content view in code instead of from a layout, registers itself with the cashier
 * manager, and attaches the fragment only on a fresh start.
 */
package com.baidu.waimai.cashier.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.waimai.cashier.base.RiderCashierBaseFragmentActivity;
import com.baidu.waimai.cashier.fragment.CashierFragment;
import com.baidu.waimai.cashier.manager.RiderCashierManager;

/**
 * 收银台页面：承载CashierFragment，"cashier_params"由RiderCashierManager.startCashier传入
 */
public class CashierActivity extends RiderCashierBaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // Gives the container an id of its own, android.R.id.content plus one, so the fragment
        // transaction below can target it.
        content.setId(android.R.id.content + 1);
        setContentView(content);
        // finishCashier closes this screen once a payment succeeds.
        RiderCashierManager.getInstance().setCashierActivity(this);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new CashierFragment()).commit();
        }
    }
}
