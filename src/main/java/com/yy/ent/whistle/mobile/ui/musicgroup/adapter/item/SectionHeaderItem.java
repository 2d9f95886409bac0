/*
 * Section header row. bindViewHolder copies a SectionInfo's title into the SectionItem widget, and
 * shows the action title with clickListener only when that action title is non-empty.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class SectionHeaderItem extends ListItem {

    private View.OnClickListener clickListener;
    private SectionInfo model;
    
    public SectionHeaderItem(Context context, SectionInfo model) {
        super(context, 0);
        this.model = model;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.section_header, null);
        return new SectionHeaderHolder(view);
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, int position, int viewType) {
        SectionHeaderHolder holder = (SectionHeaderHolder) viewHolder;
        // model is read without a null check, so the item must be built with a non-null
        // SectionInfo.
        holder.sectionView.setSectionTitle(model.getTitle());
        if (!TextUtils.isEmpty(model.getActionTitle())) {
            holder.sectionView.setActionTitle(model.getActionTitle());
            holder.sectionView.setOnClickListener(clickListener);
        }else {
            holder.sectionView.setActionTitle("");
            holder.sectionView.setOnClickListener(null);
        }
    }
    
    
    
}
