/*
 * Looks up AudioManager's remote control client registration methods by reflection once, in the
 * static initializer. If the client class or either method cannot be found, available stays false
 * and both public methods do nothing. Failures during a call are logged, not thrown, so callers
 * never see reflection errors.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.media.AudioManager;
import android.util.Log;

import java.lang.reflect.Method;

public class RemoteControlHelper {

    /**
     * Becomes true only after both methods are resolved; it guards every invoke below.
     */
    private static boolean available = false;
    private static final String TAG = "RemoteControlHelper";

    static {
        try {
            Class<?> clzAudioManager = AudioManager.class;
            // The parameter type for both lookups is the RemoteControlClient class loaded through
            // RemoteControlCompat with this class's loader.
            Class<?> clzRemoteControlClient = RemoteControlCompat
                    .loadRemoteControlClass(RemoteControlHelper.class
                            .getClassLoader());

            registerMethod = clzAudioManager.getMethod(
                    "registerRemoteControlClient", clzRemoteControlClient);
            unregisterMethod = clzAudioManager.getMethod(
                    "unregisterRemoteControlClient", clzRemoteControlClient);

            available = true;
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException ignore) {
        } catch (IllegalArgumentException ignore) {
        } catch (SecurityException ignore) {
        }
    }

    /**
     * These are declared after the static block but have no initializers, so the values assigned
     * in the block remain. Adding "= null" here would reset them after the block runs.
     */
    private static Method registerMethod;
    private static Method unregisterMethod;

    /**
     * Registers the remote control client to the audio manager
     */
    public static void registerClient(AudioManager audioManager,
            RemoteControlCompat remoteControlProxy) {
        if (available) {
            try {
                // Passes the proxy's underlying client object, which has to be the class resolved
                // in the static block.
                registerMethod.invoke(audioManager,
                        remoteControlProxy.getRemoteControlClient());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Unregisters the remote control client from the audio manager
     */
    public static void unregisterClient(AudioManager audioManager,
            RemoteControlCompat remoteControlProxy) {
        if (available) {
            try {
                // Needs the same client object that was registered.
                unregisterMethod.invoke(audioManager,
                        remoteControlProxy.getRemoteControlClient());
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }
}
