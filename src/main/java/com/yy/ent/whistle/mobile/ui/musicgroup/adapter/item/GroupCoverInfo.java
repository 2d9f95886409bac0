package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

/**
 * No setters exist here. Only useDefaultIcon changes iconRes.
 */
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
		this.iconRes = 2130837836;
	}
}
