package com.yy.android.bass.commentsdk.core;

public enum UriProvider
{
  INSTANCE;
  
  private static final String PROTOCOL_HEADER = "http://";
  private final String DEL_COMMENT_SUB_URI;
  private final String DEL_RECOMMEND_SUB_URI;
  private final String FAVOR_COMMENT_SUB_URI;
  private final String PERSONAL_FAVOR_COMMENT_SUB_URI;
  private final String REQ_COMMENTS_COUNT_SUB_URI;
  private final String REQ_COMMENTS_SUB_URI;
  private final String REQ_RECOMMEND_SUB_URI;
  private final String SEND_COMMENT_SUB_URI;
  private final String SEND_RECOMMEND_SUB_URI;
  private final String UPDATE_RECOMMEND_SUB_URI;
  public String commentFavorsUri;
  public String delCommentUri;
  public String delRecommendUri;
  public String favorCommentsUri;
  public String favorRecommendsUri;
  public String recommendFavorsUri;
  public String reqCommentCountV2Uri;
  public String reqCommentUri;
  public String reqCommentV2Uri;
  public String reqRecommendUri;
  public String sendCommentUri;
  public String sendRecommendUri;
  public String thumbCommentV2Uri;
  public String updateRecommendUri;
  public String upsCommentV2Uri;
  
  private UriProvider()
  {
    this.SEND_COMMENT_SUB_URI = "/comment/publish";
    this.SEND_RECOMMEND_SUB_URI = "/remark/publish";
    this.DEL_COMMENT_SUB_URI = "/comment/delete";
    this.DEL_RECOMMEND_SUB_URI = "/remark/delete";
    this.REQ_COMMENTS_SUB_URI = "/comment/list";
    this.REQ_COMMENTS_COUNT_SUB_URI = "/comment/summary/get";
    this.REQ_RECOMMEND_SUB_URI = "/remark/list";
    this.FAVOR_COMMENT_SUB_URI = "/thumb/up/do";
    this.PERSONAL_FAVOR_COMMENT_SUB_URI = "/thumb/up/query";
    this.UPDATE_RECOMMEND_SUB_URI = "/remark/update";
  }
  
  public final void init(String paramString1, String paramString2, String paramString3)
  {
    paramString1 = "http://" + paramString1;
    String str = "http://" + paramString2;
    paramString2 = "http://" + paramString3;
    this.sendCommentUri = (paramString1 + "/comment/publish");
    this.sendRecommendUri = (str + "/remark/publish");
    this.delCommentUri = (paramString1 + "/comment/delete");
    this.delRecommendUri = (str + "/remark/delete");
    this.reqCommentUri = (paramString1 + "/comment/list");
    this.reqRecommendUri = (str + "/remark/list");
    this.favorCommentsUri = (paramString2 + "/thumb/up/do");
    this.favorRecommendsUri = (paramString2 + "/thumb/up/do");
    this.commentFavorsUri = (paramString2 + "/thumb/up/query");
    this.recommendFavorsUri = (paramString2 + "/thumb/up/query");
    this.updateRecommendUri = (str + "/remark/update");
    this.reqCommentV2Uri = (paramString1 + "/comment/list/v2");
    this.reqCommentCountV2Uri = (paramString1 + "/comment/summary/get");
    this.upsCommentV2Uri = (paramString1 + "/comment/thumb/up/query");
    this.thumbCommentV2Uri = (paramString1 + "/comment/thumb/up/do");
  }
}
