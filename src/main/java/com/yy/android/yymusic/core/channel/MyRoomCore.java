/*
 * Core component contract for the user's own room: turn the signal on with a flag, turn it off,
 * query the state, and destroy the room.
 */
package com.yy.android.yymusic.core.channel;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.core.CoreException;

public interface MyRoomCore extends CoreComponent{

    void signalOn(boolean isSing) throws CoreException;
    
    void signalOff() throws CoreException;
    
    boolean isSignalOn();
    
    void destroyRoom();

}
