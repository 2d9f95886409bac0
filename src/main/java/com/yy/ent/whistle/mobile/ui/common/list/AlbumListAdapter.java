/*
 * Renders a row of exactly three albums. It inflates the row layout, wraps it in an
 * AlbumRowHolder, and on bind copies each album's name, joined artist names and cover into the
 * matching cell. Each cover gets its album as tag and this adapter as click listener, so a tap
 * runs BaseGroupItem.onClick and reaches the item click callback with that album.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.android.yymusic.api.vo.base.ArtistVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

import java.util.List;

public class AlbumListAdapter extends TripleGroupItem<AlbumVo> {

	public AlbumListAdapter(Context context, Integer viewType, AlbumVo[] vos) {
		super(context, viewType, vos);
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parentView) {
		final View view = LayoutInflater.from(getContext()).inflate(
				R.layout.common_album_list_item, parentView, false);
		return new AlbumRowHolder(this, view);
	}

	@Override
	public final void bindViewHolder(ListViewHolder viewHolder, int position,
			int subPosition) {
		AlbumRowHolder holder = (AlbumRowHolder) viewHolder;
		AlbumItemHolder tripleHolder;
		AlbumVo currVo;
		// The bound of 3 matches the array length TripleGroupItem enforces. A null slot hides its
		// cell with INVISIBLE, so the other cells keep their places.
		for (int i = 0; i < 3; i++) {
			tripleHolder = holder.rows[i];
			currVo = items[i];

			if (currVo != null) {
				tripleHolder.itemView.setVisibility(View.VISIBLE);
				tripleHolder.titleView.setText(currVo.getAlbumName());
				List<ArtistVo> artistVos = currVo.getArtistList();
				String artist = "";
				// Artist names are joined with a slash, e.g. [A, B] gives "A/B". A null or empty
				// list gives an empty string.
				int len = artistVos != null ? artistVos.size() : 0;
				for (int j = 0; j < len; j++) {
					if (j != 0) {
						artist += ("/");
					}
					artist += (artistVos.get(j).getArtistName());
				}
				tripleHolder.artistView.setText(artist);
				ImageLoaders.displayImage(currVo.getAlbumCover(),
						tripleHolder.coverImage);
				tripleHolder.coverImage.setTag(currVo);
				tripleHolder.coverImage.setOnClickListener(this);
			} else {
				tripleHolder.itemView.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}
}
