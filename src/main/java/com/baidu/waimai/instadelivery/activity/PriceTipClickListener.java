/*
 * Click listener tied to one delivery info model; a click shows the premium tip view with that
 * model's price in yuan and final price list.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.waimai.instadelivery.model.DeliveryInfoInMapModel;

final class PriceTipClickListener
        implements View.OnClickListener
{
    PriceTipClickListener(HomeActivity activity, DeliveryInfoInMapModel deliveryinfoinmapmodel)
    {
        this.activity = activity;
        // The model is fixed when the listener is built, so every later click shows that model's
        // values.
        model = deliveryinfoinmapmodel;
    }

    @Override
    public final void onClick(View view)
    {
        activity.mPrimiumviewTip.showPremium(model.getPrice_yuan(), model.getFinal_price_list());
    }

    final HomeActivity activity;
    final DeliveryInfoInMapModel model;
}
