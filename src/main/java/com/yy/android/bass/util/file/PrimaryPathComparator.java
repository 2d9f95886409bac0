/*
 * Orders storage path strings by equality with the primary path first, then by String.compareTo.
 */
package com.yy.android.bass.util.file;

import java.util.Comparator;

/**
 * 把主存储目录排在最前，其余按路径文字排序。
 */
final class PrimaryPathComparator implements Comparator<String> {

    private final String primaryPath;

    PrimaryPathComparator(String primaryPath) {
        this.primaryPath = primaryPath;
    }

    @Override
    public int compare(String path1, String path2) {
        // Both paths must be non-null, since equals is called on each of them.
        boolean primary1 = path1.equals(primaryPath);
        boolean primary2 = path2.equals(primaryPath);
        if (primary1 != primary2) {
            return primary1 ? -1 : 1;
        }
        return path1.compareTo(path2);
    }
}
