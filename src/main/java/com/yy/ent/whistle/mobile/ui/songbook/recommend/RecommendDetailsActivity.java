/*
 * Hosts RecommendDetailsFragment in its own layout and attaches it when the activity is created
 * and again on each new intent.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Intent;
import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class RecommendDetailsActivity extends BaseActivity {

    private void addFragment() {
        attachFragment(RecommendDetailsFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_details);
        addFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new one instead of the
        // first.
        setIntent(intent);
        addFragment();
    }

}
