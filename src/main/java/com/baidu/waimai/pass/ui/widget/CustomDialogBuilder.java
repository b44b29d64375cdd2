/*
 * Collects title, content, views, buttons and listeners through chained setters, and create()
 * builds a dialog from a fixed layout and fills it. Whether a title and each button are present
 * decides the layout. An empty title hides the title row and gives the content margins. A missing
 * button text hides that button and gives the other one the full-width bottom background. Each
 * button dismisses the dialog before it calls its listener. create() stores the buttons it finds
 * in fields, so getBtnCancel returns null until create() runs and the latest dialog's button after
 * that.
 */
package com.baidu.waimai.pass.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.waimai.pass.ui.R;

/**
 * @className: CustomDialogBuilder
 */
public class CustomDialogBuilder {

	private Context mContext;
	/**
	 * Defaults to empty, so the title row stays hidden unless setTitle supplies text; the
	 * DialogManager show helpers always pass an empty title.
	 */
	private CharSequence mTitle = "";
	private CharSequence mPositiveButtonText,mNegativeButtonText;
	DialogInterface.OnClickListener mPositiveButtonListener,mNegativeButtonListener;
	private DialogInterface.OnKeyListener mOnKeyListener;
	private DialogInterface.OnCancelListener mOnCancelListener;
	private View mView;
	private CharSequence mContent;
	private View mContentView;
	private Button mBtnCancel;
	private Button mBtnOk;

	public CustomDialogBuilder(Context mContext) {
		this.mContext = mContext;
	}

	public CustomDialogBuilder setTitle(CharSequence text) {
		this.mTitle = text;
		return this;
	}

	public CustomDialogBuilder setPositiveButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		this.mPositiveButtonText = text;
		this.mPositiveButtonListener = listener;
		return this;
	}

	public CustomDialogBuilder setNegativeButton(CharSequence text,
			DialogInterface.OnClickListener listener) {
		this.mNegativeButtonText = text;
		this.mNegativeButtonListener = listener;
		return this;
	}
	
	public CustomDialogBuilder setOnKeyListener(
			DialogInterface.OnKeyListener listener) {
		this.mOnKeyListener = listener;
		return this;
	}

	public CustomDialogBuilder setOnCancelListener(
			DialogInterface.OnCancelListener listener) {
		this.mOnCancelListener = listener;
		return this;
	}

	public CustomDialogBuilder setContent(CharSequence text) {
		this.mContent = text;
		return this;
	}

	public Dialog create() {
		final Dialog dialog = new Dialog(mContext, R.style.WmpassDailog);// 创建自定义样式dialog
		dialog.setContentView(R.layout.wmpass_dialog_alert);// 设置布局
		dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);// 设置自适应
		TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
		TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
		mBtnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
		mBtnOk = (Button) dialog.findViewById(R.id.btn_ok);
		// Content is parsed as HTML; when no content was set, an empty string is passed.
		tvContent.setText(Html.fromHtml(mContent == null ? "" : String.valueOf(mContent)));

		// Without a title, the content text gets left and right margins from wmpass_25dp and top
		// and bottom margins from wmpass_30dp.
		if (TextUtils.isEmpty(mTitle)) {
			tvTitle.setVisibility(View.GONE);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			int height = mContext.getResources().getDimensionPixelSize(
					R.dimen.wmpass_30dp);
			int weight = mContext.getResources().getDimensionPixelSize(
					R.dimen.wmpass_25dp);
			layoutParams.setMargins(weight, height, weight, height);
			tvContent.setLayoutParams(layoutParams);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(mTitle);
		}

		// A view set through setView is added to ll_main, and the scroll view that holds the text
		// content is hidden, so the two do not show together.
		if (mView != null) {
			LinearLayout containerView = (LinearLayout) dialog
					.findViewById(R.id.ll_main);
			containerView.setVisibility(View.VISIBLE);
			containerView.addView(mView, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			ScrollView scrollView = (ScrollView) dialog.findViewById(R.id.scrollView);
			scrollView.setVisibility(View.GONE);
		}
		
		if (mContentView != null) {
			LinearLayout containerView = (LinearLayout) dialog
					.findViewById(R.id.ll_content);
			containerView.setVisibility(View.VISIBLE);
			// Existing children of ll_content are removed first, so the supplied content view
			// fills the container alone.
			containerView.removeAllViews();
			containerView.addView(mContentView, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
		}

		if (mNegativeButtonText != null) {
			mBtnCancel.setText(mNegativeButtonText);
			// Dismisses before it calls the listener, which receives the dialog and 0 as the
			// button index for either button.
			mBtnCancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					if(mNegativeButtonListener != null) {
						mNegativeButtonListener.onClick(dialog, 0);
					}
				}
			});
		} else {
			// With no negative text, the OK button takes the single-button bottom background; when
			// neither text is set, both buttons are hidden.
			mBtnCancel.setVisibility(View.GONE);
			mBtnOk.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.wmpass_dialog_bottom_btn));
		}

		if (mPositiveButtonText != null) {
			mBtnOk.setText(mPositiveButtonText);
			mBtnOk.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					if(mPositiveButtonListener != null) {
						mPositiveButtonListener.onClick(dialog, 0);
					}
				}
			});
		}else {
			mBtnOk.setVisibility(View.GONE);
			mBtnCancel.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.wmpass_dialog_bottom_btn));
		}
		
		// Key and cancel listeners are attached only when set, so the Dialog keeps its default
		// behavior otherwise.
		if (mOnKeyListener != null) {
			dialog.setOnKeyListener(mOnKeyListener);
		}
		
		if(mOnCancelListener != null) {
			dialog.setOnCancelListener(mOnCancelListener);
		}
		
		return dialog;
	}

	public CustomDialogBuilder setView(View view) {
		this.mView = view;
		return this;
	}
	
	public CustomDialogBuilder setContentView(View view) {
		this.mContentView = view;
		return this;
	}
	
	public Button getBtnCancel() {
		return this.mBtnCancel;
	}
}
