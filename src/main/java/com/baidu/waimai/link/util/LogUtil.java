/*
 * Holds logging helpers that print only when Config.DEBUG is true. Each info overload forwards a
 * verbose message built from just some of its arguments. Two private builders assemble one-line
 * bracketed records. Each record is stamped with local time, epoch milliseconds, and the app id
 * and cuid read from HostService.
 */
package com.baidu.waimai.link.util;

import com.baidu.android.common.logging.Log;
import com.baidu.waimai.link.Config;
import com.baidu.waimai.link.HostService;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LogUtil {
	/**
	 * Two-digit year and 24-hour clock. The formatter is one shared static instance used by both
	 * record builders.
	 */
	static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
	
	public static void info(String tag, String msg) {
		if(Config.DEBUG)
		{
			Log.v(tag, msg);
		}	
	}

	public static void info(String tag, String message, int cost,
			String operator, String errmsg) {
		if(Config.DEBUG)
		{
			// Only message and operator reach the log, joined by "-"; the remaining arguments are
			// not printed.
			Log.v(tag, message+"-"+operator);
		}
		
	}

	public static void info(String tag, String message, String operator,
			int  errno, int cost, String errmsg, String module, String request) {
		if(Config.DEBUG)
		{
			// Prints message, operator and errmsg joined by "-", e.g. "connect-tcp-timeout".
			Log.v(tag, message+"-"+operator+"-"+errmsg);
		}
	}
	/**
	 * Produces a single line that starts with "TRACE: " and the formatted time, followed by
	 * labelled fields in square brackets. product and subsys are both fixed to "blcs", and
	 * operator and reqMode share one field, joined by "-".
	 */
	private static String createTraceLog(String message,String operator,String reqMode,int  errno,int errnum,String errmsg,String module,String request){
		String productName = "blcs";
		String sunsys = "blcs";
		StringBuffer sb = new StringBuffer();
		sb.append("TRACE").append(": ");
		sb.append(simpleDateFormat.format(new Date(System.currentTimeMillis())));
		sb.append(" optime["+System.currentTimeMillis()+"] ");
		sb.append("uri["+message+"] ");
		sb.append("product["+productName+"] subsys["+sunsys+"] module["+module+"] ");
		sb.append("appid["+HostService.mAppId+"] cuid["+HostService.mCuid+"] ");
		sb.append("operator["+operator+"-"+reqMode+"] cost["+errno+"] errno["+errnum+"] errmsg["+errmsg+"] request["+request+"] ");
		return sb.toString();
	}
	
	/**
	 * Same layout as createTraceLog; only the leading label differs ("ERROR").
	 */
	private static String createErrorLog(String message,String operator,String reqMode,int  errno,int errnum,String errmsg,String module,String request){
		String productName = "blcs";
		String sunsys = "blcs";
		StringBuffer sb = new StringBuffer();
		sb.append("ERROR").append(": ");
		sb.append(simpleDateFormat.format(new Date(System.currentTimeMillis())));
		sb.append(" optime["+System.currentTimeMillis()+"] ");
		sb.append("uri["+message+"] ");
		sb.append("product["+productName+"] subsys["+sunsys+"] module["+module+"] ");
		sb.append("appid["+HostService.mAppId+"] cuid["+HostService.mCuid+"] ");
		sb.append("operator["+operator+"-"+reqMode+"] cost["+errno+"] errno["+errnum+"] errmsg["+errmsg+"] request["+request+"] ");
		return sb.toString();
	}
}
