/*
 * Declares a final class in the channel package that has no members.
 */
package com.yy.android.yymusic.core.channel;

public final class ChannelConstants {
}
