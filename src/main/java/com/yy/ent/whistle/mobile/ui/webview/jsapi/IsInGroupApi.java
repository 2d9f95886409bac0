/*
 * Answers whether the current user has joined a group. handle queues an IsInGroupTask on a shared
 * executor and at once returns a success result with null data. The task then calls execute on the
 * executor thread and sends the real answer through the callback.
 */
package com.yy.ent.whistle.mobile.ui.webview.jsapi;

import com.google.gson.JsonObject;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.task.TaskExecutor;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsApiResult;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

public final class IsInGroupApi extends BaseJsHandler {
	/**
	 * One executor, shared by all instances and created in the static block.
	 */
	private static TaskExecutor executor;

	public IsInGroupApi() {
		super();
	}

	@Override
	public Object execute(String requestJson, JsCallback callback) throws Exception {
		JsonObject object = JsonUtils.parseObject(requestJson);
		// A request without groupId makes get return null, so this line throws; the task turns
		// that into a failure reply.
		String groupId = object.get("groupId").getAsString();
		String userId = UserManager.getInstance().getUserId();
		JsonObject result = new JsonObject();
		// result is false when groupId or the user id is empty, or when the lookup throws
		// CoreException, whose error is reported through the app context.
		if (StringUtils2.isNotEmpty(groupId) && StringUtils2.isNotEmpty(userId)) {
			try {
				result.addProperty("result", Boolean.valueOf(CoreManager.getCore(GroupManager.class).isJoined(groupId)));
			}
			catch (CoreException e) {
				ExceptionDispatcher.dispatch(BasicConfig.INSTANCE.getAppContext(), e.getError());
				result.addProperty("result", Boolean.valueOf(false));
			}
		}
		else {
			result.addProperty("result", Boolean.valueOf(false));
		}
		return result;
	}

	@Override
	public String getName() {
		return "isInGroup";
	}

	static {
		IsInGroupApi.executor = new TaskExecutor(JoinGroupApi.class.getSimpleName());
	}

	@Override
	public String handle(String requestJson, JsCallback callback) {
		IsInGroupApi.executor.execute(new IsInGroupTask(this, requestJson, callback));
		return JsonUtils.toJson(JsApiResult.success("isInGroup:ok", null));
	}
}
