package com.yy.ent.whistle.mobile.ui.webview;

/**
 * The answer to one call from the page, sent as JSON: code 0 with "name:ok" on success, code -1
 * with the error message on failure, and the handler's data.
 */
public final class JsApiResult {

    public static final int CODE_SUCCESS = 0;

    public static final int CODE_FAIL = -1;

    private final int code;

    private final String msg;

    private final Object data;

    private JsApiResult(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static JsApiResult success(String msg, Object data) {
        return new JsApiResult(CODE_SUCCESS, msg, data);
    }

    public static JsApiResult fail(String msg, Object data) {
        return new JsApiResult(CODE_FAIL, msg, data);
    }
}
