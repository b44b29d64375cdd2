package com.baidu.lbs.waimai.woodylibrary;

/**
 * 日志级别
 * verbose < debug < info < warn < error
 *
 */
public enum LogType {
	
	/**
	 * LogWriter writes Info as TRACE and every other level as NOTICE, unless the error number
	 * overrides it.
	 */
	Verbose,
	
	Debug,

	Info,

	Warn,

	Error,
}
