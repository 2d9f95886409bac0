/*
 * A menu entry that holds an icon resource, a label resource and its action type, and makes its
 * view on demand. createView builds a SongMenuItemView, gives it the song, and passes on the tap
 * listener when one was set.
 */
package com.yy.ent.whistle.mobile.widget;

import android.content.Context;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;

/**
 * A song menu entry: icon, label and the action type it reports.
 */
public class SongMenuItem extends PendingMenuItem {

    final int iconRes;
    final int textRes;

    public SongMenuItem(int iconRes, int textRes, int type) {
        super(type);
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    @Override
    SongMenuItemView createView(Context context, SongStatus songStatus) {
        SongMenuItemView view = new SongMenuItemView(context, this);
        view.setSongStatus(songStatus);
        if (listener != null) {
            view.setListener(listener);
        }
        return view;
    }
}
