// Stand-in for the wallet SDK's com.baidu.wallet.core.download.DownloadHelper: downloads the SDK's engine files; there is no download here, so startDownload answers -1 (none started).
package com.baidu.wallet.core.download;

import android.content.Context;

public final class DownloadHelper {
    public interface OnDownloadChangedListener {
        void onChanged(DownloadItem item);
    }

    private static DownloadHelper instance;

    private DownloadHelper() {
    }

    public static synchronized DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    public long startDownload(String dir, String name, String url, boolean showNotification, boolean wifiOnly,
                              boolean visible, String extension) {
        return -1;
    }

    public void registerObserver(Context context, long taskId, OnDownloadChangedListener listener) {
    }

    public void unregisterObserver(Context context, long taskId, OnDownloadChangedListener listener) {
    }
}
