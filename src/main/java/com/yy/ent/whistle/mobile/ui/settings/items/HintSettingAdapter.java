/*
 * Adds an optional hint label next to the row title on top of the countdown row. Each
 * createViewHolder inflates a new hint view and its layout params into fields. Each bind detaches
 * that view from its old parent and re-adds it only when the SubtitleSettingItem has a non-empty
 * hint. setSubtitle changes the hint, which shows on the next bind.
 */
package com.yy.ent.whistle.mobile.ui.settings.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class HintSettingAdapter extends CountdownSettingAdapter {
    private RelativeLayout.LayoutParams hintParams;
    private TextView hintView;

    public HintSettingAdapter(Context context, SubtitleSettingItem settingitem, OnItemClickListener onitemclicklistener) {
        super(context, 2, settingitem, onitemclicklistener);
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        // The view is inflated without a parent, so the layout root's own layout params are not
        // applied; the params set below take their place.
        this.hintView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.layout_hint_setting_adapter, null);
        this.hintParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.hintParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        this.hintParams.setMargins(getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small), 0, 0, 0);
        this.hintView.setLayoutParams(this.hintParams);
        return super.createViewHolder(parent);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int state) {
        super.bindViewHolder(holder, position, state);
        SettingViewHolder viewHolder = (SettingViewHolder) holder;
        if (this.item != null && (this.item instanceof SubtitleSettingItem)) {
            // A view can have only one parent, so it is removed before being added to this row;
            // with an empty hint it stays detached.
            if (this.hintView.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.hintView.getParent()).removeView(this.hintView);
            }
            String subtitle = ((SubtitleSettingItem) this.item).getHint();
            if (StringUtils2.isNotEmpty(subtitle)) {
                // Rule 1 is RelativeLayout.RIGHT_OF, which places the hint to the right of the
                // label container.
                this.hintParams.addRule(1, viewHolder.labelContainer.getId());
                this.hintView.setText(subtitle);
                viewHolder.rootView.addView(this.hintView);
            }
        }
    }

    public final void setSubtitle(String hint) {
        SubtitleSettingItem subtitleSettingItem = (SubtitleSettingItem) this.item;
        if (subtitleSettingItem != null) {
            subtitleSettingItem.setHint(hint);
        }
    }
}
