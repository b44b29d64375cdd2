/*
 * Declares a single boolean check, isNull, for implementing types to answer.
 */
package com.baidu.waimai.rider.base.net;

public abstract interface Nullable
{
  public abstract boolean isNull();
}
