/*
 * Builds user feedback reports. It tags the description with a random crash ID and the activity
 * history, attaches the collected log when one exists, and can add a JPEG screenshot of the given
 * activity. The one-argument overload passes no activity, so it never takes a screenshot.
 */
package com.yy.sdk.crashreport.feedback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.yy.sdk.crashreport.ActivityHistory;
import com.yy.sdk.crashreport.LogCollector;
import com.yy.sdk.crashreport.ReportInfo;
import com.yy.sdk.crashreport.ReportUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class FeedbackInfo extends ReportInfo {

    private static final String TAG = "FeedbackReport";

    public static FeedbackInfo generateFeedbackInfo(String desc) {
        return generateFeedbackInfo(desc, null);
    }

    public static FeedbackInfo generateFeedbackInfo(String desc, Activity currentActivity) {
        FeedbackInfo info = new FeedbackInfo();
        info.crashId = UUID.randomUUID().toString();
        info.history = ActivityHistory.INSTANCE.getHistory();
        info.nyyData = ReportUtils.buildNyyData(info.crashId, "FEEDBACK", System.currentTimeMillis(), desc);
        info.fileList = new ArrayList<String>();

        // An empty log path means there is no log to attach, so it is left out of the list.
        String logPath = LogCollector.getLogPath();

        if (logPath.length() > 0) {
            info.fileList.add(logPath);
        }

        String screenShot = getScreenshot(info.crashId, currentActivity);
        // getScreenshot returns null without an activity or a drawing cache, so the check keeps
        // null out of the file list.
        if (screenShot != null && screenShot.length() > 0) {
            info.fileList.add(screenShot);
        }
        return info;
    }

    /**
     * Returns reportDir + crashId + ".jpg" whenever an activity is given and its drawing cache is
     * available, even if writing failed, because exceptions are only logged.
     */
    private static String getScreenshot(String crashId, Activity activity) {
        if (activity == null) {
            return null;
        }

        // The root view covers the whole window, not just the content area.
        View view = activity.findViewById(android.R.id.content).getRootView();
        // The caller's drawing-cache setting is saved here so it can be put back on both the
        // early-return path and the normal path.
        boolean originState = view.isDrawingCacheEnabled();
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null) {
            view.setDrawingCacheEnabled(originState);
            return null;
        }
        String screenshotPath = ReportUtils.getReportDir() + crashId + ".jpg";
        File screenshotFile = new File(screenshotPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(screenshotFile);
            // Quality 100 is the highest JPEG quality the encoder takes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "create screenshot failed", e);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        view.setDrawingCacheEnabled(originState);

        return screenshotPath;
    }
}
