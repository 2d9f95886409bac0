/*
 * Shows a pageable pull-to-refresh list of song books for the tag chosen in MainActivity.
 * initParams reads the tag and decides whether paging starts over at page 1. onInitLoader and
 * requestData start loader 0 with the tag id and the current page, and SongBookLoaderCallback
 * hands each result to loadData. loadData adds a header on the first page, appends SongbookAdapter
 * items built from the page's song books, advances currentPageIndex and sets the pull mode by
 * whether more pages exist. mListAdapter is package-private because the loader callback reads and
 * clears it.
 */
package com.yy.ent.whistle.mobile.ui.discovery.playlist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.prefs.CommonPrefs;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.ent.whistle.api.vo.segment.discover.SongBookSegmentVo;
import com.yy.android.yymusic.core.discovery.home.model.DiscoveryCategory;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.MainActivity;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.common.list.BaseGroupItem;
import com.yy.ent.whistle.mobile.ui.discovery.adapter.DualTypeAdapter;
import com.yy.ent.whistle.mobile.ui.discovery.adapter.item.SongbookAdapter;
import com.yy.ent.whistle.mobile.ui.discovery.home.CategoryTitleAdapter;

import java.util.List;

public class SongBookFragment extends BottomBarListViewFragment {
    DualTypeAdapter mListAdapter;
    PullToRefreshListView pullListView;
    /**
     * 1-based index of the next page to request; loadData increments it on each delivered page, so
     * later requests ask for later pages.
     */
    int currentPageIndex = 1;
    /**
     * Created once per fragment and reused for every initLoader and restartLoader call.
     */
    private SongBookLoaderCallback songbookCallback = new SongBookLoaderCallback(this, (byte) 0);
    private String tagName;
    private long tagId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger2.info(this, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger2.info(this, "onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.info(this, "onDestroy");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.info(this, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.info(this, "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.info(this, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(this, "onResume");
    }

    final void loadData(SongBookSegmentVo songbookVo) {
        Logger2.info(this, "loadData");
        hideStatus();
        // The post-increment compares the old value, so only the first page clears the list and
        // adds the header, while the index advances on every page. Example: index 1 adds the
        // header and becomes 2; the next call sees 2 and only appends.
        if (currentPageIndex++ == 1) {
            mListAdapter.clearItems();
            // The header uses this literal title, not tagName.
            final DiscoveryCategory hotCategory = new DiscoveryCategory("热门歌单", false);
            final CategoryTitleAdapter header = new CategoryTitleAdapter(getActivity(), 0, hotCategory);
            header.setBackgroundColor(getResources().getColor(R.color.home_bg_color));
            mListAdapter.addItem(header);
        }
        try {
            pullListView.onRefreshComplete();
            // BOTH also allows pulling from the end to load the next page; PULL_FROM_START allows
            // only refresh once no more pages exist.
            if (songbookVo.getDefSec().isHasMore()) {
                pullListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            List<SongbookVo> list = songbookVo.getDefSec().getSongbookList();
            List<SongbookAdapter> holders = BaseGroupItem.createGroupItems(getActivity(), SongbookAdapter.class, list, SongbookVo.class, 1, 2);
            for (SongbookAdapter holder : holders) {
                // Each item gets its own listener, which opens the tapped song book.
                holder.setItemClickCallback(new SongBookClickListener(this));
                mListAdapter.addItem(holder);
            }
            // Marks data as loaded; initParams uses this to keep the page index when the tag is
            // unchanged.
            requested = true;
            mListAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            // A segment without a default section ends the refresh animation without adding items.
            pullListView.onRefreshComplete();
        }
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_playlist;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        pullListView = (PullToRefreshListView) view.findViewById(R.id.pull_list);
    }

    @Override
    protected void initView() {
        super.initView();
        mListAdapter = new DualTypeAdapter();
        pullListView.setAdapter(mListAdapter);
        pullListView.setOnRefreshListener(new SongBookRefreshListener(this));
    }

    @Override
    public ListView onGetListView() {
        // Returns null before findViews has run.
        PullToRefreshListView pull = pullListView;
        if (pull != null) {
            return pull.getRefreshableView();
        }
        return null;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // A previous load counts only if the activity's tag id is unchanged; otherwise paging
        // restarts. Example: tag 5 was loaded and the activity now holds tag 7, so requested
        // becomes false and currentPageIndex resets to 1.
        if (requested) {
            requested = tagId == ((MainActivity) getActivity()).tagId;
        }
        if (!requested) {
            currentPageIndex = 1;
        }
        // Must come after the comparison above, which needs the previously stored tag id.
        tagId = ((MainActivity) getActivity()).tagId;
        tagName = ((MainActivity) getActivity()).tagName;
        // Falls back to the same literal title used for the list header.
        if (tagName == null) {
            tagName = "热门歌单";
        }
    }

    @Override
    public void onInitLoader() {
        super.onInitLoader();
        final Bundle args = new Bundle();
        args.putString("tagId", String.valueOf(this.tagId));
        args.putInt("pageIndex", currentPageIndex);
        // Loader id 0 is shared with requestData, so restartLoader there replaces this loader.
        initLoader(0, args, songbookCallback);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        hideStatus();
        requestData(true);
    }

    final void requestData(boolean refresh) {
        // Only first-page requests store the current time in CommonPrefs, under this class's name.
        if (currentPageIndex == 1) {
            CommonPrefs.getInstance(getActivity()).putLong(SongBookFragment.class.getName(), System.currentTimeMillis());
        }
        Bundle bundle = new Bundle();
        bundle.putString("tagId", String.valueOf(tagId));
        bundle.putInt("pageIndex", currentPageIndex);
        restartLoader(refresh, 0, bundle, songbookCallback);
    }

    @Override
    protected boolean shouldHiidoStatistic() {
        return true;
    }
}
