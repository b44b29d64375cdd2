package com.baidu.lbs.waimai.woodylibrary;

/**
 * The values are strings. LogWriter compares errorNo against DEFAULT.value, so any code other than
 * "0" makes the file line ERROR.
 */
public enum LogErrorNo {
	
	DEFAULT("0"),//正常日志，没有错误
	
	UNKNOW_ERROR("-1"),//未知原因错误,一般写异常日志
	
	NET_GENERAL_ERROR("1"),//网络请求失败
	
	/**
	 * 
	 * Object: 自己写的code里产生的异常应使用该errno，若是系统异常则使用 UNKNOW_ERROR。
	 * Exception(e.getMessage()): 异常的message，用来详细说明异常出现在哪里。
	 * 
	 * 注意：2和-1的区别是：2需要提供客户端确认的信息在这里面，-1可能只是简单描述。
	 */
	EXCEPTION_ERROR("2");
	
	
	public String value;
	
	private LogErrorNo(String value){
		this.value = value;
	}
}
