package com.yy.android.yymusic.api.vo.musicgroup;

import com.yy.android.yymusic.api.vo.base.GroupVo;

import java.util.List;

/**
 * The groups the user has joined and those the user created.
 */
public class UserGroupVo {
    private List<GroupVo> joined;
    private List<GroupVo> created;

    public List<GroupVo> getJoined() {
        return joined;
    }

    public List<GroupVo> getCreated() {
        return created;
    }
}
