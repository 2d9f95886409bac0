/*
 * A song of a public song book. It extends the stored song-book row with a recommendation list, a
 * favour count and the user's thumb state, none of which is a database column.
 */
package com.yy.android.yymusic.core.mine.songbook.model;

import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.songbook.api.result.RecommendVo;

import java.util.ArrayList;
import java.util.List;

/**
 * A song of a public song book with its recommendations and thumbs. The thumb state stays
 * STATE_NOT_READY until the user's thumbs are known.
 */
public class PublicSbkSongInfo extends SongBookSongsInfo {

    private List<RecommendVo> recommendVos;

    private long favorCount;

    private ThumbState thumbState = ThumbState.STATE_NOT_READY;

    public PublicSbkSongInfo(SongVo vo, String songBookId) {
        // Without given recommendations, it starts from an empty list rather than null.
        this(vo, songBookId, new ArrayList<RecommendVo>(0));
    }

    public PublicSbkSongInfo(SongVo vo, String songBookId, List<RecommendVo> recommendVos) {
        super(vo, songBookId);
        this.recommendVos = recommendVos;
    }

    public List<RecommendVo> getRecommendVos() {
        return recommendVos;
    }

    public long getFavorCount() {
        return favorCount;
    }

    public void setFavorCount(long favorCount) {
        this.favorCount = favorCount;
    }

    public ThumbState getThumbState() {
        return thumbState;
    }

    public void setThumbState(boolean favored) {
        // Any call leaves STATE_NOT_READY for good; this setter can only choose between favoured
        // and not favoured.
        this.thumbState = favored ? ThumbState.STATE_FAVORED : ThumbState.STATE_NOT_FAVORED;
    }
}
