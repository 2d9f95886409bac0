/*
 * Serves the recommendation, or remark, variant of the comment API, reading its endpoints directly
 * from UriProvider.INSTANCE rather than through abstract hooks. Every call builds parameters with
 * appId, sends them through HttpRequestManager and passes the response to checkResult. On success
 * it converts RemarkVo data into RecommendWrapperComment views and fires the matching notify
 * callback. Pages carry two lists, newest and best remarks, each with its own total.
 */
package com.yy.android.bass.commentsdk.core.api;

import android.content.Context;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.musicgroup.RecommendPageResult;
import com.yy.android.bass.commentsdk.api.vo.base.RemarkVo;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.RecommendPageVo;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.ThumbState;
import com.yy.android.bass.commentsdk.core.UriProvider;
import com.yy.android.bass.commentsdk.core.api.header.OsHeaders;
import com.yy.android.bass.commentsdk.core.api.CommentApiCore.DataSetType;
import com.yy.android.bass.commentsdk.core.api.response.IntegerApiResponse;
import com.yy.android.bass.commentsdk.core.api.response.SendRecommendApiResponse;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentViewVo;
import com.yy.android.bass.commentsdk.core.uiresponse.RecommendWrapperComment;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.util.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作用:复荐页面相关接口
 */
public final class RecommendApi extends AbstractCommentApi {

    public RecommendApi(String appId, Context context) {
        super(appId, context);
    }

    /**
     * Returns 0 for every target without making any request.
     */
    @Override
	public final int getCommentCount(String targetId) throws CommentException {
		return 0;
	}

