/*
 * A list row that shows a day's recommended songs as a horizontal pager with three songs per page.
 * The constructor splits the song list into a grid of three-song rows. On each bind, one page view
 * is inflated and filled for each grid row, and the pages are handed to the holder's pager
 * adapter. Each song's play button starts playback through SongItemClickListener, which reads
 * songs and dateTime from this item.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.StringUtils.DebugDumper;
import com.yy.android.bass.util.config.BasicConfig;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

public final class MusicDailySingleSongItem extends ListItem {

	/**
	 * Package-private so SongItemClickListener can build the play queue; it stays null for empty
	 * input.
	 */
	List<SongVo> songs;

	/**
	 * Rows of exactly three slots; when the song count is not a multiple of three, the last row
	 * ends in nulls.
	 */
	private SongVo[][] songGrid;

	private List<View> pageViews = new ArrayList<View>();

	/**
	 * Makes the pager jump to the first page only on this item's first bind, not on rebinds.
	 */
	private boolean initialPageSet = false;

	/**
	 * Set by the fragment to the loaded day; used as the day in the play statistics.
	 */
	long dateTime;

	public MusicDailySingleSongItem(Context context, List<SongVo> songs) {
		super(context, 5);
		if (BasicConfig.INSTANCE.isDebuggable()) {
			DebugDumper.dump("songs", new Object[] { songs });
		}

		// Null or empty input leaves both songs and songGrid null, and bind then gives the pager
		// no pages.
		if (!TextChecker.isEmpty(songs)) {
			this.songs = songs;
			buildSongGrid(songs);
		}
	}

	private void buildSongGrid(List<SongVo> songs) {
		final int itemSize = songs.size();
		final int columns = 3;
		// For example, 7 songs give 7/3 = 2 plus 1 for the remainder, so 3 rows. The grid is 3 by
		// 3, and the last row holds one song and two nulls.
		final int rows = itemSize / columns + (itemSize % columns == 0 ? 0 : 1);
		songGrid = new SongVo[rows][columns];

		for (int i = 0; i < rows; ++i) {
			// Index starts at this row's first song, and the inner loop stops once all songs are
			// placed.
			int index = i * columns + 0;
			for (int j = 0; j < columns && index < itemSize; ++j) {
				songGrid[i][j] = songs.get(index++);
			}
		}
	}

	@Override
	public ListViewHolder createViewHolder(ViewGroup parent) {
		final View root = LayoutInflater.from(getContext()).inflate(R.layout.item_daily_single_song,
				parent, false);
		final ListViewHolder holder = new SingleSongViewHolder(root);
		return holder;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	@Override
	public void bindViewHolder(ListViewHolder holder, int position, int count) {
		final SingleSongViewHolder _holder = (SingleSongViewHolder) holder;
		if (!TextChecker.isEmpty(songGrid)) {
			// Pages are rebuilt from scratch on every bind, with one new view per grid row.
			pageViews.clear();
			int rows = songGrid.length;
			for (int i = 0; i < rows; ++i) {
				View view = null;
				if (!TextChecker.isEmpty(songGrid)) {
					view = LayoutInflater.from(getContext()).inflate(R.layout.music_daily_single_song_page,
							_holder.pager, false);

					View songItem1 = view.findViewById(R.id.song_item1);
					View songItem2 = view.findViewById(R.id.song_item2);
					View songItem3 = view.findViewById(R.id.song_item3);

					// All three slots start hidden and only filled slots are shown, so a short
					// last row leaves its trailing slots invisible but still taking space.
					songItem1.setVisibility(View.INVISIBLE);
					songItem2.setVisibility(View.INVISIBLE);
					songItem3.setVisibility(View.INVISIBLE);

					List<View> rowColumns = new ArrayList<View>();
					rowColumns.add(songItem1);
					rowColumns.add(songItem2);
					rowColumns.add(songItem3);

					// Stops at the first null, which is correct because nulls only appear at the
					// end of a row.
					for (int j = 0; j < songGrid[i].length && songGrid[i][j] != null; ++j) {
						rowColumns.get(j).setVisibility(View.VISIBLE);
						final SongVo song = songGrid[i][j];
						final View root = rowColumns.get(j);

						ImageView cover = (ImageView) root.findViewById(R.id.daily_song_cover);
						ImageView play = (ImageView) root.findViewById(R.id.daily_song_play);
						TextView title = (TextView) root.findViewById(R.id.daily_song_title);
						TextView artist = (TextView) root.findViewById(R.id.daily_song_artist);

						if (song.getAlbum() != null) {
							ImageLoaders.displayImage(song.getAlbum().getAlbumCover(), cover);
						}

						title.setText(song.getSongName());
						if (!TextChecker.isEmpty(song.getArtistList())) {
							artist.setText(song.getArtistList().get(0).getArtistName());
						}

						play.setOnClickListener(new SongItemClickListener(this, song));
					}
				}

				pageViews.add(view);
			}
		}

		// The same list object is passed on every bind.
		_holder.pagerAdapter.setViews(pageViews);
		// setCurrentItem(0) runs only on the first bind, so rebinds keep the page the user swiped
		// to.
		if (!initialPageSet) {
			_holder.pager.setCurrentItem(0);
			initialPageSet = true;
		}
	}

	/**
	 * Pages arrive as ready-made views, one for each position.
	 */
	static class DailySingleSongPagerAdapter extends PagerAdapter {
		private List<View> views = null;

		public DailySingleSongPagerAdapter() {
			super();
		}

		public final void setViews(List<View> views) {
			this.views = views;
			notifyDataSetChanged();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			Logger2.debug(this, "destroyItem pos:%d", position);
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return !TextChecker.isEmpty(views) ? views.size() : 0;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged;
			// this is needed because each bind supplies new view objects.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Logger2.debug(this, "instantiateItem pos:%d", position);
			Object item = null;
			// Positions past the list return null and add nothing to the container.
			if (!TextChecker.isEmpty(views) && position < views.size()) {
				container.addView(views.get(position));
				// Tags the page with its position.
				views.get(position).setTag(position);
				item = views.get(position);
			}

			return item;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
