/*
 * Handles the page's "playSong" call: it reads a list of song ids, a "modle" flag and a start
 * index from JSON, then starts playback through PlayerController. With "modle" 0 the list is
 * played through the hosting activity; otherwise, if the play service already has the chosen song
 * current, playback just resumes, else the list replaces what is playing.
 */
package com.yy.ent.whistle.mobile.ui.webview.bridge;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.webview.BaseJsHandler;
import com.yy.ent.whistle.mobile.ui.webview.JsCallback;
import com.yy.ent.whistle.mobile.ui.webview.JsonHelper;
import com.yy.ent.whistle.mobile.ui.webview.WebViewException;
import com.yy.ent.whistle.mobile.ui.webview.WebViewFragment;

/**
 * 播放一首或多首歌
 */
public final class PlaySongHandler extends BaseJsHandler {

    /**
     * Gives access to the hosting fragment, which may already be gone by the time a call arrives.
     */
    private UiBridge mBridge;

    public PlaySongHandler(UiBridge inBridge) {
        mBridge = inBridge;
    }

    @Override
    public String getName() {
        return "playSong";
    }

    @Override
    public Object execute(String inParams, JsCallback callback) throws Exception {
        final JsonObject jobj = JsonUtils.parseObject(inParams);
        // A missing "songIds" member makes get return null and fails here; ids keep the array's
        // order, so index counts into it.
        JsonArray songIds = jobj.get("songIds").getAsJsonArray();
        String[] ids = new String[songIds.size()];
        for (int i = 0; i < songIds.size(); ++i) {
            ids[i] = songIds.get(i).getAsString();
        }
        // Both values arrive as strings; a non-numeric one throws NumberFormatException out of
        // execute.
        int modle = Integer.valueOf(JsonHelper.getString(jobj, "modle"));
        int index = Integer.valueOf(JsonHelper.getString(jobj, "index"));

        WebViewFragment fragment = mBridge.getFragmentRef().get();
        if (null == fragment) {
            throw new WebViewException("Out of memory,fragment was recycled!");
        }
        if (modle == 0) {
            PlayerController.playSongsFromContext(fragment.getActivity(), ids, index);
        } else {
            if (null != PlayerController.playService) {
                PlaySong curSong = PlayerController.playService.getCurPlaySong();
                boolean isSameSong = false;
                // Only this branch clamps a negative index to 0.
                if (index < 0) index = 0;
                // For ids ["a","b"], index 1 and current song "b", playback resumes; an index of 5
                // fails the length check and the list is played instead.
                if (null != curSong && ids.length > index && null != ids[index] &&
                        ids[index].equals(curSong.getPlaySongId())) {
                    isSameSong = true;
                }
                // 当前正在播放的就是这首歌时继续播放，否则按新列表播放
                if (isSameSong)
                    PlayerController.startPlayback();
                else
                    PlayerController.playSongArray(ids, index);
            } else {
                PlayerController.playSongArray(ids, index);
            }
        }

        return new Object();
    }
}
