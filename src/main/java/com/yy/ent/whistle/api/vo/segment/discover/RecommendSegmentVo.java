/*
 * Extends SegmentVo with three independent sections: a BestSongDailySectionVo, a
 * HotSongbookSectionVo and a NewestAlbumSectionVo. Each is reached through its own getter and
 * setter.
 */
package com.yy.ent.whistle.api.vo.segment.discover;

import com.yy.ent.whistle.api.vo.section.BestSongDailySectionVo;
import com.yy.ent.whistle.api.vo.section.HotSongbookSectionVo;
import com.yy.ent.whistle.api.vo.section.NewestAlbumSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class RecommendSegmentVo extends SegmentVo {
	/**
	 * The field is named songSec although its type is BestSongDailySectionVo, and its getter and
	 * setter follow the field name.
	 */
	private BestSongDailySectionVo songSec;

	private HotSongbookSectionVo songbookSec;

	/**
	 * Typed as NewestAlbumSectionVo rather than AlbumSectionVo, so the AlbumSectionVo that
	 * AlbumSegmentVo holds cannot be assigned here.
	 */
	private NewestAlbumSectionVo albumSec;

	public NewestAlbumSectionVo getAlbumSec() {
		return albumSec;
	}

	public BestSongDailySectionVo getSongSec() {
		return songSec;
	}

	public HotSongbookSectionVo getSongbookSec() {
		return songbookSec;
	}

	public void setAlbumSec(NewestAlbumSectionVo albumSec) {
		this.albumSec = albumSec;
	}

	public void setSongSec(BestSongDailySectionVo songSec) {
		this.songSec = songSec;
	}

	public void setSongbookSec(HotSongbookSectionVo songbookSec) {
		this.songbookSec = songbookSec;
	}

}
