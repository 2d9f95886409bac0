/*
 * Two-button dialog pinned to the bottom edge of the screen at full width. Each button click is
 * reported to a BottomActionListener, and then the dialog closes.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.yy.ent.whistle.mobile.R;

public final class BottomActionDialog extends Dialog implements
		View.OnClickListener {

	private Button firstButton;

	private Button secondButton;

	private BottomActionListener callback;

	private ViewGroup contentView;

	public BottomActionDialog(final Context context,
			final BottomActionListener callback) {
		// The callback must not be null, because onClick calls it without a check.
		super(context, R.style.animation_dialog);
		this.callback = callback;
		contentView = (ViewGroup) View.inflate(getContext(),
				R.layout.dialog_bottom_action, null);
		firstButton = (Button) contentView.findViewById(R.id.firstButton);
		firstButton.setOnClickListener(this);
		secondButton = (Button) contentView.findViewById(R.id.secondButton);
		secondButton.setOnClickListener(this);

		setContentView(contentView);
		// Touching outside the sheet cancels it without calling either callback method.
		setCanceledOnTouchOutside(true);
		final Window window = getWindow();
		final WindowManager.LayoutParams lp = window.getAttributes();
		// Full width with content-sized height, anchored to the bottom by the gravity below, gives
		// a sheet that rises from the bottom edge.
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setGravity(Gravity.BOTTOM);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.animation_bottom_dialog_anim);
	}

	@Override
	public final void onClick(final View v) {
		// The callback runs before dismiss. A click from any other view id only closes the dialog.
		if (v.getId() == R.id.firstButton) {
			callback.onFirstAction();
		} else if (v.getId() == R.id.secondButton) {
			callback.onSecondAction();
		}
		dismiss();
	}
}
