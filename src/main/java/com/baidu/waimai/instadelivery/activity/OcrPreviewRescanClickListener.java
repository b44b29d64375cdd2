/*
 * On rescan, sets result code 100, logs the "scanResult.rescan.click" event and finishes
 * OcrPreviewActivity.
 */
package com.baidu.waimai.instadelivery.activity;

import android.view.View;

import com.baidu.mobstat.StatService;

/** 重新拍摄 */
final class OcrPreviewRescanClickListener implements View.OnClickListener {

  final OcrPreviewActivity activity;

  OcrPreviewRescanClickListener(OcrPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View p) {
    // Set before finish, so the caller receives 100 in onActivityResult.
    activity.setResult(100);
    StatService.onEvent(activity.self, "scanResult.rescan.click", "eventLabel", 1);
    activity.finish();
  }
}
