/*
 * Serializable summary of one live room and its host, used for room lists and for the current
 * user's own room. It is filled either from API objects through the two constructors, or field by
 * field through setters, as getHostRoomInfo does from the logged-in user's state and the cached
 * room subject.
 */
package com.yy.android.yymusic.core.channel.model;

import com.yy.android.yymusic.api.result.listen.api.PlayApiVo;
import com.yy.android.yymusic.api.result.listen.api.RoomApiVo;
import com.yy.android.yymusic.api.vo.base.UserVo;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCache;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCacheImpl;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.database.DbManager;

import java.io.Serializable;

public class RoomInfo implements Serializable {

    private long roomId;

    private String roomName;

    private long hostId;

    private String hostName;

    private String hostImg;

    /* true-直播中 false-未直播 */
    private boolean isOnline;

    /**
     * Each source is optional, and a null one leaves its fields at 0, null or false. The room name
     * comes from the play entry, so a room without a matching play has no name.
     */
    public RoomInfo(RoomApiVo room, PlayApiVo play, UserVo host) {
        if (room != null) {
            roomId = room.getRid();
            isOnline = room.isOnline();
        }

        if (play != null) {
            roomName = play.getName();
        }

        if (host != null) {
            // The host's user id must be a decimal number; a null or non-numeric id makes
            // Long.parseLong throw NumberFormatException out of the constructor.
            hostId = Long.parseLong(host.getUserId());
            hostImg = host.getAvatar();
            hostName = host.getNick();
        }
    }

    public RoomInfo() {

    }

    /**
     * create room data without playinfo
     */
    public RoomInfo(RoomApiVo room, UserVo host, String roomName) {
        if (room != null) {
            roomId = room.getRid();
            isOnline = room.isOnline();
        }

        this.roomName = roomName;

        if (host != null) {
            hostId = Long.parseLong(host.getUserId());
            hostName = host.getNick();
            hostImg = host.getAvatar();
        }
    }

    /**
     * When no one is logged in, UserManager returns 0 for the uid and room id and null for avatar
     * and nick. The result then describes an empty host with only the cached subject and the given
     * online flag.
     */
    public static RoomInfo getHostRoomInfo(boolean isOnline) {
        RoomInfo host = new RoomInfo();

        host.setHostId(UserManager.getInstance().getUid());
        host.setHostImg(UserManager.getInstance().getAvatarUrl());
        host.setHostName(UserManager.getInstance().getNick());
        host.setRoomName(
                ((LivingListCache) DbManager.getInstance(LivingListCacheImpl.class)).getSubject());
        host.setRoomId(UserManager.getInstance().getRoomId());
        host.setIsOnline(isOnline);

        return host;
    }

    public long getHostId() {
        return hostId;
    }

    public String getHostImg() {
        return hostImg;
    }

    public String getHostName() {
        return hostName;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public void setHostImg(String hostImg) {
        this.hostImg = hostImg;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

}
