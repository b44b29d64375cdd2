/*
 * Per-item callbacks: a view type for a position, plus selectable and checked tests.
 */
package com.baidu.waimai.instadelivery.callback;

public interface ValueFilter<T> {
	public int getViewType(int position);
	public boolean canSelect(T t);
	public boolean isChecked(T t);
}
