/*
 * On click, opens the image selector from the create-topic fragment's activity and passes it the
 * fragment's selectPaths field as it stands at click time.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import android.view.View;

import com.yy.ent.whistle.mobile.utils.AppNavigator;

final class PhotoPickClickListener implements View.OnClickListener {

    final CreateTopicFragment fragment;

    PhotoPickClickListener(CreateTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppNavigator.openImageSelector(this.fragment.getBaseActivity(), this.fragment.selectPaths);
    }

}
