/*
 * ORMLite entity for one row of the user_info table, keyed by user_id. It can be filled from an
 * API UserVo, which supplies the id, nick, avatar, user name as account, room id, and play list id
 * as living list id. The byte-argument constructor also marks the row as the current user. Neither
 * constructor sets the group or topic counts.
 */
package com.yy.android.yymusic.core.mine.user;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.android.yymusic.api.vo.base.UserVo;

/**
 * @Description: User entity mapped to the user_info table.
 */
@DatabaseTable(tableName = "user_info")
public class UserInfo {

    /**
     * id = true makes userId the primary key, so two UserInfo objects with the same id map to one
     * row.
     */
    @DatabaseField(columnName = "user_id", id = true)
    private String userId;

    @DatabaseField(columnName = "nick_name")
    private String nickName;

    @DatabaseField(columnName = "avatar")
    private String avatar;

    @DatabaseField(columnName = "account")
    private String account;

    @DatabaseField(columnName = "room_id", defaultValue = "0")
    private int roomId;

    @DatabaseField(columnName = "group_count")
    private int groupCount;

    @DatabaseField(columnName = "topic_count")
    private int topicCount;

    @DatabaseField(columnName = "living_list_id", defaultValue = "0")
    private long livingListId;

    @DatabaseField(columnName = "current_user")
    private boolean currentUser;

    /**
     * ORMLite needs a no-argument constructor to build objects for rows read from the table.
     */
    public UserInfo() {
    }

    public UserInfo(UserVo userVo) {
        this.userId = userVo.getUserId();
        this.nickName = userVo.getNick();
        this.avatar = userVo.getAvatar();
        this.account = userVo.getUserName();
        this.roomId = userVo.getRoomId();
        this.livingListId = userVo.getPlayListId();
    }

    /**
     * Creates the entry of the current user; the second argument only selects this constructor.
     */
    public UserInfo(UserVo userVo, byte asCurrentUser) {
        this(userVo);
        // Set after this(userVo) because the delegated constructor leaves currentUser false.
        this.currentUser = true;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final int getGroupCount() {
        return groupCount;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final int getTopicCount() {
        return topicCount;
    }

    public final String getUserId() {
        return userId;
    }

    public final long getLivingListId() {
        return livingListId;
    }

    public final int getRoomId() {
        return roomId;
    }
}
