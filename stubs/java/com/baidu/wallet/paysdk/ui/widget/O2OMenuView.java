// Stand-in for the absent wallet SDK class com.baidu.wallet.paysdk.ui.widget.O2OMenuView: a column of menu
// items; a tap hands the item's text to the listener.
package com.baidu.wallet.paysdk.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class O2OMenuView extends LinearLayout {
    public interface OnMenuSelectListener {
        void onMenuSelected(String item);
    }

    private OnMenuSelectListener listener;

    public O2OMenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setMenuSelectListener(OnMenuSelectListener listener) {
        this.listener = listener;
    }

    public void layoutMenu(String[] items) {
        removeAllViews();
        for (final String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMenuSelected(item);
                    }
                }
            });
            addView(row);
        }
    }
}
