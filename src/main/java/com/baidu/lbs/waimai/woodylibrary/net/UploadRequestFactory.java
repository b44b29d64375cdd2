/*
 * Builds a POST request that uploads one file as a multipart part named content, with service,
 * cuid and a millisecond timestamp T as query parameters, and takes the host and port from
 * AppInfo.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import java.io.File;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

import com.baidu.lbs.waimai.woodylibrary.util.AppInfo;

/**
 * 构建文件上传请求
 *
 */
public final class UploadRequestFactory extends ExecutorHolder {
    public static NetRequest buildUploadRequest(final File file) {
        try {
            // 构建请求
            NetRequest.Builder builder = new NetRequest.Builder(AppInfo.getUploadHost(), "/upload")
                    .setScheme("http", AppInfo.getUploadPort()).setMethod("POST");

            // 查询参数
            builder.addParam("service", AppInfo.getAppId());
            builder.addParam("cuid", AppInfo.getCuid());
            // T is the current time in milliseconds since the epoch, so its value changes with
            // every millisecond.
            builder.addParam("T", String.valueOf(System.currentTimeMillis()));

            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            entity.addPart("content", new FileBody(file, "text/plain"));

            return new NetRequest(builder, entity);
        } catch (Exception e) {
            // Any exception from the AppInfo lookups or entity setup returns null, which
            // RequestTask.execute2 treats as no request and ignores without calling back.
            return null;
        }
    }
}
