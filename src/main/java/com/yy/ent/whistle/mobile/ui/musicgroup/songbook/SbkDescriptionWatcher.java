/*
 * Watches the song book description. Once the text reaches 200 characters it shows an out-of-size
 * toast, and after every change it asks the fragment to refresh its right action bar.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import android.text.Editable;
import android.text.TextWatcher;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class SbkDescriptionWatcher implements TextWatcher {

	final SbkSummaryFragment fragment;
	
	
	/**
	 * The fragment creates it through the package constructor below.
	 */
	private SbkDescriptionWatcher(SbkSummaryFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The byte argument is ignored; it only gives this package-visible constructor a signature
	 * distinct from the private one.
	 */
	SbkDescriptionWatcher(SbkSummaryFragment fragment, byte unused) {
		this(fragment);
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (editable != null) {
			if (editable.length() >= 200) {
				ToastUtil.show(fragment.getActivity(), R.string.bom_msg_description_outofsize);
			}
		}
		fragment.onPrepareRightActionBar();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
