/*
 * Shows a city picker whose cities are loaded once the window is attached, with selections passed
 * to a listener that receives this activity. The back arrow is shown only when the store already
 * holds a city name, and a click on it finishes the screen.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.widge.SelectCityView;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

public class ChooseCityActivity extends BaseActivity implements View.OnClickListener {

    SelectCityView cityView;
    ImageView backView;
    SelectCityView.OnCitySelectListener cityListener = new CitySelectListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_chose_city);

        cityView = (SelectCityView) findViewById(R.id.selectCityView);
        backView = (ImageView) findViewById(R.id.iv_back);


        cityView.setOnCitySelectListener(cityListener);
        backView.setOnClickListener(this);

        // With no stored city name the back arrow is hidden, so it appears only once a city has
        // been saved.
        if (AppUtils.isEmptyText((CharSequence) UserInfoStore.getInstance().getCityName())) {
            AppUtils.hide(backView);
        } else {
            AppUtils.show(backView);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cities load here rather than in onCreate, once the picker is attached; each attach to a
        // window starts another load.
        cityView.loadCities();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; clicks from any other view are ignored.
        if (v == backView) {
            finishActivity();
        }
    }
}
