/*
 * Static helpers that ask Android's ConnectivityManager and TelephonyManager for connection state,
 * connection type, mobile network generation and operator code, and that build plain-HTTP request
 * URLs. The three connectivity checks each go through getActiveNetworkInfo. getNetworkClass
 * combines the Wi-Fi check with getMobileNetworkClass. buildRequestUrl and buildLogRequestUrl
 * build a base URL from a host, port and path, and getQueryUrl can then append encoded parameters
 * to it.
 */
package com.baidu.waimai.link.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.baidu.waimai.link.util.MetaDataUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NetworkUtil
{
  public static final int NETWORK_CLASS_UNKNOWN = 0;
  public static final int NETWORK_CLASS_2_G = 1;
  public static final int NETWORK_CLASS_3_G = 2;
  public static final int NETWORK_CLASS_4_G = 3;

  public static final String NETWORK_OPERATOR_CHINA_MOBILE = "46000";
  public static final String NETWORK_OPERATOR_CHINA_UNICOM = "46001";
  public static final String NETWORK_OPERATOR_CHINA_TELECOM = "46003";

  private static final int CONNECT_TIMEOUT = 30 * 1000;
  private static final int READ_TIMEOUT = 15 * 1000;

  /**
   * Local copies of TelephonyManager type codes; getMobileNetworkClass matches LTE and EHRPD
   * through these.
   */
  private static final int NETWORK_TYPE_LTE = 13;
  private static final int NETWORK_TYPE_EHRPD = 14;
  private static final int NETWORK_TYPE_HSPAP = 15;
  private static final String METHOD_GET = "GET";
  private static final String METHOD_POST = "POST";

  private NetworkUtil()
  {

  }

  /**
   * Get NetworkInfo.
   * 
   * @param context Context
   *
   * @return NetworkInfor NetworkInfo
   */
  private static NetworkInfo getActiveNetworkInfo(Context context)
  {
    // A null context, or a missing connectivity service, yields null, which every caller here
    // reads as not connected.
    if (context == null)
    {
      return null;
    }
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager == null)
    {
      return null;
    }
    return manager.getActiveNetworkInfo();
  }

  /**
   * Check if the network connected.
   * 
   * @param context Context
   *
   * @return boolean network connected
   */
  public static boolean isNetworkConnected(Context context)
  {
    NetworkInfo networkInfo = getActiveNetworkInfo(context);
    // No active network counts as disconnected.
    return networkInfo == null ? false : networkInfo.isConnected();
  }

  public static boolean isWifiConnected(Context context)
  {
    boolean isConnected = false;
    // Any exception during the lookup is swallowed, so the result stays false.
    try
    {
      NetworkInfo networkInfo = getActiveNetworkInfo(context);
      if (networkInfo != null && networkInfo.isConnected()
          && networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
      {
        isConnected = true;
      }
    }
    catch (Exception e)
    {

    }

    return isConnected;
  }

  public static boolean isMobileConnected(Context context)
  {
    NetworkInfo networkInfo = getActiveNetworkInfo(context);
    // Unlike isWifiConnected, an exception from the lookup reaches the caller.
    return networkInfo != null && networkInfo.isConnected()
        && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
  }

  /**
   * Get mobile network class.
   * 
   * @param context Context
   *
   * @return int network class(2G,3G or 4G)
   */
  public static int getMobileNetworkClass(Context context)
  {
    if (context == null)
    {
      return NETWORK_CLASS_UNKNOWN;
    }

    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    if (tm == null)
    {
      return NETWORK_CLASS_UNKNOWN;
    }

    // For example, EDGE maps to 1 (2G), HSPA to 2 (3G) and code 13 to 3 (4G). Any type not listed,
    // including an unknown type, falls to the default and returns 0.
    switch (tm.getNetworkType())
    {
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_IDEN:
        return NETWORK_CLASS_2_G;

      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case NETWORK_TYPE_EHRPD:
        return NETWORK_CLASS_3_G;

      case NETWORK_TYPE_LTE:
        return NETWORK_CLASS_4_G;
      default:
        return NETWORK_CLASS_UNKNOWN;
    }
  }

  /**
   * Get network class.
   * 
   * @param context Context
   *
   * @return int network class(0,2G,3G or 4G)
   */
  public static int getNetworkClass(Context context)
  {
    // Wi-Fi is checked first and returns 0 without reading the telephony state, so a device on
    // Wi-Fi that also has LTE still reports 0.
    if (isWifiConnected(context))
    {
      return 0;
    }

    return getMobileNetworkClass(context);
  }

  public static String getNetworkOperator(Context context)
  {
    // A missing context or telephony service gives an empty string rather than null.
    if (context == null)
    {
      return "";
    }

    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if (tm == null)
    {
      return "";
    }

    return tm.getNetworkOperator();
  }

  /**
   * Each entry is appended as "&key=value", so the base URL is expected to end in "?" like the
   * request paths in this package. For example, "/upload?" with appid=x gives "/upload?&appid=x".
   * Entries come out in HashMap iteration order, not insertion order.
   */
  public static String getQueryUrl(String url, RequestParams params)
  {
    StringBuilder targetUrl = new StringBuilder();
    targetUrl.append(url);
    if (params != null)
    {
      HashMap<String, String> urlParams = params.getUrlParams();
      if (urlParams != null && urlParams.size() > 0)
      {
        Set<Map.Entry<String, String>> entrys = urlParams.entrySet();
        for (Map.Entry<String, String> entry : entrys)
        {
          String key = entry.getKey();
          String value = entry.getValue();
          try
          {
            // Keys and values are percent-encoded as UTF-8.
            targetUrl.append("&").append(URLEncoder.encode(key, "UTF-8")).append("=")
                .append(URLEncoder.encode(value, "UTF-8"));
          }
          catch (Exception e)
          {
            // A failed encoding is printed, and the loop moves on to the next entry.
            e.printStackTrace();
          }
        }
      }
    }
    return targetUrl.toString();
  }

  /**
   * Build request url.
   * 
   * @param context Context
   *
   * @return requestUrl Request url
   */
  public static String buildRequestUrl(Context context, String path)
  {
    // Host and port are read from app metadata through MetaDataUtil, and the path is appended
    // verbatim, including its trailing "?".
    String requestUrl = new StringBuffer().append("http://").append(MetaDataUtil.getHost(context))
        .append(":").append(MetaDataUtil.getPort(context)).append(path).toString();

    return requestUrl;
  }
  
  public static String buildLogRequestUrl(String path)
  {
    // Host and port are fixed here, independent of any context or metadata.
    String requestUrl = new StringBuffer().append("http://").append("clogger.example")
        .append(":").append(80).append(path).toString();
    
    return requestUrl;
  }
}
