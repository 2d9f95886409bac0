/*
 * Holds the result of loading a public song book: the book data with its songs and remarks
 * stripped off, the song statuses built from those songs, plus one int and one boolean. The
 * constructor pairs each SongVo with that song's remarks, converted to RecommendVo, and wraps them
 * as PublicSbkSongInfo. It then hands that list, with the liked and local song lists, to
 * SongStatusBuilder. The int field backs both getCount and getRole, and the boolean backs both
 * isSuccess and isJoinedGroup, so setSuccess and setJoinedGroup overwrite each other.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.core.common.status.SongStatusBuilder;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.model.PublicSbkSongInfo;
import com.yy.android.yymusic.core.songbook.api.result.RecommendVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PSBookDetail {

    /**评论总数**/
    private int count;

    /**歌曲列表状态**/
    private List<SongStatus> statuses;

    /**是否加载成功**/
    private boolean success;

    /**广场歌单详情数据（不包括歌曲列表数据）**/
    private PSBookVo book;

    /**
     * 构造函数
     */
    public PSBookDetail(PSBookVo book,
                        int count,
                        boolean success,
                        List<SongBaseInfo> likedSongs,
                        List<SongBaseInfo> localSongs) {
        this.count = count;
        Map<String, List<RemarkVo>> remarksMap = book.getRemarks();
        List<SongVo> songs = book.getSongs();
        String bookId = book.getId();

        // When the book has no song list, statuses stays null rather than empty, so callers of
        // getSongStatuses must handle null.
        if (songs != null) {
            List<SongBaseInfo> psBookSongInfos = new ArrayList<SongBaseInfo>(songs.size());
            for (SongVo vo : songs) {
                String songId = vo.getSongId();
                // A null remarks map gives every song the two-argument PublicSbkSongInfo. With a
                // map present, whatever it holds for the song id, possibly null when the song has
                // no entry, is passed on to toRecommendVos.
                if (remarksMap != null) {
                    List<RemarkVo> remarks = remarksMap.get(songId);
                    List<RecommendVo> recommends = toRecommendVos(remarks);
                    psBookSongInfos.add(new PublicSbkSongInfo(vo, bookId, recommends));
                } else {
                    psBookSongInfos.add(new PublicSbkSongInfo(vo, bookId));
                }
            }

            SongStatusBuilder songStatusBuilder = new SongStatusBuilder(likedSongs, localSongs, psBookSongInfos);
            this.statuses = songStatusBuilder.buildStatuses();
        }

        this.success = success;
        // Songs and remarks are cleared on the passed-in book object itself after their data has
        // moved into statuses, so the caller's PSBookVo loses them too.
        book.setSongs(null);
        book.setRemarks(null);
        this.book = book;
    }

    /**
     * 将RemarkVo转化为RecommendVo
     *
     * @param remarks remarkVo对象的列表
     * @return 转化后的RecommendVo对象列表
     */
    private static List<RecommendVo> toRecommendVos(List<RemarkVo> remarks) {
        List<RecommendVo> recommends;
        // A remarks list judged empty by TextChecker.isEmpty yields a fresh empty list; this
        // method never returns null.
        if (TextChecker.isEmpty(remarks)) {
            recommends = new ArrayList<RecommendVo>(0);
        } else {
            int size = remarks.size();
            recommends = new ArrayList<RecommendVo>(size);
            for (int i = 0; i < size; i++) {
                // One RecommendVo is produced per entry, keeping positions: a null entry becomes a
                // default-constructed RecommendVo instead of being dropped, so a list [r1, null,
                // r2] gives three items.
                if (remarks.get(i) != null) {
                    recommends.add(new RecommendVo(remarks.get(i)));
                } else {
                    recommends.add(new RecommendVo());
                }
            }
        }
        return recommends;
    }

    /**
     * 设置是否加载成功
     */
    public final void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 获取是否加载成功的标志
     */
    public final boolean isSuccess() {
        return success;
    }

    /**
     * 获取歌单信息
     */
    public final PSBookVo getSongBook() {
        // Returns the same object given to the constructor, whose songs and remarks were already
        // set to null there.
        return this.book;
    }

    /**
     * 获取歌曲列表状态
     */
    public final List<SongStatus> getSongStatuses() {
        return statuses;
    }

    /**
     * 获取评论总数
     */
    public final int getCount() {
        return count;
    }

    /**
     * The user's relation to the book, which PSBookDetailsLoader passes as the constructor's count:
     * 1 made it, 2 keeps it, 0 neither.
     */
    public final int getRole() {
        // Reads the same field as getCount; there is no separate role field.
        return count;
    }

    /**
     * Whether the user is in the book's group, which PSBookDetailsLoader passes as the
     * constructor's success flag.
     */
    public final boolean isJoinedGroup() {
        return success;
    }

    /**
     * Writes the same field as setSuccess, so isSuccess and isJoinedGroup always report the same
     * value.
     */
    public final void setJoinedGroup(boolean joinedGroup) {
        this.success = joinedGroup;
    }

}
