/*
 * Appends buffered update log lines to appupdate.log under a given directory. create takes a
 * snapshot of the shared buffer and empties it, so later additions go into the next task. run
 * makes the directory if needed, then appends each line followed by a newline in UTF-8.
 */
package com.yy.yyappupdate.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * 把缓存的日志行追加到日志目录下的 appupdate.log。
 */
public final class LogFileTask implements Runnable {

    static final String LOG_FILE = "appupdate.log";

    private final String path;
    private final List<String> lines;

    private LogFileTask(String path, List<String> lines) {
        this.path = path;
        this.lines = lines;
    }

    /**
     * 取走 logs 中的行（调用方持有 logs 的锁），logs 随之清空。
     */
    public static Runnable create(String path, List<String> logs) {
        // The task writes this copy, so lines that are added to logs after this point do not
        // change what it writes.
        List<String> lines = new ArrayList<String>(logs);
        logs.clear();
        return new LogFileTask(path, lines);
    }

    @Override
    public void run() {
        // With no log directory the snapshot is simply dropped, because the buffer was already
        // cleared.
        if (path == null) {
            return;
        }
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        Writer writer = null;
        try {
            // The true argument opens the file in append mode, so each task adds to what earlier
            // tasks wrote instead of overwriting it.
            writer = new OutputStreamWriter(new FileOutputStream(new File(dir, LOG_FILE), true), "UTF-8");
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException e) {
            // 日志写不进去就丢掉
        } finally {
            // The writer is null only when opening failed, and then there is nothing to close.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignore) {
                    // closing a log file
                }
            }
        }
    }
}
