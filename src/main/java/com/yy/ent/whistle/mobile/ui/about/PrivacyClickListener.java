/*
 * Opens the privacy policy page in the app's default web view when the underlined link on the
 * about screen is tapped.
 */
package com.yy.ent.whistle.mobile.ui.about;

import android.view.View;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class PrivacyClickListener implements View.OnClickListener {
	final AboutUsFragment fragment;
	PrivacyClickListener(AboutUsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The same policy address string is passed as both text arguments.
		AppNavigator.openWebPageDefault(fragment.getActivity(), fragment.getString(R.string.privacy_policy_url),fragment.getString(R.string.privacy_policy_url));
	}
}
