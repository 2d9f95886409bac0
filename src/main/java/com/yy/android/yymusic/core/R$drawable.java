/*
 * Maps each drawable name to a fixed int resource identifier with the prefix 0x7F02 (package 0x7F,
 * type 0x02). The value only picks out an entry; the drawable itself is loaded from resources when
 * code asks for it by this number.
 */
package com.yy.android.yymusic.core;

/**
 * Other code depends on the field names, so renaming a field breaks every reference. Because the
 * constants are inlined, a changed number only takes effect in callers once they are recompiled.
 */
public final class R$drawable {
    public static final int shape_top_bottom_line = 2130838074;
    public static final int comment_like_finger = 2130837671;
    public static final int shape_switch_bar_hl = 2130838072;
    public static final int shape_comment_reply_normal = 2130838005;
    public static final int shape_right_radius_btn_pressed = 2130838066;
    public static final int comment_unlike_finger = 2130837672;
    public static final int selector_comment_replay_bg = 2130837955;
    public static final int dialog_background = 2130837705;
    public static final int shape_comment_send_btn_pressed = 2130838008;
    public static final int wheel_val = 2130838239;
    public static final int selector_quick_comment_bar_bg = 2130837978;
    public static final int common_loading_progress = 2130837674;
    public static final int shape_comment_text_bg_hl = 2130838009;
    public static final int shape_comment_bottom_radius_btn_normal = 2130838003;
    /**
     * The selector_comment_ fields take consecutive indexes: bottom_radius_btn 449,
     * favor_finger_bg 450, replay_bg 451, this send_btn_bg 452 and text_bg 453.
     */
    public static final int selector_comment_send_btn_bg = 2130837956;
    public static final int pst_background_tab = 2130837913;
    public static final int selector_comment_bottom_radius_btn = 2130837953;
    public static final int shadow_comment_bar = 2130837985;
    public static final int shape_comment_send_btn_normal = 2130838007;
    public static final int ic_launcher = 2130837755;
    public static final int abc_textfield_default_mtrl_alpha = 2130837560;
    public static final int dialog_menu_select_bg = 2130837707;
    public static final int selector_right_btn = 2130837980;
    public static final int shape_comment_bottom_radius_btn_pressed = 2130838004;
    /**
     * 2130837505 is 0x7F020001, entry index 1, the lowest in this class. Subtract 2130837504 from
     * any value here to get its index.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837505;
    public static final int popup = 2130837910;
    public static final int switch_inner_holo_light = 2130838119;
    public static final int abc_text_cursor_mtrl_alpha = 2130837558;
    /**
     * The shape_comment_send_btn_ fields are disabled 502, normal 503 and pressed 504, so the
     * three states are distinct entries in a row.
     */
    public static final int shape_comment_send_btn_disabled = 2130838006;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837524;
    public static final int shape_right_radius_btn_normal = 2130838065;
    public static final int abc_switch_thumb_material = 2130837554;
    public static final int shape_rect_btn_pressed = 2130838060;
    public static final int shape_comment_text_bg_normal = 2130838010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837512;
    public static final int shape_rect_btn_normal = 2130838059;
    public static final int selector_left_btn = 2130837975;
    public static final int shape_switch_bar_normal = 2130838073;
    public static final int selector_list_view = 2130837976;
    public static final int abc_dialog_material_background_light = 2130837522;
    public static final int like_finger = 2130837786;
    /**
     * The shape_switch_bar_ fields are disabled 567, hl 568 and normal 569. shape_top_bottom_line
     * follows directly at 570.
     */
    public static final int shape_switch_bar_disabled = 2130838071;
    public static final int abc_btn_default_mtrl_shape = 2130837510;
    /**
     * popup, popup_arrow_down and popup_arrow_up are entries 406, 407 and 408. pst_background_tab
     * comes next at 409.
     */
    public static final int popup_arrow_up = 2130837912;
    public static final int selector_comment_text_bg = 2130837957;
    public static final int shape_left_radius_btn_normal = 2130838049;
    public static final int abc_list_longpressed_holo = 2130837540;
    public static final int switch_track_holo_light = 2130838122;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837557;
    public static final int selector_favor_finger_bg = 2130837963;
    public static final int user_default_icon = 2130838223;
    public static final int abc_tab_indicator_material = 2130837556;
    public static final int popup_arrow_down = 2130837911;
    public static final int abc_dialog_material_background_dark = 2130837521;
    public static final int shape_comment_bar_btn_pressed = 2130838002;
    public static final int shape_left_radius_btn_pressed = 2130838050;
    public static final int shape_comment_bar_btn_normal = 2130838001;
    public static final int selector_comment_favor_finger_bg = 2130837954;
    public static final int selector_rect_btn = 2130837979;
    public static final int shape_dialog_header = 2130838017;
    public static final int common_loading_img = 2130837673;
    public static final int abc_list_selector_holo_dark = 2130837547;
    /**
     * The shape_comment_bar_btn_ fields run disabled 496, normal 497 and pressed 498. The
     * shape_comment_bottom_radius_btn_ fields continue at 499 and 500.
     */
    public static final int shape_comment_bar_btn_disabled = 2130838000;
    public static final int wheel_bg = 2130838237;
    public static final int abc_btn_borderless_material = 2130837506;
    public static final int abc_btn_check_material = 2130837507;
    /**
     * The numbered suffixes are separate entries in pairs: check 000 and 015 at 4 and 5, radio at
     * 8 and 9, switch at 12 and 13.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static final int abc_btn_radio_material = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837513;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837514;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
    public static final int abc_cab_background_internal_bg = 2130837518;
    public static final int abc_cab_background_top_material = 2130837519;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837520;
    public static final int abc_edit_text_material = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837525;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837527;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837530;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837533;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837534;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837535;
    public static final int abc_item_background_holo_dark = 2130837536;
    public static final int abc_item_background_holo_light = 2130837537;
    public static final int abc_list_divider_mtrl_alpha = 2130837538;
    public static final int abc_list_focused_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837541;
    public static final int abc_list_pressed_holo_light = 2130837542;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837543;
    public static final int abc_list_selector_background_transition_holo_light = 2130837544;
    public static final int abc_list_selector_disabled_holo_dark = 2130837545;
    public static final int abc_list_selector_disabled_holo_light = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837548;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837549;
    public static final int abc_popup_background_mtrl_mult = 2130837550;
    public static final int abc_ratingbar_full_material = 2130837551;
    public static final int abc_spinner_mtrl_am_alpha = 2130837552;
    public static final int abc_spinner_textfield_background_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837555;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837562;
    public static final int abc_textfield_search_material = 2130837563;
    public static final int icon_off = 2130837766;
    public static final int icon_on = 2130837767;
    public static final int loading_animated_drawable = 2130837803;
    /**
     * 2130838256 is entry index 752 (0x2F0), the highest value declared in this class.
     */
    public static final int notification_template_icon_bg = 2130838256;
    /**
     * Entry 716. The near names comment_like_finger and comment_unlike_finger are 167 and 168, and
     * like_finger is 282, so each is its own identifier despite the similar names.
     */
    public static final int unlike_finger = 2130838220;
}
