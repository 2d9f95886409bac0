/*
 * Base for SDK messages; subclasses add their own fields beside these data bytes.
 */
package com.bratevik.base;

/**
 * SDK消息基类
 */
public class SdkMessage {
    public byte[] data;
}
