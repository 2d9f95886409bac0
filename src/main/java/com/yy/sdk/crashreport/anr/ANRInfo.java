/*
 * Builds ANR reports and removes their files afterwards. generateANRInfo fills a report with a
 * random crash ID, the activity history, a tagged summary of the error and a list of attached
 * files. The list holds the system traces path, then the collected log path if one exists, then a
 * per-crash log written from the error's long message. clearFiles later deletes those attachments
 * but leaves any traces file in place.
 */
package com.yy.sdk.crashreport.anr;

import android.app.ActivityManager;

import com.yy.sdk.crashreport.ActivityHistory;
import com.yy.sdk.crashreport.LogCollector;
import com.yy.sdk.crashreport.ReportInfo;
import com.yy.sdk.crashreport.ReportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

public class ANRInfo extends ReportInfo {

    private static final String DEFAULT_ANR_PATH = "/data/anr/traces.txt";

    /**
     * The file order is fixed: traces path first, collector log second when non-empty, then the
     * error-state log whose name is derived from the same crash ID.
     */
    public static ANRInfo generateANRInfo(ActivityManager.ProcessErrorStateInfo info) {
        ANRInfo anrInfo = new ANRInfo();
        anrInfo.crashId = UUID.randomUUID().toString();
        anrInfo.history = ActivityHistory.INSTANCE.getHistory();
        anrInfo.nyyData = ReportUtils.buildNyyData(anrInfo.crashId, "ANR_CRASH", System.currentTimeMillis(), info.shortMsg);
        anrInfo.fileList = new ArrayList<String >();
        anrInfo.fileList.add(DEFAULT_ANR_PATH);

        String anrPath = LogCollector.getLogPath();
        if (anrPath.length() > 0) {
            anrInfo.fileList.add(anrPath);
        }
        // The path is added even if writing the log failed, because generateErrorStateLogFile only
        // prints its exceptions.
        anrInfo.fileList.add(generateErrorStateLogFile(anrInfo.crashId, info));
        return anrInfo;
    }

    /**
     * Writes longMsg, encoded with the platform default charset, to reportDir + crashId + ".log".
     * For example, crash ID "abc" gives reportDir + "abc.log". An existing file is overwritten,
     * and that path is returned whether or not the write succeeded.
     */
    public static String generateErrorStateLogFile(String crashId, ActivityManager.ProcessErrorStateInfo info) {
        String errorStateLogPath = ReportUtils.getReportDir() + crashId + ".log";
        File errorStateLogFile = new File(errorStateLogPath);
        try {
            if (!errorStateLogFile.exists()) errorStateLogFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(errorStateLogFile);
            try {
                fos.write(info.longMsg.getBytes());
            } finally {
                // Closing in finally releases the stream even when write throws.
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorStateLogPath;
    }

    @Override
    public void clearFiles() {
        // Null entries are skipped. Any path ending in "traces.txt" is kept, so the system traces
        // file is never deleted, while the collector log and the error-state log are.
        for (String path : fileList) {
            if (path == null) continue;
            if (!path.endsWith("traces.txt")) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }
}
