/*
 * Logs a failed album-cover request from the remote-control metadata update. Nothing else is done
 * here, so the editor waiting in AlbumCoverCallback is not applied by this path.
 */
package com.yy.ent.whistle.mobile.service.play;

import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.util.log.Logger2;

final class ImageErrorCallback implements ErrorListener {
    final RemoteControlController mOuter;

    ImageErrorCallback(RemoteControlController outer) {
        mOuter = outer;
    }

    @Override
    public final void onError(RequestError error) {
        Logger2.error(this, "updateRemoteControlMetadata imageRequest", error, new Object[0]);
    }
}
