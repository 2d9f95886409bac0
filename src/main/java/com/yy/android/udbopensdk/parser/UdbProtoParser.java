/*
 * Message classes that report a protocol type. The base UdbProto returns INVALID_PROTOCOL_VALUE
 * from getType, and its getValue returns whatever getType returns. ExchangeKeyAck and TransMsgAck
 * each fix both methods to their own type and carry a data byte array and a nested Result.
 */
package com.yy.android.udbopensdk.parser;

/**
 * Empty outer name shared by the UdbProtoParser message classes.
 */
public final class UdbProtoParser {

    public static class UdbProto implements ProtoMessage {
        @Override
        public Object getValue() {
            // Delegates to getType, so a subclass that overrides only getType also changes
            // getValue.
            return getType();
        }

        public UdbProto.Type getType() {
            return UdbProto.Type.INVALID_PROTOCOL_VALUE;
        }
    }

    public static final class ExchangeKeyAck extends UdbProto {
        public byte[] data;
        public ExchangeKeyAck.Result result;

        @Override
        public final Object getValue() {
            return UdbProto.Type.EXCHANGE_KEY_ACK;
        }

        @Override
        public final UdbProto.Type getType() {
            return UdbProto.Type.EXCHANGE_KEY_ACK;
        }
    }

    public static final class TransMsgAck extends UdbProto {
        public byte[] data;
        public TransMsgAck.Result result;

        @Override
        public final Object getValue() {
            return UdbProto.Type.COM_TRANS_MSG_ACK;
        }

        @Override
        public final UdbProto.Type getType() {
            return UdbProto.Type.COM_TRANS_MSG_ACK;
        }
    }
}
