package com.yy.ent.whistle.mobile.widget;

/**
 * Hears the buttons of an {@link ErdActionBar}: 0 is the left (back) button or text, 1 the right
 * text or image, 2 any other view the bar listens to.
 */
public interface ActionBarListener {

    void onActionClick(int id);
}
