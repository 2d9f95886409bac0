/*
 * Signature edit screen that inflates its own view and configures the activity's support action
 * bar instead of a custom one. onCreateView sets up the action bar and the options menu first,
 * then inflates fragment_signature and calls findViews itself. The arguments reuse the name-edit
 * keys for the user id and the name. Choosing save pops the back stack.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

public class AccountSignatureEditFragment extends BaseFragment{
	private final String TAG="修改签名";
	private String name;
	private String userId;
	EditText signature;

	@Override
	protected void findViews(View view) {
		signature=(EditText) view.findViewById(R.id.signature_edit);
		signature.setFocusable(true);
	}

	@Override
	protected void initParams() {
		if (getArguments() != null) {
			userId = getArguments().getString(AccountNameEditFragment.USER_ID_KEY);
			name = getArguments().getString(AccountNameEditFragment.USERNAME_KEY);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first drops items added by the activity or other fragments, so only this
		// fragment's menu shows.
		menu.clear();
		inflater.inflate(R.menu.menu_accountedit, menu);
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.save:
			// Pops the activity's back stack to return to the previous screen; the item is still
			// passed to super.
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setupActionBar();
		LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
		final View view = mLayoutInflater.inflate(R.layout.fragment_signature, container, false);
		findViews(view);
		return view;
	}

	protected void setupActionBar() {
		this.setHasOptionsMenu(true);
		// The host must be an ActionBarActivity, or this cast throws.
		ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
		ActionBar supportActionBar = actionBarActivity.getSupportActionBar();
		supportActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		supportActionBar.setTitle(TAG);

		// Shows the up arrow and the title while hiding the home icon, the logo and any custom
		// view.
		supportActionBar.setDisplayHomeAsUpEnabled(true);
		supportActionBar.setDisplayShowTitleEnabled(true);
		supportActionBar.setDisplayShowHomeEnabled(false);
		supportActionBar.setDisplayShowCustomEnabled(false);
		supportActionBar.setDisplayUseLogoEnabled(false);
	}
}
