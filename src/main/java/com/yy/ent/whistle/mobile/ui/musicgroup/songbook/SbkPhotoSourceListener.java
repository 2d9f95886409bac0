/*
 * Routes the photo-source dialog choice to AppNavigator.openPictureTaker, passing the fragment and
 * its activity. Choice 1 uses request code 2010 with last argument 2; any other value uses 2011
 * with 1.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.OnChoiceSelectedListener;

final class SbkPhotoSourceListener implements OnChoiceSelectedListener {

	final SbkSummaryFragment fragment;
	
	
	SbkPhotoSourceListener(SbkSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChoiceSelected(int choice) {
		if (choice == 1) {
			AppNavigator.openPictureTaker(
					fragment.getActivity(),
					fragment, 
					2010,
					2);
		} else {
			AppNavigator.openPictureTaker(
					fragment.getActivity(),
					fragment,
					2011,
					1);
		}

	}

}
