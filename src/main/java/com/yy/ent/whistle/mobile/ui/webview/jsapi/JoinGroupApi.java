/*
 * Joins the current user to a group for a page. handle queues a JoinGroupTask on a shared executor
 * and returns success at once with null data. execute then runs on the executor thread, calls
 * GroupManager.joinGroup, and the answer goes back through the callback.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import com.google.gson.JsonObject;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.task.TaskExecutor;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsApiResult;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

// joinGroup
public class JoinGroupApi extends BaseJsHandler {
    /**
     * Shared by all instances and created in the static block.
     */
    private static TaskExecutor executor;

    public JoinGroupApi() {
        super();
    }

    @Override
    public final Object execute(String requestJson, JsCallback callback) throws Exception {
        JsonObject result = new JsonObject();
        JsonObject object = JsonUtils.parseObject(requestJson);
        // A missing groupId makes this throw, and JoinGroupTask turns it into a failure reply.
        String groupId = object.get("groupId").getAsString();
        boolean succeeded = true;
        try {
            result.addProperty("result", Boolean.valueOf(CoreManager.getCore(GroupManager.class).joinGroup(groupId)));
        } catch (CoreException e) {
            // On CoreException the error is reported through the app context and result is later
            // set to false. The page therefore gets a success reply holding false rather than a
            // failure.
            succeeded = false;
            ExceptionDispatcher.dispatch(BasicConfig.INSTANCE.getAppContext(), e.getError());
        }

        if(!succeeded) {
            result.addProperty("result", Boolean.valueOf(false));
        }

        return result;
    }

    @Override
    public final String getName() {
        return "joinGroup";
    }

    static {
        JoinGroupApi.executor = new TaskExecutor(JoinGroupApi.class.getSimpleName());
    }

    @Override
    public final String handle(String requestJson, JsCallback callback) {
        JoinGroupApi.executor.execute(new JoinGroupTask(this, requestJson, callback));
        return JsonUtils.toJson(JsApiResult.success("joinGroup:ok", null));
    }
}
