/*
 * Abstract base for discovery pages: a bottom-bar list fragment that uses the shared discovery
 * layout and keeps the view built by the parent's onCreateView in rootView, where subclasses can
 * reach it. loadedData starts false and is not changed here.
 */
package com.yy.ent.whistle.mobile.ui.discovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomBarListViewFragment;

public abstract class DiscoverySubFragment extends BottomBarListViewFragment {

	protected boolean loadedData = false;
	protected View rootView;

	@Override
	protected int getFragmentResource() {
		return R.layout.fragment_discoverysub;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

}
