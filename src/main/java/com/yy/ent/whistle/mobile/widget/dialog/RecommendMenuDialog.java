/*
 * Bottom menu dialog: a full-width window anchored to the bottom of the screen with two items and
 * a cancel row, each wired to its own listener object. newInstance stores the callback and allows
 * closing by an outside tap. An instance made with the default constructor keeps cancelable false.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.ent.whistle.mobile.R;

/**
 * 从底部往上的菜单提示框
 * 
 */
public class RecommendMenuDialog extends FixDialogFragment {

	private TextView firstItemView;
	private TextView secondItemView;
	private TextView cancelView;

	/**
	 * Set to true only by newInstance, then applied to outside taps in onCreateDialog.
	 */
	private boolean cancelable = false;

	OnMenuItemSelectedListener listener;

	public static RecommendMenuDialog newInstance(OnMenuItemSelectedListener listener) {
		RecommendMenuDialog dialog = new RecommendMenuDialog();
		dialog.listener = listener;
		dialog.cancelable = true;
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Uses its own style instead of the base class dialog.
		Dialog dialog = new Dialog(getActivity(), R.style.style_recommend_menu_dialog);
		dialog.setCanceledOnTouchOutside(cancelable);

		WindowManager.LayoutParams wl;
		Window w = dialog.getWindow();
		wl = w.getAttributes();
		// Full width and content height, together with bottom gravity, let the menu span the
		// screen's bottom edge.
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		w.setGravity(Gravity.BOTTOM);
		// The edited attributes take effect only once passed back through setAttributes.
		w.setAttributes(wl);
		dialog.getWindow().setWindowAnimations(R.style.style_recommend_menu_dialog_2);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_recommend_menu_dialog, container, false);

		firstItemView = (TextView) view.findViewById(R.id.modify_recommend);
		firstItemView.setOnClickListener(new RecommendMenuFirstListener(this));

		secondItemView = (TextView) view.findViewById(R.id.delete_recommend);
		secondItemView.setOnClickListener(new RecommendMenuSecondListener(this));

		cancelView = (TextView) view.findViewById(R.id.cancel);
		cancelView.setOnClickListener(new RecommendMenuDismissListener(this));

		return view;
	}

}
