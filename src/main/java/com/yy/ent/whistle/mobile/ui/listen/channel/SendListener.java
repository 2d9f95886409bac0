/*
 * Callback told of each chat message the user sends, after it is shown locally.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import com.yy.android.yymusic.core.channel.ChatMsg;

public interface SendListener {

    void onSend(ChatMsg msg);

}
