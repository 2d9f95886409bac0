/*
 * Stand-in for ShareSDK's cn.sharesdk.onekeyshare.ShareContentCustomizeCallback (the app only
 * passes one on).
 */
package cn.sharesdk.onekeyshare;

public interface ShareContentCustomizeCallback {
}
