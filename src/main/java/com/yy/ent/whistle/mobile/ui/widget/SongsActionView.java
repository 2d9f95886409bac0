/*
 * Row of song-list actions (play all with a count, favourite and more) that forwards each click to
 * one OnSongsActionListener. The setters return the view so they can be chained, and setEnabled
 * applies to the row and its three action views together.
 */
package com.yy.ent.whistle.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenor.android.R;

public class SongsActionView extends RelativeLayout implements View.OnClickListener {

    private View playAllView;
    private TextView countView;
    private View favoriteView;
    private View moreView;
    private OnSongsActionListener listener;

    public SongsActionView(Context context) {
        super(context);
        initView(context);
    }

    public SongsActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SongsActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_songs_action_view, this);
        playAllView = findViewById(R.id.play_all);
        countView = (TextView) findViewById(R.id.count);
        favoriteView = findViewById(R.id.favorite);
        moreView = findViewById(R.id.more);

        // Centres the inflated children vertically and sets the section background after
        // inflation.
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.shape_song_group_section_bg);

        playAllView.setOnClickListener(this);
        favoriteView.setOnClickListener(this);
        moreView.setOnClickListener(this);
    }

    public final SongsActionView setCount(int count) {
        // Joins the label and the count with full-width parentheses; for example, label L and
        // count 12 give "L（12）".
        countView.setText(String.format("%s（%d）",
                getContext().getResources().getString(R.string.singer_songs_play_all), count));
        return this;
    }

    public final SongsActionView setFavorite(boolean isFavorite) {
        // The selected state carries the favourite flag that later clicks report.
        favoriteView.setSelected(isFavorite);
        return this;
    }

    public final void hideFavorite() {
        favoriteView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set.
        if (listener != null) {
            switch (v.getId()) {
            case R.id.play_all:
                listener.onPlayAllClick();
                break;
            case R.id.more:
                listener.onMoreClick();
                break;
            case R.id.favorite:
                // Reports the state before the click; the view does not toggle itself, so the
                // caller has to call setFavorite to change it.
                listener.onFavoriteClick(favoriteView.isSelected());
                break;
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        playAllView.setEnabled(enabled);
        favoriteView.setEnabled(enabled);
        moreView.setEnabled(enabled);
    }

    /**
     * An overload taking OnSongsActionListener; View's own setOnClickListener is left as it is,
     * and the action views already use this view as their click listener.
     */
    public void setOnClickListener(OnSongsActionListener listener) {
        this.listener = listener;

    }
}
