/*
 * Holds the fixed ids that client and backend must agree on: string template ids, integer module
 * ids, boxed negative default songbook ids, integer BSS data ids, string statistics event codes
 * and string bullet-comment style ids. Each group is only meaningful in its own context, because
 * values repeat across groups.
 */
package com.yy.ent.whistle.api.constant;

/*
 * 与后台对准的一些id相关常量
 * */
public interface IDConsts {

    // template_id
    public static final String SONG_TEMPLATE_ID = "sog100";
    /**
     * In the first four template ids the digits match the module id of the same kind, e.g. alm200
     * pairs with SLB_ALBUM = 200.
     */
    public static final String ALBUM_TEMPLATE_ID = "alm200";
    public static final String ARTIST_TEMPLATE_ID = "art300";
    public static final String SONGBOOK_TEMPLATE_ID = "sbk400";
    public static final String LEADERBOARD_TEMPLATE_ID = "led500";

    /**
     * These reuse the suffixes 100 and 200 under another prefix, so match on the whole string,
     * never on the digits alone.
     */
    public static final String MY_KEEP_SONGBOOK_TEMPLATE_ID = "mySbk100";// 我的收藏
    public static final String MY_CREATE_SONGBOOK_TEMPLATE_ID = "mySbk200";// 我的歌单

    // 发现页的相关template_id
    public static final String DIS_REC_TEMPLATE_ID = "disRec101"; // 推荐歌单
    public static final String DIS_BANNER_TEMPLATE_ID = "disRec100"; // 随机推荐
    public static final String DIS_ALBUM_TEMPLATE_ID = "disAlm300"; // 最新专辑
    public static final String DIS_ARTIST_TEMPLATE_ID = "disArt400"; // 推荐歌手
    public static final String DIS_SONGBOOK_TEMPLATE_ID = "disSbk500"; // 推荐歌单
    public static final String DIS_SONG_TEMPLATE_ID = "disSog200"; // 推荐歌曲
    public static final String DIS_LEADERBOARD_TEMPLATE_ID = "disLed600"; // 推荐排行榜

    // module_id
    public static final int SLB_SONG = 100;
    /**
     * Module ids go up in steps of 100, from 100 to 800.
     */
    public static final int SLB_ALBUM = 200;
    public static final int SLB_ARTIST = 300;
    public static final int SLB_SONGBOOK = 400;
    public static final int SLB_USER = 500;
    public static final int SLB_LYRIC = 600;
    public static final int SLB_LEADERBOARD = 700;
    public static final int SLB_MV = 800;

    /**
     * These are boxed Long values, so compare them with equals or after unboxing; == on two Long
     * objects compares references.
     */
    public static final Long DEF_MYLIVE_SONGBOOK_ID = (long) -1; // 默认我的红人馆歌单
    public static final Long DEF_KSONG_SONGBOOK_ID = (long) -2; // 默认不可删除歌单,KTV歌单
    public static final Long DEF_MYLIVE_MV_SONGBOOK_ID = (long) -3; // 默认我的红人馆MV列表

    /**
     * These sit above the module-id range, at 900, 910 and 911.
     */
    public static final int BSS_TOPIC = 900;// topic data
    public static final int BSS_PUBLIC_SONGBOOK = 910;// public songbook data
    public static final int BSS_MUSIC_DAILY = 911;// music daily banner

    // 统计打点定义
    public static final String STATS_LOG_PLAY = "1001";// 播放
    public static final String STATS_LOG_PLAY_SKIP = "1002";// 跳过
    public static final String STATS_LOG_DOWNLOAD = "1101";// 下载
    public static final String STATS_LOG_KEEP = "1201";// 收藏
    public static final String STATS_LOG_KEEP_CANCEL = "1202";// 取消收藏
    public static final String STATS_LOG_SHARE = "1301";// 分享

    /**
     * The values "1001" and "1002" here equal STATS_LOG_PLAY and STATS_LOG_PLAY_SKIP, so a bare
     * string cannot tell which group it belongs to.
     */
    public static final String BULLET_GENERAL_ID = "1001"; // 普通
    public static final String BULLET_RANDOM_ID = "1002"; // 随机
    public static final String BULLET_RIGHT_ID = "1003"; // 右空格
    public static final String BULLET_BOTTOM_ID = "1004"; // 随机+底部
    public static final String BULLET_TOP_ID = "1005"; // 顶部
}
