/*
 * Builds the "my music" list: a user header, spacers, room and sign-on entries, and local,
 * downloaded, recent and favourite song sections. These are merged in a RemovableItemsAdapter
 * inside a pull-to-refresh list. Pull-to-refresh is enabled only while the network is available
 * and a user is logged in. That rule is reapplied on resume, on every connectivity change, on
 * login and on logout. User details load through a loader at init, and each time the tab is
 * selected MyMusicLoaderManager starts its loaders, which report counts through
 * MyMusicCountListener. initParams reads pullListView, so findViews must run before it, and
 * onActivityCreated needs the adapter and listener built in initParams.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.yymusic.core.auth.LoginClient;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.user.UserInfo;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshListView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.ProgressIndicator;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;
import com.yy.ent.whistle.mobile.ui.mine.adapter.AccountItemAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.EmptyPlaceholderAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.LocalMusicBaseAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.LocalMusicCountAdapter;
import com.yy.ent.whistle.mobile.ui.mine.adapter.LocalMusicItem;
import com.yy.ent.whistle.mobile.ui.mine.adapter.LocalMusicType;
import com.yy.ent.whistle.mobile.ui.mine.adapter.RemovableItemsAdapter;

public class MyMusicFragment extends BottomBarListViewFragment implements LoginClient,
		ProgressIndicator {

	/**
	 * Loader ids must stay distinct, because a loader manager keys its loaders by id. Of these,
	 * only the two user-details ids are used directly in this class.
	 */
	public final static int LOADER_ID_SBK_LIST = 0;
	public final static int LOADER_ID_LOCAL_SONGS = 1;
	public final static int LOADER_ID_DOWNLOAD_SONGS = 2;
	public final static int LOADER_ID_RECENTLY_SONGS = 3;
	public final static int LOADER_ID_FAVOR_SONGS = 4;
	public final static int LOADER_ID_FAVOR_MV = 5;
	public final static int LOADER_ID_SYNC_FAVOR_DATA = 6;
	public final static int LOADER_ID_DEL_SBK = 7;
	public final static int LOADER_ID_CREATE_SBK = 8;
	public final static int LOADER_ID_SYNC_SBK = 9;
	public final static int LOADER_ID_USER_DETAILS = 10;
	public final static int LOADER_ID_SYNC_USER_DETAILS = 11;
	public final static int LOADER_ID_LIVING_LIST = 12;
	private UserDetailsSyncCallback userDetailsSyncCallback;
	private UserLocalDetailsCallback userDetailsCallback;
	LocalMusicCountAdapter livingListItem;
	RemovableItemsAdapter adapter;
	LocalMusicCountAdapter downloadItem;
	LocalMusicCountAdapter favorItem;
	LocalMusicCountAdapter localItem;
	LocalMusicCountAdapter recentlyItem;

	MyMusicLoaderManager myMusicManager;
	AccountItemAdapter userHeaderItem;
	PullToRefreshListView pullListView;
	private ProgressBar progressBar;
	private EmptyPlaceholderAdapter	blankItem;

	// 我的房间列表
	private LocalMusicBaseAdapter myRoomItem;
	// 我的歌本 管理类
	BaseSongBookListController mySongBookManager;

	private MyMusicCountListener songsCountChangedCallback;

	private MyMusicLoginListener onClickUserItemCallback;

	private LocalMusicItemListener onClickMusicItem;

	/**
	 * Built at the end of initParams and handed to MySongBookController in onActivityCreated.
	 */
	ActionCallback onLoadDataListener;

	/**
	 * Example: Wi-Fi is up but no user is logged in, so canRefresh is false and the mode becomes
	 * DISABLED. The scroll offset is reset to 0 before the mode changes.
	 */
	private void applyPullToRefresh() {
		boolean isConnected = NetworkUtils.isNetworkAvailable(getActivity());
		boolean canRefresh = isConnected && UserManager.getInstance().isLogin();
		pullListView.setScrollY(0);
		if (canRefresh) {
			pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
	}

	/**
	 * This uses restart instead of init so that each call runs a new sync, with the result going
	 * to userDetailsSyncCallback.
	 */
	final void refreshUserDetails() {
		restartLoader(true, LOADER_ID_SYNC_USER_DETAILS, null, userDetailsSyncCallback);
	}

	@Override
	public void change2NoConnection() {
		applyPullToRefresh();
	}

	@Override
	public void connectiveMobileData() {
		applyPullToRefresh();
	}

	@Override
	public void connectiveWifi() {
		applyPullToRefresh();
	}

	@Override
	protected void findViews(View view) {
		super.findViews(view);
		pullListView = (PullToRefreshListView) view.findViewById(R.id.pull_listview);
		progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
	}

	@Override
	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initParams() {
		super.initParams();

		// The listeners are created first because the adapter constructors below take them.
		songsCountChangedCallback = new MyMusicCountListener(this);
		onClickMusicItem = new LocalMusicItemListener(this);
		onClickUserItemCallback = new MyMusicLoginListener(this);
		userDetailsCallback = new UserLocalDetailsCallback(this, getActivity(), null);
		userDetailsSyncCallback = new UserDetailsSyncCallback(this, getActivity());

		userHeaderItem = new AccountItemAdapter(getActivity(),
				UserManager.getInstance().currentUserModel(), onClickUserItemCallback);
		blankItem = new EmptyPlaceholderAdapter(getActivity());

		LocalMusicItem musicLocal = new LocalMusicItem(LocalMusicType.LOCAL_MUSIC);
		LocalMusicItem musicDownloaded = new LocalMusicItem(LocalMusicType.DOWNLOADED_MUSIC);
		LocalMusicItem musicRecently = new LocalMusicItem(LocalMusicType.RECENTLY_MUSIC);
		LocalMusicItem musicFavor = new LocalMusicItem(LocalMusicType.FAVOR_MUSIC);
		LocalMusicItem musicRoom = new LocalMusicItem(LocalMusicType.MY_ROOM);
		LocalMusicItem musicSignOn = new LocalMusicItem(LocalMusicType.SIGN_ON_LIST);

		localItem = new LocalMusicCountAdapter(getActivity(), musicLocal, onClickMusicItem);
		downloadItem = new LocalMusicCountAdapter(getActivity(), musicDownloaded, onClickMusicItem);
		recentlyItem = new LocalMusicCountAdapter(getActivity(), musicRecently, onClickMusicItem);
		favorItem = new LocalMusicCountAdapter(getActivity(), musicFavor, onClickMusicItem);
		myRoomItem = new LocalMusicBaseAdapter(getActivity(), musicRoom, onClickMusicItem);
		livingListItem = new LocalMusicCountAdapter(getActivity(), musicSignOn, onClickMusicItem);

		// The order of addItem calls sets the order of rows. The same blankItem instance is added
		// twice, as a spacer after the header and again before the song sections.
		adapter = new RemovableItemsAdapter();
		adapter.addItem(userHeaderItem);
		adapter.addItem(blankItem);
		adapter.addItem(myRoomItem);
		adapter.addItem(livingListItem);
		adapter.addItem(blankItem);
		adapter.addItem(localItem);
		adapter.addItem(downloadItem);
		adapter.addItem(recentlyItem);
		adapter.addItem(favorItem);

		// The adapter goes on the inner ListView, not on the pull-to-refresh wrapper.
		ListView listView = pullListView.getRefreshableView();
		listView.setAdapter(adapter);

		adapter.notifyDataSetChanged();

		onLoadDataListener = new MyMusicRefreshCallback(this);
	}

	@Override
	protected void initView() {
		super.initView();
		pullListView.setOnRefreshListener(new PullRefreshListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Both managers are built here because they need the attached activity and the adapter and
		// listener made in initParams.
		myMusicManager = new MyMusicLoaderManager(getActivity(), this, songsCountChangedCallback);
		mySongBookManager = new MySongBookController(getActivity(), this, adapter, onLoadDataListener, this, pullListView.getRefreshableView() );
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EventBus.register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBus.unregister(this);
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.pull_listview_content_layout;
	}

	@Override
	public ListView onGetListView() {
		// Returns null when findViews has not run yet.
		return pullListView != null ? pullListView.getRefreshableView() : null;
	}

	@Override
	public void onInitLoader() {
		super.onInitLoader();
		// initLoader reuses an existing loader with this id, so cached user details are shown
		// without a new load.
		initLoader(LOADER_ID_USER_DETAILS, null, userDetailsCallback);
	}

	@Override
	public void onLogin(UserInfo user) {
		// A null user leaves the refresh mode as it is.
		if (user != null) {
			applyPullToRefresh();
		}
	}

	@Override
	public void onLogout(boolean forceLogout) {
		applyPullToRefresh();
		// Hides the indicator so that it does not stay visible after logout.
		hideProgress();
	}

	@Override
	public void onResume() {
		super.onResume();
		applyPullToRefresh();
	}

	@Override
	public void onSelected(int position) {
		super.onSelected(position);
		// The loaders are started every time this tab is selected, not only once.
		myMusicManager.initLoaders();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The visibility hint and the download registration follow onStart and onStop as a matched
		// pair.
		setUserVisibleHint(true);
		registerDownload();
	}

	@Override
	public void onStop() {
		super.onStop();
		setUserVisibleHint(false);
		unRegisterDownload();
	}

	@Override
	public void showProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

}
