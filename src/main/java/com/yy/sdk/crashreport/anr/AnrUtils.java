/*
 * Utility holder with no members.
 */
package com.yy.sdk.crashreport.anr;

public final class AnrUtils {
}
