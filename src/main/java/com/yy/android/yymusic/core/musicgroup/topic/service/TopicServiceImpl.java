/*
 * Makes the topic HTTP calls: fetching one topic, publishing a topic with multipart image uploads,
 * and deleting by id. Each call builds RequestParams, adds the common params and sends them
 * through HttpRequestManager. checkResponseThrowException then turns a failed ApiResponse into a
 * CoreException. Publish and delete first check their arguments, returning null or false with no
 * request or statistics event when any is empty. They then report a statistics event before
 * posting. publishTopic rewrites image urls inside the caller's content list before serializing
 * it.
 */
package com.yy.android.yymusic.core.musicgroup.topic.service;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.FileParam;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.file.FileHelper;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.json.JsonUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.result.base.TopicResult;
import com.yy.android.yymusic.api.vo.base.TopicVo;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.musicgroup.topic.model.ImageContent;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicContent;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.framework.util.CommonParams;

import java.io.File;
import java.util.List;

public class TopicServiceImpl extends CoreErrorHandler implements TopicService {

    @Override
    public final TopicVo getTopic(final String id) throws CoreException {
        final String url = ApiUrls.TOPIC_GET;
        RequestParams requestParams = new BasicRequestParams();
        requestParams.put("id", id);

        ApiResponse apiResponse = HttpRequestManager.getInstance().get(url,
                CommonParams.getCommonParams(getContext()), requestParams, TopicResult.class);

        // Must run before the cast below, so a failed response throws instead of reaching the
        // data.
        checkResponseThrowException(apiResponse);
        TopicResult topicResult = (TopicResult) apiResponse.data;
        return topicResult.getData();
    }

    @Override
    public final TopicVo publishTopic(final String token, final String groupId, final String title,
            final List<TopicContent> contents) throws CoreException {
        TopicVo topic = null;
        // Any empty token, group id or title, or an empty content list, returns null with no
        // statistics event and no request.
        if (!StringUtils2.isEmpty(token) && !StringUtils2.isEmpty(groupId) && !StringUtils2.isEmpty(title)
                && !StringUtils.TextChecker.isEmpty(contents)) {

            final String url = ApiUrls.TOPIC_PUBLISH;

            // 统计事件
            final StatisticsApi statisticsApi = CoreManager.getCore(StatisticsApi.class);
            // The event is reported before the post, so it is counted even when the request later
            // fails.
            statisticsApi.reportEvent(UserManager.getInstance().getUid(), "Topic", "Add");

            RequestParams requestParams = new BasicRequestParams();
            requestParams.put("token", token);
            requestParams.put("gid", groupId);
            requestParams.put("title", title);

            int imageNo = 0;
            // This loop must run before contents is serialized into "content", so the JSON carries
            // the "@imageN" field names instead of local file paths.
            for (TopicContent item : contents) {
                // 处理图片
                if ("pimg".equals(item.getType())) {
                    final ImageContent imageContent = (ImageContent) item.getMetaContent();
                    // The image url is treated as a local file path, and the file is uploaded with
                    // type "image/jpeg".
                    String uploadFileName = FileUtils.getFileName(imageContent.getUrl());
                    FileParam fileParam = new FileParam(new File(imageContent.getUrl()), uploadFileName, "image/jpeg",
                            (byte) 0);
                    // 图片加入上传字段
                    String imageParam = String.format("@image%d", ++imageNo);
                    // The url is then replaced in the caller's own ImageContent, so the same list
                    // cannot be reused for another publish with the original paths.
                    requestParams.put(imageParam, fileParam);
                    // 将图片的地址替换为上传值
                    imageContent.setUrl(imageParam);
                } else if ("pbtext".equals(item.getType())) {
                    try {
                        // 附带缓存目录下的空文件
                        File empty = FileHelper.of(BasicConfig.INSTANCE.getCacheDir() + "/empty_file").getFile();
                        if (empty != null) {
                            FileParam emptyParams = new FileParam(empty, empty.getName());
                            requestParams.put("file", emptyParams);
                        }
                    } catch (Exception e) {
                        // Failure to get the empty file is only logged; the publish continues
                        // without the "file" field.
                        Logger2.error(this, e);
                    }
                }
            }
            // 内容序列化为JSON
            requestParams.put("content", JsonUtils.toJson(contents));

            ApiResponse apiResponse = HttpRequestManager.getInstance().post(url,
                    CommonParams.getCommonParams(getContext()), requestParams, TopicResult.class);

            checkResponseThrowException(apiResponse);
            TopicResult topicResult = (TopicResult) apiResponse.data;
            // Returns whatever topic data the server sent back for the new topic.
            topic = topicResult.getData();
        }
        return topic;
    }

    @Override
    public final boolean deletePrivateSongBook(String token, String id) throws CoreException {
        boolean success = false;
        // An empty token or id returns false with no request and no statistics event.
        if (!StringUtils2.isEmpty(token) && !StringUtils2.isEmpty(id)) {
            final String url = ApiUrls.TOPIC_DELETE;

            // 统计事件
            final StatisticsApi statisticsApi = CoreManager.getCore(StatisticsApi.class);
            // The event is recorded under "PrivateSongBook"/"Delete" before posting to the topic
            // delete url.
            statisticsApi.reportEvent(UserManager.getInstance().getUid(), "PrivateSongBook", "Delete");

            RequestParams requestParams = new BasicRequestParams();
            requestParams.put("token", token);
            requestParams.put("id", id);

            ApiResponse apiResponse = HttpRequestManager.getInstance().post(url,
                    CommonParams.getCommonParams(getContext()), requestParams, ServiceResult.class);
            checkResponseThrowException(apiResponse);
            // A response that passes the check still yields its own success flag, which becomes
            // the return value.
            success = apiResponse.isSuccess();
        }
        return success;
    }
}
