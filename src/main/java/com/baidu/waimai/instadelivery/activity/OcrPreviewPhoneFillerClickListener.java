/*
 * Sends the "scanResult.phoneNumber.filler" event through StatService on every click of the phone
 * filler. The click does nothing else.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.mobstat.StatService;

/** 填写手机号点击事件 */
final class OcrPreviewPhoneFillerClickListener implements View.OnClickListener {

  final OcrPreviewActivity activity;

  OcrPreviewPhoneFillerClickListener(OcrPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View p) {
    StatService.onEvent(activity.self, "scanResult.phoneNumber.filler", "eventLabel", 1);
  }
}
