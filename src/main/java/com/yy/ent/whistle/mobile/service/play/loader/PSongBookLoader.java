/*
 * Fetches a song book's detail through RecommendApi by the playlist id and converts its songs to
 * PlaySong objects. load delegates to loadPSongBook, which logs and swallows CoreException, so
 * callers get either a list or null.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;

import java.util.List;
import com.yy.android.bass.core.CoreManager;

public final class PSongBookLoader extends BaseLoader2 {

    /**
     * skipSource is passed to BaseLoader2 as its second argument.
     */
    public PSongBookLoader(PlayListInfo playListInfo, String skipSource) {
        super(playListInfo, skipSource);
    }

    @Override
    public final List<PlaySong> load() {
        return loadPSongBook(playListInfo);
    }

    /**
     * Returns null for an unsuccessful result, missing data, an empty song list or an exception.
     */
    private List<PlaySong> loadPSongBook(PlayListInfo param) {
        List<PlaySong> songInfos = null;
        try {
            PSongBookResult result = CoreManager.getCore(RecommendApi.class).getSongBookDetail(param.getId());
            
            if (result != null && result.isSuccess()) {
                PSBookVo pSongBookVo = result.getData();

                if (pSongBookVo != null) {
                    List<SongVo> songList = pSongBookVo.getSongs();
                    // Only a non-empty list is converted, so an empty book gives null rather than
                    // an empty list.
                    if (!TextChecker.isEmpty(songList)) {
                        songInfos = SongInfoConverter.toSongInfoList(songList);
                    }
                }
            }
        } catch (CoreException e) {
            Logger2.error(this, e);
        }

        return songInfos;
    }
}
