/*
 * Declares the statistics calls: plain, labelled and parameterised events, events with an error
 * message, page views closed by onPagePause, and named timers closed by endTimer.
 */
package com.yy.android.yymusic.core.statistics;

import android.content.Context;

import com.yy.android.bass.core.CoreComponent;

import java.util.Map;

/**
 * 统计事件：每个事件记下用户、事件名、标签与参数，发送到后台的事件接口。
 * uid 为 0 的事件记在 {@link #initHiido} 给出的用户名下。
 */
public interface StatisticsApi extends CoreComponent {

    void init(Context context);

    /**
     * 之后 uid 为 0 的事件记在这个用户名下。
     */
    void initHiido(long uid);

    void initUmeng();

    void reportEvent(long uid, String eventId);

    void reportEvent(long uid, String eventId, String label);

    void reportEventWithParams(long uid, String eventId, String label, Map<String, String> params);

    /**
     * 带出错码（label）与消息的事件，用于成功率统计中失败的一次。
     */
    void reportEventRaw(long uid, String eventId, String label, String message, String extra);

    /**
     * 页面显示：记一次 PageView，并开始计页面停留的时间。
     */
    void reportPageView(long uid, Object page);

    /**
     * 页面离开：记下自 reportPageView 起的停留时间。
     */
    void onPagePause(Object page);

    /**
     * Calling it again for a running id restarts that timer. endTimer with the same id sends the
     * time since the start and ends the timer.
     */
    void startTimer(String eventId);

    /**
     * 记下自 startTimer 起的时长；没有开始过的计时不记。
     */
    void endTimer(long uid, String eventId);
}
