/*
 * Action bar listener for the image selector fragment: button 0 just navigates back, any other
 * button also marks the activity result as cancelled.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.app.Activity;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class ActionBarBackListener implements ActionBarListener {
    final MultiImageSelectorBaseFragment fragment;

    ActionBarBackListener(MultiImageSelectorBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int buttonId) {
        if (buttonId == 0) {
            fragment.goBack();
        } else {
            // Only this branch sets a result, so a caller that needs RESULT_CANCELED gets it only
            // from non-zero buttons.
            Activity activity = fragment.getActivity();
            activity.setResult(Activity.RESULT_CANCELED);
            fragment.goBack();
        }
    }
}
