/*
 * One page of live rooms built from a RoomPageVo, which sends rooms, users and play entries as
 * three separate lists. generateRoomList joins them by uid to make one RoomInfo per room, and the
 * page keeps the paging flags next to the list. Setters and the empty constructor let a page be
 * filled by hand.
 */
package com.yy.android.yymusic.core.channel.model;

import com.yy.android.yymusic.api.result.listen.api.PlayApiVo;
import com.yy.android.yymusic.api.result.listen.api.RoomApiVo;
import com.yy.android.yymusic.api.result.listen.api.RoomPageVo;
import com.yy.android.yymusic.api.vo.base.UserVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomListPage implements Serializable {

    private boolean hasMore;

    private int totalCount;

    private int page = 1;

    private List<RoomInfo> roomList;

    public RoomListPage() {

    }

    /**
     * With a null response the list stays null and page stays 1, whatever page was passed, so
     * getCount reports 0.
     */
    public RoomListPage(RoomPageVo roompageVo, int page) {
        if (roompageVo != null) {
            roomList = generateRoomList(roompageVo);
            hasMore = roompageVo.isHasMore();
            totalCount = roompageVo.getTotalCount();
            this.page = page;
        }
    }

    /**
     * Linear search that returns the first play entry whose numeric user id equals uid. Null or
     * empty lists, or no match, give null.
     */
    private PlayApiVo findPlayApiVo(List<PlayApiVo> playList, long uid) {
        int count = playList != null ? playList.size() : 0;
        if (0 == count)
            return null;

        for (int i = 0; i < count; i++) {
            PlayApiVo pl = playList.get(i);
            if (pl != null) {
                if (uid == pl.getUserId()) {
                    return pl;
                }
            }
        }
        return null;
    }

    private UserVo findUser(List<UserVo> users, long uid) {
        int count = users != null ? users.size() : 0;
        if (0 == count)
            return null;
        for (int i = 0; i < count; i++) {
            UserVo user = users.get(i);
            if (user != null) {
                // Users carry string ids, so uid is turned into its decimal text: uid 42 matches
                // "42" but not "042".
                if (String.valueOf(uid).equals(user.getUserId())) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Null rooms are skipped, so the result can be shorter than the room list. A room with no
     * matching user or play still gets an entry, with empty host or name fields. Each lookup scans
     * its whole list.
     */
    private List<RoomInfo> generateRoomList(RoomPageVo roompageVo) {
        List<RoomApiVo> roomApiVos = roompageVo.getRoom();
        List<PlayApiVo> playList = roompageVo.getPlayList();
        List<UserVo> userList = roompageVo.getUser();

        int onlineCount = roomApiVos != null ? roomApiVos.size() : 0;
        List<RoomInfo> roomList = new ArrayList<RoomInfo>(onlineCount);

        for (int i = 0; i < onlineCount; i++) {
            RoomApiVo roomApiVo = roomApiVos.get(i);
            if (roomApiVo != null) {
                UserVo user = findUser(userList, roomApiVo.getUid());
                PlayApiVo playApiVo = findPlayApiVo(playList,
                        roomApiVo.getUid());
                RoomInfo info = new RoomInfo(roomApiVo, playApiVo, user);
                roomList.add(info);
            }
        }
        return roomList;
    }

    public RoomInfo get(int i) {
        // Out-of-range indexes, and any index on a page with no list, return null instead of
        // throwing.
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return roomList.get(i);
    }

    public int getCount() {
        return (roomList == null) ? 0 : roomList.size();
    }

    public int getPage() {
        return page;
    }

    public List<RoomInfo> getRoomList() {
        return roomList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRoomList(List<RoomInfo> roomList) {
        this.roomList = roomList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
