package com.yy.sdk.crashreport;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Where reports are kept, and the nyy data that describes a report to the report server.
 */
public final class ReportUtils {

    private static String reportDir;
    private static String appId;
    private static String channelId;
    private static String packageName;
    private static String versionName;

    private ReportUtils() {
    }

    static void init(Context context, String appId, String channelId) {
        File dir = new File(context.getFilesDir(), "crashreport");
        dir.mkdirs();
        reportDir = dir.getAbsolutePath() + File.separator;
        ReportUtils.appId = appId;
        ReportUtils.channelId = channelId;
        packageName = context.getPackageName();
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            versionName = "";
        }
    }

    /**
     * The directory that keeps reports and their files, ending with a separator.
     */
    public static String getReportDir() {
        return reportDir;
    }

    /**
     * @param type ANR_CRASH, JAVA_CRASH or FEEDBACK
     * @param desc the message of the crash, or the user's text
     */
    public static String buildNyyData(String crashId, String type, long time, String desc) {
        JSONObject nyy = new JSONObject();
        try {
            nyy.put("appid", appId);
            nyy.put("market", channelId);
            nyy.put("pkg", packageName);
            nyy.put("ver", versionName);
            nyy.put("crashid", crashId);
            nyy.put("crashtype", type);
            nyy.put("crashtime", time);
            nyy.put("desc", desc);
            nyy.put("sys", "android");
            nyy.put("sysver", Build.VERSION.RELEASE);
            nyy.put("model", Build.MODEL);
        } catch (JSONException e) {
            // only puts of strings and numbers
        }
        return nyy.toString();
    }
}
