/*
 * Maps several hundred names to fixed int values, all declared as public static final ints set
 * from literals, so the compiler treats each as a constant expression and copies its value into
 * every class that reads it. A changed value here only reaches such a class once that class is
 * recompiled. The 409 fields are listed in character order of their names. Their values lie
 * between 2131230720 and 2131231128, a span that holds exactly 409 integers.
 */
package com.fenbenor.android;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance carries
 * no state because every field is static. Because '$' is part of this top-level name, code in the
 * package refers to it as R$dimen; a nested form such as R.dimen names a different class.
 */
public final class R$dimen {
    /**
     * Values do not follow name order. This field is first by name yet holds 2131230802, while the
     * next field holds the lower 2131230791. A value therefore cannot be worked out from its
     * neighbours.
     */
    public static final int abc_action_bar_content_inset_material = 2131230802;
    public static final int abc_action_bar_default_height_material = 2131230791;
    public static final int abc_action_bar_default_padding_material = 2131230792;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230806;
    public static final int abc_action_bar_navigation_padding_start_material = 2131230803;
    public static final int abc_action_bar_overflow_padding_end_material = 2131230804;
    public static final int abc_action_bar_overflow_padding_start_material = 2131230807;
    public static final int abc_action_bar_progress_bar_size = 2131230793;
    public static final int abc_action_bar_stacked_max_height = 2131230808;
    public static final int abc_action_bar_stacked_tab_max_width = 2131230809;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230810;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230811;
    public static final int abc_action_button_min_height_material = 2131230812;
    public static final int abc_action_button_min_width_material = 2131230813;
    public static final int abc_action_button_min_width_overflow_material = 2131230814;
    /**
     * Holds 2131230790, the lowest of the abc_ values, which climb to 2131230853 for
     * abc_text_size_title_material. The four dialog_fixed fields take 2131230798 to 2131230801
     * inside that span.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230790;
    public static final int abc_button_inset_horizontal_material = 2131230815;
    public static final int abc_button_inset_vertical_material = 2131230816;
    public static final int abc_button_padding_horizontal_material = 2131230817;
    public static final int abc_button_padding_vertical_material = 2131230818;
    public static final int abc_config_prefDialogWidth = 2131230796;
    public static final int abc_control_corner_material = 2131230819;
    public static final int abc_control_inset_material = 2131230820;
    public static final int abc_control_padding_material = 2131230821;
    public static final int abc_dialog_list_padding_vertical_material = 2131230822;
    public static final int abc_dialog_min_width_major = 2131230823;
    public static final int abc_dialog_min_width_minor = 2131230824;
    public static final int abc_dialog_padding_material = 2131230825;
    public static final int abc_dialog_padding_top_material = 2131230826;
    public static final int abc_disabled_alpha_material_dark = 2131230827;
    public static final int abc_disabled_alpha_material_light = 2131230828;
    public static final int abc_dropdownitem_icon_width = 2131230829;
    public static final int abc_dropdownitem_text_padding_left = 2131230830;
    public static final int abc_dropdownitem_text_padding_right = 2131230831;
    public static final int abc_edit_text_inset_bottom_material = 2131230832;
    public static final int abc_edit_text_inset_horizontal_material = 2131230833;
    public static final int abc_edit_text_inset_top_material = 2131230834;
    public static final int abc_floating_window_z = 2131230835;
    public static final int abc_list_item_padding_horizontal_material = 2131230836;
    public static final int abc_panel_menu_list_width = 2131230837;
    public static final int abc_search_view_preferred_width = 2131230838;
    public static final int abc_search_view_text_min_width = 2131230797;
    public static final int abc_switch_padding = 2131230805;
    public static final int abc_text_size_body_1_material = 2131230839;
    public static final int abc_text_size_body_2_material = 2131230840;
    public static final int abc_text_size_button_material = 2131230841;
    public static final int abc_text_size_caption_material = 2131230842;
    public static final int abc_text_size_display_1_material = 2131230843;
    public static final int abc_text_size_display_2_material = 2131230844;
    public static final int abc_text_size_display_3_material = 2131230845;
    public static final int abc_text_size_display_4_material = 2131230846;
    public static final int abc_text_size_headline_material = 2131230847;
    public static final int abc_text_size_large_material = 2131230848;
    public static final int abc_text_size_medium_material = 2131230849;
    public static final int abc_text_size_menu_material = 2131230850;
    public static final int abc_text_size_small_material = 2131230851;
    public static final int abc_text_size_subhead_material = 2131230852;
    public static final int abc_text_size_subtitle_material_toolbar = 2131230794;
    public static final int abc_text_size_title_material = 2131230853;
    public static final int abc_text_size_title_material_toolbar = 2131230795;
    public static final int actionbar_tab_width = 2131230878;
    public static final int actionbar_width = 2131230883;
    public static final int activity_horizontal_margin = 2131231101;
    public static final int activity_vertical_margin = 2131231102;
    /**
     * The three album_arrow fields take the consecutive values 2131230975 to 2131230977 in the
     * order margin_right, width, height. That is the reverse of how they are listed here, since
     * height sorts first by name.
     */
    public static final int album_arrow_height_size = 2131230977;
    public static final int album_arrow_margin_right = 2131230975;
    public static final int album_arrow_width_size = 2131230976;
    public static final int album_details_layout_height = 2131230920;
    /**
     * The album_header_img fields together fill 2131230962 to 2131230969 with no gap. img_size
     * holds the lowest value and margin_right the highest.
     */
    public static final int album_header_img_margin_bottom = 2131230967;
    public static final int album_header_img_margin_left = 2131230968;
    public static final int album_header_img_margin_right = 2131230969;
    public static final int album_header_img_margin_top = 2131230966;
    public static final int album_header_img_play_margin_bottom = 2131230964;
    public static final int album_header_img_play_margin_right = 2131230965;
    public static final int album_header_img_play_size = 2131230963;
    public static final int album_header_img_size = 2131230962;
    public static final int album_right_text_margin_bottom = 2131230917;
    public static final int album_right_text_margin_left = 2131230916;
    public static final int album_short_line_margin_bottom = 2131230974;
    public static final int album_short_line_margin_top = 2131230973;
    public static final int album_songs_head_height = 2131230919;
    public static final int album_songs_head_width = 2131230918;
    public static final int album_songs_margin_left = 2131230922;
    public static final int album_songs_margin_vetical = 2131230921;
    public static final int album_text_size_album_name = 2131230970;
    public static final int album_text_size_artist_name = 2131230971;
    public static final int album_text_size_brief = 2131230972;
    public static final int albumitem_content_height = 2131230757;
    public static final int albumitem_height = 2131230756;
    public static final int albumitem_image_height = 2131230758;
    /**
     * Holds 2131230720, the smallest value in this class. The largest, 2131231128, belongs to
     * width_remarked_btn, 408 above this one.
     */
    public static final int alphabet_size = 2131230720;
    public static final int bottom_action_bar_album_artist_width_height = 2131230913;
    public static final int bottom_action_bar_btn_play_width = 2131230912;
    /**
     * The four bottom_action_bar fields hold 2131230910 to 2131230913, with progress_height lowest
     * and album_artist_width_height highest, the opposite of their listed order.
     */
    public static final int bottom_action_bar_height = 2131230911;
    public static final int bottom_action_bar_progress_height = 2131230910;
    /**
     * The button_height and button_width fields share one block, 2131231065 to 2131231075, with
     * heights and widths interleaved. Normal and short height hold the first two values, the seven
     * widths take 2131231067 to 2131231073, and like and tiny height close the block.
     */
    public static final int button_height_like = 2131231074;
    public static final int button_height_normal = 2131231065;
    public static final int button_height_short = 2131231066;
    public static final int button_height_tiny = 2131231075;
    /**
     * The 90 in this name is not the stored value, which is 2131231068. Code that needs the figure
     * 90 cannot read it from this field.
     */
    public static final int button_width_90 = 2131231068;
    public static final int button_width_bigger = 2131231070;
    public static final int button_width_large = 2131231067;
    public static final int button_width_like = 2131231072;
    public static final int button_width_little = 2131231073;
    public static final int button_width_normal = 2131231069;
    public static final int button_width_wrapper = 2131231071;
    public static final int category_title_bar_item_height = 2131230864;
    public static final int checkbox_height = 2131230759;
    public static final int collection_photo_toolbar_height = 2131230765;
    public static final int comment_button_height_like = 2131230789;
    public static final int comment_button_width_like = 2131230788;
    public static final int comment_dialog_header_height = 2131230787;
    public static final int comment_dialog_width = 2131230786;
    public static final int comment_divider_height = 2131230772;
    public static final int comment_favor_img_height = 2131230781;
    public static final int comment_favor_img_width = 2131230780;
    public static final int comment_icon_size = 2131230779;
    /**
     * The six comment text sizes hold 2131230766 to 2131230771 in the order large, medium, small,
     * micro, tiny, little. That differs from the name order used in this list.
     */
    public static final int comment_large_text_size = 2131230766;
    public static final int comment_little_text_size = 2131230771;
    public static final int comment_medium_text_size = 2131230767;
    public static final int comment_micro_text_size = 2131230769;
    public static final int comment_roomy_divider_height = 2131230773;
    public static final int comment_small_text_size = 2131230768;
    /**
     * The comment_space fields run from huge at 2131230774 to micro at 2131230778. Small holds
     * 2131230777, one below micro, although it is listed after micro by name.
     */
    public static final int comment_space_huge = 2131230774;
    public static final int comment_space_large = 2131230775;
    public static final int comment_space_medium = 2131230776;
    public static final int comment_space_micro = 2131230778;
    public static final int comment_space_small = 2131230777;
    public static final int comment_tiny_text_size = 2131230770;
    public static final int common_song_category_height = 2131231095;
    public static final int common_transparent_header_height = 2131231121;
    public static final int content_fnt = 2131231009;
    /**
     * The thirteen default_ circle, line and title indicator fields fill 2131230732 to 2131230744
     * without a gap. default_drop_down_menu_width, listed among them, holds 2131230868 outside
     * that run.
     */
    public static final int default_circle_indicator_radius = 2131230732;
    public static final int default_circle_indicator_stroke_width = 2131230733;
    public static final int default_drop_down_menu_width = 2131230868;
    public static final int default_line_indicator_gap_width = 2131230735;
    public static final int default_line_indicator_line_width = 2131230734;
    public static final int default_line_indicator_stroke_width = 2131230736;
    public static final int default_title_indicator_clip_padding = 2131230737;
    public static final int default_title_indicator_footer_indicator_height = 2131230739;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131230740;
    public static final int default_title_indicator_footer_line_height = 2131230738;
    public static final int default_title_indicator_footer_padding = 2131230741;
    public static final int default_title_indicator_text_size = 2131230742;
    public static final int default_title_indicator_title_padding = 2131230743;
    public static final int default_title_indicator_top_padding = 2131230744;
    public static final int details_menu_img_height = 2131230959;
    public static final int details_menu_img_size = 2131230958;
    public static final int details_menu_space = 2131230961;
    public static final int details_menu_text_size = 2131230960;
    public static final int dialog_btn_text_fnt = 2131230727;
    /**
     * The four dialog_fixed fields sit at 2131230798 to 2131230801, inside the abc_ block. The
     * other dialog_ fields hold 2131230723 to 2131230728.
     */
    public static final int dialog_fixed_height_major = 2131230798;
    public static final int dialog_fixed_height_minor = 2131230799;
    public static final int dialog_fixed_width_major = 2131230800;
    public static final int dialog_fixed_width_minor = 2131230801;
    public static final int dialog_header_height = 2131230724;
    public static final int dialog_header_padding_left = 2131230725;
    public static final int dialog_msg_text_fnt = 2131230726;
    public static final int dialog_title_text_fnt = 2131230728;
    public static final int dialog_width = 2131230723;
    public static final int disabled_alpha_material_dark = 2131230854;
    public static final int disabled_alpha_material_light = 2131230855;
    public static final int discovery_banner_height = 2131231119;
    public static final int discovery_glory_banner_height = 2131231120;
    public static final int divider_height = 2131230862;
    public static final int downloading_pause_btn_height = 2131230999;
    public static final int downloading_pause_btn_width = 2131230998;
    public static final int drawable_padding = 2131230865;
    public static final int emoticons_popup_height = 2131231096;
    public static final int emotion_span_size = 2131231097;
    public static final int flexible_space_height = 2131231108;
    public static final int flexible_space_image_height_songbook = 2131230897;
    public static final int flexible_space_show_fab_offset = 2131231109;
    public static final int folder_cover_size = 2131230755;
    /**
     * The font_ fields take 2131231046 to 2131231054 in the order huge, larger, big, normal,
     * large, medium, small, tiny, micro. Sorting them by value therefore gives a different
     * sequence from the one listed here.
     */
    public static final int font_big = 2131231048;
    public static final int font_huge = 2131231046;
    public static final int font_large = 2131231050;
    public static final int font_larger = 2131231047;
    public static final int font_medium = 2131231051;
    public static final int font_micro = 2131231054;
    public static final int font_normal = 2131231049;
    public static final int font_small = 2131231052;
    public static final int font_tiny = 2131231053;
    /**
     * The three glory_details fields hold 2131231114 to 2131231116.
     * glory_transparent_header_height sits apart at 2131231126, near
     * common_transparent_header_height at 2131231121 and sbk_transparent_header_height at
     * 2131231123.
     */
    public static final int glory_details_icon_top = 2131231114;
    public static final int glory_details_title_font = 2131231116;
    public static final int glory_details_title_top = 2131231115;
    public static final int glory_transparent_header_height = 2131231126;
    public static final int grid_img_size = 2131231012;
    public static final int grid_item_title_text_size = 2131231019;
    public static final int grid_rank_height = 2131231014;
    public static final int grid_rank_item_text_size = 2131231020;
    public static final int grid_rank_text_height = 2131231015;
    public static final int grid_rank_text_size = 2131231021;
    public static final int grid_spacing_size = 2131231013;
    public static final int hall_recommend_album_griditem_width = 2131230869;
    public static final int header_bar_height = 2131231112;
    public static final int header_footer_left_right_padding = 2131230748;
    public static final int header_footer_top_bottom_padding = 2131230749;
    public static final int height_large = 2131231088;
    public static final int height_medium = 2131231089;
    /**
     * height_medium_100 holds 2131230943, a lower value than plain height_medium at 2131231089.
     * The digit suffixes neither give the value nor place it beside the unsuffixed field.
     */
    public static final int height_medium_100 = 2131230943;
    public static final int height_medium_80 = 2131230941;
    public static final int height_medium_90 = 2131230942;
    public static final int height_normal = 2131231090;
    public static final int height_remarked_btn = 2131231076;
    public static final int height_size_low_160 = 2131230947;
    public static final int height_size_low_40 = 2131230951;
    public static final int height_size_medium_85 = 2131230946;
    public static final int height_small = 2131231091;
    public static final int height_smaller = 2131231092;
    public static final int home_banner_height = 2131231016;
    public static final int home_card_img_height = 2131231017;
    public static final int home_card_img_width = 2131231018;
    public static final int im_voice_message_span_height = 2131231099;
    public static final int im_voice_message_span_width = 2131231100;
    public static final int image_button_size = 2131230866;
    public static final int image_button_size_big = 2131230867;
    /**
     * The image_size_ variants below fill 2131231077 to 2131231086. This field instead holds
     * 2131230753, between text_size at 2131230752 and space_size at 2131230754.
     */
    public static final int image_size = 2131230753;
    public static final int image_size_big = 2131231080;
    public static final int image_size_default = 2131231082;
    public static final int image_size_fit = 2131231078;
    public static final int image_size_large = 2131231079;
    public static final int image_size_larger = 2131231077;
    public static final int image_size_medium = 2131231081;
    public static final int image_size_medium_other = 2131231086;
    public static final int image_size_small = 2131231083;
    public static final int image_size_small_3 = 2131231084;
    public static final int image_size_small_other = 2131231085;
    public static final int indicator_corner_radius = 2131230746;
    public static final int indicator_internal_padding = 2131230747;
    public static final int indicator_right_padding = 2131230745;
    public static final int indicator_text_space = 2131230750;
    public static final int intersection_height = 2131231113;
    public static final int large_button_height = 2131230785;
    public static final int layout_title_content_heigh = 2131230761;
    public static final int layout_title_height = 2131230760;
    public static final int layout_title_mini_textsize = 2131230762;
    public static final int list_item_height = 2131230861;
    public static final int list_item_song_height = 2131231093;
    public static final int long_text_tips_fnt = 2131231098;
    public static final int margin_extra_short = 2131231105;
    public static final int margin_horizontal_medium_30 = 2131230940;
    public static final int margin_short = 2131231104;
    public static final int margin_standard = 2131231103;
    public static final int margin_vertical_big_36 = 2131230938;
    public static final int margin_vertical_big_44 = 2131230939;
    /**
     * Sorted by value, the margin_vertical fields run low_8, low_10, medium_20, medium_26,
     * medium_30, big_36, big_44 from 2131230933 to 2131230939. By name, low_10 is listed before
     * low_8 because '1' sorts before '8'.
     */
    public static final int margin_vertical_low_10 = 2131230934;
    public static final int margin_vertical_low_8 = 2131230933;
    public static final int margin_vertical_medium_20 = 2131230935;
    public static final int margin_vertical_medium_26 = 2131230936;
    public static final int margin_vertical_medium_30 = 2131230937;
    public static final int med_fnt = 2131231010;
    public static final int music_group_detail_header_height = 2131231004;
    public static final int music_group_detail_member_icon_grid = 2131231002;
    public static final int music_group_detail_member_icon_height = 2131231001;
    public static final int music_group_icon_height = 2131231003;
    public static final int music_group_icon_height_bigger = 2131231006;
    public static final int music_group_top_height = 2131231005;
    /**
     * The thirteen my_music fields fill 2131230985 to 2131230997, beginning with simple_row_height
     * and ending with simple_count_text.
     */
    public static final int my_music_category_height = 2131230987;
    public static final int my_music_category_menu_text = 2131230996;
    public static final int my_music_category_title_text = 2131230995;
    public static final int my_music_details_count_text = 2131230994;
    public static final int my_music_details_icon_size = 2131230989;
    public static final int my_music_details_row_height = 2131230986;
    public static final int my_music_details_title_text = 2131230993;
    public static final int my_music_play_margin_left = 2131230991;
    public static final int my_music_play_margin_right = 2131230990;
    public static final int my_music_simple_count_text = 2131230997;
    public static final int my_music_simple_icon_wrapper_width = 2131230988;
    public static final int my_music_simple_row_height = 2131230985;
    public static final int my_music_simple_title_text = 2131230992;
    public static final int normal_btn_height = 2131231007;
    public static final int notification_expanded_album_img_height = 2131230874;
    public static final int notification_expanded_button_height = 2131230875;
    public static final int notification_expanded_button_layout_height = 2131230877;
    public static final int notification_expanded_close_height = 2131230876;
    /**
     * notification_height holds 2131230870, notification_padding 2131230872, and the five
     * notification_expanded fields 2131230873 to 2131230877. The value 2131230871 between them
     * belongs to status_bar_album_width.
     */
    public static final int notification_expanded_height = 2131230873;
    public static final int notification_height = 2131230870;
    public static final int notification_large_icon_height = 2131230856;
    public static final int notification_large_icon_width = 2131230857;
    public static final int notification_padding = 2131230872;
    public static final int notification_subtext_size = 2131230858;
    public static final int parallax_image_height = 2131231110;
    public static final int play_album_bg_height = 2131230900;
    /**
     * The play_ fields fill 2131230898 to 2131230908 without a gap, starting with
     * play_controls_seek_bar_width and ending with play_danmu_mode_drawable_padding.
     */
    public static final int play_controls_seek_bar_width = 2131230898;
    public static final int play_controls_time_padding = 2131230899;
    public static final int play_danmu_input_height = 2131230903;
    public static final int play_danmu_input_padding = 2131230904;
    public static final int play_danmu_input_send_btn_width = 2131230905;
    public static final int play_danmu_mode_btn_height = 2131230907;
    public static final int play_danmu_mode_btn_width = 2131230906;
    public static final int play_danmu_mode_drawable_padding = 2131230908;
    public static final int play_list_item_track_height = 2131230901;
    public static final int play_min_lyric_height = 2131230902;
    public static final int popup_arrow_height = 2131230731;
    public static final int popup_arrow_width = 2131230730;
    public static final int progress_height = 2131230751;
    /**
     * The seven rank_header fields fill 2131230978 to 2131230984. They start with play_size and
     * end with text_margin_right, so the two margin_right fields sit at opposite ends.
     */
    public static final int rank_header_play_margin_right = 2131230979;
    public static final int rank_header_play_size = 2131230978;
    public static final int rank_header_rank_brief_text_size = 2131230981;
    public static final int rank_header_rank_name_text_size = 2131230980;
    public static final int rank_header_text_margin_left = 2131230983;
    public static final int rank_header_text_margin_right = 2131230984;
    public static final int rank_header_text_vertical_space = 2131230982;
    public static final int remark_font_medium = 2131231127;
    public static final int sbk_title_top = 2131231124;
    public static final int sbk_transparent_header_height = 2131231123;
    public static final int scan_btn_spacing = 2131231094;
    /**
     * Its value, 2131231034, falls inside the size_ run between size_200 at 2131231033 and
     * size_220 at 2131231035, although its name is listed apart from them.
     */
    public static final int screen_1_3 = 2131231034;
    public static final int section_item_height = 2131230863;
    public static final int shadow_height = 2131230782;
    public static final int singer_similar_albums_height = 2131230909;
    /**
     * By value, the size_ fields rise with their digits from size_10 at 2131231022 to size_336 at
     * 2131231037, then break order: size_536 holds 2131231038, before size_300 at 2131231039, and
     * size_650 ends at 2131231043. Names sort as strings, so size_100 is listed before size_20.
     */
    public static final int size_10 = 2131231022;
    public static final int size_100 = 2131231030;
    public static final int size_102 = 2131231031;
    public static final int size_110 = 2131231032;
    public static final int size_20 = 2131231023;
    public static final int size_200 = 2131231033;
    public static final int size_220 = 2131231035;
    public static final int size_280 = 2131231040;
    public static final int size_290 = 2131231036;
    public static final int size_300 = 2131231039;
    public static final int size_336 = 2131231037;
    public static final int size_350 = 2131231042;
    public static final int size_360 = 2131231041;
    public static final int size_40 = 2131231024;
    public static final int size_48 = 2131231025;
    public static final int size_536 = 2131231038;
    public static final int size_56 = 2131231026;
    public static final int size_650 = 2131231043;
    public static final int size_70 = 2131231027;
    public static final int size_80 = 2131231028;
    public static final int size_96 = 2131231029;
    public static final int sliding_overlay_blur_size = 2131231118;
    public static final int sliding_slop = 2131231117;
    public static final int small_button_height = 2131230784;
    public static final int small_button_width = 2131230783;
    public static final int song_book_more_item_height = 2131231011;
    public static final int song_item_title_margin_vetical = 2131230915;
    public static final int song_item_title_text_margin_left = 2131230914;
    public static final int songbook_arrow_margin_right = 2131230954;
    public static final int songbook_arrow_width_size = 2131230955;
    public static final int songbook_small_img_margin_right = 2131230957;
    public static final int songbook_small_img_size = 2131230956;
    public static final int songbook_text_size_artist_name = 2131230953;
    public static final int songs_manage_footer_height = 2131231000;
    public static final int space_size = 2131230754;
    /**
     * The spacing_ fields fill 2131231055 to 2131231064 from giant down to tiny. spacing_tiny2 and
     * spacing_tiny3 come before spacing_surround and spacing_tiny in value, yet are listed after
     * them by name.
     */
    public static final int spacing_big = 2131231058;
    public static final int spacing_giant = 2131231055;
    public static final int spacing_huge = 2131231056;
    public static final int spacing_large = 2131231057;
    public static final int spacing_normal = 2131231059;
    public static final int spacing_small = 2131231060;
    public static final int spacing_surround = 2131231063;
    public static final int spacing_tiny = 2131231064;
    public static final int spacing_tiny2 = 2131231061;
    public static final int spacing_tiny3 = 2131231062;
    public static final int status_bar_album_width = 2131230871;
    public static final int status_bar_height = 2131231125;
    public static final int sticky_item_horizontalSpacing = 2131230763;
    public static final int sticky_item_verticalSpacing = 2131230764;
    public static final int switch_inner_size = 2131230729;
    /**
     * The tab_found fields occupy 2131230879 to 2131230896 except 2131230883, which belongs to
     * actionbar_width. actionbar_tab_width sits just below the run at 2131230878.
     */
    public static final int tab_found_listitemview_album_item_artist_textsize = 2131230895;
    public static final int tab_found_listitemview_album_item_gap_margin = 2131230894;
    public static final int tab_found_listitemview_album_item_margin_top = 2131230896;
    public static final int tab_found_listitemview_album_item_width = 2131230893;
    public static final int tab_found_listitemview_category_height = 2131230881;
    public static final int tab_found_listitemview_category_textsize = 2131230884;
    public static final int tab_found_listitemview_track_artist_marginLeft = 2131230891;
    public static final int tab_found_listitemview_track_artist_marginTop = 2131230892;
    public static final int tab_found_listitemview_track_height = 2131230882;
    public static final int tab_found_listitemview_track_more_item_height = 2131230887;
    public static final int tab_found_listitemview_track_more_item_width = 2131230886;
    public static final int tab_found_listitemview_track_more_textsize = 2131230885;
    public static final int tab_found_listitemview_track_name_textsize = 2131230890;
    public static final int tab_found_listitemview_track_right_button_width = 2131230889;
    public static final int tab_found_listitemview_track_thumb_width = 2131230888;
    public static final int tab_found_tab_height = 2131230879;
    public static final int tab_found_tab_textsize = 2131230880;
    public static final int tab_height = 2131231111;
    public static final int text_height_small = 2131231087;
    public static final int text_size = 2131230752;
    /**
     * text_size_30 at 2131231044 and text_size_big_30 at 2131230928 carry the same digits but are
     * separate fields with different values, so code must use the exact name.
     */
    public static final int text_size_30 = 2131231044;
    public static final int text_size_34 = 2131231045;
    public static final int text_size_big_30 = 2131230928;
    public static final int text_size_big_32 = 2131230929;
    public static final int text_size_big_34 = 2131230930;
    public static final int text_size_big_36 = 2131230931;
    public static final int text_size_big_40 = 2131230932;
    public static final int text_size_large = 2131230860;
    /**
     * From text_size_low_12 at 2131230923 to text_size_big_40 at 2131230932, the ten text fields
     * tagged low, medium or big rise in step with their digits, one value apart.
     */
    public static final int text_size_low_12 = 2131230923;
    public static final int text_size_low_20 = 2131230924;
    public static final int text_size_medium_22 = 2131230925;
    public static final int text_size_medium_24 = 2131230926;
    public static final int text_size_medium_26 = 2131230927;
    public static final int text_size_small = 2131230859;
    public static final int title_height = 2131231008;
    public static final int toolbar_elevation = 2131231106;
    public static final int toolbar_margin_start = 2131231107;
    public static final int umeng_socialize_pad_window_height = 2131230721;
    public static final int umeng_socialize_pad_window_width = 2131230722;
    public static final int viewpager_header_height = 2131231122;
    /**
     * Holds 2131231128, the largest value in this class. remark_font_medium takes the value just
     * below it, 2131231127.
     */
    public static final int width_remarked_btn = 2131231128;
    public static final int width_size_big_220 = 2131230945;
    public static final int width_size_big_670 = 2131230952;
    /**
     * The width_size and height_size fields share 2131230944 to 2131230952 in mixed order. For
     * example, width_size_low_40 at 2131230949 sits between width_size_low_170 at 2131230948 and
     * width_size_low_30 at 2131230950, so neither tag nor digits predict the value.
     */
    public static final int width_size_low_170 = 2131230948;
    public static final int width_size_low_20 = 2131230944;
    public static final int width_size_low_30 = 2131230950;
    public static final int width_size_low_40 = 2131230949;
}
