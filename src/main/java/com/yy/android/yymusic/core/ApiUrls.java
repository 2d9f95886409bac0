/*
 * Holds every server endpoint as a static string that init builds by appending a fixed path to one
 * of the base URLs it receives. Every field is null until init has run, and a later init replaces
 * them all for the new environment. Request endpoints use the API base and the head picture upload
 * uses the file base. The share links use the web base and end in "/" so that an id can be
 * appended. The private constructor means the class is never instantiated.
 */
package com.yy.android.yymusic.core;

/**
 * The server's URLs, built from the base URLs of the chosen environment (UriInitializer fills them
 * from string resources). Requests go to the API base; the share links (ending in "/", followed by
 * the id) go to the web base; head pictures are uploaded to the file base.
 */
public final class ApiUrls {

    /**
     * The six bases are stored exactly as passed to init. MUSIC_URL, IMAGE_URL and BASE_DOMAIN are
     * only stored, and no endpoint below is built from them.
     */
    public static String API_URL;
    /**
     * Web base; only the share links at the end of init are built from it.
     */
    public static String WWW_URL;
    public static String MUSIC_URL;
    public static String IMAGE_URL;
    /**
     * File base; only UPLOAD_HEAD_PIC_URL is built from it.
     */
    public static String FP_URL;
    public static String BASE_DOMAIN;

    // Songs, artists and albums
    public static String SONG_INFO_URL;
    public static String SONG_LIST_URL;
    public static String ARTIST_INFO_URL;
    public static String ARTIST_SONGS_URL;
    public static String ARTIST_ALBUMS_URL;
    public static String ALBUM_INFO_URL;

    // Discovery, daily page, song books by tag
    public static String DISCOVERY_PAGE;
    public static String DAILY_PAGE;
    public static String SONGBOOK_SEGMENT_URL;

    // Search
    public static String SEARCH_SONGS_URL;
    public static String SEARCH_SUGGEST_URL;

    // MV
    public static String MV_DETAIL_URL;
    public static String FAVOR_MV_LIST_URL;

    // Song books
    public static String PERSONAL_SONGBOOK_URL;
    public static String PERSONAL_SONGBOOK_LIST_URL;
    /**
     * SONGBOOK_DETAIL_URL maps to /songbook/detail, while the similarly named SONG_BOOK_DETAIL_URL
     * below maps to /psbook/detail, so keep the two apart when editing.
     */
    public static String SONGBOOK_DETAIL_URL;
    public static String CREATE_PRIVATE_SONGBOOK_URL;
    public static String UPDATE_PRIVATE_SONGBOOK_URL;
    public static String ADD_SONG_TO_SONGBOOK_URL;
    public static String REMOVE_SONG_FROM_SONGBOOK_URL;
    public static String UPDATE_SONGBOOK_TAGS_URL;
    public static String DELETE_SONGBOOK_URL;
    /**
     * Liking and unliking have separate public and private endpoints, so a caller must pick the
     * pair that matches the song book's kind.
     */
    public static String LIKE_PUBLIC_SONGBOOK_URL;
    public static String LIKE_PRIVATE_SONGBOOK_URL;
    public static String UNLIKE_PUBLIC_SONGBOOK_URL;
    public static String UNLIKE_PRIVATE_SONGBOOK_URL;
    public static String CREATE_PUBLIC_SONGBOOK_URL;
    public static String UPDATE_PUBLIC_SONGBOOK_URL;

    // Public song books and their remarks
    public static String SONG_BOOK_DETAIL_URL;
    /**
     * ADD_SONG_URL adds songs under /psbook, which is a different endpoint from
     * ADD_SONG_TO_SONGBOOK_URL under /songbook.
     */
    public static String ADD_SONG_URL;
    public static String REMARK_INFO_URL;
    public static String REMARK_EXIST_URL;

    // Music groups and topics
    public static String GROUP_INFO;
    public static String HOT_TOPIC;
    public static String SUGGEST_GROUP;
    public static String USER_GROUP;
    public static String GROUP_CONTENT;
    public static String JOIN_GROUP;
    public static String QUIT_GROUP;
    public static String TOPIC_GET;
    public static String TOPIC_PUBLISH;
    public static String TOPIC_DELETE;

