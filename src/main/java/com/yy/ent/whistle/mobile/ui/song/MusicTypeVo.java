package com.yy.ent.whistle.mobile.ui.song;

import java.io.Serializable;

/**
 * A music tag: its id, its name and the group it is listed under. A group is a MusicTypeVo too;
 * id 0 is the "all" entry.
 */
public class MusicTypeVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String name;

    private MusicTypeVo group;

    public MusicTypeVo() {
    }

    public MusicTypeVo(Long id, String name, MusicTypeVo group) {
        this.id = id;
        this.name = name;
        this.group = group;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MusicTypeVo getGroup() {
        return group;
    }

    public void setGroup(MusicTypeVo group) {
        this.group = group;
    }
}
