/*
 * List item that shows a section header with a fixed title in the account list. createViewHolder
 * inflates the section layout and wraps it in an AccountSectionHolder. bindViewHolder then writes
 * the stored title into that holder's SectionItem, so the cast there depends on createViewHolder
 * returning that holder type.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class AccountSectionAdapter extends ListItem {
    private String title;

    public AccountSectionAdapter(Context context, String title) {
        super(context, 0);
        this.title = title;
    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the list, not the inflater, adds the view to
        // its parent.
        View view  = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_account_bind_section, parent, false);
        return new AccountSectionHolder(this,view);
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, int position, int viewType) {
        ((AccountSectionHolder) viewHolder).sectionItem.setSectionTitle(this.title);
    }
}
