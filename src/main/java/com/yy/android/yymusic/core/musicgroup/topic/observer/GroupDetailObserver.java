/*
 * Reloads a group detail loader in two cases: when onChange is called with close set, or when a
 * topic change names this group. Both paths first call resetPage if the loader is a
 * GroupDetailLoader, then call notifyContentChange from LoaderObserver, so the reload sees the
 * reset paging state.
 */
package com.yy.android.yymusic.core.musicgroup.topic.observer;

import android.support.v4.content.Loader;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.musicgroup.group.loader.GroupDetailLoader;

public class GroupDetailObserver extends LoaderObserver implements SongBookClient,TopicClient {

    /**
     * Compared with the id passed to onTopicChanged; a null id makes that callback do nothing.
     */
    private String groupId;
    private Loader loader;

    public GroupDetailObserver(BaseAsyncLoader loader, String groupId) {
        super(loader);
        this.groupId = groupId;
        this.loader = loader;
    }

    @Override
    public void onChange(String action, boolean close, LoaderObserver observer) {
        if (close) {
            if (loader instanceof GroupDetailLoader) {
                ((GroupDetailLoader) loader).resetPage();
            }
            notifyContentChange();
        }
    }
    @Override
    public void onTopicChanged(String topicId) {
            if (groupId!=null && groupId.equals(topicId)) {
                if (loader instanceof GroupDetailLoader) {
                    ((GroupDetailLoader) loader).resetPage();
                }
                notifyContentChange();
            }
    }
}
