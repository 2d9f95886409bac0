/*
 * Decides what the channel action bar's back action does, ignoring which action id was clicked.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class ChannelBackListener implements ActionBarListener {
    final ChannelFragment fragment;

    ChannelBackListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionClick(int id) {

        // Order matters: an own room that is online asks to confirm first, a room not joined is
        // left at once, and any other joined room asks to confirm.
        if (fragment.isMyRoomOnline()) {
            // 如果是自己的房间，退出提示关闭直播间
            fragment.confirmExit(R.string.string_voice_will_stop);
        } else if (!fragment.isJoinedRoom()) {
            fragment.goBack();
        } else {

            // 退出提示清空直播间消息
            fragment.confirmExit(R.string.string_talk_will_clear);
        }

    }
}
