/*
 * Search-package section holding an ArtistVo list, plus the template, chunk id and has-more flag
 * inherited from SectionVo.
 */
package com.yy.ent.whistle.api.vo.section.search;

import com.yy.ent.whistle.api.vo.base.ArtistVo;
import com.yy.ent.whistle.api.vo.section.SectionVo;

import java.util.List;

public class ArtistSearchSectionVo extends SectionVo {
    private List<ArtistVo> artistList;
    
    public List<ArtistVo> getArtistList() {
        return artistList;
    }

    public void setArtistList(List<ArtistVo> artistList) {
        this.artistList = artistList;
    }
}
