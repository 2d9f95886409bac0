/*
 * List row that hosts a ViewPager. createViewHolder inflates the singer_albums layout without
 * attaching it to the parent, and bindViewHolder gives the holder's pager this item's
 * pagerAdapter. ViewPagerAdapter reads the artists list by page index, and the row reports itself
 * as disabled.
 */
package com.yy.ent.whistle.mobile.ui.singers.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.ent.whistle.mobile.R;

import java.util.List;

public final class SingerAlbumsItem extends ListItem {
	PagerAdapter pagerAdapter;
	List<ArtistVo> artists;

	@Override
	public final ListViewHolder createViewHolder(ViewGroup aParent) {
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.singer_albums, aParent, false);
		return new AlbumsViewHolder(rootView);
	}

	@Override
	public final void bindViewHolder(ListViewHolder aHolder, int aItemPosition,
			int aViewType) {
		// The cast relies on the holder having come from createViewHolder above.
		AlbumsViewHolder holder = (AlbumsViewHolder) aHolder;
		holder.albumPager.setAdapter(pagerAdapter);

	}

	@Override
	public final boolean isEnabled() {
		// Reports this row as not clickable.
		return false;
	}

	protected SingerAlbumsItem() {
		super(null);
	}
}
