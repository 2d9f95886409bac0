/*
 * Publishes a new topic in the background from a TopicPublishRequest. Each image url in the
 * request becomes an ImageContent, and these are passed with the group id, title and description
 * to TopicClient2.publishTopic. A non-null return is wrapped as a published PublishResult, and a
 * CoreException becomes an error holder.
 */
package com.yy.android.yymusic.core.musicgroup.topic.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.topic.TopicClient2;
import com.yy.android.yymusic.core.musicgroup.topic.model.ImageContent;
import com.yy.android.yymusic.core.musicgroup.topic.model.PublishResult;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicPublishRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表话题异步加载Loader。
 */
public class TopicPublishLoader extends UIResponseAsyncDataLoader<PublishResult> {

    private TopicPublishRequest request;

    public TopicPublishLoader(Context context, TopicPublishRequest request) {
        super(context);
        this.request = request;
    }

    @Override
    protected LoaderResult<ResultHolder<PublishResult>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<PublishResult> holder = null;

        try {
            List<ImageContent> imageContents = new ArrayList<ImageContent>();
            List<String> urls = request.getUrls();
            if (urls != null) {
                for (String url : urls) {
                    // Every image gets the same fixed alt text "altText"; a null url list simply
                    // produces no image contents.
                    ImageContent imageContent = new ImageContent(url, "altText");
                    imageContents.add(imageContent);
                }
            }

            TopicClient2 topicClient = CoreManager.getCore(TopicClient2.class);
            // Success depends only on a non-null return; a null return leaves holder null, so the
            // result carries neither data nor an error.
            if (topicClient.publishTopic(request.getGroupId(), request.getTitle(),
                    request.getDescription(), imageContents) != null) {
                PublishResult publish = new PublishResult();
                publish.markPublished();
                holder = ResultHolder.<PublishResult> ofData(publish);
            }

        } catch (CoreException e) {
            // The exception is turned into an error holder and not rethrown, so the UI gets the
            // CoreError through the normal result path.
            holder = ResultHolder.<PublishResult> ofError(e.getError());
        }

        return new LoaderResult<ResultHolder<PublishResult>>(holder);
    }

}
