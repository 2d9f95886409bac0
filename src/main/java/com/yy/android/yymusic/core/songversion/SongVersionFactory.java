/*
 * Picks the SongVersion implementation for an index file. forVersion maps a number to a class, and
 * forSong reads a song's index file, reads its version field as JSON, and falls back to the text
 * format when the content is not usable JSON.
 */
package com.yy.android.yymusic.core.songversion;

import com.google.gson.JsonSyntaxException;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.utils.SongFileCache;

/**
 * {@link com.yy.android.yymusic.core.songversion.SongVersion SongVersion}的工厂，利用取得的歌曲信息用来解析或者写入对应版本的file里
 */
public final class SongVersionFactory {
	/**
	 * Only 2 selects JSON; 1 and every other value, including unknown future versions, select the
	 * text format.
	 */
	public static SongVersion forVersion(int version) {
		SongVersion songVersion;
		switch (version) {
			case 2:
				songVersion = new JsonSongVersion();
				break;
			case 1:
			default:
				songVersion = new TextSongVersion();
		}
		return songVersion;
	}

	/**
	 * Returns null when the song, its local URI or its index file content is missing, so callers
	 * must handle null.
	 */
	public static SongVersion forSong(SongBaseInfo song) {
		SongVersion songVersion = null;
		if (song != null && song.getLocalUri() != null) {
			String content = SongFileCache.readCacheIndex(song.getLocalUri());
			if (content != null) {
				try {
					// Content Gson rejects throws JsonSyntaxException and is treated as the older
					// line-based text format.
					VersionData data = JsonUtils.fromJson(content, VersionData.class);
					if (data != null) {
						songVersion = forVersion(data.getVersion());
					}
				} catch (JsonSyntaxException e) {
					// 不是json格式，按版本1处理
				}
				// Also covers JSON that parses to null, so any readable index file yields some
				// SongVersion.
				if (songVersion == null) {
					songVersion = new TextSongVersion();
				}
			}
		}
		return songVersion;
	}
}
