/*
 * Holds one album category for display along with two flags; only selected can change after
 * construction, through setSelected or directly, since that field is public.
 */
package com.yy.ent.whistle.mobile.ui.albums.model;

import com.yy.ent.whistle.mobile.ui.song.MusicTypeVo;

/**
 * 专辑分类UI模型类
 */
public class AlbumTypeItem {

	/**
	 * 专辑分类
	 */
	MusicTypeVo musicType;

	/**
	 * 是否被标识
	 */
	boolean flagged;

	/**
	 * 当前专辑分类是否被选中
	 */
	public boolean selected;

	public AlbumTypeItem() {
	}

	public AlbumTypeItem(MusicTypeVo musicType, boolean flagged, boolean selected) {
		this.musicType = musicType;
		this.flagged = flagged;
		this.selected = selected;
	}

	public final MusicTypeVo getMusicType() {
		return musicType;
	}

	public final boolean isFlagged() {
		return flagged;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}
}
