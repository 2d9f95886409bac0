/*
 * Kinds of pending work CommentView.showLoading reports to its host, each with a fixed integer
 * code.
 */
package com.yy.android.bass.commentsdk.ui.widget;

enum LoadingType {
	
	LOADING_DATA(0),
	LOADING_DEL(1),
	LOADING_SEND(2);
	
	private final int value;
	
	private LoadingType(int value) {
		this.value = value;
	}
	
	public final int value() {
		return value;
	}
}
