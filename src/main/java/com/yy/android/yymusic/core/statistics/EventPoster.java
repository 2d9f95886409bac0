/*
 * Hands each event's fields to one shared worker thread and returns at once. The worker turns the
 * fields into form parameters, adds the common parameters for the context, or for the application
 * context when none is given, and posts them. Nothing is retried or stored: an event is dropped
 * when the API URL is unset or the response is missing or unsuccessful.
 */
package com.yy.android.yymusic.core.statistics;

import android.content.Context;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.framework.util.CommonParams;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 把事件依次 POST 到后台的事件接口（API 地址下的 /event/report），在一个后台线程上发送，
 * 发送失败只记日志。
 */
final class EventPoster {

    static final String EVENT_PATH = "/event/report";

    /**
     * Because this is a single thread, events are sent in the order post was called. Because it is
     * a daemon, it does not keep the JVM from exiting, so events still queued at exit can be lost.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "EventPoster");
            thread.setDaemon(true);
            return thread;
        }
    });

    private EventPoster() {
    }

    static void post(final Context context, final Map<String, String> fields) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                send(context != null ? context : BasicConfig.INSTANCE.getAppContext(), fields);
            }
        });
    }

    private static void send(Context context, Map<String, String> fields) {
        if (ApiUrls.API_URL == null) {
            Logger2.warn("EventPoster", "api url not set, event dropped: %s", fields);
            return;
        }
        BasicRequestParams params = new BasicRequestParams();
        // The map is read later on the worker thread, so a caller must not change it after post.
        for (Map.Entry<String, String> field : fields.entrySet()) {
            params.put(field.getKey(), field.getValue());
        }
        ApiResponse<Object> response = HttpRequestManager.getInstance().post(ApiUrls.API_URL + EVENT_PATH,
                CommonParams.getCommonParams(context), params, Object.class);
        if (response == null || !response.isSuccess()) {
            Logger2.warn("EventPoster", "event not sent: %s, %s", fields, response);
        }
    }
}
