/*
 * Pairs a list of order strings with one ArtistSongSectionVo in defSec. It uses the same layout as
 * ArtistAlbumSegmentVo and does not extend SegmentVo.
 */
package com.yy.ent.whistle.api.vo.segment.artist;

import com.yy.ent.whistle.api.vo.section.ArtistSongSectionVo;

import java.util.List;

public class ArtistSongSegmentVo {
    /**
     * Kept as set, with no check against defSec.
     */
    private List<String> order;

    private ArtistSongSectionVo defSec;

    public ArtistSongSectionVo getDefSec() {
        return defSec;
    }

    public List<String> getOrder() {
        return order;
    }

    public void setDefSec(ArtistSongSectionVo defSec) {
        this.defSec = defSec;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }

}
