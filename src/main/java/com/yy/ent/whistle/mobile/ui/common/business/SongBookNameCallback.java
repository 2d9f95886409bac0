/*
 * Receives the name typed in the create-book dialog: a non-null value starts loader 2 with that
 * name and closes the dialog, while a null value leaves the dialog open and starts nothing.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.widget.dialog.OnTitleConfirmedListener;

/**
 * 在弹出框点击确定创建歌单后的处理
 *
 */
final class SongBookNameCallback implements OnTitleConfirmedListener {

    final SbkAddSongsFragment fragment;

    SongBookNameCallback(SbkAddSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTitleConfirmed(Object value) {
        if (value != null) {
        	Bundle args = new Bundle(1);
			args.putString("songBookName", value.toString());
            fragment.restartLoader(true, 2, args, fragment.createSongBookCallback);
            
            fragment.createDialog.dismiss();
        }
    }
}
