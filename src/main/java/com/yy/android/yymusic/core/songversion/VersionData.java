package com.yy.android.yymusic.core.songversion;

import java.io.Serializable;

/**
 * The index file of a cached song: the format version and the data written in that format.
 */
public class VersionData<T> implements Serializable {
    private int version;
    private T data;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
