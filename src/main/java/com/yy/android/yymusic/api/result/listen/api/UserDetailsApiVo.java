/*
 * Detail view of a user's room: the typed user, artist, room, playlist, the playing song's id, and
 * created songbooks stored as ids plus an id-to-songbook map. Getters join these parts: getCurSong
 * finds the playing song by id, getCreatedSbks resolves created ids through sbooks, and getArtist
 * shows the artist only for a star user.
 */
package com.yy.android.yymusic.api.result.listen.api;

import com.yy.android.yymusic.api.result.musicgroup.SongBookType;
import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.api.vo.base.UserVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserDetailsApiVo implements Serializable {
	public class UserTypeVo extends UserVo {
		private String type;
		// Constants, so that they hold also in an instance that Gson makes without this
		// constructor (an inner class has no no-argument constructor for it).
		private final String ARTIST_USER = "star";
		private final String NORMAL_USER = "user";

		public UserTypeVo() {
		}

		/**
		 * Case-insensitive match against "star"; a null type or any other value, including "user",
		 * gives false.
		 */
		public boolean isArtist() {
			// "user"/"star"
			return ARTIST_USER.equalsIgnoreCase(type);
		}
	}

	@SuppressWarnings("unused")
	private String curSong;
	/** 当前歌单正在播放歌曲列表<SongVo> */
	@SuppressWarnings("unused")
	private GloryPlayListVo playList;
	/** 房间信息<RoomApiVo> */
	private RoomApiVo room;

	/** 我创建的songbooks
	 *  1 获取 id 2 从sbooks中获取id对应的songbook
	 */
	private List<SongBookType> createds;

	/** songBookId 对应的 songbook */
	@SuppressWarnings("unused")
	private Map<String/*songBookId*/, SongbookVo> sbooks;

	private UserTypeVo user;

	/** 主播对应的歌手 */
	private ArtistVo artist;

	/**
	 * A null id or null map gives null without a lookup; otherwise the map's value, null when the
	 * id has no entry.
	 */
	private SongbookVo getSongbookVo(final String id, final Map<String, SongbookVo> psbooks) {
		return (null != id && null != psbooks) ? psbooks.get(id) : null;
	}

	/** 获取 主播信息 */
	public ArtistVo getArtist() {
		return isArtist() ? artist : null;
	}

	/** 获取我创建的songbooks */
	public List<SongbookVo> getCreatedSbks() {
		// Returns null when createds is null but an empty list when it is empty. Null entries and
		// ids with no songbook in sbooks are dropped, so createds [A, null, B] with only A in
		// sbooks yields [songbook A].
		List<SongbookVo> res = null;
		if (null != createds) {
			final int len = createds.size();
			res = new ArrayList<SongbookVo>(len);
			for (int i = 0; i < len; i++) {
				final SongBookType songBookType = createds.get(i);
				if (songBookType != null) {
					final SongbookVo vo = getSongbookVo(songBookType.getId(),
							sbooks);
					if (null != vo) {
						res.add(vo);
					}
				}
			}
		}
		return res;
	}

	public SongVo getCurSong() {
		if (null != curSong) {
			if (null != playList) {
				List<SongVo> songs = playList.getSongList();
				// A reported size of 0 returns null even if the list holds songs. Otherwise the
				// first song whose id equals curSong is returned, and songs with a null id never
				// match.
				if (songs == null || playList.getSize() == 0) {
					return null;
				} else {
					final int length = songs.size();
					for (int i = 0; i < length; i++) {
						SongVo song = songs.get(i);
						if (song != null) {
							final String csId = song.getSongId();
							if (curSong.equals(csId)) {
								return songs.get(i);
							}
						}
					}
				}
			}
		}
		return null;
	}

	public RoomApiVo getRoom() {
		return room;
	}

	public String getRoomSubject() {
		return (null != playList) ? playList.getPlaySubject() : null;
	}

	/** 获取 用户信息 */
	public UserVo getUser() {
		return user;
	}

	public boolean isArtist() {
		return (user != null) ? user.isArtist() : false;
	}
}
