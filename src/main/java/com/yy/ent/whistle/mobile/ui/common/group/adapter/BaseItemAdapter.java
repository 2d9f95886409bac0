/*
 * Base list item for song group headers, holding the click ids, the PlaybackCallback and an
 * enabled flag shared by subclasses. It inflates the common item layout into an ItemViewHolder. On
 * each bind it first applies the enabled flag to the shared buttons, then hands the holder to
 * bindItemView for subclass content. The click handler here does nothing; subclasses override it.
 */
package com.yy.ent.whistle.mobile.ui.common.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.listener.PlaybackCallback;

public class BaseItemAdapter extends ListItem implements View.OnClickListener {

    /**
     * Distinct ids stored as view tags so one onClick can route clicks from several views.
     */
    protected final int ID_PLAY = 100;
    protected final int ID_EXTRA = 200;
    protected final int ID_MORE = 300;
    protected final int ID_COVER = 400;

    protected PlaybackCallback listener;

    /**
     * Starts true; disableItems only clears it, so there is no way back to enabled from this
     * class.
     */
    protected boolean enabled = true;

    private int itemPadding;

    public BaseItemAdapter(Context context, PlaybackCallback listener) {
        super(context, 1);
        this.listener = listener;
        itemPadding = context.getResources().getDimensionPixelSize(R.dimen.list_padding);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public ListViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final View convertView = layoutInflater.inflate(R.layout.item_group_base, parent, false);
        convertView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return new ItemViewHolder(convertView);
    }

    @Override
    public final void bindViewHolder(ListViewHolder _holder, int position, int type) {
        ItemViewHolder holder = (ItemViewHolder)_holder;
        holder.coverView.setEnabled(enabled);
        holder.moreButton.setEnabled(enabled);
        holder.extraButton.setEnabled(enabled);
        holder.countText.setEnabled(enabled);
        holder.divider.setEnabled(enabled);
        holder.playButton.setEnabled(enabled);
        bindItemView(holder);
    }

    protected void bindItemView(ItemViewHolder holder) {
    }

    protected static String trimToEmpty(String text) {
        // Null becomes "", and other text has surrounding whitespace stripped, so views never
        // receive null from this helper.
        return text == null ? "" : text.trim();
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * @return the itemPadding
     */
    public final int getItemPadding() {
        return itemPadding;
    }

    /**
     * Only the flag changes here; views pick up the disabled state on the next bindViewHolder
     * call.
     */
    public final void disableItems() {
        enabled = false;
    }

}
