/*
 * Holds one local-music category entry. It keeps the type passed in, plus a name and a resource id
 * that are both looked up from LocalMusicType when the entry is constructed, and a position index
 * that is set later.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

/**
 * 本地音乐item数据类
 */
public final class LocalMusicItem {
    /**
     * 名称
     */
    private String name;
    /**
     * 资源id
     */
    private int resourceId;
    private LocalMusicType musicType;
    private int index;

    public LocalMusicItem(LocalMusicType musicType) {
        this.musicType = musicType;
        name = LocalMusicType.valueOf(musicType);
        resourceId = LocalMusicType.resourceOf(musicType);
    }

    public final LocalMusicType getMusicType() {
        return musicType;
    }

    /**
     * index starts at 0 and changes only through this setter.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final String getName() {
        return name;
    }

    public final int getResourceId() {
        return resourceId;
    }
}
