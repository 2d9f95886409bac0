package com.yy.ent.whistle.mobile.widget;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;

/**
 * A tap on a menu item: closes the sheet and passes the choice, with the sheet's song, to the
 * sheet's callback.
 */
final class SongMenuItemListener implements SongMenuCallback {
    final SongMenuActionSheet sheet;

    SongMenuItemListener(SongMenuActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAction(int id, SongStatus songStatus) {
        sheet.dismissAllowingStateLoss();
        if (sheet.callback != null) {
            sheet.callback.onAction(id, sheet.songStatus != null ? sheet.songStatus : songStatus);
        }
    }
}
