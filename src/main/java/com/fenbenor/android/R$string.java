/*
 * Maps each string-resource name the app uses to a fixed int id, one public static final constant
 * per name, so code can refer to a string by name instead of by number. There are no methods and
 * no state that changes; the class is only read. Each field is a compile-time constant, so Java
 * copies its value into every class that reads it when that class is built, and a changed number
 * here reaches callers only after they are rebuilt too. The values run from 2131165184 to
 * 2131165789, and the order of declaration says nothing about the order of values.
 */
package com.fenbenor.android;

/**
 * Every member is a static constant, so callers write the class name and the field and never need
 * an instance; final keeps any class from extending it.
 */
public final class R$string {


    /**
     * These two ids sit one apart but in reverse: 2131165624 is declared before 2131165623, so
     * adjacent declarations here are no guide to which id is larger.
     */
    public static final int input_char_beyond_limit = 2131165624;
    public static final int input_recommend_hint = 2131165623;
    /**
     * Its id, 2131165622, is one below input_recommend_hint, so the three fields declared first in
     * the class form the run 2131165622 to 2131165624.
     */
    public static final int reply_hint = 2131165622;//回复话题或回复指定用户的编辑框里的提示语句
    /**
     * The topic ids run 2131165630 to 2131165632, then the next field jumps to 2131165634; the
     * skipped 2131165633 belongs to recommend, declared much further down, so a gap here does not
     * mean the value is free.
     */
    public static final int topic_title_hint = 2131165630;
    public static final int topic_content_hint = 2131165631;
    public static final int topic_del_dialog_text = 2131165632;
    public static final int recommend_guide_hint = 2131165634;
    public static final int recommend_show_hint = 2131165635;
    /**
     * The twelve music_group_ fields below use every value from 2131165607 to 2131165618 exactly
     * once, though declared out of order: music_group_sub_group_title holds 2131165607 and
     * music_group_join_failth_tip holds 2131165618.
     */
    public static final int music_group_category_join_group_tip = 2131165612;
    public static final int music_group_category_title_my_group = 2131165610;
    public static final int music_group_category_title_recommond_group = 2131165611;
    public static final int music_group_item_creator = 2131165609;
    public static final int music_group_sub_group_title = 2131165607;
    public static final int music_group_sub_hotspot_title = 2131165608;
    public static final int music_group_menu_title_add = 2131165613;
    public static final int music_group_menu_title_exit_group = 2131165614;
    public static final int music_group_title_empty_tip = 2131165615;
    public static final int music_group_content_empty_tip = 2131165616;
    public static final int music_group_join_success_tip =2131165617;
    public static final int music_group_join_failth_tip = 2131165618;

    /**
     * publish_failed (2131165619) is a separate id from publish_fail (2131165298) in the
     * name-ordered block further down; the names differ by two letters, so using one for the other
     * picks a different resource.
     */
    public static final int publish_failed = 2131165619;
    public static final int publish_ing = 2131165620;
    public static final int publish_no_cover_tip = 2131165621;
    /**
     * clear_cache_success holds 2131165513 and clear_cache_sure on the next line holds 2131165512,
     * one lower; with the fields down to no_songs_download, apart from downloading_list, they fill
     * 2131165512 to 2131165525 without a gap.
     */
    public static final int clear_cache_success = 2131165513;
    public static final int clear_cache_sure = 2131165512;

    
    /**
     * Success and failure ids for one action are not paired by value: cancel_song_book_success is
     * 2131165517 while cancel_song_book_fail is 2131165521, four higher and declared several lines
     * later.
     */
    public static final int cancel_song_book_success = 2131165517; 
    public static final int collect_song_book_success = 2131165516;
    public static final int collect_song_book_fail = 2131165520;
    
    public static final int add_room_list_fail = 2131165519;
    public static final int add_room_list_success = 2131165518;
    /**
     * downloading_list, 2131165411, falls outside the 2131165512–2131165525 run around it; by
     * value its neighbours are downloading_all_start (2131165410) and manage_song (2131165412) in
     * the name-ordered block.
     */
    public static final int downloading_list = 2131165411;
    public static final int login_invite_msg = 2131165514;
    public static final int login_third_party_msg = 2131165515;
    public static final int cancel_song_book_fail = 2131165521;
    public static final int add_song_book_success = 2131165524;
    public static final int add_song_book_fail = 2131165525;
    /**
     * no_songs_play and no_songs_download take 2131165522 and 2131165523, between
     * cancel_song_book_fail and add_song_book_success by value although declared after both.
     */
    public static final int no_songs_play = 2131165522;
    public static final int no_songs_download = 2131165523;
    /**
     * The sixteen feedback_ fields here cover 2131165526 to 2131165541 with no gap; only
     * feedback_idea_text (2131165533) and feedback_lack_music_text (2131165534) are declared in
     * the opposite order to their values.
     */
    public static final int feedback_take_photo_tip = 2131165526;
    public static final int feedback_text_hint = 2131165527;
    public static final int feedback_lack_song_hint = 2131165528;
    public static final int feedback_submit_text = 2131165529;
    public static final int feedback_submit_success = 2131165530;
    public static final int feedback_submit_fail = 2131165531;
    public static final int feedback_submit_loading = 2131165532;
    public static final int feedback_lack_music_text = 2131165534;
    public static final int feedback_idea_text = 2131165533;
    public static final int feedback_lack_playlist_hint = 2131165535;
    public static final int feedback_lack_playlist_contact_hint = 2131165536;
    public static final int feedback_add_to_song_book_tip = 2131165537;
    public static final int feedback_add_to_repertoire_tip = 2131165538;
    public static final int feedback_home_tab_tip = 2131165539;
    public static final int feedback_we_help_title = 2131165540;
    public static final int feedback_empty_tip = 2131165541;
    /**
     * The settings_ ids are split across the class: this group holds 2131165542, 2131165543 and
     * 2131165545 onward, while settings_data_play (2131165544) and settings_lock_screen through
     * settings_download_dir (2131165546 to 2131165549) are declared later, so the full run
     * 2131165542 to 2131165553 shows only by reading both places.
     */
    public static final int settings_wifi_access = 2131165542;
    public static final int settings_wifi_access_tip = 2131165543;
    public static final int settings_data_download = 2131165545;
    public static final int settings_about = 2131165550;
    public static final int settings_feedback = 2131165551;
    public static final int settings_check_upgrade = 2131165552;
    public static final int settings_laboratory_room = 2131165553;
    /**
     * The tab between the type and the name is only whitespace to Java; the id 2131165392 starts a
     * run that counts down one per line to 2131165386 at
     * discovery_tab_recommend_track_more_favorite.
     */
    public static final int 	singer_details_info_text = 2131165392;
    public static final int singer_songs_play_all = 2131165391;
    public static final int discovery_tab_recommend_track_more_album = 2131165390;
    public static final int discovery_tab_recommend_track_more_artist = 2131165389;
    public static final int discovery_tab_recommend_track_more_share = 2131165388;
    public static final int discovery_tab_recommend_track_more_download = 2131165387;
    public static final int discovery_tab_recommend_track_more_favorite = 2131165386;
    /**
     * action_edit (2131165384) comes before action_publish (2131165385), then values fall again to
     * action_search (2131165381); base_tab_artist and base_tab_album take 2131165379 and
     * 2131165380, so these fourteen fields use every value from 2131165379 to 2131165392 once.
     */
    public static final int action_edit = 2131165384;
    public static final int action_publish = 2131165385;
    public static final int action_save_step = 2131165383;
    public static final int action_finish_step = 2131165382;
    public static final int action_search = 2131165381;
    public static final int base_tab_artist = 2131165379;
    public static final int base_tab_album = 2131165380;
    /**
     * 视频播放快
     */
    public static final int video_fast = 2131165404;
    /**
     * 视频播放慢
     */
    public static final int video_slow = 2131165405;
    /**
     * no_wifi_play_video, 2131165403, lies by value between the two danmu input ids (2131165401,
     * 2131165402) and the video speed ids (2131165404, 2131165405), though it is declared after
     * the speed ids.
     */
    public static final int no_wifi_play_video = 2131165403;
    /**
     * 下载音乐加载中
     */
    public static final int download_music_loading = 2131165407;

