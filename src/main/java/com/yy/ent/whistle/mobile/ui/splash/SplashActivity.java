package com.yy.ent.whistle.mobile.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.MainActivity;

/**
 * The launcher (also started by the playback notification): it opens the main screen and closes.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onOverrideCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }
}
