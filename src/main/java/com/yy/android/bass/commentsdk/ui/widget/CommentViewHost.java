package com.yy.android.bass.commentsdk.ui.widget;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemBase;

/**
 * 评论组件外部接口
 * 
 */
public interface CommentViewHost {

	/**
	 * 获取当前用户id
	 */
	String getUserId();

	/**
	 * 目标id
	 */
	String getTargetId();

	/**
	 * 获取自定义头部View
	 */
	CommentItemBase getCustomHeader();

	/**
	 * 展示评论按钮
	 */
	boolean showCommentBar();

	/**
	 * Read through CommentListListener.isFavorEnabled. Its result decides whether thumbs are
	 * enabled in the list.
	 */
	boolean prepareEnvResult();

	/**
	 * 显示加载中状态
	 */
	boolean showLoadingData();
	
	void showSendingData();
	
	void showDeletingData();
	
	void hideProgress();
	
	/**
	 * 点击item回调
	 * @param commentVo
	 */
	void onClickItem(CommentViewVo commentVo);

	/**
	 * 拉取评论回调
	 * 
	 * @param result 拉取评论返回的结果
	 */
	void onGetCommentsCallback(CommentResult result);
	
	/**
	 * 发送评论回调
	 * 
	 * @param result 发送评论返回的结果
	 * @param resultCid 评论的Cid
	 */
	void onAddCommentCallback(CommentResult result, String resultCid);
	
	/**
	 * 删除评论后的回调
	 * @param result
	 * @param replyId
	 */
	void onDeleteCommentCallback(CommentResult result, String replyId);
	
	/**
	 * Receives the reported comment's content and id along with the result.
	 */
	void onCommentReportCallback(CommentResult result, String commentContent, String commentId);

}
