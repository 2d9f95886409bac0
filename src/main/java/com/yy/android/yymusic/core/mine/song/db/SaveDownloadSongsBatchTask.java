/*
 * Batch body that saves each download song, in list order, through the owner's saveDownloadSong
 * with one shared dao. An exception stops the loop at that song, and a null list fails at the
 * loop.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 批量保存下载歌曲
 * 
 * 
 */
final class SaveDownloadSongsBatchTask implements Callable<Void> {
    final MineSongStore owner;
    final List<DownloadSongInfo> songs;
    final Dao<DownloadSongInfo, String> dao;

    SaveDownloadSongsBatchTask(
            MineSongStore owner,
            List<DownloadSongInfo> songs,
            Dao<DownloadSongInfo, String> dao) {
        this.owner = owner;
        this.songs = songs;
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        for (DownloadSongInfo song : songs) {
            owner.saveDownloadSong(dao, song);
        }
        return null;
    }

}
