/*
 * Base class for the news tabs. It owns the pull-to-refresh list, its FilterableListAdapter and
 * the page index, and it marks messages read through a separate loader. initParams dereferences
 * mPullListView, so findViews must have run before it. Subclasses override requestPageData and
 * call updateRefreshState after each page, so pulling up for more is allowed only while the server
 * reports more pages.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.yymusic.api.vo.base.BasePageVo;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase.Mode;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.list.TitleListItem;
import com.yy.ent.whistle.mobile.ui.mine.adapter.FilterableListAdapter;

/**
 * 消息页的tab基类，处理了标记消息已读、pulltorefresh的基本逻辑
 */
public class NewsTabFragment extends BaseFragment {
    /**
     * Loader id for read requests, kept apart from the page loader id 0 used by the subclasses.
     */
    public static final int LOADER_ID_READED = 100;

    private static final String MSG_ID_KEY = "msgId";

    private ReadedNewsCallback loaderCallback;

    protected PullToRefreshListView mPullListView;

    protected FilterableListAdapter mAdapter;

    /**
     * Starts at 0. Subclasses request currPageIndex + 1 and treat 1 as the first page, whose
     * arrival clears the list.
     */
    protected int currPageIndex = 0;

    @Override
    protected void findViews(View v) {
        super.findViews(v);
        mPullListView = (PullToRefreshListView) v.findViewById(R.id.pull_listview);
    }

    /**
     * Also ends the list's refresh animation, so a finished load stops the pull indicator.
     */
    @Override
    public void hideStatus() {
        super.hideStatus();
        // 停止刷新
        mPullListView.onRefreshComplete();
    }

    @Override
    protected void initParams() {
        super.initParams();
        mAdapter = new FilterableListAdapter();
        mPullListView.setAdapter(mAdapter);
        mPullListView.setOnRefreshListener(new NewsTabRefreshListener(this));

        loaderCallback = new ReadedNewsCallback(this, (byte) 0);
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_news_pulllist;
    }

    /**
     * Does nothing by default. Each tab supplies its own paged request.
     */
    protected void requestPageData() {
    }

    /**
     * The base loading view is shown only while pull is disabled. Once updateRefreshState has set
     * a pull mode, it is skipped.
     */
    @Override
    public void showLoading() {
        if (mPullListView.getMode() == Mode.DISABLED) {
            super.showLoading();
        }
    }

    /**
     * Appends a placeholder row and does not clear the existing rows.
     */
    @Override
    public void showNoData() {
        mAdapter.addItem(getNoDataItem());
        mAdapter.notifyDataSetChanged();
    }

    private TitleListItem getNoDataItem() {
        TitleListItem item = new TitleListItem(getActivity(), 1);
        return item;
    }

    /**
     * A null page leaves the mode unchanged. With more pages, both directions are allowed;
     * otherwise only pull from the start, for a refresh.
     */
    protected void updateRefreshState(BasePageVo pageVo) {
        if (pageVo != null) {
            if (pageVo.isMore()) {
                // 还有更多
                mPullListView.setMode(Mode.BOTH);
            } else {
                mPullListView.setMode(Mode.PULL_FROM_START);
            }
        }
    }

    /**
     * Null or empty ids are ignored. Each valid id restarts the read loader with that id in its
     * arguments.
     */
    protected void readMsg(String msgId) {
        if (StringUtils2.isNotEmpty(msgId)) {
            Bundle args = new Bundle(1);
            args.putString(MSG_ID_KEY, msgId);
            restartLoader(true, LOADER_ID_READED, args, loaderCallback);
        }
    }
}
