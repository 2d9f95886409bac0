/*
 * Stand-in for the live SDK's com.hjc.config.PlatformConfig: the app's identity that the SDK
 * signs on with (filled in by WhistleApp, read by PlatformManager).
 */
package com.hjc.config;

public class PlatformConfig {
    public int appId;
    public long platformId;
    public byte[] extra;
    public byte[] versionBytes;
}
