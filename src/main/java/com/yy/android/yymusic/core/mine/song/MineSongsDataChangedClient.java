/*
 * Callback telling the UI which category of songs changed and how, using an integer change type.
 * DATA_CHANGE_NOTIFY holds the method's name.
 */
package com.yy.android.yymusic.core.mine.song;

import com.yy.android.bass.core.CoreClient;

/***
 *
 * 用于向UI层发送消息，通知上层我听数据库发生变化
 *
 *
 */
public interface MineSongsDataChangedClient extends CoreClient {
    public static final String DATA_CHANGE_NOTIFY = "onSongsDataChanged";

    /**
     * Allowed changeType values, per the method's javadoc: 1 for add, 2 for remove, 3 for update.
     */
    public static final int CHANGE_TYPE_ADD_SONGS = 1;
    public static final int CHANGE_TYPE_REMOVE_SONGS = 2;
    public static final int CHANGE_TYPE_UPDATE_SONGS = 3;

    /**
     * 发生改变的类别
     *
     * @param type
     *            发生改变的歌曲类别
     * @param changeType
     *            CHANGE_TYPE_ADD_SONGS/CHANGE_TYPE_REMOVE_SONGS/CHANGE_TYPE_UPDATE_SONGS
     */
    void onSongsDataChanged(String type, int changeType);
}
