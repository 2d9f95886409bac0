/*
 * ListView adapter for SongBookListDialog. Each DialogImageInfo becomes a row with an icon, a
 * title and an optional subtitle. Rows are recycled through a SongBookViewHolder stored in the
 * row's tag.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.util.StringUtils2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;
import com.yy.ent.whistle.mobile.widget.dialog.model.DialogImageInfo;

import java.util.List;

final class SongBookAdapter extends BaseAdapter {

	private List<DialogImageInfo> items;

	private Context context;

	public SongBookAdapter(final Context context, final List<DialogImageInfo> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the list shows no rows. getItem and getView, however,
		// index the list without a check.
		return (items == null) ? 0 : items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Every row reports id 0, so the id passed to click listeners cannot identify an item.
		return 0;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View rowView = convertView;
		final DialogImageInfo item = items.get(position);
		SongBookViewHolder viewHolder;
		// A new row is inflated only when there is no recycled view. A recycled row reuses its
		// holder and skips the findViewById lookups.
		if (rowView == null) {
			rowView = LayoutInflater.from(context).inflate(
					R.layout.dialog_songbook_list_item, parent, false);
			viewHolder = new SongBookViewHolder();
			viewHolder.icon = (ImageView) rowView.findViewById(R.id.iconView);
			viewHolder.title = (TextView) rowView
					.findViewById(R.id.nameTextView);
			viewHolder.subtitle = (TextView) rowView
					.findViewById(R.id.subtitleTextView);
			rowView.setTag(viewHolder);
		} else {
			viewHolder = (SongBookViewHolder) convertView.getTag();
		}

		// A null item leaves a recycled row showing whatever it held before.
		if (item != null) {
			viewHolder.title.setText(item.getTitle());
			final String subtitle = item.getSubTitle();
			// An empty subtitle removes the line from the layout. The else branch must set VISIBLE
			// again because the row may be recycled from one that hid it.
			if (StringUtils2.isEmpty((CharSequence) subtitle)) {
				viewHolder.subtitle.setVisibility(View.GONE);
			} else {
				viewHolder.subtitle.setVisibility(View.VISIBLE);
				viewHolder.subtitle.setText(subtitle);
			}

			final int iconResId = item.getIconResId();
			// A positive resource id takes priority. For example, id 0 with a URI loads the image
			// through ImageLoaders, and any positive id ignores the URI.
			if (iconResId > 0) {
				viewHolder.icon.setImageResource(iconResId);
			} else {
				ImageLoaders.displayImage(item.getIconUri(), viewHolder.icon);
			}
		}
		return rowView;
	}
}
