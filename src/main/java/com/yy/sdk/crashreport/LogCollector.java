package com.yy.sdk.crashreport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Collects the app's log file (set by CrashReport.setLogFile) for a report.
 */
public final class LogCollector {

    private static String logFile;

    private LogCollector() {
    }

    static void setLogFile(String path) {
        logFile = path;
    }

    /**
     * Copies the app log into the report dir, so that the report keeps the log as it is now and
     * clearing the report's files leaves the app log alone.
     *
     * @return the copy's path, or "" when there is no log
     */
    public static String getLogPath() {
        if (logFile == null || !new File(logFile).isFile()) {
            return "";
        }
        String copy = ReportUtils.getReportDir() + "log-" + UUID.randomUUID() + ".txt";
        try {
            InputStream in = new FileInputStream(logFile);
            OutputStream out;
            try {
                out = new FileOutputStream(copy);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return copy;
        } catch (IOException e) {
            new File(copy).delete();
            return "";
        }
    }
}
