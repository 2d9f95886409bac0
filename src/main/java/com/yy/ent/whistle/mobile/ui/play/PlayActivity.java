/*
 * Hosts a single PlayFragment in the play controller container, built from the launching intent's
 * extras, with translucent status and navigation bars. On a new intent, it stores that intent with
 * setIntent and rebuilds the fragment from the new extras, so the screen follows the latest
 * request.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.android.bass.util.ActivityUtils;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class PlayActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onOverrideCreate(savedInstanceState);
        setOverrideContentView(R.layout.activity_play);
        addFragment(getIntent());
        getWindow().setBackgroundDrawable(null);

        ActivityUtils.setTranslucentStatus(this);
        ActivityUtils.setTranslucentNavigation(this);
    }



    private void addFragment(Intent intent) {
        Fragment fragment = Fragment.instantiate(this, PlayFragment.class.getName(), intent.getExtras());
        // replace removes any fragment already in the container, so repeated calls leave only the
        // newest PlayFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.play_controller_container, fragment).commit();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        addFragment(getIntent());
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
