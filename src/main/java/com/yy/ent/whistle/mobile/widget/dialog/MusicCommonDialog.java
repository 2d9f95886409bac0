/*
 * Abstract base for dialogs that share one frame, with a title bar over a content container whose
 * body each subclass supplies through createContentView. onCreateView calls it on every view
 * creation and adds the result, and a null return leaves the container empty. The window has no
 * title and a transparent background.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.ent.whistle.mobile.R;

public abstract class MusicCommonDialog extends FixDialogFragment {

	private TextView titleView;
	
	private View dividerView;

	/**
	 * Called during each onCreateView; the view returned must have no parent, or addView throws
	 * IllegalStateException.
	 */
	protected abstract View createContentView();

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View pickerView = inflater.inflate(R.layout.layout_music_common_dialog, container, false);

		titleView = (TextView) pickerView.findViewById(R.id.dialog_title);
		dividerView = pickerView.findViewById(R.id.title_view);
		LinearLayout contentContainer = (LinearLayout) pickerView.findViewById(R.id.content_view);

		View contentView = createContentView();
		if (contentView != null) {
			contentContainer.addView(contentView);
		}

		return pickerView;
	}

}
