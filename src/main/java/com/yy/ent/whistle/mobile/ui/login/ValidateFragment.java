package com.yy.ent.whistle.mobile.ui.login;

import android.view.View;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.BaseFragment;
import com.yy.ent.whistle.mobile.widget.ActionBarListener;
import com.yy.ent.whistle.mobile.widget.ErdActionBar;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

public class ValidateFragment extends BaseFragment implements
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
			// the password step, opened in that activity.
			AppNavigator.openSetPassword((BaseActivity) getActivity());
			break;
		}
	}

	@Override
	protected int onGetFragmentLayout() {
		return R.layout.fragment_validate;
	}

	/**
	 * The step's title and back button, in the app's own action bar (the theme has no support
	 * action bar).
	 */
	@Override
	protected ErdActionBar onCreateCustomActionBar() {
		this.setHasOptionsMenu(true);
		ErdActionBar erdActionBar = new ErdActionBar(getActivity());
		erdActionBar.showTitleText("填写验证码");
		erdActionBar.setActionListener(new ActionBarListener() {
			@Override
			public void onActionClick(int resId) {
				goBack();
			}
		});
		return erdActionBar;
	}

}
