/*
 * Wraps an inflated album row and looks up its three buttons once, so binding does not search the
 * view tree again.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter.item;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class AlbumViewHolder extends ListViewHolder {

    // ---------------------------------------------------------------------------
    // Fields

    final AlbumButtonHolder[] buttonHolders;

    // ---------------------------------------------------------------------------
    // Constructor

    public AlbumViewHolder(View itemView) {
        super(itemView);

        // Array order fixes the slot index: ablum_button_1 is slot 0, matching albumItems[0] in
        // AlbumAdapter. The row layout must contain all three ids.
        buttonHolders = new AlbumButtonHolder[]{
                new AlbumButtonHolder(itemView.findViewById(R.id.ablum_button_1)),
                new AlbumButtonHolder(itemView.findViewById(R.id.ablum_button_2)),
                new AlbumButtonHolder(itemView.findViewById(R.id.ablum_button_3)),
        };
    }

}
