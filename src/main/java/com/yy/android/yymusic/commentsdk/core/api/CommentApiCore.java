package com.yy.android.yymusic.commentsdk.core.api;

import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.yymusic.commentsdk.core.model.Comment;
import com.yy.android.yymusic.commentsdk.core.model.CommentList;
import com.yy.android.yymusic.commentsdk.exception.CommentException;
import com.yy.android.bass.core.CoreComponent;

/**
 * 评论CoreApi
 */
public interface CommentApiCore extends CoreComponent {

    /**
     * 发评论请求
     * @param musicId 音乐id
     * @param userId 用户id
     * @param comment 评论内容
     * @param owner 歌单用户id
     * @return 评论
     * @throws CommentException 自定义异常
     */
    public Comment sendComment(String musicId, String userId, String comment, String owner)
            throws CommentException;

    /**
     * 发精选留言请求
     * @param musicId 音乐id
     * @param userId 用户id
     * @param comment 评论内容
     * @param owner 歌单用户id
     * @return 精选留言
     * @throws CommentException 自定义异常
     */
    public Comment sendRecommend(String musicId, String userId, String comment, String owner)
            throws CommentException;

    /**
     * 删评论请求
     * @param commentId 评论id
     * @param userId 用户id
     * @param musicId 音乐id
     * @return 删除是否成功
     * @throws CommentException 自定义异常
     */
    public boolean deleteComment(String commentId, String userId, String musicId)
            throws CommentException;

    /**
     * 获取评论
     * @param musicId 音乐id
     * @param page 第几页
     * @param dst 数据集类型
     * @return 列表
     * @throws CommentException 自定义异常
     */
    public CommentList getComments(String musicId, int page, DataSetType dst) throws CommentException;

    /**
     * 读取用户点赞情况接口
     * @param musicId 音乐id
     * @param userId 用户id
     * @return 用户点赞情况
     * @throws CommentException 自定义异常
     */
    public UserThumbUpResult getUserThumbUp(String[] musicId, String userId) throws CommentException;

    /**
     * 赞
     * @param musicId 音乐id
     * @param isfree 是否点赞
     * @param userId 用户id
     * @return 点赞结果
     * @throws CommentException 自定义异常
     */
    public ThumbUpResult thumbUp(String musicId, boolean isfree, String userId, String type)
            throws CommentException;

    /**
     * 获取评论总数
     * @param musicId 音乐id
     * @throws CommentException 自定义异常
     */
    public int getCommentCount(String musicId) throws CommentException;

    /**
     * 评论列表的数据集类型
     */
    enum DataSetType {

        NEW("new"),

        HOT("hot"),

        ALL("all");

        private String value;

        private DataSetType(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
