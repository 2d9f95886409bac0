/*
 * Holds one backend user as a plain bean whose getters and setters read and assign the fields
 * unchanged, and it is Serializable, so a whole instance can be written out and read back.
 */
package com.yy.android.yymusic.api.vo.base;

import java.io.Serializable;

/**
 * A user as the backend sends it; the field names are the JSON keys.
 */
public class UserVo implements Serializable {
    private String userId;
    private String userName;
    private String nick;
    private String avatar;
    private String sign;
    /**
     * roomId and playListId are primitives, so a user whose data lacks them reads as 0 rather than
     * null, and callers cannot tell "absent" from a real 0.
     */
    private int roomId;
    private long playListId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getPlayListId() {
        return playListId;
    }

    public void setPlayListId(long playListId) {
        this.playListId = playListId;
    }
}
