package com.yy.android.yymusic.core.praise;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.bass.commentsdk.api.vo.base.ThumbUpVo;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.yymusic.core.CoreException;

/**
 * 点赞（顶，踩）
 */
public interface ThumbUpService extends CoreComponent {

    /**
     * 点赞（顶）
     * 
     * @param targetId 顶的id
     */
    public ThumbUpVo thumbUp(String appId, String targetId) throws CoreException;

    /**
     * 获取指定用户uid 对目标targetId的点赞（顶，踩）情况
     * 
     * @param appId 信息来源
     * @param targetIds 目标targetIds数组
     * @param uid 用户Uid
     */
    public UserThumbUpVo getUserThumbUp(String appId, String[] targetIds, String uid) throws CoreException;

    /**
     * 取消点赞（取消顶，踩）
     * 
     * @param targetId 顶的id
     */
    public ThumbUpVo cancelThumbUp(String appId, String targetId) throws CoreException;
}
