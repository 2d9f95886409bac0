/*
 * View holder for a section header row that looks up its SectionItem once, so binding does not
 * search the view tree on every bind.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.widget.SectionItem;
import com.yy.ent.whistle.mobile.R;

final class AccountSectionHolder extends ListViewHolder {
    final AccountSectionAdapter owner;
    public SectionItem sectionItem;

    public AccountSectionHolder(AccountSectionAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        // The result is null if the layout has no view with this id; the cast throws if that view
        // is not a SectionItem.
        this.sectionItem = (SectionItem) view.findViewById(R.id.SectionTitle);
    }
}
