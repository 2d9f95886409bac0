package com.yy.sdk.crashreport;

import com.yy.sdk.crashreport.feedback.FeedbackInfo;

/**
 * The crash report test screen's actions.
 */
public final class CrashReportHelper {

    private CrashReportHelper() {
    }

    /**
     * Sends a feedback report at once.
     */
    public static void testReport() {
        CrashReport.sendReport(FeedbackInfo.generateFeedbackInfo("crash report test"));
    }

    /**
     * Crashes the calling thread, so that the crash handler keeps a report.
     */
    public static void testCrash() {
        throw new RuntimeException("crash report test crash");
    }
}
