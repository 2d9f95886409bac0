/*
 * Shows the music-type categories in a grid whose headers do not stick, for picking either an
 * album category or a songbook category according to the flag extra. onCreate first builds the
 * views and an empty item list that is bound to the adapter. It then reads the intent extras,
 * titles the action bar and fills that list, so the adapter already exists when the items arrive.
 * Clicks on items and on headers go to the listener objects set on the adapter and the grid.
 */
package com.yy.ent.whistle.mobile.ui.albums;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.albums.model.AlbumTypeItem;
import com.yy.ent.whistle.mobile.ui.song.MusicTypeVo;
import com.yy.ent.whistle.mobile.ui.songbook.adapter.StickyGridAdapter;
import com.yy.ent.whistle.mobile.utils.MusicTypeProvider;

import java.util.ArrayList;
import java.util.List;

public class AlbumSongsTypeActivity extends BaseActivity {

	/**
	 * Intent extra with the preselected category id; when it is absent the id is 0.
	 */
	public static final String DEFAULT_TYPE_KEY = "defaultId";

	/**
	 * Intent extra holding FLAG_ALBUM or FLAG_SONGBOOK; when it is absent the flag is 0, which is
	 * album mode.
	 */
	public static final String DEFAULT_FLAG_KEY = "flag";

	public static final int FLAG_ALBUM = 0;

	public static final int FLAG_SONGBOOK = 1;

	private StickyGridHeadersGridView gridView;


	StickyGridAdapter groupAdapter;

	/**
	 * The adapter is given this same list, so adding to it and calling notifyDataSetChanged
	 * updates the grid.
	 */
	List<AlbumTypeItem> mItems;

	/**
	 * 传入的默认分类id
	 * */
	private Long defaultId = 0L;

	/**
	 * 0表示专辑分类选择，1表示歌单分类选择。默认值为0
	 * */
	private int flag;

	private final String ALL_ALBUM ="全部专辑";

	private final String ALL_SONGBOOK = "全部歌单";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_song_type);
		configStatusBar();
		findViews();
		initViews();
		initParams();
	}

	/**
	 * Must run after initViews has created mItems and groupAdapter. Each type is wrapped in an
	 * item, and only index 0 is renamed to the "all" label for the current mode and marked as the
	 * first entry. Any entry whose id equals defaultId is marked selected, so with the default id
	 * 0 and no type of id 0, nothing starts selected.
	 */
	private void setupData() {
		List<MusicTypeVo> list = MusicTypeProvider.getMusicTypes(this);
		for (int i = 0; i < list.size(); i++) {
			MusicTypeVo vo = list.get(i);
			if(i==0){
				if (flag == FLAG_ALBUM) {
					vo.setName(ALL_ALBUM);
				} else if (flag ==FLAG_SONGBOOK) {
					vo.setName(ALL_SONGBOOK);
				}
			}
		    AlbumTypeItem item = new AlbumTypeItem(list.get(i), i == 0,defaultId.equals(vo.getId()));
			mItems.add(item);
		}
		groupAdapter.notifyDataSetChanged();
	}

	protected void findViews() {
		gridView = (StickyGridHeadersGridView) findViewById(R.id.gvGroups);
		gridView.setAreHeadersSticky(false);
	}

	protected void initParams() {
		if (getIntent() != null) {
			defaultId = getIntent().getLongExtra(DEFAULT_TYPE_KEY, 0);
			// A flag other than 0 or 1 leaves the title unset and the first entry keeps its
			// provided name.
			flag = getIntent().getIntExtra(DEFAULT_FLAG_KEY, 0);
			
		}
		ActionBar supportActionBar = getSupportActionBar();
		supportActionBar.setDisplayHomeAsUpEnabled(false);
		if (flag == FLAG_ALBUM) {
			supportActionBar.setTitle("专辑");
		} else if (flag ==FLAG_SONGBOOK) {
			supportActionBar.setTitle("歌单");
		}
		setupData();
	}

	protected void initViews() {
		mItems = new ArrayList<AlbumTypeItem>();
		groupAdapter = new StickyGridAdapter(this, mItems, gridView);
		gridView.setAdapter(groupAdapter);

		groupAdapter.setListener(new AlbumTypesListener(this));
		gridView.setOnHeaderClickListener(new AlbumTypesHeaderListener(this));
	}

}
