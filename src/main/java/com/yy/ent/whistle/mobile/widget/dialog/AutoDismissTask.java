/*
 * Runnable posted by AutoDismissDialogHelper that closes the owner's dialog when its delay ends.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

final class AutoDismissTask implements Runnable {
	final AutoDismissDialogHelper owner;

	AutoDismissTask(final AutoDismissDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.dialogHelper != null) {
			owner.dialogHelper.dismiss();
		}
	}
}
