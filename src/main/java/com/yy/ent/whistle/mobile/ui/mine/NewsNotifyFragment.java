/*
 * Shows the notification tab of the news screen as a paged pull-to-refresh list of NewsAdapter
 * rows, built on NewsTabFragment. Nothing is requested until the tab at position 1 is selected.
 * After that, reloads and later pages restart the same loader with page number currPageIndex + 1
 * in a Bundle. loadPageData takes a fetched NewsPage, clears the list on page 1, appends one row
 * per non-null item and sets the pull mode from the page's more flag. Tapping a row logs a
 * statistics event, opens a page chosen by the item's target type and marks the item read.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.news.reply.NewsItem;
import com.yy.android.yymusic.core.mine.news.reply.NewsPage;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.NewsAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.NewsClickListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息页签的通知
 */
public class NewsNotifyFragment extends NewsTabFragment implements NewsClickListener {
    public static final int LOADER_ID_NOTIFIES = 0;

    /**
     * Bundle key under which requestPageData stores the page number for the loader.
     */
    private static final String PAGE_INDEX_KEY = "page";

    /**
     * Created in initParams and shared by the first load in onSelected and by every later
     * requestPageData call.
     */
    private NewsNotifyLoadCallback mLoaderCallback;

    /**
     * A null item or a null target id does nothing. Target types other than 400, 900, 910, 912 and
     * 914 log nothing and open nothing, but the item is still marked read.
     */
    @Override
    public void onClick(NewsItem vo) {
        if (vo != null && vo.getReferTargetId() != null) {
            final int linkType = vo.getReferTargetType();
            // Capacity one, because each branch puts only the "id" entry.
            Map<String, String> params = new HashMap<>(1);
            switch (linkType) {
            case 400:
                // 私博客
                params.put("id", vo.getReferTargetId());
                CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "PrivateSbkPageView", "FromNews", params);
                AppNavigator.openSongBookGroupNoDialog(getActivity(), vo.getReferTargetId());
                break;
            case 900:
                // 话题
                params.put("id", vo.getReferTargetId());
                CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "TopicPageView", "FromNews", params);
                AppNavigator.openTopicPage(getActivity(), vo.getReferTargetId());
                break;
            case 910:
                // 公博客
                params.put("id", vo.getReferTargetId());
                CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "PublicSbkPageView", "FromNews", params);
                AppNavigator.openPublicSongBook(getActivity(), vo.getReferTargetId());
                break;
            case 912:
                // 每日点评
                params.put("id", vo.getReferTargetId());
                CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "DailyPageView", "FromNews", params);
                // Unlike the other branches, this call takes an extra third argument, passed here
                // as an empty string.
                AppNavigator.openSubjectComment((Context) getActivity(), vo.getReferTargetId(), "");
                break;
            case 914:
                // 组
                params.put("id", vo.getReferTargetId());
                CoreManager.getCore(StatisticsApi.class)
                    .reportEventWithParams(UserManager.getInstance().getUid(), "GroupPageView", "FromNews", params);
                AppNavigator.openGroup(getActivity(), vo.getReferTargetId());
                break;
            }
            // 没读就标记为已读
            readMsg(vo);
        }
    }

    /**
     * Only unread items reach the base readMsg, so tapping an already-read notification sends no
     * read request. The base method also skips empty ids.
     */
    private void readMsg(NewsItem vo) {
        if (vo != null && !vo.isRead()) {
            readMsg(vo.getId());
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        mLoaderCallback = new NewsNotifyLoadCallback(this, (byte) 0);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // 退后重来
        requestPageData();
    }

    /**
     * Data is requested only when this tab, position 1, becomes selected. The first load passes no
     * arguments, so it carries no page index.
     */
    @Override
    public void onSelected(int position) {
        super.onSelected(position);
        if (position == 1) {
            // 通知到次级tab的时候才开始请求数据
            initLoader(LOADER_ID_NOTIFIES, null, mLoaderCallback);
        }
    }

    /**
     * Asks for the page after currPageIndex. For example, currPageIndex 0 requests page 1 and
     * currPageIndex 1 requests page 2.
     */
    @Override
    protected void requestPageData() {
        Bundle args = new Bundle(1);
        args.putInt(PAGE_INDEX_KEY, currPageIndex + 1);
        restartLoader(true, LOADER_ID_NOTIFIES, args, mLoaderCallback);
    }

    /**
     * vo must be non-null because getList is called on it directly. When the list is empty,
     * showNoData appends a placeholder row without clearing, so on page 1 only the placeholder
     * remains. updateRefreshState runs in both branches, so the pull mode always follows the
     * latest page.
     */
    final void loadPageData(NewsPage vo) {
        if (currPageIndex == 1) {
            // 第一页，清空adapter
            mAdapter.clearItems();
        }
        List<NewsItem> datas = vo.getList();
        if (!TextChecker.isEmpty(datas)) {
            for (NewsItem item : datas) {
                if (item != null) {
                    NewsAdapter adapter = new NewsAdapter(getActivity(), item, this);
                    mAdapter.addItem(adapter);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            showNoData();
        }
        updateRefreshState(vo);
    }
}
