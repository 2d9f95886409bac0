/*
 * Builds a display-ready TopicDetail for one topic id on the loader's background thread. It
 * fetches a TopicInfo from the TopicClient2 core, then copies the title, relative creation time,
 * publisher and group fields into a new TopicDetail. It then walks the content list, keeping the
 * text and collecting images. A missing topic is returned as an unknown CoreError holder instead
 * of data.
 */
package com.yy.android.yymusic.core.musicgroup.topic.loader;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.topic.TopicClient2;
import com.yy.android.yymusic.core.musicgroup.topic.model.ImageContent;
import com.yy.android.yymusic.core.musicgroup.topic.model.TextContent;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicContent;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicDetail;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicImage;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 获得话题内容Loader。
 */
public class TopicContentLoader extends UIResponseAsyncDataLoader<TopicDetail> {

    /**
     * Fixed at construction and reused on every load, so a loader instance always targets the same
     * topic.
     */
    private String topicId;

    public TopicContentLoader(Context context, String topicId) {
        super(context);
        this.topicId = topicId;
    }

    @Override
    protected LoaderResult<ResultHolder<TopicDetail>> loadInBackgroundSafety() throws CoreException {
        TopicClient2 topicClient = CoreManager.getCore(TopicClient2.class);
        TopicInfo topicInfo = topicClient.getTopic(topicId);
        LoaderResult<ResultHolder<TopicDetail>> result = null;
        if (topicInfo != null) {
            TopicDetail topicDetail = new TopicDetail();
            // The creation time is turned into a relative string with the loader's context, so the
            // detail holds display text and not a timestamp.
            topicDetail.setTimeText(DateUtils.getRelativeTimeString(getContext(), topicInfo.getCreateTime()));
            topicDetail.setTitle(topicInfo.getTitle());
            if (topicInfo.getPublisher() != null) {
                topicDetail.setUserId(topicInfo.getPublisher().getUserId());
                topicDetail.setAvatar(topicInfo.getPublisher().getAvatar());
            }
            if (topicInfo.getGroup() != null) {
                topicDetail.setGroupId(topicInfo.getGroup().getId());
            }
            // 如果有用户信息。
            if (!TextUtils.isEmpty(topicDetail.getUserId())) {
                // A non-empty userId can only come from the block above, where the publisher was
                // non-null, so getPublisher() is safe to dereference here.
                topicDetail.setNick(topicInfo.getPublisher().getNick());
            }
            // 如果有小组信息。
            if (!TextUtils.isEmpty(topicDetail.getGroupId())) {
                // As with the nick, a non-empty groupId proves getGroup() was non-null above.
                topicDetail.setGroupName(topicInfo.getGroup().getName());
            }
            List<TopicContent> contents = topicInfo.getContents();
            List<TopicImage> images = new ArrayList<TopicImage>();
            if (contents != null) {
                for (TopicContent content : contents) {
                    // Each "pbtext" entry overwrites the text, so when there are several text
                    // blocks only the last one is kept.
                    if ("pbtext".equals(content.getType())) {
                        // The cast relies on "pbtext" entries carrying a TextContent, as
                        // TopicContentParser builds them.
                        TextContent textContent = (TextContent) content.getMetaContent();
                        topicDetail.setText(textContent.getText());
                    } else {
                        // 图片。
                        if ("pimg".equals(content.getType())) {
                            ImageContent c = (ImageContent) content.getMetaContent();
                            // Only the url, width and height are copied; the image's alt text is
                            // not carried into TopicImage, and content types other than "pbtext"
                            // and "pimg" are skipped.
                            TopicImage image = new TopicImage();
                            image.setUrl(c.getUrl());
                            image.setWidth(c.getWidth());
                            image.setHeight(c.getHeight());
                            images.add(image);
                        }
                    }
                }
            }
            //是否标签
            topicDetail.setTagged(topicInfo.isTagged());
            // The list is set even when empty, so a successfully loaded detail never has null
            // images.
            topicDetail.setImages(images);
            result = new LoaderResult<ResultHolder<TopicDetail>>(ResultHolder.ofData(topicDetail));
        } else {
            // A null TopicInfo is reported as an unknown error, so callers see a failure rather
            // than an empty detail.
            result = new LoaderResult<ResultHolder<TopicDetail>>(ResultHolder.<TopicDetail> ofError(CoreError
                    .unknownError()));
        }

        return result;
    }
}
