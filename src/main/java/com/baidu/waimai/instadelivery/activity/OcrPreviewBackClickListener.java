/*
 * Debounced back handler for OcrPreviewActivity. DebouncingOnClickListener ignores repeat clicks
 * in quick succession, then doClick hands off to backWithUse.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 返回点击事件
 */
final class OcrPreviewBackClickListener extends DebouncingOnClickListener {

  final OcrPreviewActivity$$ViewBinder binder;
  final OcrPreviewActivity activity;

  OcrPreviewBackClickListener(OcrPreviewActivity$$ViewBinder binder, OcrPreviewActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.backWithUse();
  }
}
