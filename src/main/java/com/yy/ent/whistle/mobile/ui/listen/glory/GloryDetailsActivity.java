/*
 * Hosts GloryDetailsFragment in its layout, with the window background removed, a translucent
 * status bar, and both base status-bar setup and swipe disabled. A new intent replaces the stored
 * one before the fragment is attached again.
 */
package com.yy.ent.whistle.mobile.ui.listen.glory;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.yy.android.bass.util.ActivityUtils;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class GloryDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Uses onOverrideCreate and setOverrideContentView from BaseActivity rather than the usual
        // super.onCreate and setContentView.
        super.onOverrideCreate(savedInstanceState);
        setOverrideContentView(R.layout.layout_glory_details_activity);
        attachFragment(GloryDetailsFragment.class.getName());

        Window window = getWindow();
        // A null background means the window paints nothing behind the content.
        window.setBackgroundDrawable(null);

        ActivityUtils.setTranslucentStatus(this);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first, so later getIntent calls return the new intent.
        setIntent(intent);
        attachFragment(GloryDetailsFragment.class.getName());
    }

    @Override
    protected boolean shouldConfigStatusBar() {
        return false;
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }

}
