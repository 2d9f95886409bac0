package com.yy.ent.whistle.mobile.service.play.loader;

import com.yy.android.yymusic.core.play.PlayListInfo;

/**
 * Base of the play list loaders: holds the list to load and the user token (empty when nobody is
 * signed in) that PlayManager hands to each loader.
 */
public abstract class BaseLoader2 implements SongListSource {

    protected final PlayListInfo playListInfo;
    protected final String token;

    public BaseLoader2(PlayListInfo playListInfo, String token) {
        this.playListInfo = playListInfo;
        this.token = token;
    }
}
