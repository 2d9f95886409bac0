/*
 * Callback for a primary and a secondary action, both without arguments.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

public interface SecondaryActionListener {

    void onPrimaryAction();
    
    void onSecondaryAction();
}
