package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.core.CoreClient;

public interface PublishRecommendClient extends CoreClient {
    /**
     * METHOD_PUBLISH holds the name of onPublish; rename both together.
     */
    String METHOD_PUBLISH = "onPublish";

    /**
     * @param appId
     * @param recommendId
     *            推荐Id
     * @param songBookId
     *            歌单Id
     */
    void onPublish(String appId, String recommendId, String songBookId);

}
