/*
 * Gives a page the current login ticket. handle queues a RequestWebTicketTask on a shared executor
 * and returns success with null data at once. The task calls execute, which reads the ticket from
 * LoginSDK, and sends the answer through the callback.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.task.TaskExecutor;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsApiResult;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;

public class RequestWebTicketApi extends BaseJsHandler {
    /**
     * Shared by all instances and created in the static block.
     */
    private static TaskExecutor executor;

    public RequestWebTicketApi() {
        super();
    }

    @Override
    public final Object execute(String requestJson, JsCallback callback) throws Exception {
        JsonObject jsonObject = new JsonObject();
        String ticket = LoginSDK.INSTANCE.getTicket();
        // A null or empty ticket throws WebViewException, which the task turns into a failure
        // reply.
        if (TextUtils.isEmpty(ticket)) {
            throw new WebViewException("Can\'t get the tikect!");
        }
        jsonObject.addProperty("ticket", ticket);
        return jsonObject;
    }

    @Override
    public final String getName() {
        return "requestWebTicket";
    }

    static {
        RequestWebTicketApi.executor = new TaskExecutor(RequestWebTicketApi.class.getSimpleName());
    }

    @Override
    public final String handle(String requestJson, JsCallback callback) {
        RequestWebTicketApi.executor.execute(new RequestWebTicketTask(this, requestJson, callback));
        return JsonUtils.toJson(JsApiResult.success("requestWebTicket:ok", null));
    }
}
