/*
 * One shared OkHttpClient carries every request. build turns url, headers and params into an
 * OkHttp request; execute runs it on the calling thread, while requestAsync and download enqueue
 * it on the client's dispatcher. read copies each answer into a ResponseData, and parse,
 * statusError and toError map it to an ApiResponse or a RequestError. Request objects hold the
 * listeners and the Call, and results leave through deliverResponse, deliverError and
 * deliverProgress.
 */
package com.yy.android.bass.http;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * The app's HTTP client, handing the network work to OkHttp.
 * <p>
 * get/post block and return an ApiResponse; requestAsync, download and clearCache return at once
 * and answer through listeners on the main thread. The header map (CommonParams) is sent as HTTP
 * headers. A GET sends the params as its query string, a POST as form fields, or as a multipart
 * body when the params hold files. An answer is parsed with Gson into the class the caller passes
 * (String.class keeps the body text); an HTTP error status, a timeout or a failed connection come
 * back as the RequestError subclasses that CoreErrorHandler tells apart.
 */
public final class HttpRequestManager {

    /** Methods of requestAsync. */
    public static final int METHOD_GET = 0;
    /**
     * Any method value other than METHOD_POST is sent as a GET.
     */
    public static final int METHOD_POST = 1;

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of response cache.
     */
    private static final long CACHE_SIZE = 10L * 1024 * 1024;
    /**
     * Content type of the empty body that a POST without params sends.
     */
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * Progress goes out at most once per 32,768 bytes copied, plus once when the copied count
     * reaches a known length.
     */
    private static final int PROGRESS_STEP = 32 * 1024;

    /**
     * Created when the class loads, so the timeouts are set before any caller can get the
     * instance.
     */
    private static final HttpRequestManager INSTANCE = new HttpRequestManager();

    /**
     * With a single client, all calls share its connection pool, dispatcher and cache.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private HttpRequestManager() {
        // A connect, read or write that runs past these limits ends in SocketTimeoutException,
        // which toError turns into TimeoutError.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(20, TimeUnit.SECONDS);
        client.setWriteTimeout(20, TimeUnit.SECONDS);
    }

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    /** Keeps cacheable answers in cacheDir under the app's cache directory. */
    public void init(Context context, String cacheDir) {
        // Calling init again replaces the cache object; until init runs, no answer is cached.
        client.setCache(new Cache(new File(context.getCacheDir(), cacheDir), CACHE_SIZE));
    }

    public <T> ApiResponse<T> get(String url, Map<String, String> headers, RequestParams params, Class<T> resultClass) {
        return execute(url, headers, params, resultClass, METHOD_GET);
    }

    public <T> ApiResponse<T> post(String url, Map<String, String> headers, RequestParams params, Class<T> resultClass) {
        return execute(url, headers, params, resultClass, METHOD_POST);
    }

    /** A GET whose answer is kept as it came: status, bytes and headers. */
    public ApiResponse<ResponseData> requestRaw(String url, Map<String, String> headers, RequestParams params) {
        // ResponseData.class makes parse hand back the status, bytes and headers undecoded, though
        // an error status still becomes a RequestError.
        return execute(url, headers, params, ResponseData.class, METHOD_GET);
    }

    public <T> void requestAsync(String url, Map<String, String> headers, RequestParams params,
            ResponseListener listener, ErrorListener errorListener, Class<T> resultClass) {
        // The shorter overload always uses GET.
        requestAsync(url, headers, params, listener, errorListener, resultClass, METHOD_GET);
    }

    public <T> void requestAsync(String url, Map<String, String> headers, RequestParams params,
            ResponseListener listener, ErrorListener errorListener, final Class<T> resultClass, int method) {
        @SuppressWarnings("unchecked")
        final Request<T> request = new Request<T>(url, listener, errorListener, null);
        Call call;
        try {
            // A url that does not parse fails before any Call exists and is delivered through
            // deliverError without touching the network.
            call = client.newCall(build(url, headers, params, method));
        } catch (RequestError e) {
            request.deliverError(e);
            return;
        }
        // The Request is given its Call before enqueue, so it is in place by the time any callback
        // runs.
        request.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request okRequest, IOException e) {
                // Failures before any answer arrives map to TimeoutError or NetworkError.
                request.deliverError(toError(e));
            }

