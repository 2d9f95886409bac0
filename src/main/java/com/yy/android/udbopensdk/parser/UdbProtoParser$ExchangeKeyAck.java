package com.yy.android.udbopensdk.parser;

/**
 * Key-exchange acknowledgement. Both getValue and getType report EXCHANGE_KEY_ACK.
 */
public final class UdbProtoParser$ExchangeKeyAck extends UdbProtoParser$UdbProto {
    public byte[] data;
    public UdbProtoParser$ExchangeKeyAck$Result result;

    @Override
    public final Object getValue() {
        return UdbProtoParser$UdbProto$Type.EXCHANGE_KEY_ACK;
    }

    @Override
    public final UdbProtoParser$UdbProto$Type getType() {
        return UdbProtoParser$UdbProto$Type.EXCHANGE_KEY_ACK;
    }
}
