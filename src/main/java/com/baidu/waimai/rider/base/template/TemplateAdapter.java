/*
 * List adapter that inflates view_template_list_item for each row and binds a String item into it,
 * showing the divider only on the first row.
 */
package com.baidu.waimai.rider.base.template;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.waimai.rider.base.InflatingAdapter;
import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.ui.ViewCache;

public final class TemplateAdapter extends InflatingAdapter {

    public TemplateAdapter(Context context) {
        super(context);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.view_template_list_item;
    }

    @Override
    public final View bindView(final int position, final View convertView, final Object data) {
        // The title is the item plus its position, e.g. item "a" at position 3 shows a_3.
        String model = (String) data;
        // INVISIBLE rather than GONE, so rows after the first keep the divider's space.
        ViewCache.findViewByIdCached(convertView, R.id.divider).setVisibility(0 == position ? View.VISIBLE : View.INVISIBLE);
        ((TextView) ViewCache.findViewByIdCached(convertView, R.id.title)).setText(model + "_" + position);
        return convertView;
    }
}
