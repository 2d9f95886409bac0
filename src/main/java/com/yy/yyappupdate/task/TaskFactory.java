/*
 * Static entry point of the task package. It builds the query, download, install and report tasks
 * behind package-private classes, and it holds the helpers they share. host picks the server, sign
 * makes the scode, and getData performs a GET and unwraps the code-0 data. Preferences under
 * PREF_TARGET_VER carry the installed version from InstallTask to InstallReportTask.
 */
package com.yy.yyappupdate.task;

import android.content.Context;
import android.os.Handler;

import com.yy.yyappupdate.AppUpdateService;
import com.yy.yyappupdate.TaskController;
import com.yy.yyappupdate.UpdateRequest;
import com.yy.yyappupdate.callback.DownloadCallback;
import com.yy.yyappupdate.callback.InstallCallback;
import com.yy.yyappupdate.callback.QueryCallback;
import com.yy.yyappupdate.http.HttpCallback;
import com.yy.yyappupdate.http.HttpResponse;
import com.yy.yyappupdate.http.HttpService;
import com.yy.yyappupdate.util.UpdateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Builds the tasks of an update: query, download, install and the report of a finished install.
 * The update server answers GET {host}/appupdate/query and /appupdate/report with
 * {code, message, data}; code 0 is success.
 */
public final class TaskFactory {

    static final String QUERY_PATH = "/appupdate/query";

    static final String REPORT_PATH = "/appupdate/report";

    /**
     * InstallTask writes this key, and InstallReportTask reads it and removes it once the server
     * has accepted the report.
     */
    static final String PREF_TARGET_VER = "pref_target_ver";

    private TaskFactory() {
    }

    /**
     * @param type 3 for a query of the current version, 1 for a forced update query
     */
    public static Runnable createQueryTask(int type, UpdateRequest request, Handler handler, QueryCallback callback) {
        return new QueryTask(type, request, handler, callback);
    }

    public static Runnable createDownloadTask(UpdateRequest request, Handler handler, DownloadCallback callback) {
        return new DownloadApkTask(request, handler, callback);
    }

    /**
     * Binds only a DownloadApkTask to a DefaultTaskController. Any other pair is ignored, and that
     * task cannot be cancelled through the controller. The binding must happen before the task
     * reaches its read loop to take effect.
     */
    public static void bindController(Runnable task, TaskController controller) {
        if (task instanceof DownloadApkTask && controller instanceof DefaultTaskController) {
            ((DownloadApkTask) task).controller = (DefaultTaskController) controller;
        }
    }

    public static Runnable createInstallTask(UpdateRequest request, Handler handler, InstallCallback callback) {
        return new InstallTask(request, handler, callback);
    }

    public static Runnable createInstallReportTask(Context context, String uniqueId, String productId,
            String signKey, String clientKey) {
        return new InstallReportTask(context, uniqueId, productId, signKey, clientKey);
    }

    /**
     * The update server: the debug host of the config; null when none is set.
     */
    static String host() {
        AppUpdateService service = AppUpdateService.INSTANCE;
        // When debug is off, this returns null, and QueryTask and InstallReportTask then send
        // nothing.
        return service.isDebug ? service.debugHost : null;
    }

    /**
     * The request's sign code: MD5 of product id, unique id, sign key and client key.
     */
    static String sign(String productId, String uniqueId, String signKey, String clientKey) {
        // A null clientKey adds nothing to the text, so "p1", "u1", "k" and null hash "p1u1k". Any
        // other null argument is joined as the text "null" by Java string concatenation.
        String text = productId + uniqueId + signKey + (clientKey == null ? "" : clientKey);
        try {
            return UpdateUtils.md5(new ByteArrayInputStream(text.getBytes("UTF-8")));
        } catch (IOException e) {
            // The only checked exception here is wrapped as unchecked, so callers of sign need no
            // catch.
            throw new IllegalStateException(e);
        }
    }

    /**
     * GETs url and returns the data of a code-0 answer; throws IOException with the reason
     * otherwise.
     */
    static JSONObject getData(String url) throws IOException {
        // The one-element arrays carry results out of the anonymous callback. They are read only
        // after get returns.
        final String[] body = new String[1];
        final String[] error = new String[1];
        HttpService.INSTANCE.get(url, new HttpCallback() {
            @Override
            public void onResponse(int resCode, HttpResponse res) {
                // Only 200 is accepted here. Any other status, such as 500, becomes the error
                // "http 500".
                if (resCode != 200) {
                    error[0] = "http " + resCode;
                    return;
                }
                try {
                    body[0] = read(res.openInputStream());
                } catch (IOException e) {
                    error[0] = e.toString();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                error[0] = errMsg;
            }
        });
        // A missing body means the request failed, and the recorded reason becomes the message of
        // the IOException.
        if (body[0] == null) {
            throw new IOException(error[0]);
        }
        try {
            JSONObject answer = new JSONObject(body[0]);
            // A missing code counts as -1, so it fails. For example, {"code":3,"message":"bad
            // sign"} gives the error "code 3: bad sign".
            if (answer.optInt("code", -1) != 0) {
                throw new IOException("code " + answer.optInt("code", -1) + ": " + answer.optString("message"));
            }
            // When data is missing or is not an object, callers get an empty object instead of
            // null, and QueryTask then reads update as false.
            JSONObject data = answer.optJSONObject("data");
            return data != null ? data : new JSONObject();
        } catch (JSONException e) {
            throw new IOException("bad answer: " + e.getMessage());
        }
    }

    /**
     * Reads the whole stream and decodes it as UTF-8, closing the stream even when a read fails.
     */
    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
