/*
 * Wraps one boolean read through getFlag; the no-argument constructor leaves it false, and nothing
 * here changes it after construction.
 */
package com.yy.android.bass.commentsdk.core.uiresponse;

public final class FlagHolder {

    private boolean flag;

    public FlagHolder() {
    }

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return flag;
    }
}
