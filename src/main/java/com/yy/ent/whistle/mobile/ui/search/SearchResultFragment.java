/*
 * Shows song search results in an expandable list. Each request stores the client id returned by
 * SearchCore, and the callback, registered on the event bus only between onResume and onPause,
 * accepts a result only when its client id matches that stored id and its code is 0. Songs in the
 * result's default section become SongListItem rows, each with its own item view and action
 * handler, appended to the adapter.
 */
package com.yy.ent.whistle.mobile.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.play.convert.SongConverter;
import com.yy.android.yymusic.core.search.SearchCore;
import com.yy.android.yymusic.core.search.SearchCore.SearchClient;
import com.yy.android.yymusic.list.AnimatedExpandableListView;
import com.yy.android.bass.util.StringUtils2;
import com.yy.ent.whistle.api.result.search.SongSearchResult;
import com.yy.ent.whistle.api.vo.base.BestMatchVo;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.common.list.SongListItem;
import com.yy.ent.whistle.mobile.ui.common.list.SongListItemView;
import com.yy.ent.whistle.mobile.utils.SongActionHelper;

import java.util.List;

public class SearchResultFragment extends BaseFragment {
    AnimatedExpandableListView mListView;
    SongListAdapter mAdapter;

    /**
     * Client id of the latest request; responses carrying any other id are dropped, so replies to
     * older searches are ignored.
     */
    String mSongSearchClientId;

    private SearchClient<SongSearchResult> mSongSearchResult = new SearchClient<SongSearchResult>() {

        @Override
        public void onQueryResult(String clientId, SongSearchResult data) {
            if (StringUtils2.isEmpty((CharSequence) clientId)) {
                return;
            }
            if (!clientId.equals(mSongSearchClientId)) {
                return;
            }
            // A code other than 0, or a missing result, is ignored without any error shown.
            if (data == null || data.getCode() != 0) {
                return;
            }
            // Only the default section's song list is used; other sections of the result are not
            // read.
            if (data.getData() != null && data.getData().getDefSec() != null) {
                fillSongListSection(data.getData().getDefSec().getSongList());
            }
        };
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_result_fragment,
                container, false);

        init(rootView);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused, so no results reach the list until onResume registers it
        // again.
        EventBus.unregister(mSongSearchResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(mSongSearchResult);
    }

    private void init(View rootView) {
        mListView = (AnimatedExpandableListView) rootView
                .findViewById(R.id.listView_search_result);
        mAdapter = new SongListAdapter((byte) 0);
        mListView.setAdapter(mAdapter);
        mListView.setOnGroupClickListener(new GroupClickListener(this));
        mListView.setOnGroupExpandListener(new GroupExpandListener(this));
    }

    private void requestSearch(String key, String songId) {
        // A search is sent only when songId is empty or equals "100", and "100" is always the
        // value passed to search.
        if (StringUtils2.isEmpty((CharSequence) songId) || songId.equals("100")) {
            mSongSearchClientId = CoreManager.getCore(SearchCore.class).search(key,
                    "100", mSongSearchResult.getClass());
        }
    }

    private void fillSongListSection(List<SongVo> songs) {
        if (songs == null) {
            return;
        }
        // Rows are appended; earlier items are not cleared, so results accumulate across calls.
        for (SongVo song : songs) {
            SongListItem item = new SongListItem(getActivity(), 1,
                    SongConverter.toSongInfo(song),
                    new SongItemClickListener(this));
            SongListItemView view = new SongListItemView(getActivity(), item);
            // Each row gets its own action handler bound to the hosting activity, which must be a
            // BaseActivity.
            view.setActionHandler(SongActionHelper.create((BaseActivity) getActivity()));
            item.setItemView(view);
            mAdapter.addItem(item);
        }
    }

    private void fillBestMatchSection(BestMatchVo best) {

    }

}
