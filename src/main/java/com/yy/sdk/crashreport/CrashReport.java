package com.yy.sdk.crashreport;

import android.content.Context;

import com.yy.android.yymusic.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Crash reports: an uncaught exception is kept as a report in the report dir before it goes on to
 * the handler that was installed before; kept reports are uploaded to the report server at the
 * next start (init), and a report is deleted once the server took it.
 */
public final class CrashReport {

    static final String JAVA_CRASH = "JAVA_CRASH";

    private static String uploadUrl;

    private static boolean handlerInstalled;

    private CrashReport() {
    }

    public static void init(Context context, String appId, String channelId) {
        ReportUtils.init(context, appId, channelId);
        ActivityHistory.INSTANCE.init(context);
        uploadUrl = "http://" + context.getString(R.string.report_host) + "/crashreport/upload";
        synchronized (CrashReport.class) {
            if (!handlerInstalled) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
                handlerInstalled = true;
            }
        }
        // Only the reports kept before this start; a crash from now on waits for the next one.
        File[] kept = new File(ReportUtils.getReportDir()).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(ReportInfo.RECORD_SUFFIX);
            }
        });
        if (kept != null && kept.length > 0) {
            new Thread(new UploadTask(new ArrayList<File>(Arrays.asList(kept))), "crashreport-upload").start();
        }
    }

    public static void setLogFile(String path) {
        LogCollector.setLogFile(path);
    }

    /**
     * Keeps the report and uploads it now; it stays kept if the upload fails.
     */
    public static void sendReport(ReportInfo info) {
        try {
            info.save();
        } catch (Exception e) {
            return;
        }
        List<File> records = new ArrayList<File>();
        records.add(info.recordFile());
        new Thread(new UploadTask(records), "crashreport-upload").start();
    }

    static ReportInfo generateCrashInfo(Throwable e) {
        ReportInfo info = new ReportInfo();
        info.crashId = UUID.randomUUID().toString();
        info.history = ActivityHistory.INSTANCE.getHistory();
        info.nyyData = ReportUtils.buildNyyData(info.crashId, JAVA_CRASH, System.currentTimeMillis(), String.valueOf(e));
        info.fileList = new ArrayList<String>();
        String stackPath = ReportUtils.getReportDir() + info.crashId + ".log";
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        try {
            FileOutputStream fos = new FileOutputStream(stackPath);
            try {
                fos.write(sw.toString().getBytes("UTF-8"));
            } finally {
                fos.close();
            }
            info.fileList.add(stackPath);
        } catch (IOException ignore) {
            // the report still tells of the crash through its nyy data
        }
        String logPath = LogCollector.getLogPath();
        if (logPath.length() > 0) {
            info.fileList.add(logPath);
        }
        return info;
    }

    /**
     * Zips the report's files that exist into reportDir + crashId + ".zip".
     */
    static String zipFiles(ReportInfo info) throws IOException {
        String zipPath = ReportUtils.getReportDir() + info.crashId + ".zip";
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipPath));
        try {
            byte[] buffer = new byte[8192];
            for (String path : info.fileList) {
                File file = path == null ? null : new File(path);
                if (file == null || !file.isFile() || !file.canRead()) continue;
                zos.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        zos.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                zos.closeEntry();
            }
        } finally {
            zos.close();
        }
        return zipPath;
    }

    /**
     * Keeps a report of the crash, then hands the crash on.
     */
    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler next;

        CrashHandler(Thread.UncaughtExceptionHandler next) {
            this.next = next;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            try {
                generateCrashInfo(e).save();
            } catch (Throwable ignore) {
                // the crash goes on either way
            }
            if (next != null) {
                next.uncaughtException(t, e);
            }
        }
    }

    /**
     * Uploads kept reports one by one: the fields crashId, nyy and history, and the zip of the
     * report's files as the "files" part.
     */
    private static final class UploadTask implements Runnable {
        private final List<File> records;

        UploadTask(List<File> records) {
            this.records = records;
        }

        @Override
        public void run() {
            for (File record : records) {
                final ReportInfo info;
                final String zipPath;
                try {
                    info = ReportInfo.load(record);
                    zipPath = zipFiles(info);
                } catch (Exception e) {
                    continue;
                }
                Map<String, String> fields = new HashMap<String, String>();
                fields.put("crashId", info.crashId);
                fields.put("nyy", info.nyyData);
                fields.put("history", info.history);
                new MultipartUploadTask(fields, zipPath, uploadUrl, new UploadResult(info, record, zipPath)).run();
            }
        }
    }

    private static final class UploadResult implements UploadCallback {
        private final ReportInfo info;
        private final File record;
        private final String zipPath;

        UploadResult(ReportInfo info, File record, String zipPath) {
            this.info = info;
            this.record = record;
            this.zipPath = zipPath;
        }

        @Override
        public void onResult(int code, String response) {
            if (code == 200) {
                info.clearFiles();
                record.delete();
            }
            new File(zipPath).delete();
        }
    }
}
