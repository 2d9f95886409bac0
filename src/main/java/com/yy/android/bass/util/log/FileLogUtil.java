/*
 * Appends or overwrites one timestamped record per call in a file under a given directory, opening
 * and closing the file each time.
 */
package com.yy.android.bass.util.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把文字写入日志目录下的文件
 */
public final class FileLogUtil {

    /**
     * 把一条带时间的记录写入dir/fileName，append为false时覆盖原有内容；目录不存在时创建。
     */
    public static void write(String dir, String fileName, String text, boolean append, long timeMillis)
            throws IOException {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("can not create dir " + dir);
        }
        Writer writer = new FileWriter(new File(folder, fileName), append);
        try {
            // Each record is the local time to the second on one line, then the text on the next;
            // Locale.US keeps the digits ASCII.
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis)));
            writer.write('\n');
            writer.write(text);
            writer.write('\n');
        } finally {
            writer.close();
        }
    }
}
