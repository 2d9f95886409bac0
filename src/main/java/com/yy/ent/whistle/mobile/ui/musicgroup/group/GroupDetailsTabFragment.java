package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.view.View;
import android.widget.ListView;

import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailData;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailItem;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.GroupDetailAdapter;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupItemListener;
import com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item.GroupStatItem;

import java.util.List;

/**
 * A tab of the group page (topics, song books, cream): a list of the group's items, loaded a page
 * at a time; a pull from the start reloads page 1, a pull from the end asks for the next page.
 * The group's id arrives under "groupId".
 */
public abstract class GroupDetailsTabFragment extends BaseFragment implements GroupItemListener {

    public static final String GROUP_ID = "groupId";

    PullToRefreshListView mPullListView;
    GroupDetailAdapter mAdapter;
    String mGroupId;

    /**
     * The last page shown; 0 before any.
     */
    int currPageIndex = 0;

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            mGroupId = getArguments().getString(GROUP_ID);
        }
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        mPullListView = (PullToRefreshListView) view.findViewById(R.id.group_detail_list);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new GroupDetailAdapter();
        mPullListView.setAdapter(mAdapter);
        mPullListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullListView.setOnRefreshListener(new GroupDetailsTabRefreshListener(this));
    }

    /**
     * Asks for the page after currPageIndex.
     */
    protected abstract void requestPageData();

    /**
     * Whether this tab lists the item.
     */
    protected abstract boolean shouldLoadItem(GroupDetailItem item);

    /**
     * Page 1 replaces the list; later pages add to it. Without more pages the pull from the end
     * stops.
     */
    final void loadPageData(GroupDetailData data) {
        if (data == null) {
            return;
        }
        if (data.getPage() <= 1) {
            mAdapter.clearItems();
        }
        List<GroupDetailItem> list = data.getList();
        if (list != null) {
            for (GroupDetailItem item : list) {
                if (shouldLoadItem(item)) {
                    mAdapter.addItem(new GroupStatItem(getActivity(), item, this));
                }
            }
        }
        mPullListView.setMode(data.isMore() ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.isEmpty()) {
            showNoData(0, 0);
        }
    }

    /**
     * How far the list is scrolled: 0 at its top, negative once it has moved up.
     */
    public float getYPosition() {
        ListView list = mPullListView == null ? null : mPullListView.getRefreshableView();
        if (list == null || list.getChildCount() == 0) {
            return 0;
        }
        if (list.getFirstVisiblePosition() > 0) {
            return -1;
        }
        return list.getChildAt(0).getTop() - list.getPaddingTop();
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }
}
