/*
 * Shows one public song book as a pull-to-refresh list and handles the actions taken on it.
 * initParams reads the book id from the arguments, seeds the adapter with an empty header row and
 * a loading row, and builds the loader callbacks and listeners, each of which is given this
 * fragment; onInitLoader then starts only the songs loader. loadSummarySongs and loadThumbData
 * both store into one shared PublicSongBookData assembler, and each call rebuilds every row
 * through loadAdapter. After song book detail loads, the fragment marks itself prepared, rebuilds
 * the share menu and requests thumb-up data for the loaded songs. Helper listener classes call
 * back into the package-private methods for navigation, favouring, thumbing and the add-song
 * dialog.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.ScreenUtil;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.yymusic.api.vo.base.GroupVo;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.model.PublicSbkSongInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.PSBookDetail;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.SelectedRemarkedClient;
import com.yy.android.yymusic.core.songbook.api.result.RecommendVo;
import com.yy.android.yymusic.core.statistics.StatisticsApi;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;
import com.yy.ent.whistle.mobile.ui.common.OptionsMenu;
import com.yy.ent.whistle.mobile.ui.common.SingleSongHandler;
import com.yy.ent.whistle.mobile.ui.common.list.SpacerListAdapter;
import com.yy.ent.whistle.mobile.ui.common.list.TitleListItem;
import com.yy.ent.whistle.mobile.ui.common.list.ToggleListItem;
import com.yy.ent.whistle.mobile.ui.songbook.adapter.SongItemAdapter;
import com.yy.ent.whistle.mobile.ui.songbook.item.RecommendItem;
import com.yy.ent.whistle.mobile.ui.songbook.item.RecommendListener;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongBookItem;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongBookListener;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongItem;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongItemListener;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongStatusItem;
import com.yy.ent.whistle.mobile.ui.songbook.item.SongStatusListener;
import com.yy.ent.whistle.mobile.utils.AccessChecks;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.DialogBuilder;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.widget.dialog.DialogItem;
import com.yy.ent.whistle.mobile.widget.dialog.DoubleChoiceDialog;
import com.yy.ent.whistle.mobile.widget.dialog.OnMenuClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicSongBookFragment extends BottomBarListViewFragment implements
		SelectedRemarkedClient {
	/** Loader IDs **/
	public static final int LOADER_ID_SONGS = 0;
	/**
	 * thumbUpOrCancel passes the literal 1 as its loader id, which equals LOADER_ID_DO_LIKE.
	 */
	public static final int LOADER_ID_ADD_FAVOR = 4;
	public static final int LOADER_ID_DO_LIKE = 1;
	public static final int LOADER_ID_LIKES = 2;
	public static final int LOADER_ID_FAVOR_SBK = 3;

	/**
	 * Argument key read in initParams; the book id stored under it is passed to the songs and
	 * favour callbacks.
	 */
	public static final String SONG_BOOK_ID = "targetId";
	private static final int MENU_SHARE_SONGBOOK = 0;
	private static final int MENU_ADD_SONG = 1;

	PullToRefreshListView pullListView;
	private SongItemAdapter adapter;
	/**
	 * A value of -1 means no scroll position is pending. onSelectedSong sets it and onResume uses
	 * it once, but only when it is above 0, so a saved position of 0 is never restored.
	 */
	private int listViewPosition = -1;
	/**
	 * Stays false until the first song book detail arrives; until then showAddSongMenu does
	 * nothing.
	 */
	private boolean isPrepared ;

	private ToggleListItem blankLoadingItem;
	private PublicSongBookDetailsCallbacks reqSongsCallback;
	private ThumbSongCallbacks thumbSongCallback;
	SongBookFavorCallback followPSbkCallback;
	private DoubleChoiceDialog addSongMenu;
	private OptionsMenu menu;
	SingleSongHandler singleSongHandler;
	private ProgressBar progressBar;
	private ErdActionBar customActionBar;
	SongBookPraiseCallback praiseLoaderCallback;

	final DialogBuilder mBuilder = DialogBuilder.create();
	/**
	 * Receives the choices made in the add-song dialog built in showAddSongMenu.
	 */
	private OnMenuClickListener menuClickListener = new SongBookMenuClickListener(
			this);
	private SongBookThumbUpCallback reqPersonalThumbData;

	/**
	 * Null until song book detail or thumb-up data first arrives; whichever comes first creates
	 * it, and the other one is then set on the same object.
	 */
	PublicSongBookData assembler;
	String songBookId;
	/**
	 * Item ids of the two add-song dialog entries, in the order createMenuItemList adds them.
	 */
	public static final int MENU_TAG_SEARCH_SONGS = 0;
	public static final int MENU_TAG_MY_SONGS = 1;

	private SongBookListener onClickPublicSbk = new SongBookDetailListener(this);

	private RecommendListener viewRecommendCallback = new SongBookEmptyListener(
			this);

	private SongStatusListener viewMoreCallback = new SongBookActionListener(
			this);

	private SongItemListener onClickSongItem = new SongBookPlayListener(this);

	@Override
	public void onInitLoader() {
		// Only the songs loader starts here; the likes loader is started after songs arrive,
		// because it needs their ids.
		initLoader(LOADER_ID_SONGS, null, reqSongsCallback);
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_songbook;
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		customActionBar = new ErdActionBar(getActivity());
		customActionBar.showTitle(R.string.moment_songbook);
		customActionBar.setRightImage(R.drawable.erd_a_actionbar_icon_more);
		customActionBar.addBackButton();
		customActionBar.setActionListener(new SongBookMenuListener(this));
		return customActionBar;
	}

	@Override
	protected void findViews(View aRootView) {
		super.findViews(aRootView);
		pullListView = (PullToRefreshListView) aRootView
				.findViewById(R.id.songbook_pull_list);
		progressBar = (ProgressBar) aRootView.findViewById(R.id.pb_loading);
	}

	@Override
	protected void initParams() {
		super.initParams();
		if (getArguments() != null) {
			// Without arguments songBookId stays null and is still handed to the callbacks below.
			songBookId = getArguments().getString(SONG_BOOK_ID);
		}
		adapter = new SongItemAdapter();
		// Placeholder rows: a header with no book info, seq 0 and no group, then the loading row.
		// loadAdapter clears both once data arrives.
		adapter.addItem(getHeaderItem(null, 0, null));
		adapter.addItem(getLoadingItem());
		// Created after songBookId is read, because this callback and the favour callback both
		// receive that id.
		reqSongsCallback = new PublicSongBookDetailsCallbacks(this,
				songBookId);
		reqPersonalThumbData = new SongBookThumbUpCallback(this, (byte) 0);
		followPSbkCallback = new SongBookFavorCallback(this,
				this.getActivity(), songBookId);
		thumbSongCallback = new ThumbSongCallbacks(this,
				this.getActivity());
		praiseLoaderCallback = new SongBookPraiseCallback(this, (byte) 0);
		singleSongHandler = new SingleSongHandler(getBaseActivity(),
				new SongBookLoadingListener(this));
	}

	@Override
	protected void initView() {
		super.initView();
		pullListView.setAdapter(adapter);
		pullListView.setOnRefreshListener(new SongBookRefreshListener(this));
	}

	private ToggleListItem getLoadingItem() {
		// Built lazily and cached, so every call returns the same loading row.
		if (blankLoadingItem == null) {
			blankLoadingItem = new ToggleListItem(getActivity(),
					5,
					new SongBookReloadClickListener(this));
		}
		return blankLoadingItem;
	}

	private TitleListItem getNoDataItem() {
		// Unlike the loading row, a new no-data row is built on each call.
		return new TitleListItem(getActivity(), 6);
	}

	private SongBookItem getHeaderItem(SongBookInfo info, int seq,
			GroupVo groupInfo) {
		return new SongBookItem(getActivity(), info, seq, onClickPublicSbk,
				groupInfo);
	}

	private RecommendItem getRecommendItem(RecommendVo item,
			SongBaseInfo songInfo) {
		// Returns null for a null entry.
		RecommendItem recommendItem = null;
		if (item != null) {
			recommendItem = new RecommendItem(getActivity(), item, songInfo,
					viewRecommendCallback);
		}
		return recommendItem;
	}

	private List<ListItem> getRecommendItems(List<RecommendVo> recommendList,
			SongBaseInfo songInfo) {
		List<ListItem> recommendItems;
		// A null or empty list gives a new empty list; otherwise there is one entry per
		// recommendation, in order, and null entries stay null.
		if (recommendList != null && recommendList.size() > 0) {
			int recommendSize = recommendList.size();
			recommendItems = new ArrayList<ListItem>(recommendSize);
			for (RecommendVo recommend : recommendList) {
				recommendItems.add(getRecommendItem(recommend, songInfo));
			}
		} else {
			recommendItems = new ArrayList<ListItem>(0);
		}
		return recommendItems;
	}

	private SpacerListAdapter getDividerItem() {
		return SpacerListAdapter.create(getActivity(), 4);
	}

	private SongItem getSbkSongItem(int seq, int idType, SongStatus item) {
		// A null status gives a null row.
		return item != null ? new SongItem(getActivity(), seq, idType, item,
				onClickSongItem) : null;
	}

	private boolean isCreatedByMe() {
		// True only when detail data has loaded and its role equals 1.
		return assembler != null && assembler.getSongBookData() != null
				&& assembler.getSongBookData().getRole() == 1;
	}

	private boolean isJoinedGroup() {
		return assembler != null && assembler.getSongBookData() != null
				&& assembler.getSongBookData().isJoinedGroup();
	}

	private SongStatusItem getSbkBtnItem(SongStatus item, int recommSize) {
		return item != null ? new SongStatusItem(getActivity(), item,
				viewMoreCallback) : null;
	}

	@Override
	public void showLoading() {
		// Rows are cleared only when pulling is disabled; in any other mode the current rows stay
		// on screen during the load.
		if (pullListView.getMode() == PullToRefreshBase.Mode.DISABLED)
			adapter.clearItems();
		hideStatus();
	}

	@Override
	protected boolean shouldHiidoStatistic() {
		return true;
	}

	@Override
	public void hideStatus() {
		super.hideStatus();
		// Hiding the status also hides the progress bar.
		hideProgress();
	}

	@Override
	public void showNoData() {
		// Appends after the existing rows; in loadAdapter that places it right after the header.
		adapter.addItem(getNoDataItem());
		adapter.notifyDataSetChanged();
	}

	private int getListVisibleHeight() {
		// Example: a 1920 px screen with a 75 px status bar gives 1845.
		return ScreenUtil.getScreenHeight(getActivity()) - ScreenUtil.getStatusBarHeight(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();
		if (listViewPosition > 0) {
			// Places the saved row so its top sits at half the visible height minus 140 px. For
			// example, 1845 / 2 - 140 = 922 - 140 = 782 px, with integer division.
			pullListView.getRefreshableView().setSelectionFromTop(listViewPosition,
					getListVisibleHeight() / 2 - 140);
			// Resetting to -1 keeps the jump from repeating on later resumes.
			listViewPosition = -1;
		}
		// A fresh options menu is built on every resume.
		prepareRightActionBar();
	}

	@Override
	public ListView onGetListView() {
		// Returns null before findViews has run.
		return pullListView != null ? pullListView.getRefreshableView() : null;
	}

	private void loadAdapter(PublicSongBookData assembler) {
		// Every row is rebuilt from the assembler. If there is no book, the list is left empty and
		// only the change is reported.
		adapter.clearItems();
		PSBookDetail bookDetail = assembler.getSongBookData();
		if (bookDetail != null && bookDetail.getSongBook() != null) {
			GroupVo groupInfo = null;
			if (bookDetail.getSongBook().getGroup() != null) {
				groupInfo = bookDetail.getSongBook().getGroup();
			}
			adapter.addItem(getHeaderItem(new SongBookInfo(bookDetail.getSongBook()),
					bookDetail.getRole(), groupInfo));
			List<SongStatus> songList = bookDetail.getSongStatuses();
			if (!TextChecker.isEmpty(songList)) {
				int seq = 0;
				// idType tracks the adapter position of each song row, with the header at 0. With
				// two recommendations, song one sits at 1, its recommendations at 2 and 3, its
				// button at 4 and the divider at 5, so song two gets 1 + 3 + 2 = 6.
				int idType = 1;
				for (SongStatus item : songList) {
					adapter.addItem(getSbkSongItem(seq, idType, item));
					// Each song must be a PublicSbkSongInfo; any other type throws
					// ClassCastException here.
					List<RecommendVo> recommendation = ((PublicSbkSongInfo) item
							.getSong()).getRecommendVos();
					List<ListItem> recommends = getRecommendItems(recommendation,
							item.getSong());
					adapter.addItems(recommends);
					adapter.addItem(getSbkBtnItem(item, recommends.size()));
					adapter.addItem(getDividerItem());
					// song row, button row and divider, plus the recommendations
					idType += (1 + 1 + 1 + recommends.size());
					seq++;
				}
			} else {
				// A book with no songs shows its header followed by the no-data row.
				showNoData();
			}
		}
		adapter.notifyDataSetChanged();
	}

	void loadSummarySongs(PSBookDetail songBook) {
		if (assembler == null) {
			assembler = new PublicSongBookData(this, songBook);
		} else {
			assembler.setSongBookData(songBook);
		}
		// Order matters: the data is stored and the rows rebuilt before the fragment is marked
		// prepared, the menu rebuilt and thumb-ups requested for the new songs.
		loadAdapter(assembler);
		isPrepared = true;
		prepareRightActionBar();
		reqPersonalThumbSongs(assembler.getSongStatuses());
	}

	void thumbUpOrCancel(SongBaseInfo aSong, boolean upAction) {
		// The thumb callback reads the keys "upAction" and "song"; the song goes in as a
		// Serializable.
		Bundle args = new Bundle(1);
		args.putBoolean("upAction", upAction);
		args.putSerializable("song", aSong);
		restartLoader(true, 1, args, thumbSongCallback);
	}

	void loadThumbData(UserThumbUpVo songsThmbData) {
		if (assembler == null) {
			assembler = new PublicSongBookData(this, songsThmbData);
		} else {
			assembler.setThumbUpVo(songsThmbData);
		}
		// Thumb-up data also triggers a full rebuild of the rows.
		loadAdapter(assembler);
	}

	private ActionListener onCreateOptionsListener() {
		return new SongBookShareListener(this);
	}

	private void prepareRightActionBar() {
		// Replaces any earlier menu with a new one, anchored to the action bar from
		// onCreateCustomActionBar, whose only entry is share.
		menu = new OptionsMenu(customActionBar, getActivity(),
				getViewOptionItems(), onCreateOptionsListener());
	}

	private List<ActionEvent> getViewOptionItems() {
		List<ActionEvent> items = new ArrayList<ActionEvent>(1);
		items.add(new ActionEvent(R.drawable.moment_menu_share,
				R.string.share_dynamic, MENU_SHARE_SONGBOOK));
		return items;
	}

	@Override
	protected boolean showOptionsMenu() {
		// Opens the menu only when it exists and is not already showing, but super's result is
		// returned either way.
		if (menu != null && !menu.isShowing())
			menu.show();
		return super.showOptionsMenu();
	}

	@Override
	protected void hideOptionsMenu() {
		if (menu != null && menu.isShowing())
			menu.hide();
	}

	@Override
	public void onSelectedSong(String aSongId) {
		if (aSongId != null) {
			// Stores the adapter position for onResume. A null id leaves the previous value in
			// place.
			listViewPosition = adapter.findPosition(aSongId);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Download registration is paired with unregistering in onStop.
		registerDownload();
	}

	@Override
	public void onStop() {
		super.onStop();
		unRegisterDownload();
	}

	@Override
	public void onReloadData() {
		// Unlike onInitLoader, this restarts the songs loader so that fresh data is fetched.
		restartLoader(true, LOADER_ID_SONGS, null, reqSongsCallback);
	}

	void reqPersonalThumbSongs(List<SongStatus> songInfoList) {
		String[] songIds = getSongIds(songInfoList);
		// Nothing is requested for a null or empty song list.
		if (songIds != null && songIds.length > 0) {
			Bundle args = new Bundle(1);
			args.putStringArray("songIds", getSongIds(songInfoList));
			restartLoader(true, LOADER_ID_LIKES, args, reqPersonalThumbData);
		}
	}

	private String[] getSongIds(List<SongStatus> songInfoList) {
		String[] ids = null;
		// A null list gives null. Otherwise the array has one slot per entry, and a slot stays
		// null when the entry or its song is null: three entries with a null middle one give [id0,
		// null, id2].
		if (songInfoList != null) {
			int length = songInfoList.size();
			ids = new String[length];
			for (int i = 0; i < length; i++) {
				if (songInfoList.get(i) != null
						&& songInfoList.get(i).getSong() != null)
					ids[i] = songInfoList.get(i).getSong().getPlaySongId();
			}
		}
		return ids;
	}

	void toAddFromMySongs() {
		// Navigates only when the user is logged in, passing every play-song id currently loaded.
		if (AccessChecks.ensureLoggedIn(this.getActivity())) {
			AppNavigator.navigateToAddFromMySongs(getBaseActivity(), songBookId, getAllSongIds());
		}
	}

	private void openRecommendDetails(String songBookId, String songId,
			String role, String myId) {
		AppNavigator.navigateToRecommendDetails(getBaseActivity(), songBookId, songId);
	}

	void openRecommendList(SongBaseInfo aSong) {
		AppNavigator.navigateToRecommendList(getBaseActivity(), songBookId, aSong);
	}

	void openSongBookDetails() {
		// Creators get their own details screen. Other users get the general one, and nothing
		// happens before data has loaded.
		if (isCreatedByMe()) {
			AppNavigator.navigateToOwnSongBookDetails(getBaseActivity(), assembler.getGroupId(),
					assembler.getSongBookInfo());
		} else if (assembler != null) {
			AppNavigator.navigateToSongBookDetails(getBaseActivity(), assembler.getGroupId(),
					assembler.getSongBookInfo());
		}
	}

	void updatePSbkFavor(boolean favorState) {
		if (adapter != null) {
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				// Rows of view type 3 are cast to SongBookItem; each of them gets the new favour
				// state, and the list is refreshed once at the end.
				if (adapter.getListItem(i).getViewType() == 3) {
					SongBookItem item = (SongBookItem) adapter.getListItem(i);
					if (item != null) {
						item.setFavored(favorState);
					}
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	void showAddSongMenu() {
                if (!isPrepared) {
                        return;
                }
		// If the user has joined the group, the dialog is built on the first call and reused
		// afterwards. A logged-in user who has not joined gets a toast, and anyone else gets the
		// login dialog.
		if (isJoinedGroup()) {
			if (addSongMenu == null) {
				addSongMenu = new DoubleChoiceDialog(getActivity(),
						createMenuItemList(), menuClickListener, true,
						new SongBookDialogListener(this));
			}
			addSongMenu.show();
		} else if (UserManager.getInstance().isLogin()) {
			ToastUtil.show(getActivity(), R.string.not_joined_group);
		} else {
			showLoginDialog();
		}
	}

	private List<DialogItem> createMenuItemList() {
		// Builds two entries, search then my songs, whose ids match MENU_TAG_SEARCH_SONGS and
		// MENU_TAG_MY_SONGS.
		List<DialogItem> dialogMenus = new ArrayList<DialogItem>();
		DialogItem item;

		item = new DialogItem();
		item.setItemId(MENU_TAG_SEARCH_SONGS);
		item.setIconResId(R.drawable.menu_search);
		item.setTitle(getString(R.string.action_search_songs));
		dialogMenus.add(item);

		item = new DialogItem();
		item.setItemId(MENU_TAG_MY_SONGS);
		item.setIconResId(R.drawable.menu_music);
		item.setTitle(getString(R.string.my_song));
		dialogMenus.add(item);

		return dialogMenus;
	}

	void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	String[] getAllSongIds() {
		// Returns an empty array rather than null when no data has loaded.
		return (this.assembler != null ? this.assembler.getPlaySongIds()
				: new String[0]);
	}

	void reportPlayStatistic() {
		Map<String, String> params = new HashMap<String, String>(2);
		// The "id" parameter holds only the first play-song id and is omitted when there are none,
		// while "songBookId" is always sent with the user's uid under MusicPlay / PublicSongBook.
		if (!TextChecker.isEmpty(assembler.getPlaySongIds())) {
			params.put("id", assembler.getPlaySongIds()[0]);
		}
		params.put("songBookId", this.songBookId);
		CoreManager.getCore(StatisticsApi.class)
				.reportEventWithParams(UserManager.getInstance().getUid(),
						"MusicPlay", "PublicSongBook",
						params);
	}

     @Override
     protected boolean isSwipeEnable() {
         return true;
     }
}
