/*
 * Gives each drawable resource of the app a named int constant, so Java code can pass a symbol
 * such as R$drawable.ic_launcher where the Android resource APIs expect a drawable ID. Each value
 * follows the Android 0xPPTTEEEE ID layout: package byte 0x7f, type byte 0x02 for every field
 * here, and a 16-bit entry index in the low half. There is no state and no method: callers only
 * read the fields, and because each is a compile-time constant the compiler copies the number into
 * every class that uses it. Declarations are sorted by name, and their entry indices rise by one
 * in that order with a single exception.
 */
package com.fenbenor.android;

/**
 * Being final and made up only of constants, the class serves as a namespace of IDs. Two rules
 * follow for anyone editing it. First, since constant fields are inlined at compile time, a
 * changed value reaches other classes only after they are recompiled. Second, each value must
 * equal the ID of the same-named entry in the packaged resource table; otherwise a lookup returns
 * a different drawable or throws Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * Entry index 0, the first drawable of the type: 0x7f020000 is 0x7f << 24 | 0x02 << 16 |
     * 0x0000, which is 2130837504 in decimal, the form these IDs take when printed through
     * String.valueOf or a log call. The top byte 0x7f is below 0x80, so the sign bit is clear and
     * every value in the class is a positive int.
     */
    public static final int abaose = 0x7f020000;
    /**
     * The abc_ prefixed fields run from here through abc_textfield_search_material and hold
     * entries 0x0001 to 0x003b, which is 59 consecutive IDs. They sort ahead of about_star_icon
     * because, after the shared "ab", the character 'c' (0x63) is lower than 'o' (0x6f).
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020001;
    public static final int abc_btn_borderless_material = 0x7f020002;
    public static final int abc_btn_check_material = 0x7f020003;
    /**
     * Numeric suffixes sort by character code, digit by digit, not by numeric value. '0' (0x30) is
     * lower than '1' (0x31), so the _000 field comes first and gets entry 0x0004, one below the
     * 0x0005 of its _015 neighbour.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;
    public static final int abc_btn_default_mtrl_shape = 0x7f020006;
    public static final int abc_btn_radio_material = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020008;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020009;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000b;
    /**
     * The same digit rule with five digits: comparing 00001 with 00012, the first three digits tie
     * and the fourth puts '0' before '1', so entry 0x000c precedes 0x000d.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000c;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000d;
    public static final int abc_cab_background_internal_bg = 0x7f02000e;
    public static final int abc_cab_background_top_material = 0x7f02000f;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f020010;
    public static final int abc_dialog_material_background_dark = 0x7f020011;
    public static final int abc_dialog_material_background_light = 0x7f020012;
    public static final int abc_edit_text_material = 0x7f020013;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020014;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020017;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020018;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02001a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001f;
    public static final int abc_item_background_holo_dark = 0x7f020020;
    public static final int abc_item_background_holo_light = 0x7f020021;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020022;
    public static final int abc_list_focused_holo = 0x7f020023;
    public static final int abc_list_longpressed_holo = 0x7f020024;
    public static final int abc_list_pressed_holo_dark = 0x7f020025;
    public static final int abc_list_pressed_holo_light = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020027;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020029;
    public static final int abc_list_selector_disabled_holo_light = 0x7f02002a;
    public static final int abc_list_selector_holo_dark = 0x7f02002b;
    public static final int abc_list_selector_holo_light = 0x7f02002c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002d;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002e;
    public static final int abc_ratingbar_full_material = 0x7f02002f;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f020030;
    public static final int abc_spinner_textfield_background_material = 0x7f020031;
    public static final int abc_switch_thumb_material = 0x7f020032;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020033;
    public static final int abc_tab_indicator_material = 0x7f020034;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020035;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020039;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02003a;
    public static final int abc_textfield_search_material = 0x7f02003b;
    /**
     * The abc_ group ends at 0x003b, and the about_ fields continue the sequence at 0x003c and
     * 0x003d. No index is skipped between groups, so a value can be checked against its neighbours
     * by plain counting.
     */
    public static final int about_star_icon = 0x7f02003c;
    public static final int about_text = 0x7f02003d;
    public static final int accept = 0x7f02003e;
    /**
     * action_bar_edit sorts before actionbar_back because the underscore (0x5f) has a lower code
     * than any lowercase letter, here 'b' (0x62). The same rule places the four action_bar_ fields
     * at entries 0x003f to 0x0042. action_btn follows at 0x0043, and the actionbar_ run starts at
     * 0x0044.
     */
    public static final int action_bar_edit = 0x7f02003f;
    public static final int action_bar_menu_bg = 0x7f020040;
    public static final int action_bar_more_home = 0x7f020041;
    public static final int action_bar_search_home = 0x7f020042;
    public static final int action_btn = 0x7f020043;
    public static final int actionbar_back = 0x7f020044;
    public static final int actionbar_comment = 0x7f020045;
    /**
     * A name that is a prefix of another sorts first, because the shorter string runs out before
     * any character differs: actionbar_found (0x0046) precedes actionbar_found_pressed (0x0047).
     */
    public static final int actionbar_found = 0x7f020046;
    public static final int actionbar_found_pressed = 0x7f020047;
    public static final int actionbar_item_bg_selector_playactivity = 0x7f020048;
    public static final int actionbar_menu_add = 0x7f020049;
    public static final int actionbar_menu_album = 0x7f02004a;
    public static final int actionbar_menu_closeapp = 0x7f02004b;
    public static final int actionbar_menu_countdown = 0x7f02004c;
    public static final int actionbar_menu_delete = 0x7f02004d;
    public static final int actionbar_menu_download = 0x7f02004e;
    public static final int actionbar_menu_info = 0x7f02004f;
    public static final int actionbar_menu_list = 0x7f020050;
    public static final int actionbar_menu_opendanmu = 0x7f020051;
    public static final int actionbar_menu_scan = 0x7f020052;
    public static final int actionbar_menu_setting = 0x7f020053;
    public static final int actionbar_menu_share = 0x7f020054;
    public static final int actionbar_mine = 0x7f020055;
    public static final int actionbar_mine_pressed = 0x7f020056;
    public static final int actionbar_more = 0x7f020057;
    public static final int actionbar_search = 0x7f020058;
    public static final int actionbar_search_pressed = 0x7f020059;
    /**
     * The actionsheet_ fields span entries 0x005a to 0x0066, which is 13 IDs. Where a name and the
     * same name plus _hl both exist, the shorter comes first, as with actionsheet_del at 0x005c
     * and actionsheet_del_hl at 0x005d.
     */
    public static final int actionsheet_add_normal = 0x7f02005a;
    public static final int actionsheet_add_normal_hl = 0x7f02005b;
    public static final int actionsheet_del = 0x7f02005c;
    public static final int actionsheet_del_hl = 0x7f02005d;
    public static final int actionsheet_download_disabled = 0x7f02005e;
    public static final int actionsheet_download_hl = 0x7f02005f;
    public static final int actionsheet_download_normal = 0x7f020060;
    public static final int actionsheet_favor = 0x7f020061;
    public static final int actionsheet_favor_hl = 0x7f020062;
    public static final int actionsheet_share = 0x7f020063;
    public static final int actionsheet_share_hl = 0x7f020064;
    public static final int actionsheet_unfavor = 0x7f020065;
    public static final int actionsheet_unfavor_hl = 0x7f020066;
    public static final int add_music_normal = 0x7f020067;
    public static final int add_music_pressed = 0x7f020068;
    public static final int album_type_btn_normal = 0x7f020069;
    public static final int album_type_btn_selected = 0x7f02006a;
    public static final int album_type_button_selector = 0x7f02006b;
    public static final int album_type_long_btn_normal = 0x7f02006c;
    public static final int album_type_long_btn_selected = 0x7f02006d;
    public static final int album_type_long_button_selector = 0x7f02006e;
    public static final int all_play_img = 0x7f02006f;
    public static final int am = 0x7f020070;
    public static final int anking_omment = 0x7f020071;
    public static final int app_splash_bg = 0x7f020072;
    public static final int app_start_bg = 0x7f020073;
    public static final int app_start_bg_icon = 0x7f020074;
    public static final int app_start_icon = 0x7f020075;
    public static final int asv = 0x7f020076;
    public static final int asy = 0x7f020077;
    public static final int bb = 0x7f020078;
    public static final int bg_back_arrow_white_selector = 0x7f020079;
    public static final int bg_chat_input = 0x7f02007a;
    public static final int bg_handle_section1 = 0x7f02007b;
    public static final int bg_handle_section2 = 0x7f02007c;
    public static final int bg_main_tabs = 0x7f02007d;
    public static final int bg_null = 0x7f02007e;
    public static final int bg_pressed = 0x7f02007f;
    public static final int biaoqing = 0x7f020080;
    public static final int binding_phone_off = 0x7f020081;
    public static final int binding_phone_on = 0x7f020082;
    public static final int binding_qq_off = 0x7f020083;
    public static final int binding_qq_on = 0x7f020084;
    public static final int binding_weibo_off = 0x7f020085;
    public static final int binding_weibo_on = 0x7f020086;
    public static final int bottom_action_process_bar_horizontal = 0x7f020087;
    /**
     * The four bottom_actionbar_controls_ fields take 0x0088 to 0x008b. Within them, _playing
     * precedes _playing_selector by the prefix rule, at 0x008a against 0x008b.
     */
    public static final int bottom_actionbar_controls_next = 0x7f020088;
    public static final int bottom_actionbar_controls_pause = 0x7f020089;
    public static final int bottom_actionbar_controls_playing = 0x7f02008a;
    public static final int bottom_actionbar_controls_playing_selector = 0x7f02008b;
    public static final int bq = 0x7f02008c;
    public static final int bs = 0x7f02008d;
    public static final int btn_back = 0x7f02008e;
    public static final int btn_null = 0x7f02008f;
    public static final int btn_refresh = 0x7f020090;
    public static final int btn_selected = 0x7f020091;
    public static final int btn_send_selector = 0x7f020092;
    public static final int btn_unselected = 0x7f020093;
    public static final int button_send_normal = 0x7f020094;
    public static final int button_send_pressed = 0x7f020095;
    public static final int by = 0x7f020096;
    public static final int bz = 0x7f020097;
    public static final int category_title_bar_head = 0x7f020098;
    public static final int cc = 0x7f020099;
    /**
     * chat_left_bg, at 0x009a, is followed by its longer variants _focused, _normal and _pressed
     * at 0x009b to 0x009d, ordered by their first letters f, n, p. The chat_right_ set repeats the
     * pattern at 0x009e to 0x00a1.
     */
    public static final int chat_left_bg = 0x7f02009a;
    public static final int chat_left_bg_focused = 0x7f02009b;
    public static final int chat_left_bg_normal = 0x7f02009c;
    public static final int chat_left_bg_pressed = 0x7f02009d;
    public static final int chat_right_bg = 0x7f02009e;
    public static final int chat_right_bg_focused = 0x7f02009f;
    public static final int chat_right_bg_normal = 0x7f0200a0;
    public static final int chat_right_bg_pressed = 0x7f0200a1;
    public static final int chat_room = 0x7f0200a2;
    public static final int chat_room_keyboard_btn = 0x7f0200a3;
    public static final int circle_shadow = 0x7f0200a4;
    public static final int collection_btn = 0x7f0200a5;
    public static final int collection_star = 0x7f0200a6;
    public static final int comment_like_finger = 0x7f0200a7;
    public static final int comment_unlike_finger = 0x7f0200a8;
    public static final int common_loading_img = 0x7f0200a9;
    public static final int common_loading_progress = 0x7f0200aa;
    public static final int copy_url_icon = 0x7f0200ab;
    public static final int create_song_book = 0x7f0200ac;
    public static final int create_topic_add_face_btn_selector = 0x7f0200ad;
    public static final int create_topic_add_pic_btn_selector = 0x7f0200ae;
    public static final int create_topic_detail_join_btn_selector = 0x7f0200af;
    public static final int custom_refresh_down = 0x7f0200b0;
    public static final int cy = 0x7f0200b1;
    public static final int dai = 0x7f0200b2;
    public static final int danmu_bg = 0x7f0200b3;
    public static final int danmu_mode_bottom = 0x7f0200b4;
    public static final int danmu_mode_random = 0x7f0200b5;
    public static final int danmu_mode_roll = 0x7f0200b6;
    public static final int danmu_mode_select = 0x7f0200b7;
    public static final int danmu_mode_top = 0x7f0200b8;
    public static final int danmu_send_btn_selector = 0x7f0200b9;
    public static final int danmu_send_text_selector = 0x7f0200ba;
    public static final int dao = 0x7f0200bb;
    public static final int data_not_found = 0x7f0200bc;
    public static final int default_check = 0x7f0200bd;
    public static final int default_check_s = 0x7f0200be;
    public static final int default_error = 0x7f0200bf;
    public static final int default_list_selector = 0x7f0200c0;
    public static final int default_ptr_flip = 0x7f0200c1;
    public static final int default_ptr_rotate = 0x7f0200c2;
    public static final int del_music_disabled = 0x7f0200c3;
    public static final int del_music_normal = 0x7f0200c4;
    public static final int del_music_pressed = 0x7f0200c5;
    public static final int delete_song = 0x7f0200c6;
    public static final int delete_song_red = 0x7f0200c7;
    public static final int dialog_add_icon = 0x7f0200c8;
    public static final int dialog_background = 0x7f0200c9;
    public static final int dialog_live_icon = 0x7f0200ca;
    public static final int dialog_menu_select_bg = 0x7f0200cb;
    public static final int dialog_radio_selector = 0x7f0200cc;
    public static final int dialog_sdcard_radio_selector = 0x7f0200cd;
    public static final int dot_weixuanzhong = 0x7f0200ce;
    public static final int dot_xuanzhong = 0x7f0200cf;
    public static final int download_app_progress = 0x7f0200d0;
    public static final int download_icon_highlight = 0x7f0200d1;
    public static final int download_icon_light = 0x7f0200d2;
    public static final int download_icon_normal = 0x7f0200d3;
    public static final int downloaded_icon = 0x7f0200d4;
    public static final int downloading_btn = 0x7f0200d5;
    public static final int dx = 0x7f0200d6;
    public static final int dy = 0x7f0200d7;
    public static final int edit_clear = 0x7f0200d8;
    /**
     * erdong_default_bg at 0x00d9 comes directly before erdong_default_bg_large at 0x00da, another
     * case of the shorter name sorting first.
     */
    public static final int erdong_default_bg = 0x7f0200d9;
    public static final int erdong_default_bg_large = 0x7f0200da;
    public static final int exit_room_btn = 0x7f0200db;
    public static final int favored_btn = 0x7f0200dc;
    public static final int fd = 0x7f0200dd;
    public static final int feedback_radio_button = 0x7f0200de;
    public static final int feedback_radio_button_checked = 0x7f0200df;
    public static final int feedback_radio_button_unchecked = 0x7f0200e0;
    public static final int feedback_take_photo = 0x7f0200e1;
    public static final int fn = 0x7f0200e2;
    public static final int gold_un_star = 0x7f0200e3;
    public static final int gray_arrow = 0x7f0200e4;
    public static final int gray_no_border_bg_selector = 0x7f0200e5;
    public static final int green_button = 0x7f0200e6;
    public static final int green_selected = 0x7f0200e7;
    public static final int grey_button = 0x7f0200e8;
    public static final int gridview_addpic = 0x7f0200e9;
    public static final int group_detail_create_text_selector = 0x7f0200ea;
    public static final int group_detail_enter_btn = 0x7f0200eb;
    public static final int group_down_more = 0x7f0200ec;
    public static final int group_essence = 0x7f0200ed;
    public static final int gz = 0x7f0200ee;
    public static final int header_menu_comment = 0x7f0200ef;
    public static final int header_menu_download = 0x7f0200f0;
    public static final int header_menu_favorite = 0x7f0200f1;
    public static final int header_menu_play = 0x7f0200f2;
    public static final int header_menu_share = 0x7f0200f3;
    public static final int hk = 0x7f0200f4;
    public static final int home_grid_tag = 0x7f0200f5;
    public static final int home_item_user = 0x7f0200f6;
    public static final int hp = 0x7f0200f7;
    public static final int hx = 0x7f0200f8;
    public static final int ic_back_arrow_white_normal = 0x7f0200f9;
    public static final int ic_back_arrow_white_pressed = 0x7f0200fa;
    /**
     * ic_launcher is entry 0x00fb, which is 251, so its full ID 0x7f0200fb is 2130837504 + 251 =
     * 2130837755 in decimal.
     */
    public static final int ic_launcher = 0x7f0200fb;
    public static final int ic_loading_white = 0x7f0200fc;
    public static final int ic_menu_back = 0x7f0200fd;
    public static final int ic_picture_loadfailed = 0x7f0200fe;
    public static final int icon = 0x7f0200ff;
    /**
     * icon sits at 0x00ff and icon_about at 0x0100, so the index carries into its upper byte here.
     * The carry stays inside the low 16 bits, so the package and type bytes are unchanged and the
     * value still begins with 0x7f02.
     */
    public static final int icon_about = 0x7f020100;
    public static final int icon_emot_del = 0x7f020101;
    public static final int icon_error = 0x7f020102;
    public static final int icon_jianpan = 0x7f020103;
    public static final int icon_network_error = 0x7f020104;
    public static final int icon_notification = 0x7f020105;
    public static final int icon_off = 0x7f020106;
    public static final int icon_on = 0x7f020107;
    public static final int icon_refresh = 0x7f020108;
    public static final int image_button_bg_gray_selector = 0x7f020109;
    public static final int images_inputbox = 0x7f02010a;
    public static final int images_inputbox_blue_pressed = 0x7f02010b;
    public static final int indicator_arrow = 0x7f02010c;
    public static final int indicator_bg_bottom = 0x7f02010d;
    public static final int indicator_bg_selector = 0x7f02010e;
    public static final int indicator_bg_top = 0x7f02010f;
    public static final int jy = 0x7f020110;
    public static final int ka = 0x7f020111;
    public static final int kb = 0x7f020112;
    public static final int kl = 0x7f020113;
    public static final int kul = 0x7f020114;
    public static final int kun = 0x7f020115;
    public static final int kw = 0x7f020116;
    public static final int kx = 0x7f020117;
    public static final int kz = 0x7f020118;
    public static final int lh = 0x7f020119;
    public static final int like_finger = 0x7f02011a;
    public static final int like_heart = 0x7f02011b;
    public static final int line_shadow = 0x7f02011c;
    public static final int list_item_category_dot = 0x7f02011d;
    public static final int list_item_category_playall = 0x7f02011e;
    public static final int list_item_feedback_text = 0x7f02011f;
    public static final int list_item_more = 0x7f020120;
    public static final int list_item_playlist_creator_name_icon = 0x7f020121;
    public static final int list_item_track_more = 0x7f020122;
    public static final int list_item_track_more_album = 0x7f020123;
    public static final int list_item_track_more_collection = 0x7f020124;
    public static final int list_item_track_more_download = 0x7f020125;
    public static final int list_item_track_more_open = 0x7f020126;
    public static final int list_item_track_more_share = 0x7f020127;
    public static final int list_item_track_more_singer = 0x7f020128;
    public static final int list_item_user_icon = 0x7f020129;
    public static final int ll = 0x7f02012a;
    /**
     * Worked decimal form: the entry 0x012b is 299, so this ID prints as 2130837504 + 299 =
     * 2130837803.
     */
    public static final int loading_animated_drawable = 0x7f02012b;
    public static final int loading_img = 0x7f02012c;
    public static final int loading_progress = 0x7f02012d;
    public static final int login_btn = 0x7f02012e;
    public static final int login_skip = 0x7f02012f;
    public static final int lw = 0x7f020130;
    public static final int manage_music = 0x7f020131;
    public static final int me_download = 0x7f020132;
    public static final int me_favor_music = 0x7f020133;
    public static final int me_living_list = 0x7f020134;
    public static final int me_local_music = 0x7f020135;
    public static final int me_recently_music = 0x7f020136;
    public static final int me_room = 0x7f020137;
    public static final int menu_select_close = 0x7f020138;
    public static final int menu_select_item_my_songs = 0x7f020139;
    public static final int menu_select_item_public_playlist = 0x7f02013a;
    public static final int menu_select_item_search_songs = 0x7f02013b;
    public static final int menu_select_item_topic = 0x7f02013c;
    public static final int menu_share_icon = 0x7f02013d;
    public static final int message_bg_violet_left = 0x7f02013e;
    public static final int message_bg_violet_right = 0x7f02013f;
    public static final int message_bg_white_left = 0x7f020140;
    public static final int message_bg_yellow_left = 0x7f020141;
    public static final int message_bg_yellow_right = 0x7f020142;
    public static final int mg = 0x7f020143;
    public static final int more_enter = 0x7f020144;
    public static final int more_left = 0x7f020145;
    public static final int msg_bg = 0x7f020146;
    public static final int music_daily_topic_bg = 0x7f020147;
    public static final int music_daily_topic_divider = 0x7f020148;
    public static final int music_group_add_face_tab = 0x7f020149;
    public static final int music_group_add_face_tab_select = 0x7f02014a;
    public static final int music_group_add_icon = 0x7f02014b;
    public static final int music_group_add_photo_icon = 0x7f02014c;
    public static final int music_group_add_phtot_tab = 0x7f02014d;
    public static final int music_group_add_phtot_tab_select = 0x7f02014e;
    public static final int music_group_add_selector_icon = 0x7f02014f;
    public static final int music_group_delete_photo_icon = 0x7f020150;
    public static final int music_group_header_bg = 0x7f020151;
    public static final int music_group_header_bottom = 0x7f020152;
    public static final int music_group_more_icon = 0x7f020153;
    public static final int music_group_new_message_alert = 0x7f020154;
    public static final int music_group_photo_prompt = 0x7f020155;
    public static final int my_group_tip_left_flag = 0x7f020156;
    public static final int my_group_tip_right_flag = 0x7f020157;
    public static final int my_music_download = 0x7f020158;
    /**
     * my_music_download2 directly follows my_music_download, at 0x0159 against 0x0158, because the
     * longer name only adds a trailing '2'. The favor2 and recently2 pairs below follow the same
     * rule.
     */
    public static final int my_music_download2 = 0x7f020159;
    public static final int my_music_favor = 0x7f02015a;
    public static final int my_music_favor2 = 0x7f02015b;
    public static final int my_music_k_song = 0x7f02015c;
    public static final int my_music_local = 0x7f02015d;
    public static final int my_music_no_login = 0x7f02015e;
    public static final int my_music_play = 0x7f02015f;
    public static final int my_music_recently = 0x7f020160;
    public static final int my_music_recently2 = 0x7f020161;
    public static final int network_err = 0x7f020162;
    public static final int new_message = 0x7f020163;
    public static final int ng = 0x7f020164;
    public static final int no_login_head = 0x7f020165;
    public static final int not_accept = 0x7f020166;
    /**
     * The notification_btn_ fields occupy 0x0167 to 0x016d, seven IDs. They are the last fields
     * whose index equals the number of fields declared above them: notification_btn_prev has index
     * 0x016d, which is 365, with 365 fields above it.
     */
    public static final int notification_btn_close = 0x7f020167;
    public static final int notification_btn_like = 0x7f020168;
    public static final int notification_btn_like_click = 0x7f020169;
    public static final int notification_btn_next = 0x7f02016a;
    public static final int notification_btn_pause = 0x7f02016b;
    public static final int notification_btn_playing = 0x7f02016c;
    public static final int notification_btn_prev = 0x7f02016d;
    /**
     * This field's index is 0x02f0 (752). That is one past zt's 0x02ef at the end of the class,
     * not the 0x016e that its sorted position would give. Lookups use only the value, so the order
     * of declarations carries no meaning of its own. The value still has to match this name's
     * entry in the resource table like every other field.
     */
    public static final int notification_template_icon_bg = 0x7f0202f0;
    /**
     * ok receives 0x016e, the index the sequence would otherwise have reached here. From this
     * field on, each index is one less than the count of fields above it: ok has 367 fields above
     * and index 366.
     */
    public static final int ok = 0x7f02016e;
    public static final int openlive_icon = 0x7f02016f;
    public static final int ot = 0x7f020170;
    public static final int password_lock = 0x7f020171;
    public static final int phone_code = 0x7f020172;
    public static final int phone_complete_model = 0x7f020173;
    public static final int photo_check = 0x7f020174;
    public static final int photo_select_check_box = 0x7f020175;
    public static final int photo_select_number_bg = 0x7f020176;
    public static final int photo_uncheck = 0x7f020177;
    /**
     * The play_ fields run from play_btn_danmu at 0x0178 to play_speed at 0x0193, which is 28 IDs.
     * play_btn_like_click precedes play_btn_like_default by the letters 'c' and 'd', and both
     * precede play_btnlike_selector because '_' sorts before 'l'.
     */
    public static final int play_btn_danmu = 0x7f020178;
    public static final int play_btn_download = 0x7f020179;
    public static final int play_btn_like_click = 0x7f02017a;
    public static final int play_btn_like_default = 0x7f02017b;
    public static final int play_btn_share = 0x7f02017c;
    public static final int play_btnlike_selector = 0x7f02017d;
    public static final int play_center_btn_normal = 0x7f02017e;
    public static final int play_center_btn_pressed = 0x7f02017f;
    public static final int play_circle_bg = 0x7f020180;
    public static final int play_controls_loop = 0x7f020181;
    public static final int play_controls_next = 0x7f020182;
    public static final int play_controls_pause = 0x7f020183;
    public static final int play_controls_playing = 0x7f020184;
    public static final int play_controls_playing_selector = 0x7f020185;
    public static final int play_controls_prev = 0x7f020186;
    public static final int play_controls_random = 0x7f020187;
    public static final int play_controls_single = 0x7f020188;
    public static final int play_count_bg = 0x7f020189;
    public static final int play_count_flag = 0x7f02018a;
    public static final int play_default_bg = 0x7f02018b;
    public static final int play_default_bg_small = 0x7f02018c;
    public static final int play_draw_left = 0x7f02018d;
    public static final int play_gold_btn_normal = 0x7f02018e;
    public static final int play_lyric = 0x7f02018f;
    public static final int play_menu_share_icon = 0x7f020190;
    public static final int play_mix_button = 0x7f020191;
    public static final int play_more = 0x7f020192;
    public static final int play_speed = 0x7f020193;
    public static final int point_default = 0x7f020194;
    public static final int point_selected = 0x7f020195;
    public static final int popup = 0x7f020196;
    public static final int popup_arrow_down = 0x7f020197;
    public static final int popup_arrow_up = 0x7f020198;
    public static final int pst_background_tab = 0x7f020199;
    public static final int public_songbook_tag_bg = 0x7f02019a;
    public static final int pz = 0x7f02019b;
    public static final int qd = 0x7f02019c;
    public static final int qq = 0x7f02019d;
    public static final int recommend_left = 0x7f02019e;
    public static final int rect_checked_button_selector = 0x7f02019f;
    public static final int rect_checked_normal = 0x7f0201a0;
    public static final int rect_checked_selected = 0x7f0201a1;
    public static final int red_button = 0x7f0201a2;
    public static final int register_btn = 0x7f0201a3;
    public static final int register_nick = 0x7f0201a4;
    public static final int right_arrow = 0x7f0201a5;
    public static final int ruo = 0x7f0201a6;
    public static final int scan_phone_model = 0x7f0201a7;
    public static final int scan_turner = 0x7f0201a8;
    public static final int sd = 0x7f0201a9;
    public static final int sd_card = 0x7f0201aa;
    public static final int sdcard_selected = 0x7f0201ab;
    public static final int se = 0x7f0201ac;
    public static final int search_bg = 0x7f0201ad;
    public static final int search_btn = 0x7f0201ae;
    public static final int search_close = 0x7f0201af;
    public static final int search_hot_icon = 0x7f0201b0;
    public static final int search_icon_hight = 0x7f0201b1;
    public static final int search_label = 0x7f0201b2;
    /**
     * The selector_ fields cover 0x01b3 to 0x01df, 45 consecutive IDs. They sort after
     * search_label because 'e' (0x65) is lower than 'h', and before shadow_bottom for the same
     * reason.
     */
    public static final int selector_action_bar_menu = 0x7f0201b3;
    public static final int selector_action_sheet_add = 0x7f0201b4;
    public static final int selector_action_sheet_del = 0x7f0201b5;
    public static final int selector_action_sheet_download = 0x7f0201b6;
    public static final int selector_action_sheet_favor = 0x7f0201b7;
    public static final int selector_action_sheet_share = 0x7f0201b8;
    public static final int selector_actionbar_text_bg = 0x7f0201b9;
    public static final int selector_actionsheet_item = 0x7f0201ba;
    public static final int selector_add_recommend_btn = 0x7f0201bb;
    public static final int selector_binding_phone = 0x7f0201bc;
    public static final int selector_binding_qq = 0x7f0201bd;
    public static final int selector_binding_weibo = 0x7f0201be;
    public static final int selector_bottom_radius_btn = 0x7f0201bf;
    public static final int selector_collection_star_bg = 0x7f0201c0;
    public static final int selector_comment_bottom_radius_btn = 0x7f0201c1;
    public static final int selector_comment_favor_finger_bg = 0x7f0201c2;
    public static final int selector_comment_replay_bg = 0x7f0201c3;
    public static final int selector_comment_send_btn_bg = 0x7f0201c4;
    public static final int selector_comment_text_bg = 0x7f0201c5;
    public static final int selector_common_btn_bg = 0x7f0201c6;
    public static final int selector_del_music_btn = 0x7f0201c7;
    public static final int selector_dialog_left_btn = 0x7f0201c8;
    public static final int selector_dialog_right_btn = 0x7f0201c9;
    public static final int selector_download_icon = 0x7f0201ca;
    public static final int selector_favor_finger_bg = 0x7f0201cb;
    public static final int selector_favor_heart_bg = 0x7f0201cc;
    public static final int selector_follow_icon = 0x7f0201cd;
    public static final int selector_gold_big_btn_bg = 0x7f0201ce;
    public static final int selector_gold_blank_btn_bg = 0x7f0201cf;
    public static final int selector_gold_border_btn_bg = 0x7f0201d0;
    public static final int selector_gold_btn_bg = 0x7f0201d1;
    public static final int selector_gold_btn_enable_bg = 0x7f0201d2;
    public static final int selector_gold_count_down_btn_bg = 0x7f0201d3;
    public static final int selector_gold_round_btn_bg = 0x7f0201d4;
    public static final int selector_gray_round_btn_bg = 0x7f0201d5;
    public static final int selector_indicator = 0x7f0201d6;
    public static final int selector_left_btn = 0x7f0201d7;
    public static final int selector_list_view = 0x7f0201d8;
    public static final int selector_play_list_item = 0x7f0201d9;
    public static final int selector_quick_comment_bar_bg = 0x7f0201da;
    public static final int selector_rect_btn = 0x7f0201db;
    public static final int selector_right_btn = 0x7f0201dc;
    public static final int selector_search_icon = 0x7f0201dd;
    public static final int selector_transparent_btn_bg = 0x7f0201de;
    public static final int selector_white_rect = 0x7f0201df;
    public static final int shadow_bottom = 0x7f0201e0;
    public static final int shadow_comment_bar = 0x7f0201e1;
    public static final int shadow_left = 0x7f0201e2;
    public static final int shadow_right = 0x7f0201e3;
    /**
     * The shape_ run spans 0x01e4 to 0x0241, 94 IDs, the longest stretch in the class sharing one
     * prefix. It ends before share_icon_friends because "shap" and "shar" differ at 'p' (0x70) and
     * 'r' (0x72).
     */
    public static final int shape_actionsheet_item_normal = 0x7f0201e4;
    public static final int shape_actionsheet_item_pressed = 0x7f0201e5;
    public static final int shape_activity_logo_bg = 0x7f0201e6;
    public static final int shape_black_bg = 0x7f0201e7;
    public static final int shape_black_round_rect_bg = 0x7f0201e8;
    public static final int shape_bottom_radius_btn_normal = 0x7f0201e9;
    public static final int shape_bottom_radius_btn_pressed = 0x7f0201ea;
    public static final int shape_button_danmu_send = 0x7f0201eb;
    public static final int shape_button_danmu_send_disabled = 0x7f0201ec;
    public static final int shape_button_danmu_send_pressed = 0x7f0201ed;
    public static final int shape_circle_seekbar_process_horizontal = 0x7f0201ee;
    public static final int shape_circle_seekbar_thumb = 0x7f0201ef;
    public static final int shape_comment_bar_btn_disabled = 0x7f0201f0;
    public static final int shape_comment_bar_btn_normal = 0x7f0201f1;
    public static final int shape_comment_bar_btn_pressed = 0x7f0201f2;
    public static final int shape_comment_bottom_radius_btn_normal = 0x7f0201f3;
    public static final int shape_comment_bottom_radius_btn_pressed = 0x7f0201f4;
    public static final int shape_comment_reply_normal = 0x7f0201f5;
    public static final int shape_comment_send_btn_disabled = 0x7f0201f6;
    public static final int shape_comment_send_btn_normal = 0x7f0201f7;
    public static final int shape_comment_send_btn_pressed = 0x7f0201f8;
    public static final int shape_comment_text_bg_hl = 0x7f0201f9;
    public static final int shape_comment_text_bg_normal = 0x7f0201fa;
    public static final int shape_corner_text_view_music_qulity = 0x7f0201fb;
    /**
     * shape_daily_calendar_day_bg at 0x01fc and its _v2 form at 0x01fd show the prefix rule again.
     * The month pair below follows the same pattern at 0x01fe and 0x01ff.
     */
    public static final int shape_daily_calendar_day_bg = 0x7f0201fc;
    public static final int shape_daily_calendar_day_bg_v2 = 0x7f0201fd;
    public static final int shape_daily_calendar_month_bg = 0x7f0201fe;
    public static final int shape_daily_calendar_month_bg_v2 = 0x7f0201ff;
    public static final int shape_dialog_bottom_btn_bg = 0x7f020200;
    public static final int shape_dialog_header = 0x7f020201;
    public static final int shape_dialog_header_bg = 0x7f020202;
    public static final int shape_dialog_left_btn_normal = 0x7f020203;
    public static final int shape_dialog_left_btn_pressed = 0x7f020204;
    public static final int shape_dialog_right_btn_normal = 0x7f020205;
    public static final int shape_dialog_right_btn_pressed = 0x7f020206;
    public static final int shape_divider_line = 0x7f020207;
    public static final int shape_edittext_round_rect_bg = 0x7f020208;
    public static final int shape_feedback_edittext = 0x7f020209;
    public static final int shape_gold_big_btn_disabled = 0x7f02020a;
    public static final int shape_gold_big_btn_normal = 0x7f02020b;
    public static final int shape_gold_big_btn_pressed = 0x7f02020c;
    public static final int shape_gold_blank_btn_disabled = 0x7f02020d;
    public static final int shape_gold_blank_btn_normal = 0x7f02020e;
    public static final int shape_gold_blank_btn_pressed = 0x7f02020f;
    public static final int shape_gold_border_bg_normal = 0x7f020210;
    public static final int shape_gold_border_bg_pressed = 0x7f020211;
    public static final int shape_gold_btn_disabled = 0x7f020212;
    public static final int shape_gold_btn_normal = 0x7f020213;
    public static final int shape_gold_btn_pressed = 0x7f020214;
    public static final int shape_gold_btn_selected = 0x7f020215;
    public static final int shape_gold_btn_unenable = 0x7f020216;
    public static final int shape_gold_count_down_btn_disabled = 0x7f020217;
    public static final int shape_gold_round_bg_disabled = 0x7f020218;
    public static final int shape_gold_round_bg_normal = 0x7f020219;
    public static final int shape_gold_round_bg_pressed = 0x7f02021a;
    public static final int shape_gray_radius_bg_normal = 0x7f02021b;
    public static final int shape_gray_round_bg_disabled = 0x7f02021c;
    public static final int shape_gray_round_bg_normal = 0x7f02021d;
    public static final int shape_gray_round_bg_pressed = 0x7f02021e;
    public static final int shape_green_short_btn_disabled = 0x7f02021f;
    public static final int shape_green_short_btn_pressed = 0x7f020220;
    public static final int shape_left_radius_btn_normal = 0x7f020221;
    public static final int shape_left_radius_btn_pressed = 0x7f020222;
    public static final int shape_logout_btn_bg = 0x7f020223;
    public static final int shape_logout_btn_pressed_bg = 0x7f020224;
    public static final int shape_mixed_bg = 0x7f020225;
    public static final int shape_notice_logo_bg = 0x7f020226;
    public static final int shape_online_circle = 0x7f020227;
    public static final int shape_progressbar_horizontal = 0x7f020228;
    public static final int shape_public_song_book = 0x7f020229;
    public static final int shape_radius_purple = 0x7f02022a;
    public static final int shape_rect_btn_normal = 0x7f02022b;
    public static final int shape_rect_btn_pressed = 0x7f02022c;
    public static final int shape_red_button = 0x7f02022d;
    public static final int shape_red_dot = 0x7f02022e;
    public static final int shape_red_short_btn_disabled = 0x7f02022f;
    public static final int shape_red_short_btn_pressed = 0x7f020230;
    public static final int shape_right_radius_btn_normal = 0x7f020231;
    public static final int shape_right_radius_btn_pressed = 0x7f020232;
    public static final int shape_section_item = 0x7f020233;
    public static final int shape_single_edittext = 0x7f020234;
    public static final int shape_small_red_radius_btn = 0x7f020235;
    public static final int shape_song_group_section_bg = 0x7f020236;
    public static final int shape_switch_bar_disabled = 0x7f020237;
    public static final int shape_switch_bar_hl = 0x7f020238;
    public static final int shape_switch_bar_normal = 0x7f020239;
    public static final int shape_top_bottom_line = 0x7f02023a;
    public static final int shape_vertical_gradient_line = 0x7f02023b;
    public static final int shape_white_bg_stroke = 0x7f02023c;
    public static final int shape_white_button = 0x7f02023d;
    public static final int shape_white_radius_bg_normal = 0x7f02023e;
    public static final int shape_white_rect_disabled = 0x7f02023f;
    public static final int shape_white_rect_normal = 0x7f020240;
    public static final int shape_white_rect_pressed = 0x7f020241;
    /**
     * The five share_icon_ fields take 0x0242 to 0x0246, ordered by the letter after share_icon_.
     */
    public static final int share_icon_friends = 0x7f020242;
    public static final int share_icon_qq = 0x7f020243;
    public static final int share_icon_qzone = 0x7f020244;
    public static final int share_icon_wechat = 0x7f020245;
    public static final int share_icon_weibo = 0x7f020246;
    public static final int sign_on_img = 0x7f020247;
    public static final int sign_on_list_delete = 0x7f020248;
    public static final int sign_on_list_edit = 0x7f020249;
    public static final int sign_on_list_move = 0x7f02024a;
    public static final int sign_on_list_play_list = 0x7f02024b;
    public static final int singer_down = 0x7f02024c;
    public static final int singer_play = 0x7f02024d;
    public static final int singer_sequence = 0x7f02024e;
    public static final int sj = 0x7f02024f;
    public static final int sl = 0x7f020250;
    public static final int song_checked = 0x7f020251;
    public static final int song_default = 0x7f020252;
    public static final int song_play_count = 0x7f020253;
    public static final int song_quality_hq = 0x7f020254;
    public static final int song_unchecked = 0x7f020255;
    public static final int songs_checked_btn_bg_selector = 0x7f020256;
    public static final int songs_green_btn_bg_selector = 0x7f020257;
    public static final int songs_red_btn_bg_selector = 0x7f020258;
    /**
     * splash_bg_1 to splash_bg_3 take 0x0259 to 0x025b. Their single-digit suffixes happen to sort
     * the same way as numbers; a tenth entry named splash_bg_10 would sort between _1 and _2.
     */
    public static final int splash_bg_1 = 0x7f020259;
    public static final int splash_bg_2 = 0x7f02025a;
    public static final int splash_bg_3 = 0x7f02025b;
    public static final int splash_login_btn_bg = 0x7f02025c;
    public static final int splash_login_phone = 0x7f02025d;
    public static final int splash_login_qq = 0x7f02025e;
    public static final int splash_login_weibo = 0x7f02025f;
    public static final int splash_logo = 0x7f020260;
    public static final int splash_next1 = 0x7f020261;
    public static final int star_disabled = 0x7f020262;
    public static final int star_home_icon = 0x7f020263;
    public static final int start_btn = 0x7f020264;
    public static final int switch_gray = 0x7f020265;
    public static final int switch_gray_bg = 0x7f020266;
    public static final int switch_inner_holo_light = 0x7f020267;
    public static final int switch_red = 0x7f020268;
    public static final int switch_red_bg = 0x7f020269;
    public static final int switch_track_holo_light = 0x7f02026a;
    public static final int table_indicator = 0x7f02026b;
    public static final int tag_activity = 0x7f02026c;
    public static final int tag_album = 0x7f02026d;
    public static final int tag_song = 0x7f02026e;
    public static final int tag_songbook = 0x7f02026f;
    public static final int tag_special = 0x7f020270;
    public static final int tag_topic = 0x7f020271;
    public static final int talk_bg = 0x7f020272;
    public static final int text_indicator = 0x7f020273;
    public static final int time_icon = 0x7f020274;
    public static final int to_add_photo = 0x7f020275;
    public static final int topic_fire = 0x7f020276;
    public static final int topic_img_bg_shape = 0x7f020277;
    public static final int tp = 0x7f020278;
    public static final int transparent_no_border_bg_selector = 0x7f020279;
    public static final int tx = 0x7f02027a;
    /**
     * The two umeng_push_ fields sit at 0x027b and 0x027c and sort before the longer run that
     * follows them because 'p' (0x70) is lower than 's' (0x73).
     */
    public static final int umeng_push_notification_default_large_icon = 0x7f02027b;
    public static final int umeng_push_notification_default_small_icon = 0x7f02027c;
    /**
     * The 78 fields from here through the one at 0x02ca all share one long prefix and occupy
     * 0x027d to 0x02ca without a gap; 0x02ca - 0x027d = 77, plus one for the first entry.
     */
    public static final int umeng_socialize_action_back = 0x7f02027d;
    public static final int umeng_socialize_action_back_normal = 0x7f02027e;
    public static final int umeng_socialize_action_back_selected = 0x7f02027f;
    public static final int umeng_socialize_at_button = 0x7f020280;
    public static final int umeng_socialize_at_normal = 0x7f020281;
    public static final int umeng_socialize_at_selected = 0x7f020282;
    public static final int umeng_socialize_bind_bg = 0x7f020283;
    public static final int umeng_socialize_button_blue = 0x7f020284;
    public static final int umeng_socialize_button_grey = 0x7f020285;
    public static final int umeng_socialize_button_grey_blue = 0x7f020286;
    public static final int umeng_socialize_button_login = 0x7f020287;
    public static final int umeng_socialize_button_login_normal = 0x7f020288;
    public static final int umeng_socialize_button_login_pressed = 0x7f020289;
    public static final int umeng_socialize_button_red = 0x7f02028a;
    public static final int umeng_socialize_button_red_blue = 0x7f02028b;
    public static final int umeng_socialize_button_white = 0x7f02028c;
    public static final int umeng_socialize_button_white_blue = 0x7f02028d;
    public static final int umeng_socialize_default_avatar = 0x7f02028e;
    public static final int umeng_socialize_douban_off = 0x7f02028f;
    public static final int umeng_socialize_douban_on = 0x7f020290;
    public static final int umeng_socialize_facebook = 0x7f020291;
    public static final int umeng_socialize_fetch_image = 0x7f020292;
    public static final int umeng_socialize_follow_check = 0x7f020293;
    public static final int umeng_socialize_follow_off = 0x7f020294;
    public static final int umeng_socialize_follow_on = 0x7f020295;
    public static final int umeng_socialize_google = 0x7f020296;
    public static final int umeng_socialize_light_bar_bg = 0x7f020297;
    public static final int umeng_socialize_light_bar_bg_pad = 0x7f020298;
    public static final int umeng_socialize_location_ic = 0x7f020299;
    public static final int umeng_socialize_location_off = 0x7f02029a;
    public static final int umeng_socialize_location_on = 0x7f02029b;
    public static final int umeng_socialize_nav_bar_bg = 0x7f02029c;
    public static final int umeng_socialize_nav_bar_bg_pad = 0x7f02029d;
    public static final int umeng_socialize_oauth_check = 0x7f02029e;
    public static final int umeng_socialize_oauth_check_off = 0x7f02029f;
    public static final int umeng_socialize_oauth_check_on = 0x7f0202a0;
    public static final int umeng_socialize_qq_off = 0x7f0202a1;
    public static final int umeng_socialize_qq_on = 0x7f0202a2;
    public static final int umeng_socialize_qzone_off = 0x7f0202a3;
    public static final int umeng_socialize_qzone_on = 0x7f0202a4;
    public static final int umeng_socialize_refersh = 0x7f0202a5;
    public static final int umeng_socialize_renren_off = 0x7f0202a6;
    public static final int umeng_socialize_renren_on = 0x7f0202a7;
    public static final int umeng_socialize_search_icon = 0x7f0202a8;
    public static final int umeng_socialize_shape_solid_black = 0x7f0202a9;
    public static final int umeng_socialize_shape_solid_grey = 0x7f0202aa;
    public static final int umeng_socialize_share_music = 0x7f0202ab;
    public static final int umeng_socialize_share_pic = 0x7f0202ac;
    public static final int umeng_socialize_share_to_button = 0x7f0202ad;
    public static final int umeng_socialize_share_transparent_corner = 0x7f0202ae;
    public static final int umeng_socialize_share_video = 0x7f0202af;
    public static final int umeng_socialize_shareboard_item_background = 0x7f0202b0;
    public static final int umeng_socialize_sidebar_normal = 0x7f0202b1;
    public static final int umeng_socialize_sidebar_selected = 0x7f0202b2;
    public static final int umeng_socialize_sidebar_selector = 0x7f0202b3;
    public static final int umeng_socialize_sina_off = 0x7f0202b4;
    public static final int umeng_socialize_sina_on = 0x7f0202b5;
    public static final int umeng_socialize_title_back_bt = 0x7f0202b6;
    public static final int umeng_socialize_title_back_bt_normal = 0x7f0202b7;
    public static final int umeng_socialize_title_back_bt_selected = 0x7f0202b8;
    public static final int umeng_socialize_title_right_bt = 0x7f0202b9;
    public static final int umeng_socialize_title_right_bt_normal = 0x7f0202ba;
    public static final int umeng_socialize_title_right_bt_selected = 0x7f0202bb;
    public static final int umeng_socialize_title_tab_button_left = 0x7f0202bc;
    public static final int umeng_socialize_title_tab_button_right = 0x7f0202bd;
    public static final int umeng_socialize_title_tab_left_normal = 0x7f0202be;
    public static final int umeng_socialize_title_tab_left_pressed = 0x7f0202bf;
    public static final int umeng_socialize_title_tab_right_normal = 0x7f0202c0;
    public static final int umeng_socialize_title_tab_right_pressed = 0x7f0202c1;
    public static final int umeng_socialize_twitter = 0x7f0202c2;
    public static final int umeng_socialize_tx_off = 0x7f0202c3;
    public static final int umeng_socialize_tx_on = 0x7f0202c4;
    public static final int umeng_socialize_wechat = 0x7f0202c5;
    public static final int umeng_socialize_wechat_gray = 0x7f0202c6;
    public static final int umeng_socialize_window_shadow_pad = 0x7f0202c7;
    public static final int umeng_socialize_wxcircle = 0x7f0202c8;
    public static final int umeng_socialize_wxcircle_gray = 0x7f0202c9;
    public static final int umeng_socialize_x_button = 0x7f0202ca;
    public static final int uncollection_star = 0x7f0202cb;
    public static final int unlike_finger = 0x7f0202cc;
    public static final int unlike_heart = 0x7f0202cd;
    public static final int user_default = 0x7f0202ce;
    public static final int user_default_icon = 0x7f0202cf;
    public static final int user_icon = 0x7f0202d0;
    public static final int user_song_book_item_bg = 0x7f0202d1;
    public static final int verify_code = 0x7f0202d2;
    /**
     * The nine video_ fields use 0x02d3 to 0x02db. video_center_play precedes video_center_replay
     * and video_controls_playing_selector because 'p' < 'r' and "ce" < "co".
     */
    public static final int video_center_play = 0x7f0202d3;
    public static final int video_center_replay = 0x7f0202d4;
    public static final int video_controls_playing_selector = 0x7f0202d5;
    public static final int video_danmu_close = 0x7f0202d6;
    public static final int video_danmu_open = 0x7f0202d7;
    public static final int video_fast = 0x7f0202d8;
    public static final int video_pause = 0x7f0202d9;
    public static final int video_play = 0x7f0202da;
    public static final int video_slow = 0x7f0202db;
    public static final int wen = 0x7f0202dc;
    public static final int wheel_bg = 0x7f0202dd;
    public static final int wheel_layout_bg = 0x7f0202de;
    public static final int wheel_val = 0x7f0202df;
    public static final int white_bg_red_border_selector = 0x7f0202e0;
    public static final int wq = 0x7f0202e1;
    public static final int ws = 0x7f0202e2;
    public static final int wx = 0x7f0202e3;
    public static final int xd = 0x7f0202e4;
    public static final int xs = 0x7f0202e5;
    public static final int xu = 0x7f0202e6;
    public static final int yb = 0x7f0202e7;
    public static final int yun = 0x7f0202e8;
    public static final int yw = 0x7f0202e9;
    public static final int yx = 0x7f0202ea;
    public static final int zan = 0x7f0202eb;
    public static final int zd = 0x7f0202ec;
    public static final int zk = 0x7f0202ed;
    public static final int zs = 0x7f0202ee;
    /**
     * zt is the last field declared and holds 0x02ef (751), but the highest index in the class is
     * 0x02f0 (752), on notification_template_icon_bg. Together the 753 fields use every index from
     * 0x0000 to 0x02f0 exactly once. Any edit must keep that true, since two names sharing one ID
     * would resolve to the same drawable.
     */
    public static final int zt = 0x7f0202ef;
}
