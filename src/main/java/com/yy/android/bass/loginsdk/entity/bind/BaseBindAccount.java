/*
 * Holds the flag that marks a bound account as the main one; the concrete bound-account types
 * extend it.
 */
package com.yy.android.bass.loginsdk.entity.bind;

public class BaseBindAccount implements BindAccount {

    private boolean isMain;

    public boolean isMain() {
        return isMain;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }

}
