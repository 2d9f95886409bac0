/*
 * Maps the fragment's playback-state callbacks onto its edit controls, keeping only a reference to
 * the sign-on list fragment.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.ui.common.listener.PlaybackStateCallback;

/**
 * Play enters edit mode and pause completes it. The more, play-all and cover callbacks are
 * ignored.
 */
final class SignOnListActionListener implements PlaybackStateCallback {
    final SignOnListFragment signOnListFragment;
    
    SignOnListActionListener(final SignOnListFragment signOnListFragment) {
        this.signOnListFragment = signOnListFragment;
    }
    
    @Override
    public final void onPlay() {
        // No playback starts here. The call only acts as a tap on the edit button.
        signOnListFragment.onClickEditBtn();
    }
    
    @Override
    public final void onPause() {
        // Likewise acts only as a tap on the complete button.
        signOnListFragment.onClickCompleteBtn();
    }
    
    @Override
    public final void onMoreClick() {}
    
    @Override
    public final void onPlayClick() {}

    @Override
    public final void onCoverClick(String cover) {}
}
