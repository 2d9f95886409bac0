/*
 * Sends each message to logcat and, once init has opened a log file, appends the same line to that
 * file with a time stamp and level letter. Every public level method goes through log, which names
 * the tag with tagOf and builds the text with format. The writer is one static field shared by all
 * threads and guarded by LOCK; before init succeeds, or after unInit, lines reach logcat only.
 */
package com.yy.android.bass.util.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * 日志工具。第一个参数是标签对象：字符串原样作为标签，Class取其简单类名，其它对象取其类的简单类名。
 * 消息按String.format规则用参数格式化；最后一个参数是Throwable时，其堆栈附在消息之后。
 * init(logDir)之后，每行日志同时写入logDir下的logs.txt（崩溃上报附带的日志文件）。
 */
public final class Logger2 {

    private static final String LOG_FILE_NAME = "logs.txt";

    private static final Object LOCK = new Object();

    /**
     * Holds the open log file, or null when file logging is off; it is read and changed only while
     * LOCK is held.
     */
    private static Writer fileWriter;

    private Logger2() {
    }

    /**
     * 打开logDir/logs.txt，之后的日志也追加到该文件；目录不存在时会创建。
     */
    public static void init(String logDir) {
        synchronized (LOCK) {
            // Any file opened earlier is closed first, so calling init again moves logging to the
            // new directory and init(null) turns file logging off.
            closeWriter();
            if (logDir == null) {
                return;
            }
            File dir = new File(logDir);
            if (!dir.exists() && !dir.mkdirs()) {
                Log.w("Logger2", "can not create log dir " + logDir);
                return;
            }
            try {
                // The file is opened in append mode, so lines from earlier runs are kept;
                // FileWriter buffers, so lines reach the disk on flush or close.
                fileWriter = new FileWriter(new File(dir, LOG_FILE_NAME), true);
            } catch (IOException e) {
                Log.w("Logger2", "can not open log file in " + logDir, e);
                fileWriter = null;
            }
        }
    }

    /**
     * 把缓冲的日志写到文件。
     */
    public static void flush() {
        synchronized (LOCK) {
            if (fileWriter != null) {
                try {
                    fileWriter.flush();
                } catch (IOException e) {
                    Log.w("Logger2", "flush log file failed", e);
                }
            }
        }
    }

    /**
     * 关闭日志文件，之后只输出到logcat。
     */
    public static void unInit() {
        synchronized (LOCK) {
            closeWriter();
        }
    }

    public static void verbose(Object tag, String format, Object... args) {
        log(Log.VERBOSE, tag, format, args);
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format, args);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    /**
     * 记录异常及其堆栈。
     */
    public static void error(Object tag, Throwable t) {
        // The Throwable is passed as the only argument, so format appends its stack trace after
        // the message text.
        log(Log.ERROR, tag, String.valueOf(t), t);
    }

    /**
     * 同info。
     */
    public static void i(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    /**
     * 同error。
     */
    public static void e(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    /**
     * 标签对象对应的标签文字。
     */
    private static String tagOf(Object tag) {
        if (tag == null) {
            return "null";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        // A Class argument names itself; any other object is named by its runtime class.
        Class<?> cls = tag instanceof Class ? (Class<?>) tag : tag.getClass();
        String name = cls.getSimpleName();
        if (name.length() == 0) {
            // 匿名类没有简单类名
            name = cls.getName();
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                name = name.substring(dot + 1);
            }
        }
        return name;
    }

    /**
     * 用参数格式化消息；没有参数时消息原样返回（其中的%不作格式符）；格式与参数不符时把参数列在消息之后。
     * 最后一个参数是Throwable时附上其堆栈。
     */
    private static String format(String format, Object... args) {
        // ("100%") with no arguments stays 100%. ("%d", "abc") fails the conversion and gives %d
        // [abc]. ("copy %s to %s failed", a, b, e) fills both %s, ignores the extra e while
        // formatting, then appends the stack trace of e.
        String msg;
        if (args == null || args.length == 0) {
            msg = String.valueOf(format);
        } else {
            try {
                msg = String.format(Locale.US, String.valueOf(format), args);
            } catch (IllegalFormatException e) {
                msg = format + " " + Arrays.toString(args);
            }
        }
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            msg = msg + '\n' + stackTraceOf((Throwable) args[args.length - 1]);
        }
        return msg;
    }

    private static String stackTraceOf(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * logcat gets the line outside the lock, and only the file write is serialised, so lines that
     * different threads write to the file are never mixed within a line.
     */
    private static void log(int level, Object tag, String format, Object... args) {
        String tagText = tagOf(tag);
        String msg = format(format, args);
        Log.println(level, tagText, msg);
        synchronized (LOCK) {
            if (fileWriter != null) {
                try {
                    // Each file line is the local time to the millisecond, a space, then level
                    // letter/tag: message, such as I/Main: started.
                    fileWriter.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                            + ' ' + levelName(level) + '/' + tagText + ": " + msg + '\n');
                } catch (IOException e) {
                    Log.w("Logger2", "write log file failed", e);
                }
            }
        }
    }

    private static char levelName(int level) {
        // Any level other than verbose, debug, info or warn, ASSERT for example, is written as E.
        switch (level) {
            case Log.VERBOSE:
                return 'V';
            case Log.DEBUG:
                return 'D';
            case Log.INFO:
                return 'I';
            case Log.WARN:
                return 'W';
            default:
                return 'E';
        }
    }

    /**
     * The field is cleared even when close fails, so later lines go to logcat only.
     */
    private static void closeWriter() {
        if (fileWriter != null) {
            try {
                fileWriter.close();
            } catch (IOException e) {
                Log.w("Logger2", "close log file failed", e);
            }
            fileWriter = null;
        }
    }
}
