package com.yy.yyappupdate.task;

import android.content.Context;

import com.yy.yyappupdate.http.UrlParamsBuilder;
import com.yy.yyappupdate.log.Logger2;
import com.yy.yyappupdate.util.PreferenceStore;

import java.io.IOException;

/**
 * Tells the update server that the version stored by the install now runs: pid, uid, tv (the
 * installed version), r=1, scode. Once the server took it, the stored version is cleared, so each
 * install is reported once.
 */
final class InstallReportTask implements Runnable {

    private final Context context;
    private final String uniqueId;
    private final String productId;
    private final String signKey;
    private final String clientKey;

    InstallReportTask(Context context, String uniqueId, String productId, String signKey, String clientKey) {
        this.context = context;
        this.uniqueId = uniqueId;
        this.productId = productId;
        this.signKey = signKey;
        this.clientKey = clientKey;
    }

    @Override
    public void run() {
        String host = TaskFactory.host();
        PreferenceStore store = new PreferenceStore(context);
        String version = store.getString(TaskFactory.PREF_TARGET_VER);
        if (host == null || version == null) {
            return;
        }
        String url = new UrlParamsBuilder().appendPid(productId)
                .appendUid(uniqueId)
                .appendTv(version)
                .appendResult("1")
                .appendScode(TaskFactory.sign(productId, uniqueId, signKey, clientKey))
                .prepend(host + TaskFactory.REPORT_PATH + "?")
                .build();
        try {
            TaskFactory.getData(url);
            store.edit().remove(TaskFactory.PREF_TARGET_VER).commit();
            Logger2.info("install of %s reported", version);
        } catch (IOException e) {
            Logger2.error("install report failed: %s", e.getMessage());
        }
    }
}
