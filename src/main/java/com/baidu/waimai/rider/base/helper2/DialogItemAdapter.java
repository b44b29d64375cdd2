/*
 * Row adapter for lists of DialogItemModel. Each row inflates dialog_item and shows the model's
 * value in item_text. The text is colored text_selected when the item is selected and text_normal
 * otherwise.
 */
package com.baidu.waimai.rider.base.helper2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.rider.base.ErrorMessages;
import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.model.DialogItemModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class DialogItemAdapter extends InflatingAdapter<DialogItemModel> {
    public DialogItemAdapter(Context context) {
        super(context);
    }

    @Override // com.baidu.waimai.rider.base.InflatingAdapter
    public final int getLayoutId() {
        return ErrorMessages.layout.dialog_item;
    }

    @Override // com.baidu.waimai.rider.base.InflatingAdapter
    public final View bindView(int index, View convertView, final DialogItemModel data) {
        // The lookup goes through ViewCache.findViewByIdCached on the row view, not a direct
        // findViewById.
        TextView itemTxtv = (TextView) ViewCache.findViewByIdCached(convertView, ErrorMessages.id.item_text);
        itemTxtv.setText(data.getValue());
        // Both branches set the color, so a recycled row never keeps the color of a previously
        // selected item.
        if (data.isSelected()) {
            itemTxtv.setTextColor(AppUtils.getColor(ErrorMessages.color.text_selected));
        } else {
            itemTxtv.setTextColor(AppUtils.getColor(ErrorMessages.color.text_normal));
        }
        // The same view is returned, because InflatingAdapter.getView returns bindView's result as
        // the row.
        return convertView;
    }
}
