/*
 * Base row for the settings list. It inflates the shared setting layout into a SettingViewHolder,
 * binds the SettingItem's title, subtitle and enabled state, and turns a click on an enabled row
 * into onSettingSelected with the item's id. Subclasses add one widget to the accessory container
 * in createViewHolder and read it back in bindViewHolder. The setters write straight into the
 * SettingItem, so their changes appear on the next bind.
 */
package com.yy.ent.whistle.mobile.ui.settings.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public class SettingAdapter extends ListItem implements View.OnClickListener {
    protected SettingItem item;
    protected OnItemClickListener listener;

    public SettingAdapter(Context context, int type, SettingItem item, OnItemClickListener listener) {
        super(context, type);
        this.item = item;
        this.listener = listener;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        // Inflated against the parent but not attached, so the XML layout params apply while the
        // list adds the view itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_setting_adapter, parent, false);
        SettingViewHolder holder = new SettingViewHolder(contentView);
        contentView.setTag(holder);
        return holder;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, int position, int state) {
        SettingViewHolder settingViewHolder = (SettingViewHolder) holder;
        if (item != null) {
            settingViewHolder.titleView.setText(item.getTitle());
            // An empty subtitle hides the view with GONE, so the row collapses to the title line.
            if (StringUtils2.isNotEmpty(item.getSubtitle())) {
                settingViewHolder.subtitleView.setVisibility(View.VISIBLE);
                settingViewHolder.subtitleView.setText(item.getSubtitle());
            } else {
                settingViewHolder.subtitleView.setVisibility(View.GONE);
            }
            settingViewHolder.titleView.setEnabled(item.isEnabled());
            settingViewHolder.subtitleView.setEnabled(item.isEnabled());
            settingViewHolder.rootView.setEnabled(item.isEnabled());
            // The root view takes the clicks, not the text; onClick re-checks the enabled flag at
            // click time.
            settingViewHolder.rootView.setOnClickListener(this);
        }
    }

    public final void setTitle(String title) {
        item.setValueText(title);
    }

    public final void setItemEnabled(boolean z) {
        item.setEnabled(z);
    }

    public final boolean isChecked() {
        return this.item.isChecked();
    }

    @Override
    public final boolean isEnabled() {
        return this.item != null && this.item.isEnabled();
    }

    public final void setChecked(boolean z) {
        this.item.setChecked(z);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (item.isEnabled()) {
                this.listener.onSettingSelected(this.item.getId());
            }
        }
    }
}
