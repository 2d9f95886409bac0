/*
 * Callback contract delivering the remote URI of an uploaded image.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;

public interface UploadImageClient extends CoreClient {

    /**
     * Must equal the method name below.
     */
    public static final String GET_REMOTE_URI = "getRemoteUri";

    public void getRemoteUri(String uri);

}
