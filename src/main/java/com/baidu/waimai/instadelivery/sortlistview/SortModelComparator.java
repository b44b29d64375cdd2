/*
 * Orders SortModel objects by sort letter, putting "@" before every other letter and "#" after
 * every other letter, with the rest in String order.
 */
package com.baidu.waimai.instadelivery.sortlistview;

import java.util.Comparator;

public final class SortModelComparator implements Comparator {

	@Override
	public final int compare(final Object o1, final Object o2) {
		final SortModel a = (SortModel) o1;
		final SortModel b = (SortModel) o2;
		// Both sort letters must be non-null; equal letters give 0, so same-letter items sort next
		// to each other.
		if (a.getSortLetter().equals(b.getSortLetter())) {
			return 0;
		} else if (a.getSortLetter().equals("@") || b.getSortLetter().equals("#")) {
			return -1;
		} else if (a.getSortLetter().equals("#") || b.getSortLetter().equals("@")) {
			return 1;
		} else {
			// Other letters use String.compareTo, e.g. "A" against "C" gives -2.
			return a.getSortLetter().compareTo(b.getSortLetter());
		}
	}

}
