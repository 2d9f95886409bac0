/*
 * Shows a two-button confirmation dialog without a title on a transparent window. newInstance
 * keeps the given listener in a package-private field. onCreateView inflates the layout, gives the
 * sure view a SureClickListener and gives the cancel view a CancelClickListener, which only
 * dismisses.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.widget.dialog.FixDialogFragment;

public class DialogFragmentOkCancel extends FixDialogFragment {

	/**
	 * Set only through newInstance; nothing in this class puts it into a Bundle.
	 */
	OkCancelListener callback;

	private View sureView;

	private View cancelView;

	public static DialogFragmentOkCancel newInstance(OkCancelListener callback) {
		DialogFragmentOkCancel fragment = new DialogFragmentOkCancel();
		fragment.callback = callback;
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), getTheme());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.dialog_ok_cancel, container, false);

		sureView = v.findViewById(R.id.sure);
		sureView.setOnClickListener(new SureClickListener(this));

		cancelView = v.findViewById(R.id.cancel);
		cancelView.setOnClickListener(new CancelClickListener(this));

		return v;
	}

}
