/*
 * Singleton that builds full HTTP endpoint URLs for comment, remark and thumb requests from three
 * host names. The constructor fills the private path constants, while init builds the public URL
 * fields from its own string literals. Every public URL field is null until init has run, and
 * SubjectCommentApi.getUserThumbUps tests for exactly that.
 */
package com.yy.android.bass.commentsdk.core;

public enum UriProvider
{
  /**
   * The sole instance; declaring it as an enum constant makes the JVM create it exactly once.
   */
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
  
  public final void init(String commentHost, String recommendHost, String thumbHost)
  {
    commentHost = "http://" + commentHost;
    recommendHost = "http://" + recommendHost;
    thumbHost = "http://" + thumbHost;
    this.sendCommentUri = (commentHost + "/comment/publish");
    this.sendRecommendUri = (recommendHost + "/remark/publish");
    this.delCommentUri = (commentHost + "/comment/delete");
    this.delRecommendUri = (recommendHost + "/remark/delete");
    this.reqCommentUri = (commentHost + "/comment/list");
    this.reqRecommendUri = (recommendHost + "/remark/list");
    // Comments and remarks share one pair of thumb endpoints on the thumb host: both favor URLs
    // use the /thumb/up/do path and both query URLs use /thumb/up/query.
    this.favorCommentsUri = (thumbHost + "/thumb/up/do");
    this.favorRecommendsUri = (thumbHost + "/thumb/up/do");
    this.commentFavorsUri = (thumbHost + "/thumb/up/query");
    this.recommendFavorsUri = (thumbHost + "/thumb/up/query");
    this.updateRecommendUri = (recommendHost + "/remark/update");
    // All V2 endpoints, the thumb ones included, are built on the comment host. SubjectCommentApi
    // therefore reaches thumbs through commentHost rather than thumbHost.
    this.reqCommentV2Uri = (commentHost + "/comment/list/v2");
    this.reqCommentCountV2Uri = (commentHost + "/comment/summary/get");
    this.upsCommentV2Uri = (commentHost + "/comment/thumb/up/query");
    this.thumbCommentV2Uri = (commentHost + "/comment/thumb/up/do");
  }
}
