/*
 * Declares an empty final class that has no fields, methods or declared base type.
 */
package com.yy.android.yymusic.core.channel;

public final class EmptyProtoA {
}
