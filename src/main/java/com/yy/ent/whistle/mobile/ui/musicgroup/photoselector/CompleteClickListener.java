/*
 * Passes the fragment's resultList to its callback when the button is clicked. With no callback
 * set, the click does nothing.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.view.View;

/**
 * The complete button: hands the selection on.
 */
final class CompleteClickListener implements View.OnClickListener {
    final MultiImageSelectorFragment fragment;

    CompleteClickListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.mCallback != null) {
            fragment.mCallback.onComplete(fragment.resultList);
        }
    }
}
