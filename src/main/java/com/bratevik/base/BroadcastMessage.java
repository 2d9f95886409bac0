/*
 * Broadcast message: a code and extra bytes alongside the inherited data.
 */
package com.bratevik.base;

public final class BroadcastMessage extends SdkMessage {
    public int code = 0;
    public byte[] extra = null;
}
