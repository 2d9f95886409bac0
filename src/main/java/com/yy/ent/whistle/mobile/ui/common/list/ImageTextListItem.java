/*
 * A song-style row whose image and texts come from a subclass rather than from a song. It reuses
 * SongListItem's layout with a null song and adds a centered square ImageView, icon_large in size,
 * to the image container. On bind it hands the view at index 0 of that container to bindImage,
 * then sets the title and subtitle fields.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public abstract class ImageTextListItem extends SongListItem {

	protected String title;
	protected String subtitle;

	public ImageTextListItem(Context context) {
		super(context, 1, null);
	}

	@Override
	public ListViewHolder createViewHolder(ViewGroup viewGroup) {
		SongViewHolder holder = (SongViewHolder) super.createViewHolder(viewGroup);
		int size = getContext().getResources().getDimensionPixelSize(R.dimen.icon_large);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size,
				size);
		params.gravity = Gravity.CENTER;
		FrameLayout parent = holder.imageContainer;
		ImageView image = new ImageView(getContext());
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		parent.addView(image, params);
		return holder;
	}

	public abstract void bindImage(ImageView image);

	@Override
	public void bindViewHolder(ListViewHolder parentView,
			int position, int subPosition) {
		SongViewHolder holder = (SongViewHolder) parentView;
		// bindImage receives whatever view sits at index 0 of the image container, cast to
		// ImageView.
		bindImage((ImageView) holder.imageContainer.getChildAt(0));

		// When a text is empty by StringUtils2.isEmpty, the view's current text is left as it is,
		// so a recycled view can keep an earlier row's text.
		if (!StringUtils2.isEmpty(title)) {
			holder.titleView.setText(title);
		}

		if (!StringUtils2.isEmpty(subtitle)) {
			holder.subtitleView.setText(subtitle);
		}
	}
}
