/*
 * Activity that shows SignOnListAddSongFragment inside the generic fragment container layout.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

/**
 * 标记为音乐号增加歌曲
 */
public class SignOnListAddSongActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // On recreation the fragment manager restores the fragment that is already attached, so
        // attaching it again would add a duplicate.
        if (savedInstanceState == null) {
            attachFragment(SignOnListAddSongFragment.class.getName());
        }
    }
}
