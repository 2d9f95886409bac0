/*
 * Holds a list of AlbumVo items, along with the template, chunk id and has-more flag it inherits
 * from SectionVo.
 */
package com.yy.ent.whistle.api.vo.section;

import com.yy.ent.whistle.api.vo.base.AlbumVo;

import java.util.List;

public class AlbumSectionVo extends SectionVo {
    private List<AlbumVo> albumList;
    public List<AlbumVo> getAlbumList() {
        return albumList;
    }
    public void setAlbumList(List<AlbumVo> albumList) {
        this.albumList = albumList;
    }
}
