/*
 * Uploads stored crash reports. A lazily created singleton registers itself with a CrashHandler on
 * init and then sends each crash entry kept in CrashPrefs as an asynchronous POST. Entries that
 * are not yet JSON objects are wrapped by buildCrashData, which also writes the wrapped form back
 * under the same key; buildPostContent then splits that JSON into signed form fields plus the
 * stack trace as a file. The callbacks remove an entry only after the server confirms it, so
 * unconfirmed entries are sent again on a later init.
 */
package com.yy.android.yymusic.core.crash;

import android.content.Context;
import android.os.Build;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.http.FileParam;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.framework.report.AbstractReport;
import com.yy.android.yymusic.framework.report.crash.CrashHandler;
import com.yy.android.yymusic.framework.report.crash.CrashListener;
import com.yy.android.yymusic.framework.report.crash.CrashPrefs;
import com.yy.android.yymusic.framework.util.ChannelInfo;
import com.yy.android.yymusic.framework.util.Version;
import com.yy.android.yymusic.framework.util.VersionUtil;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.zip.CRC32;

import org.json.JSONObject;
import org.json.JSONTokener;

public final class CrashReporter extends AbstractReport implements CrashListener {
    private static CrashReporter instance;
    private String               userId;

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        // The CrashHandler is given the previous default handler, and this reporter is added as
        // its listener.
        CrashHandler handler = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
        handler.addListener(this);

        
        try {
            Map<String, ?> cc = CrashPrefs.getInstance().getAll();
            if (cc != null && !cc.isEmpty()) {
                Set<? extends Entry<String, ?>> entries = cc.entrySet();
                
                for (Entry<String, ?> entry : entries) {
                    Logger2.info(this, "checkReport() send crash key:%s, data:%s", entry.getKey(), entry.getValue());
                    // The keys lastCrash, lastCrashTime and userid are skipped; each other key
                    // names one crash report.
                    if (!entry.getKey().equals("lastCrash") && !entry.getKey().equals("lastCrashTime") && !entry.getKey().equals("userid")){
                        String fileName = entry.getKey();
                        // The cast assumes every report value is a String; a ClassCastException or
                        // any other failure is caught by the outer catch, which ends the loop and
                        // leaves the remaining entries unsent.
                        String content = (String)entry.getValue();
                        
                        String crashDataString;
                        // A value that parses to a JSON object was already wrapped on an earlier
                        // run and is sent as is; raw text, a JSON array or a parse error is
                        // wrapped now.
                        JSONTokener jsonparse = new JSONTokener(content);
                        Object crashData;
                        try {
                            crashData = jsonparse.nextValue();
                            if (!(crashData instanceof JSONObject)) {
                                crashDataString = buildCrashData(fileName, content);
                            } else {
                                crashDataString = content;
                            }
                        } catch (Exception e) {
                            crashDataString = buildCrashData(fileName, content);
                            Logger2.error(this, "crashdata to JSONObject error", e);
                        }
                        RequestParams params = buildPostContent(crashDataString);

                        HttpRequestManager.getInstance().requestAsync(ApiUrls.CRASH_REPORT_URL, null, params, new CrashUploadSuccessCallback(this, fileName),
                                new CrashUploadErrorCallback(this), String.class, HttpRequestManager.METHOD_POST);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.error(this, e);
        }
    }

    /**
     * If strData is not JSON or lacks STACK_TRACE or data, getString throws before any put and
     * empty params are returned; a later failure returns the params put so far.
     */
    private RequestParams buildPostContent(final String strData) {
        
        final String appId = "YOUR_APP_ID";
        final String secret = "YOUR_APP_SECRET";
        RequestParams params = new BasicRequestParams();
        
        try {
            
            JSONObject data = new JSONObject(strData);
            String stackTrace = data.getString("STACK_TRACE");
            String dd = data.getString("data");
            params.put("appId", appId);
            // The signature gets only the data string and the secret, not the attached stack
            // trace.
            params.put("sign", sign(dd, secret));
            params.put("data", dd);
            byte[] bytes = stackTrace.getBytes("UTF-8");
            FileParam file = new FileParam(bytes, "crash.txt");
            params.put("file", file);
        
        } catch (Exception e) {
            Logger2.error(this, "newPostContent strData to bytes error!", e);
        }

        return params;
    }

    /**
     * Builds a JSON object with the raw text under STACK_TRACE and, under data, a JSON string
     * holding userId, type and extInfo. The result replaces the raw text in CrashPrefs under
     * reportKey. If building fails partway, the partly filled object is still saved and returned.
     */
    private String buildCrashData(final String reportKey, String crashData) {
        JSONObject errInfo = new JSONObject();

        CRC32 crc32 = new CRC32();
        // The report id is the decimal CRC32 of the text's bytes in the platform default charset,
        // so identical crash text gives the same id.
        crc32.update(crashData.getBytes());
        String reportId = Long.toString(crc32.getValue());

        // Updates the field on each call; the local JSONObject named userId further down shadows
        // it, hence this.userId there.
        userId = CrashPrefs.getInstance().getString("userid");
        
        try {
            String uid = userId;
            String version_;
            if(Build.VERSION.SDK_INT>=14)
            	version_=Build.getRadioVersion();
            else	
            	version_=Build.RADIO;
            // Every pair, the first included, is preceded by a comma, so the string starts with
            // ",UID=".
            String custom_property = new StringBuffer()
            .append(",").append("UID").append("=").append(uid)
            .append(",").append("DISPLAY").append("=").append(Build.DISPLAY)
            .append(",").append("Manufacturer").append("=").append(Build.MANUFACTURER)
            .append(",").append("Brand").append("=").append(Build.BRAND)
            .append(",").append("Model").append("=").append(Build.MODEL)
            .append(",").append("Version").append("=").append(version_)
            .append(",").append("Device").append("=").append(Build.DEVICE)
            .append(",").append("SDKLevel").append("=").append(Build.VERSION.SDK_INT)
            .append(",").append("BUILD_NUMBER").append("=").append(ChannelInfo.getBuildVersion(context)).toString();

            // Takes up to 500 characters starting at the last "Caused by", or from the start when
            // there is none. For 1200 characters with the match at 900 this gives characters 900
            // to 1200; with the match at 100 it gives 100 to 600.
            int cause_index = crashData.lastIndexOf("Caused by");
            String excep_discription = "";
            if (cause_index > 0) {
                if ((crashData.length() - cause_index) > 500) {
                    excep_discription = crashData.substring(cause_index, 500 + cause_index);
                }else {
                    excep_discription = crashData.substring(cause_index, crashData.length());
                }
                
            }else {
                if (crashData.length() > 500) {
                    excep_discription = crashData.substring(0, 500);
                }else {
                    excep_discription = crashData.substring(0, crashData.length());
                }
                
            }

            VersionUtil.getVersion(context);
            String product_ver = Version.getVersionName();

            String os_ver = Build.MANUFACTURER + ", " + Build.BRAND + ", " + Build.MODEL + ", "
                    + Build.VERSION.RELEASE + ", " + Build.DEVICE;

            JSONObject extInfo = new JSONObject();
            extInfo.put("count_24hour", "1");
            extInfo.put("custom_property", custom_property);
            extInfo.put("excep_discription", excep_discription);
            extInfo.put("excep_module", "Android");
            extInfo.put("os_ver", os_ver);
            extInfo.put("product_id", "YOUR_APP_ID");
            extInfo.put("product_ver", product_ver);
            extInfo.put("product_ver_detail", product_ver);
            // 每个崩溃唯一ID
            extInfo.put("report_id", reportId);
            extInfo.put("run_env", "0");
            // 2 when the app is debuggable, otherwise 1.
            if(BasicConfig.INSTANCE.isDebuggable()){
                extInfo.put("product_ver_type", "2");
            }else{
                extInfo.put("product_ver_type", "1");
            }

            // 报告的唯一键（uid + 上报时间）
            extInfo.put("report_unique_key", uid + "_" + System.currentTimeMillis());

            JSONObject userId = new JSONObject();
            userId.put("uid", this.userId);

            JSONObject jsonData = new JSONObject();
            jsonData.put("userId", userId);
            jsonData.put("type", "crashReport");
            jsonData.put("extInfo", extInfo);

            // Stored as a JSON string, not a nested object, which is how buildPostContent reads it
            // back with getString.
            errInfo.put("data", jsonData.toString());
            errInfo.put("STACK_TRACE", crashData);
        } catch (Exception e) {
            Logger2.error(this, "collectCrashData error!", e);
        }
        String errInfoStrData = errInfo.toString();
        CrashPrefs.getInstance().saveString(reportKey, errInfoStrData);
        return errInfoStrData;
    }
}
