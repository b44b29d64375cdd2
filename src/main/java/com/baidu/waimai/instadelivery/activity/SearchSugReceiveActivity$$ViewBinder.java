/*
 * Wires the receive search screen's six views into its fields. bind finds each view by resource id
 * in the source, casts it to the field's type and stores it on the target. unbind nulls the same
 * six fields. Under ButterKnife, a missing required view or a wrong type makes bind throw with the
 * quoted field name.
 */
package com.baidu.waimai.instadelivery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.widge.SelectCityView;
import com.baidu.waimai.instadelivery.widge.addorder.SearchAddressView;

public class SearchSugReceiveActivity$$ViewBinder<T extends SearchSugReceiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is looked up and assigned before the next one, so if one is missing, the
        // fields assigned before it stay set when bind throws.
        View view;
        view = finder.findRequiredView(source, R.id.recylerview_address, "field 'mAddressRecyclerView'");
        target.mAddressRecyclerView = finder.castView(view, R.id.recylerview_address, "field 'mAddressRecyclerView'");
        view = finder.findRequiredView(source, R.id.ivCancel, "field 'mIvCancel'");
        target.mIvCancel = finder.castView(view, R.id.ivCancel, "field 'mIvCancel'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
        target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
        view = finder.findRequiredView(source, R.id.selectCityView, "field 'mSelectCityView'");
        target.mSelectCityView = finder.castView(view, R.id.selectCityView, "field 'mSelectCityView'");
        view = finder.findRequiredView(source, R.id.tvCity, "field 'mTvCity'");
        target.mTvCity = finder.castView(view, R.id.tvCity, "field 'mTvCity'");
        view = finder.findRequiredView(source, R.id.rlCityArea, "field 'mRlCityArea'");
        target.mRlCityArea = finder.castView(view, R.id.rlCityArea, "field 'mRlCityArea'");
    }

    /**
     * Only drops the target's references; the views themselves are left as they are.
     */
    @Override public void unbind(T target) {
        target.mAddressRecyclerView = null;
        target.mIvCancel = null;
        target.mSearchEt = null;
        target.mSelectCityView = null;
        target.mTvCity = null;
        target.mRlCityArea = null;
    }
}
