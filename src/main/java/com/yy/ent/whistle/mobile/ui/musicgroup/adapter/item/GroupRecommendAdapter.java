/*
 * List row that shows a GroupDetailItem's title in a GroupTitleHolder and hands row taps to a
 * GroupItemListener with the model.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupDetailItem;
import com.yy.ent.whistle.mobile.R;

public final class GroupRecommendAdapter extends ListItem {
    
	/**
	 * Package-private so that GroupRecommendClickListener reads the model and the listener when
	 * the row is tapped.
	 */
	GroupDetailItem model;

	GroupItemListener listener;

    public GroupRecommendAdapter(Context context, GroupDetailItem model, GroupItemListener listener) {
        super(context, 3);
        
        this.model = model;
        this.listener = listener;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
    	View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_recommend_adapter, parent, false);
    	return new GroupTitleHolder(view);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int itemViewType) {
        GroupTitleHolder item = (GroupTitleHolder)holder;
        // With a null model nothing is bound and no click listener is attached, so a recycled row
        // keeps its old title and handler.
        if (model != null) {
            item.titleView.setText(model.getTitle());
            item.rootView.setOnClickListener(new GroupRecommendClickListener(this));
        }
    }

    /**
     * The row reports itself as not enabled; taps go through the root view's listener instead.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

}
