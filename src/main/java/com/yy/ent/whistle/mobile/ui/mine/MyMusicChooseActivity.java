/*
 * Hosts ChooseMyMusicFragment and passes the launching intent's extras to it as arguments.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

/**
 * 选择本地音乐 Activity
 */
public class MyMusicChooseActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would produce a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = new ChooseMyMusicFragment();
            Bundle args = getIntent().getExtras();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                                             .add(getContainerResId(), fragment, ChooseMyMusicFragment.class.getName())
                                             .commit();
        }

    }

}
