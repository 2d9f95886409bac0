package com.yy.android.bass.http;

import java.io.File;

/**
 * A file part of a multipart request: the content comes from a file or from bytes in memory, and
 * is sent under fileName with contentType.
 */
public class FileParam {

    public static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";

    public final File file;

    public final byte[] bytes;

    public final String fileName;

    public final String contentType;

    /** flags: every caller passes 0; no flag is defined. */
    public FileParam(File file, String fileName, String contentType, byte flags) {
        this.file = file;
        this.bytes = null;
        this.fileName = fileName;
        this.contentType = contentType;
    }

    public FileParam(File file, String fileName) {
        this(file, fileName, DEFAULT_CONTENT_TYPE, (byte) 0);
    }

    public FileParam(byte[] bytes, String fileName) {
        this.file = null;
        this.bytes = bytes;
        this.fileName = fileName;
        this.contentType = DEFAULT_CONTENT_TYPE;
    }

    @Override
    public String toString() {
        return fileName + "(" + contentType + ")";
    }
}
