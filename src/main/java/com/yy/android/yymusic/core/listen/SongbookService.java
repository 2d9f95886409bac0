/*
 * Contract for songbook operations that take no songbook id: fetch it, set its title, and add or
 * replace its songs. Songs are given as a single string of joined ids, and failures may surface as
 * CoreException.
 */
package com.yy.android.yymusic.core.listen;

import com.yy.android.bass.core.CoreComponent;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.core.CoreException;

public interface SongbookService extends CoreComponent {

    /**
     * 获取列表资源
     */
    public SongbookResult getSongbook() throws CoreException;

    /**
     * 设置资源间的标题
     * 
     * @param channelTitle 频道标题
     */
    public boolean setSongbookTitle(String channelTitle) throws CoreException;

    /**
     * 添加歌曲
     */
    public SongbookResult addSongs(String userMusicIds) throws CoreException;

    /**
     * 更新歌曲
     */
    public SongbookResult updateSongs(String userMusicIds) throws CoreException;
}
