/*
 * Carries two sections of a song search segment, a best-match section and the default result
 * section. Each has its own field with a plain getter and setter and is null until set.
 */
package com.yy.ent.whistle.api.vo.segment.search;

import com.yy.ent.whistle.api.vo.section.search.BestMatchSectionVo;
import com.yy.ent.whistle.api.vo.section.search.SongSearchSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class SongSearchSegmentVo extends SegmentVo {

	private BestMatchSectionVo bmSec;
	private SongSearchSectionVo defSec;

	public BestMatchSectionVo getBmSec() {
		return bmSec;
	}

	public SongSearchSectionVo getDefSec() {
		return defSec;
	}

	public void setBmSec(BestMatchSectionVo bmSec) {
		this.bmSec = bmSec;
	}

	public void setDefSec(SongSearchSectionVo defSec) {
		this.defSec = defSec;
	}
}
