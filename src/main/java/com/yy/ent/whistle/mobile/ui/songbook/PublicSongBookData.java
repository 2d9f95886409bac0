/*
 * Holds a loaded public song book detail and the user's thumb-up data, and merges the two in
 * place. Whenever either one is set, through a constructor or a setter, applyThumbUps writes a
 * favor count and a thumbed state onto each song it can match. The merge runs only once both are
 * non-null, so they may arrive in either order. The getters then expose the book as a
 * SongBookInfo, the raw SongStatus list, the songs cast to SongBookSongsInfo, or the play song
 * ids.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.model.PublicSbkSongInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.PSBookDetail;

import java.util.ArrayList;
import java.util.List;

final class PublicSongBookData {
    final PublicSongBookFragment fragment;

    /**
     * Book detail from the loader. It stays null until a constructor or setter provides it, and
     * most getters return null or an empty result while it is null.
     */
    private PSBookDetail songBookData;

    /**
     * Set by applyThumbUps from the song book's own id, not from the group id that getGroupId
     * returns. It is the prefix of every thumb-up key.
     */
    private String groupId;

    private UserThumbUpVo thumbUpVo;

    public PublicSongBookData(PublicSongBookFragment fragment, UserThumbUpVo userThumbUpVo) {
        this.fragment = fragment;
        this.thumbUpVo = userThumbUpVo;
        // songBookData is still null here, so this call returns at once and the merge waits for
        // setSongBookData.
        applyThumbUps(this.songBookData, this.thumbUpVo);
    }

    public PublicSongBookData(PublicSongBookFragment fragment, PSBookDetail songBookData) {
        this.fragment = fragment;
        this.songBookData = songBookData;
        // thumbUpVo is still null here, so nothing is merged until setThumbUpVo is called.
        applyThumbUps(this.songBookData, this.thumbUpVo);
    }

    /**
     * For each non-null status, it builds the key from groupId and the song's play song id, reads
     * the count from getUps (0 when absent), and marks the song thumbed if the key is in getUped.
     * For example, book "b1" and play song "p7" give "b1_p7"; ups {"b1_p7"=3} and uped ["b1_p7"]
     * set the favor count to 3 and the thumb state to true.
     */
    private void applyThumbUps(PSBookDetail songBookData, UserThumbUpVo userThumbUpVo) {
        if (songBookData == null || userThumbUpVo == null) {
            return;
        }
        groupId = songBookData.getSongBook().getId();
        List<SongStatus> songs = songBookData.getSongStatuses();
        if (!TextChecker.isEmpty(songs)) {
            for (SongStatus songStatus : songs) {
                if (songStatus == null) {
                    continue;
                }
                // Every song in the list must be a PublicSbkSongInfo, or this cast throws
                // ClassCastException.
                PublicSbkSongInfo p = (PublicSbkSongInfo) songStatus.getSong();
                if (p == null) {
                    continue;
                }
                if (userThumbUpVo != null) {
                    // thumb-up key: song book id and play song id joined by "_"
                    String playSongId = p.getPlaySongId();
                    String key = null;
                    if (groupId != null && playSongId != null) {
                        key = groupId.concat("_").concat(playSongId);
                    }
                    // Songs with a null play song id, or any call where getUps is null, keep their
                    // earlier count and thumb state.
                    if (key != null && userThumbUpVo.getUps() != null) {
                        Long value = userThumbUpVo.getUps().get(key);
                        p.setFavorCount(value == null ? 0L : value.longValue());
                        boolean added = false;
                        if (key != null) {
                            List<String> uped = userThumbUpVo.getUped();
                            if (uped != null) {
                                for (String upedKey : uped) {
                                    if (key.equals(upedKey)) {
                                        added = true;
                                        break;
                                    }
                                }
                            }
                        }
                        p.setThumbState(added);

                    }
                }
            }
        } else {
            // A null or empty song list only logs and changes nothing.
            Logger2.i("todo:", "显示空数据视图");
        }
    }

    public final PSBookDetail getSongBookData() {
        return this.songBookData;
    }

    public final void setThumbUpVo(UserThumbUpVo thumbUpVo) {
        this.thumbUpVo = thumbUpVo;
        applyThumbUps(this.songBookData, this.thumbUpVo);
    }

    public final void setSongBookData(PSBookDetail songBookData) {
        this.songBookData = songBookData;
        applyThumbUps(this.songBookData, this.thumbUpVo);
    }

    /**
     * Maps role 1 to style "mySbk200" and every other role to "mySbk100". Returns null when the
     * detail or its song book is null.
     */
    public final SongBookInfo getSongBookInfo() {
        SongBookInfo mSongBook = null;
        if (songBookData != null && songBookData.getSongBook() != null) {
            PSBookVo mSong = songBookData.getSongBook();
            String style = "";
            switch (songBookData.getRole()) {
                case 1:
                    style = "mySbk200";
                    break;
                default:
                    style = "mySbk100";
                    break;
            }
            mSongBook = new SongBookInfo(mSong, style);
        }
        return mSongBook;
    }

    public final List<SongStatus> getSongStatuses() {
        if (songBookData != null && songBookData.getSongStatuses() != null) {
            return songBookData.getSongStatuses();
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when there are no statuses. Null statuses are skipped, so
     * the result can be shorter than the status list. Each song is cast to SongBookSongsInfo.
     */
    public final List<SongBookSongsInfo> getSongBookSongs() {
        List<SongStatus> songStatuses = getSongStatuses();
        List<SongBookSongsInfo> mSongs = null;
        if (TextChecker.isEmpty(songStatuses)) {
            return mSongs;
        }
        mSongs = new ArrayList<SongBookSongsInfo>();
        for (SongStatus songStatus : songStatuses) {
            if (songStatus != null) {
                mSongs.add((SongBookSongsInfo) songStatus.getSong());
            }
        }
        return mSongs;
    }

    /**
     * The array keeps the same indexes as the status list, and a null status leaves a null slot;
     * for example, [s0, null, s2] gives [id0, null, id2]. With no data the result is an empty
     * array.
     */
    public final String[] getPlaySongIds() {
        String[] playIds = {};
        if (songBookData != null && songBookData.getSongStatuses() != null) {
            int length = songBookData.getSongStatuses().size();
            playIds = new String[length];
            for (int i = 0; i < length; i++) {
                SongStatus ss = songBookData.getSongStatuses().get(i);
                if (ss != null) {
                    playIds[i] = ss.getSong().getPlaySongId();
                }
            }
        }
        return playIds;
    }

    /**
     * Returns the id of the group attached to the song book, or null. songBookData must already be
     * set before this is called.
     */
    public final String getGroupId() {
        if ((songBookData.getSongBook() != null) && songBookData.getSongBook().getGroup() != null) {
            return songBookData.getSongBook().getGroup().getId();
        }
        return null;
    }
}
