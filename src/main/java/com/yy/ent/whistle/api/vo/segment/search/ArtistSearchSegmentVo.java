/*
 * Carries the default artist search section of a segment in one field, with a plain getter and
 * setter, null until set.
 */
package com.yy.ent.whistle.api.vo.segment.search;

import com.yy.ent.whistle.api.vo.section.search.ArtistSearchSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class ArtistSearchSegmentVo extends SegmentVo {

	private ArtistSearchSectionVo defSec;

	public ArtistSearchSectionVo getDefSec() {
		return defSec;
	}

	public void setDefSec(ArtistSearchSectionVo defSec) {
		this.defSec = defSec;
	}
	
}
