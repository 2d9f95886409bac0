package com.yy.ent.whistle.mobile.ui.common;

/**
 * Told which options menu item was chosen.
 */
public interface ActionListener {

    void onAction(ActionEvent event);
}
