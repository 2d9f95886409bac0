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

/**
 * Base for dialogs that share one frame; subclasses supply the body through createContentView.
 */
public abstract class MusicCommonDialog extends FixDialogFragment {

	private TextView titleView;
	
	private View dividerView;

	/**
	 * Called on each onCreateView. Return null for no body. A returned view must not already have
	 * a parent, or addView throws.
	 */
	protected abstract View createContentView();

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(2131099675);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View pickerView = inflater.inflate(2130903125, container, false);

		titleView = (TextView) pickerView.findViewById(2131362003);
		dividerView = pickerView.findViewById(2131362006);
		LinearLayout contentContainer = (LinearLayout) pickerView.findViewById(2131362007);

		View contentView = createContentView();
		if (contentView != null) {
			contentContainer.addView(contentView);
		}

		return pickerView;
	}

}
