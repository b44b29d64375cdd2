// Stand-in for the wallet SDK's com.baidu.wallet.core.download.DownloadItem: a download's state.
package com.baidu.wallet.core.download;

public final class DownloadItem {
    private final int status;

    public DownloadItem(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
