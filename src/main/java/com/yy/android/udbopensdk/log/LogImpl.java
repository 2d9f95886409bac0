/*
 * Singleton that collects timestamped log lines in memory. The constructor points logPath at a
 * folder under external storage only when that storage is mounted, and otherwise leaves it "".
 * saveLog adds "time,message" entries and calls flushLog once the list grows past MAX_LOG_NUM.
 * setLogPath replaces both the folder and the file name.
 */
package com.yy.android.udbopensdk.log;

import android.os.Environment;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public enum LogImpl {
    INSTANCE;

    public static final String LOG_FOLDER = "/UdbOpenSdk/log";

    private static final int MAX_LOG_NUM = 10;

    private WriteLogThread writeLogThread;

    /**
     * SimpleDateFormat is not thread-safe. This shared instance is used only inside the
     * synchronized saveLog.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private List<String> logs = new ArrayList<>();

    String logName = "log.txt";


    String logPath = "";
    private LogImpl(){
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + LOG_FOLDER;
            Log.e(this.getClass().getSimpleName()," logPath = "+logPath);
        }
    }

    final void flushLog() {
    }

    /**
     * The 11th saved line is the first to call flushLog, because the check is size greater than
     * 10. Each later line calls it again while the list stays above that size.
     */
    final synchronized void saveLog(String msg) {
        String content = String.format("%s,%s", simpleDateFormat.format(new Date()), msg);
        logs.add(content);
        if (logs.size() > MAX_LOG_NUM) {
            flushLog();
        }
    }

    final void setLogPath(String dir, String name) {
        this.logPath = dir;
        this.logName = name;
    }
}
