/*
 * Holds one entry of the sorted list: an id matched against SortModelAdapter's selected id, a
 * display name, and the sort letter used for both the section headers and the ordering in
 * SortModelComparator.
 */
package com.baidu.waimai.instadelivery.sortlistview;

public final class SortModel {

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	private String id;
	/** 显示数据 */
	private String name;
	/** 排序字母 */
	private String sortLetter;

	/** 数据 */
	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getSortLetter() {
		return sortLetter;
	}

	public final void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}
}
