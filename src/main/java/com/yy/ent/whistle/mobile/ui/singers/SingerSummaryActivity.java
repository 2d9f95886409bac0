/*
 * Hosts the singer summary screen. onCreate sets the layout, creates the bottom play bar manager
 * and attaches the summary fragment. When a new intent arrives, the fragment is attached again.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import android.content.Intent;
import android.os.Bundle;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomPlayBarViewManager;

public class SingerSummaryActivity extends BaseActivity {
    private BottomPlayBarViewManager mBottomViewManager;

    @Override
    public BottomPlayBarViewManager getBottomPlayBarViewManager() {
        return mBottomViewManager;
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singer_summary);
        mBottomViewManager = new BottomPlayBarViewManager(this);
        attachFragment(SingerSummaryFragment.class.getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.info(this, "onNewIntent");
        // setIntent comes first, so later getIntent calls return the new intent and not the one
        // that started the activity.
        setIntent(intent);
        attachFragment(SingerSummaryFragment.class.getName());
    }

    @Override
    public void updateBottomBar(boolean isBottomHide) {
        super.updateBottomBar(isBottomHide);
        // The base class handles the bar first, then the manager created in onCreate updates its
        // visibility.
        mBottomViewManager.updateVisibility(isBottomHide);
    }
}