    /**
     * 下载音乐完成
     */
    public static final int download_music_complete = 2131165406;
    /**
     * 播放面板彈幕發送輸入框弹出提示
     */
    public static final int play_danmu_send_input_hint= 2131165402;
    /**
     * 播放面板彈幕發送輸入限制文字长度提示
     */
    public static final int play_danmu_send_input_max_length=2131165401;
    /**
     * 彈幕顯示方式 顶部弹出
     */
    public static final int play_danmu_send_style_fix_top=2131165397;
    /**
     * 彈幕顯示方式 底部弹出
     */
    public static final int play_danmu_send_style_fix_bottom=2131165398;
    /**
     * 彈幕顯示方式 随机
     */
    public static final int play_danmu_send_style_random=2131165399;
    /**
     * 彈幕顯示方式 右->左
     */
    public static final int play_danmu_send_style_scroll_r2l=2131165400;
    /**
     * 正在加载歌词
     */
    public static final int         play_loading_lyric = 2131165396;
    /**
     * 没有歌词
     */
    public static final int play_no_lyric = 2131165395;

    /**
     * search_hint (2131165393) and search_activity (2131165394) join the lyric, danmu, video and
     * download ids above to fill 2131165393 to 2131165407; they are distinct from hint_search
     * (2131165695) and abc_search_hint (2131165331) despite the similar names.
     */
    public static final int search_hint= 2131165393;
    public static final int search_activity=2131165394;

    /**
     * These three ids are consecutive, 2131165694 to 2131165696; album here is a different field
     * from base_tab_album (2131165380) and activity_album (2131165359).
     */
    public static final int album = 2131165694;
    public static final int hint_search = 2131165695;
    public static final int remove_all_search_history = 2131165696;
    /**
     * The error_ ids run 2131165373 to 2131165378 in declaration order, and notification_playing,
     * declared right after them, takes 2131165372, one below the first.
     */
    public static final int error_info_play = 2131165373;
    public static final int error_info_play_no_focus = 2131165374;
    public static final int error_info_play_no_file = 2131165375;
    
    public static final int error_user_forbidden = 2131165376;
    public static final int error_illegal_title = 2131165377;
    public static final int error_illegal_content = 2131165378;
    public static final int notification_playing = 2131165372;
    /**
     * The two service_ ids, 2131165368 and 2131165369, are consecutive and are followed by value
     * by activity_channle at 2131165370.
     */
    public static final int service_local_media = 2131165368;
    public static final int service_sync_data = 2131165369;
    /**
     * search_result_not_satisfy holds 2131165699, completing a run from remove_all_search_history
     * (2131165696) through songs_not_found (2131165697) and lack_song_feedback (2131165698), both
     * declared elsewhere.
     */
    public static final int search_result_not_satisfy = 2131165699;
    /**
     * The song_book_more_item_ ids are consecutive from 2131165442 to 2131165444, and
     * setting_change_cover (2131165445) is declared after the two setting_song_book_ ids even
     * though its value is lower (2131165446, 2131165447).
     */
    public static final int song_book_more_item_download = 2131165442;
    public static final int song_book_more_item_delete = 2131165443;
    public static final int song_book_more_item_edit = 2131165444;
    public static final int setting_song_book_name = 2131165446;
    public static final int setting_song_book_tag = 2131165447;
    public static final int setting_change_cover = 2131165445;
    /**
     * web_null_error and the three song_book_default_ fields run 2131165456 to 2131165459 in
     * ascending order of declaration, description first and name last.
     */
    public static final int web_null_error = 2131165456;
    public static final int song_book_default_description = 2131165457;
    public static final int song_book_default_tags = 2131165458;
    public static final int song_book_default_name = 2131165459;
    /**
     * create_song_book and create_public_song_book are consecutive (2131165645, 2131165646);
     * create_new_song_book, declared further down, is a separate id, 2131165601.
     */
    public static final int create_song_book = 2131165645;
    public static final int create_public_song_book = 2131165646;
    /**
     * These two ids, 2131165605 and 2131165606, sit right below the music_group_ run that starts
     * at 2131165607.
     */
    public static final int update_song_book_tags_fail = 2131165605; 
    public static final int choose_tags_overflow = 2131165606;
    /**
     * unknown_ear_songs (2131165600) follows selected_songs_invalid (2131165599), declared in the
     * name-ordered block, and comes just before create_new_song_book (2131165601).
     */
    public static final int unknown_ear_songs = 2131165600;
    /**
     * The scan ids are scattered in declaration but, with filter_small_audio, fill 2131165591 to
     * 2131165598: ready_to_scan holds the lowest value and scan_music the highest.
     */
    public static final int scan_music = 2131165598;
    public static final int one_key_scan = 2131165592; 
    public static final int ready_to_scan = 2131165591; 
    public static final int scanned_songs_number = 2131165596; 
    public static final int scanned_songs_progress = 2131165597; 
    public static final int scan_complete = 2131165593; 
    public static final int one_key_import_music = 2131165595; 
    
