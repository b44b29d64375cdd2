/*
 * Converts an item to an int, and an int value to an index.
 */
package com.baidu.waimai.instadelivery.callback;

public interface ValueMapper<T> {
	public int mapItem(T t);
	public int mapIndex(int value);
}
