/*
 * A clickable row for one song. It inflates song_list_item; on bind it writes the song name and a
 * subtitle formatted from the artists and album name, then records the bound position and
 * sub-position. Texts are parsed as HTML under the two-argument constructor and set as plain text
 * under the three-argument one.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;

public class SongListItem extends ListItem {

	protected PlaySong song;
	protected int position;
	protected int subPosition;
	/**
	 * Kept here and returned by getContext, which subclasses use for resources and new views.
	 */
	private Context context;
	/**
	 * True only after the two-argument constructor; false otherwise.
	 */
	private boolean htmlEnabled;

	public SongListItem(Context context, int viewType, PlaySong song) {
		super(context, viewType);
		this.context = context;
		this.song = song;
	}

	public SongListItem(Context context, PlaySong song) {
		this(context, 1, song);
		this.htmlEnabled = true;
	}

	public static FrameLayout.LayoutParams createLayoutParams(int width,
			int height) {
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width,
				height);
		p.gravity = Gravity.CENTER;
		return p;
	}

	public ListViewHolder createViewHolder(ViewGroup viewGroup) {
		final View view = LayoutInflater.from(context).inflate(
				R.layout.song_list_item, viewGroup, false);
		return new SongViewHolder(view);
	}

	public void bindViewHolder(ListViewHolder vh, int position,
			int positionStart) {
		SongViewHolder holder = (SongViewHolder) vh;
		// A null song, as ImageTextListItem passes, leaves the texts to the subclass.
		if (song != null) {
			if (htmlEnabled) {
				holder.titleView.setText(Html.fromHtml(song.getName()));
				holder.subtitleView.setText(Html.fromHtml(ArtistTextUtils
						.formatArtistSong(song.getArtists(),
								song.getAlbumName())));
			} else {
				holder.titleView.setText(song.getName());
				holder.subtitleView.setText(ArtistTextUtils.formatArtistSong(
						song.getArtists(), song.getAlbumName()));
			}
		}

		// Positions are stored even when song is null, so they always reflect the last bind.
		this.position = position;
		this.subPosition = positionStart;
	}

	public final PlaySong getSong() {
		return song;
	}

	@Override
	public final Context getContext() {
		return context;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
