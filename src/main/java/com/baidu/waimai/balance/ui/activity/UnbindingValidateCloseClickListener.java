/*
 * Closes UnbindingValidateActivity on click by calling finish directly, without setting a result
 * first.
 */
package com.baidu.waimai.balance.ui.activity;

import android.view.View;

/**
 * 解绑身份验证页关闭点击监听器
 */
final class UnbindingValidateCloseClickListener implements View.OnClickListener {

    final UnbindingValidateActivity activity;

    UnbindingValidateCloseClickListener(UnbindingValidateActivity unbindingvalidateactivity) {
        activity = unbindingvalidateactivity;
    }

    /**
     * 关闭页面
     */
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
