/*
 * Builds a multipart form POST from string form fields plus an optional file, sends it with
 * OkHttp, and hands the HTTP status and body to the callback, if one is set. run() blocks until
 * the response arrives. Any exception, such as a network error or a non-String key or value, is
 * reported as code -3 with an empty body.
 */
package com.yy.sdk.crashreport;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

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
        OkHttpClient client;
        try {
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            // Keys and values are cast to String, so any other type throws ClassCastException and
            // ends in the -3 callback.
            for (Map.Entry entry : (Set<Map.Entry>) this.formFields.entrySet()) {
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + ((String) entry.getKey()) + "\""), RequestBody.create(null, (String) entry.getValue()));
            }
            if (this.filePath != null && !this.filePath.isEmpty()) {
                File file = new File(this.filePath);
                // The MIME type is guessed from the file name's extension, and unknown types fall
                // back to application/octet-stream.
                String contentType = URLConnection.getFileNameMap().getContentTypeFor(this.filePath);
                MediaType mediaType = MediaType.parse(contentType != null ? contentType : "application/octet-stream");
                // The file is read only when the request body is written, so a missing file fails
                // inside execute() and reports -3.
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"files\"; filename=\"" + file.getName() + "\""), RequestBody.create(mediaType, file));
            }
            Request request = new Request.Builder().url(this.uploadUrl).post(builder.build()).build();
            client = new OkHttpClient();
            // Only the connect timeout is set, so reads and writes use the client defaults.
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            Response response = client.newCall(request).execute();
            // Non-2xx responses are not treated as failures: their real code and body go to the
            // callback.
            String responseBody = response.body().string();
            int code = response.code();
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
