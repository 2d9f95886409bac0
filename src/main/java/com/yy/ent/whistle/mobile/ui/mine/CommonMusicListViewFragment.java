/*
 * Shared base for the song list screens. fillListView puts one action-button header row first,
 * then one row per song, and subclasses turn a tapped row into playback through toPlay. initParams
 * creates the SingleSongHandler, whose item menu showEditSongMenu sets up. The download
 * registration is kept only while the fragment is resumed: it is registered in onResume and
 * unregistered in onPause. Helper methods check whether a row's song has a local file or is
 * third-party, and pull the SongBaseInfo objects out of SongStatus lists.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.view.View;
import android.widget.ListView;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler;
import com.yy.ent.whistle.mobile.ui.mine.adapter.ActionButtonsAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.ClickMoreListener;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;
import com.yy.ent.whistle.mobile.ui.singers.adapter.SingerItemAdapter;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonMusicListViewFragment extends BottomBarListViewFragment {

    public static final int REQUEST_CODE_MANAGE_SONGS = 100;
    /**
     * One builder is shared by every menu this fragment shows, so each use must reset it first.
     */
    protected final DialogBuilder mBuilder = DialogBuilder.create();
    protected ClickMoreListener clickMoreListener = new SongStatusMenuCallback(this);

    protected ListView listView;
    protected View progressBar;
    public SingerItemAdapter adapter;
    protected SingleSongHandler singleSongHandler;

    @Override
    protected void findViews(View view) {
        listView = (ListView) view.findViewById(R.id.lv_song);
        progressBar = view.findViewById(R.id.pb_loading);
    }

    @Override
    protected int onGetFragmentLayout() {
        return R.layout.fragment_common_music_listview;
    }

    @Override
    protected void initParams() {
        // showEditSongMenu dereferences this handler, so initParams must run before any song menu
        // is opened.
        singleSongHandler = new SingleSongHandler(getBaseActivity(), new CommonMusicPlayCallback(this));
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new SingerItemAdapter();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CommonMusicItemClickListener(this));

    }

    @Override
    public ListView onGetListView() {
        return listView;
    }

    protected void showEditSongMenu(SongStatus songStatus) {
        // reset clears options left by an earlier call, then the same four entries are added in
        // this order each time.
        mBuilder.reset().withAddToSongBook().withFavor().withDownload().withShare();
        singleSongHandler.setMenuBuilder(mBuilder);
        singleSongHandler.showMenu(songStatus);
    }

    /**
     * Number of leading non-song rows to account for when mapping a list position to a song; the
     * header added in fillListView is one such row.
     */
    public abstract int onGetHeaderCountForPlay();

    protected abstract void toPlay(int position, SongStatusAdapter songStatusAdapter);

    protected void toManageAllSongs(List<SongStatus> songStatusList) {
        AppNavigator.openSongsManageList(getActivity(), this, getSongList(songStatusList));
    }

    /**
     * Rebuilds the whole list from scratch. For a list of three songs the adapter holds four
     * items: the header showing count 3, then three song rows. Null or empty input leaves the list
     * empty, with no header.
     */
    public void fillListView(List<SongStatus> songStatusList) {

        adapter.clearItems();

        if (songStatusList != null && songStatusList.size() > 0) {
            com.yy.android.bass.widget.list.ListItem headerItem = createCategoryItem(songStatusList);
            adapter.addItem(headerItem);

            for (SongStatus songStatus : songStatusList)
            {
                SongStatusAdapter songLocalStyleAdapter =
                        new SongStatusAdapter(getActivity(), songStatus, clickMoreListener);

                adapter.addItem(songLocalStyleAdapter);
            }
        }
        // Runs in both branches, so an empty result also clears what was on screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the same song rows as fillListView but without the header, and returns them instead
     * of adding them to the adapter.
     */
    protected List<com.yy.android.bass.widget.list.ListItem> getSongItems(List<SongStatus> songStatusList) {
        List<com.yy.android.bass.widget.list.ListItem> itemList =
                new ArrayList<com.yy.android.bass.widget.list.ListItem>();

        if (songStatusList != null && songStatusList.size() > 0) {
            for (SongStatus songStatus : songStatusList) {
                SongStatusAdapter songLocalStyleAdapter =
                        new SongStatusAdapter(getActivity(), songStatus, clickMoreListener);
                itemList.add(songLocalStyleAdapter);
            }
        }

        return itemList;
    }

    protected void deleteItem(SongBaseInfo song) {
    }

    protected com.yy.android.bass.widget.list.ListItem createCategoryItem(List<SongStatus> songStatusList) {
        ActionButtonsAdapter headerItem =
                new ActionButtonsAdapter(getActivity(), songStatusList.size());
        // The callback gets the same list used for the count, so its actions work on the songs
        // shown.
        headerItem.setListener(new SongListActionCallback(this, songStatusList));

        return headerItem;
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterDownload();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerDownload();
    }

    /**
     * Returns false when any link of adapter, song status or song is null, so a header row or an
     * incomplete item counts as having no file.
     */
    protected boolean existInFile(SongStatusAdapter adapter) {
        if (adapter != null && adapter.getSongStatus() != null
                && adapter.getSongStatus().getSong() != null
                && adapter.getSongStatus().getSong().existsFile() == true) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Follows the same null chain as existInFile; a missing link gives false.
     */
    protected boolean isThirdParty(SongStatusAdapter adapter) {
        boolean isThirdParty = false;
        if (adapter != null && adapter.getSongStatus() != null
                && adapter.getSongStatus().getSong() != null
                && adapter.getSongStatus().getSong().isThirdParty() == true) {
            return true;
        } else {
            return isThirdParty;
        }
    }

    protected List<SongBaseInfo> getSongList(List<SongStatus> songStatusList) {
        List<SongBaseInfo> songList;
        {
            // An empty input gives an empty list of capacity 0. Otherwise the output keeps the
            // input's order and size, one getSong() result per status.
            if (TextChecker.isEmpty(songStatusList)) {
                songList = new ArrayList<SongBaseInfo>(0);
            } else {
                int size = songStatusList.size();
                songList = new ArrayList<SongBaseInfo>(size);
                for (SongStatus songStatus : songStatusList) {
                    songList.add(songStatus.getSong());
                }
            }
        }
        return songList;
    }

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }
}
