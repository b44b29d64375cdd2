/*
 * Reacts to the message codes sent by DownloadTask. Code 1 redraws the progress bar and the
 * megabyte label from owner.progress. Code 2 closes the dialog and, if the APK file exists, opens
 * it with an ACTION_VIEW intent of the package-archive type. Other codes are ignored, and false is
 * returned every time.
 */
package com.baidu.waimai.rider.base.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

/**
 * 展示下载进度条, 下载完成后安装apk
 */
//定义一个handler，来处理进度条的刷新
final class DownloadHandler implements Handler.Callback {

    final ApkDownloader owner;

    DownloadHandler(ApkDownloader owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Example: progress 40 with sizeMb converted by NumberUtils.toFloat to 12.5 gives
                // 0.4 × 12.5 = 5.0, so the label reads (5.0M/12.5M).
                owner.progressBar.setProgress(owner.progress);
                // "%.1f"保留一位小数
                owner.progressText.setText("("
                        + String.format("%.1f",
                        owner.progress / 100.0f
                                * NumberUtils.toFloat(owner.sizeMb)) + "M/"
                        + owner.sizeMb + "M)");
                break;
            case 2:
                if (owner.dialog != null) {
                    owner.dialog.dismiss();
                }
                if (owner.apkFile.exists()) {
                    // 安装文件
                    Intent intent = new Intent();
                    // Starting an activity from a context that is not an Activity requires this
                    // flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(owner.apkFile),
                            "application/vnd.android.package-archive");
                    owner.context.startActivity(intent);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
