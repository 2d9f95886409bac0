/*
 * Base type for one index-file format, pairing a version number with parsing and writing of a
 * song's basic information.
 */
package com.yy.android.yymusic.core.songversion;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

/**
 * 歌曲文件类型：包含了所有有关该版本信息的操作，有需要的话继承它实现，使用的时候通过SongVersionFactory的静态方法获取本类实例
 */
public abstract class SongVersion {
	public abstract int getVersion();

	public abstract SongBaseInfo parseSongInfo(String input);

	public abstract void writeSongInfo(SongBaseInfo songBaseInfo);
}
