/*
 * Unicast message holding a command code, a sub-protocol number and a payload beside the inherited
 * data.
 */
package com.bratevik.base;

public final class UnicastMessage extends SdkMessage {
    /**
     * 命令字
     */
    public int code = 0;

    /**
     * 子协议号
     */
    public int subCode = 0;

    /**
     * 数据包体
     */
    public byte[] payload = null;
}
