/*
 * Sends clicks on the empty-view sign-on button to the fragment's login-checked sign-on flow.
 */
package com.yy.ent.whistle.mobile.ui.listen;

import android.view.View;

final class SignOnClickListener implements View.OnClickListener {

    final ListeningFragment fragment;

    SignOnClickListener(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.signalOn();
    }
}
