/*
 * Reports a tap on one of a row's photos to the owner's listener, with every photo URL and this
 * photo's index.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.view.View;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.api.vo.base.ThumbnailVo;

import java.util.ArrayList;
import java.util.List;

final class GroupPhotoClickListener implements View.OnClickListener {
	final GroupMusicBaseAdapter owner;
	/**
	 * Fixed at creation; it is the photo's index in the model's photo list.
	 */
	final int position;

	GroupPhotoClickListener(GroupMusicBaseAdapter adapter, int index) {
		owner = adapter;

		position = index;
	}

	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			GroupItemListener listener = owner.listener;
			// Collect the URLs of all photos, keeping their positions
			List<ThumbnailVo> photos = owner.model.getPhotos();
			List<String> urls;
			// The list is read at tap time, so it reflects the owner's current model. An empty
			// list sends null URLs with the stored index.
			if (!TextChecker.isEmpty(photos)) {
				urls = new ArrayList<>(photos.size());
				for (ThumbnailVo photo : photos) {
					if (photo != null) {
						urls.add(photo.getImgUrl());
					} else {
						urls.add(null);
					}
				}
			} else {
				urls = null;
			}
			listener.onViewLargePhoto(urls, position);
		}
	}
}
