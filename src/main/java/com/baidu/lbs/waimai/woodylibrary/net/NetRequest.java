/*
 * Describes one HTTP request built from a Builder. The constructor joins scheme, host, port, path
 * and query parameters into a Uri, renders the body parameters as a query-style string and keeps
 * an optional multipart entity. toHttpRequest produces an HttpPost to that Uri, carrying the
 * entity when one is present, whatever mMethod holds. getMethod, getUrl and getBody expose the
 * parts RequestTask uses when the upload flag is not 0.
 */
package com.baidu.lbs.waimai.woodylibrary.net;

import android.net.Uri;
import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * Http请求体
 *
 */
public final class NetRequest implements Serializable{
    private static final long serialVersionUID = -8197794376125521692L;

    // 上传标记
    private final int mIsUpload;

    // 请求方式，目前是GET还是POST
    private final String mMethod;

    // 请求的URI
    private final Uri mUri;

    // 请求体
    private final String mBody;

    NetRequest(Builder builder, MultipartEntity entity) {
        mMethod = builder.mMethod;
        String query = HttpRequestHelper.buildQueryString(builder.mParams);
        mUri = new Uri.Builder().scheme(builder.mScheme).encodedAuthority(builder.mHost + ":" + builder.mPort).encodedPath(builder.mPath).encodedQuery(query)
                .build();
        mBody = HttpRequestHelper.buildQueryString(builder.mBodyParams);

        // The upload flag is set to 0, so RequestTask.execute2 sends such requests through
        // HttpRequester.
        mIsUpload = 0;
        this.mEntity = entity;
    }

    public HttpUriRequest toHttpRequest() {

        try {
            String url = mUri.toString();
            HttpUriRequest request = null;
            request = new HttpPost(url);
            if (mEntity != null) {
                ((HttpPost)request).setEntity(mEntity);
            }
            return request;
        } catch (Exception e) {
            // Any exception while building, such as HttpPost rejecting a malformed URL, yields
            // null instead of propagating.
            return null;
        }
    }

    public String getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUri.toString();
    }

    public String getBody() {
        return mBody;
    }

    public int getUploadFlag() {
        return mIsUpload;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("method: ").append(mMethod).append("\n");
        sb.append("url: ").append(mUri.toString()).append("\n");
        sb.append("body: ").append(mBody);
        return sb.toString();
    }

    public static final class Builder {
        private final String mHost;
        private final String mPath;

        private String mMethod;
        private String mScheme;
        private int mPort;

        private List<Pair<String, String>> mParams;
        private List<Pair<String, String>> mBodyParams;

        /**
         * Defaults are GET over http on port 80 with empty query and body lists; host and path are
         * fixed for each builder.
         */
        public Builder(String host, String path) {
            mMethod = "GET";
            mScheme = "http";
            mPort = 80;
            mParams = new ArrayList<Pair<String, String>>();
            mBodyParams = new ArrayList<Pair<String, String>>();
            mHost = host;
            mPath = path;
        }

        /**
         * Scheme and port are set together because the constructor writes both into the Uri.
         */
        public Builder setScheme(String scheme, int port) {
            mScheme = scheme;
            mPort = port;
            return this;
        }

        public Builder setMethod(String method) {
            mMethod = method;
            return this;
        }

        /**
         * Parameters keep insertion order in the list, and adding the same name twice stores both
         * pairs.
         */
        public Builder addParam(String name, String value) {
            Pair<String, String> param = new Pair<String, String>(name, value);
            mParams.add(param);
            return this;
        }
    }

    // 分块式请求
    private MultipartEntity mEntity;
}
