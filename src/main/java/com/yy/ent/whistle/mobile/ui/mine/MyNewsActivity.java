package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomPlayBarViewManager;

public class MyNewsActivity extends BaseActivity {
	private BottomPlayBarViewManager mBottomViewManager;
	
	@Override
	public BottomPlayBarViewManager getBottomPlayBarViewManager() {
		return mBottomViewManager;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bottom bar manager is made on every start, the news fragment only on a fresh one.
		// Intent extras are passed through as the fragment's arguments.
		mBottomViewManager = new BottomPlayBarViewManager(this);
		if (savedInstanceState == null) {
			MyNewsFragment fragment = new MyNewsFragment();
			Bundle args = getIntent().getExtras();
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(getContainerResId(), fragment).commit();
		}
	}

	@Override
	public void updateBottomBar(boolean show) {
		super.updateBottomBar(show);
		mBottomViewManager.updateVisibility(show);
	}

}
