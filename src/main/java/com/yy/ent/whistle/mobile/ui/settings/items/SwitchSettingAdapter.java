/*
 * Builds a setting row of view type 1 with an on/off switch in its accessory area. On each bind it
 * copies the item's enabled and checked state onto the switch, and it reports a user toggle as
 * onSettingSelected with the item's id. It does not write the new state into the item itself.
 */
package com.yy.ent.whistle.mobile.ui.settings.items;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.yy.android.bass.util.DisplayUtils;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.switchbutton.Switch;
import com.yy.ent.whistle.mobile.R;

public final class SwitchSettingAdapter extends SettingAdapter implements CompoundButton.OnCheckedChangeListener {
    public SwitchSettingAdapter(Context context, SettingItem item, OnItemClickListener listener) {
        super(context, 1, item, listener);
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        SettingViewHolder viewHolder = (SettingViewHolder) super.createViewHolder(parent);
        Context context = getContext();
        // Without a context the switch cannot be built, so the call fails with
        // IllegalArgumentException instead of returning a row without one.
        if (context != null) {
            Switch s = new Switch(context);
            s.setTrackResource(R.drawable.switch_track_holo_light);
            s.setThumbResource(R.drawable.switch_inner_holo_light);
            s.setTextOn(context.getString(R.string.switch_on));
            s.setTextOff(context.getString(R.string.switch_off));
            s.setThumbTextPadding((int) DisplayUtils.dipToPx(12f, context));
            s.setSwitchPadding((int) DisplayUtils.dipToPx(1.5f, context));
            viewHolder.accessoryContainer.addView(s);
            s.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17f));
            return viewHolder;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int state) {
        super.bindViewHolder(holder, position, state);
        Switch s = (Switch) ((SettingViewHolder) holder).accessoryContainer.getChildAt(0);
        if (this.item != null) {
            // The listener is detached while the stored state is applied, so setChecked on a
            // recycled switch does not report a toggle for the new item.
            s.setOnCheckedChangeListener(null);
            s.setEnabled(this.item.isEnabled());
            s.setChecked(this.item.isChecked());
            s.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a real change counts. For example, if the item is unchecked and the switch is
        // turned on, false != true, so the id is sent; a toggle that matches the stored state is
        // ignored.
        if (this.listener != null && this.item.isChecked() != isChecked) {
            this.listener.onSettingSelected(this.item.getId());
        }
    }
}