            @Override
            public void onResponse(Response response) {
                ApiResponse<T> result;
                try {
                    // read consumes the whole body, so the answer is parsed only once.
                    result = parse(read(response), resultClass);
                } catch (IOException e) {
                    result = new ApiResponse<T>(toError(e));
                }
                // A nonzero envelope code is not an error on this path: e.g. a body of {"code":5}
                // still goes to deliverResponse with the parsed data.
                if (result.error != null) {
                    request.deliverError(result.error);
                } else {
                    request.deliverResponse(result.data);
                }
            }
        });
    }

    /**
     * Saves the file at url to localPath (through localPath.tmp, renamed when complete), reporting
     * progress; the listener then receives localPath.
     */
    public Request<String> download(String url, Map<String, String> headers, final String localPath,
            ResponseListener<String> listener, ErrorListener errorListener, ProgressListener progressListener) {
        final Request<String> request = new Request<String>(url, listener, errorListener, progressListener);
        Call call;
        try {
            call = client.newCall(build(url, headers, null, METHOD_GET));
        } catch (RequestError e) {
            request.deliverError(e);
            return request;
        }
        request.setCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request okRequest, IOException e) {
                request.deliverError(toError(e));
            }

            @Override
            public void onResponse(Response response) {
                File target = new File(localPath);
                // Bytes go to a sibling .tmp file that is renamed only at the end, so a partial
                // copy is never left at localPath.
                File temp = new File(localPath + ".tmp");
                try {
                    if (!response.isSuccessful()) {
                        // An error status is read in full and mapped like a synchronous answer, so
                        // 401 or 403 gives AuthFailureError.
                        request.deliverError(statusError(read(response)));
                        return;
                    }
                    // contentLength is -1 when the server sends no length; current == total then
                    // never holds, and progress comes only in 32,768-byte steps.
                    long total = response.body().contentLength();
                    if (target.getParentFile() != null) {
                        // Missing parent directories are created; if that fails, opening the temp
                        // file throws and the error path runs.
                        target.getParentFile().mkdirs();
                    }
                    InputStream in = response.body().byteStream();
                    OutputStream out;
                    try {
                        out = new FileOutputStream(temp);
                    } catch (IOException e) {
                        // The finally below is not reached yet, so the response stream is closed
                        // here before rethrowing.
                        in.close();
                        throw e;
                    }
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        long reported = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (request.isCanceled()) {
                                // A cancel stops the copy; the finally deletes the temp file, and
                                // no listener is called.
                                return;
                            }
                            out.write(buffer, 0, n);
                            current += n;
                            // E.g. a 100,000-byte body read 8,192 bytes at a time sends progress
                            // at 32,768, 65,536, 98,304 and 100,000.
                            if (current - reported >= PROGRESS_STEP || current == total) {
                                reported = current;
                                request.deliverProgress(new ProgressInfo(current, total));
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                        // A cancelled download leaves no temp file behind.
                        if (request.isCanceled()) {
                            temp.delete();
                        }
                    }
                    // A failed rename becomes an IOException, so the catch below deletes the temp
                    // file and delivers an error.
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    request.deliverResponse(localPath);
                } catch (IOException e) {
                    // On any IO failure, including one while writing, the partial temp file is
                    // removed and the error is mapped by toError.
                    temp.delete();
                    request.deliverError(toError(e));
                }
            }
        });
        // The caller keeps the returned Request; a cancel is noticed between reads of the copy
        // loop.
        return request;
    }

    /** Empties the response cache; the listener receives null. */
    public void clearCache(final ResponseListener listener, final ErrorListener errorListener) {
        @SuppressWarnings("unchecked")
        final Request<Object> request = new Request<Object>(null, listener, errorListener, null);
        // Eviction deletes cache files, so it runs on the dispatcher's executor instead of the
        // calling thread.
        client.getDispatcher().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Cache cache = client.getCache();
                    if (cache != null) {
                        // Without init there is no cache, and the listener still receives null as
                        // after a clear.
                        cache.evictAll();
                    }
                    request.deliverResponse(null);
                } catch (IOException e) {
                    request.deliverError(new RequestError("cannot clear the cache", e));
                }
            }
        });
    }

    private <T> ApiResponse<T> execute(String url, Map<String, String> headers, RequestParams params,
            Class<T> resultClass, int method) {
        try {
            // Blocks the calling thread until the answer arrives or a timeout ends the call.
            Response response = client.newCall(build(url, headers, params, method)).execute();
            return parse(read(response), resultClass);
        } catch (RequestError e) {
            // Here only build throws RequestError, for a url that does not parse.
            return new ApiResponse<T>(e);
        } catch (IOException e) {
            return new ApiResponse<T>(toError(e));
        }
    }

    private com.squareup.okhttp.Request build(String url, Map<String, String> headers, RequestParams params,
            int method) throws RequestError {
        // HttpUrl.parse returns null for anything but an http or https url, so a null url or one
        // with another scheme becomes a RequestError.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new RequestError("bad url: " + url, null);
        }
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder();
        if (method == METHOD_POST) {
            // A POST keeps the url's own query as it is and puts the params in the body.
            builder.url(httpUrl).post(body(params));
        } else {
            // Params are appended to any query already in the url and encoded by HttpUrl; null
            // values are left out.
            HttpUrl.Builder query = httpUrl.newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.getParams().entrySet()) {
                    if (param.getValue() != null) {
                        query.addQueryParameter(param.getKey(), param.getValue());
                    }
                }
            }
            builder.url(query.build()).get();
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    // header replaces earlier values of the same name, ignoring case, so of two
                    // map entries differing only in case the later one wins.
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return builder.build();
    }

    private static RequestBody body(RequestParams params) {
        // && binds tighter than ||, so this tests for no params object, or neither fields nor
        // files; OkHttp needs a body for POST, so an empty form body is sent.
        if (params == null || params.getParams().isEmpty() && params.getFiles().isEmpty()) {
            return RequestBody.create(FORM, new byte[0]);
        }
        if (params.getFiles().isEmpty()) {
            // Without files, the fields go into an urlencoded form body, null values left out.
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (Map.Entry<String, String> param : params.getParams().entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            return form.build();
        }
        // One file is enough to switch the whole body to multipart/form-data, with fields first
        // and then files, each in insertion order.
        MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> param : params.getParams().entrySet()) {
            if (param.getValue() != null) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        for (Map.Entry<String, FileParam> part : params.getFiles().entrySet()) {
            FileParam file = part.getValue();
            MediaType type = MediaType.parse(file.contentType);
            // A file part streams from the file when one is set, otherwise from the bytes in
            // memory.
            RequestBody content = file.file != null ? RequestBody.create(type, file.file)
                    : RequestBody.create(type, file.bytes);
            multipart.addFormDataPart(part.getKey(), file.fileName, content);
        }
        return multipart.build();
    }

    private static ResponseData read(Response response) throws IOException {
        // Case-insensitive keys let getCharset find Content-Type however the server spelled it;
        // okHeaders.get keeps only the last value of a repeated header.
        Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        Headers okHeaders = response.headers();
        for (String name : okHeaders.names()) {
            headers.put(name, okHeaders.get(name));
        }
        // bytes loads the whole body into memory and closes it.
        return new ResponseData(response.code(), response.body().bytes(), headers);
    }

    /** An HTTP error status becomes an error; a body in the envelope keeps its code. */
    @SuppressWarnings("unchecked")
    private <T> ApiResponse<T> parse(ResponseData raw, Class<T> resultClass) {
        // Any status outside 200–299 becomes an error before the body is decoded, e.g. 404 gives
        // ServerError and 401 gives AuthFailureError.
        if (raw.statusCode < 200 || raw.statusCode >= 300) {
            return new ApiResponse<T>(statusError(raw));
        }
        if (resultClass == ResponseData.class) {
            return new ApiResponse<T>((T) raw, 0);
        }
        try {
            // An unknown charset name throws UnsupportedEncodingException, an IOException, which
            // is caught below as a parse error.
            String body = new String(raw.data, HttpCharsetUtil.getCharset(raw.headers));
            if (resultClass == String.class) {
                return new ApiResponse<T>((T) body, 0);
            }
            // The body is parsed once into a tree, so the envelope code is read and the same tree
            // mapped by Gson without parsing again.
            JsonElement json = new JsonParser().parse(body);
            int code = 0;
            if (json.isJsonObject()) {
                JsonObject envelope = json.getAsJsonObject();
                // code counts only as a JSON primitive, e.g. {"code":3,"data":{}} gives 3 and
                // isSuccess false, while an array or an object without code gives 0; a non-numeric
                // string code throws NumberFormatException and the whole answer becomes a parse
                // error.
                if (envelope.has("code") && envelope.get("code").isJsonPrimitive()) {
                    code = envelope.get("code").getAsInt();
                }
            }
            // Gson maps the whole envelope, not only its data member, onto resultClass.
            return new ApiResponse<T>(gson.fromJson(json, resultClass), code);
        } catch (JsonParseException | IOException | NumberFormatException e) {
            return new ApiResponse<T>(new RequestError("cannot parse the answer as " + resultClass.getSimpleName(), e));
        }
    }

    private static RequestError statusError(ResponseData raw) {
        if (raw.statusCode == 401 || raw.statusCode == 403) {
            return new AuthFailureError(raw);
        }
        return new ServerError(raw);
    }

    private static RequestError toError(IOException e) {
        // A SocketTimeoutException is kept apart as TimeoutError; every other IOException becomes
        // NetworkError.
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError(e);
        }
        return new NetworkError(e);
    }
}
