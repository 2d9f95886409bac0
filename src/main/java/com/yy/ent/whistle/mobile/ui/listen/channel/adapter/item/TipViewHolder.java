/*
 * Holds the tip row's text view, looked up once by id text_tip.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

final class TipViewHolder extends ListViewHolder {

    TextView textView;

    public TipViewHolder(final View view) {
        super(view);
        textView = (TextView) view.findViewById(R.id.text_tip);
    }

}
