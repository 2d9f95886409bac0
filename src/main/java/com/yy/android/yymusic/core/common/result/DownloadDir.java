package com.yy.android.yymusic.core.common.result;

/**
 * A storage the songs can be downloaded to: its path, display name, position in the list and
 * sizes in bytes.
 */
public class DownloadDir {
    public String path;
    public String name;
    public int index;
    public long totalSize;
    public long availableSize;
}
