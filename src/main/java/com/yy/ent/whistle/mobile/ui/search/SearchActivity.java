/*
 * Activity shell that sets the search layout and attaches a SearchFragment.
 */
package com.yy.ent.whistle.mobile.ui.search;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

/**
 * 功能介绍：点播界面
 * 
 */

public class SearchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Skipped when restoring from saved state, where the framework re-creates the fragment.
        if (savedInstanceState == null)
            attachFragment(SearchFragment.class.getName());
    }
}
