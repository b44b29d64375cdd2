/*
 * Sends the "scanResult.address.filler" event through StatService on every click of the address
 * filler. The click does nothing else.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.mobstat.StatService;

/** 填写地址点击事件 */
final class OcrPreviewAddressFillerClickListener implements View.OnClickListener {

  final OcrPreviewActivity activity;

  OcrPreviewAddressFillerClickListener(OcrPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View p) {
    StatService.onEvent(activity.self, "scanResult.address.filler", "eventLabel", 1);
  }
}
