/*
 * Matches the fixed "nav" path "daily", which carries no id, and reports DAILY_CODE. When run, it
 * passes only the activity to a DailyTask queued on the UI thread.
 */
package com.yy.ent.whistle.mobile.utils.rest;

import android.app.Activity;

import com.yy.ent.whistle.mobile.utils.rest.route.AbstractRoute;
import com.yy.ent.whistle.mobile.utils.rest.route.RouteContext;

final class DailyRoute extends AbstractRoute {
    final DailyProvider provider;

    DailyRoute(DailyProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final ApiMathCode getCode() {
        return ApiMathCode.DAILY_CODE;
    }

    @Override
    public final void run() {
        RouteContext context = (RouteContext) getContext();
        final Activity activity = context.activity;
        activity.runOnUiThread(new DailyTask(this, activity));
    }

    @Override
    public final String getCategory() {
        return "nav";
    }

    @Override
    public final String getPathPattern() {
        return "daily";
    }
}
