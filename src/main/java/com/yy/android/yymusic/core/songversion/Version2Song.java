/*
 * JSON envelope for version 2 index files, a VersionData carrying SongAttributes.
 */
package com.yy.android.yymusic.core.songversion;

import java.io.Serializable;

public class Version2Song extends VersionData<SongAttributes> implements Serializable {
	/**
	 * Sets the version first, then the attributes; JsonSongVersion passes 2.
	 */
	public Version2Song(SongAttributes data, int version) {
		setVersion(version);
		setData(data);
	}
}
