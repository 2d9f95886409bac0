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
  public SubjectCommentApi(String paramString, Context paramContext)
  {
    super(paramString, paramContext);
  }
  
  @Override
  public final int getCommentCount(String paramString)
    throws CommentException
  {
    String str = UriProvider.INSTANCE.reqCommentCountV2Uri;
    RequestParams localRequestParams = new BasicRequestParams();
    localRequestParams.put("appid", this.appId);
    localRequestParams.put("targetId", paramString);
    ApiResponse localApiResponse = HttpRequestManager.getInstance().get(str, OsHeaders.build(), localRequestParams, CountDataResult.class);
    checkResult(localApiResponse);
    if ((localApiResponse != null) && (localApiResponse.isSuccess()) && (localApiResponse.data != null)) {
      return ((CountDataResult)localApiResponse.data).getData().getCount();
    }
    return 0;
  }
  
  @Override
  public final CommentListState getCommentPage(String paramString, int paramInt, CommentApiCore.DataSetType paramDataSetType)
    throws CommentException
  {
    String str = UriProvider.INSTANCE.reqCommentV2Uri;
    RequestParams localRequestParams = new BasicRequestParams();
    localRequestParams.put("appid", this.appId);
    localRequestParams.put("page", String.valueOf(paramInt));
    localRequestParams.put("targetId", paramString);
    localRequestParams.put("type", paramDataSetType.getValue());
    ApiResponse localApiResponse = HttpRequestManager.getInstance().get(str, OsHeaders.build(), localRequestParams, HotCommentsPageResult.class);
    checkResult(localApiResponse);
    CommentListState localCommentListState;
    if ((localApiResponse != null) && (localApiResponse.isSuccess()) && (localApiResponse.data != null))
    {
      HotCommentPageVo localHotCommentPageVo = ((HotCommentsPageResult)localApiResponse.data).getData();
      if (localHotCommentPageVo != null)
      {
        localCommentListState = new CommentListState(toCommentViews(localHotCommentPageVo.getComments()), localHotCommentPageVo.getTotalCount(), toCommentViews(localHotCommentPageVo.getHotComments()), localHotCommentPageVo.getTotalHotCount(), localHotCommentPageVo.isMore(), localHotCommentPageVo.getReplyTo());
        localCommentListState.setPrimaryCursor(this.context.getString(R.string.comment_title_comment));
        localCommentListState.setSecondaryCursor(this.context.getString(R.string.comment_title_hot));
      }
      else
      {
        localCommentListState = new CommentListState(null, 0, false);
        localCommentListState.setPrimaryCursor(this.context.getString(R.string.comment_title_comment));
        localCommentListState.setSecondaryCursor(this.context.getString(R.string.comment_title_hot));
      }
    }
    else
    {
      localCommentListState = null;
    }
    return localCommentListState;
  }
  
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
  public final UserThumbUpResult getUserThumbUps(String[] paramArrayOfString, String paramString)
    throws CommentException
  {
    String str = UriProvider.INSTANCE.upsCommentV2Uri;
    if (str == null) {
      return null;
    }
    RequestParams localRequestParams = new BasicRequestParams();
    localRequestParams.put("appid", this.appId);
    localRequestParams.put("uid", paramString);
    localRequestParams.put("commentIds", StringUtils2.join(paramArrayOfString, ","));
    ApiResponse localApiResponse = HttpRequestManager.getInstance().get(str, OsHeaders.build(), localRequestParams, UserThumbUpResult.class);
    checkResult(localApiResponse);
    if ((localApiResponse != null) && (localApiResponse.isSuccess())) {
      return (UserThumbUpResult)localApiResponse.data;
    }
    return null;
  }
  
  @Override
  protected final CommonComment toCommonComment(CommentVo paramCommentVo)
  {
    return new SubjectComment(paramCommentVo);
  }
  
  @Override
  protected final CommonComment toCommonCommentWithReply(SendCommentVo paramSendCommentVo)
  {
    CommonComment localCommonComment = super.toCommonCommentWithReply(paramSendCommentVo);
    if (localCommonComment != null) {
      localCommonComment.setShowFavor(true);
    }
    return localCommonComment;
  }
  
  @Override
  public final ThumbUpResult thumbComment(String paramString1, boolean paramBoolean, String paramString2, String paramString3)
    throws CommentException
  {
    String str = UriProvider.INSTANCE.thumbCommentV2Uri;
    RequestParams localRequestParams = new BasicRequestParams();
    localRequestParams.put("appid", this.appId);
    localRequestParams.put("commentId", paramString1);
    localRequestParams.put("token", paramString2);
    if (!paramBoolean) {
      localRequestParams.put("cancel", "1");
    }
    ApiResponse localApiResponse = HttpRequestManager.getInstance().post(str, OsHeaders.build(), localRequestParams, ThumbUpResult.class);
    checkResult(localApiResponse);
    ThumbUpResult localThumbUpResult = null;
    if ((localApiResponse != null) && (localApiResponse.isSuccess()))
    {
      notifyThumbComment(paramString3, paramBoolean);
      localThumbUpResult = (ThumbUpResult)localApiResponse.data;
    }
    return localThumbUpResult;
  }
}
