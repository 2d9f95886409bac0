/*
 * Each report call builds an insertion-ordered field map and posts it through EventPoster, so
 * callers never wait on the network. The map holds uid, event and label, then params as JSON,
 * message, extra or duration, and null values are left out. A uid of 0 is replaced by the
 * initHiido uid at the moment the fields are built. Page views and timers record a start time from
 * SystemClock.elapsedRealtime, which keeps counting through deep sleep and ignores wall-clock
 * changes; the matching onPagePause or endTimer removes that start and sends the elapsed
 * milliseconds. One lock on this object guards hiidoUid and both start-time maps, and sending
 * happens outside that lock.
 */
package com.yy.android.yymusic.core.statistics;

import android.content.Context;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.yy.android.bass.core.BaseCore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 统计事件的实现：每次上报都交给 {@link EventPoster} 发送到后台的事件接口。
 */
public class StatisticsImpl extends BaseCore implements StatisticsApi {

    private final Map<String, Long> timers = new HashMap<String, Long>();

    /**
     * Weak keys let a page object be collected without a call to onPagePause; its entry then
     * disappears instead of keeping the page alive.
     */
    private final Map<Object, Long> pages = new WeakHashMap<Object, Long>();

    private Context context;

    /**
     * Stays 0 until initHiido is called, so events reported with uid 0 before then go out with uid
     * 0.
     */
    private long hiidoUid;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void initHiido(long uid) {
        hiidoUid = uid;
    }

    /**
     * Umeng 的统计不在本构建中（MainActivity 直接调用它的替身），事件只发往后台。
     */
    @Override
    public void initUmeng() {
    }

    @Override
    public void reportEvent(long uid, String eventId) {
        send(uid, eventId, null, null, null, null);
    }

    @Override
    public void reportEvent(long uid, String eventId, String label) {
        send(uid, eventId, label, null, null, null);
    }

    @Override
    public void reportEventWithParams(long uid, String eventId, String label, Map<String, String> params) {
        send(uid, eventId, label, null, null, params);
    }

    @Override
    public void reportEventRaw(long uid, String eventId, String label, String message, String extra) {
        Map<String, String> fields = fields(uid, eventId, label, null);
        put(fields, "message", message);
        put(fields, "extra", extra);
        EventPoster.post(context, fields);
    }

    @Override
    public void reportPageView(long uid, Object page) {
        if (page == null) {
            return;
        }
        synchronized (this) {
            pages.put(page, SystemClock.elapsedRealtime());
        }
        send(uid, "PageView", page.getClass().getSimpleName(), null, null, null);
    }

    @Override
    public void onPagePause(Object page) {
        Long start;
        synchronized (this) {
            start = page == null ? null : pages.remove(page);
        }
        if (start != null) {
            // Sent with uid 0, so the initHiido uid is used. For example, a page viewed at 10000
            // ms and paused at 13500 ms sends duration 3500.
            send(0, "PageDuration", page.getClass().getSimpleName(), null,
                    SystemClock.elapsedRealtime() - start, null);
        }
    }

    @Override
    public synchronized void startTimer(String eventId) {
        timers.put(eventId, SystemClock.elapsedRealtime());
    }

    @Override
    public void endTimer(long uid, String eventId) {
        Long start;
        synchronized (this) {
            // Removing the start means a second endTimer without a new startTimer sends nothing.
            start = timers.remove(eventId);
        }
        if (start != null) {
            send(uid, eventId, null, null, SystemClock.elapsedRealtime() - start, null);
        }
    }

    private void send(long uid, String eventId, String label, String message, Long duration,
            Map<String, String> params) {
        Map<String, String> fields = fields(uid, eventId, label, params);
        put(fields, "message", message);
        if (duration != null) {
            fields.put("duration", String.valueOf(duration));
        }
        EventPoster.post(context, fields);
    }

    private synchronized Map<String, String> fields(long uid, String eventId, String label,
            Map<String, String> params) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        // With initHiido(42), uid 0 becomes "42", while uid 7 stays "7".
        fields.put("uid", String.valueOf(uid != 0 ? uid : hiidoUid));
        put(fields, "event", eventId);
        put(fields, "label", label);
        if (params != null && !params.isEmpty()) {
            fields.put("params", new Gson().toJson(params));
        }
        return fields;
    }

    private static void put(Map<String, String> fields, String key, String value) {
        if (value != null) {
            fields.put(key, value);
        }
    }
}
