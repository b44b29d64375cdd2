/*
 * Declares a public class with no fields or methods.
 */
package com.baidu.waimai.rider.base.net;

public class AsyncHttpPersistentHelper
{
}
