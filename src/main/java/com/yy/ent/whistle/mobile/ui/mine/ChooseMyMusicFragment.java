/*
 * Lets the user pick songs from their music collection, starting with three fixed rows: local
 * songs, recently listened and favourites. initParams first reads the song book id, public flag
 * and chosen song ids from the arguments. initView then builds the adapter, fills the fixed rows
 * and attaches it to the list. Finally it passes the adapter and list to a SongBookClickHandler
 * together with those argument values. The action bar made in onCreateCustomActionBar is kept in a
 * field so that initParams can change its right-hand text.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.view.View;
import android.widget.ListView;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.mine.adapter.ListHeaderModel;
import com.yy.ent.whistle.mobile.ui.mine.adapter.PlaylistItemAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.RemovableItemsAdapter;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public class ChooseMyMusicFragment extends BaseFragment {

	/**
	 * Argument keys the caller must use when filling the fragment's arguments bundle.
	 */
	public static final String SONG_BOOK_ID_KEY = "SONG.BOOK.ID";
	public static final String IS_PUBLIC_SONG_BOOK = "isPublicSbk";
    public static final String SONG_IDS = "songIdS";
	private ListView listView;
	private RemovableItemsAdapter adapter;
	private ListHeaderModel downloadModel;
	private ListHeaderModel recentlyModel;

	private ListHeaderModel favorModel;
	private ErdActionBar customActionBar;

	String songBookId;
    String[] seletedSongIds;
	// 记录选择的标签集合
	private long[] selectedTagIds;
	/**
	 * 是否公开歌单
	 */
    boolean isPublic;

	@Override
	protected void findViews(View view) {
		listView = (ListView) view.findViewById(R.id.lv_song_categories);
	}

	@Override
	protected void initParams() {
		// With no arguments, songBookId and seletedSongIds stay null and isPublic stays false.
		if (getArguments() != null) {
			songBookId = getArguments().getString(SONG_BOOK_ID_KEY);
			selectedTagIds = getArguments().getLongArray("selected_ids");
            isPublic = getArguments().getBoolean(IS_PUBLIC_SONG_BOOK);
            seletedSongIds = getArguments().getStringArray(SONG_IDS);
			// The save label is set only for a private song book, and only if the action bar
			// already exists when initParams runs; otherwise this step is skipped silently.
			if (!isPublic && customActionBar != null)
			{
                customActionBar.setRightTextOnly(R.string.save);
			}
		}
	}

    /**
     * 设置默认歌单列表
     */
	private void initListViewHeader() {
		// Clearing first lets this run again without duplicating the three fixed rows.
		adapter.clearItems();
        // Each header model is created once and reused on later calls, so the row objects are
        // rebuilt but their models keep any state set on them.
        if( null == downloadModel ) {
            downloadModel =
                    new ListHeaderModel( R.drawable.playlist_icon_local,
                                         getResources().getString(
                                                 R.string.local_songs ), "0" );
        }
        PlaylistItemAdapter downloadItem = new PlaylistItemAdapter( getActivity(),
                                                                    downloadModel,
                                                                    (byte) 0 );
        // Each fixed row gets its own listener class (local, recent, favourites), so a tap on each
        // leads to a different action.
        downloadItem.setListener( new ChooseMusicActionListener( this ) );
        adapter.addItem( downloadItem );

        if( null == recentlyModel ) {
            recentlyModel =
                    new ListHeaderModel( R.drawable.playlist_icon_recent_played,
                                         getResources().getString(
                                                 R.string.recently_listened ),
                                         "0" );
        }
        PlaylistItemAdapter recentlyItem =
                new PlaylistItemAdapter( getActivity(), recentlyModel, (byte) 0 );
        recentlyItem.setListener( new ChooseMusicAction( this ) );
        adapter.addItem( recentlyItem );

        // 赞
        if( null == favorModel ) {
            favorModel =
                    new ListHeaderModel( R.drawable.playlist_icon_collect,
                                         getResources().getString(
                                                 R.string.favor ), "0" );
        }
        PlaylistItemAdapter favoriteItem =
                new PlaylistItemAdapter( getActivity(), favorModel, (byte) 0 );
        favoriteItem.setListener( new ChooseMusicDefaultAction( this ) );
        adapter.addItem( favoriteItem );

	}

	@Override
	protected void initView() {
		// 添加数据
		adapter = new RemovableItemsAdapter();
		initListViewHeader();
		listView.setAdapter(adapter);
		// The handler receives the adapter after the fixed rows are in it and the list after its
		// adapter is set.
		new SongBookClickHandler(getBaseActivity(), this, songBookId, adapter,
				listView, isPublic, seletedSongIds);
	}

	@Override
	public boolean isShowBottomBar() {
		return false;
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		customActionBar = new ErdActionBar(getActivity());
		customActionBar.showTitle(R.string.common_songbook);
		customActionBar.setActionListener(new GoBackListener(this));
		return customActionBar;
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_my_music;
	}
}
