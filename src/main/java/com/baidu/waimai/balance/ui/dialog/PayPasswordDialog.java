/*
 * Wraps an Android Dialog that asks for a payment password and reports it through
 * PayPasswordListener. The dialog and its views are built on the first show and reused afterwards.
 * Each later show of a hidden dialog only refreshes the message, clears the input and requests
 * focus. The package-private dialog, passwordInput and listener fields are shared with the click
 * handlers in this package, which dismiss the dialog or read the typed text.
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

public final class PayPasswordDialog {
    Dialog dialog;
    private Context context;
    private TextView messageView, forgetView;
    private String message;
    PasswordEditText passwordInput;
    PayPasswordListener listener;
    
    /**
     * Created once per dialog instance, so it is the same handler on every show.
     */
    private View.OnClickListener confirmListener = new PayPasswordConfirmListener(this);

    public PayPasswordDialog(Context context) {
        this.context = context;
    }

    public final void show() {
        View contentView;
        // Views are inflated and wired only on the first call; later calls reuse the same dialog
        // and views.
        if (dialog == null) {
            contentView = AppUtils.inflateLayout(BalanceResources.LayoutIds.PAY_PASSWORD_DIALOG);
            ImageView closeView = (ImageView) contentView.findViewById(BalanceResources.ViewIds.CLOSE);
            forgetView = (TextView) contentView.findViewById(BalanceResources.ViewIds.ACTION);
            messageView = (TextView) contentView.findViewById(BalanceResources.ViewIds.MESSAGE_TITLE);
            passwordInput = (PasswordEditText) contentView.findViewById(BalanceResources.ViewIds.PASSWORD_INPUT);
            
            closeView.setOnClickListener(new PayPasswordCloseListener(this));

            dialog = new Dialog(context, BalanceResources.StyleIds.DIALOG_STYLE);
            dialog.setContentView(contentView, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            
            // Replaces the close listener set a few lines up, so the close view ends up using
            // PayPasswordDismissListener. The ACTION view gets the confirm handler.
            closeView.setOnClickListener(new PayPasswordDismissListener(this));
            forgetView.setOnClickListener(confirmListener);
        }

        // Skips the refresh while the dialog is already visible, so a repeated show does not wipe
        // what the user has typed.
        if (dialog != null && !dialog.isShowing()) {
            // An empty message leaves the layout's existing title text in place.
            if (!AppUtils.isEmptyText(message)) {
                messageView.setText(message);
            }
            
            // Clearing and focusing before showing means every visible session starts with an
            // empty input.
            passwordInput.setText("");
            passwordInput.requestFocus();
            
            dialog.show();
        }
    }
    
    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void setOnPasswordListener(PayPasswordListener onPasswordListener) {
        this.listener = onPasswordListener;
    }

    public interface PayPasswordListener {
        public void onPasswordEntered(String password);
    }

}
