/*
 * Shows a WebViewFragment that loads a test URL taken from a string resource. On every resume it
 * makes sure the fragment is in the frame and visible.
 */
package com.yy.ent.whistle.mobile.ui.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class WebViewTestActivity extends BaseActivity {

    public static final String TEST_WEB = "SHARP_HOME_WEB";

    public static final String TEST_URL = "SHARP_HOME_URL";

    private WebViewFragment mWebView;

    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_webview);
        // The test page (a string resource), set on every create. The saved TEST_URL value is not
        // read back here.
        mUrl = getString(R.string.web_test_url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With an empty URL the frame is left untouched.
        if (!TextUtils.isEmpty(mUrl)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ftr = fm.beginTransaction();
            // The lookup by TEST_WEB reuses a fragment the manager restored after recreation
            // instead of adding a second one.
            Fragment f = fm.findFragmentByTag(TEST_WEB);
            // Only one branch runs: create when absent, attach when detached, add when not added,
            // show when hidden; an added, visible fragment is left as it is.
            if (f == null) {
                // mWebView is assigned only on this branch.
                mWebView = WebViewFragment.newInstance(mUrl);
                // commitAllowingStateLoss commits even after the state has been saved, at the cost
                // that this change may be lost on restore.
                ftr.add(R.id.test_repository_frame, mWebView, TEST_WEB).commitAllowingStateLoss();
            } else if (f.isDetached()) {
                ftr.attach(f).commitAllowingStateLoss();
            } else if (!f.isAdded()) {
                ftr.add(R.id.test_repository_frame, f, TEST_WEB).commitAllowingStateLoss();
            } else if (f.isHidden()) {
                ftr.show(f).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TEST_URL, mUrl);
    }
}
