/*
 * Deletes a crash report from CrashPrefs once the upload response confirms it.
 */
package com.yy.android.yymusic.core.crash;

import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.framework.report.crash.CrashPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：崩溃上报成功回调处理
 */
final class CrashUploadSuccessCallback implements ResponseListener {
    final CrashReporter reporter;
    final String        reportKey;
    
    CrashUploadSuccessCallback(CrashReporter reporter, String filename) {
        this.reporter = reporter;
        this.reportKey = filename;
    }

    @Override
    public final void onResponse(Object responseObject) {
        // CrashReporter requests the response as String.class, which is what this cast relies on.
        String strData = (String) responseObject;

        Logger2.info(this, "sqr:崩溃上报:" + strData);

        CrashReporter owner = reporter;
        String fileName = reportKey;
        
        if (strData != null) {
            try {
                JSONObject response = new JSONObject(strData);
                JSONObject data = response.getJSONObject("data");
                // Only a data.code of exactly OK removes the entry. Any other code, or a null
                // body, keeps it for the next init. A non-JSON body or a missing field throws
                // JSONException, which is logged and also keeps the entry.
                if (data.getString("code").equals("OK")) {
                    Logger2.debug("deleteFile", "fileName=%s", fileName);
                    CrashPrefs.getInstance().remove2(fileName);
                }
            } catch (JSONException e) {
                Logger2.error(owner, "sendReport error!", e);
            }
        }
    }

}
