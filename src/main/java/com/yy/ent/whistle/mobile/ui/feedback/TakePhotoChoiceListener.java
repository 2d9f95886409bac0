/*
 * Handles the picture dialog's choice for FeedbackFragment. Position 1 opens the picture taker
 * with request code 2010 and argument 2, and any other position uses code 2011 and argument 1. The
 * fragment receives the result in onActivityResult.
 */
package com.yy.ent.whistle.mobile.ui.feedback;

import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.OnChoiceSelectedListener;

/**
 * 拍照选择监听
 */
final class TakePhotoChoiceListener implements OnChoiceSelectedListener {
	final FeedbackFragment fragment;

	TakePhotoChoiceListener(FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChoiceSelected(int position) {
		if (position == 1)
			AppNavigator.openPictureTaker(fragment.getActivity(), fragment, 2010, 2);
		else
			AppNavigator.openPictureTaker(fragment.getActivity(), fragment, 2011, 1);
	}
}
