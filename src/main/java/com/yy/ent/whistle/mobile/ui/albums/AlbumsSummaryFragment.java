/*
 * Shows one album, leaderboard or songbook as a header row followed by one row per song in an
 * expandable list. The arguments give a mode flag and an id. onCreateView inflates the layout,
 * reads the arguments, builds the list and titles the action bar. Each onResume registers on the
 * event bus and asks the core matching the flag for data, and the matching callback clears the
 * adapter and rebuilds it from the reply. onStart binds the play service and onStop unbinds it.
 */
package com.yy.ent.whistle.mobile.ui.albums;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.album.AlbumCore;
import com.yy.android.yymusic.core.album.AlbumListClient;
import com.yy.android.yymusic.core.album.AlbumListClient.RequestType;
import com.yy.android.yymusic.core.album.RankClient;
import com.yy.android.yymusic.core.album.RankCore;
import com.yy.android.yymusic.core.base.SongbookCore;
import com.yy.android.yymusic.core.base.SongbookCore.SongbookGetClient;
import com.yy.android.yymusic.core.play.model.SongConverter;
import com.yy.android.yymusic.list.AnimatedExpandableListView;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.result.base.LeaderboardResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.ent.whistle.api.vo.base.LeaderboardVo;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.service.ServiceToken;
import com.yy.ent.whistle.mobile.service.play.PlayServiceUtils;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.ui.albums.view.AlbumSongItemView;
import com.yy.ent.whistle.mobile.ui.common.list.SongListItem;
import com.yy.ent.whistle.mobile.ui.common.list.SongListItemView;
import com.yy.ent.whistle.mobile.ui.common.list.TrackIndicatorClickListener;
import com.yy.ent.whistle.mobile.ui.singers.adapter.RankSongItem;
import com.yy.ent.whistle.mobile.ui.singers.adapter.SongListAdapter;
import com.yy.ent.whistle.mobile.utils.NavigationUtils;

import java.util.List;

/**
 *         专辑\排行榜\歌单歌曲
 */
