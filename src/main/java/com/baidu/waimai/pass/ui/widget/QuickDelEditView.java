/*
 * Extends EditText with a clear icon drawn as the right compound drawable. The icon shows while
 * the field has focus and text, and an ACTION_UP on it empties the field. The internal text
 * watcher and focus listener update the icon first, then pass each event on to the optional
 * OnTextWatcher and OnFocusListener. Callers should use setOnFocusListener, because
 * setOnFocusChangeListener would replace the internal listener and stop the focus-driven icon
 * updates.
 */
package com.baidu.waimai.pass.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.waimai.pass.ui.R;

public class QuickDelEditView extends EditText {
    private Context context;
    private Drawable quickDelDrawable;
    /**
     * Gate for the clear icon; setEnabled also writes it, so disabling the field removes the icon.
     * Field initializers run after the superclass constructor, so this still reads false during
     * any setText made from that constructor.
     */
    private boolean isQuickDelEnable = true;
    public OnTextWatcher mOnTextWatcher;
    public OnFocusListener mOnFocusListener;

    public QuickDelEditView(Context context) {
        super(context);
        this.context = context;
        initEditView();
    }

    public QuickDelEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initEditView();
    }

    public QuickDelEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initEditView();
    }

    @SuppressWarnings("deprecation")
    private void initEditView() {
        quickDelDrawable = context.getResources().getDrawable(R.drawable.wmpass_edit_del_selector);
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(null!=mOnTextWatcher){
                    mOnTextWatcher.onTextChanged(s,start,before,count);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(null!=mOnTextWatcher){
                    mOnTextWatcher.beforeTextChanged(s,start,count,after);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes true regardless of focus, so an edit that leaves text shows the icon even
                // when the field is unfocused.
                setQuickDelDrawable(true);
                if(null!=mOnTextWatcher){
                    mOnTextWatcher.afterTextChanged(s);
                }
            }
        });
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setQuickDelDrawable(hasFocus);
                if(null!=mOnFocusListener){
                    mOnFocusListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.isQuickDelEnable = enabled;
        super.setEnabled(enabled);
    }

    public void setQuickDelEnable(boolean enable) {
        this.isQuickDelEnable = enable;
    }

    /**
     * Keeps only the left compound drawable; top and bottom are always cleared. The icon shows
     * when the feature is enabled, the text is non-empty and focusOnEdit is true; otherwise the
     * right slot is emptied.
     */
    public void setQuickDelDrawable(boolean focusOnEdit) {
        if (isQuickDelEnable) {
            if (getText().length() > 0 && focusOnEdit) {
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, quickDelDrawable, null);
            } else {
                hideQuickDelDrawable(true);
            }
        } else {
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, null, null);
        }

    }

    /**
     * Acts only when passed true; false leaves the drawables unchanged.
     */
    public void hideQuickDelDrawable(boolean isQuickDelDrawableVisible) {
        if (isQuickDelDrawableVisible)
            setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], null, null, null);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // super.setText fires the watcher, which may show the icon; calling
        // setQuickDelDrawable(false) afterwards hides it again, so text set in code leaves the
        // icon hidden.
        super.setText(text, type);
        setQuickDelDrawable(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getCompoundDrawables()[2];
        // 抬起位置落在右侧删除图标上时清空文本
        if (event.getAction() == MotionEvent.ACTION_UP && drawable != null) {
            // The hit area runs from the start of the total right padding to the inner padding
            // edge, which covers the icon and its drawable padding. Example: width 300,
            // paddingRight 10 and total right padding 50 give x between 250 and 290.
            boolean isInner = event.getX() > (getWidth() - getTotalPaddingRight())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (isInner) {
                // setText(null) goes through the override above, which also hides the icon; the
                // event still reaches super.onTouchEvent afterwards.
                setText(null);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnFocusListener(OnFocusListener listener) {
        this.mOnFocusListener = listener;
    }

    public void setOnTextWatcher(OnTextWatcher listener) {
        this.mOnTextWatcher = listener;
    }

    public interface OnFocusListener {
        void onFocusChange(View view, boolean hasFocus);
    }


    public interface OnTextWatcher{
        void afterTextChanged(Editable editable);
        void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2);
        void onTextChanged(CharSequence charSequence, int i, int i1, int i2);
    }


}
