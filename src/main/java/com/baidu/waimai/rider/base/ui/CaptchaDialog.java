/*
 * Shows a captcha dialog that the user cannot cancel by touch. The first show() builds the views
 * and attaches click listeners, each created with this instance. Every later show() made while the
 * dialog is hidden clears the old captcha and the text fields, then calls loadCaptcha, which
 * requests a captcha through RiderNetInterface with a CaptchaCallback. loadImage draws the captcha
 * picture with ImageLoader, and showLoadFailed marks failures in the hint text. The
 * package-visible fields, such as captcha and inputView, can be reached by the listener classes in
 * the same package, and dismiss() also cancels requests on the shared network interface.
 */
package com.baidu.waimai.rider.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.waimai.rider.base.ErrorMessages;
import com.baidu.waimai.rider.base.model.CaptchaModel;
import com.baidu.waimai.rider.base.net.RiderNetInterface;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Captcha Dialog
 */
public final class CaptchaDialog {
    private Dialog dialog;
    TextView hintText;
    private ImageView captchaImage;
    private Button confirmButton;
    private Button refreshButton;
    QuickDelEditView inputView;
    private RiderNetInterface netInterface;
    private Context context;
    /**
     * Reset to null each time show() opens the dialog.
     */
    CaptchaModel captcha;
    CaptchaSubmitListener submitListener;
    /**
     * Defaults to a RefreshClickListener bound to this dialog; setClickListener and
     * setOnCancelListener replace it.
     */
    View.OnClickListener clickListener = new RefreshClickListener(this);

    public CaptchaDialog(Context context) {
        // The context must be an Activity, because loadCaptcha casts it and would throw
        // ClassCastException otherwise.
        this.context = context;
        netInterface = RiderNetInterface.getInstance();
    }

    /**
     * 显示
     */
    public void show() {
        // Views and listeners are built only on the first call; later calls reuse the same Dialog.
        if (null == dialog) {
            View contentView = View.inflate(context, ErrorMessages.layout.dialog_captcha, null);
            inputView = (QuickDelEditView) contentView.findViewById(ErrorMessages.id.captcha_input);
            captchaImage = (ImageView) contentView.findViewById(ErrorMessages.id.captcha_image);
            hintText = (TextView) contentView.findViewById(ErrorMessages.id.captcha_hint);
            confirmButton = (Button) contentView.findViewById(ErrorMessages.id.captcha_confirm);
            refreshButton = (Button) contentView.findViewById(ErrorMessages.id.captcha_refresh);
            dialog = new Dialog(context, ErrorMessages.style.captcha_dialog);
            // Together with setCanceledOnTouchOutside(false), neither the back key nor an outside
            // touch closes the dialog.
            dialog.setCancelable(false);
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(false);
            captchaImage.setOnClickListener(new RetryClickListener(this));
            hintText.setOnClickListener(new LoadFailRetryListener(this));
            confirmButton.setOnClickListener(new ConfirmClickListener(this));
            refreshButton.setOnClickListener(new ClickForwardListener(this));
        }
        // Skipped while already showing, so a second show() neither clears the input nor reloads
        // the captcha.
        if (null != dialog && !dialog.isShowing()) {
            captcha = null;
            hintText.setText("");
            inputView.setText("");
            loadCaptcha();
            dialog.show();
        }
    }

    /**
     * 加载验证码
     */
    public void loadCaptcha() {
        hintText.setVisibility(View.VISIBLE);
        // The hint stays visible with the loading text while the request runs.
        hintText.setText("加载中");
        netInterface.getCaptcha(new CaptchaCallback(this, (Activity) context));
    }

    /**
     * 关闭
     */
    public void dismiss() {
        // Requests are cancelled only when a showing dialog is dismissed.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            netInterface.cancelAllRequests(true);
        }
    }

    /**
     * 加载验证码图片 失败处理
     */
    public void showLoadFailed() {
        hintText.setVisibility(View.VISIBLE);
        hintText.setText("加载失败");
    }

    /**
     * 加载远程图片
     */
    public void loadImage(String imageUrl) {
        try {
            // An empty URL skips loading and shows the failure text; otherwise ImageLoadListener
            // receives the load result.
            if (!AppUtils.isEmptyText(imageUrl)) {
                ImageLoader.getInstance().displayImage(imageUrl, new ImageViewAware(captchaImage),
                        new ImageLoadListener(this));
            } else {
                showLoadFailed();
            }

        } catch (Exception e) {
            // Exceptions from loading are printed and swallowed, leaving the hint unchanged.
            e.printStackTrace();
        }
    }

    /**
     * 验证码提交点击回调
     */
    public interface CaptchaSubmitListener {
        void onSubmit(String vcode, String vtoken);
    }

    public void setSubmitListener(CaptchaSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnConfirmListener(CaptchaSubmitListener submitListener) {
        // Alias of setSubmitListener.
        setSubmitListener(submitListener);
    }

    public void setOnCancelListener(View.OnClickListener clickListener) {
        // Alias of setClickListener, so it replaces the default refresh listener.
        setClickListener(clickListener);
    }

    public QuickDelEditView getInputView() {
        return inputView;
    }
}
