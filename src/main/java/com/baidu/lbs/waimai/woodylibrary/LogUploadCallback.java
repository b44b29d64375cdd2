/*
 * Reports the outcome of uploading one log file. On success it deletes that file; on failure it
 * appends the file's base name and a space to the StringBuffer shared by one LogUploader run,
 * whose synchronized appends collect the failed names.
 */
package com.baidu.lbs.waimai.woodylibrary;

import com.baidu.lbs.waimai.woodylibrary.net.RequestCallback;

import java.io.File;

final class LogUploadCallback implements RequestCallback {
    final LogUploader uploader;
    final File file;
    final StringBuffer buffer;
    final String fileName;

    LogUploadCallback(LogUploader uploader, File file, StringBuffer buffer, String fileName) {
        this.uploader = uploader;
        this.file = file;
        this.buffer = buffer;
        this.fileName = fileName;
    }

    @Override
    public final void onSuccess() {
        LogFileHelper.getInstance();
        LogFileHelper.deleteFile(this.file);
    }

    @Override
    public final void onFailure() {
        this.buffer.append(this.fileName).append(" ");
    }
}