    public static final int filter_small_audio = 2131165594;
    public static final int add_song_to_book = 2131165417;
    /**
     * created_song_books (2131165772) is unrelated by value to its neighbours here; it falls
     * between channel_sign_on_song_select (2131165771) and artist_info (2131165773).
     */
    public static final int created_song_books = 2131165772;
    public static final int exit_channel_tip = 2131165787;
    public static final int song_book_has_no_songs = 2131165688;
    /**
     * These three are consecutive, 2131165671 to 2131165673, while song_book_has_no_songs,
     * declared just before them, is 2131165688.
     */
    public static final int favor_songs_no_data = 2131165671;
    public static final int songs_no_data = 2131165672;
    public static final int page_title_recommend_music = 2131165673;
    
    public static final int lack_song_feedback = 2131165698;
    public static final int my_songs = 2131165700;
    /**
     * download_action (2131165681) and downloaded_action (2131165682) differ by one letter in name
     * and by one in value; local_music and song_book_add_song below take 2131165679 and
     * 2131165680.
     */
    public static final int download_action = 2131165681;
    public static final int downloaded_action = 2131165682;
    public static final int local_music = 2131165679;
    public static final int song_book_add_song = 2131165680;
    /**
     * come_from, create_from and creator run 2131165676 to 2131165678; creator is a separate id
     * from music_group_item_creator (2131165609).
     */
    public static final int come_from = 2131165676;
    public static final int create_from = 2131165677;
    public static final int creator = 2131165678;
    public static final int is_share = 2131165667;
    /**
     * The four upgrade_ ids are consecutive, 2131165689 to 2131165692, and song_book follows at
     * 2131165693; the extra spaces after int change nothing.
     */
    public static final int upgrade_start = 2131165689;
    public static final int  upgrade_install_failth = 2131165690;
    public static final int  upgrade_downloading_tip = 2131165691;
    public static final int  upgrade_network_error_tip  = 2131165692;
    public static final int  song_book  = 2131165693;
    /**
     * modify_nick (2131165684) sits between action_personal (2131165683) and action_bar_singer
     * (2131165685); about_privacy, collect_song_book and song_book_has_no_songs then continue the
     * run to 2131165688.
     */
    public static final int modify_nick = 2131165684;

    /**
     * view_all (2131165656) and leave_without_save_tip (2131165657) are consecutive; songs_count
     * and public_song_book below take 2131165649 and 2131165648, in reverse order.
     */
    public static final int  view_all = 2131165656;
    
    public static final int leave_without_save_tip = 2131165657;
    public static final int songs_count = 2131165649;
    public static final int public_song_book = 2131165648;
    
    /**
     * The favor failure and delete-count ids here run 2131165584 to 2131165586 in declaration
     * order; played_count and dialog_delete_mv_tip take 2131165580 and 2131165581, and
     * delete_records_tip and delete_records_fail_tip fill 2131165582 and 2131165583.
     */
    public static final int  favor_failed_tip = 2131165584;
    
    public static final int cancel_favor_failed_tip = 2131165585;

    public static final int delete_btn_with_num = 2131165586;
    
    public static final int played_count = 2131165580;

    public static final int dialog_delete_mv_tip = 2131165581;
    /**
     * Each dialog_delete_ group is a tip, ok, cancel triple on consecutive ids in that order:
     * songbook 2131165576 to 2131165578, recently_songs 2131165573 to 2131165575, local_songs
     * 2131165570 to 2131165572 and download_songs 2131165567 to 2131165569.
     */
    public static final int dialog_delete_songbook_tip = 2131165576;
    public static final int dialog_delete_songbook_ok = 2131165577;
    public static final int dialog_delete_songbook_cancel = 2131165578;
    public static final int dialog_delete_recently_songs_tip = 2131165573;
    public static final int dialog_delete_recently_songs_ok = 2131165574;
    public static final int dialog_delete_recently_songs_cancel = 2131165575;
    /**
     * cancel_3g (2131165560) is one above open_3g (2131165559) although declared first.
     */
    public static final int cancel_3g = 2131165560;
    public static final int open_3g = 2131165559;

    
    public static final int dialog_delete_local_songs_tip = 2131165570;
    public static final int dialog_delete_local_songs_ok = 2131165571;
    public static final int dialog_delete_local_songs_cancel = 2131165572;
    public static final int dialog_delete_download_songs_tip = 2131165567;
    public static final int dialog_delete_download_songs_ok = 2131165568;
    public static final int dialog_delete_download_songs_cancel = 2131165569;
    /**
     * The cancel-download dialog breaks the tip, ok, cancel pattern of the delete dialogs: its tip
     * is 2131165566 while ok and cancel are 2131165564 and 2131165565, so no id here can be
     * derived from its suffix by a fixed offset.
     */
    public static final int dialog_cancel_download_tip = 2131165566;
    public static final int dialog_cancel_download_ok = 2131165564;
    public static final int dialog_cancel_download_cancel = 2131165565;
    /**
     * download_all_warn (2131165563) sits just below the cancel-download ids; play_3g_tips and
     * download_3g_tips take 2131165557 and 2131165556, and access_only_wifi_tips, in the
     * name-ordered block, takes 2131165558.
     */
    public static final int download_all_warn = 2131165563;
    public static final int play_3g_tips = 2131165557;
    public static final int download_3g_tips  = 2131165556;

    /**
     * The tab and the missing space before the equals sign are whitespace only; 2131165544 fills
     * the gap between settings_wifi_access_tip (2131165543) and settings_data_download
     * (2131165545).
     */
    public static final int 	settings_data_play= 2131165544;

    /**
     * settings_lock_screen through settings_download_dir hold 2131165546 to 2131165549 in
     * declaration order, so the next value, 2131165550, is settings_about in the earlier settings_
     * group.
     */
    public static final int 	settings_lock_screen = 2131165546;

    public static final int 	settings_shut_timing = 2131165547;

    public static final int 	settings_clear_cache = 2131165548;

