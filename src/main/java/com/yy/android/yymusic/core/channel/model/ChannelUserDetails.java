/*
 * Builds a view model of a user's channel page from a UserDetailsApiVo: profile, artist link,
 * created song books, the song now playing and the user's room. Getters shield callers from a
 * missing user or artist by returning null, and hasArtist and hasCurSong report which optional
 * parts exist.
 */
package com.yy.android.yymusic.core.channel.model;

import com.yy.android.yymusic.api.result.listen.api.UserDetailsApiVo;
import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.api.vo.base.UserVo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.ArrayList;
import java.util.List;

public final class ChannelUserDetails {
    private UserVo user;
    private ArtistVo artist;

    private List<SongBookInfo> songBooks;

    private PlaySong curSong;

    private RoomInfo room;

    public ChannelUserDetails() {
    }

    /**
     * With a null apiVo every field stays null, as with the no-argument constructor. Otherwise a
     * room is always built, even if the response has no room, from the room, the user as host and
     * the room subject.
     */
    public ChannelUserDetails(UserDetailsApiVo apiVo) {
        if (apiVo != null) {
            this.user = apiVo.getUser();
            this.artist = apiVo.getArtist();
            this.songBooks = convertSongBooks(apiVo.getCreatedSbks());

            if (apiVo.getCurSong() != null) {
                this.curSong = new SongBaseInfo(apiVo.getCurSong());
            }

            room = (apiVo != null) ? new RoomInfo(apiVo.getRoom(),
                    apiVo.getUser(), apiVo.getRoomSubject()) : null;
        }
    }

    /**
     * Turns API song books into SongBookInfo objects. A null input gives an empty list and null
     * entries are dropped, so [a, null, b] gives two items.
     */
    private static List<SongBookInfo> convertSongBooks(
            List<SongbookVo> songbookVos) {
        if (songbookVos == null) {
            return new ArrayList<SongBookInfo>();
        }
        int count = songbookVos != null ? songbookVos.size() : 0;
        List<SongBookInfo> songbookList = new ArrayList<SongBookInfo>(count);
        for (int i = 0; i < count; i++) {
            SongbookVo songbookVo = songbookVos.get(i);
            if (songbookVo != null) {
                SongBookInfo info = new SongBookInfo(songbookVo);
                songbookList.add(info);
            }
        }
        return songbookList;
    }

    public final PlaySong getCurSong() {
        return curSong;
    }

    /**
     * Returns the same field as getCurSong.
     */
    public final PlaySong getCurSongInfo() {
        return curSong;
    }

    public final RoomInfo getRoom() {
        return room;
    }

    /**
     * Null only when the no-argument constructor or a null apiVo was used; otherwise a list,
     * possibly empty.
     */
    public final List<SongBookInfo> getSongBooks() {
        return songBooks;
    }

    public final String getAvatar() {
        return user != null ? user.getAvatar() : null;
    }

    public final String getNick() {
        return user != null ? user.getNick() : null;
    }

    public final String getSign() {
        return user != null ? user.getSign() : null;
    }

    public final boolean hasArtist() {
        return artist != null;
    }

    public final String getArtistId() {
        return artist != null ? artist.getArtistId() : null;
    }

    public final boolean hasCurSong() {
        return curSong != null;
    }
}
