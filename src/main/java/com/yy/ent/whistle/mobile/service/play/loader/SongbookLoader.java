/*
 * Fetches a song book through SongBookApiCore by the playlist id and converts its song list to
 * PlaySong objects. The request and the unpacking are separate steps. A CoreException from the
 * request is logged and leaves the holder null, which leads to a null result, so load never
 * throws.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;

import java.util.List;

public final class SongbookLoader extends BaseLoader2 {

    /**
     * skipSource is passed to BaseLoader2 as its second argument.
     */
    public SongbookLoader(PlayListInfo playListInfo, String skipSource) {
        super(playListInfo, skipSource);
    }

    @Override
    public final List<PlaySong> load() {
        return loadSongbook(playListInfo);
    }

    private List<PlaySong> loadSongbook(PlayListInfo param) {
        // Stays null if the request throws, so the check below falls through to a null result.
        ResultHolder<SongbookResult> holder = null;
        try {
            SongBookApiCore core = CoreManager.getCore(SongBookApiCore.class);
            holder = core.getSongBookAsync(param.getId());
        } catch (CoreException e1) {
            Logger2.error(this, e1);
        }

        List<PlaySong> songInfos = null;
        if (holder != null && holder.isSuccess()) {
            SongbookResult result = holder.getData();
            if (result != null) {
                SongbookVo songbookVo = result.getData();
                if (songbookVo != null) {
                    List<SongVo> list = songbookVo.getSongList();
                    // An empty song list gives null rather than an empty list.
                    if (!TextChecker.isEmpty(list)) {
                        songInfos = SongInfoConverter.toSongInfoList(list);
                    }
                }
            }
        }
        return songInfos;
    }
}
