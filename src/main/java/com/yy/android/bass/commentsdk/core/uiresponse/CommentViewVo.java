/*
 * Defines the display view of a single comment, implemented here by CommonComment over a CommentVo
 * and by RecommendWrapperComment over a RemarkVo. Favor count and favor state are the only values
 * it lets a caller change, so a like action updates the view without touching the wrapped data.
 */
package com.yy.android.bass.commentsdk.core.uiresponse;

import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;
import com.yy.android.bass.commentsdk.exception.IllegalCommentException;

import java.io.Serializable;

/**
 * Extends Serializable, so an implementation and everything it holds must be serializable for the
 * view to be serialized; the ownership check may throw IllegalCommentException, though neither
 * shown implementation declares it.
 */
public interface CommentViewVo extends Serializable {
    /**
     * 用户头像
     */
    String getAvatar();

    /**
     * 评论id
     */
    String getCommentId();

    /**
     * 评论内容
     */
    String getContent();

    /**
     * 获取点赞数量
     */
    long getFavorCount();

    /**
     * 设置点赞数量
     */
    void setFavorCount(long count);

    /**
     * 获取点赞状态
     */
    ThumbState getFavorState();

    /**
     * 设置点赞状态
     */
    void setFavorState(boolean favored);

    /**
     * 获得评论楼层
     */
    long getFloor();

    /**
     * 用户昵称
     */
    String getNick();

    /**
     * 评论时间
     */
    long getPublishTime();

    /**
     * 回复vo，没有则为null
     */
    CommentViewVo getReplayVo();

    /**
     * 获取回复id
     */
    String getReplyId();

    /**
     * 用户id
     */
    String getUserId();

    /**
     * 评论是否属于指定用户
     */
    boolean isBelongsToMe(String userId) throws IllegalCommentException;

    /**
     * 是否显示点赞
     */
    boolean shouldShownFavor();
}
