/*
 * Converts objects to and from JSON with a new Gson instance per call. Failures print a stack
 * trace and yield null or an empty string.
 */
package com.baidu.waimai.link.net;

import com.baidu.waimai.link.model.Converter;
import com.baidu.waimai.link.util.TypeUtil;
import com.google.gson.Gson;

public class GsonConverter<T> implements Converter<T>
{
  @Override
  public T from(String data, Class<? extends T> clazz)
  {
    T obj = null;
    try
    {
      if (data != null)
      {
        obj = new Gson().fromJson(data, clazz);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return obj;
  }

  @Override
  public String to(T data)
  {
    String jsonString = "";
    try
    {
      // Null input gives an empty string without calling Gson.
      jsonString = data == null ? "" : TypeUtil.avoidNull(new Gson().toJson(data));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return jsonString;
  }
}
