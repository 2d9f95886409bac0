/*
 * Hosts the subject comment fragment, attaching it only on first creation because the framework
 * restores an existing fragment when the activity is recreated.
 */
package com.yy.ent.whistle.mobile.ui.discovery.subject;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class SubjectCommentActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			attachFragment(SubjectCommentFragment.class.getName());
		}
	}
}
