package com.yy.ent.whistle.mobile.utils.rest;

import android.net.Uri;

/**
 * A link that no route handles.
 */
public class RestAPINotSupportException extends Exception {

    public RestAPINotSupportException(Uri uri) {
        super("no route for " + uri);
    }
}
