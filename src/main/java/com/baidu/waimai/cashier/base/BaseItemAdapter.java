/*
 * Base list adapter whose getView inflates a subclass layout only when no recycled row is given,
 * then lets the subclass fill it through bindView.
 */
package com.baidu.waimai.cashier.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基础ItemAdapter类
 *
 * @param <T>
 */
public abstract class BaseItemAdapter<T> extends com.baidu.lbs.comwmlib.BaseListAdapter<T> {

    protected Context context;

    public BaseItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        T data = this.getItem(position);
        // A null item skips both inflation and binding, so convertView is returned as passed in,
        // which may itself be null.
        if (data != null) {
            if (convertView == null) {
                convertView = View.inflate(context, getLayoutResId(), null);
            }

            // The view returned by bindView replaces the row, so a subclass may swap in a
            // different view.
            convertView = bindView(convertView, data);
        }

        return convertView;
    }

    protected abstract int getLayoutResId();

    protected abstract View bindView(View convertView, T data);
}
