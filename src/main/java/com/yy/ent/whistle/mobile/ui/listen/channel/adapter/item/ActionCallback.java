/*
 * Called by the action button's click listener when its button is tapped.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel.adapter.item;

public interface ActionCallback {

    void onAction();

}
