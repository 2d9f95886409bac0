/*
 * One page of room listings: playlists, rooms and users as separate lists, a total count and a
 * flag for further pages; only that flag has a setter.
 */
package com.yy.android.yymusic.api.result.listen.api;

import com.yy.android.yymusic.api.vo.base.UserVo;

import java.io.Serializable;
import java.util.List;

public class RoomPageVo implements Serializable {

	/** 歌单信息<PlayApiVo> */
	private List<PlayApiVo> playList;
	/** 房间信息<RoomApiVo> */
	private List<RoomApiVo> room;
	/** 总数 */
	private int totalCount;
	/** 用户列表 */
	private List<UserVo> user;

    /** 是否还有更多 */
    private boolean more;

    public List<PlayApiVo> getPlayList() {
		return playList;
	}

	public List<RoomApiVo> getRoom() {
		return room;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public List<UserVo> getUser() {
		return user;
	}

    /**
     * The hasMore accessors read and write the field named more.
     */
    public boolean isHasMore() {
        return more;
    }

    public void setHasMore(final boolean has) {
        more = has;
    }

}
