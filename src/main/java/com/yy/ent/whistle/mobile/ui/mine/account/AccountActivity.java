/*
 * Hosts AccountFragment, attaching it only on first creation so that a restored instance does not
 * add a second copy.
 */
package com.yy.ent.whistle.mobile.ui.mine.account;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class AccountActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			attachFragment(AccountFragment.class.getName());
		}
	}

}
