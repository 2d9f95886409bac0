package com.yy.ent.whistle.mobile.ui.login;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;

public class SetNicknameFragment extends BaseFragment implements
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
			// The next button only pops the back stack, returning to the previous fragment rather
			// than opening a new step.
			getFragmentManager().popBackStack();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setnickname, container,
				false);
		// The host activity must be an ActionBarActivity with a support action bar, or the cast or
		// the calls on the bar fail.
		setupActionBar();
		findViews(view);
		return view;
	}

	protected void setupActionBar() {
		// Lets this fragment add to the options menu while it is shown.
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
