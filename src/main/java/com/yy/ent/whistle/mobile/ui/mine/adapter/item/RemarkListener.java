/*
 * Receives remark icon taps from RemarkAdapter, together with the row's selected flag and its
 * song.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import com.yy.android.yymusic.core.play.convert.PlaySong;

public interface RemarkListener {
    void onRemarkBtnClick(RemarkAdapter adapter, boolean selected, PlaySong song);
}
