/*
 * Holds the title and icon resource that GroupInfoAdapter reads; useDefaultIcon points the icon at
 * a fixed drawable.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import com.yy.ent.whistle.mobile.R;

public final class GroupCoverInfo {

	private String title;

	private int iconRes;

	public final String getTitle() {
		return title;
	}

	public final int getIconRes() {
		return iconRes;
	}
	
	public final void useDefaultIcon() {
		this.iconRes = R.drawable.music_group_add_photo_icon;
	}
}
