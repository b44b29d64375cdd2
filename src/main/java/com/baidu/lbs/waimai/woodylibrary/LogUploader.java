/*
 * Uploads log files listed by base name, running as a Runnable. Each existing file gets an upload
 * request and its own LogUploadCallback, and all of them share one failure buffer. After the loop,
 * an empty buffer leads to the listener's onSuccess and a non-empty one to onFailure.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.lbs.waimai.woodylibrary.net.NetCallback;
import com.baidu.lbs.waimai.woodylibrary.net.NetRequest;
import com.baidu.lbs.waimai.woodylibrary.net.RequestTask;
import com.baidu.lbs.waimai.woodylibrary.net.UploadRequestFactory;

import java.io.File;
import java.util.List;

public final class LogUploader implements Runnable {
    private NetCallback listener;
    private List<String> fileNames;
    private Context context;

    public LogUploader(Context context, List<String> fileNames, NetCallback listener) {
        this.listener = listener;
        this.fileNames = fileNames;
        this.context = context;
    }

    public final void run() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String fileName : this.fileNames) {
            File file = LogFileHelper.getInstance().getLogFile(fileName);
            if (file != null) {
                NetRequest build = UploadRequestFactory.buildUploadRequest(file);
                if (build != null) {
                    RequestTask.execute2(this.context, build, new LogUploadCallback(this, file, stringBuffer, fileName));
                }
            }
        }
        // Only failures recorded by the time the loop finishes are seen here; with no listener the
        // run simply ends.
        if (this.listener == null || TextUtils.isEmpty(stringBuffer.toString())) {
            if (this.listener != null) {
                this.listener.onSuccess();
            }
            return;
        }
        NetCallback netCallback = this.listener;
        new StringBuilder().append(stringBuffer.toString()).append(" 上传失败");
        netCallback.onFailure();
    }
}
