/*
 * Builds the query URL from the request's params, gets the server's data through
 * TaskFactory.getData, and copies the answer into the shared UpdateTask. An exception anywhere in
 * the request or parsing is caught, and its message becomes the error. The final error then
 * decides, on the main thread, whether onQueryFailed or onQueryResult is called.
 */
package com.yy.yyappupdate.task;

import android.os.Handler;

import com.yy.yyappupdate.UpdateParams;
import com.yy.yyappupdate.UpdateRequest;
import com.yy.yyappupdate.UpdateTask;
import com.yy.yyappupdate.callback.QueryCallback;
import com.yy.yyappupdate.http.UrlParamsBuilder;
import com.yy.yyappupdate.log.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Asks the update server whether a newer version exists: pid (product), t (query type), sv (the
 * app's version), f (channel), uid (unique id), scode (sign). An answer with update true carries
 * version, note, urls and md5; the request then moves to stage 1, which the download needs.
 */
final class QueryTask implements Runnable {

    /**
     * Sent as the t parameter. TaskFactory.createQueryTask documents 3 and 1.
     */
    private final int type;
    private final UpdateRequest request;
    private final Handler handler;
    private final QueryCallback callback;

    QueryTask(int type, UpdateRequest request, Handler handler, QueryCallback callback) {
        this.type = type;
        this.request = request;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        final UpdateTask task = request.task;
        final String error;
        String host = TaskFactory.host();
        // Without a host, nothing is sent and the callback gets the error "no update host".
        if (host == null) {
            error = "no update host";
        } else {
            UpdateParams params = task.params;
            String url = new UrlParamsBuilder().appendPid(params.productId)
                    .appendType(String.valueOf(type))
                    .appendSdkVersion(params.sourceVersion)
                    .appendFrom(params.channel)
                    .appendUid(params.uniqueId)
                    .appendScode(TaskFactory.sign(params.productId, params.uniqueId, params.signKey, params.clientKey))
                    .prepend(host + TaskFactory.QUERY_PATH + "?")
                    .build();
            String failure = null;
            try {
                JSONObject data = TaskFactory.getData(url);
                // When the update key is missing, it counts as no update, and the stage and
                // download fields are left as they were.
                task.hasUpdate = data.optBoolean("update", false);
                if (task.hasUpdate) {
                    // version and urls are required: getString and getJSONArray throw when either
                    // is missing, and that error goes to the catch below.
                    task.targetVersion = data.getString("version");
                    task.note = data.optString("note");
                    // optString yields an empty string when md5 is absent, which DownloadApkTask's
                    // StringUtils.isEmpty check treats as nothing to verify.
                    task.md5 = data.optString("md5");
                    JSONArray urls = data.getJSONArray("urls");
                    task.downloadUrls = new String[urls.length()];
                    for (int i = 0; i < urls.length(); i++) {
                        task.downloadUrls[i] = urls.getString(i);
                    }
                    // An empty urls array is turned into an error, because the download has no
                    // address to try. The fields set above stay on the task.
                    if (task.downloadUrls.length == 0) {
                        throw new IOException("no download url");
                    }
                    // The stage is raised only after every required field has parsed, so the
                    // download never starts from a half-read answer.
                    request.stage = 1;
                }
                Logger2.info("query %s: update=%s version=%s", params.sourceVersion, task.hasUpdate, task.targetVersion);
            } catch (Exception e) {
                failure = e.getMessage();
                Logger2.error("query failed: %s", failure);
            }
            error = failure;
        }
        // Both the outcome and the task fields are read on the main thread, after the engine
        // thread has written them.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onQueryFailed(error);
                } else {
                    callback.onQueryResult(task.hasUpdate, task.targetVersion, task.note);
                }
            }
        });
    }
}
