/*
 * Contract for anything that can show and hide a progress display.
 */
package com.yy.ent.whistle.mobile.ui;

/**
 * Progress indicator
 */
public interface ProgressIndicator {

    void showProgress();

    void hideProgress();
}
