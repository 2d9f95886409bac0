/*
 * Hosts a SongBookSongGroupFragment in the shared container layout, passing the launching intent's
 * extras as the fragment's arguments. It also owns the bottom play bar manager that the base
 * activity asks for. A new intent delivered to a running instance rebuilds the fragment from the
 * new extras.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomPlayBarViewManager;
import com.yy.ent.whistle.mobile.ui.common.group.SongBookSongGroupFragment;

public class SongBookGroupActivity extends BaseActivity {

    private BottomPlayBarViewManager mBottomViewManager;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Created before the fragment is added, so the manager already exists when the fragment
        // can query it.
        mBottomViewManager = new BottomPlayBarViewManager(this);
        addFragment(getIntent());
    }

    /**
     * 添加Fragment到Activity中
     *
     * @param dataIntent 命令参数
     */
    private void addFragment(final Intent dataIntent) {
        Fragment fragment = Fragment.instantiate(this,
            SongBookSongGroupFragment.class.getName(), dataIntent.getExtras());
        // Uses replace rather than add, so each call leaves a single fragment in the container,
        // which the rebuild in onNewIntent relies on.
        getSupportFragmentManager().beginTransaction()
            .replace(getContainerResId(), fragment).commit();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        Logger2.info(this, "onNewIntent");

        // onNewIntent传入的intent与getIntent()返回的不是同一个，需要先setIntent
        setIntent(intent);

        // Reads the intent that was just set, so the rebuilt fragment gets the new extras.
        addFragment(getIntent());
    }

    @Override
    public BottomPlayBarViewManager getBottomPlayBarViewManager() {
        return mBottomViewManager;
    }

    @Override
    public void updateBottomBar(final boolean isShow) {
        mBottomViewManager.updateVisibility(isShow);
    }
}
