/*
 * Single callback an ok/cancel dialog holds for the confirm action.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

public interface OkCancelListener {
	
	public void onConfirm();

}
