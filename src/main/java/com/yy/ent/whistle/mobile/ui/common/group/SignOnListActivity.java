/*
 * Hosts SignOnListFragment with swipe enabled; the fragment is attached only on first creation,
 * since after recreation Android restores previously attached fragments itself.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class SignOnListActivity extends BaseActivity {

    @Override
    protected boolean isSwipeEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            attachFragment(SignOnListFragment.class.getName());
        }
    }
}
