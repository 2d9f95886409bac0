/*
 * Builds and binds the title bar row that heads a discovery section. The DiscoveryCategory
 * supplies the name, the more-action text and whether the more icon shows. Two optional click
 * listeners are stored and attached during binding: one for the bar itself, and one reached
 * through the bar's right-side click, which this adapter forwards.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.discovery.home.model.DiscoveryCategory;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.list.MusicGroupListCategoryView;
import com.yy.ent.whistle.mobile.ui.common.list.RightClickListener;

public final class CategoryTitleAdapter extends ListItem implements
        RightClickListener {
    // 负值表示不设置背景色
    private int backgroundColor = -1;
    private DiscoveryCategory category;
    private View.OnClickListener itemClickListener;

    public CategoryTitleAdapter(Context context, int viewType, DiscoveryCategory category) {
        super(context, viewType);
        this.category = category;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View view = View.inflate(context, R.layout.group_category_title, null);
        // The colour is applied only when the holder is created, so setBackgroundColor must be
        // called before the row is first built. Colour ints with the top alpha bit set are
        // negative and count as unset.
        if (backgroundColor >= 0) {
            view.setBackgroundColor(backgroundColor);
        }
        return new CategoryTitleHolder(this, view);
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onRightClick(View view) {
        // With no listener set, a right click does nothing.
        if (itemClickListener != null) {
            itemClickListener.onClick(view);
        }
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int viewType) {
        CategoryTitleHolder h = (CategoryTitleHolder) holder;

        MusicGroupListCategoryView categoryView = h.categoryView;
        // With no category, only the listeners below are wired; the text and more icon keep
        // whatever the inflated or recycled view already shows.
        if (category != null) {
            categoryView.setCategory(category.getName());
            if (category.isMoreActionEnabled()) {
                categoryView.setMoreActionEnable(category.getMoreText(), true);
            } else {
                categoryView.disableMoreAction();
            }
            if (category.isMoreIconVisible()) {
                h.moreView.setVisibility(View.VISIBLE);
            } else {
                h.moreView.setVisibility(View.GONE);
            }
        }
        // The bar reports right clicks back to this adapter, which passes them on to
        // itemClickListener.
        categoryView.setRightClickListener(this);
        if (barClickListener != null) {
            categoryView.setOnClickListener(barClickListener);
        }
    }

    private View.OnClickListener barClickListener;

    public final void setBarClickListener(View.OnClickListener barClickListener) {
        this.barClickListener = barClickListener;
    }
}
