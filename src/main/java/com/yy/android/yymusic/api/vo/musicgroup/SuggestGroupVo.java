package com.yy.android.yymusic.api.vo.musicgroup;

import com.yy.android.yymusic.api.vo.base.GroupVo;

import java.util.List;

/**
 * The groups recommended to the user.
 */
public class SuggestGroupVo {
    private List<GroupVo> groups;

    public List<GroupVo> getGroups() {
        return groups;
    }
}
