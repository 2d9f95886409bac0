/*
 * Carries the default lyric search section of a segment in one field, with a plain getter and
 * setter, null until set.
 */
package com.yy.ent.whistle.api.vo.segment.search;

import com.yy.ent.whistle.api.vo.section.search.LyricSearchSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class LyricSearchSegmentVo extends SegmentVo {

	private LyricSearchSectionVo defSec;

	public LyricSearchSectionVo getDefSec() {
		return defSec;
	}

	public void setDefSec(LyricSearchSectionVo defSec) {
		this.defSec = defSec;
	}
	
}
