package com.yy.android.yymusic.core.musicgroup.topic;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.musicgroup.topic.model.ImageContent;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicInfo;

import java.util.List;

/**
 * <p>
 * (群话题客户端接口类)
 */
public interface TopicClient2 extends CoreComponent {

    /**
     * (获取群话题)
     * 
     * @param topicId
     *            话题ID
     * @return {@link TopicInfo} 话题内容
     * @throws CoreException
     */
    public TopicInfo getTopic(String topicId) throws CoreException;

    /**
     * 用于写一条群内的话题消息
     * 
     * @param appId
     *            话题内容所属组应用
     * @param appKey
     *            话题业务Key
     * @param content
     *            话题内容
     * @param images
     *            话题图片
     * @return 返回TopicInfo对象
     * @throws CoreException
     */

    TopicInfo publishTopic(String appId, String appKey, String content, List<ImageContent> images)
            throws CoreException;

    /**
     * 删除群话题
     * 
     * @param topicId
     *            话题id
     * @return
     * @throws CoreException
     */
    boolean deleteTopic(String topicId) throws CoreException;

}
