/*
 * Wires the OCR preview screen's views into its activity. bind looks up each required view by id
 * in the source, casts it to the field's widget type and stores it on the target, then attaches
 * click handlers to the confirm button and the change-POI text. unbind clears the same seven
 * fields. bind needs the layout to be inflated first, because every lookup is required.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.widge.QuickDelEditView;

public class OcrPreviewActivity$$ViewBinder<T extends OcrPreviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only to build the error message when the view is missing
        // or has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.et_ocr_phone, "field 'mEtOcrPhone'");
        target.mEtOcrPhone = (QuickDelEditView) finder.castView(view, R.id.et_ocr_phone, "field 'mEtOcrPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_ocr_address, "field 'mEtOcrAddress'");
        target.mEtOcrAddress = (QuickDelEditView) finder.castView(view, R.id.et_ocr_address, "field 'mEtOcrAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_ocr_poi_name, "field 'mTvOcrPoiName'");
        target.mTvOcrPoiName = (TextView) finder.castView(view, R.id.tv_ocr_poi_name, "field 'mTvOcrPoiName'");
        view = (View) finder.findRequiredView(source, R.id.tv_ocr_poi_address, "field 'mTvOcrPoiAddress'");
        target.mTvOcrPoiAddress = (TextView) finder.castView(view, R.id.tv_ocr_poi_address, "field 'mTvOcrPoiAddress'");
        view = (View) finder.findRequiredView(source, R.id.iv_ocr_static_map, "field 'mIvOcrStaticMap'");
        target.mIvOcrStaticMap = (ImageView) finder.castView(view, R.id.iv_ocr_static_map, "field 'mIvOcrStaticMap'");
        view = (View) finder.findRequiredView(source, R.id.bt_ocr_use, "field 'mBtOcrUse' and method 'backWithUse'");
        target.mBtOcrUse = (Button) finder.castView(view, R.id.bt_ocr_use, "field 'mBtOcrUse'");
        // The listener is given this binder and the target and is attached to the looked-up view,
        // the same object just stored in mBtOcrUse; the lookup description pairs this view with
        // backWithUse.
        view.setOnClickListener(new OcrPreviewBackClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_ocr_change_poi, "field 'mTvOcrChangePoi' and method 'changePoi'");
        target.mTvOcrChangePoi = (TextView) finder.castView(view, R.id.tv_ocr_change_poi, "field 'mTvOcrChangePoi'");
        view.setOnClickListener(new OcrPreviewPoiClickListener(this, target, finder));
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the view hierarchy. Click
        // listeners already set on the views are left in place.
        target.mEtOcrPhone = null;
        target.mEtOcrAddress = null;
        target.mTvOcrPoiName = null;
        target.mTvOcrPoiAddress = null;
        target.mIvOcrStaticMap = null;
        target.mBtOcrUse = null;
        target.mTvOcrChangePoi = null;
    }

}
