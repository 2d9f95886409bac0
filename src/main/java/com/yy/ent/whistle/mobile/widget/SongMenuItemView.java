package com.yy.ent.whistle.mobile.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;

/**
 * The view of one song menu entry: the icon over the label. A tap reports the entry's type and
 * the song to the listener. The favourite entry (type 1) shows as selected when the song is
 * favoured.
 */
public class SongMenuItemView extends TextView implements View.OnClickListener {

    private final SongMenuItem item;
    private SongStatus songStatus;
    private SongMenuCallback listener;

    public SongMenuItemView(Context context, SongMenuItem item) {
        super(context);
        this.item = item;
        setGravity(Gravity.CENTER);
        setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        setText(item.textRes);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(this);
    }

    public int getType() {
        return item.type;
    }

    public void setListener(SongMenuCallback listener) {
        this.listener = listener;
    }

    public void setSongStatus(SongStatus songStatus) {
        this.songStatus = songStatus;
        setSelected(item.type == 1 && songStatus != null && songStatus.isFavored());
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onAction(item.type, songStatus);
        }
    }
}
