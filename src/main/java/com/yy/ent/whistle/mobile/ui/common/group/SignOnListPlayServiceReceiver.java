/*
 * Refreshes the sign-on list by notifying the fragment's adapter whenever the play service
 * broadcasts that the same song was played again or that the current song changed.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收播放更新广播.
 */
final class SignOnListPlayServiceReceiver extends BroadcastReceiver {

    final SignOnListFragment signOnListFragment;
    
    SignOnListPlayServiceReceiver(final SignOnListFragment signOnListFragment) {
        this.signOnListFragment = signOnListFragment;
    }

    SignOnListPlayServiceReceiver(final SignOnListFragment signOnListFragment, final byte unused) {
        this(signOnListFragment);
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with another action, or with an event other than these two, leave the list
        // untouched.
        if (action.equals("playservice_action")) {
            String event = intent.getStringExtra("playservice_event");
            if ("event_play_same_song".equals(event)) {
                // Both events lead to the same full adapter refresh.
                signOnListFragment.adapter.notifyDataSetChanged();
            } else if ("event_play_song_change".equals(event)) {
                signOnListFragment.adapter.notifyDataSetChanged();
            }
            
        }
    }
}
