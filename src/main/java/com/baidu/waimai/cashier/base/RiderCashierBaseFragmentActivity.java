/*
 * Base activity for cashier screens that records whether it is resumed, keeps a lazily created
 * DialogHelper for a loading dialog, and offers a back action that tolerates exceptions. Pausing
 * calls cancelAll on the shared CashierRequest, and destroying hides and then clears the dialog
 * before super runs.
 */
package com.baidu.waimai.cashier.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baidu.waimai.cashier.net.CashierRequest;

/**
 * Fragment基类
 *
 */

public abstract class RiderCashierBaseFragmentActivity extends FragmentActivity {
  
    /**
     * Subclasses can attach this to a back button; a click calls safeBackPressed.
     */
    protected View.OnClickListener backClickListener = new BackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // 初始化Dialog管理工具类
        dialogHelper = new DialogHelper(this);
    }

    @Override
    protected void onStart() {
    	super.onStart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest intent rather than
        // the launch one.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
    	super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        getDialogHelper();
        CashierRequest.getInstance().cancelAll();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
    	super.onStop();
    }

    @Override
    protected void onDestroy() {
    	// 隐藏进度条
    	getDialogHelper().dismissDialog();  
    	getDialogHelper().cancelPendingTasks();  
    	// Clearing after the dismiss drops the helper's dialog reference before the activity goes
    	// away.
    	getDialogHelper().dismissAndClearDialog();
    	super.onDestroy();
    }

    private boolean resumed;

    /**
     * Dialog管理类
     */
    private DialogHelper dialogHelper;

    /**
     * Creates the helper on demand, so callers get a non-null helper even before onCreate has run.
     */
    public final DialogHelper getDialogHelper() {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(this);
        }
        return dialogHelper;
    }

    /** 隐藏Dialog */
    public final void dismissDialog() {
        getDialogHelper().dismissDialog();
    }

    
    public final void safeBackPressed() {
        // If the framework back handling throws, the error is printed and the activity is finished
        // instead, so a back press still leaves the screen.
        try {
            super.onBackPressed();
        } catch (Throwable th) {
            th.printStackTrace();
            finish();
        }
    }
}
