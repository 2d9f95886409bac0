package com.yy.android.yymusic.commentsdk.core;

/**
 * 协议格式管理类
 */
public enum UriProvider {

    INSTANCE;

    // 代码API协议
    private static final String PROTOCOL_HEADER = "http://";

    // 评论发布接口URL
    private final String SEND_COMMENT_SUB_URI = "/comment/publish";
    // 精选留言发布接口URl
    private final String SEND_RECOMMEND_SUB_URI = "/remark/publish";
    // 评论删除接口URL
    private final String DEL_COMMENT_SUB_URI = "/comment/delete";
    // 精选留言删除接口URI
    private final String DEL_RECOMMEND_SUB_URI = "/remark/delete";

    // 请求评论列表接口URI
    private final String REQ_COMMENTS_SUB_URI = "/comment/list";
    // 获取评论数URI
    private final String REQ_COMMENTS_COUNT_SUB_URI = "/comment/summary/get";
    // 请求精选留言列表URI
    private final String REQ_RECOMMEND_SUB_URI = "/remark/list";

    // 评论的点赞、取消热赞
    private final String FAVOR_COMMENT_SUB_URI = "/thumb/up/do";

    // 查询评论组是否被登录用户点赞
    private final String PERSONAL_FAVOR_COMMENT_SUB_URI = "/thumb/up/query";

    // 修改精选留言URI
    private final String UPDATE_RECOMMEND_SUB_URI = "/remark/update";

    // 发布评论接口URL
    public String sendCommentUri;

    // 发布精选留言接口URL
    public String sendRecommendUri;

    // 删除评论接口URL
    public String delCommentUri;
    // 删除精选留言接口URL
    public String delRecommendUri;

    // 评论的点赞、取消热赞接口URL
    public String favorCommentsUri;

    // 查询评论是否被用户点赞接口URL
    public String commentFavorsUri;

    // 精选留言的点赞、取消热赞接口URL
    public String favorRecommendsUri;
    // 查询精选留言是否被用户点赞接口URL
    public String recommendFavorsUri;

    // 更新精选留言URI
    public String updateRecommendUri;

    // 请求评论列表URI
    public String reqCommentUri;
    // 获取评论数URI
    public String reqCommentCountV2Uri;
    // 请求精选留言列表URI
    public String reqRecommendUri;

    // 查询评论组是否被登录用户点赞接口URI
    public String upsCommentV2Uri;

    // 评论的点赞接口URI
    public String thumbCommentV2Uri;

    // 请求评论列表V2接口URI
    public String reqCommentV2Uri;

    /**
     *
     * @param commentHost 评论URi
     * @param remarkHost 精选留言Uri
     * @param thumbHost 赞接口URi
     */
    public void init(String commentHost, String remarkHost, String thumbHost) {
        // Hosts are used as given, with no trailing slash expected, because each path already
        // starts with one.
        String baseCommentUri = PROTOCOL_HEADER + commentHost;
        String baseRemarkUri = PROTOCOL_HEADER + remarkHost;
        String thumbUri = PROTOCOL_HEADER + thumbHost;

        sendCommentUri = baseCommentUri + SEND_COMMENT_SUB_URI;
        sendRecommendUri = baseRemarkUri + SEND_RECOMMEND_SUB_URI;
        delCommentUri = baseCommentUri + DEL_COMMENT_SUB_URI;
        delRecommendUri = baseRemarkUri + DEL_RECOMMEND_SUB_URI;
        reqCommentUri = baseCommentUri + REQ_COMMENTS_SUB_URI;
        reqRecommendUri = baseRemarkUri + REQ_RECOMMEND_SUB_URI;
        favorCommentsUri = thumbUri + FAVOR_COMMENT_SUB_URI;
        // Comment and remark thumb-ups share one URL on the thumb host; the same holds for the two
        // favor-query URLs below.
        favorRecommendsUri = thumbUri + FAVOR_COMMENT_SUB_URI;
        commentFavorsUri = thumbUri + PERSONAL_FAVOR_COMMENT_SUB_URI;
        recommendFavorsUri = thumbUri + PERSONAL_FAVOR_COMMENT_SUB_URI;
        updateRecommendUri = baseRemarkUri + UPDATE_RECOMMEND_SUB_URI;

        // The V2 fields are built from inline paths on the comment host, not from the constants
        // above.
        reqCommentV2Uri = baseCommentUri + "/comment/list/v2";
        // Same path as REQ_COMMENTS_COUNT_SUB_URI, written inline.
        reqCommentCountV2Uri = baseCommentUri + "/comment/summary/get";
        // The V2 thumb endpoints sit on the comment host under /comment, unlike the thumb-host
        // URLs above.
        upsCommentV2Uri = baseCommentUri + "/comment/thumb/up/query";
        thumbCommentV2Uri = baseCommentUri + "/comment/thumb/up/do";
    }
}
