package com.yy.ent.whistle.mobile.ui.widget;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a screen's custom action bar into its Toolbar and shows or hides it.
 */
public class ToolbarManager {

    private final Toolbar toolbar;
    private final Activity activity;
    private View customActionBar;
    private boolean customActionBarVisible = true;

    public ToolbarManager(Toolbar toolbar, Activity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
        toolbar.setContentInsetsAbsolute(0, 0);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Replaces the Toolbar's content with the given bar, filling the Toolbar's width.
     */
    public void setCustomActionBar(View actionBar) {
        if (customActionBar == actionBar) {
            return;
        }
        if (customActionBar != null) {
            toolbar.removeView(customActionBar);
        }
        customActionBar = actionBar;
        if (actionBar != null) {
            if (actionBar.getParent() instanceof ViewGroup) {
                ((ViewGroup) actionBar.getParent()).removeView(actionBar);
            }
            toolbar.addView(actionBar, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            actionBar.setVisibility(customActionBarVisible ? View.VISIBLE : View.GONE);
        }
    }

    public View getCustomActionBar() {
        return customActionBar;
    }

    /**
     * Shows or hides the custom bar, also one set later.
     */
    public void setCustomActionBarVisible(boolean visible) {
        customActionBarVisible = visible;
        if (customActionBar != null) {
            customActionBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
