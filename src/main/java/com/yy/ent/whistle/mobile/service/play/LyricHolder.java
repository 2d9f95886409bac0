/*
 * Holds the downloaded lyric bytes together with the song they belong to; PlayManager builds one
 * per lyric download and uses it as its one-entry cache.
 */
package com.yy.ent.whistle.mobile.service.play;

import com.yy.android.yymusic.core.play.convert.PlaySong;

public final class LyricHolder {
    private byte[] lyricData;
    private PlaySong songInfo;

    public LyricHolder(byte[] lyricData, PlaySong songInfo) {
        this.lyricData = lyricData;
        this.songInfo = songInfo;
    }

    public byte[] getLyricData() {
        return lyricData;
    }

    public PlaySong getSongInfo() {
        return songInfo;
    }
}
