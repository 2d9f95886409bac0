package com.yy.ent.whistle.mobile.ui.mine.adapter;

/**
 * 本地音乐类别监听器
 */
public interface LocalMusicTypeListener {
    /**
     * 类别选中
     */
    void onMusicTypeSelected(LocalMusicType localMusicType);
}
