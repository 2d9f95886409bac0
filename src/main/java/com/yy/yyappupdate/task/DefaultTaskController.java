package com.yy.yyappupdate.task;

import com.yy.yyappupdate.TaskController;

/**
 * Cancels the download it is bound to: the download stops at its next block and reports a failure.
 */
public final class DefaultTaskController implements TaskController {

    private volatile boolean cancelled;

    public final void cancel() {
        cancelled = true;
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
