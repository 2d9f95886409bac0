/*
 * Loads one page of hot topics from GroupManager and maps each topic into a GroupDetailItem marked
 * as TOPIC. The items are packed with the page number and the server's has-more flag into a
 * GroupDetailData, the same shape GroupDetailLoader returns.
 */
package com.yy.android.yymusic.core.musicgroup.group.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.DateUtils;
import com.yy.android.yymusic.api.vo.base.TopicVo;
import com.yy.android.yymusic.api.vo.musicgroup.HotTopicVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailData;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailItem;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupSubjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点话题加载器
 *
 */
public class HotspotLoader extends UIResponseAsyncDataLoader<GroupDetailData> {

    private int page;  //paging parameter

    public HotspotLoader(Context context, int page) {
        super(context);
        this.page = page;
    }

    @Override
    protected LoaderResult<ResultHolder<GroupDetailData>> loadInBackgroundSafety() throws CoreException {
        HotTopicVo hotTopicVo = CoreManager.getCore(GroupManager.class).getHotTopic(page);
        // A null or empty topic list gives an empty page, and null entries in the list are
        // skipped.
        List<TopicVo> topics = hotTopicVo.getTopics();

        List<GroupDetailItem> entities = new ArrayList<GroupDetailItem>();
        if (topics != null && topics.size() > 0) {
            for (TopicVo topicVo : topics) {
                if (topicVo != null) {
                    // Only topic fields are copied; top and cream flags and the cover are not set
                    // here.
                    GroupDetailItem item = new GroupDetailItem();
                    item.setTitle(topicVo.getTitle());
                    item.setId(topicVo.getId());
                    item.setThumbnails(topicVo.getThumbnailsV2());
                    item.setType(GroupSubjectType.TOPIC);
                    item.setAuthorNick(topicVo.getPublisher().getNick());
                    item.setAvatar(topicVo.getPublisher().getAvatar());
                    item.setCommentCount(topicVo.getCommentCount());
                    item.setBrief(topicVo.getBrief());
                    // The creation time is shown as a relative time string built with the loader's
                    // Context.
                    item.setTime(DateUtils.getRelativeTimeString(getContext(), topicVo.getCreateTime()));
                    entities.add(item);
                }
            }
        }
        // The has-more flag comes from the server response, so the caller can tell whether to
        // request the next page.
        ResultHolder<GroupDetailData> resultHolder = ResultHolder.ofData(new GroupDetailData(page, entities, hotTopicVo.isMore()));
        return new LoaderResult<ResultHolder<GroupDetailData>>(resultHolder);
    }
}
