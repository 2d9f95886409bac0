/*
 * Hosts the comment list fragment and builds it from the launching Intent's extras, once on
 * creation and again whenever a new Intent arrives.
 */
package com.yy.android.yymusic.commentsdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yy.android.yymusic.commentsdk.R;

public class CommentActivity extends FragmentActivity {

    private void startCommentFragment(Intent intent) {
        Fragment fragment = Fragment.instantiate(this, TestCommentListView.class.getName(),
                intent.getExtras());
        // replace removes any fragment already in R.id.content, so repeated calls leave a single
        // comment list.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        startCommentFragment(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent returns the new Intent; without it the
        // fragment would be rebuilt from the old extras.
        setIntent(intent);
        startCommentFragment(getIntent());
    }
}