    public static final int 	settings_download_dir= 2131165549;

    /**
     * quit_channel and quiting_channel are consecutive (2131165561, 2131165562) and are distinct
     * from exit_channel_tip (2131165787).
     */
    public static final int quit_channel = 2131165561;
    public static final int quiting_channel = 2131165562;

    /**
     * comment_count (2131165731) lies by value between erdong_special_subject (2131165730) and
     * comment (2131165732).
     */
    public static final int comment_count = 2131165731;

    /**
     * cache_cleaning is 2131165499, between login_loading (2131165498) and no_list_data
     * (2131165500).
     */
    public static final int cache_cleaning = 2131165499;
    
    /**
     * The delete entry is declared first but has the higher id, 2131165628, against 2131165627 for
     * the modify entry.
     */
    public static final int action_sheet_delete_recommend = 2131165628;
    public static final int action_sheet_modify_recommend = 2131165627;
    
    public static final int recommend = 2131165633;
    
    /**
     * These nine ids use every value from 2131165636 to 2131165644: the three discovery_category_
     * ids and discovery_listen_together come first (2131165636 to 2131165639), then the two
     * listening_ ids, then the daily single song and the two date ids (2131165642 to 2131165644).
     */
    public static final int listening_stars_coming = 2131165640;
    public static final int listening_hot_glories = 2131165641;
    public static final int discovery_category_music_daily = 2131165636;
    public static final int discovery_category_hot_songbook = 2131165637;
    public static final int discovery_category_hot_topic = 2131165638;
    public static final int discovery_listen_together = 2131165639;
    public static final int discovery_category_daily_single_song = 2131165642;
    public static final int discovery_daily_date_today = 2131165643;
    public static final int discovery_daily_date_yesterday = 2131165644;
    /**
     * create_new_song_book (2131165601) and wait_for_loading (2131165603) skip 2131165602, which
     * is add_to_room_list; waiting (2131165604) is declared in the name-ordered block.
     */
    public static final int create_new_song_book = 2131165601;
    public static final int wait_for_loading = 2131165603;
    public static final int delete_success = 2131165507;
    public static final int delete_fail = 2131165508;
    /**
     * click_or_pull_refresh through check_and_reload take 2131165503 to 2131165506, then the next
     * three fields count down from 2131165502 to 2131165500.
     */
    public static final int click_or_pull_refresh = 2131165503;
    public static final int load_failed = 2131165504;
    public static final int load_data_failed = 2131165505;
    public static final int check_and_reload = 2131165506;
    /**
     * network_not_capable (2131165502) and str_network_not_capable (2131165253) are separate ids
     * whose names differ only by the str_ prefix; they are not interchangeable.
     */
    public static final int network_not_capable = 2131165502;
    public static final int click_screen_reload = 2131165501;
    public static final int no_list_data = 2131165500;
    public static final int loading = 2131165497;
    /**
     * complete holds 2131165477, far below the loading ids around it (2131165497, 2131165498); it
     * lies inside the hint_ range instead.
     */
    public static final int complete = 2131165477;
    public static final int login_loading = 2131165498;
    /**
     * listen_together_trailer, listen_together_online and topic_not_found count down from
     * 2131165755 to 2131165753 as declared.
     */
    public static final int listen_together_trailer = 2131165755;
    public static final int listen_together_online = 2131165754;
    public static final int topic_not_found = 2131165753;
    /**
     * From channel_title to channel_sign_on_song_select, twelve fields take the twelve values
     * 2131165760 to 2131165771 in declaration order.
     */
    public static final int channel_title = 2131165760;
    public static final int channel_online = 2131165761;
    public static final int channel_public_title = 2131165762;
    public static final int channel_public_anchor_talk = 2131165763;
    public static final int channel_public_online = 2131165764;
    public static final int channel_public_live = 2131165765;
    public static final int channel_public_offlive = 2131165766;
    public static final int channel_sign_on_title = 2131165767;
    public static final int channel_sign_on_list = 2131165768;
    public static final int channel_sign_on_at_once = 2131165769;
    public static final int channel_sign_on_my_list = 2131165770;
    public static final int channel_sign_on_song_select = 2131165771;
    /**
     * artist_room (2131165778) is declared before the ids it sits among by value: i_want_sign_on
     * 2131165774, glory_living 2131165775, join_glory_room 2131165776, glory_online 2131165777 and
     * glory_has_no_sbk 2131165779.
     */
    public static final int artist_room = 2131165778;
    public static final int i_want_sign_on = 2131165774;
    public static final int glory_living = 2131165775;
    public static final int glory_online = 2131165777;
    public static final int join_glory_room = 2131165776;
    public static final int glory_has_no_sbk = 2131165779;
    public static final int sign_on_failth = 2131165780;
    /**
     * The four sign_on_failth_reason_ ids are consecutive and follow sign_on_failth at 2131165780,
     * so each equals 2131165780 plus its reason number, for example reason 3 gives 2131165783;
     * nothing in the class enforces that pattern.
     */
    public static final int sign_on_failth_reason_1 = 2131165781; 
    public static final int sign_on_failth_reason_2 = 2131165782; 
    public static final int sign_on_failth_reason_3 = 2131165783; 
    public static final int sign_on_failth_reason_4 = 2131165784; 
    /**
     * sign_on_edit_no_song (2131165786) is declared before sign_on_exit_tip (2131165785), and
     * login_channel_failed and please_wait_tip likewise come in reverse order of their ids,
     * 2131165789 and 2131165788; 2131165789 is the largest value in the class.
     */
    public static final int sign_on_edit_no_song = 2131165786;
    public static final int sign_on_exit_tip = 2131165785;
    public static final int login_channel_failed = 2131165789;
    public static final int please_wait_tip = 2131165788;
    /**
     * cancel, 2131165274, is one of several cancel-like ids that are all distinct:
     * dialog_btn_cancel is 2131165252, dialog_cancel 2131165292, dialog_btn_text_cancel 2131165422
     * and str_button_cancel 2131165436.
     */
    public static final int cancel = 2131165274;

