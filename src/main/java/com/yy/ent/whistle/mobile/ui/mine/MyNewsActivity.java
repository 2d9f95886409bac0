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
		// On a fresh start the bottom bar manager and the news fragment are created together.
		// Intent extras are passed through as the fragment's arguments.
		if (savedInstanceState == null) {
			mBottomViewManager = new BottomPlayBarViewManager(this);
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
