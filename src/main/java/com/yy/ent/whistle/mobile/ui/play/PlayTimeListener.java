package com.yy.ent.whistle.mobile.ui.play;

/**
 * Receives the play position (PlayService.position()) on each tick of a PlayTimeHandler.
 */
public interface PlayTimeListener {

    void onPlayTimeUpdate(long newTime);
}
