/*
 * Declares two event calls. report takes a song id with a category and an action, such as the
 * play, start and skip constants. sendEvent takes a target id, a target type code and an action
 * code. Both may throw CoreException.
 */
package com.yy.android.yymusic.core.statistics;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.core.CoreException;

/**
 * 业务事件（播放、跳过、下载、清空列表）发送到后台的事件接口。
 */
public interface EventApi extends CoreComponent {

    String CATEGORY_PLAY = "play";

    String ACTION_START = "start";

    String ACTION_SKIP = "skip";

    /** 目标类型：单曲 */
    String CODE_100 = "100";

    /** 目标类型：私人歌单播放列表 */
    String CODE_200 = "200";

    /** 目标类型：公共歌单播放列表 */
    String CODE_400 = "400";

    /** 动作：清除播放列表 */
    String CODE_1001 = "1001";

    /** 动作：下载 */
    String CODE_1101 = "1101";

    void report(String songId, String category, String action) throws CoreException;

    void sendEvent(String targetId, String targetType, String code) throws CoreException;
}
