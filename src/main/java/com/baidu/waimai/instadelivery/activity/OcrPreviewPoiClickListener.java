/*
 * Debounced handler that passes the clicked view, as a TextView, to OcrPreviewActivity.changePoi.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * 切换附近地点点击事件
 */
final class OcrPreviewPoiClickListener extends DebouncingOnClickListener {

  final OcrPreviewActivity$$ViewBinder binder;
  final OcrPreviewActivity activity;
  final ButterKnife.Finder finder;

  OcrPreviewPoiClickListener(
    OcrPreviewActivity$$ViewBinder binder, OcrPreviewActivity activity, ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public final void doClick(View p) {
    // castParam casts the clicked view to TextView. The method names and indexes are used only to
    // describe the failure if the view is not a TextView.
    activity.changePoi((TextView) finder.castParam(p, "doClick", 0, "changePoi", 0));
  }
}
