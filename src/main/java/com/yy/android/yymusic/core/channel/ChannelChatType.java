package com.yy.android.yymusic.core.channel;

/**
 * 聊天枚举类
 *
 *
 */
public enum ChannelChatType {
    /** 文字聊天 */
    TEXT_CHAT(1),
    /** 图片聊天 */
    IMG_CHAT(2),
    /** 语音聊天 */
    AUDIO_CHAT(3),
    /** 视频聊天 */
    VIDEO_CHAT(4),
    /** 系统提示 */
    TEXT_TIPS(5),
    /** 文件类型 */
    FILE_TYPE(6),
    /** 分享链接 */
    SHARE_LINK(7),
    /** 自定义的播放命令聊天类型 */
    PLAY_CMD(8);

    /**
     * Numeric code for each chat type; the constants shown run from 1 to 8.
     */
    int value;

    private ChannelChatType(int value) {
        this.value = value;
    }
}