    // Thumbs-up and praise (100: songs, 800: MVs)
    public static String THUMB_UP_URL;
    public static String USER_THUMB_UP_URL;
    /**
     * The four praise URLs differ only in the number segment of the path, 100 or 800, and in the
     * last segment, add or cancel.
     */
    public static String PRAISE_URL_100;
    public static String PRAISE_URL_800;
    public static String CANCEL_PRAISE_URL_100;
    public static String CANCEL_PRAISE_URL_800;

    // Account
    public static String UPLOAD_HEAD_PIC_URL;
    public static String FETCH_USER_URL;
    public static String UPDATE_PROFILE_URL;
    public static String GUEST_ID_URL;

    // Live rooms and the host's living list
    public static String SIGN_ON_URL;
    /**
     * Sign on, sign off and ping share the /channel prefix, while USER_DETAILS_URL sits under
     * /user beside FETCH_USER_URL.
     */
    public static String SIGN_OFF_URL;
    public static String PING_URL;
    public static String USER_DETAILS_URL;
    /**
     * roomPageUrl maps to /room/page and roomPageByIndexUrl to /room/list.
     */
    public static String roomPageUrl;
    public static String roomPageByIndexUrl;
    /**
     * The four living-list endpoints share the /livinglist prefix, and adding songs and updating
     * songs go to separate paths.
     */
    public static String URL_GET_SONGBOOK;
    public static String URL_SET_SONGBOOK_TITLE;
    public static String URL_ADD_SONGS;
    public static String URL_UPDATE_SONGS;

    // The user's news
    public static String NEWS_REPLY_URL;
    public static String NEWS_NOTIFY_URL;
    public static String NEWS_READ_URL;

    /**
     * Crash reports are also built from the API base, so they follow the environment chosen at
     * init.
     */
    public static String CRASH_REPORT_URL;

    // Share links
    public static String SONG_URL;
    public static String SONGBOOK_URL;
    public static String ALBUM_URL;
    public static String TOPIC_URL;
    public static String PB_SONGBOOK_URL;

    private ApiUrls() {
    }

