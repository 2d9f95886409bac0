/*
 * Hosts one VideoFragment, kept under VideoFragment.TAG in R.id.root and created from the video id
 * in the PARAMS_MV_ID extra. onCreate reuses a fragment that the FragmentManager restored after
 * recreation and adds a new one only otherwise. The back key is handed to that fragment, and the
 * activity registers itself as the fragment's control visibility listener. The remaining overrides
 * log the lifecycle or touch event through Logger2 and then defer to the default behaviour.
 */
package com.yy.ent.whistle.mobile.ui.play.mv;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class MvActivity extends BaseActivity implements VideoCtrlVisibilityListener {

    // 视频id
    public static final String PARAMS_MV_ID = "PARAMS_MV_ID";

    public static final String TAG = MvActivity.class.getSimpleName();

    private VideoFragment videoFragment;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger2.info(this, "dispatchTouchEvent");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        //back退出时，交给fragment来处理
        VideoFragment fragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag(
                VideoFragment.TAG);
        // super.onBackPressed is never called, so the activity does not finish by itself; the
        // fragment decides, and back does nothing if no fragment is found.
        if (fragment != null)
            fragment.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.info(this, "onConfigurationChanged");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.info(this, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mv);

        videoFragment = (VideoFragment) getSupportFragmentManager().findFragmentByTag(VideoFragment.TAG);
        // After recreation the FragmentManager has already re-added the fragment under its tag, so
        // adding another would put a second video fragment into R.id.root.
        boolean restored = videoFragment != null;
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // newInstance.
        if (!restored)
            videoFragment = VideoFragment.newInstance(getIntent().getStringExtra(PARAMS_MV_ID));
        // Set for restored and new fragments alike, since this activity instance is new in both
        // cases.
        videoFragment.setOnVideoCtrlVisibilityChangeListener(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // transaction can then be lost if that saved state is restored.
        if (!restored)
        fragmentManager.beginTransaction()
        .add(R.id.root, videoFragment, VideoFragment.TAG)
        .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        Logger2.info(this, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger2.info(this, "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        Logger2.info(this, "onPause");
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger2.info(this, "onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        Logger2.info(this, "onResume");
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger2.info(this, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        Logger2.info(this, "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger2.info(this, "onStop");
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger2.info(this, "onTouchEvent");
        return super.onTouchEvent(event);
    }

    @Override
    public void onUserInteraction() {
        Logger2.info(this, "onUserInteraction");
        super.onUserInteraction();
    }

    @Override
    protected void onUserLeaveHint() {
        Logger2.info(this, "onUserLeaveHint");
        super.onUserLeaveHint();
    }

    @Override
    public void onVideoCtrlVisibilityChange(int visibility) {

    }

}
