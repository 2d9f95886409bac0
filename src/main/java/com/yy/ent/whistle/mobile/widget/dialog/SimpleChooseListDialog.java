/*
 * List dialog of plain strings. newInstance stores a title resource id and the items in the
 * arguments, and onCreateView inflates one row per item, tagged with its index. A click reports
 * that index to the listener and then dismisses. show is guarded so a dialog that is already added
 * is not added again.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;

import com.yy.ent.whistle.mobile.R;
import java.util.ArrayList;
import java.util.List;

/**
 * 简单的列表选择dialog
 * 
 */
public class SimpleChooseListDialog extends FixDialogFragment implements View.OnClickListener {

	private TextView titleView;
	private LinearLayout listContainer;

	/**
	 * Stays -1 until a row is clicked.
	 */
	private int selectedIndex = -1;

	private List<String> items;

	private OnValueSelectedListener listener;

	/**
	 * resId must be a string resource id, because onCreateView passes it to setText(int).
	 */
	public static SimpleChooseListDialog newInstance(int resId, ArrayList<String> items) {
		SimpleChooseListDialog f = new SimpleChooseListDialog();

		Bundle args = new Bundle();
		args.putInt("TITLE_KEY", resId);
		args.putStringArrayList("DATA_SOURCE_KEY", items);
		f.setArguments(args);

		return f;
	}

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them.
	 */
	public SimpleChooseListDialog() {
	}

	public final void setListener(OnValueSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The tag is the row index, so the third row reports 2.
		selectedIndex = Integer.parseInt(v.getTag().toString());
		if (listener != null) {
			listener.onValueSelected(selectedIndex);
		}
		// Dismisses whether or not a listener is set.
		SimpleChooseListDialog.this.dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setCanceledOnTouchOutside(true);
		// 去掉dialog的标题
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 背景
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reuses the outer frame layout of DetailsListDialog.
		View pickerView = inflater.inflate(R.layout.layout_details_list_dialog_2, container, false);

		titleView = (TextView) pickerView.findViewById(R.id.dialog_title);
		listContainer = (LinearLayout) pickerView.findViewById(R.id.wrapper_layout);

		titleView.setText(getArguments().getInt("TITLE_KEY"));
		items = getArguments().getStringArrayList("DATA_SOURCE_KEY");

		// add items to the layout view.
		LayoutInflater activityInflater = LayoutInflater.from(getActivity());
		View childView;
		TextView textView;
		if (items != null) {
			int size = items.size();
			for (int i = 0; i < size; i++) {
				// Inflating with a null root drops the row root's layout_ attributes.
				childView = activityInflater.inflate(R.layout.layout_simple_choose_list_dialog, null);
				childView.setTag(i);
				childView.setOnClickListener(this);

				textView = (TextView) childView.findViewById(R.id.title);
				textView.setText(items.get(i));
				
				// 去掉最后一条的分割线
				if (i == (size - 1)) {
					childView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
					childView.setBackgroundResource(R.drawable.selector_bottom_radius_btn);
				}

				listContainer.addView(childView);
			}
		}
		return pickerView;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Adding a fragment that is already added throws IllegalStateException, so a repeat show
		// on an added instance is skipped.
		if (!this.isAdded()) {
			super.show(manager, tag);
		}
	}
}
