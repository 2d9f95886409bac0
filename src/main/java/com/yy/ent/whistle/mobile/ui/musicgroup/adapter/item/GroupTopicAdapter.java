/*
 * Comment-list item for a topic: title, text, author nick and avatar, a tag badge, time text, a
 * group link and the topic's images. createViewHolder builds the image views once, tagging each
 * with its index and giving all of them one GroupImageClickListener. bindViewHolder sets only the
 * text, avatar, badge and link. The context must be an Activity for the image listener, and a
 * BaseActivity when the topic has a group id.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yy.android.bass.commentsdk.ui.widget.list.CommentItemBase;
import com.yy.android.bass.util.ScreenUtil;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicDetail;
import com.yy.android.yymusic.core.musicgroup.topic.model.TopicImage;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class GroupTopicAdapter extends CommentItemBase {

	/**
	 * Package-private so that GroupImageClickListener reads the images at tap time.
	 */
	TopicDetail topic;
	
	private GroupImageClickListener imageClickListener;

	private int maxWidth;

    private int maxHeight;

	public GroupTopicAdapter(Context context, TopicDetail model) {
		super(context);

		topic = model;

		// The screen width less 40 pixels is the width given to images that are 200 or more wide.
		maxWidth = ScreenUtil.getScreenWidth(getContext()) - 40;
		
		maxHeight = ScreenUtil.getScreenHeight(getContext()) - 40;

		// One listener serves every image and tells them apart by the view tag.
		imageClickListener = new GroupImageClickListener(this);
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.layout_group_topic_adapter, null);
		
		// The images are added when the holder is made, not on bind. A null image list adds none.
		if (topic.getImages() != null) {
			LinearLayout photos = (LinearLayout)view.findViewById(R.id.img_layout);
			int index = 0;
			for (TopicImage thumb : topic.getImages()) {
				ImageView imageView = new ImageView(getContext());
				LinearLayout.LayoutParams params = null;
				// Images 200 or more wide get a width of maxWidth and a height that keeps the
				// aspect ratio. Narrower ones wrap their content. Example: maxWidth 1040 and a
				// 400x300 image give 1040x780.
				if (thumb.getWidth() >= 200) {
					int scaledWidth = this.maxWidth;
					int scaledHeight = (int) (thumb.getHeight() / ((float) thumb.getWidth() / this.maxWidth));
					params = new LinearLayout.LayoutParams(scaledWidth, scaledHeight);
				} else {
					params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				}
				params.gravity = Gravity.CENTER_HORIZONTAL;
				params.setMargins(0, 0, 0, 20);
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				ImageLoaders.displayImage(thumb.getUrl(), R.drawable.topic_img_bg_shape, imageView);
				
				// The tag is the image's position, which GroupImageClickListener parses back as
				// the viewer's start index.
				imageView.setTag(Integer.valueOf(index));
				imageView.setOnClickListener(imageClickListener);
				photos.addView(imageView);
				
				index++;
			}
		}
		
		return new GroupTopicHolder(view);
	}

	@Override
	public final void bindViewHolder(ListViewHolder holder, int position, int itemViewType) {
		GroupTopicHolder item = (GroupTopicHolder) holder;
		if (item == null) {
			return;
		}

		item.titleView.setText(topic.getTitle());
		// The view held as countView receives the topic text, and summaryView receives the nick.
		item.countView.setText(topic.getText());
		item.summaryView.setText(topic.getNick());

		ImageLoaders.displayImage(topic.getAvatar(), R.drawable.user_default, item.avatarView);
		// Both branches set the visibility, so a recycled row never keeps an old badge.
		if (topic.isTagged()) {
			item.badgeView.setVisibility(View.VISIBLE);
		} else {
			item.badgeView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(topic.getTimeText())) {
			item.timeView.setText(topic.getTimeText());
		} else {
			item.timeView.setText("");
		}
		// With a group id, ArtistTextUtils writes the group name and id into contentView;
		// otherwise contentView is cleared.
		if (!TextUtils.isEmpty(topic.getGroupId())) {
			ArtistTextUtils.setArtistSpan((BaseActivity)getContext(), item.contentView, "", topic.getGroupName(), 0, topic.getGroupId());
		} else {
			item.contentView.setText("");
		}
	}
}
