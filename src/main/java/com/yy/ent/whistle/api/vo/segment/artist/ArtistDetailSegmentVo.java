/*
 * Groups an ArtistDetailSectionVo and a SimilarArtistSectionVo with a list of order strings. The
 * class only stores these values and does not extend SegmentVo.
 */
package com.yy.ent.whistle.api.vo.segment.artist;

import com.yy.ent.whistle.api.vo.section.ArtistDetailSectionVo;
import com.yy.ent.whistle.api.vo.section.SimilarArtistSectionVo;

import java.util.List;

public class ArtistDetailSegmentVo {
    /**
     * Stored as given. Nothing in this class matches its entries against detailSec or similarSec.
     */
    private List<String> order;

    private ArtistDetailSectionVo detailSec;

    /**
     * Holds a list of ArtistVo values, whereas detailSec holds a single one.
     */
    private SimilarArtistSectionVo similarSec;

    public ArtistDetailSectionVo getDetailSec() {
        return detailSec;
    }

    public List<String> getOrder() {
        return order;
    }

    public SimilarArtistSectionVo getSimilarSec() {
        return similarSec;
    }

    public void setDetailSec(ArtistDetailSectionVo detailSec) {
        this.detailSec = detailSec;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }

    public void setSimilarSec(SimilarArtistSectionVo similarSec) {
        this.similarSec = similarSec;
    }

}
