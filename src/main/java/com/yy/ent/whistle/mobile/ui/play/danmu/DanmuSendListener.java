package com.yy.ent.whistle.mobile.ui.play.danmu;

/**
 * Told when the user sends a danmu: the trimmed, non-empty text and its mode (a BaseDanmaku
 * TYPE_*).
 */
public interface DanmuSendListener {

    void send(SendDanmuView view, String text, int mode);
}
