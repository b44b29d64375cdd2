/*
 * Binds each city picker row to its views, choosing the look from the row's flags. Every row first
 * gets its click handling from SelectCityView. Header rows then get a title and icon, ordinary
 * rows get an address line, and footer rows get nothing more. The current-city row takes its name
 * from UserInfoStore rather than from the row's CityModel.
 */
package com.baidu.waimai.instadelivery.widge;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.sendshop.adapter.DelegateListAdapter;
import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;
import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.model.CityAdapterModel;
import com.baidu.waimai.instadelivery.model.CityModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.List;

final class CityListAdapter extends DelegateListAdapter {
    final SelectCityView selectCityView;

    CityListAdapter(SelectCityView selectCityView, Context context, List list, ValueFilter valueFilter) {
        super(context, list, valueFilter);
        this.selectCityView = selectCityView;
    }

    @Override
    protected final void bindItem(ItemViewHolder itemViewHolder, Object obj, int i) {
        CityAdapterModel cityAdapterModel = (CityAdapterModel) obj;
        // A null item is skipped, and its views are left untouched.
        if (cityAdapterModel != null) {
            CityModel model = cityAdapterModel.getData();
            SelectCityView.bindItemClick(this.selectCityView, itemViewHolder, cityAdapterModel);
            if (cityAdapterModel.isHeader()) {
                ImageView iv_location_icon = (ImageView) itemViewHolder.findView(R.id.ivIcon);
                TextView title = (TextView) itemViewHolder.findView(R.id.tvTitle);
                // Both header rows share one layout, and the current-city flag picks the title
                // text and icon.
                if (cityAdapterModel.isCurrentCity()) {
                    title.setText("当前定位城市");
                    iv_location_icon.setImageResource(R.drawable.current_location);
                } else {
                    title.setText("已开通城市");
                    iv_location_icon.setImageResource(R.drawable.icon_mycenter_addr);
                }
            } else {
                TextView textView;
                if (!cityAdapterModel.isFooter()) {
                    textView = (TextView) itemViewHolder.findView(R.id.tvAddr);
                    // The hint line is always hidden and the size is set to 14 every time. Unit 2
                    // is TypedValue.COMPLEX_UNIT_SP, so the size is in sp.
                    AppUtils.hide((View) (TextView) itemViewHolder.findView(R.id.tvAddrHint));
                    textView.setTextSize(2, 14.0f);

                    if (cityAdapterModel.isCurrentCity()) {
                        // An empty stored city name shows the grey placeholder, otherwise the name
                        // appears in red. The divider is hidden for this row and shown for every
                        // other city row.
                        if (AppUtils.isEmptyText(UserInfoStore.getInstance().getCurrentCityName())) {
                            textView.setTextColor(this.selectCityView.getResources().getColor(R.color.black_99));
                            textView.setText("无法获取");
                        } else {
                            textView.setTextColor(this.selectCityView.getResources().getColor(R.color.red_ff2d4b));
                            textView.setText(UserInfoStore.getInstance().getCurrentCityName());
                        }
                        AppUtils.hide((View) itemViewHolder.getItemView().findViewById(R.id.gap_line));
                    } else {
                        // When the model or its name is null, neither the text nor the colour is
                        // set, so the view keeps whatever it showed before.
                        if (!(model == null || model.getName() == null)) {
                            textView.setText(model.getName());
                            textView.setTextColor(this.selectCityView.getResources().getColor(R.color.black_33));
                        }
                        AppUtils.show((View) itemViewHolder.getItemView().findViewById(R.id.gap_line));
                    }
                }
            }
        }
    }
}
