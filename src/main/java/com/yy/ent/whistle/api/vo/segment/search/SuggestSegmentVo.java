/*
 * Carries the default suggestion section of a segment in one field, with a plain getter and
 * setter, null until set.
 */
package com.yy.ent.whistle.api.vo.segment.search;

import com.yy.ent.whistle.api.vo.section.search.SuggestSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class SuggestSegmentVo extends SegmentVo {

	private SuggestSectionVo defSec;

	public SuggestSectionVo getDefSec() {
		return defSec;
	}

	public void setDefSec(SuggestSectionVo defSec) {
		this.defSec = defSec;
	}
	
}
