package com.yy.android.bass.widget;

import android.view.View;

/**
 * Styles a tab of {@link PagerSlidingTabStrip} when it becomes, or stops being, the selected one.
 */
public interface ITabDecorator {

    void decorate(boolean checked, View tab);
}
