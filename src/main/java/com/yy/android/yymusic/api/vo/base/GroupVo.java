package com.yy.android.yymusic.api.vo.base;

import java.io.Serializable;
import java.util.List;

/**
 * A music group as the backend sends it; the field names are the JSON keys. members is filled only
 * when the group is asked for with its members.
 */
public class GroupVo implements Serializable {
    private String id;
    private String name;
    private String cover;
    private String desc;
    private int size;
    private UserVo creator;
    private List<UserVo> members;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public UserVo getCreator() {
        return creator;
    }

    public void setCreator(UserVo creator) {
        this.creator = creator;
    }

    public List<UserVo> getMembers() {
        return members;
    }

    public void setMembers(List<UserVo> members) {
        this.members = members;
    }
}
