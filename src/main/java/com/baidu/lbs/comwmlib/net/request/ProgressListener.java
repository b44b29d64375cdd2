package com.baidu.lbs.comwmlib.net.request;

/**
 * Told how much of a request body has been written.
 */
public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}
