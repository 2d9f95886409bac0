/*
 * Click handler for a song item's action view: it reads the owner's play listener on each click
 * and calls onClickPlay(0), or does nothing if none is set.
 */
package com.yy.ent.whistle.mobile.ui.songbook.item;

import android.view.View;

final class SongPlayClickListener2 implements View.OnClickListener {

    final SongItemAdapter owner;

    SongPlayClickListener2(SongItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.playListener != null) {
            owner.playListener.onClickPlay(0);
        }
    }
}
