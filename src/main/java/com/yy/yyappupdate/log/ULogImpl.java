/*
 * A singleton logger. When no external LogWriter is set, it prints each message to logcat and
 * keeps a timestamped copy in memory. Once 50 copies are held, it posts a LogFileTask, built from
 * the log path and the buffered lines, to the Engine. Nothing is posted before init supplies an
 * Engine or after unInit clears it.
 */
package com.yy.yyappupdate.log;

import android.util.Log;

import com.yy.yyappupdate.core.Engine;
import com.yy.yyappupdate.core.LogFileTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

enum ULogImpl {
    INSTANCE;
    private static final int MAX_LOG_NUM = 50;
    private List<String> mLogs;
    private static final String lOG_TAG = "AppUpdate";
    private String mLogPath;
    private Engine mEngine;
    private SimpleDateFormat mDateFormat;
    private LogWriter mWriter;

    ULogImpl()
    {
        mLogs = new LinkedList<String>();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    private void saveLogs(String msg)
    {
        synchronized (mLogs)
        {
            // Formatting under the lock also keeps calls to the shared SimpleDateFormat, which is
            // not thread-safe, from overlapping.
            String str = String.format("%s %s", mDateFormat.format(new Date()), msg);
            mLogs.add(str);
        }
    }

    public final void init(String path, LogWriter writer, Engine engine)
    {
        mLogPath = path;
        mEngine = engine;
        mWriter = writer;
    }

    public final void unInit()
    {
        // Only the engine is cleared; the path and writer stay, so flushes do nothing until init
        // runs again.
        mEngine = null;
    }

    public final void  log(int level,String message,Object... args)
    {
        if (mWriter != null)
        {
            // 设置了外部写入器时不在本地输出日志
            LogWriter writer = mWriter;
        }
        else
        {
            // Without args the message is used as it is, so a literal '%' in it is not read as a
            // format code.
            if (args.length > 0)
                message = String.format(message,args);
            Log.println(level, lOG_TAG, message);
            saveLogs(message);
            tryFlushLog();
        }
    }

    private void tryFlushLog()
    {
        if (mLogs.size() >= MAX_LOG_NUM)
            flushLog();
    }

    public final void flushLog()
    {
        if (!mLogs.isEmpty() && mEngine != null && mWriter == null )
        {
            synchronized (mLogs)
            {
                Runnable task = LogFileTask.create(mLogPath, mLogs);
                mEngine.post(task);
            }
        }
    }
}
