/*
 * Reads and writes the version 2 song index file as JSON: a Version2Song envelope holding the
 * version number and a SongAttributes object with id, name, album and artists. parseSongInfo turns
 * that JSON back into a SongBaseInfo, and writeSongInfo builds the envelope from a SongBaseInfo
 * and writes it next to the song's cache path.
 */
package com.yy.android.yymusic.core.songversion;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.utils.SongFileCache;

import java.io.IOException;

/**
 * 通过json序列化&反序列化，本地文件的索引文件用来记录歌曲的有关信息。
 */
public final class JsonSongVersion extends SongVersion {

	/**
	 * Always 2; SongVersionFactory.forVersion maps 2 back to this class.
	 */
	@Override
	public final int getVersion() {
		return 2;
	}

	@Override
	public final SongBaseInfo parseSongInfo(String input) {
		// Empty input, JSON that yields no object, or an envelope without data all give null.
		if (StringUtils2.isNotEmpty(input)) {
			Version2Song v2Song = JsonUtils.fromJson(input, Version2Song.class);
			if (v2Song != null && v2Song.getData() != null) {
				SongAttributes attrs = v2Song.getData();
				SongBaseInfo song = new SongBaseInfo();
				song.setSongId(attrs.getId());
				song.setSongName(attrs.getName());
				song.setAlbumName(attrs.getAlbum());
				song.setArtistName(attrs.getArtists());
				return song;
			}
		}
		return null;
	}

	/**
	 * The index path comes from the song's local URI through SongFileCache.getCacheIndexPath, so
	 * the song must have its local URI set.
	 */
	@Override
	public final void writeSongInfo(SongBaseInfo songInfo) {
		SongAttributes data2 = new SongAttributes();
		data2.setId(songInfo.getSongId());
		data2.setName(songInfo.getSongName());
		data2.setAlbum(songInfo.getAlbumName());
		data2.setArtists(songInfo.getArtistNames());
		// The version written into the file is 2, which forSong later reads to pick this class
		// again.
		String content = JsonUtils.toJson(new Version2Song(data2, 2));
		try {
			SongFileCache.writeTextFile(content, SongFileCache.getCacheIndexPath(songInfo));
		} catch (IOException e) {
			// Write failures are only logged; callers get no signal that the index file was not
			// written.
			Logger2.info(this, "write song attributes error!");
		}
	}

}
