package com.yy.android.yymusic.core.musicgroup.topic.service;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.api.vo.base.TopicVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicContent;

import java.util.List;

/**
 * Network-backed topic operations. Each call may block, so call it off the main thread; a failed
 * request is reported as CoreException.
 */
public interface TopicService extends CoreComponent {

    /**
     * 获取话题内容。
     * 
     * @param id 话题ID
     * @return 话题内容。
     * @macro 网络访问
     */
    TopicVo getTopic(String id) throws CoreException;

    /**
     * 发布一个新话题。
     * 
     * @param token 口令
     * @param groupId 所属小组id
     * @param title 话题标题。
     * @param contents 内容列表。
     * @return 话题模型。
     * @macro 网络访问
     */
    TopicVo publishTopic(String token, String groupId, String title, List<TopicContent> contents) throws CoreException;

    /**
     * 删除私人歌单
     * 
     * @param token 删除的口令
     * @param topicId 私人歌单
     * @return 是否删除成功
     */
    boolean deletePrivateSongBook(String token, String topicId) throws CoreException;

}
