package com.baidu.waimai.link.net;

import android.content.Context;

import com.baidu.waimai.link.util.Util;

import java.io.File;
import java.util.List;

import okhttp3.Callback;

public class LinkNetInterface
{
  public static final String TAG = "LinkNetInterface";
  
  // Request params.
  private static final String PARAM_APPID = "appid";
  private static final String PARAM_CUID = "cuid";
  private static final String PARAM_DEVICE_TYPE = "device_type";
  private static final String PARAM_VERSION = "version";
  private static final String PARAM_UID = "uid";
  private static final String PARAM_TAGS = "tags";
  
  // Request paths.
  private static final String PATH_DEVICE_BIND = "/channel/devicebind?";
  private static final String PATH_DEVICE_UNBIND = "/channel/deviceunbind?";
  private static final String PATH_USER_BIND = "/channel/userbind?";
  private static final String PATH_SET_TAGS = "/channel/settags?";
  private static final String PATH_LOG_UPLOAD = "/upload?";
  private static final String PATH_LOG_REPORT = "/report?";

  private static final String TIMESTAMP = "T";
  
  private static LinkNetInterface mInstance;
  private final Context mContext;
  private final String mAppId;
  private final String mCuid;
  private WMOkHttpClient mOkHttpClient = null;
  private String lastReportUrl = "";
  private long lastReportTime = 0;

  private LinkNetInterface(Context context, String apiKey)
  {
    mContext = context;
    mAppId = apiKey;
    mCuid = Util.getCuid(mContext);
    mOkHttpClient = new WMOkHttpClient(mContext, null, true);
  }

  public static LinkNetInterface getInstance(Context context, String apiKey)
  {
    if (mInstance == null)
    {
      mInstance = new LinkNetInterface(context, apiKey);
    }
    return mInstance;
  }

  /**
   * Bind device.
   * 
   * @param version App version
   * @param callback Response callback
   */
  public void bindDevice(String version, Callback callback)
  {
    RequestParams getParams = buildGetParams();
    RequestParams postParams = buildPostParams();
    postParams.put(PARAM_VERSION, version);
    
    String url = NetworkUtil.buildRequestUrl(mContext, PATH_DEVICE_BIND);
    mOkHttpClient.sendRequest(url, getParams, postParams, callback, "bindDevice", true);
  }

  /**
   * Unbind device.
   * 
   * @param callback Response callback
   */
  public void unbindDevice(Callback callback)
  {
    RequestParams getParams = buildGetParams();
    RequestParams postParams = buildPostParams();
    String url = NetworkUtil.buildRequestUrl(mContext, PATH_DEVICE_UNBIND);
    mOkHttpClient.sendRequest(url, getParams, postParams, callback, "unbindDevice", true);
  }

  /**
   * Bind user.
   * 
   * @param uid User id
   * @param callback Response callback
   */
  public void bindUser(String uid, Callback callback)
  {
    RequestParams getParams = buildGetParams();
    RequestParams postParams = buildPostParams();
    postParams.put(PARAM_UID, uid);
    String url = NetworkUtil.buildRequestUrl(mContext, PATH_USER_BIND);
    mOkHttpClient.sendRequest(url, getParams, postParams, callback, "bindUser", true);
  }

  /**
   * Set tags.
   * 
   * @param tags Tags
   * @param callback Response callback
   */
  public void setTags(List<String> tags, Callback callback)
  {
    RequestParams getParams = buildGetParams();
    RequestParams postParams = buildPostParams();
    postParams.put(PARAM_TAGS, tags);
    String url = NetworkUtil.buildRequestUrl(mContext, PATH_SET_TAGS);
    mOkHttpClient.sendRequest(url, getParams, postParams, callback, "setTags", true);
  }

  /**
   * Upload log file to server.
   * 
   * @param callback Response callback
   * @param file Log file
   */
  public void uploadLogFile(Callback callback, File file)
  {
    RequestParams getParams = buildGetParams();
    RequestParams postParams = buildPostParams();
    postParams.put("service", "1000");
    postParams.put(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
    postParams.put("file", file);
    String url = NetworkUtil.buildLogRequestUrl(PATH_LOG_UPLOAD);
    mOkHttpClient.sendRequest(url, getParams, postParams, callback, "uploadLogFile", true);
  }
  
  /**
   * Report App error messages to server.
   * 
   * @param sv App verison
   * @param pageUrl Page that accessed by uses, when the errno occured
   * @param scene Activity class name
   * @param extra What user does to access the page
   * @param errno Error number
   * @param errmsg The reason we send the message
   * @param callback Response callback
   */
  public void reportErrorLog(Context context, String sv, String pageUrl, String scene, String extra, String errno, String errmsg, Callback callback)
  {
    if((lastReportUrl == null ? pageUrl != null : !lastReportUrl.equals(pageUrl)) || System.currentTimeMillis() - lastReportTime >= 60000)//连续一分钟，同意的url过滤一次
    {
      lastReportUrl = pageUrl;
      lastReportTime = System.currentTimeMillis();
      
      RequestParams getParams = buildGetParams();
      RequestParams postParams = buildLogPostParams(sv, pageUrl, scene, extra, errno, errmsg);
      String url = NetworkUtil.buildLogRequestUrl(PATH_LOG_REPORT);
      mOkHttpClient.sendRequest(url, getParams, postParams, callback, "reportErrorLog", true);
    }else
    {
      lastReportTime = System.currentTimeMillis();
    }
  }

  private RequestParams buildPostParams()
  {
    RequestParams params = new RequestParams();
    params.put(PARAM_APPID, mAppId);
    params.put(PARAM_CUID, mCuid);
    params.put(PARAM_DEVICE_TYPE, "android");
    return params;
  }

  private RequestParams buildGetParams()
  {
    RequestParams params = new RequestParams();
    params.put(PARAM_APPID, mAppId);
    params.put(PARAM_CUID, mCuid);
    return params;
  }
  
  private RequestParams buildLogPostParams(String sv, String pageUrl, String scene, String extra, String errno, String errmsg)
  {
    RequestParams params = buildPostParams();
    params.put("service", "blcs");//log service
    params.put("from", "na-android");
    params.put("os", "android");
    params.put("sv", sv);//version
    params.put("page", pageUrl);//current page url
    params.put("query", scene);//current page class name 
    params.put("response", extra);//actior for user to access the page
    params.put("errno", errno);//error number
    params.put("reason", errmsg);//error reason
    return params;
  }
}
