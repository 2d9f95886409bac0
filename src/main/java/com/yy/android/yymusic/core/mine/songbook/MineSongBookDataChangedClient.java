/*
 * Callback contract that tells listeners song-book data changed, with an integer code saying how.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;

public interface MineSongBookDataChangedClient extends CoreClient {

    /**
     * MineSongBookDB sends this name with CHANGE_TYPE_DB_UPDATE right after handing a server list
     * to its save task.
     */
    public static final String DATA_CHANGE_NOTIFY = "onSongBookDataChanged";

    /**
     * 数据变化的添加
     */
    public static final int CHANGE_TYPE_ADD = 1;

    /**
     * 数据变化的移除
     */
    public static final int CHANGE_TYPE_REMOVE = 1 << 1;

    /**
     * 数据变化的修改
     */
    public static final int CHANGE_TYPE_MODIFY = 3;

    /**
     * 数据库中数据变化
     */
    public static final int CHANGE_TYPE_DB_UPDATE = 4;

    /**
     * 数据变化方法
     * 
     * @param changeType <br>
     *            应该为一个
     *            {@link #CHANGE_TYPE_ADD},{@link #CHANGE_TYPE_REMOVE},{@link #CHANGE_TYPE_MODIFY}
     *            ,{@link #CHANGE_TYPE_DB_UPDATE}<br>
     */
    public void onSongBookDataChanged(int changeType);

}
