/*
 * Screen for picking songs to add, built on SearchFragment. Three header rows (downloaded,
 * recently played and favourites) fill a list, and typing into the search field swaps that list
 * for the search panel. initParams reads the public flag before the views are built, and findViews
 * locates the list and the panel. initView then creates the adapter, fills the headers and hands
 * everything to a SongBookClickHandler together with the inherited songBookId and selectedIds.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.view.View;
import android.widget.ListView;

import com.yy.android.bass.util.StringUtils2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.mine.adapter.ListHeaderModel;
import com.yy.ent.whistle.mobile.ui.mine.adapter.PlaylistItemAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.RemovableItemsAdapter;
import com.yy.ent.whistle.mobile.ui.search.SearchFragment;
import com.yy.ent.whistle.mobile.ui.widget.EditViewClickListener;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public class SignOnListAddSongFragment extends SearchFragment implements EditViewClickListener {
    public static final String IS_PUBLIC_SONG_BOOK = "isPublicSbk";
    public static final String SONG_BOOK_ID_KEY = "SONG.BOOK.ID";
    public static final String SONG_IDS = "songIdS";

    private View rootView;
    private ListView listView;
    //历史记录
    private ListHeaderModel recentlyModel;
    //下载歌
    private ListHeaderModel downloadModel;
    //收藏歌
    private ListHeaderModel favorModel;
    private RemovableItemsAdapter adapter;
    /**
     * Defaults to false when the arguments are missing or lack the IS_PUBLIC_SONG_BOOK key.
     */
    boolean isPublic;

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.whistle_song_add_fragment;
    }

    @Override
    protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            isPublic = getArguments().getBoolean(IS_PUBLIC_SONG_BOOK, false);
        }
    }

    @Override
    protected void onInput(String content) {
        super.onInput(content);
        // An empty query shows the header list and hides the search panel; any text does the
        // reverse.
        if (StringUtils2.isEmpty(content)) {
            listView.setVisibility(View.VISIBLE);
            rootView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            rootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        listView = (ListView) rootView.findViewById(R.id.songs_lst_view);
        // The field named rootView holds the search panel, not the layout root passed in. It
        // starts hidden, so the header list shows first.
        this.rootView = rootView.findViewById(R.id.search_panel);
        this.rootView.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowBottomBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new RemovableItemsAdapter();
        // The headers are added before setAdapter, so the adapter already holds them when it is
        // attached.
        initListViewHeader();
        listView.setAdapter(adapter);

        new SongBookClickHandler(getBaseActivity(), this, songBookId, adapter, listView, isPublic, selectedIds);
    }

    private void initListViewHeader() {

        // Clearing first keeps repeated calls from stacking duplicate rows.
        adapter.clearItems();

        // Each model is created once with a count of "0" and reused on later calls, so any count
        // set on it survives a rebuild.
        if (downloadModel == null) {
            downloadModel = new ListHeaderModel(R.drawable.whistle_my_msuic_download, getResources().getString(R.string.whistle_downloaded), "0");
        }
        PlaylistItemAdapter downloadAdapter = new PlaylistItemAdapter(getActivity(), downloadModel, (byte) 0);
        downloadAdapter.setListener(new SignOnSongBookAction(this));
        adapter.addItem(downloadAdapter);

        if (recentlyModel == null) {
            recentlyModel = new ListHeaderModel(R.drawable.whistle_my_msuic_recent, getResources().getString(R.string.whistle_recently_hostry), "0");
        }
        PlaylistItemAdapter recentAdapter = new PlaylistItemAdapter(getActivity(), recentlyModel, (byte) 0);
        recentAdapter.setListener(new SignOnPlaylistAction(this));
        adapter.addItem(recentAdapter);

        if (favorModel == null) {
            favorModel = new ListHeaderModel(R.drawable.whistle_mine_tab_fav_selected, getResources().getString(R.string.whistle_favor_signon_playlist), "0");
        }
        PlaylistItemAdapter favorAdapter = new PlaylistItemAdapter(getActivity(), favorModel, (byte) 0);
        favorAdapter.setListener(new SignOnDefaultAction(this));
        adapter.addItem(favorAdapter);

    }

    @Override
    public void onEditViewClick() {
        // Passes along the current selection and song book id, so the search screen works on the
        // same set.
        AppNavigator.openSearchFragment(getBaseActivity(), 3, selectedIds, songBookId);
    }
}
