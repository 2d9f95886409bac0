/*
 * Loader observer that asks its loader to reload whenever a group-joined event arrives; the group
 * id is ignored, so any join triggers a content change.
 */
package com.yy.android.yymusic.core.musicgroup.group.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.musicgroup.group.client.JoinGroupClient;

/**
 * 加组observer
 */
public class JoinGroupObserver extends LoaderObserver implements JoinGroupClient {
    public JoinGroupObserver(
            BaseAsyncLoader loader) {
        super(loader);
    }

    @Override
    public void onGroupJoined(String groupId) {
        notifyContentChange();
    }

}
