/*
 * Shows a FeedbackFragment built from the launching intent's extras. The fragment is added only on
 * first creation, since a recreated activity gets its fragment back from the saved state.
 */
package com.yy.ent.whistle.mobile.ui.feedback;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = new FeedbackFragment();
            fragment.setArguments(getIntent().getExtras());
            // The fragment is tagged with its class name and placed in the base activity's
            // container.
            getSupportFragmentManager().beginTransaction().add(getContainerResId(), fragment, FeedbackFragment.class.getName()).commit();
        }
    }
}
