/*
 * Each EventApi call builds an insertion-ordered field map and passes it to EventPoster with the
 * context from CoreErrorHandler, so the call returns before anything is sent. report maps the
 * category to event and the action to label. sendEvent maps the code to event and adds the target
 * type.
 */
package com.yy.android.yymusic.core.statistics;

import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 业务事件的实现：经 CoreManager 取得时先做网络检查（没有网络时抛出 CoreException），
 * 然后交给 {@link EventPoster} 发送到后台的事件接口。
 */
public class EventSenderImpl extends CoreErrorHandler implements EventApi {

    @Override
    public void report(String songId, String category, String action) throws CoreException {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        fields.put("event", category);
        fields.put("label", action);
        fields.put("targetId", songId);
        EventPoster.post(getContext(), fields);
    }

    @Override
    public void sendEvent(String targetId, String targetType, String code) throws CoreException {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        fields.put("event", code);
        fields.put("targetType", targetType);
        fields.put("targetId", targetId);
        EventPoster.post(getContext(), fields);
    }
}
