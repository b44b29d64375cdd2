/*
 * Wraps an Android Dialog that collects a new withdrawal password twice and reports it through
 * SetPayPasswordListener. The first show inflates and wires the views once.
 * SetPasswordConfirmListener then moves step from 1 to 2, keeps the first entry in firstPassword
 * and calls updateViews to swap the title, description and button text. The dialog, passwordInput,
 * firstPassword, step and listener fields are package-private, so the click handlers share this
 * state.
 */
package com.baidu.waimai.balance.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.balance.ui.BalanceResources;
import com.baidu.waimai.balance.ui.widge.PasswordEditText;
import com.baidu.waimai.rider.base.ui.AppUtils;

public final class SetPayPasswordDialog {
    Dialog dialog;
    private Context context;
    private TextView titleView, descriptionView, actionButton;
    PasswordEditText passwordInput;
    String firstPassword;
    SetPayPasswordListener listener;
    private String titleText = "设置提现密码";
    private String repeatTitleText = "再次输入密码";
    private String descriptionText = "密码为6位数字，不可设置6位连续数字或重复数字，不可与生日相同";
    private String repeatDescriptionText = "再次输入提现密码";
    // 1 = first entry, 2 = repeated entry for confirmation
    int step = 1;
    private View.OnClickListener confirmListener = new SetPasswordConfirmListener(this);
    
    public SetPayPasswordDialog(Context context) {
        this.context = context;
    }

    /**
     * Replaces the first-step description and returns this for chaining. The new text shows on the
     * next updateViews while at step one.
     */
    public final SetPayPasswordDialog setTip(String useCardInfo) {
        this.descriptionText = useCardInfo;
        return this;
    }

    public final void show() {
        View contentView;
        // Views are inflated and wired only on the first call; later calls reuse them.
        if (dialog == null) {
            contentView = AppUtils.inflateLayout(BalanceResources.LayoutIds.SET_PASSWORD_DIALOG);
            ImageView closeView = (ImageView) contentView.findViewById(BalanceResources.ViewIds.CLOSE);
            descriptionView = (TextView) contentView.findViewById(BalanceResources.ViewIds.DESCRIPTION);
            actionButton = (TextView) contentView.findViewById(BalanceResources.ViewIds.ACTION);
            titleView = (TextView) contentView.findViewById(BalanceResources.ViewIds.MESSAGE_TITLE);
            passwordInput = (PasswordEditText) contentView.findViewById(BalanceResources.ViewIds.PASSWORD_INPUT);
            
            closeView.setOnClickListener(new SetPasswordCloseListener(this));

            dialog = new Dialog(context, BalanceResources.StyleIds.DIALOG_STYLE);
            dialog.setContentView(contentView, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            
            // Overrides the close listener set a few lines up, so the close view dismisses through
            // SetPasswordDismissListener.
            closeView.setOnClickListener(new SetPasswordDismissListener(this));
            actionButton.setOnClickListener(confirmListener);
        }

        // A fresh show restarts at step one with no stored first entry. Calling show while the
        // dialog is visible keeps the current step.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            step = 1;
            firstPassword = "";
        }
        
        // Runs even when the dialog is already showing, so a repeated show clears the input but
        // keeps the step. For example, at step 2 the repeat title stays and the typed digits are
        // lost.
        updateViews();
    }
    
    /**
     * Each call empties the input, so moving from step 1 to step 2 starts the repeated entry
     * blank. A step other than 1 or 2 only clears the input.
     */
    final void updateViews() {
        passwordInput.setText("");
        passwordInput.requestFocus();
        
        if (step == 1) {
            this.titleView.setText(titleText);
            this.descriptionView.setText(descriptionText);
            actionButton.setText("下一步");
        } else if (step == 2) {
            this.titleView.setText(repeatTitleText);
            this.descriptionView.setText(repeatDescriptionText);
            actionButton.setText("确认");
        }
    }

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void setOnPasswordListener(SetPayPasswordListener onPasswordSetListener) {
        this.listener = onPasswordSetListener;
    }
    
    public interface SetPayPasswordListener {
        public void onPasswordSet(String password);
    }
}
