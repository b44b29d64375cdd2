/*
 * Lets the user type a phone number and returns it to the caller. onCreate prefills the field from
 * the "phone" extra, focuses it after a delay, and attaches the list, editor and text listeners.
 * Submitting passes the typed text to finishWithResult with zero coordinates and empty POI
 * strings. The back button and the hardware back key both go to cancel, which finishes without a
 * result.
 */
package com.baidu.waimai.instadelivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.listview.PhoneSugListview;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

/**
 * 手机号搜索
 */
public class SearchPhoneActivity extends BaseActivity {
	Handler handler = new Handler();
	@Bind(R.id.shopsearch_actionbar_back)
	ImageButton mShopsearchActionbarBack;
	@Bind(R.id.et_search)
	QuickDelEditView mSearchEt;
	@Bind(R.id.lv_address_search)
	PhoneSugListview mLvAddressSearch;
	@Bind(R.id.shopsearch_actionbar_submit)
	TextView mShopsearchActionbarSubmit;

	/**
	 * Removed from handler in onDestroy, so a pending post of it does not run after the activity
	 * is gone.
	 */
	Runnable postTask = new SearchPhoneSearchRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_sug);
		ButterKnife.bind(this);
		String phone = getIntent().getStringExtra("phone");
		// A missing or empty extra leaves the field blank.
		if (!TextUtils.isEmpty(phone)) {
			mSearchEt.setText(phone);
		}
		new Handler().postDelayed(new SearchPhoneFocusRunnable(this), 500);
		mShopsearchActionbarSubmit.setVisibility(View.VISIBLE);
		mLvAddressSearch.getListView().getRefreshableView()
				.setOnItemClickListener(new SearchPhoneItemClickListener(this));
		// The keyboard shows a "next" action, which is handled by the editor listener set on the
		// next line; the number input type limits entry to digits.
		mSearchEt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		mSearchEt.setOnEditorActionListener(new SearchPhoneEditorActionListener(this));
		mSearchEt.addTextChangedListener(new SearchPhoneTextWatcher(this));
		mSearchEt.setHint("请输入电话");
		mSearchEt.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@OnClick(R.id.shopsearch_actionbar_submit)
	void back() {
		finishWithResult(mSearchEt.getText().toString(), 0, 0, "", "");
	}

	/**
	 * Writes the same extra keys as the address screen's result, plus phone. The fade transition
	 * is applied after finish.
	 */
	final void finishWithResult(String result, double lat, double lng,
			String poiName, String poiAddress) {
		Intent data = new Intent();
		data.putExtra("isSelect", true);
		data.putExtra("lat", lat);
		data.putExtra("lng", lng);
		data.putExtra("poi_address", poiAddress);
		data.putExtra("poiName", poiName);
		data.putExtra("phone", result);
		setResult(RESULT_OK, data);
		finish();
		overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}

	@OnClick(R.id.shopsearch_actionbar_back)
	void cancel() {
		finish();
		overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// The back key is routed to cancel, so it gets the same fade as the back button, and
		// returning true consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancel();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(postTask);
	}
}
