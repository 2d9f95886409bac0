/*
 * Carries a list of AlbumVo items. It has the same shape as AlbumSectionVo but is a separate
 * SectionVo subtype.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.ent.whistle.api.vo.base.AlbumVo;

import java.util.List;

public class ArtistAlbumSectionVo extends SectionVo {
    private List<AlbumVo> albumList;
    public List<AlbumVo> getAlbumList() {
        return albumList;
    }
    public void setAlbumList(List<AlbumVo> albumList) {
        this.albumList = albumList;
    }
}
