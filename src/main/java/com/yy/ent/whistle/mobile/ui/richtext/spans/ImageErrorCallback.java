/*
 * Error listener passed to the image request in ImageTagRenderer.apply; it only logs the
 * RequestError and leaves the spans on the Spannable as they are.
 */
package com.yy.ent.whistle.mobile.ui.richtext.spans;

import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.util.log.Logger2;

final class ImageErrorCallback implements ErrorListener {
    private static final String TAG = "jdoe";

    final ImageTagRenderer owner;

    ImageErrorCallback(ImageTagRenderer owner) {
        this.owner = owner;

    }

    @Override
    public final void onError(RequestError error) {
        Logger2.debug(TAG, "error = " + error);
    }
}
