/*
 * Front end of the logging library. An instance from forTag sends objects to LogWriter with the
 * default errno. logCrash passes a stack frame under the Crash operator. upload hands a file list
 * to LogUploader on a new background thread. Each method catches Exception instead of passing it
 * to the caller.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.Toast;

import com.baidu.lbs.waimai.woodylibrary.net.NetCallback;

import java.util.List;

/**
 * 日志抽取
 */
public final class LogUtil2 {

	private String tag = "";

	public static LogWriter writer = new LogWriter();

	/**
	 * 不支持实例化
	 */
	public LogUtil2() {
		// The public constructor always fails; instances come only from forTag through the private
		// constructor.
		throw new AssertionError("can not instantiate LogUtil");
	}

	private LogUtil2(String inTag) {
		this.tag = inTag;
	}

	public static LogUtil2 forTag(String inTag) {
		return new LogUtil2(inTag);
	}

	/**
	 * Arguments shift on the way to LogWriter: operator becomes the logcat tag and the file's
	 * module field, methodName becomes the logcat prefix and the file's operator field, and this
	 * instance's tag fills subsys.
	 */
	public final void log(String operator, String methodName, Object object) {
		try{
			LogWriter.logObjectWithTag(operator, methodName, tag, LogErrorNo.DEFAULT.value,
					object, "", "");
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	public static void logCrash(StackTraceElement stackTraceElement,
			String errorNo, Object object) {
		try{
			LogWriter.logObjectWithElement(stackTraceElement, "Crash", errorNo, object, "", "");
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * 主动上报
	 * 
	 * @param context
	 * @param listfiles
	 * @param callback
	 */
	public static void upload(Context context, List<String> listfiles,
			NetCallback callback) {		
		try{
			// 如果是非Wifi环境下不允许上传
			if(!LogConfig.initialized){
				NetworkInfo info = getActiveNetworkInfo(context);
				// Unless LogConfig.initialized is set, upload needs an active, connected Wi-Fi
				// network. Otherwise it returns, showing a toast only when logging is enabled.
				if (!(info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI)) {
					if(LogConfig.loggingEnabled){
						Toast.makeText(context, "非wifi环境下不可上传", Toast.LENGTH_SHORT)
						.show();
					}
					return;
				}
			}
			if (listfiles == null || listfiles.size() <= 0) {
				return;
			}
	
			// Each call starts a new HandlerThread and posts LogUploader to its looper, so the
			// upload runs off the caller's thread.
			HandlerThread thread = new HandlerThread("woody_upload");
			thread.start();
			Handler handler = new Handler(thread.getLooper());
			handler.post(new LogUploader(context, listfiles, callback));
		}catch(Exception e){
			
		}
	}
	
	
	private static NetworkInfo getActiveNetworkInfo(Context context) {
		if (context == null)
			return null;
		
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null)
			return null;
		
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info;
	}

}
