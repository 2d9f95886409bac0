/*
 * Routes clicks in the picker list by position: 0 opens the create-book dialog, 1 adds the songs
 * to the listening list, and any later position adds them to a song book. Rows 0 and 1 are the two
 * fixed rows that SongBookListCallback places ahead of the books.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.widget.dialog.CreateSongBookDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 点击列表时的事件处理(包括"创建歌单", 加入收听列表, 及其他歌单)
 *
 */
final class SbkItemClickListener implements AdapterView.OnItemClickListener {

    final SbkAddSongsFragment fragment;

    SbkItemClickListener(SbkAddSongsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
	@Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // The dialog and its name listener are made once and kept on the fragment for later
            // clicks.
            if (fragment.createDialog == null) {
                fragment.createDialog = CreateSongBookDialog.newInstance();
                fragment.createDialog.setListener(new SongBookNameCallback(fragment));
            }

            if( UserManager.getInstance().isLogin()){
                fragment.createDialog.show(fragment.getFragmentManager(), "");
            }else{
                ((BaseActivity)fragment.getActivity()).showLoginDialog();
            }

        } else if(position == 1){
            // An empty or null song list makes this row do nothing.
            if(!TextChecker.isEmpty(fragment.songs)){
                // Songs are converted here against the listening-list id, so
                // AddSongsLoaderCallback receives them ready to send.
                List<SongBookSongsInfo> toAddSongs =
                        SongInfoConverter.toSongBookSongsFromInfos(fragment.songs, String.valueOf(UserManager.getInstance().getLivingListId()));

				Bundle songsArgs = new Bundle(1);
				songsArgs.putSerializable("songs", (Serializable) toAddSongs);
                fragment.restartLoader(true, 3, songsArgs, fragment.songsLoaderCallback);
            }
        }else{
        	Bundle args = new Bundle(1);
			// Book rows start at position 2, so position 2 maps to songBooks index 0.
			args.putString("songBookId", fragment.songBooks.get(position - 2).getSongBookId());
            fragment.restartLoader(true, 1, args, fragment.addSongsCallback);

        }
    }
}
