/*
 * Formats a log payload into text and sends it to two sinks: logcat when LogConfig.loggingEnabled
 * is on, and a dated file under LogConfig.getLogPath() when LogConfig.uploadEnabled is on. Both
 * public entry points share one formatting ladder keyed on the payload's runtime type: null,
 * Throwable, String, one- or two-dimensional array, Collection, Map, org.json value, or anything
 * else through ObjectFormatter. They differ only in how the source is named, by a
 * StackTraceElement or by explicit strings. Both log at Info level. Each file record is a run of
 * bracketed key[value] fields ending in a newline.
 */
package com.baidu.lbs.waimai.woodylibrary;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.baidu.lbs.waimai.woodylibrary.util.AppInfo;
import com.baidu.lbs.waimai.woodylibrary.util.ArrayFormatter;
import com.baidu.lbs.waimai.woodylibrary.util.ObjectFormatter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 日志输出至logcat及文件
 * 如果有打印对象记得重写toString()方法
 */
public final class LogWriter {

	/**
	 * Empty, since every method here is static.
	 */
	protected LogWriter() {
	}

	/**
	 * 输出一条日志。
	 *
	 * @param pLogType  日志的输出级别
	 * @param pElement  栈元素
	 * @param operator  操作
	 * @param errorNo   错误码
	 * @param parameter 执行参数
	 * @param uri       请求标识
	 * @param extend    扩展字段
	 */
	private static void logWithElement(LogType pLogType,
			StackTraceElement pElement, String operator, String errorNo,
			String parameter, String uri, String extend) {

		String module = null;
		String method = null;

		String elementString = pElement.toString();
		// For a frame printed as com.x.Foo$Bar.run(Foo.java:42), the text from the last '(' is
		// "(Foo.java:42)", which is appended to the method name for logcat only.
		int idx = elementString.lastIndexOf('(');
		String lineNumberString = elementString.substring(idx, elementString
				.length());
		method = pElement.getClassName();
		String temp = method.substring(method.lastIndexOf(".") + 1);
		// Drops the package and any nested-class suffix from the first '$', so com.x.Foo$Bar gives
		// module Foo and the logcat method reads Foo.run(Foo.java:42).
		if (temp.contains("$")) {
			module = temp.substring(0, temp.indexOf("$"));
		} else {
			module = temp;
		}

		method = String.format("%s.%s%s", module, pElement.getMethodName(), lineNumberString);

		printLogcat(module, method, parameter, uri, extend);
		// The file gets the bare method name rather than the line-number form, with operator as
		// subsys and the module in module[].
		writeFile(pLogType, operator, module, errorNo, parameter, uri, extend,
				pElement.getMethodName());
	}

	/**
	 * 输出一条日志。
	 *
	 * @param pLogType  日志的输出级别
	 * @param method    方法
	 * @param operator  操作
	 * @param tag       标签
	 * @param errorNo   错误码
	 * @param parameter 执行参数
	 * @param uri       请求标识
	 * @param extend    扩展字段
	 */
	private static void logWithTag(LogType pLogType, String method,
			String operator, String tag, String errorNo, String parameter, String uri,
			String extend) {

		// method is the logcat tag and operator the message prefix. In the file, tag fills subsys,
		// method fills module and operator fills operator[].
		printLogcat(method, operator, parameter, uri, extend);

		writeFile(pLogType, tag, method, errorNo, parameter, uri, extend,
				operator);
	}

