package com.yy.android.udbopensdk.parser;

/**
 * Empty outer name shared by the UdbProtoParser$ message classes.
 */
public final class UdbProtoParser {
}
