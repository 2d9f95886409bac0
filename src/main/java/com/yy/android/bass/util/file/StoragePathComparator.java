/*
 * Orders StorageUtils.StorageInfo entries by comparing their path strings lexicographically; each
 * argument must be a StorageInfo or the cast fails.
 */
package com.yy.android.bass.util.file;

import java.util.Comparator;

final class StoragePathComparator implements Comparator {
	@Override
	public final int compare(Object lhs, Object rhs) {
		StorageUtils.StorageInfo info1 = (StorageUtils.StorageInfo) lhs;
		StorageUtils.StorageInfo info2 = (StorageUtils.StorageInfo) rhs;
		return info1.path.compareTo(info2.path);
	}
}