	/**
	 * 输出打印日志。
	 * 
	 * @param pElement
	 *            栈元素
	 * @param operator
	 *            操作
	 * @param errorNo
	 *            错误码
	 * @param object
	 *            执行参数
	 * @param uri
	 *            请求标识
	 * @param extend
	 *            扩展字段
	 */
	public static void logObjectWithElement(StackTraceElement pElement,
			String operator, String errorNo, Object object, String uri,
			String extend) {

		// The level is fixed at Info, so writeFile labels the record TRACE unless errorNo differs
		// from the default "0".
		LogType type = LogType.Info;
		String parameter = null;
		if (object == null) {
			// Null goes straight to ObjectFormatter and returns early, before the getClass call
			// below, which would throw on null.
			parameter = ObjectFormatter.formatObject(object);
			logWithElement(type, pElement, operator, errorNo, parameter, uri,
					extend);
			return;
		}

		String className = object.getClass().getSimpleName();

		/**Exception */
		if (object instanceof Throwable) {
			// Checked before the String and generic branches. toString gives the exception's class
			// name and message, not its stack trace.
			parameter = object.toString();
			logWithElement(type, pElement, operator, errorNo, parameter, uri,
					extend);
			/**String */
		} else if (object instanceof String) {
			parameter = (String) object;
			logWithElement(type, pElement, operator, errorNo, parameter, uri,
					extend);
			/**Array(one/two dimensional)*/
		} else if (object.getClass().isArray()) {
			// Default text kept for arrays of three or more dimensions. Only depths 1 and 2
			// replace it, and every case gets the closing brace below.
			parameter = "Temporarily not support more than two dimensional Array!";
			int dimension = ArrayFormatter.countArrayDepth(object);
			if (dimension == 1) {
				Pair info = ArrayFormatter
						.formatArray(object);
				// The simple class name carries the brackets, so int[] becomes "int[" + info.first
				// + "] {" followed by the formatted elements on the next line.
				parameter = className.replace("[]", "[" + info.first + "] {\n")
						+ info.second + "\n";

			} else if (dimension == 2) {
				Pair info = ArrayFormatter
						.formatMatrix(object);
				Pair size = (Pair) info.first;
				// For two dimensions the pair's first part is itself a pair whose two parts fill
				// the two bracket slots, so int[][] becomes "int[a][b] {".
				parameter = className.replace("[][]", "["
						+ size.first + "][" + size.second + "] {\n")
						+ info.second + "\n";
			}
			parameter += "}";
			logWithElement(type, pElement, operator, errorNo, parameter, uri,
					extend);
			/**Collection(e.g: List)*/
		} else if (object instanceof Collection<?>) {
			Collection<?> collection = (Collection<?>) object;
			parameter = String.format("%s size = %d [\n", className, collection
					.size());
			if (!collection.isEmpty()) {
				int index = 0;
				for (Object value : collection) {
					// index++ runs before the size comparison, so the last element ends with a
					// newline rather than a comma: a two-element list gives "ArrayList size = 2
					// [", "[0]:a,", "[1]:b", an empty line, then "]".
					parameter += String.format("[%d]:%s%s", index++,
							ObjectFormatter.formatObject(value), index == collection
									.size() ? "\n" : ",\n");
				}
			}
			parameter += "\n]";
			logWithElement(type, pElement, operator, errorNo, parameter, uri,
					extend);

			/**Map(e.g: HashMap)*/
		} else if (object instanceof Map<?, ?>) {
			parameter = className + " {\n";
			Map<?, ?> aMap = (Map<?, ?>) object;
			// One [key -> value] line per entry, in the map's own iteration order, with keys and
			// values both passed through ObjectFormatter.
			for (Object key : aMap.keySet()) {
				Object value = aMap.get(key);
				parameter += String.format("[%s -> %s]\n", ObjectFormatter.formatObject(key),
						ObjectFormatter.formatObject(value));
			}
			parameter += "}";

			logWithElement(type, pElement, operator, errorNo, parameter, uri,
					extend);

			/**JSONArray */
		} else if (object instanceof JSONArray || object instanceof JSONObject) {
			// The JSON value is rendered to text and parsed again so that formatJson can indent
			// it.
			parameter = formatJson(object.toString());

			logWithElement(type, pElement, operator, errorNo, parameter, uri,
					extend);
		} else {
			// Any other type is left to ObjectFormatter, so a class without a useful toString may
			// print only its identity.
			parameter = ObjectFormatter.formatObject(object);

			logWithElement(type, pElement, operator, errorNo, parameter, uri,
					extend);
		}
	}

