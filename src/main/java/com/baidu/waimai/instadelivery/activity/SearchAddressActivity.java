/*
 * Lets the user search for an address, preview the chosen point on a map and return it to the
 * caller. onCreate reads a starting location from the intent extras. If the coordinates and name
 * are usable, the preview panel opens at once; otherwise the search field is focused after a delay
 * and the panel is hidden. Picking a suggestion goes through onPoiSelected, which overwrites the
 * shared lat, lng, poiName and poiAddress fields and reopens the preview. useLocation checks those
 * same fields and sends them back as the activity result. The map view's lifecycle calls are
 * forwarded from onResume, onPause and onDestroy.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mobstat.StatService;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.listview.PoiSugListview;
import com.baidu.waimai.instadelivery.model.AddOrder.PoiSugModel;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.ui.ViewUtils;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * 地址搜索
 */
public class SearchAddressActivity extends BaseActivity {
	/**
	 * Current candidate point; a value of zero counts as unset, and useLocation rejects it.
	 */
	double lat, lng;
	String poiAddress, poiName, cityId;
	Handler handler = new Handler();
	BaiduMap baiduMap;
	private Animation bottomInAnimation;
	Animation bottomOutAnimation;
	private boolean fromOcr = false; // 是否从ocr识别结果过来
	
	/**
	 * Removed from handler in onDestroy, so a pending post of it does not run after the activity
	 * is gone.
	 */
	Runnable postTask = new SearchAddressSearchRunnable(this);

	/** 地址列表 **/
	@Bind(R.id.lv_address_search)
	PoiSugListview mLvAddressSearch;
	@Bind(R.id.et_search)
	QuickDelEditView mSearchEt;
	@Bind(R.id.mapview_user_address)
	MapView mMapviewUserAddress;
	/** 预览选择地址 **/
	@Bind(R.id.tv_poipreview_name)
	TextView mTvPoipreviewName;
	@Bind(R.id.tv_poipreview_address)
	TextView mTvPoipreviewAddress;
	@Bind(R.id.tv_poipreview_use)
	Button mTvPoipreviewUse;
	@Bind(R.id.rl_poi_map)
	RelativeLayout mRlPoiMap;
	@Bind(R.id.shopsearch_actionbar_back)
	ImageButton mShopsearchActionbarBack;

	/** 选中联想地址后显示预览 **/
	static void onPoiSelected(SearchAddressActivity activity, PoiSugModel.PoiModel model) {
		// A null model is ignored, which leaves the previous fields and preview unchanged.
		if (model != null) {
			activity.lat = AppUtils.parseDouble(model.getLatitude());
			activity.lng = AppUtils.parseDouble(model.getLongitude());
			activity.poiAddress = model.getAddress();
			activity.poiName = model.getPoiName();
			activity.showPoiPreview();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_sug);
		ButterKnife.bind(this);
		// Must come after ButterKnife.bind, because mMapviewUserAddress is null until binding.
		baiduMap = mMapviewUserAddress.getMap();
		mMapviewUserAddress.showZoomControls(false);
		bottomInAnimation = AnimationUtils.loadAnimation(self,
				R.anim.bottom_in);
		bottomOutAnimation = AnimationUtils.loadAnimation(self,
				R.anim.bottom_out);
		fromOcr = getIntent().getBooleanExtra("isFromOcr", false);
		cityId = getIntent().getStringExtra("city_id");
		lat = getIntent().getDoubleExtra("lat", 0);
		lng = getIntent().getDoubleExtra("lng", 0);
		poiAddress = getIntent().getStringExtra("poi_address");
		poiName = getIntent().getStringExtra("poiName");

		// Both coordinates must be positive and a name present. For example, lat 39.9, lng 116.4
		// with a name shows the preview, while lat 0, a negative value or a null name takes the
		// search branch.
		if (lat > 0 && lng > 0 && poiName != null) {
			showPoiPreview();
		} else {
			// Waits 500 ms before running the focus runnable.
			new Handler().postDelayed(new SearchAddressFocusRunnable(this), 500);
			mRlPoiMap.setVisibility(View.GONE);
		}
		mLvAddressSearch.getListView().getRefreshableView()
				.setOnItemClickListener(new SearchAddressItemClickListener(this));
		mSearchEt.addTextChangedListener(new SearchAddressTextWatcher(this));
		mSearchEt.setOnClickListener(new SearchAddressPoiMapCloseClickListener(this));
		mSearchEt.focusListener = new SearchAddressClearListener(this);
	}

	/**
	 * Reads lat, lng, poiName and poiAddress, so callers must set them first. The map is cleared
	 * before the marker is added, so only the current point shows, and the camera moves to it at
	 * zoom 16.
	 */
	final void showPoiPreview() {
		mRlPoiMap.startAnimation(bottomInAnimation);
		mRlPoiMap.setVisibility(View.VISIBLE);
		mTvPoipreviewName.setText(poiName);
		// A null address is shown as empty text, so the text from an earlier preview does not stay
		// on screen.
		if (poiAddress != null)
			mTvPoipreviewAddress.setText(poiAddress);
		else
			mTvPoipreviewAddress.setText("");
		LatLng point = new LatLng(lat, lng);
		BitmapDescriptor markerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.shopadd_cur_marker);
		MarkerOptions opt = new MarkerOptions().position(point).icon(
				markerIcon);
		baiduMap.clear();
		baiduMap.addOverlay(opt);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point,
				16.0f));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending searches are dropped before the map view is destroyed.
		handler.removeCallbacks(postTask);
		mMapviewUserAddress.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapviewUserAddress.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapviewUserAddress.onPause();
	}

	@OnClick(R.id.shopsearch_actionbar_back)
	public void back() {
		ViewUtils.hideKeyboard(self);
		finish();
	}

	@OnClick(R.id.tv_poipreview_use)
	public void useLocation() {
		// Rejects an unfilled or broken point with a toast and sends no result. A coordinate of
		// exactly zero or an empty name is enough to fail.
		if (lat == 0 || lng == 0 || TextUtils.isEmpty(poiName)) {
			AppUtils.showToast("地址数据出错，请重新选择");
			return;
		}
		// Records a statistics event only after the point passes validation.
		StatService.onEvent(self, "addressConfirm.selecItem.click", "eventLabel", 1);
		Intent data = new Intent();
		// Uses the same extra keys that onCreate reads (lat, lng, poi_address, poiName), plus
		// isSelect.
		data.putExtra("isSelect", true);
		data.putExtra("lat", lat);
		data.putExtra("lng", lng);
		data.putExtra("poi_address", poiAddress);
		data.putExtra("poiName", poiName);
		setResult(RESULT_OK, data);
		finish();
	}
}
