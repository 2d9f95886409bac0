/*
 * Caches the two views a category title row binds, the category bar and the more icon. Both are
 * looked up once in the inflated layout, so CategoryTitleAdapter.bindViewHolder can reuse them on
 * every bind.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.list.MusicGroupListCategoryView;

final class CategoryTitleHolder extends ListViewHolder {
    final CategoryTitleAdapter owner;
    MusicGroupListCategoryView categoryView;
    View moreView;

    public CategoryTitleHolder(CategoryTitleAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.categoryView = (MusicGroupListCategoryView) itemView.findViewById(R.id.group_category_title_bar);
        this.moreView = itemView.findViewById(R.id.group_category_title_more_icon);
    }
}
