package com.yy.ent.whistle.mobile.ui.login;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.utils.j;

public class SetPasswordFragment extends BaseFragment implements
		View.OnClickListener {

	private View nextBtn;

	@Override
	protected void findViews(View root) {
		nextBtn = root.findViewById(R.id.next_btn);
		nextBtn.setOnClickListener(this);
	}

	@Override
	public boolean isShowBottomBar() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_btn:
			// The host activity must be a BaseActivity for this cast to succeed. The next step is
			// handed to j.d with that activity.
			j.d((BaseActivity) getActivity());
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setpassword, container,
				false);
		findViews(view);
		// Here findViews runs before the action bar is set up, the reverse of the other
		// registration fragments.
		setupActionBar();
		return view;
	}

	/**
	 * The host must be an ActionBarActivity. The title and display flags are the same as on the
	 * nickname step.
	 */
	protected void setupActionBar() {
		this.setHasOptionsMenu(true);
		ActionBarActivity actionBarActivity = ((ActionBarActivity) getActivity());
		ActionBar supportActionBar = actionBarActivity.getSupportActionBar();
		supportActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		supportActionBar.setTitle("注册");

		supportActionBar.setDisplayHomeAsUpEnabled(true);
		supportActionBar.setDisplayShowTitleEnabled(true);
		supportActionBar.setDisplayShowHomeEnabled(false);
		supportActionBar.setDisplayShowCustomEnabled(false);
		supportActionBar.setDisplayUseLogoEnabled(false);
	}

}
