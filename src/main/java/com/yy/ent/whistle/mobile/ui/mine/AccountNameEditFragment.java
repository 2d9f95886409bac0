/*
 * Nickname edit screen. The field is prefilled from the "name" argument and capped at 16
 * characters, and the action bar's right button is visible only while the field has text.
 * onPrepareRightBar applies that rule on every resume, and saveNick restarts loader 0 with the
 * text under "nick". A util.g helper is called with the field and 250 ms on resume, and with the
 * activity alone on pause.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.android.bass.widget.textview.EasyClearEditText;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

public class AccountNameEditFragment extends BaseFragment {
	/**
	 * Argument keys; AccountSignatureEditFragment reads these same keys.
	 */
	public static final String USERNAME_KEY = "name";
	public static final String USER_ID_KEY = "userId";

	private h inputTextWatcher;
	private String name;
	private EasyClearEditText nameText;
	private ErdActionBar customActionBar;
	private i updateLoaderCallback;
	private View progress;

	@Override
	protected void findViews(View root) {
		nameText = (EasyClearEditText) root.findViewById(R.id.nick_edit);
		// Replaces any filters set in the layout, so typed or pasted input is cut at 16
		// characters.
		nameText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
		progress = root.findViewById(R.id.loading);

	}

	@Override
	protected int getFragmentResource() {
		return R.layout.fragment_accountedit;
	}

	@Override
	protected void initParams() {
		if (getArguments() != null) {
			name = getArguments().getString(USERNAME_KEY);

		}
		updateLoaderCallback = new i(this,
				getActivity());
		inputTextWatcher = new h(this);
	}

	@Override
	protected void initView() {
		// A missing argument leaves the field empty, so the right button starts hidden.
		if (name != null) {
			nameText.setText(name);
		}

		nameText.requestFocus();
		nameText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
		nameText.addTextChangedListener(inputTextWatcher);
	}

	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		// Kept in a field because onPrepareRightBar needs it; it must exist before onResume calls
		// that method.
		customActionBar = new ErdActionBar(getActivity());
		customActionBar.a(false);
		customActionBar.a(R.string.nick_edit, R.string.save_2);

		customActionBar.a(new f(this));
		return customActionBar;
	}

	@Override
	public void onResume() {
		super.onResume();
		onPrepareRightBar();
		com.yy.android.yymusic.util.g.a(getActivity(), nameText, 250L);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.yy.android.yymusic.util.g.a(getActivity());
	}

	final void goBack() {
		// Posted through the progress view, so it runs later on the UI thread rather than inside
		// the current call.
		progress.post(new g(this));
	}

	final void saveNick() {
		Bundle extra = new Bundle(1);
		extra.putString("nick", nameText.getText().toString());
		// Sends the text as typed, already within the 16-character filter, on loader id 0.
		restartLoader(true, 0, extra, updateLoaderCallback);
	}

	final void showProgress() {
		progress.setVisibility(View.VISIBLE);
	}

	final void hideProgress() {
		progress.setVisibility(View.GONE);
	}

	final void onPrepareRightBar() {
		// Example: an empty field gives false and hides the button, while "a" gives true and shows
		// it.
		boolean visible = nameText.getText().length() > 0;
		customActionBar.a(visible);
	}

}
