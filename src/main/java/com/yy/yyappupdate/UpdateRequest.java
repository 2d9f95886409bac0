/*
 * Builds a request whose task carries UpdateParams copied from the config; context is kept
 * separately.
 */
package com.yy.yyappupdate;

import android.content.Context;

public final class UpdateRequest extends BaseRequest {

    public Context context;

    public UpdateRequest(AppUpdateConfig config) {
        context = config.context;
        this.task = new UpdateTask();
        this.task.params = new UpdateParams(config);
    }
}
