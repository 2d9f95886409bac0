/*
 * Message for data addressed by a service name, with a code and a payload.
 */
package com.bratevik.base;

public final class SrvNameMessage extends SdkMessage {
    public String srvName = null;

    /**
     * 命令码
     */
    public int code = 0;
    public byte[] payload = null;
}
