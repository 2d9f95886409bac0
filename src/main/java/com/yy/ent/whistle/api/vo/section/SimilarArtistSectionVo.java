/*
 * Holds an ArtistVo list with SectionVo's shared fields. ArtistDetailSegmentVo keeps it as
 * similarSec, beside the detail section.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.android.yymusic.api.vo.base.ArtistVo;

import java.util.List;

public class SimilarArtistSectionVo extends SectionVo {
    private List<ArtistVo> artistList;
    public List<ArtistVo> getArtistList() {
        return artistList;
    }
    public void setArtistList(List<ArtistVo> artistList) {
        this.artistList = artistList;
    }
}