	/**
	 * 输出打印日志。
	 *
	 * @param tag       方法
	 * @param operator  操作
	 * @param orgTag    标签
	 * @param errorNo   错误码
	 * @param object    执行参数
	 * @param uri       请求标识
	 * @param extend    扩展字段
	 */
	public static void logObjectWithTag(String tag, String operator, String orgTag, String errorNo,
			Object object, String uri, String extend) {

		// Same type ladder as logObjectWithElement, ending in logWithTag instead, so a formatting
		// change has to be made in both methods.
		LogType type = LogType.Info;
		String parameter = null;
		if (object == null) {
			parameter = ObjectFormatter.formatObject(object);
			logWithTag(type, tag, operator, orgTag, errorNo, parameter, uri, extend);
			return;
		}

		String className = object.getClass().getSimpleName();

		/**Exception */
		if (object instanceof Throwable) {
			parameter = object.toString();
			logWithTag(type, tag, operator, orgTag, errorNo, parameter, uri, extend);
			/**String */
		} else if (object instanceof String) {
			parameter = (String) object;
			logWithTag(type, tag, operator, orgTag, errorNo, parameter, uri, extend);
			/**Array(one/two dimensional)*/
		} else if (object.getClass().isArray()) {
			parameter = "Temporarily not support more than two dimensional Array!";
			int dimension = ArrayFormatter.countArrayDepth(object);
			if (dimension == 1) {
				Pair info = ArrayFormatter
						.formatArray(object);
				parameter = className.replace("[]", "[" + info.first + "] {\n")
						+ info.second + "\n";

			} else if (dimension == 2) {
				Pair info = ArrayFormatter
						.formatMatrix(object);
				Pair size = (Pair) info.first;
				parameter = className.replace("[][]", "["
						+ size.first + "][" + size.second + "] {\n")
						+ info.second + "\n";
			}
			parameter += "}";
			logWithTag(type, tag, operator, orgTag, errorNo, parameter, uri, extend);
			/**Collection(e.g: List)*/
		} else if (object instanceof Collection<?>) {
			Collection<?> collection = (Collection<?>) object;
			parameter = String.format("%s size = %d [\n", className, collection
					.size());
			if (!collection.isEmpty()) {
				int index = 0;
				for (Object value : collection) {
					parameter += String.format("[%d]:%s%s", index++,
							ObjectFormatter.formatObject(value), index == collection
									.size() ? "\n" : ",\n");
				}
			}
			parameter += "\n]";
			logWithTag(type, tag, operator, orgTag, errorNo, parameter, uri, extend);

			/**Map(e.g: HashMap)*/
		} else if (object instanceof Map<?, ?>) {
			parameter = className + " {\n";
			Map<?, ?> aMap = (Map<?, ?>) object;
			for (Object key : aMap.keySet()) {
				Object value = aMap.get(key);
				parameter += String.format("[%s -> %s]\n", ObjectFormatter.formatObject(key),
						ObjectFormatter.formatObject(value));
			}
			parameter += "}";

			logWithTag(type, tag, operator, orgTag, errorNo, parameter, uri, extend);

			/**JSONArray */
		} else if (object instanceof JSONArray || object instanceof JSONObject) {
			parameter = formatJson(object.toString());

			logWithTag(type, tag, operator, orgTag, errorNo, parameter, uri, extend);
		} else {
			parameter = ObjectFormatter.formatObject(object);

			logWithTag(type, tag, operator, orgTag, errorNo, parameter, uri, extend);
		}
	}

	/**
	 * 格式化输出json以及数组类
	 */
	private static String formatJson(String jsonData) {
		// Empty input gives a fixed placeholder. Text starting with neither '{' nor '[' gives an
		// empty string. A parse failure gives the exception text instead of throwing.
		if (TextUtils.isEmpty(jsonData)) {
			return "JSON{json is null}";
		}

		String message = "";
		try {
			if (jsonData.startsWith("{")) {
				JSONObject jsonObject = new JSONObject(jsonData);
				// toString(4) pretty-prints with four spaces of indent per nesting level.
				message = jsonObject.toString(4);
			} else if (jsonData.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(jsonData);
				message = jsonArray.toString(4);
			}
		} catch (JSONException e) {
			message = e.toString();
		}

		return message;
	}

	/**
	 * 日志开关打开时打印到LOG
	 */
	private static void printLogcat(String module, String operator,
									String parameter, String uri, String extend) {
		if (LogConfig.loggingEnabled) {
			// Always printed at verbose priority, whatever the LogType.
			Log.v(module, operator + ":" + parameter + "  " + uri + " " + extend);
		}
	}

