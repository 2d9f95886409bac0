/*
 * Home activity. On a fresh start it adds MainFragment with its class name as the tag, schedules
 * an update check for two seconds later and enables push messages. For the launching intent and
 * any later intent, it passes the push action to AppNavigator. It owns the bottom play bar
 * manager, keeps the last music tag selected through MusicTagSelectClient, and saves a stack level
 * across state restores. When the back stack is empty and MainFragment is visible, a back press
 * sends the task to the background instead of finishing the activity.
 */
package com.yy.ent.whistle.mobile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.message.PushAgent;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.WhistleApp;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomPlayBarViewManager;
import com.yy.ent.whistle.mobile.ui.musictag.MusicTagSelectClient;
import com.yy.ent.whistle.mobile.upgrade.AppUpdateController;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements
        MusicTagSelectClient {

    /**
     * Bundle key under which mStackLevel is saved and restored.
     */
    private static final String STAGLEVEL = "level";

    private int mStackLevel = 1;

    private BottomPlayBarViewManager mBottomViewManager;

    @Override
    public BottomPlayBarViewManager getBottomPlayBarViewManager() {
        return mBottomViewManager;
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        Logger2.info(this, "onActivityResult requestCode:%d, resultCode:%d", requestCode, resultCode);
        if (data != null) {
            String action = data.getStringExtra("activity");
            Logger2.info(this, "intent: %s", action);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Both conditions are needed. If the back stack has entries, or MainFragment is hidden,
        // the normal back handling runs instead.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0
                && getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()).isVisible()) {
            // Keeps the activity and its state alive instead of finishing it.
            moveTaskToBack(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.info(this, "onCreate savedInstanceState:" + savedInstanceState);
        super.onCreate(savedInstanceState);

        mBottomViewManager = new BottomPlayBarViewManager(this);

        // This runs only on a first creation. After a restore, the fragment manager re-adds the
        // saved MainFragment itself.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, MainFragment.class.getName());
            // onBackPressed looks up the fragment by this same tag.
            getSupportFragmentManager().beginTransaction().add(getContainerResId(), fragment, MainFragment.class.getName()).commit();

            // Runs 2000 ms later on the app's main handler; onDestroy releases the same
            // AppUpdateController.
            WhistleApp.mainHandler.postDelayed(new UpgradeCheckRunnable(this), 2000L);

            // umeng推送相关
            initUmengPush();

        } else {
            int level = savedInstanceState.getInt(STAGLEVEL);
            mStackLevel = level;
        }
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger2.info(this, "onDestroy");
        AppUpdateController.getInstance(this).release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that toPushTarget reads the new intent's action, not the
        // original one.
        setIntent(intent);
        toPushTarget();
    }

    //umeng推送相关
    private void initUmengPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);

        mPushAgent.enable();
        //点击推送消息跳转
        toPushTarget();
    }

    private void toPushTarget() {
        if (StringUtils2.isNotEmpty(getIntent().getAction())) {
            // Posting defers the navigation until the current lifecycle callback has returned.
            getHandler().post(new PushTargetRunnable(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger2.info(this, "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.info(this, "onResume");
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger2.info(this, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Read back in onCreate when savedInstanceState is non-null.
        outState.putInt(STAGLEVEL, mStackLevel);
    }

    @Override
    protected void onStart() {
        Logger2.info(this, "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger2.info(this, "onStop");
    }

    @Override
    public void updateBottomBar(boolean isShow) {
        super.updateBottomBar(isShow);
        // mBottomViewManager is created in onCreate, so this must not be called before onCreate.
        mBottomViewManager.updateVisibility(isShow);
    }


    // 标签浏览回调
    public long tagId;
    public String tagName;

    @Override
    public void onSelectedTag(long id, String name) {
        // Only the latest selection is kept; callers read tagId and tagName directly.
        tagId = id;
        tagName = name;
    }



}
