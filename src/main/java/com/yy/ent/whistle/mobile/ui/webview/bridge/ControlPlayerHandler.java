/*
 * Maps the page's numeric "command" to a PlayerController action: 0 pauses, 1 starts playback, 2
 * seeks, 3 plays the next song and 4 plays the previous song.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;

public final class ControlPlayerHandler extends BaseJsHandler {
	private UiBridge bridge;

	public ControlPlayerHandler(UiBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final Object execute(String args, JsCallback jsCallback)
			throws Exception {
		JsonObject jsonObj = JsonUtils.parseObject(args);
		// A missing "command" key throws, and any value outside 0 to 4 matches no case and does
		// nothing.
		switch (jsonObj.get("command").getAsInt()) {
		case 0:
			PlayerController.pausePlayback();
			break;
		case 1:
			PlayerController.startPlayback();
			break;
		case 2:
			// Only seek reads "pointTime", as a long, e.g. {"command":2,"pointTime":30000}.
			long pointTime = jsonObj.get("pointTime").getAsLong();
			PlayerController.seekTo(pointTime);
			break;
		case 3:
			PlayerController.playNextSong();
			break;
		case 4:
			PlayerController.playPrevSong();
			break;
		}
		return new Object();
	}

	@Override
	public final String getName() {
		return "controlPlayer";
	}

}
