/*
 * Returns the songs held in the LivingListCache database and does not read the playlist info. The
 * raw List cast passes the cache's list through unchecked.
 */
package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.yymusic.core.channel.livinglist.LivingListCache;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCacheImpl;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;

import java.util.List;

public final class ChannelLoader extends BaseLoader2 {

    public ChannelLoader(PlayListInfo playListInfo, String playSource) {
        super(playListInfo, playSource);
    }

    @Override
    public final List<PlaySong> load() {
        // No network request is made, and no null or success check is applied to what the cache
        // returns.
        LivingListCache cache = (LivingListCache) DbManager.getInstance(LivingListCacheImpl.class);
        return (List) cache.getSongs();
    }
}
