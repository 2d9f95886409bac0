/*
 * Holds the SectionItem widget, found once in an inflated section_header view, on which
 * SectionHeaderItem sets a title, an action title and a click listener.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.widget.SectionItem;

public final class SectionHeaderHolder extends ListViewHolder {

    SectionItem sectionView;
    
    public SectionHeaderHolder(View view) {
        super(view);
        sectionView = (SectionItem) view.findViewById(R.id.view_section);
    }

}
