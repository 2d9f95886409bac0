/*
 * Builds one SongStatus for each entry of the full song list. Each status records whether the song
 * is in the local list, and then whether it is a third-party song or a downloaded one, and whether
 * it is in the liked list. Songs are matched by song id. The two follow flags make the local or
 * liked list share the full list's reference, and the setters re-point the lists so that the
 * flagged list and the full list keep being the same object.
 */
package com.yy.android.yymusic.core.common.status;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.song.model.SongStatus.FileDiskType;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲状态构建器<br />
 * 一般用于帮助构建歌曲的各种状态，如有无下载
 */
public final class SongStatusBuilder {
    private List<SongBaseInfo> likedSongs;

    private List<SongBaseInfo> localSongs;

    private List<SongBaseInfo> allSongs;

    /**
     * When true, setLocalSongs and setAllSongs keep localSongs and allSongs as one list, so every
     * song with an id counts as local.
     */
    private boolean localFollowsAll;

    private boolean likedFollowsAll;

    /**
     * 判断某个歌曲是否存在于某个列表中
     * 
     * @param song
     *            歌曲
     * @param songs
     *            歌曲列表
     */
    private static boolean containsSong(SongBaseInfo song, List<SongBaseInfo> songs) {
        // A null song, a song with a null id, or a songs list that TextChecker judges empty gives
        // false, and null entries are skipped. The scan is linear, so buildStatuses costs about
        // size(all) × (size(local) + size(liked)) id comparisons.
        if (song != null && song.getSongId() != null && !TextChecker.isEmpty(songs)) {
            for (SongBaseInfo s : songs) {
                if (s != null && song.getSongId().equals(s.getSongId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public SongStatusBuilder() {
    }

    public SongStatusBuilder(List<SongBaseInfo> likedSongs, List<SongBaseInfo> localSongs,
            List<SongBaseInfo> allSongs) {
        this.likedSongs = likedSongs;
        this.localSongs = localSongs;
        this.allSongs = allSongs;
    }

    public final List<SongStatus> buildStatuses() {
        // Null lists become empty lists here, and the fields keep them afterwards, so the size
        // call and the contains checks below work on lists that are never null.
        if (this.likedSongs == null) {
            this.likedSongs = new ArrayList<SongBaseInfo>(0);
        }
        if (this.allSongs == null) {
            this.allSongs = new ArrayList<SongBaseInfo>(0);
        }
        if (this.localSongs == null) {
            this.localSongs = new ArrayList<SongBaseInfo>(0);
        }

        int size = this.allSongs.size();
        List<SongStatus> songStatusList = new ArrayList<SongStatus>(size);
        for (int i = 0; i < size; i++) {
            SongBaseInfo song = this.allSongs.get(i);
            boolean localExist = containsSong(song, this.localSongs);
            boolean collect = containsSong(song, this.likedSongs);

            // Example: a song found in localSongs with isThirdParty() true gets THIRD, a found
            // song that is not third-party gets DOWNLOADED, and a song not found gets NO_EXIST. A
            // null entry in allSongs is never found, so it gets NO_EXIST and is not collected, and
            // isThirdParty is not called on it.
            SongStatus status = new SongStatus(song, localExist ? song.isThirdParty() ? FileDiskType.THIRD : FileDiskType.DOWNLOADED
                    : FileDiskType.NO_EXIST, collect);
            songStatusList.add(status);
        }
        return songStatusList;
    }

    /**
     * 设置已收藏歌曲
     * 
     * @param likedSongs
     */
    public final void setLikedSongs(List<SongBaseInfo> likedSongs) {
        // A null argument becomes an empty list. If likedFollowsAll is set, the full list is
        // replaced by this one, so buildStatuses then marks every song as liked.
        if (likedSongs == null) {
            likedSongs = new ArrayList<SongBaseInfo>(0);
        }
        this.likedSongs = likedSongs;
        if (this.likedFollowsAll) {
            this.allSongs = likedSongs;
        }
    }

    /**
     * 标记已收藏歌曲列表与全部歌曲完全一致
     */
    public final void setLikedFollowsAll(boolean follow) {
        this.likedFollowsAll = follow;
        // Only true creates the shared reference. Passing false clears the flag but leaves
        // likedSongs pointing at the current full list.
        if (follow) {
            this.likedSongs = this.allSongs;
        }
    }

    /**
     * 标记所有的歌曲都存在于本地
     */
    public final void followAllForLocal() {
        this.localFollowsAll = true;
        // With the lists shared, containsSong finds every song that has an id, so each one becomes
        // DOWNLOADED or THIRD.
        this.localSongs = this.allSongs;
    }

    /**
     * 设置已存在于本地的歌曲
     * 
     * @param localSongs
     */
    public final void setLocalSongs(List<SongBaseInfo> localSongs) {
        if (localSongs == null) {
            localSongs = new ArrayList<SongBaseInfo>(0);
        }
        this.localSongs = localSongs;
        if (this.localFollowsAll) {
            this.allSongs = localSongs;
        }
    }

    /**
     * 设置所有的歌曲列表
     * 
     * @param allSongs
     */
    public final void setAllSongs(List<SongBaseInfo> allSongs) {
        // A null argument becomes an empty list. Any list whose follow flag is set is then
        // re-pointed at the new full list, so it stays identical to it.
        if (allSongs == null) {
            allSongs = new ArrayList<SongBaseInfo>(0);
        }
        this.allSongs = allSongs;
        if (this.likedFollowsAll) {
            this.likedSongs = allSongs;
        }
        if (this.localFollowsAll) {
            this.localSongs = allSongs;
        }
    }
}
