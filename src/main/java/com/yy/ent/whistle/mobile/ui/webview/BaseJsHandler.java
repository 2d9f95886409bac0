package com.yy.ent.whistle.mobile.ui.webview;

import com.yy.android.bass.util.json.JsonUtils;

/**
 * Abstract js handler, which wraps the return value of a call
 * from js side into json.
 *@see JsApiResult
 */
public abstract class BaseJsHandler implements JsHandler {

    @Override
    public String getName() {
        return "";
    }

    /**
     * Reports exactly once through the callback and returns the same JSON. On an exception the
     * result is a failure with the exception message and an empty data object. The callback must
     * be non-null; NoopJsCallback covers callers that want no reply.
     */
    @Override public String handle(String argsJson, JsCallback callback) {
        Object data = new Object();
        JsApiResult result = null;
        try {
            data = execute(argsJson, callback);
            result = JsApiResult.success(getName() + ":ok", data);
        } catch (Exception e) {
            result = JsApiResult.fail(e.getMessage(), data);
        }
        String json = JsonUtils.toJson(result);
        callback.onResult(json);
        return json;
    }

    /**
     * Implement this method to handle the method.
     * @param argsJson  the args which passed from js
     * @param callback the js callback
     * @return the value which will send back to js
     * @throws Exception if there were any error happened.
     */
    public abstract Object execute(String argsJson, JsCallback callback) throws Exception;
}
