/*
 * Pairs a shop with a one-key received order so both travel as one object. The constructor stores
 * the given references, and the setters replace either one.
 */
package com.baidu.waimai.instadelivery.model.AddOrder;

import com.baidu.waimai.instadelivery.model.ShopListModel;

public class OneKeyModel {
    private ShopListModel.Shop mShop;
    private OnekeyOrderReceiveModel mReceiveModel;

    public OneKeyModel(ShopListModel.Shop shop, OnekeyOrderReceiveModel model) {
        mShop = shop;
        mReceiveModel = model;
    }

    public ShopListModel.Shop getmShop() {
        return mShop;
    }

    public OnekeyOrderReceiveModel getReceiveModel() {
        return mReceiveModel;
    }

    /**
     * Setters return this so calls can be chained, for example new OneKeyModel(a, b).setmShop(c).
     */
    public OneKeyModel setmShop(ShopListModel.Shop mShop) {
        this.mShop = mShop;
        return this;
    }

    public OneKeyModel setmReceiveModel(OnekeyOrderReceiveModel mReceiveModel) {
        this.mReceiveModel = mReceiveModel;
        return this;
    }
}
