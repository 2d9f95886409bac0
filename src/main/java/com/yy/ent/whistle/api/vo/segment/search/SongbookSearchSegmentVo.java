/*
 * Carries the default songbook search section of a segment in one field, with a plain getter and
 * setter, null until set.
 */
package com.yy.ent.whistle.api.vo.segment.search;

import com.yy.ent.whistle.api.vo.section.search.SongbookSearchSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class SongbookSearchSegmentVo extends SegmentVo {

	private SongbookSearchSectionVo defSec;

	public SongbookSearchSectionVo getDefSec() {
		return defSec;
	}

	public void setDefSec(SongbookSearchSectionVo defSec) {
		this.defSec = defSec;
	}
	
}
