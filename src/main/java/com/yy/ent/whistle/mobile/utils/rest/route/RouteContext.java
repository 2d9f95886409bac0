package com.yy.ent.whistle.mobile.utils.rest.route;

import android.app.Activity;
import android.net.Uri;

/**
 * The activity a link was followed from, the link, and an optional payload.
 */
public class RouteContext implements RouteCallback {

    public Activity activity;

    public Uri uri;

    public Object payload;
}
