/*
 * Handles the reply to a shop-id request from the add-order screen: it carries the address fields
 * given at creation and, when the reply has a non-empty wl_shop_id, stores it on the activity and
 * passes it with create_place and those fields to returnResult.
 */
package com.baidu.waimai.instadelivery.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.waimai.instadelivery.model.AddOrder.ShopIdModel;
import com.baidu.waimai.instadelivery.net.ApiCallback;

final class ShopIdCallback extends ApiCallback<ShopIdModel> {
	
	ShopIdCallback(AddorderInfoActivity activity, Activity self, String addressId, String province,
				   String phone, String rn_address, String lat, String lng) {
		super(self);
		this.activity = activity;
		this.addressId = addressId;
		// The province argument is stored as addressName and passed on in that slot.
		this.addressName = province;
		this.phone = phone;
		this.detail = rn_address;
		this.lat = lat;
		this.lng = lng;
	}

	private final AddorderInfoActivity activity;
	final String addressId;
	final String addressName;
	final String phone;
	final String detail;
	final String lat;
	final String lng;

	@Override
	public final void onSuccess(ShopIdModel result) {
		ShopIdModel model = (ShopIdModel) result;
		super.onSuccess(model);
		String wlShopId = model.getWl_shop_id();
		if (!TextUtils.isEmpty(wlShopId)) {
			activity.shopId = wlShopId;
			activity.returnResult(activity.shopId, model.getCreate_place(),
					addressId ,addressName ,phone ,detail ,lat ,lng);

		}
	}

}