	/**
	 * 写入文件
	 */
	private static void writeFile(LogType type, String operator, String method,
								  String errorNo, String parameter, String uri, String extend,
								  String logTag) {
		// With uploads off nothing reaches disk, while logcat output may still be printed.
		if (!LogConfig.uploadEnabled) {
			return;
		}

		// TRACE for Info and NOTICE for other types. Any errorNo other than the default "0"
		// overrides both with ERROR.
		String errlevel = type == LogType.Info ? "TRACE"
				: "NOTICE";
		if (!LogErrorNo.DEFAULT.value.equals(errorNo)) {
			errlevel = "ERROR";
		}

		StringBuffer sbf = new StringBuffer();

		// Whole seconds since the epoch.
		long optime = Calendar.getInstance().getTimeInMillis() / 1000;
		sbf.append(errlevel).append(": ").append("optime["+optime+"]").append(" ");

		sbf
				.append("product[")
				.append(AppInfo.getAppId())
				.append("]")
				.append(" subsys[")
				.append(operator)
				.append("] module[")
				.append(method)
				.append("] ");

		sbf
				.append("cuid[")
				.append(AppInfo.getCuid())
				.append("]")
				.append(" ")
				.append(AppInfo.getCustomKey())//自定义
				.append("[")
				.append(LogConfig.getCustomValue())
				.append("]")
				.append(" ");

		sbf
				.append("uri[")
				.append(uri)
				.append("]")
				.append(" ");

		sbf
				.append("request[")
				.append(extend)
				.append("]")
				.append(" ");

		sbf
				.append("operator[")
				.append(logTag)
				.append("]")
				.append(" ")
				.append("errno[")
				.append(errorNo)
				.append("]")
				.append(" ")
				.append("errmsg[")
				.append(parameter)
				.append("]")
				.append(" ");
		
		sbf
				.append("sv[")					
				.append(AppInfo.getVersionName())
				.append("]")
				.append(" os[")
				.append("android_" + AppInfo.getOsVersion())
				.append("]")
				.append(" ");
						
		sbf
				.append("model[")
				.append(AppInfo.getDeviceModel())
				.append("]")
				.append(" ");
				
		sbf
				.append("ext[]")
				.append(" ")
				.append("sendlas[")						
				.append("1")
				.append("]");				
				
		
		// A record reads like "TRACE: optime[N] product[..] subsys[..] module[..] cuid[..]
		// key[value] uri[] request[] operator[..] errno[0] errmsg[..] sv[..] os[android_..]
		// model[..] ext[] sendlas[1]". Newlines inside errmsg carry through into the file.
		String logText = sbf.toString();

		/** 将日志内容写入文件 */
		LogFileHelper.getInstance();

		// 如果目录不存在则返回
		if (TextUtils.isEmpty(LogConfig.getLogPath())) {
			return;
		}

		// 创建文件存放路径
		File folder = new File(LogConfig.getLogPath());
		// mkdir creates only the last directory level, so parent directories must already exist
		// for the file steps below to succeed.
		if (!folder.exists()) {
			folder.mkdir();
		}

		FileWriter writer = null;
		try {
			String dateStirng = LogFileHelper.dateFormat.format(new Date());
			// The date text is appended straight to the log path, so the path needs its own
			// trailing separator for the file to land inside the folder. Each distinct formatted
			// date gets its own file.
			File logFile = new File(LogConfig.getLogPath() + dateStirng
					+ ".log");

			// 如果当前文件不存在则创建
			if (!logFile.exists()) {
				logFile.createNewFile();
			}

			// 当文件大大于最大字节时进行裁剪
			File writeFile = logFile;
			// At or over LogConfig.maxFileSize the file goes through LogFileHelper.trimToHalfSize
			// first. The append then targets the same dated path whether or not trimming returned
			// a file.
			if (writeFile.length() >= LogConfig.maxFileSize) {
				File tempFile = LogFileHelper.trimToHalfSize(LogConfig.getLogPath()
						+ dateStirng + ".log");
				if (tempFile != null) {
					writeFile = new File(LogConfig.getLogPath() + dateStirng
							+ ".log");
				}
			}

			// 写入文件内容
			writer = new FileWriter(writeFile, true);
			// Opened in append mode. Any failure is only logged to logcat, and the finally block
			// closes the writer even when the write throws.
			writer.write(logText);
			writer.write("\n");
			writer.flush();
		} catch (Exception e) {
			Log.v("WoodyLogFileHelper", e.toString());
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}
	}

}
