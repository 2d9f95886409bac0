/*
 * Shows a network-error view whose whole surface acts as a retry button. Taps are forwarded to the
 * listener set through the base class's setClickListener.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.ent.whistle.mobile.R;

public class NetworkErrorFragment extends AbsStatusFragment {

    /**
     * Reads the base listener when the click happens, so a listener set after the view is built
     * still works. It must be set before the first tap.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            getClickListener().onClick(v);
        }
    };

    public NetworkErrorFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        final View view = mInflater.inflate(R.layout.view_network_error, container, false);
        view.setOnClickListener(retryListener);

        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
