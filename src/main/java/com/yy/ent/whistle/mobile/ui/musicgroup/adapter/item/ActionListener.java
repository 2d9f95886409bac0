/*
 * Callback pair for a primary and a secondary action, neither of which carries arguments.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

public interface ActionListener {

    void onPrimaryAction();
    void onSecondaryAction();
}
