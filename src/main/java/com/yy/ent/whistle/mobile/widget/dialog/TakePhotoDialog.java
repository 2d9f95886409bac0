/*
 * Dialog fragment that offers two photo sources, camera and gallery. Each option view is tagged
 * with its index, 0 or 1, and shares one click handler. The handler closes the dialog and then
 * passes the index to the OnChoiceSelectedListener. The title text comes from a fixed string
 * resource.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.ent.whistle.mobile.R;

public class TakePhotoDialog extends FixDialogFragment implements
		View.OnClickListener {

	/**
	 * These are the values stored as view tags and reported to the listener: 0 for camera, 1 for
	 * gallery.
	 */
	private final int cameraIndex = 0;
	private final int galleryIndex = 1;

	private View cameraOption;
	private View galleryOption;
	private TextView titleView;

	/**
	 * Set through setChoiceListener before the user taps. Without it, taps do nothing.
	 */
	OnChoiceSelectedListener choiceListener;

	public final void setChoiceListener(
			final OnChoiceSelectedListener choiceListener) {
		this.choiceListener = choiceListener;
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(final View view) {
		// With no listener, a tap neither closes the dialog nor reports anything.
		if (choiceListener == null) {
			return;
		}
		// The tag holds a boxed int, so toString then parseInt turns it back into 0 or 1. A tag
		// with any other value falls through both branches.
		if (Integer.parseInt(view.getTag().toString()) == cameraIndex) {
			// Closes the dialog before reporting, so the listener runs with the dialog already on
			// its way out.
			dismiss();
			choiceListener.onChoiceSelected(cameraIndex);
		} else if (Integer.parseInt(view.getTag().toString()) == galleryIndex) {
			dismiss();
			choiceListener.onChoiceSelected(galleryIndex);
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A tap outside the window closes the dialog without calling the listener.
		dialog.setCanceledOnTouchOutside(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				R.color.fix_dialog_fragment_bg);
		return dialog;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.dialog_select_photo_mode,
				container, false);
		cameraOption = root.findViewById(R.id.layout_camera);
		cameraOption.setTag(cameraIndex);
		cameraOption.setOnClickListener(this);
		galleryOption = root.findViewById(R.id.layout_picture);
		galleryOption.setTag(galleryIndex);
		galleryOption.setOnClickListener(this);

		titleView = (TextView) root.findViewById(R.id.titleTextView);
		titleView.setText(getResources()
				.getString(R.string.dialog_title_setting_avatar));
		return root;
	}
}
