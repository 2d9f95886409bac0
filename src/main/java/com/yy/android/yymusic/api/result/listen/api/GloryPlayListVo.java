/*
 * Read-only playlist data for a listen room: songs, owner, song count, name, play count and id.
 * There are no setters, so fields are set only by reflection, and owner getters fall back to null
 * or zero when there is no user.
 */
package com.yy.android.yymusic.api.result.listen.api;

import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.api.vo.base.UserVo;

import java.io.Serializable;
import java.util.List;

public class GloryPlayListVo implements Serializable {
	/** 当前歌单正在播放歌曲列表<SongVo> */
	@SuppressWarnings("unused")
	private List<SongVo> songList;

	/** 歌单所属用户 */
	@SuppressWarnings("unused")
	private UserVo user;

	/** 歌曲数量 */
	private int size;

	/** 歌单名称 */
	@SuppressWarnings("unused")
	private String songbookName;

	/** 歌单收听数量 */
	private int plyCnt;

	/** 歌单ID */
	@SuppressWarnings("unused")
	private String songbookId;

	public String getAvatar() {
		return user != null ? user.getAvatar() : null;
	}

	public String getNick() {
		return user != null ? user.getNick() : null;
	}

	public int getPlayCnt() {
		return plyCnt;
	}

	public String getPlayListId() {
		return songbookId;
	}

	public String getPlaySubject() {
		return songbookName;
	}

	public int getSize() {
		return size;
	}

	public List<SongVo> getSongList() {
		return songList;
	}

	/**
	 * Parses the owner's id string as a decimal long. With no user it returns 0, and a null or
	 * non-numeric id makes Long.parseLong throw NumberFormatException.
	 */
	public long getUserId() {
		return user != null ? Long.parseLong(user.getUserId()) : 0L;
	}
}
