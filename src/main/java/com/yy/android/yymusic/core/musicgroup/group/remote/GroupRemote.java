/*
 * Declares the network calls behind the group manager: group info, hot topics, suggestions, the
 * user's groups and paged group content, plus join and quit, which take the login token and report
 * success as a boolean. Callers obtain the implementation through CoreManager.getCore by this
 * interface type.
 */
package com.yy.android.yymusic.core.musicgroup.group.remote;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.HotTopicVo;
import com.yy.android.yymusic.api.vo.musicgroup.SuggestGroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.UserGroupVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupContent;

/**
 * 跟音乐组相关的远程接口操作
 * 
 */
public interface GroupRemote extends CoreComponent {

    GroupVo getGroup(String groupId, boolean attachMember, int limitMember)
            throws CoreException;

    HotTopicVo getHotTopic(int page) throws CoreException;

    /**
     * hasToken tells the implementation whether to fetch and send the login ticket.
     */
    SuggestGroupVo getSuggestGroups(boolean hasToken) throws CoreException;

    UserGroupVo getUserGroups(String token) throws CoreException;

    GroupContent getGroupContent(String groupId, int page, String dataType)
            throws CoreException;

    boolean joinGroup(String token, String id) throws CoreException;

    boolean quitGroup(String token, String id) throws CoreException;
}
