/*
 * Parses the version 1 index file, plain text with one "key:value" per line for song id, song
 * name, album name and artist names. Writing this format is not supported; writeSongInfo only
 * logs.
 */
package com.yy.android.yymusic.core.songversion;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

/**
 * 版本1的索引文件：每行一个“键:值”，只支持解析
 */
public final class TextSongVersion extends SongVersion {
	/**
	 * The four keys expected as line prefixes; parseSongInfo compares them exactly, so case and
	 * spacing must match.
	 */
	private final String songIdKey = "songId";
	private final String songNameKey = "songName";
	private final String albumNameKey = "albumName";
	private final String artistNameKey = "artistName";

	@Override
	public final int getVersion() {
		return 1;
	}

	/**
	 * Input must split into exactly four lines on "\n"; any other count returns null.
	 */
	@Override
	public final SongBaseInfo parseSongInfo(String input) {
		if (StringUtils2.isNotEmpty(input)) {
			String[] lines = input.split("\n");
			if (lines != null && lines.length == 4) {
				SongBaseInfo songInfo = new SongBaseInfo();
				for (String line : lines) {
					// The -1 limit keeps a trailing empty value, so "albumName:" yields an empty
					// album name; only the part after the first colon up to any next colon becomes
					// the value.
					String[] mLineValues = line.split(":", -1);
					String key = mLineValues[0];
					if (key.equals(songIdKey))
						songInfo.setSongId(mLineValues[1]);
					else if (key.equals(songNameKey))
						songInfo.setSongName(mLineValues[1]);
					else if (key.equals(albumNameKey))
						songInfo.setAlbumName(mLineValues[1]);
					else if (key.equals(artistNameKey))
						songInfo.setArtistNamesJson(mLineValues[1]);
				}
				return songInfo;
			}
		}
		return null;
	}

	/**
	 * Only logs a message; no file is written for version 1.
	 */
	@Override
	public final void writeSongInfo(SongBaseInfo songInfo) {
		Logger2.info(this, "不应该调用此方法！");
	}
}