public class AlbumsSummaryFragment extends BaseFragment implements
		AlbumListClient, RankClient, SongbookGetClient {
	public static final String TAG = AlbumsSummaryFragment.class.getSimpleName();
	/**
	 * The values of flag are 0 for album, 1 for songbook and 2 for leaderboard. They pick the
	 * action bar title and the request made in onResume.
	 */
	public static final int SONGS_RECORD_ALBUM = 0;
	public static final int SONGS_RECORD_SONG_BOOK = 1;
	public static final int SONGS_RECORD_RANK = 2;
	public static final String FLAG_KEY = "flag";
	/**
	 * Argument key for the id of whichever item flag selects, not only albums.
	 */
	public static final String ALBUM_ID_KEY = "albumId";
	public int flag;
	String albumId;
	private View mRoot;
	
	AnimatedExpandableListView listView;
	/**
	 * 专辑信息listView的适配器对象
	 */
	SongListAdapter adapter;
	private ServiceToken mToken;
	
	/**
	 * Request id returned by getRankDetails; it is null until a leaderboard request is made, and
	 * leaderboard replies whose orderBy differs from it are ignored.
	 */
	private String clientId;


	private TrackIndicatorClickListener mTrackIndicatorClickListener = new AlbumTrackIndicatorClickListener(this);
	

	/**
	 * Looks up views in mRoot, so it only works after onCreateView has inflated the layout.
	 */
	private View findViewById(int id) {
		return mRoot.findViewById(id);
	}
	private void setupActionBar() {
		// The host activity must be an ActionBarActivity, or this cast throws ClassCastException.
		ActionBar bar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		if(flag == SONGS_RECORD_ALBUM){
			bar.setTitle("专辑");
		}else if(flag == SONGS_RECORD_RANK){
			bar.setTitle("排行榜");
		} else{
			bar.setTitle("歌单");
		}
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setDisplayShowTitleEnabled(true);
		bar.setDisplayShowHomeEnabled(false);
		bar.setDisplayShowCustomEnabled(false);
		bar.setDisplayUseLogoEnabled(false);
	}
	
	@Override
	protected void initParams() {
		// Without arguments, flag keeps its field default of 0, which is album mode with a null
		// albumId. With arguments but no flag key, the mode defaults to songbook.
		if(getArguments()!=null){
			Bundle myBundle = getArguments();
			flag = myBundle.getInt(FLAG_KEY,SONGS_RECORD_SONG_BOOK);
			albumId = myBundle.getString(ALBUM_ID_KEY);
		}
	}
	
	protected void initViews() {
		adapter = new SongListAdapter();
		listView = (AnimatedExpandableListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null);

		// Returning true marks the group click as handled, so tapping a header row does not
		// collapse or expand it.
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
										int groupPosition, long id) {
				return true;
			}
		});
		listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
			}
		});
		// 设置子项被点击的监听
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			// Returning true marks every child click as handled, so the list does no default
			// child-click handling.
			@Override
			public boolean onChildClick(ExpandableListView eListView, View view,
										int groupPosition, int childPosition, long id) {
				return true;
			}

		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		Logger2.debug(this, "onCreateOptionsMenu");
		// Clearing first removes items already in the menu, so only those from menu_albums_summary
		// remain.
		menu.clear();
		inflater.inflate(R.menu.menu_albums_summary, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mRoot = inflater.inflate(R.layout.fragment_albums_summary, container,
				false);
		setHasOptionsMenu(true);
		// initParams runs before setupActionBar because the title depends on flag, and initViews
		// follows the inflate because it reads mRoot.
		initParams();
		initViews();
		setupActionBar();
		return mRoot;
	}

	@Override
	public void onGetAlbumInfo(RequestType type, ServiceResult<?> result) {
		// Only detail replies rebuild the list. The adapter is cleared first, so a failed reply
		// (nonzero code or null data) leaves the list empty.
		if (type == RequestType.REQUEST_TYPE_DETAILS) {
			adapter.clear();
			try {
				if (result != null && result.getCode() == 0
						&& result.getData() != null) {
					// If the data is not an AlbumVo, the cast throws and the catch leaves the list
					// cleared.
					AlbumVo albumVo = (AlbumVo) result.getData();
					if (albumVo != null) {
						// The header is added first so it stays at row 0, with the songs following
						// in reply order.
						AlbumDetailsItem header = new AlbumDetailsItem(getActivity(), albumVo,
								new AlbumDetailsClickListener(this));
						adapter.add(header);
						List<SongVo> songVos = albumVo.getSongList();
						if (songVos != null && songVos.size() > 0) {
							for (SongVo songVo : songVos) {
								// Each song is converted, shown with the album-specific row view,
								// and given a navigator from the host, which must be a
								// BaseActivity for that cast.
								SongListItem listItem = new SongListItem(getActivity(),SongConverter.convert(songVo),mTrackIndicatorClickListener);
								SongListItemView songListItemView = new AlbumSongItemView(
										getActivity(), listItem);
								songListItemView
										.setNavigator(NavigationUtils
												.getNavigator((BaseActivity)getActivity()));
								listItem
										.setItemView(songListItemView);
								adapter.add(listItem);
							}
						}
					}
				}
			} catch (ClassCastException e) {
				// data of an unexpected type is ignored
			}

		}
	}

	@Override
	public void onGetRankDetails(String orderBy, LeaderboardResult result) {
		// Only the reply to the request stored in onResume is shown, in place of what is shown.
		if(clientId == null || !clientId.equals(orderBy)){
			return;
		}
		// Unlike the other two callbacks, this one clears the list only after the reply is
		// matched, so an unrelated leaderboard reply leaves the current rows intact.
		adapter.clear();
		
		try {
			if (result != null && result.getCode() == 0
					&& result.getData() != null) {
				LeaderboardVo leaderboardVo = result.getData();
				if (leaderboardVo != null) {
					RankHeaderItem header = new RankHeaderItem(
							getActivity(),leaderboardVo,new RankHeaderListener(this));
					adapter.add(header);
					List<SongVo> songVos = leaderboardVo.getSongList();
					if(songVos != null && songVos.size()>0){
						for(SongVo songVo : songVos){
							// Leaderboard songs use RankSongItem with the plain row view.
							SongListItem listItem = new RankSongItem(getActivity(),SongConverter.convert(songVo),mTrackIndicatorClickListener);
							SongListItemView songListItemView = new SongListItemView(getActivity(), listItem);
							songListItemView.setNavigator(NavigationUtils.getNavigator((BaseActivity)getActivity()));
							listItem.setItemView(songListItemView);
							adapter.add(listItem);
						}
					}
				}
			}
			} catch (ClassCastException e) {
				// data of an unexpected type is ignored
			}
	}

	
	/**
	 *
	 * 会检查SongbookVo 是否为 null
	 */
	@Override
	public void onGetSongbook(String reqSongbookId, SongbookResult songbook) {
		// reqSongbookId is not compared with albumId, so any songbook reply received while
		// registered rebuilds this list. The list is cleared first, as in onGetAlbumInfo.
		adapter.clear();
		try {
			if (songbook != null && songbook.getCode() == 0
					&& songbook.getData() != null) {
				SongbookVo songbookVo = songbook.getData();
				if (songbookVo != null) {
					// The songbook header takes no click listener, unlike the album and
					// leaderboard headers.
					SongbookHeaderItem header = new SongbookHeaderItem(getActivity(),
							songbookVo);
					adapter.add(header);
					List<SongVo> songVos = songbookVo.getSongList();
					if (songVos != null && songVos.size() > 0) {
						for (SongVo songVo : songVos) {
							SongListItem listItem = new SongListItem(getActivity(),SongConverter.convert(songVo),mTrackIndicatorClickListener);
							SongListItemView songListItemView = new SongListItemView(
									getActivity(), listItem);
							songListItemView
									.setNavigator(NavigationUtils
											.getNavigator((BaseActivity)getActivity()));
							listItem
									.setItemView(songListItemView);
							adapter.add(listItem);
						}
					}
				}
			}
		} catch (ClassCastException e) {
			// data of an unexpected type is ignored
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		Logger2.debug(this, "onPrepareOptionsMenu");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		EventBus.register(this);
		// Data is requested again on each resume. Each callback clears the adapter before filling
		// it, so rows are replaced rather than appended.
		switch (flag) {
		case SONGS_RECORD_ALBUM:
			CoreManager.getCore(AlbumCore.class).getAlbumDetails(albumId);
			break;
		case SONGS_RECORD_RANK:
			// Only the leaderboard request keeps its id, which onGetRankDetails uses to match
			// replies.
			clientId = CoreManager.getCore(RankCore.class).getRankDetails(albumId);
			break;
		case SONGS_RECORD_SONG_BOOK:
			CoreManager.getCore(SongbookCore.class).getSongbookName(albumId);
			break;
		// An unknown flag makes no request, so the list stays empty.
		default:
			break;
		}
	}
	

	@Override
	public void onStart() {
		super.onStart();
		mToken = PlayServiceUtils.bindToService(getActivity());
	}
	@Override
	public void onStop() {
		super.onStop();
		Logger2.debug(this, "onStop");
		// Unbinding happens only when the static service reference is set, passing the token kept
		// by onStart.
		if (PlayServiceUtils.service != null) {
			PlayServiceUtils.unbindFromService(mToken);
		}
	}
}
