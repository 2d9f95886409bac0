/*
 * Pairs a list of order strings with a single ArtistAlbumSectionVo in defSec, without extending
 * SegmentVo.
 */
package com.yy.ent.whistle.api.vo.segment.artist;

import com.yy.ent.whistle.api.vo.section.ArtistAlbumSectionVo;

import java.util.List;

public class ArtistAlbumSegmentVo {
    /**
     * Kept exactly as set. The class does not check its entries against defSec.
     */
    private List<String> order;

    private ArtistAlbumSectionVo defSec;

    public ArtistAlbumSectionVo getDefSec() {
        return defSec;
    }

    public List<String> getOrder() {
        return order;
    }

    public void setDefSec(ArtistAlbumSectionVo defSec) {
        this.defSec = defSec;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }

}
