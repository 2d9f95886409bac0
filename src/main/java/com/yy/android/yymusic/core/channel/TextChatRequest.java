/*
 * Text chat session request of type 1007, built the same way as the batch request of type 1008. It
 * carries the chat text and optional extra properties, with the given id sent as topSid.
 */
package com.yy.android.yymusic.core.channel;

import android.util.Log;

public final class TextChatRequest extends SessionRequest{
    private String chat = null;
    private Int2StrPropArray extProps;

    public TextChatRequest(int _subSid, String _chat,
                    Int2StrPropArray _extProps) {
            super(_subSid, 1007);
            extProps = null;
            chat = _chat;
            extProps = _extProps;
    }

    @Override
    public final String toString() {
            try {
                    // A null chat leaves no chat key, because put with null removes the mapping. A
                    // null extProps is skipped as well.
                    json.put("chat", chat);
                    if (extProps != null)
                            json.put("extProps", extProps.toJsonArray());
            } catch (Exception e) {
                    Log.i("YCSDK", (new StringBuilder()).append("ProtoReq::SessTextChatReq: Convert to String failed:").append(e).toString());
            }
            return super.toString();
    }
}