    /**
     * Sets every field in one pass. Reads before the first call see null, and each later call
     * overwrites every field with values built from the new bases.
     */
    public static void init(String apiUrl, String wwwUrl, String musicUrl, String imageUrl, String fpUrl,
            String baseDomain) {
        // The derived URLs below read the parameters, not these fields, so the order of the
        // assignments in this method does not matter.
        API_URL = apiUrl;
        WWW_URL = wwwUrl;
        MUSIC_URL = musicUrl;
        IMAGE_URL = imageUrl;
        FP_URL = fpUrl;
        BASE_DOMAIN = baseDomain;

        // Paths are appended as they stand, so a base must not end in "/": a base ending in "/"
        // would yield "//song/info".
        SONG_INFO_URL = apiUrl + "/song/info";
        SONG_LIST_URL = apiUrl + "/song/list";
        ARTIST_INFO_URL = apiUrl + "/artist/info";
        ARTIST_SONGS_URL = apiUrl + "/artist/songs";
        ARTIST_ALBUMS_URL = apiUrl + "/artist/albums";
        ALBUM_INFO_URL = apiUrl + "/album/info";

        DISCOVERY_PAGE = apiUrl + "/discovery/page";
        DAILY_PAGE = apiUrl + "/discovery/daily";
        SONGBOOK_SEGMENT_URL = apiUrl + "/songbook/segment";

        SEARCH_SONGS_URL = apiUrl + "/search/songs";
        SEARCH_SUGGEST_URL = apiUrl + "/search/suggest";

        MV_DETAIL_URL = apiUrl + "/mv/detail";
        FAVOR_MV_LIST_URL = apiUrl + "/mv/favor/list";

        PERSONAL_SONGBOOK_URL = apiUrl + "/songbook/personal";
        PERSONAL_SONGBOOK_LIST_URL = apiUrl + "/songbook/personal/list";
        SONGBOOK_DETAIL_URL = apiUrl + "/songbook/detail";
        CREATE_PRIVATE_SONGBOOK_URL = apiUrl + "/songbook/private/create";
        UPDATE_PRIVATE_SONGBOOK_URL = apiUrl + "/songbook/private/update";
        ADD_SONG_TO_SONGBOOK_URL = apiUrl + "/songbook/songs/add";
        REMOVE_SONG_FROM_SONGBOOK_URL = apiUrl + "/songbook/songs/remove";
        UPDATE_SONGBOOK_TAGS_URL = apiUrl + "/songbook/tags/update";
        DELETE_SONGBOOK_URL = apiUrl + "/songbook/delete";
        LIKE_PUBLIC_SONGBOOK_URL = apiUrl + "/songbook/public/like";
        LIKE_PRIVATE_SONGBOOK_URL = apiUrl + "/songbook/private/like";
        UNLIKE_PUBLIC_SONGBOOK_URL = apiUrl + "/songbook/public/unlike";
        UNLIKE_PRIVATE_SONGBOOK_URL = apiUrl + "/songbook/private/unlike";
        CREATE_PUBLIC_SONGBOOK_URL = apiUrl + "/songbook/public/create";
        UPDATE_PUBLIC_SONGBOOK_URL = apiUrl + "/songbook/public/update";

        SONG_BOOK_DETAIL_URL = apiUrl + "/psbook/detail";
        ADD_SONG_URL = apiUrl + "/psbook/songs/add";
        REMARK_INFO_URL = apiUrl + "/psbook/remark/info";
        REMARK_EXIST_URL = apiUrl + "/psbook/remark/exist";

        GROUP_INFO = apiUrl + "/group/info";
        HOT_TOPIC = apiUrl + "/topic/hot";
        SUGGEST_GROUP = apiUrl + "/group/suggest";
        USER_GROUP = apiUrl + "/group/user";
        GROUP_CONTENT = apiUrl + "/group/content";
        JOIN_GROUP = apiUrl + "/group/join";
        QUIT_GROUP = apiUrl + "/group/quit";
        TOPIC_GET = apiUrl + "/topic/get";
        TOPIC_PUBLISH = apiUrl + "/topic/publish";
        TOPIC_DELETE = apiUrl + "/topic/delete";

        THUMB_UP_URL = apiUrl + "/thumb/up";
        USER_THUMB_UP_URL = apiUrl + "/thumb/user";
        PRAISE_URL_100 = apiUrl + "/praise/100/add";
        PRAISE_URL_800 = apiUrl + "/praise/800/add";
        CANCEL_PRAISE_URL_100 = apiUrl + "/praise/100/cancel";
        CANCEL_PRAISE_URL_800 = apiUrl + "/praise/800/cancel";

        // This is the only endpoint built from the file base, so head picture uploads can go to a
        // different host than API calls.
        UPLOAD_HEAD_PIC_URL = fpUrl + "/user/headpic";
        FETCH_USER_URL = apiUrl + "/user/info";
        UPDATE_PROFILE_URL = apiUrl + "/user/update";
        GUEST_ID_URL = apiUrl + "/user/guest";

        SIGN_ON_URL = apiUrl + "/channel/signon";
        SIGN_OFF_URL = apiUrl + "/channel/signoff";
        PING_URL = apiUrl + "/channel/ping";
        USER_DETAILS_URL = apiUrl + "/user/details";
        roomPageUrl = apiUrl + "/room/page";
        roomPageByIndexUrl = apiUrl + "/room/list";
        URL_GET_SONGBOOK = apiUrl + "/livinglist/get";
        URL_SET_SONGBOOK_TITLE = apiUrl + "/livinglist/title";
        URL_ADD_SONGS = apiUrl + "/livinglist/songs/add";
        URL_UPDATE_SONGS = apiUrl + "/livinglist/songs/update";

        NEWS_REPLY_URL = apiUrl + "/news/reply";
        NEWS_NOTIFY_URL = apiUrl + "/news/notify";
        NEWS_READ_URL = apiUrl + "/news/read";

        CRASH_REPORT_URL = apiUrl + "/crash/report";

        // Each share link ends in "/" and takes the id appended, so SONG_URL plus the id "42" ends
        // in "/song/42".
        SONG_URL = wwwUrl + "/song/";
        SONGBOOK_URL = wwwUrl + "/songbook/";
        ALBUM_URL = wwwUrl + "/album/";
        TOPIC_URL = wwwUrl + "/topic/";
        // PB_SONGBOOK_URL links song books under /psbook, and SONGBOOK_URL links those under
        // /songbook.
        PB_SONGBOOK_URL = wwwUrl + "/psbook/";
    }
}
