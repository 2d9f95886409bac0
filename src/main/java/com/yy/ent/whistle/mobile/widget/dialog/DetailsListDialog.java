/*
 * Single-choice list where each row shows a title and a details line from a DialogDetailsInfo.
 * newInstance packs the title resource, the list and the selected row into the arguments;
 * onCreateView reads them back and inflates one row per item, tagging each with its index. A click
 * marks only the tapped row as selected, reports its index to the listener and then dismisses. The
 * last row drops its divider and takes a rounded-bottom background.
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
import com.yy.ent.whistle.mobile.widget.dialog.model.DialogDetailsInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 带详细描述的dialog列表选择器
 * 
 */
public class DetailsListDialog extends FixDialogFragment implements View.OnClickListener {

	private TextView titleView;
	private LinearLayout listContainer;

	/**
	 * -1 means no row; any value outside 0..size-1 leaves every row unselected.
	 */
	private int selectedRow = -1;

	private ArrayList<DialogDetailsInfo> dataSource;

	private OnPositionChangedListener listener;

	/**
	 * Pass an ArrayList: the list is cast to Serializable here and read back as an ArrayList in
	 * onCreateView, so other list types can fail either cast.
	 */
	public static DetailsListDialog newInstance(int selectedRow, List<DialogDetailsInfo> dataSource) {
		DetailsListDialog f = new DetailsListDialog();

		Bundle args = new Bundle();
		args.putInt("TITLE_KEY", R.string.dialog_title_choose_download_dir);// 这里的title暂时是写死了，外部没有set进来
		args.putSerializable("DATA_SOURCE_KEY", (Serializable) dataSource);
		args.putInt("SELECTED_ROW_KEY", selectedRow);
		f.setArguments(args);

		return f;
	}

	public final void setListener(OnPositionChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The tag is the row index set in onCreateView.
		selectedRow = Integer.parseInt(v.getTag().toString());

		// change the selected state of views.
		final int position = selectedRow;
		LinearLayout layout = listContainer;

		final int count = layout.getChildCount();
		// Every row is compared with the tapped index; tapping row 2 of 4 selects row 2 and
		// deselects rows 0, 1 and 3.
		for (int i = 0; i < count; i++) {
			View childView = layout.getChildAt(i);
			int id = Integer.parseInt(childView.getTag().toString());
			childView.setSelected(id == position);
		}

		// A null listener skips the callback, but the dialog still closes.
		if (listener != null) {
			listener.onPositionChanged(selectedRow);
		}

		DetailsListDialog.this.dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// 去掉dialog的标题
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// An outside tap closes the dialog without calling the listener.
		dialog.setCanceledOnTouchOutside(true);

		// 背景
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View pickerView = inflater.inflate(R.layout.layout_details_list_dialog_2, container, false);

		titleView = (TextView) pickerView.findViewById(R.id.dialog_title);
		listContainer = (LinearLayout) pickerView.findViewById(R.id.wrapper_layout);

		// The stored int is a string resource id, so setText(int) looks up that resource.
		titleView.setText(getArguments().getInt("TITLE_KEY"));
		selectedRow = getArguments().getInt("SELECTED_ROW_KEY");
		dataSource = (ArrayList<DialogDetailsInfo>) getArguments().getSerializable("DATA_SOURCE_KEY");

		// add items to the layout view.
		LayoutInflater activityInflater = LayoutInflater.from(getActivity());
		View childView;
		TextView textView;
		// Null data gives a dialog with a title and no rows.
		if (dataSource != null) {
			int size = dataSource.size();
			for (int i = 0; i < size; i++) {
				// Inflating with a null root drops the row root's layout_ attributes; the
				// container applies its own defaults.
				childView = activityInflater.inflate(R.layout.layout_details_list_dialog, null);
				childView.setTag(i);
				childView.setOnClickListener(this);

				textView = (TextView) childView.findViewById(R.id.title);
				textView.setText(dataSource.get(i).getTitle());
				textView = (TextView) childView.findViewById(R.id.details);
				textView.setText(dataSource.get(i).getDetails());
				childView.setSelected(i == selectedRow);
				
				//去掉最后一条的分割线
				if (i == (size - 1)) {
					childView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
					childView.setBackgroundResource(R.drawable.selector_bottom_radius_btn);
				}

				listContainer.addView(childView);
			}
		}

		return pickerView;
	}
}
