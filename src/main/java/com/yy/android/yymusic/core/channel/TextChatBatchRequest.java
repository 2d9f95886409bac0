/*
 * Batch text chat session request of type 1008. It carries the chat text and optional extra
 * properties, and sends the given id as topSid.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

public final class TextChatBatchRequest extends SessionRequest {
    private String chat = null;
    private Int2StrPropArray extProps;

    public TextChatBatchRequest(int _subSid, String _chat,
                    Int2StrPropArray _extProps) {
            super(_subSid, 1008);
            extProps = null;
            chat = _chat;
            extProps = _extProps;
    }

    @Override
    public final String toString() {
            try {
                    // JSONObject.put with a null value removes the key, so a null chat is simply
                    // absent; a null extProps is skipped as well.
                    json.put("chat", chat);
                    if (extProps != null)
                            json.put("extProps", extProps.toJsonArray());
            } catch (Exception e) {
                    Log.i("YCSDK", (new StringBuilder()).append("ProtoReq::SessTextChatBatchReq: Convert to String failed:").append(e).toString());
            }
            return super.toString();
    }
}
