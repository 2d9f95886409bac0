/*
 * Implements the comment HTTP calls shared by concrete comment APIs. Each method builds request
 * parameters with the appId from AbstractCommentApi, sends them through HttpRequestManager with
 * OsHeaders, and passes the response to checkResult. On success it casts the parsed data and fires
 * the matching notify callback before returning. Subclasses supply only the send, page and delete
 * endpoints through three abstract URI hooks, while the thumb endpoints come straight from
 * UriProvider.INSTANCE. Server value objects become CommonComment views, with replied-to comments
 * attached from the reply map.
 */
package com.yy.android.bass.commentsdk.core.api;

import android.content.Context;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.musicgroup.CommentPageResult;
import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.CommentPageVo;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;
import com.yy.android.bass.commentsdk.core.UriProvider;
import com.yy.android.bass.commentsdk.core.api.header.OsHeaders;
import com.yy.android.bass.commentsdk.core.api.CommentApiCore.DataSetType;
import com.yy.android.bass.commentsdk.core.api.response.IntegerApiResponse;
import com.yy.android.bass.commentsdk.core.api.response.SendCommentApiResponse;
import com.yy.android.bass.commentsdk.core.api.response.SendCommentVo;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.core.uiresponse.CommonComment;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractCommentApi2 extends AbstractCommentApi {

	public AbstractCommentApi2(String appId, Context context) {
        super(appId, context);
    }

	/**
	 * Answers 0 for every target without making any request.
	 */
	@Override
	public int getCommentCount(String targetId)  throws CommentException{
		return 0;
	}
	
	/**
	 * Maps each CommentVo to a view through the overridable toCommonComment, keeping list order
	 * and size; a null list gives null rather than an empty list, so callers must check for it.
	 */
	protected final List<CommentViewVo> toCommentViews(List<CommentVo> comments){
        if(null != comments){
	        List<CommentViewVo> result = new ArrayList<CommentViewVo>(comments.size());
	        for(CommentVo vo : comments){
	            result.add(toCommonComment(vo));
	        }
	        return result;
        }
        return null;
    }
	
	/**
	 * The server's targetId parameter carries the commentId, while the caller's targetId is used
	 * only for the notifyThumbComment callback. Un-liking adds cancel=1; liking sends no cancel
	 * key. The callback fires only on a successful response, and null comes back otherwise.
	 */
	@Override
	public ThumbUpResult thumbComment(String commentId, boolean isThumbUp, String token, String targetId)  throws CommentException{
		String url = UriProvider.INSTANCE.favorCommentsUri;
		RequestParams params = new BasicRequestParams();
		params.put("appid", appId);
		params.put("targetId", commentId);
		params.put("token", token);
		if(!isThumbUp){
			params.put("cancel", "1");
		}
		ApiResponse apiResp = HttpRequestManager.getInstance().post(url, OsHeaders.build(), params, ThumbUpResult.class);
		checkResult(apiResp);
		if(apiResp != null && apiResp.isSuccess()){
		    notifyThumbComment(targetId, isThumbUp);
		    return (ThumbUpResult) apiResp.data;
		}
		return null;
	}
	
	/**
	 * A null commentFavorsUri returns null without a request. The comment ids go out as one
	 * targetIds value joined with commas, and the parsed data is returned only on success.
	 */
	@Override
	public UserThumbUpResult getUserThumbUps(String[] commentIds, String uid)  throws CommentException{
		String url = UriProvider.INSTANCE.commentFavorsUri;
		if(null != url){
    		RequestParams params = new BasicRequestParams();
    		params.put("appid", appId);
    		params.put("uid", uid);//微幅谁的uid??
    		params.put("targetIds", StringUtils2.join(commentIds, ","));
    		ApiResponse apiResp = HttpRequestManager.getInstance().get(url, OsHeaders.build(), params, UserThumbUpResult.class);
    		checkResult(apiResp);
    		if(apiResp != null && apiResp.isSuccess()){
    		    return (UserThumbUpResult) apiResp.data;
    		}
		}
		return null;
	}
	
	/**
	 * Posts the new comment with replyId sent as replyToId. On success it converts the response's
	 * SendCommentVo into a CommonComment, notifies listeners with it and returns it; a non-success
	 * response returns null without notification. Final, so subclasses change only the endpoint.
	 */
	@Override
	public final CommentViewVo sendComment(String content, String targetId, String replyId, String token)  throws CommentException{
		String url = getSendCommentUri();
		RequestParams params = new BasicRequestParams();
		params.put("appid", appId);
		params.put("content", content);
		params.put("targetId", targetId);
		params.put("replyToId", replyId);
		params.put("token", token);
		ApiResponse apiResp = HttpRequestManager.getInstance().post(url, OsHeaders.build(), params, SendCommentApiResponse.class);
		checkResult(apiResp);
		if(apiResp.isSuccess()){
		    CommonComment re = toCommonCommentWithReply(((SendCommentApiResponse)apiResp.data).getData());
		    notifyAddComment(re, targetId, false);
	        return re;
		}
		return null;
	}
	
	/**
	 * Endpoint for posting a comment, read on every sendComment call.
	 */
	protected abstract String getSendCommentUri();
	
	/**
	 * Hook used by toCommentViews for each page item; subclasses may return their own
	 * CommonComment.
	 */
	protected CommonComment toCommonComment(CommentVo vo){
		return new CommonComment(vo);
	}
	
	/**
	 * Returns null when the response or its comment is missing. A freshly sent comment starts as
	 * not favored. The replied-to comment is looked up in the replyTo map by the new comment's
	 * reply id, so if the map lacks that key no reply view is attached.
	 */
	protected CommonComment toCommonCommentWithReply(SendCommentVo vo){
		if(vo != null && vo.getComment() != null){
			Map<String, CommentVo> replyTo = vo.getReplyTo();
			CommonComment re = new CommonComment(vo.getComment());
			re.setFavorState(ThumbState.STATE_NOT_FAVORED);
			if(replyTo != null){
				CommentVo reply = replyTo.get(re.getReplyId());
				if(reply != null){
					re.setReplayVo(new CommonComment(reply));
				}
			}
	        return re;
		}
		return null;
		
	}

	/**
	 * Returns null with no request; being final, subclasses cannot supply their own update call.
	 */
	@Override
	public final CommentViewVo updateComment(String content, String token,
                                             String commentId, String uid) {
		return null;
	}
	
	/**
	 * Requests one page, sending requestPage as its decimal string, so page 2 becomes "2". A null,
	 * failed or data-less response yields null. A response whose page object is null yields an
	 * empty state with total 0 and no more pages, so callers can tell a missing page from an empty
	 * one. Both branches set the same two title strings as primary and secondary cursors.
	 */
	@Override
	public CommentListState getCommentPage(String targetId, int requestPage, DataSetType dataSetType)  throws CommentException{
		String url = getReqCommentUri();
		RequestParams params = new BasicRequestParams();
		params.put("appid", appId);
		params.put("page", String.valueOf(requestPage));
		params.put("targetId", targetId);
		ApiResponse apiResp = HttpRequestManager.getInstance().get(url, OsHeaders.build(), params, CommentPageResult.class);
		checkResult(apiResp);
		if(apiResp != null && apiResp.isSuccess() && apiResp.data != null){
			CommentPageVo data = ((CommentPageResult) apiResp.data).getData();
			CommentListState re;
			if(data != null){
                List<CommentViewVo> comments = toCommentViews(data.getComments());
                re = new CommentListState(comments, data.getTotalCount(), data.getReplyTo(), data.isMore());
				re.setPrimaryCursor(context.getString(R.string.comment_title_comment));
				re.setSecondaryCursor(context.getString(R.string.comment_title_essece_comment));
			}else{
				re = new CommentListState(null, 0, false);
				re.setPrimaryCursor(context.getString(R.string.comment_title_comment));
				re.setSecondaryCursor(context.getString(R.string.comment_title_essece_comment));
			}
			return re;
		}
		return null;
	}

	/**
	 * Endpoint for fetching a comment page.
	 */
	protected abstract String getReqCommentUri();
	
	/**
	 * Sends the comment id as id and reports true only on a successful response, after
	 * notifyDelComment has run; any other response returns false.
	 */
	@Override
	public final boolean deleteComment(String commentId, String targetId, String token)  throws CommentException{
		String url = getDelCommentUri();
		RequestParams params = new BasicRequestParams();
		params.put("appid", appId);
		params.put("id", commentId);
		params.put("token", token);
		ApiResponse apiResp = HttpRequestManager.getInstance().post(url, OsHeaders.build(), params, IntegerApiResponse.class);
		checkResult(apiResp);
		if(apiResp != null && apiResp.isSuccess()){
		    notifyDelComment(targetId, commentId);
		    return true;
		}
		return false;
	}

	/**
	 * Endpoint for deleting a comment.
	 */
	protected abstract String getDelCommentUri();
}
