/*
 * Checks, for a logged-in user, that one or more songs carry a usable play-song id and then opens
 * the shared SbkAddSongsFragment dialog to pick a song book; a logged-out user gets the activity's
 * login dialog instead. The counts are kept in fields and reset at the start of each call. An id
 * is usable when it is neither empty nor the text "null".
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import com.yy.android.bass.util.ToastUtil;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌曲收藏至歌单
 *
 */
public final class AddSongsHelper {

    private int validCount;//有效songId的个数

    private int invalidCount;//无效songId的个数

    private BaseActivity activity;

    public AddSongsHelper(BaseActivity activity) {
        this.activity = activity;
    }

    private void showNoSongsToast() {
        ToastUtil.show(activity, R.string.selected_songs_invalid);
    }

    /**
     * 单首歌曲收藏至歌单
     */
    public final void addSong(PlaySong song) {
        if( UserManager.getInstance().isLogin() ){
            validCount = 0;

            invalidCount = 0;

            if( song != null){
                // A null song adds to neither count, so validCount stays 0 and the toast is shown.
                if(TextChecker.isEmpty(song.getPlaySongId()) || "null".equals(song.getPlaySongId())){
                    invalidCount ++;
                }else{
                    validCount ++;
                }
            }

            if(invalidCount > 0){
            }

            if (validCount == 0) {
                showNoSongsToast();
            } else {
                // The cast requires the PlaySong to be a SongBaseInfo at runtime.
                SbkAddSongsFragment.newInstance((SongBaseInfo)song).show(activity.getSupportFragmentManager(), "");
            }
        }else{
            // A logged-out call with a null song does nothing.
            if( song != null){
                activity.showLoginDialog();
            }
        }
    }

    /**
     * 多歌曲收藏至歌单
     */
    public final void addSongs(List<PlaySong> songs) {
        if( UserManager.getInstance().isLogin() ){
            validCount = 0;

            invalidCount = 0;

            //list中歌曲id判断，并记录其数量
            if(songs != null){
                int len = songs.size();
                for(int i = 0; i < len; i ++){
                    if(songs.get(i) == null || TextChecker.isEmpty(songs.get(i).getPlaySongId()) || "null".equals(songs.get(i).getPlaySongId())){
                        invalidCount ++;
                    }else{
                        validCount ++;
                    }
                }
            }

            if(invalidCount > 0){
            }

            if (validCount == 0) {
                showNoSongsToast();
            } else {
                List<SongBaseInfo> songbasics = new ArrayList<SongBaseInfo>();
                // Once one entry is valid, every entry is forwarded, invalid ones included: for
                // three songs with one empty id, validCount is 2 and all three reach the dialog,
                // each cast to SongBaseInfo.
                if (!TextChecker.isEmpty(songs)) {
                    int len = songs.size();
                    for (int i = 0; i < len; i++) {
                        songbasics.add((SongBaseInfo)songs.get(i));
                    }
                }

                SbkAddSongsFragment.newInstance(songbasics)
                        .show(activity.getSupportFragmentManager(), "");
            }
        }else{
            // Unlike addSong, a logged-out call shows the login dialog even for a null list.
            activity.showLoginDialog();
        }
 	}

}