    /**
     * The seventeen abc_ fields use every value from 2131165316 to 2131165332 once, with the two
     * _format ids, abc_search_hint and abc_toolbar_collapse_description at the top of that range.
     */
    public static final int abc_action_bar_home_description = 2131165316;
    public static final int abc_action_bar_home_description_format = 2131165329;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165330;
    public static final int abc_action_bar_up_description = 2131165317;
    public static final int abc_action_menu_overflow_description = 2131165318;
    public static final int abc_action_mode_done = 2131165319;
    public static final int abc_activity_chooser_view_see_all = 2131165320;
    public static final int abc_activitychooserview_choose_application = 2131165321;
    public static final int abc_search_hint = 2131165331;
    public static final int abc_searchview_description_clear = 2131165322;
    public static final int abc_searchview_description_query = 2131165323;
    public static final int abc_searchview_description_search = 2131165324;
    public static final int abc_searchview_description_submit = 2131165325;
    public static final int abc_searchview_description_voice = 2131165326;
    public static final int abc_shareactionprovider_share_with = 2131165327;
    public static final int abc_shareactionprovider_share_with_application = 2131165328;
    public static final int abc_toolbar_collapse_description = 2131165332;
    /**
     * From here to the end of the class the fields are listed alphabetically by name, so a new
     * entry's position follows its name, while its value still cannot be read from its neighbours:
     * about_privacy holds 2131165686 and access_only_wifi_tips 2131165558.
     */
    public static final int about_privacy = 2131165686;
    public static final int access_only_wifi_tips = 2131165558;
    public static final int account_bind = 2131165486;
    public static final int account_bind_failed = 2131165490;
    public static final int account_bind_failed_have_bind = 2131165491;
    public static final int account_bind_ok = 2131165489;
    public static final int account_bind_settings = 2131165485;
    public static final int account_binded = 2131165487;
    public static final int account_phone_bind = 2131165488;
    /**
     * The twelve account_ fields cover 2131165485 to 2131165496; the three account_unbind_confirm_
     * ids take the top three values, just above account_unbind_ok (2131165492) and
     * account_unbind_failed (2131165493).
     */
    public static final int account_unbind_confirm_phone = 2131165494;
    public static final int account_unbind_confirm_qq = 2131165495;
    public static final int account_unbind_confirm_weibo = 2131165496;
    public static final int account_unbind_failed = 2131165493;
    public static final int account_unbind_ok = 2131165492;
    public static final int action_bar_feedback = 2131165555;
    /**
     * The action_bar_menu_ ids fill 2131165448 to 2131165454, from download at 2131165448 to
     * share_topic at 2131165454, in an order unlike their names.
     */
    public static final int action_bar_menu_download = 2131165448;
    public static final int action_bar_menu_exit = 2131165451;
    public static final int action_bar_menu_settings = 2131165450;
    public static final int action_bar_menu_share_topic = 2131165454;
    public static final int action_bar_menu_shut = 2131165449;
    public static final int action_bar_menu_view_album = 2131165453;
    public static final int action_bar_menu_view_artist = 2131165452;
    public static final int action_bar_settings = 2131165554;
    public static final int action_bar_singer = 2131165685;
    public static final int action_choose_tags = 2131165460;
    public static final int action_my_favor = 2131165674;
    public static final int action_my_song_book = 2131165675;
    public static final int action_personal = 2131165683;
    public static final int action_recommend = 2131165655;
    public static final int action_sheet_add_to_song_book = 2131165650;
    public static final int action_sheet_del = 2131165654;
    public static final int action_sheet_download = 2131165652;
    public static final int action_sheet_favor = 2131165651;
    public static final int action_sheet_share = 2131165653;
    /**
     * The activity_ fields cover every value from 2131165351 to 2131165367 except that
     * activity_channle holds 2131165370, after service_sync_data (2131165369); channelname takes
     * 2131165350, directly below the run.
     */
    public static final int activity_add_song = 2131165355;
    public static final int activity_album = 2131165359;
    public static final int activity_channle = 2131165370;
    public static final int activity_choose_tag = 2131165352;
    public static final int activity_env_config = 2131165364;
    public static final int activity_feedback = 2131165356;
    public static final int activity_fullscreen_photo = 2131165367;
    public static final int activity_gallery = 2131165362;
    public static final int activity_group = 2131165366;
    public static final int activity_laboratory = 2131165357;
    public static final int activity_music_manage = 2131165351;
    public static final int activity_my_account = 2131165353;
    public static final int activity_preview = 2131165363;
    public static final int activity_public_songbook = 2131165365;
    public static final int activity_setting = 2131165354;
    public static final int activity_sign_on_list = 2131165361;
    public static final int activity_singer = 2131165358;
    public static final int activity_songbook = 2131165360;
    public static final int add_comment_fail = 2131165736;
    public static final int add_tags_description = 2131165455;
    public static final int add_to_room_list = 2131165602;
    public static final int alert_choose_tip = 2131165721;
    public static final int alert_tip = 2131165720;
    public static final int already_remarked = 2131165629;
    public static final int app_name = 2131165262;
    public static final int artist_info = 2131165773;
    public static final int back = 2131165271;
    public static final int cancel_choose_all = 2131165416;
    public static final int channelname = 2131165350;
    public static final int chat_room_just_now = 2131165759;
    public static final int choose_all = 2131165415;
    public static final int collect_song_book = 2131165687;
    public static final int comment = 2131165732;
    /**
     * From comment_title_template at 2131165284 to comment_title_hot at 2131165311 each value is
     * used, shared with the item actions: reply_comment_item, copy_comment_item,
     * delete_comment_item and report_comment_item take 2131165293 to 2131165296, right after
     * dialog_sure and dialog_cancel.
     */
    public static final int comment_bar_btn_sending = 2131165287;
    public static final int comment_bar_btn_text = 2131165286;
    public static final int comment_has_no_user = 2131165290;
    public static final int comment_hint_text = 2131165288;
    public static final int comment_illegal = 2131165746;
    public static final int comment_loading = 2131165305;
    public static final int comment_loading_fail = 2131165306;
    public static final int comment_text_overflow = 2131165289;
    public static final int comment_title = 2131165285;
    public static final int comment_title_comment = 2131165307;
    public static final int comment_title_essece_comment = 2131165309;
    public static final int comment_title_essece_recomment = 2131165310;
    public static final int comment_title_hot = 2131165311;
    public static final int comment_title_recomment = 2131165308;
    public static final int comment_title_template = 2131165284;
    public static final int comments_no_data = 2131165303;
    /**
     * committedRevision (2131165335) and current_env (2131165334) are neighbours by value,
     * followed by report_host (2131165336) and feedback_host (2131165337) just before
     * dev_data_host.
     */
    public static final int committedRevision = 2131165335;
    public static final int copy_comment_item = 2131165294;
    public static final int copy_comment_success = 2131165297;
    public static final int copy_url = 2131165706;
    public static final int copy_url_tip = 2131165707;
    public static final int current_env = 2131165334;
    public static final int delete = 2131165413;
    public static final int delete_comment_fail = 2131165301;
    public static final int delete_comment_item = 2131165295;
    public static final int delete_comment_item_tip = 2131165302;
    public static final int delete_comment_loading = 2131165735;
    public static final int delete_comment_success = 2131165300;
    public static final int delete_records_fail_tip = 2131165583;
    public static final int delete_records_tip = 2131165582;
    public static final int delete_song_book = 2131165661;
    /**
     * The host ids form three parallel sets: the dev_ comment, recommend and thumb hosts take
     * 2131165275 to 2131165277, the test_ ones 2131165278 to 2131165280 and the release_ ones
     * 2131165281 to 2131165283, a stride of 3; the data, search, discuss and share hosts use a
     * stride of 4, from dev_data_host at 2131165338 through test_data_host at 2131165342 to
     * release_data_host at 2131165346. Nothing in the class enforces these strides.
     */
    public static final int dev_comment_host = 2131165275;
    public static final int dev_data_host = 2131165338;
    public static final int dev_discuss_host = 2131165340;
    /**
     * dev_login_host (2131165313) stands apart from the other dev_ hosts: with login_current_env
     * (2131165312), test_login_host (2131165314) and product_login_host (2131165315) it forms its
     * own run of four.
     */
    public static final int dev_login_host = 2131165313;
    public static final int dev_recommend_host = 2131165276;
    public static final int dev_search_host = 2131165339;
    public static final int dev_share_host = 2131165341;
    public static final int dev_thumb_host = 2131165277;
    /**
     * dialog_btn_cancel (2131165252) and dialog_default_title (2131165251) lie inside the str_
     * date and time range 2131165243 to 2131165257, while every other dialog_ id is 2131165291 or
     * more.
     */
    public static final int dialog_btn_cancel = 2131165252;
    public static final int dialog_btn_text_cancel = 2131165422;
    public static final int dialog_btn_text_sure = 2131165421;
    public static final int dialog_cancel = 2131165292;
    public static final int dialog_default_title = 2131165251;
    public static final int dialog_del_loading = 2131165748;
    public static final int dialog_del_recommend_tip = 2131165747;
    /**
     * dialog_gender_female (2131165430) is one above dialog_gender_male (2131165429), the reverse
     * of their name order; likewise dialog_title_choose_download_dir (2131165510) is one above
     * dialog_title_choose_time_stop (2131165509).
     */
    public static final int dialog_gender_female = 2131165430;
    public static final int dialog_gender_male = 2131165429;
    public static final int dialog_item_text_capture = 2131165423;
    public static final int dialog_item_text_gallery = 2131165424;
    public static final int dialog_sure = 2131165291;
    public static final int dialog_sure_delete_song_source = 2131165579;
    public static final int dialog_text_title_change_cover = 2131165425;
    public static final int dialog_title_actions = 2131165738;
    public static final int dialog_title_add_songs = 2131165428;
    public static final int dialog_title_add_to_song_book = 2131165511;
    public static final int dialog_title_choose = 2131165426;
    public static final int dialog_title_choose_city = 2131165427;
    public static final int dialog_title_choose_download_dir = 2131165510;
    public static final int dialog_title_choose_time_stop = 2131165509;
    /**
     * The download directory ids span 2131165712 to 2131165719: reset_download_dir_tips,
     * forbid_reset_download_dir, setting_download_dir, then download_dir_invalid, set_success and
     * set_fail at 2131165715 to 2131165717, then target_dir_no_enough_space and file_system_error.
     */
    public static final int download_dir_invalid = 2131165715;
    public static final int download_dir_set_fail = 2131165717;
    public static final int download_dir_set_success = 2131165716;
    /**
     * downloading_all_pause (2131165408), downloading_all_cancel (2131165409) and
     * downloading_all_start (2131165410) are consecutive in that order, which is not their name
     * order, and downloading_list continues the run at 2131165411.
     */
    public static final int downloading_all_cancel = 2131165409;
    public static final int downloading_all_pause = 2131165408;
    public static final int downloading_all_start = 2131165410;
    public static final int edit_public_song_book = 2131165647;
    public static final int edit_song_book = 2131165660;
    public static final int erdong_special_subject = 2131165730;
    public static final int exit = 2131165659;
    public static final int feedback_host = 2131165337;
    public static final int file_system_error = 2131165719;
    public static final int find_back_pwd = 2131165483;
    public static final int folder_all = 2131165263;
    public static final int forbid_reset_download_dir = 2131165713;
    public static final int fragment_title_my_msg = 2131165739;
    public static final int group_details = 2131165742;
    public static final int group_tab_cream = 2131165745;
    public static final int group_tab_sbk = 2131165744;
    public static final int group_tab_topic = 2131165743;
    public static final int has_new_version = 2131165749;
    /**
     * The account and password hints fill 2131165470 to 2131165480 except 2131165477, which is
     * complete; hint_input_reply (2131165740) and hint_input_song_book_name (2131165658) lie
     * elsewhere, and hint_search is 2131165695.
     */
    public static final int hint_account = 2131165471;
    public static final int hint_confirm_pwd = 2131165479;
    public static final int hint_input_pwd = 2131165478;
    public static final int hint_input_reply = 2131165740;
    public static final int hint_input_song_book_name = 2131165658;
    public static final int hint_modify_pwd = 2131165480;
    public static final int hint_nickname = 2131165472;
    public static final int hint_password = 2131165470;
    public static final int hint_set_nickname = 2131165473;
    public static final int hint_set_password = 2131165474;
    public static final int hint_set_telephone = 2131165475;
    public static final int hint_validate_code = 2131165476;
    public static final int join_group_first = 2131165711;
    /**
     * Both success ids come before both fail ids by value: like_success 2131165587,
     * revoke_like_success 2131165588, like_fail 2131165589 and revoke_like_fail 2131165590.
     */
    public static final int like_fail = 2131165589;
    public static final int like_success = 2131165587;
    /**
     * The login button, success and failure ids run 2131165461 to 2131165465, followed by the
     * three register ids and other_login_type up to 2131165469; login_current_env, at 2131165312,
     * sits with the host ids.
     */
    public static final int login_btn_text = 2131165461;
    public static final int login_current_env = 2131165312;
    public static final int login_fail = 2131165463;
    public static final int login_fail_user_pwd_not_match = 2131165464;
    public static final int login_success = 2131165462;
    public static final int login_third_fail = 2131165465;
    public static final int manage_song = 2131165412;
    /**
     * max_img_limit_reached (2131165273) is unrelated by value to more_than_max (2131165267) and
     * msg_amount_limit (2131165266), which sit with msg_no_camera, preview and folder_all just
     * after app_name (2131165262).
     */
    public static final int max_img_limit_reached = 2131165273;
    /**
     * mine_songs_create, mine_songs_download and mine_songs_recently are consecutive from
     * 2131165418 to 2131165420, directly after add_song_to_book (2131165417).
     */
    public static final int mine_songs_create = 2131165418;
    public static final int mine_songs_download = 2131165419;
    public static final int mine_songs_recently = 2131165420;
    public static final int more = 2131165371;
    public static final int more_than_max = 2131165267;
    public static final int msg_amount_limit = 2131165266;
    public static final int msg_no_camera = 2131165265;
    public static final int music_library_group = 2131165758;
    public static final int music_library_recommend = 2131165756;
    public static final int music_library_sbk = 2131165757;
    /**
     * new_version_get (2131165751) is one above new_version_loading (2131165750), with
     * has_new_version (2131165749) just before both.
     */
    public static final int new_version_get = 2131165751;
    public static final int new_version_loading = 2131165750;
    public static final int news_notify_title = 2131165734;
    public static final int news_reply_title = 2131165733;
    public static final int other_login_type = 2131165469;
    public static final int photo_edit = 2131165431;
    public static final int photo_send = 2131165434;
    public static final int playing_song_name = 2131165729;
    public static final int preview = 2131165264;
    public static final int product_login_host = 2131165315;
    public static final int publish_fail = 2131165299;
    public static final int publish_success = 2131165298;
    /**
     * The pull labels come in two sets of four: the four pull_to_refresh_ labels without a bottom
     * variant take 2131165184 to 2131165187, the lowest values in the class, while the bottom
     * variants take 2131165258 to 2131165261; in both sets the release label has a lower id than
     * the refreshing label.
     */
    public static final int pull_to_bottom_to_refresh_pull_label = 2131165258;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131165259;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165261;
    public static final int pull_to_refresh_from_bottom_release_label = 2131165260;
    public static final int pull_to_refresh_pull_label = 2131165184;
    public static final int pull_to_refresh_refreshing_label = 2131165186;
    public static final int pull_to_refresh_release_label = 2131165185;
    public static final int pull_to_refresh_tap_label = 2131165187;
    public static final int pwd_warn = 2131165484;
    public static final int qq = 2131165703;
    public static final int qzone = 2131165704;
    public static final int recent_photos = 2131165268;
    public static final int recommends_no_data = 2131165304;
    public static final int register = 2131165466;
    public static final int register_account = 2131165467;
    public static final int register_btn_text = 2131165468;
    public static final int release_comment_host = 2131165281;
    public static final int release_data_host = 2131165346;
    public static final int release_discuss_host = 2131165348;
    public static final int release_recommend_host = 2131165282;
    public static final int release_search_host = 2131165347;
    public static final int release_share_host = 2131165349;
    public static final int release_thumb_host = 2131165283;
    public static final int repeat_pwd_no_same = 2131165482;
    public static final int reply_comment_item = 2131165293;
    public static final int reply_title = 2131165741;
    public static final int report = 2131165724;
    public static final int report_comment_item = 2131165296;
    public static final int report_host = 2131165336;
    public static final int report_img_content = 2131165728;
    public static final int reset_download_dir_tips = 2131165712;
    public static final int reset_pwd = 2131165481;
    public static final int revoke_like_fail = 2131165590;
    public static final int revoke_like_success = 2131165588;
    public static final int save_img_complete = 2131165727;
    public static final int save_img_fail = 2131165725;
    public static final int save_img_waiting = 2131165726;
    public static final int save_to = 2131165723;
    public static final int section_common_title = 2131165625;
    public static final int section_title_recommend_music = 2131165626;
    public static final int select_photos = 2131165270;
    public static final int selected_songs_invalid = 2131165599;
    public static final int send_comment_loading = 2131165737;
    public static final int setting_download_dir = 2131165714;
    /**
     * The share_ ids fall in two runs: share_song_book, share_album, share_subject and
     * share_content take 2131165663 to 2131165666, before is_share and share at 2131165667 and
     * 2131165668, while share_success, share_failth and share_cancel take 2131165708 to
     * 2131165710.
     */
    public static final int share = 2131165668;
    public static final int share_album = 2131165664;
    public static final int share_cancel = 2131165710;
    public static final int share_content = 2131165666;
    public static final int share_failth = 2131165709;
    public static final int share_song_book = 2131165663;
    public static final int share_subject = 2131165665;
    public static final int share_success = 2131165708;
    public static final int sina_share_input_hint = 2131165669;
    public static final int sinaweibo = 2131165705;
    public static final int songs_add_to_songbook = 2131165414;
    public static final int songs_not_found = 2131165697;
    public static final int start_experience = 2131165722;
    public static final int status_bar_notification_info_overflow = 2131165333;
    public static final int str_button_cancel = 2131165436;
    public static final int str_button_ok = 2131165435;
    public static final int str_button_send = 2131165437;
    /**
     * The str_ date and time ids fill 2131165243 to 2131165250, from str_today through
     * str_yesterday, str_day_before_yesterday, the time and date formats and
     * str_minutes_ago_format; str_right_now and str_hours_ago_format stand apart at 2131165256 and
     * 2131165257.
     */
    public static final int str_date_format = 2131165249;
    public static final int str_day_before_yesterday = 2131165245;
    public static final int str_hours_ago_format = 2131165257;
    public static final int str_minutes_ago_format = 2131165250;
    /**
     * The str_network_ ids other than str_network_not_capable run 2131165438 to 2131165441,
     * timeout first and illegal last, right after the str_button_ ids at 2131165435 to 2131165437.
     */
    public static final int str_network_illegal = 2131165441;
    public static final int str_network_not_capable = 2131165253;
    public static final int str_network_server_error = 2131165439;
    public static final int str_network_timeout = 2131165438;
    public static final int str_network_traffic = 2131165440;
    public static final int str_retake_photo = 2131165433;
    public static final int str_right_now = 2131165256;
    public static final int str_short_date_format = 2131165248;
    public static final int str_short_time_format = 2131165246;
    public static final int str_time_format = 2131165247;
    public static final int str_today = 2131165243;
    public static final int str_upload = 2131165432;
    public static final int str_yesterday = 2131165244;
    /**
     * sure (2131165269) is a different id from dialog_sure (2131165291), dialog_btn_text_sure
     * (2131165421) and str_button_ok (2131165435).
     */
    public static final int sure = 2131165269;
    /**
     * switch_off holds 2131165255 and switch_on 2131165254, one below, so their name order is the
     * reverse of their value order.
     */
    public static final int switch_off = 2131165255;
    public static final int switch_on = 2131165254;
    public static final int taking_pictures = 2131165272;
    public static final int target_dir_no_enough_space = 2131165718;
    public static final int test_comment_host = 2131165278;
    public static final int test_data_host = 2131165342;
    public static final int test_discuss_host = 2131165344;
    public static final int test_login_host = 2131165314;
    public static final int test_recommend_host = 2131165279;
    public static final int test_search_host = 2131165343;
    public static final int test_share_host = 2131165345;
    public static final int test_thumb_host = 2131165280;
    /**
     * The next fifty-five fields share one long prefix and take values from 2131165188 to
     * 2131165242, directly above the pull_to_refresh_ ids and below str_today; listed by name,
     * neighbouring lines often differ widely in value, as this one, 2131165236, against 2131165191
     * on the next line.
     */
    public static final int umeng_example_home_btn_plus = 2131165236;
    public static final int umeng_socialize_back = 2131165191;
    public static final int umeng_socialize_cancel_btn_str = 2131165238;
    public static final int umeng_socialize_comment = 2131165189;
    public static final int umeng_socialize_comment_detail = 2131165190;
    public static final int umeng_socialize_content_hint = 2131165237;
    public static final int umeng_socialize_friends = 2131165193;
    public static final int umeng_socialize_img_des = 2131165240;
    public static final int umeng_socialize_login = 2131165204;
    public static final int umeng_socialize_login_qq = 2131165203;
    public static final int umeng_socialize_msg_hor = 2131165199;
    public static final int umeng_socialize_msg_min = 2131165198;
    public static final int umeng_socialize_msg_sec = 2131165197;
    public static final int umeng_socialize_near_At = 2131165192;
    public static final int umeng_socialize_network_break_alert = 2131165188;
    public static final int umeng_socialize_send = 2131165194;
    public static final int umeng_socialize_send_btn_str = 2131165239;
    public static final int umeng_socialize_share = 2131165241;
    public static final int umeng_socialize_share_content = 2131165202;
    public static final int umeng_socialize_text_add_custom_platform = 2131165235;
    public static final int umeng_socialize_text_authorize = 2131165206;
    public static final int umeng_socialize_text_choose_account = 2131165205;
    public static final int umeng_socialize_text_comment_hint = 2131165210;
    /**
     * The fields ending in _key fill 2131165227 to 2131165234, eight values in an order unrelated
     * to their names.
     */
    public static final int umeng_socialize_text_douban_key = 2131165232;
    public static final int umeng_socialize_text_friend_list = 2131165211;
    public static final int umeng_socialize_text_loading_message = 2131165226;
    public static final int umeng_socialize_text_login_fail = 2131165209;
    public static final int umeng_socialize_text_qq_key = 2131165229;
    public static final int umeng_socialize_text_qq_zone_key = 2131165230;
    public static final int umeng_socialize_text_renren_key = 2131165231;
    public static final int umeng_socialize_text_sina_key = 2131165228;
    public static final int umeng_socialize_text_tencent_key = 2131165227;
    public static final int umeng_socialize_text_tencent_no_connection = 2131165213;
    public static final int umeng_socialize_text_tencent_no_install = 2131165216;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165214;
    public static final int umeng_socialize_text_tencent_version_no_match = 2131165215;
    public static final int umeng_socialize_text_ucenter = 2131165208;
    public static final int umeng_socialize_text_unauthorize = 2131165207;
    public static final int umeng_socialize_text_visitor = 2131165212;
    /**
     * The _waitting entries take 2131165217 to 2131165225 in an order unlike their names, while
     * the one ending _share jumps to 2131165242.
     */
    public static final int umeng_socialize_text_waitting = 2131165217;
    public static final int umeng_socialize_text_waitting_message = 2131165225;
    public static final int umeng_socialize_text_waitting_qq = 2131165222;
    public static final int umeng_socialize_text_waitting_qzone = 2131165223;
    public static final int umeng_socialize_text_waitting_redirect = 2131165224;
    public static final int umeng_socialize_text_waitting_share = 2131165242;
    public static final int umeng_socialize_text_waitting_weixin = 2131165218;
    public static final int umeng_socialize_text_waitting_weixin_circle = 2131165219;
    public static final int umeng_socialize_text_waitting_yixin = 2131165220;
    public static final int umeng_socialize_text_waitting_yixin_circle = 2131165221;
    public static final int umeng_socialize_text_weixin_circle_key = 2131165234;
    public static final int umeng_socialize_text_weixin_key = 2131165233;
    public static final int umeng_socialize_tip_blacklist = 2131165195;
    public static final int umeng_socialize_tip_loginfailed = 2131165196;
    public static final int umeng_socialize_ucenter_login_title_guide = 2131165200;
    public static final int umeng_socialize_ucenter_login_title_platform = 2131165201;
    /**
     * view_public_song_book (2131165670) and view_song_book (2131165662) are not adjacent;
     * view_song_book sits just above delete_song_book (2131165661) and edit_song_book (2131165660)
     * and just below share_song_book (2131165663).
     */
    public static final int view_public_song_book = 2131165670;
    public static final int view_song_book = 2131165662;
    /**
     * waiting (2131165604) and wait_for_loading (2131165603), declared far apart, are consecutive
     * by value, and both differ from please_wait_tip (2131165788).
     */
    public static final int waiting = 2131165604;
    public static final int wechat = 2131165701;
    public static final int wechatmoments = 2131165702;
    /**
     * you_are_newest, 2131165752, continues the run from has_new_version (2131165749) through
     * new_version_loading and new_version_get, and topic_not_found follows it at 2131165753.
     */
    public static final int you_are_newest = 2131165752;
    
}
