/*
 * Deletes one topic by id in the background and wraps the boolean outcome from TopicClient2 in a
 * TopicDeleteResult inside a ResultHolder.
 */
package com.yy.android.yymusic.core.musicgroup.topic.loader;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.topic.TopicClient2;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicDeleteResult;

/**
 * 删除
 */
public class TopicDeleteLoader extends UIResponseAsyncDataLoader<TopicDeleteResult> {

    private String topicId;

    public TopicDeleteLoader(Context context, String topicId) {
        super(context);
        this.topicId = topicId;
    }

    @Override
    protected LoaderResult<ResultHolder<TopicDeleteResult>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<TopicDeleteResult> holder = null;
        // An empty or null id skips the call entirely and leaves holder null, so the LoaderResult
        // carries a null holder rather than an error.
        if (!TextUtils.isEmpty(topicId)) {
            TopicClient2 topicClient2 = CoreManager.getCore(TopicClient2.class);
            boolean isDelete = topicClient2.deleteTopic(topicId);

            TopicDeleteResult deleteResult = new TopicDeleteResult();
            // A false from deleteTopic still yields a data holder, with deleted set to false.
            deleteResult.setDeleted(isDelete);
            holder = ResultHolder.ofData(deleteResult);
        }
        return new LoaderResult<ResultHolder<TopicDeleteResult>>(holder);
    }

}
