package com.yy.android.udbopensdk.parser;

/**
 * Base message. A subclass that does not override getType reports INVALID_PROTOCOL_VALUE, and
 * getValue returns the type by default.
 */
public class UdbProtoParser$UdbProto implements ProtoMessage {
    @Override
    public Object getValue() {
        return getType();
    }

    public UdbProtoParser$UdbProto$Type getType() {
        return UdbProtoParser$UdbProto$Type.INVALID_PROTOCOL_VALUE;
    }
}
