/*
 * Hands out a new TaskEngine, whose constructor is package-private.
 */
package com.yy.yyappupdate.task;

public final class TaskEngineFactory {

    private TaskEngineFactory() {
    }

    public static TaskEngine create() {
        return new TaskEngine();
    }
}
