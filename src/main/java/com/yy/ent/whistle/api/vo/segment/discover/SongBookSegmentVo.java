/*
 * Extends SegmentVo with three sections of the same SongbookSectionVo type, defSec, keepSec and
 * mySec, which differ only in the field that holds them.
 */
package com.yy.ent.whistle.api.vo.segment.discover;

import com.yy.ent.whistle.api.vo.section.SongbookSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class SongBookSegmentVo extends SegmentVo {
	/**
	 * Because all three fields share one type, the compiler cannot catch a section passed to the
	 * wrong setter.
	 */
	private SongbookSectionVo defSec;
	private SongbookSectionVo keepSec;
	private SongbookSectionVo mySec;

	public SongbookSectionVo getDefSec() {
		return defSec;
	}

	public SongbookSectionVo getKeepSec() {
		return keepSec;
	}

	public SongbookSectionVo getMySec() {
		return mySec;
	}

	public void setDefSec(SongbookSectionVo defSec) {
		this.defSec = defSec;
	}

	public void setKeepSec(SongbookSectionVo keepSec) {
		this.keepSec = keepSec;
	}

	public void setMySec(SongbookSectionVo mySec) {
		this.mySec = mySec;
	}

}
