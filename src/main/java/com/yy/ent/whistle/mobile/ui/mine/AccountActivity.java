/*
 * Hosts the account screen by adding an AccountFragment to the container and handing it the
 * launching intent's extras as its arguments.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

/**
 * 账号管理页
 **/
public class AccountActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
		configStatusBar();
		// On recreation the fragment manager restores the fragment that was already added, so
		// adding only on a fresh start avoids stacking a second copy.
		if (savedInstanceState == null) {
			Fragment fragment = new AccountFragment();
			// getExtras returns null when the intent has no extras, and the fragment then gets
			// null arguments.
			Bundle arguments = getIntent().getExtras();
			fragment.setArguments(arguments);
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.fragment_container, fragment);
			ft.commit();
		}

	}

}