    /**
     * Same request as the comment thumb call: the commentId is sent as targetId, cancel=1 is added
     * only when un-liking, and notifyThumbComment receives the caller's targetId only on success.
     */
    @Override
	public final ThumbUpResult thumbComment(String commentId, boolean isThumbUp,
                                         String token, String targetId) throws CommentException {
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
     * A null commentFavorsUri returns null without a request; otherwise the ids are sent
     * comma-joined as targetIds, and the parsed data is returned only on success.
     */
    @Override
	public final UserThumbUpResult getUserThumbUps(String[] commentIds, String uid) throws CommentException {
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
     * Here commentId is the item being recommended and is sent as targetId, while the uid argument
     * is sent as token; replyId is not part of the request. The headers passed are an empty map
     * rather than OsHeaders.build(). On success the remark becomes a view and listeners are told
     * with a final flag of true, where AbstractCommentApi2 passes false.
     */
    @Override
	public final CommentViewVo sendComment(String content, String commentId,
                                        String replyId, String uid) throws CommentException {
		String url = UriProvider.INSTANCE.sendRecommendUri;
		RequestParams params = new BasicRequestParams();
		params.put("appid", appId);
		params.put("content", content);
		params.put("targetId", commentId);
		params.put("token", uid);
		ApiResponse apiResp = HttpRequestManager.getInstance().post(url, new HashMap(0), params, SendRecommendApiResponse.class);
		checkResult(apiResp);
		if(apiResp != null && apiResp.isSuccess() && apiResp.data != null){
		    CommentViewVo result = toRecommendView(((SendRecommendApiResponse)apiResp.data).getData(), true);
		    notifyAddComment(result, commentId, true);
	        return result;
		}
		return null;
	}

    /**
     * Returns null unless the response succeeded and carries data. A present page builds a
     * two-list state holding newest remarks with their total, best remarks with theirs, the more
     * flag and the reply map, titled with the recommend strings. A null page yields an empty state
     * with total 0, titled with the comment strings instead.
     */
    @Override
	public final CommentListState getCommentPage(String targetId, int targetPage,
                                     DataSetType type) throws CommentException {
		String url = UriProvider.INSTANCE.reqRecommendUri;
		RequestParams params = new BasicRequestParams();
		params.put("appid", appId);
		params.put("page", String.valueOf(targetPage));
		params.put("targetId", targetId);
		ApiResponse apiResp = HttpRequestManager.getInstance().get(url, OsHeaders.build(), params, RecommendPageResult.class);
		checkResult(apiResp);
		if(apiResp != null && apiResp.isSuccess() && apiResp.data != null){
			RecommendPageVo resultVo = ((RecommendPageResult) apiResp.data).getData();
			CommentListState re;
			if(resultVo != null){
			    // The two totals come from separate fields of getTotalCount(), so each list's
			    // count is independent of the other and of the list sizes.
			    re = new CommentListState(toRecommendViews(resultVo.getNewestRemarks()), 
			            resultVo.getTotalCount().getNewestRemarks(), 
			            toRecommendViews(resultVo.getBestRemarks()), 
			            resultVo.getTotalCount().getBeastRemarks(), 
			            resultVo.isMore(), 
			            resultVo.getReplyTo());
                re.setPrimaryCursor(context.getString(R.string.comment_title_recomment));
                re.setSecondaryCursor(context.getString(R.string.comment_title_essece_recomment));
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
     * The remark id is sent as id and uid as token; true comes back only on success, after
     * notifyDelComment, and false otherwise.
     */
    @Override
	public final boolean deleteComment(String recommendId, String targetId,
                                    String uid) throws CommentException {
		String url = UriProvider.INSTANCE.delRecommendUri;
		RequestParams params = new BasicRequestParams();
		params.put("appid", appId);
		params.put("id", recommendId);
		params.put("token", uid);
		ApiResponse apiResp = HttpRequestManager.getInstance().post(url, OsHeaders.build(), params, IntegerApiResponse.class);
		checkResult(apiResp);
		if(apiResp != null && apiResp.isSuccess()){
		    notifyDelComment(targetId, recommendId);
		    return true;
		}
		
		return false;
	}

    /**
     * Posts the new content for the remark id and, on success, notifies with targetId and
     * recommendId before converting the returned remark. The flag is false, so the favor state is
     * left as RecommendWrapperComment sets it. Returns null when the response fails or has no
     * data.
     */
    @Override
    public final CommentViewVo updateComment(String content, String recommendId, String targetId, String uid) throws CommentException {
    	String url = UriProvider.INSTANCE.updateRecommendUri;
		RequestParams params = new BasicRequestParams();
		params.put("appid", appId);
		params.put("content", content);
		params.put("id", recommendId);
		params.put("token", uid);
		ApiResponse apiResp = HttpRequestManager.getInstance().post(url, OsHeaders.build(), params, SendRecommendApiResponse.class);
		checkResult(apiResp);
		if(apiResp != null && apiResp.isSuccess() && apiResp.data != null){
		    notifyUpdateComment(targetId, recommendId);
		    return toRecommendView(((SendRecommendApiResponse)apiResp.data).getData(), false);
		}
		return null;
    }
    
    /**
     * A null remark gives null. The favor state is forced to STATE_NOT_FAVORED only when the flag
     * is true; sendComment passes true and updateComment passes false.
     */
    private static CommentViewVo toRecommendView(RemarkVo remark, boolean isFavored){
    	RecommendWrapperComment re = null;
    	if(remark != null){
    		re = new RecommendWrapperComment(remark);
    		if(isFavored){
    			re.setFavorState(ThumbState.STATE_NOT_FAVORED);
    		}
    	}
    	return re;
    }

    /**
     * Null input gives null, and null entries are skipped, so a list of three remarks with one
     * null yields two views.
     */
    private static List<CommentViewVo> toRecommendViews(List<RemarkVo> remarks){
    	List<CommentViewVo> result = null;
        if(null != remarks){
	        result = new ArrayList<CommentViewVo>();
	        for(RemarkVo vo : remarks){
	        	if(vo != null){
	        		result.add(new RecommendWrapperComment(vo));
	        	}
	        }
        }
        return result;
    }
}
