/*
 * Labelled input row: inflates view_title_edittext into itself and finds its QuickDelEditView and
 * title label. When built from XML, it also applies the TitleEditText title and hint attributes.
 */
package com.baidu.waimai.rider.base.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.waimai.rider.base.R;

public class TitleEditTextStatic extends RelativeLayout {
    private Context context;

    QuickDelEditView editText;
    TextView titleText;

    public TitleEditTextStatic(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TitleEditTextStatic(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

        TypedArray ta = this.context.obtainStyledAttributes(attrs, R.styleable.TitleEditText);
        String title = ta.getString(R.styleable.TitleEditText_title);
        // A title sets both the label and the hint, and an explicit hint then overrides it; e.g.
        // title Name with hint Enter name leaves Name as the label and Enter name as the hint.
        if (title != null) {
            titleText.setText(title);
            editText.setHint(title);
        }
        String hint = ta.getString(R.styleable.TitleEditText_hint);
        if (hint != null) {
            editText.setHint(hint);
        }
        // Hands the TypedArray back for reuse; it must not be read after this.
        ta.recycle();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_title_edittext, this);
        editText = (QuickDelEditView) findViewById(R.id.et_content);
        titleText = (TextView) findViewById(R.id.tv_title);
    }

    public final EditText getEditText() {
        return editText;
    }

    public final String getText() {
        return editText.getText().toString();
    }

    public final void setText(String text) {
        // Null is ignored, so it cannot clear the field; pass an empty string for that.
        if (text == null) {
            return;
        }

        editText.setText(text);
    }
}
