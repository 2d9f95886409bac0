/*
 * Opens the photo viewer on a topic's images when one of them is tapped, starting at the tapped
 * image.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.app.Activity;
import android.view.View;

import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicImage;
import com.yy.ent.whistle.mobile.ui.common.PhotoViewHelper;

import java.util.ArrayList;
import java.util.List;

final class GroupImageClickListener implements View.OnClickListener {
	
	final GroupTopicAdapter owner;

	GroupImageClickListener(GroupTopicAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public final void onClick(View v) {
		// The tag is the Integer index that GroupTopicAdapter set on each image view; parsing its
		// string form gives the start position.
		int index = Integer.parseInt(v.getTag().toString());

		PhotoViewHelper helper = PhotoViewHelper.INSTANCE;
		// The owner's context must be an Activity, or this cast throws.
		Activity activity = (Activity) owner.getContext();
		// Collect the URLs of all images, keeping their positions
		List<TopicImage> images = owner.topic.getImages();
		List<String> urls;
		// Example: images [a, null, c] give [a's URL, null, c's URL], so a tap on index 2 still
		// opens c. An empty list passes null.
		if (!TextChecker.isEmpty(images)) {
			urls = new ArrayList<>(images.size());
			for (TopicImage image : images) {
				if (image != null) {
					urls.add(image.getUrl());
				} else {
					urls.add(null);
				}
			}
		} else {
			urls = null;
		}
        helper.showPhotoView(activity, urls, index);
	}
}
