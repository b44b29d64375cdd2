/*
 * Describes one HTTP request as a method, a URI and a body, and can be passed between Android
 * components as a Parcelable. The nested Builder collects the method, scheme, port, host, path and
 * ordered name/value pairs. build passes the Builder to the private constructor, which turns both
 * pair lists into query strings with HttpUtil.buildQuery and fixes the URI. The request cannot
 * change afterwards, and host, port and path are read back out of the stored Uri.
 */
package com.baidu.waimai.pass.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.baidu.waimai.pass.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public final class NetRequest implements Parcelable {
    private final String mMethod;
    private final Uri mUri;
    private final String mBody;

    public static class Builder {
        /**
         * If protocol and method are never called, the request is a GET over http on port 80.
         */
        private String method = "GET";
        private String protocol = "http";
        private int port = 80;
        private final String host;
        private final String path;
        /**
         * Pairs keep insertion order and names may repeat, so adding the same name twice sends it
         * twice.
         */
        private List<Pair<String, String>> queryParams = new ArrayList<Pair<String, String>>();
        private List<Pair<String, String>> bodyParams = new ArrayList<Pair<String, String>>();

        public Builder(String host, String path) {
            this.host = host;
            this.path = path;
        }

        public Builder protocol(String protocol, int port) {
            this.protocol = protocol;
            this.port = port;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            Pair<String, String> param = new Pair<String, String>(name, value);
            queryParams.add(param);
            return this;
        }

        public Builder addBodyParameter(String name, String value) {
            Pair<String, String> param = new Pair<String, String>(name, value);
            bodyParams.add(param);
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }

    NetRequest(String method, Uri uri, String body) {
        mMethod = method;
        mUri = uri;
        mBody = body;
    }

    /**
     * The encoded* setters take their text as already escaped, so host, port, path and query reach
     * the URL exactly as given.
     */
    private NetRequest(Builder builder) {
        mMethod = builder.method;
        String query = HttpUtil.buildQuery(builder.queryParams);
        mUri = new Uri.Builder().scheme(builder.protocol)
                .encodedAuthority(builder.host + ":" + builder.port)
                .encodedPath(builder.path)
                .encodedQuery(query).build();
        // The body takes the same query-string form as the URL query, built from the body pairs.
        mBody = HttpUtil.buildQuery(builder.bodyParams);
    }

    public final String getMethod() {
        return mMethod;
    }

    public final String getHost() {
        return mUri.getHost();
    }

    public final int getPort() {
        return mUri.getPort();
    }

    public final String getPath() {
        return mUri.getPath();
    }

    public final String getUrl() {
        return mUri.toString();
    }

    public final String getBody() {
        return mBody;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("method: ").append(getMethod()).append("\n");
        sb.append("url: ").append(getUrl()).append("\n");
        sb.append("body: ").append(getBody());
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<NetRequest> CREATOR = new Creator<NetRequest>() {

        @Override
        public final NetRequest createFromParcel(Parcel in) {
            // Reads follow the order in which writeToParcel writes: method, then URI, then body.
            // The two methods must change together.
            String method = in.readString();
            Uri uri = Uri.CREATOR.createFromParcel(in);
            String body = in.readString();
            return new NetRequest(method, uri, body);
        }

        @Override
        public final NetRequest[] newArray(int size) {
            return new NetRequest[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMethod);
        Uri.writeToParcel(dest, mUri);
        dest.writeString(mBody);
    }
}
