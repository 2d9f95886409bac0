/*
 * A sign-up step screen shown without the bottom bar. Its next button pops the fragment back stack
 * instead of opening another step. Its custom action bar shows the registration title, and any
 * action in that bar calls goBack.
 */
package com.yy.ent.whistle.mobile.ui.login;

import android.view.View;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ActionBarListener;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;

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
			// Pops only the top back-stack entry, which returns to whatever step was pushed before
			// this one.
			getFragmentManager().popBackStack();
			break;
		}
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_setnickname;
	}

	/**
	 * The step's title and back button, in the app's own action bar (the theme has no support
	 * action bar).
	 */
	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		this.setHasOptionsMenu(true);
		ErdActionBar erdActionBar = new ErdActionBar(getActivity());
		erdActionBar.showTitleText("注册");
		erdActionBar.setActionListener(new ActionBarListener() {
			@Override
			public void onActionClick(int resId) {
				// Every action reaches this callback whatever its resId, so each one goes back.
				goBack();
			}
		});
		return erdActionBar;
	}

}
