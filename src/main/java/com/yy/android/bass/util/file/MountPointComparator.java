/*
 * compare checks size first, then whether either path equals mainPath, and then String order, so
 * distinct paths always get a fixed order.
 */
package com.yy.android.bass.util.file;

import java.util.Comparator;

/**
 * 按总大小排序挂载点，大小相同的排在一起以便比较内容；同样大小时主存储目录在前，
 * 这样重复挂载的标记总落在主存储以外的挂载点上。
 */
final class MountPointComparator implements Comparator<StorageUtils.StorageInfo> {

    private final String mainPath;

    MountPointComparator(String mainPath) {
        // The path is stored with a trailing slash, so only an info.path that also ends in a slash
        // can count as the main path.
        this.mainPath = mainPath.endsWith("/") ? mainPath : mainPath + "/";
    }

    @Override
    public int compare(StorageUtils.StorageInfo info1, StorageUtils.StorageInfo info2) {
        if (info1.size != info2.size) {
            return info1.size < info2.size ? -1 : 1;
        }
        boolean main1 = mainPath.equals(info1.path);
        boolean main2 = mainPath.equals(info2.path);
        if (main1 != main2) {
            return main1 ? -1 : 1;
        }
        return info1.path.compareTo(info2.path);
    }
}
