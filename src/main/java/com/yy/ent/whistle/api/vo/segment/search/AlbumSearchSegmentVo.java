/*
 * Carries the default album search section of a segment in one field, with a plain getter and
 * setter, null until set.
 */
package com.yy.ent.whistle.api.vo.segment.search;

import com.yy.ent.whistle.api.vo.section.search.AlbumSearchSectionVo;
import com.yy.ent.whistle.api.vo.segment.SegmentVo;

public class AlbumSearchSegmentVo extends SegmentVo {

	private AlbumSearchSectionVo defSec;

	public AlbumSearchSectionVo getDefSec() {
		return defSec;
	}

	public void setDefSec(AlbumSearchSectionVo defSec) {
		this.defSec = defSec;
	}
	
}
