/*
 * Passed by ThumbView to an ActionRunner. onAction reports the thumb image's current selected
 * state to the listener, if one is set.
 */
package com.yy.android.bass.widget.thumbView;

import com.yy.android.bass.util.ActionCallback;

final class ThumbCallback implements ActionCallback {
	final ThumbView owner;

	ThumbCallback(ThumbView owner) {
		this.owner = owner;
	}

	@Override
	public final void onAction() {
		if (owner.thumbListener != null) {
			boolean selected = owner.thumbButton.isSelected();
			owner.thumbListener.onStateChanged(selected);

		}
	}

}
