package com.yy.sdk.crashreport;

import com.squareup.okhttp.m;
import com.squareup.okhttp.o;
import com.squareup.okhttp.p;
import com.squareup.okhttp.r;
import com.squareup.okhttp.t;
import com.squareup.okhttp.u_2;
import com.squareup.okhttp.v;
import com.squareup.okhttp.y;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Runs one upload; every outcome, success or exception, reaches the callback at most once.
 */
final class MultipartUploadTask implements Runnable {
    final Map formFields;
    final String filePath;
    final String uploadUrl;
    final UploadCallback callback;

    MultipartUploadTask(Map formFields, String filePath, String uploadUrl, UploadCallback callback) {
        this.formFields = formFields;
        this.filePath = filePath;
        this.uploadUrl = uploadUrl;
        this.callback = callback;
    }

    @Override
    public final void run() {
        r client;
        try {
            p builder = new p().a(p.e);
            // Keys and values must be Strings; any other type throws inside the try and is
            // reported as -3.
            for (Map.Entry entry : (Set<Map.Entry>) this.formFields.entrySet()) {
                builder.a(m.a("Content-Disposition", "form-data; name=\"" + ((String) entry.getKey()) + "\""), v.a((String) entry.getValue()));
            }
            // A null or empty path sends only the form fields, with no file part.
            if (this.filePath != null && !this.filePath.isEmpty()) {
                File file = new File(this.filePath);
                // The content type is guessed from the file name's extension, not from the file
                // contents.
                o mediaType = o.a(URLConnection.getFileNameMap().getContentTypeFor(this.filePath));
                builder.a(m.a("Content-Disposition", "form-data; name=\"files\"; filename=\"" + file.getName() + "\""), v.a(mediaType, file));
            }
            t request = new u_2().a(this.uploadUrl).a(builder.a()).a();
            client = new r();
            client.a(TimeUnit.SECONDS);
            y response = client.a(request).a();
            String responseBody = response.f().d();
            int code = response.c();
            if (this.callback != null) {
                this.callback.onResult(code, responseBody);
            }
        } catch (Exception e) {
            // -3 reports a failed upload to the callback
            if (this.callback != null) {
                this.callback.onResult(-3, "");
            }
        }
    }
}
