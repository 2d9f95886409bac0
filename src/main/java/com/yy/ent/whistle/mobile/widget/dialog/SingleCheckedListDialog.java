/*
 * Dialog fragment that shows a list of strings as rows, with at most one row selected. newInstance
 * stores the title resource, the row strings and the starting selection in the arguments bundle.
 * onCreateView reads that bundle and builds one row per string, tagged with its index. A tap moves
 * the selection to that row and reports the index. The dialog stays open after a tap.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表dialog
 */
public class SingleCheckedListDialog extends FixDialogFragment implements View.OnClickListener {
	private final static String DATA_SOURCE_KEY = "DATA_SOURCE_KEY";

	private final static String TITLE_KEY = "TITLE_KEY";

	private final static String SELECTED_ROW_KEY = "SELECTED_ROW_KEY";

	private TextView titleView;

	private LinearLayout rowContainer;
	
	private List<String> dataSource;

	private OnRowCheckedListener rowCheckedListener;

	/**
	 * -1 means no row is selected. A row is marked only when its index equals this value.
	 */
	private int selectedRow = -1;

	public static SingleCheckedListDialog newInstance(int selectedRow,
			ArrayList<String> datas) {
		SingleCheckedListDialog f = new SingleCheckedListDialog();
		Bundle args = new Bundle();
		// The title is always this fixed string resource. Callers choose only the rows and the
		// starting selection.
		args.putInt(TITLE_KEY, R.string.add_song_title_select_singer);
		args.putStringArrayList(DATA_SOURCE_KEY, datas);
		// A selectedRow outside 0..size-1, such as -1, leaves every row unselected at first.
		args.putInt(SELECTED_ROW_KEY, selectedRow);
		f.setArguments(args);
		return f;
	}

	public final void setRowCheckedListener(OnRowCheckedListener rowCheckedListener) {
		this.rowCheckedListener = rowCheckedListener;
	}

	@Override
	public void onClick(final View view) {
		// Reads the row index from the tag set in onCreateView. Every child of rowContainer must
		// carry such a tag, or parseInt fails.
		selectedRow = Integer.parseInt(view.getTag().toString());
		final int selRow = selectedRow;
		final ViewGroup container = rowContainer;
		final int cnt = container.getChildCount();
		// Updates only the selected state of each row. For three rows, tapping row 1 clears rows 0
		// and 2 and selects row 1.
		for (int i = 0; i < cnt; ++i) {
			final View child = container.getChildAt(i);
			final int tag = Integer.parseInt(child.getTag().toString());
			child.setSelected(tag == selRow);
		}
		if (rowCheckedListener != null) {
			// The listener is told after the rows are redrawn, and again even if the same row is
			// tapped twice.
			rowCheckedListener.onRowChecked(selectedRow);
		}
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A tap outside the window closes the dialog without reporting a row.
		dialog.setCanceledOnTouchOutside(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				R.color.fix_dialog_fragment_bg);
		return dialog;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.dialog_single_choice_list,
				container, false);

		titleView = (TextView) root.findViewById(R.id.titleTextView);
		rowContainer = (LinearLayout) root.findViewById(R.id.songBookCotainer);

		// getArguments() must be non-null, so the fragment has to be created through newInstance
		// or given an equivalent bundle.
		titleView.setText(getArguments().getInt(TITLE_KEY));
		selectedRow = getArguments().getInt(SELECTED_ROW_KEY);

		dataSource = getArguments().getStringArrayList(DATA_SOURCE_KEY);

		final LayoutInflater layoutInflater = LayoutInflater
				.from(getActivity());
		// A missing list yields an empty container with only the title.
		if (dataSource != null) {
			final int cnt = dataSource.size();
			for (int i = 0; i < cnt; ++i) {
				final View view = layoutInflater.inflate(
						R.layout.dialog_single_choice_list_item, null);
				view.setTag(i);
				view.setOnClickListener(this);
				final TextView nameTextView = (TextView) view
						.findViewById(R.id.nameTextView);
				nameTextView.setText(dataSource.get(i));
				view.setSelected((i == selectedRow));
				// The last row hides its divider and uses a different background, so no line shows
				// below the final item.
				if (i == cnt - 1) {
					view.findViewById(R.id.splitLine).setVisibility(View.GONE);
					view.setBackgroundResource(R.drawable.selector_bg_pull_down);
				}
				rowContainer.addView(view);
			} // end of for loop
		}
		return root;
	}
}
