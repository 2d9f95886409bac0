/*
 * Fetches, publishes and deletes group topics through the TopicService core. Publishing wraps the
 * text as a "pbtext" item and each image as a "pimg" item. submitTopic then gets a login ticket
 * and copies every image into the cache directory. Images that fail to cache are dropped, and the
 * rest are sent with the ticket. Service responses become TopicInfo via TopicContentParser. A
 * LoginException while getting the ticket is rethrown as CoreException with a mapped error code.
 */
package com.yy.android.yymusic.core.musicgroup.topic;

import android.graphics.Bitmap;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.image.ImageUtils;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicContent;
import com.yy.android.yymusic.core.musicgroup.topic.model.ImageContent;
import com.yy.android.yymusic.core.musicgroup.topic.model.TextContent;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicContentParser;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicInfo;
import com.yy.android.yymusic.core.musicgroup.topic.service.TopicService;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.yy.android.bass.core.CoreManager;

public class TopicClientImpl extends CoreErrorHandler implements TopicClient2 {

    /**
     * (提交话题)
     * 
     * @param appId
     *            话题内容所属组应用
     * @param appKey
     *            话题业务key
     * @param content
     *            话题内容
     * @return 话题信息
     * @throws CoreException
     */
    private TopicInfo submitTopic(String appId, String appKey, List<TopicContent> content)
            throws CoreException {
        TopicInfo topicInfo = null;
        // Empty appId, appKey or content list returns null rather than throwing, before any login
        // or file work happens.
        if (StringUtils2.isEmpty(appId) || StringUtils2.isEmpty(appKey) || TextChecker.isEmpty(content)) {
            return topicInfo;
        }

        String ticket = null;
        try {
            // The ticket is fetched before any image is cached, so a login failure aborts before
            // cache files are written.
            ticket = LoginSDK.INSTANCE.getTicket();
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
        List<TopicContent> resultList = new ArrayList<TopicContent>();
        for (TopicContent topicCont : content) {
            String contentType = topicCont.getType();
            // Only "pimg" items are rewritten. The caller's ImageContent has its URL replaced in
            // place with the cached path, and an image whose caching returned null is left out
            // without an error.
            if ("pimg".equals(contentType)) {
                ImageContent imageContent = (ImageContent) topicCont.getMetaContent();
                // 缓存后的图片路径
                String path = cacheImage(imageContent.getUrl());
                if (path != null) {
                    imageContent.setUrl(path);
                    resultList.add(topicCont);
                }
            } else {
                resultList.add(topicCont);
            }
        }
        // If every item was dropped, nothing is sent and null is returned. Through publishTopic
        // the text item is always kept, so this only happens for content lists made up entirely of
        // images.
        if (resultList.size() == 0) {
            return topicInfo;
        }
        TopicService musicGroupPbService = CoreManager.getCore(TopicService.class);
        topicInfo = TopicContentParser.parse(musicGroupPbService.publishTopic(ticket, appId, appKey, resultList));
        return topicInfo;
    }

    /**
     * 缓存图片
     * 
     * @param path
     *            图片地址
     * @return
     */
    private String cacheImage(String path) {
        // Decodes the source file and saves it to a cache file named from the source path,
        // returning that path if the file then exists. A save error is only logged, so the result
        // is null unless a file with that cache name already existed.
        Bitmap bitmap = ImageUtils.decodeFile(path);
        getContext();
        File file = FileUtils.getCacheFile(FileUtils.toFileName(path));
        try {
            ImageUtils.saveBitmap(bitmap, file.getAbsolutePath());
        } catch (Exception e) {
            Logger2.error(this, e);
        }
        return FileUtils.exists(file.getAbsolutePath()) ? file.getAbsolutePath() : null;
    }

    @Override
    public final TopicInfo getTopic(final String topicId) throws CoreException {
        // No ticket or argument check is done here, and the topic id goes straight to the service.
        TopicService musicGroupPbService = CoreManager.getCore(TopicService.class);
        TopicInfo topicInfo = TopicContentParser.parse(musicGroupPbService.getTopic(topicId));
        return topicInfo;
    }

    @Override
    public final boolean deleteTopic(String topicId) throws CoreException {
        // An empty id returns false without fetching a ticket or contacting the service.
        if (StringUtils2.isEmpty(topicId)) {
            return false;
        }
        String ticket = null;
        try {
            ticket = LoginSDK.INSTANCE.getTicket();
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
        TopicService musicGroupPbService = CoreManager.getCore(TopicService.class);
        return musicGroupPbService.deletePrivateSongBook(ticket, topicId);
    }

    @Override
    public final TopicInfo publishTopic(String appId, String appKey, String content,
            List<ImageContent> images) throws CoreException {
        // The text item always comes first, followed by one "pimg" item per image in list order.
        // The images list must be non-null because the loop iterates it directly.
        TextContent tc = new TextContent(content);
        TopicContent textTopicContent = new TopicContent("pbtext", tc);
        List<TopicContent> topicContentList = new ArrayList<TopicContent>();
        topicContentList.add(textTopicContent);
        for (ImageContent image : images) {
            TopicContent topicContent = new TopicContent("pimg", image);
            topicContentList.add(topicContent);
        }
        return submitTopic(appId, appKey, topicContentList);
    }

}
