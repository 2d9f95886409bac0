/*
 * Callbacks the comment menu invokes for reply, copy, delete or report.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

public interface CommentMenuListener {

	public void onReply();

	public void onCopy();
	
	public void onDelete();
	
	public void onReport();

}
