/*
 * EditText with a clear icon on the right. The icon shows only while the field is enabled, focused
 * and non-empty, and releasing a tap on it empties the text. A text watcher and a focus listener
 * installed in init keep the icon in step with the field, and setText always hides it.
 */
package com.baidu.waimai.rider.base.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.baidu.waimai.rider.base.R;

public class QuickDelEditView extends EditText {

    public interface OnTextChangedListener {
        void  onTextEmpty();
        void  onBeforeTextChanged(CharSequence s);
        void  onAfterTextChanged(Editable s);
    }

    public interface OnFocusChangedListener {
        void  onFocusChanged(boolean valid);
    }

    public OnFocusChangedListener focusListener;

    public OnTextChangedListener textListener;

    private  Drawable clearIcon;
    /**
     * Mirrors the last setEnabled value; while it is false, no clear icon is shown.
     */
    private boolean  enabled = true;
    private Context context;

    public QuickDelEditView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public QuickDelEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public QuickDelEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(context, R.drawable.icon_delete);

        addTextChangedListener(new QuickDelTextWatcher(this));
        this.setOnFocusChangeListener(new QuickDelFocusListener(this));
    }

    @Override
    public void setEnabled(boolean aSelected) {
        enabled = aSelected;
        super.setEnabled(aSelected);
    }

    public final void updateClearIcon(boolean _isFocused) {
        if (enabled) {
            if (length() > 0 && _isFocused) {
                // Keeps the existing left drawable, clears top and bottom, and puts the icon or
                // nothing in the right slot.
                setCompoundDrawablesWithIntrinsicBounds(this.getCompoundDrawables()[0], null, clearIcon, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(this.getCompoundDrawables()[0], null, null, null);
            }

        } else {
            setCompoundDrawablesWithIntrinsicBounds(this.getCompoundDrawables()[0], null, null, null);
        }
    }

    @Override
    public void setText(CharSequence s, BufferType type) {
        super.setText(s, type);
        // Passing false hides the icon after any programmatic text change, including the clear
        // done in onTouchEvent.
        updateClearIcon(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawableRight = this.getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit zone is the right drawable's strip: with width 300, paddingRight 10 and
            // totalPaddingRight 50, x between 250 and 290 is accepted.
            if (drawableRight != null
                    && (event.getX() > this.getWidth() - this.getTotalPaddingRight() && event
                    .getX() < (this.getWidth() - this.getPaddingRight()))) {
                this.setText(null);
            }
        }
        // The event still reaches EditText after the text is cleared, so normal cursor and focus
        // handling runs.
        return super.onTouchEvent(event);
    }
}
