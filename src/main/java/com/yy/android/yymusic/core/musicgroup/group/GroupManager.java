package com.yy.android.yymusic.core.musicgroup.group;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.HotTopicVo;
import com.yy.android.yymusic.api.vo.musicgroup.SuggestGroupVo;
import com.yy.android.yymusic.api.vo.musicgroup.UserGroupVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupContent;

/**
 * 音乐组模块入口类
 * 
 */
public interface GroupManager extends CoreComponent {
    /**
     * 获取组信息
     * 
     * @param groupId 组ID
     * @param attachMember 是否附带组的 member
     * @param limitMember 附加 member 数量
     * @return 结果
     * @throws CoreException
     */
    GroupVo getGroup(String groupId, boolean attachMember, int limitMember) throws CoreException;

    /**
     * 获取热门话题
     * 
     * @param page 页码
     * @return 结果
     * @throws CoreException
     */
    HotTopicVo getHotTopic(int page) throws CoreException;

    /**
     * 获取用户加入组的信息
     * 
     * @return 结果
     * @throws CoreException
     */
    UserGroupVo getUserGroups() throws CoreException;

    /**
     * 获取组内容
     * 
     * @param groupId 组ID
     * @param page 页数
     * @param dataType 请求的 tab 参数
     * @return 组内容，包含话题和公共歌单条目
     * @throws CoreException
     */
    GroupContent getGroupContent(String groupId, int page, String dataType) throws CoreException;

    /**
     * 加入音乐组
     * <p>
     * 成功加入后会获取组信息并保存至本地
     * </p>
     * 
     * @param groupId 组ID
     * @return 是否加入成功
     * @throws CoreException
     */
    boolean joinGroup(String groupId) throws CoreException;

    /**
     * 获取推荐音乐组列表
     * 
     * @return 结果
     * @throws CoreException
     */
    SuggestGroupVo getSuggestGroups() throws CoreException;

    /**
     * 退出音乐组
     * <p>
     * 成功退出后会删除本地记录
     * </p>
     * 
     * @param groupId 音乐组ID
     * @return 退出结果
     * @throws CoreException
     */
    boolean quitGroup(String groupId) throws CoreException;

    /**
     * 查询是否已加入音乐组
     * <p>
     * 查询本地数据，采用同步调用方式
     * </p>
     * 
     * @param groupId 音乐组ID
     * @return 是否已加入
     * @throws CoreException
     */
    boolean isJoined(String groupId) throws CoreException;
}
