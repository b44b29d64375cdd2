/*
 * List of bound apps, each with a package name, version and app id, plus an md5 string, converted
 * to and from JSON. Index lookups go through getApp, which checks bounds against getAppCount. An
 * out-of-range index or a null list therefore yields an empty string instead of an exception.
 */
package com.baidu.waimai.link.model;

import com.baidu.waimai.link.net.GsonConverter;

import java.util.List;

@SuppressWarnings("unused")
public class RecordModel {
	public static class Apps {
		private String pkgname;
		private String version;
		private String appid;

		public String getPackageName() {
			return pkgname;
		}

		public String getAppid() {
			return appid;
		}

		public String getVersion() {
			return version;
		}
	}

	private String md5;
	private List<Apps> apps;

	public String getMd5() {
		return md5;
	}

	/**
	 * Returns the parsed list itself, possibly null.
	 */
	public List<Apps> getAppss() {
		return apps;
	}

	public int getAppCount() {
		return (null == apps) ? 0 : apps.size();
	}

	/**
	 * With three apps, index 3 or -1 returns null.
	 */
	private Apps getApp(int index) {
		Apps apps = null;
		if ((index >= 0) && (index < getAppCount())) {
			apps = this.apps.get(index);
		}

		return apps;
	}

	public String getPackageName(int index) {
		Apps apps = getApp(index);
		return ((null != apps) && (null != apps.getPackageName())) ? apps.getPackageName() : "";
	}

	public String getAppId(int index) {
		Apps apps = getApp(index);
		return ((null != apps) && (null != apps.getAppid())) ? apps.getAppid() : "";
	}

	public static RecordModel fromJson(String json) {
		return (RecordModel) new GsonConverter<RecordModel>().from(json, RecordModel.class);
	}

	@Override
	public String toString() {
		return new GsonConverter<RecordModel>().to(this);
	}
}
