/*
 * Hosts the about screen by adding an AboutUsFragment, given the intent extras, to the base
 * activity's container.
 */
package com.yy.ent.whistle.mobile.ui.about;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

/**
 * 关于我们Activity
 */
public class AboutUsActivity extends BaseActivity {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // On restore the fragment manager re-adds the earlier fragment itself, so adding here
        // would put a second copy on screen.
        if (savedInstanceState == null){
        	AboutUsFragment topicFragment = new AboutUsFragment();
        	topicFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(getContainerResId(), topicFragment, AboutUsFragment.class.getName()).commit();
        }
    }
}
