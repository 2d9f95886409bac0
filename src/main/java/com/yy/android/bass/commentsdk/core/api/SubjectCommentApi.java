/*
 * Comment backend that talks to the V2 comment endpoints in UriProvider, whose URL fields stay
 * null until UriProvider.init runs. Each public method builds request parameters starting with
 * appid and sends a GET or POST through the HttpRequestManager singleton with OsHeaders. It then
 * runs checkResult, which raises exceptions for null data and codes 160 and 161, and reads the
 * result only when isSuccess holds. Page results are wrapped in a CommentListState with
 * resource-string section titles, and a successful thumb change is broadcast.
 */
package com.yy.android.bass.commentsdk.core.api;

import android.content.Context;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.commentsdk.api.result.base.CountDataResult;
import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.musicgroup.HotCommentsPageResult;
import com.yy.android.bass.commentsdk.api.vo.base.CommentVo;
import com.yy.android.bass.commentsdk.api.vo.musicgroup.HotCommentPageVo;
import com.yy.android.bass.commentsdk.core.UriProvider;
import com.yy.android.bass.commentsdk.core.api.header.OsHeaders;
import com.yy.android.bass.commentsdk.core.api.response.SendCommentVo;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentListState;
import com.yy.android.bass.commentsdk.core.uiresponse.CommonComment;
import com.yy.android.bass.commentsdk.core.uiresponse.SubjectComment;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.util.StringUtils2;

public final class SubjectCommentApi
  extends AbstractCommentApi2
{
  public SubjectCommentApi(String appId, Context context)
  {
    super(appId, context);
  }
  
  /**
   * Asks the summary endpoint for one target's comment count and returns it, or 0 when the
   * response is not a success.
   */
  @Override
  public final int getCommentCount(String targetId)
    throws CommentException
  {
    String uri = UriProvider.INSTANCE.reqCommentCountV2Uri;
    RequestParams params = new BasicRequestParams();
    params.put("appid", this.appId);
    params.put("targetId", targetId);
    ApiResponse response = HttpRequestManager.getInstance().get(uri, OsHeaders.build(), params, CountDataResult.class);
    checkResult(response);
    if ((response != null) && (response.isSuccess()) && (response.data != null)) {
      return ((CountDataResult)response.data).getData().getCount();
    }
    return 0;
  }
  
  /**
   * Fetches one page of the chosen data set, sending requestPage as a decimal string, so page 2
   * sends page=2. It returns null on a non-success response, an empty state when the payload holds
   * no page, and otherwise a state carrying both lists.
   */
  @Override
  public final CommentListState getCommentPage(String targetId, int requestPage, CommentApiCore.DataSetType dataSetType)
    throws CommentException
  {
    String uri = UriProvider.INSTANCE.reqCommentV2Uri;
    RequestParams params = new BasicRequestParams();
    params.put("appid", this.appId);
    params.put("page", String.valueOf(requestPage));
    params.put("targetId", targetId);
    params.put("type", dataSetType.getValue());
    ApiResponse response = HttpRequestManager.getInstance().get(uri, OsHeaders.build(), params, HotCommentsPageResult.class);
    checkResult(response);
    CommentListState state;
    if ((response != null) && (response.isSuccess()) && (response.data != null))
    {
      HotCommentPageVo pageVo = ((HotCommentsPageResult)response.data).getData();
      if (pageVo != null)
      {
        // Argument order matters: the ordinary list and its total come first, then the hot list
        // and its total, then the more flag and the replyTo map.
        state = new CommentListState(toCommentViews(pageVo.getComments()), pageVo.getTotalCount(), toCommentViews(pageVo.getHotComments()), pageVo.getTotalHotCount(), pageVo.isMore(), pageVo.getReplyTo());
        // The primary cursor gets the comment title and the secondary cursor the hot title. Both
        // branches set the same pair, so even an empty page has its titles.
        state.setPrimaryCursor(this.context.getString(R.string.comment_title_comment));
        state.setSecondaryCursor(this.context.getString(R.string.comment_title_hot));
      }
      else
      {
        // Empty page: no comments, a total of 0 and no further pages.
        state = new CommentListState(null, 0, false);
        state.setPrimaryCursor(this.context.getString(R.string.comment_title_comment));
        state.setSecondaryCursor(this.context.getString(R.string.comment_title_hot));
      }
    }
    else
    {
      // null rather than an empty state signals a request that did not succeed, so callers must
      // handle both outcomes.
      state = null;
    }
    return state;
  }
  
  /**
   * These three hooks supply URLs to the superclass: delete and send use the plain comment
   * endpoints, while listing uses the V2 one.
   */
  @Override
  protected final String getDelCommentUri()
  {
    return UriProvider.INSTANCE.delCommentUri;
  }
  
  @Override
  protected final String getReqCommentUri()
  {
    return UriProvider.INSTANCE.reqCommentV2Uri;
  }
  
  @Override
  protected final String getSendCommentUri()
  {
    return UriProvider.INSTANCE.sendCommentUri;
  }
  
  @Override
  public final UserThumbUpResult getUserThumbUps(String[] commentIds, String uid)
    throws CommentException
  {
    String uri = UriProvider.INSTANCE.upsCommentV2Uri;
    // A null URL means UriProvider.init has not run; the method then returns null without sending
    // a request.
    if (uri == null) {
      return null;
    }
    RequestParams params = new BasicRequestParams();
    params.put("appid", this.appId);
    params.put("uid", uid);
    // The IDs go out as one comma-separated value, so {"a","b"} sends commentIds=a,b.
    params.put("commentIds", StringUtils2.join(commentIds, ","));
    ApiResponse response = HttpRequestManager.getInstance().get(uri, OsHeaders.build(), params, UserThumbUpResult.class);
    checkResult(response);
    // Returns the whole result object, whereas getCommentCount unwraps it through getData.
    if ((response != null) && (response.isSuccess())) {
      return (UserThumbUpResult)response.data;
    }
    return null;
  }
  
  /**
   * Each CommentVo handled by this API is wrapped as a SubjectComment.
   */
  @Override
  protected final CommonComment toCommonComment(CommentVo vo)
  {
    return new SubjectComment(vo);
  }
  
  @Override
  protected final CommonComment toCommonCommentWithReply(SendCommentVo vo)
  {
    // Starts from the superclass conversion and turns on the favor control; a null result passes
    // through unchanged.
    CommonComment comment = super.toCommonCommentWithReply(vo);
    if (comment != null) {
      comment.setShowFavor(true);
    }
    return comment;
  }
  
  @Override
  public final ThumbUpResult thumbComment(String commentId, boolean isThumbUp, String token, String targetId)
    throws CommentException
  {
    String uri = UriProvider.INSTANCE.thumbCommentV2Uri;
    RequestParams params = new BasicRequestParams();
    params.put("appid", this.appId);
    params.put("commentId", commentId);
    params.put("token", token);
    // One endpoint serves both actions: a thumb-up sends no cancel flag, while undoing one adds
    // cancel=1.
    if (!isThumbUp) {
      params.put("cancel", "1");
    }
    ApiResponse response = HttpRequestManager.getInstance().post(uri, OsHeaders.build(), params, ThumbUpResult.class);
    checkResult(response);
    ThumbUpResult result = null;
    // Observers are told only after the server accepts the change, and the event carries this
    // object's appId and the given targetId.
    if ((response != null) && (response.isSuccess()))
    {
      notifyThumbComment(targetId, isThumbUp);
      result = (ThumbUpResult)response.data;
    }
    return result;
  }
}
