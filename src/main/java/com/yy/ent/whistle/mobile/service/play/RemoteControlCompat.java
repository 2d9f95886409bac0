package com.yy.ent.whistle.mobile.service.play;

import android.app.PendingIntent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * The lock-screen remote control client (android.media.RemoteControlClient), reached through
 * reflection like RemoteControlHelper and MetadataEditorWrapper: where the class is missing,
 * available stays false and every call does nothing.
 */
public final class RemoteControlCompat {

    static boolean available = false;

    private static Constructor<?> constructor;
    private static Method setPlaybackStateMethod;
    private static Method setTransportControlFlagsMethod;
    private static Method editMetadataMethod;

    /** RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS | PLAY | PLAY_PAUSE | PAUSE | STOP | NEXT */
    private static final int TRANSPORT_FLAGS = 1 | 4 | 8 | 16 | 32 | 128;

    static {
        try {
            Class<?> clz = loadRemoteControlClass(RemoteControlCompat.class.getClassLoader());
            constructor = clz.getConstructor(PendingIntent.class);
            setPlaybackStateMethod = clz.getMethod("setPlaybackState", Integer.TYPE);
            setTransportControlFlagsMethod = clz.getMethod("setTransportControlFlags", Integer.TYPE);
            editMetadataMethod = clz.getMethod("editMetadata", Boolean.TYPE);
            available = true;
        } catch (ClassNotFoundException ignore) {
        } catch (NoSuchMethodException ignore) {
        } catch (SecurityException ignore) {
        }
    }

    private Object remoteControlClient;

    static Class<?> loadRemoteControlClass(ClassLoader classLoader) throws ClassNotFoundException {
        return classLoader.loadClass("android.media.RemoteControlClient");
    }

    /**
     * @param mediaButtonIntent the broadcast the remote control's keys send
     */
    public RemoteControlCompat(PendingIntent mediaButtonIntent) {
        if (available) {
            try {
                remoteControlClient = constructor.newInstance(mediaButtonIntent);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

    /**
     * Starts a new set of metadata; nothing shows until the editor's apply().
     */
    public MetadataEditorWrapper edit() {
        Object editor = null;
        if (available) {
            try {
                editor = editMetadataMethod.invoke(remoteControlClient, true);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
        return new MetadataEditorWrapper(this, editor, (byte) 0);
    }

    /**
     * @param state RemoteControlClient.PLAYSTATE_*: 1 stopped, 2 paused, 3 playing
     */
    public void setPlaybackState(int state) {
        if (available) {
            try {
                setPlaybackStateMethod.invoke(remoteControlClient, state);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

    /**
     * Sets again the keys the remote control offers: previous, play, pause, stop and next.
     */
    public void refresh() {
        if (available) {
            try {
                setTransportControlFlagsMethod.invoke(remoteControlClient, TRANSPORT_FLAGS);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

    public Object getRemoteControlClient() {
        return remoteControlClient;
    }
}
