/*
 * Turns the playlist's explicit song ids into songs with one SongCore.getSongs request and
 * converts them to PlaySong objects. With no ids, no request is made and null is returned. A
 * CoreException from the request reaches the caller.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.ent.whistle.api.result.base.SongListResult;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.SongCore;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;

import java.util.List;

public final class SongIdsLoader extends BaseLoader2 {

    /**
     * skipSource is passed to BaseLoader2 as its second argument.
     */
    public SongIdsLoader(PlayListInfo playListInfo, String skipSource) {
        super(playListInfo, skipSource);
    }

    @Override
    public final List<PlaySong> load() throws CoreException {
        List<PlaySong> songInfos = null;
        // Holds the fetched songs only when the response succeeded with a non-empty list.
        List<SongVo> songList = null;
        
        if (!TextChecker.isEmpty(playListInfo.getSongIds())) {
            String[] songIds = playListInfo.getSongIds();
            SongCore core = CoreManager.getCore(SongCore.class);
            ApiResponse<SongListResult> response = core.getSongs(songIds);
            
            if (response != null && response.isSuccess()) {
                SongListResult result = response.data;
                if (result != null) {
                    List<SongVo> vo = result.getData();
                    boolean ok = !TextChecker.isEmpty(vo);
                    if (ok) {
                        songList = vo;
                    }
                }
            }
        }

        // Null unless ids existed and the response returned songs. For example, an empty id array
        // skips the request, so this check fails and null is returned.
        if (!TextChecker.isEmpty(songList)) { 
            songInfos = SongInfoConverter.toSongInfoList(songList);
        }

        return songInfos;
    }
}
