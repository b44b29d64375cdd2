/*
 * Runs on the downloader's background thread. It opens an HTTP connection to owner.url and streams
 * the body into owner.apkFile in 1 KB chunks. After each read it stores a percentage in
 * owner.progress and sends message 1 to owner.handler. A read that returns no data sends message
 * 2, which triggers installation. A set cancelled flag ends the loop without message 2. Exceptions
 * are printed, and both streams are closed in finally.
 */
package com.baidu.waimai.rider.base.ui;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 具体下载逻辑
 */
final class DownloadTask implements Runnable {

    private InputStream inputStream;
    private FileOutputStream outputStream;

    final ApkDownloader owner;
    
    DownloadTask(ApkDownloader owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            URL url = new URL(owner.url);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.connect();
            int length = connection.getContentLength();

            inputStream = connection.getInputStream();
            if (!owner.downloadDir.exists()) {
                owner.downloadDir.mkdir();
            }
            if (!owner.apkFile.exists()) {
                owner.apkFile.createNewFile();
            }
            // FileOutputStream truncates, so any earlier file with this name is overwritten from
            // the start.
            outputStream = new FileOutputStream(owner.apkFile);

            byte[] buffer = new byte[1024];

            // 已下载的字节数
            int totalProgress = 0;

            while (true) {
                // 读取数据
                int numread;
                numread = inputStream.read(buffer);
                totalProgress += numread;
                // 进度百分比
                owner.progress = (int) (((float) totalProgress) / length * 100);
                owner.handler.sendEmptyMessage(1); // 进度条在这里刷新

                // Progress is sent before this end check, and the Handler processes messages in
                // order. So the last bar update is drawn before message 2 closes the dialog.
                if (numread <= 0) {
                    // 下载完了
                    owner.handler.sendEmptyMessage(2);
                    break;
                }

                outputStream.write(buffer, 0, numread);

                // Cancellation is checked only after a chunk is written, so one more chunk can
                // reach the file after the button is pressed. No install is triggered.
                if (owner.cancelled) {
                    break;
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The two streams are closed in separate try blocks, so a failure closing the file
            // still lets the network stream close.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    
}
