/*
 * Wraps a single ArtistVo rather than a list, together with the template, chunk id and has-more
 * flag from SectionVo.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.android.yymusic.api.vo.base.ArtistVo;

public class ArtistDetailSectionVo extends SectionVo {
    private ArtistVo artist;
    public ArtistVo getArtist() {
        return artist;
    }
    public void setArtist(ArtistVo artist) {
        this.artist = artist;
    }
}
