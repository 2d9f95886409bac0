package com.yy.android.udbopensdk.parser;

/**
 * Acknowledgement of a transferred message. Both getters report COM_TRANS_MSG_ACK.
 */
public final class UdbProtoParser$TransMsgAck extends UdbProtoParser$UdbProto {
	public byte[] data;
	public UdbProtoParser$TransMsgAck$Result result;

	@Override
	public final Object getValue() {
		return UdbProtoParser$UdbProto$Type.COM_TRANS_MSG_ACK;
	}

	@Override
	public final UdbProtoParser$UdbProto$Type getType() {
		return UdbProtoParser$UdbProto$Type.COM_TRANS_MSG_ACK;
	}
}
