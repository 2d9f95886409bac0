/*
 * Caches the title, subtitle, label container and accessory container found in the inflated
 * setting layout. It keeps the inflated root as a ViewGroup so adapters can add views to it.
 */
package com.yy.ent.whistle.mobile.ui.settings.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class SettingViewHolder extends ListViewHolder {
    /**
     * Receives the widget a subclass adds; the countdown and switch adapters read it back as child
     * 0.
     */
    public LinearLayout accessoryContainer;
    public LinearLayout labelContainer;
    public ViewGroup rootView;
    public TextView subtitleView;
    public TextView titleView;

    public SettingViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
        this.labelContainer = (LinearLayout) view.findViewById(R.id.label_container);
        this.accessoryContainer = (LinearLayout) view.findViewById(R.id.accessory_container);
        this.rootView = (ViewGroup) view;
    }
}
