/*
 * Dialog fragment that shows a titled list of DialogImageInfo entries through SongBookAdapter.
 * onCreateView inflates the layout and reads the title resource id and a Serializable list from
 * the arguments. onActivityCreated, which runs later in the fragment lifecycle, uses that list to
 * build the adapter and attach the click listener. The arguments bundle must already hold both
 * keys.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.widget.dialog.model.DialogImageInfo;

import java.util.List;

public class SongBookListDialog extends FixDialogFragment {
	private final static String DATA_SOURCE_KEY = "DATA_SOURCE_KEY";

	private final static String TITLE_KEY = "TITLE_KEY";

	private TextView titleView;

	private ListView listView;

	private List<DialogImageInfo> items;
	
	/**
	 * Package-visible so that SongBookItemClickListener can read it. Nothing in this class assigns
	 * it.
	 */
	SongBookListener listener;

	private SongBookAdapter adapter;

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Created here rather than in onCreateView because items and listView are filled in there,
		// and this callback runs after it.
		adapter = new SongBookAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SongBookItemClickListener(this));
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The title bar is removed so the layout's own titleTextView is the only title.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				R.color.fix_dialog_fragment_bg);
		return dialog;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.dialog_songbook_list_view,
				container, false);
		titleView = (TextView) root.findViewById(R.id.titleTextView);
		listView = (ListView) root.findViewById(R.id.songBookCotainer);

		titleView.setText(getArguments().getInt(TITLE_KEY));
		// The cast cannot be checked at run time. The bundle must hold a List of DialogImageInfo
		// under DATA_SOURCE_KEY, or rows fail when cast in the adapter.
		@SuppressWarnings("unchecked")
		List<DialogImageInfo> list = (List<DialogImageInfo>) getArguments()
				.getSerializable(DATA_SOURCE_KEY);
		items = list;

		return root;
	}
}
