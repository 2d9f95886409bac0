/*
 * Maps each dimension name to a fixed int identifier through one public static final field per
 * name; the class has no methods or state, and nothing here computes or validates a size. Each
 * field is a compile-time constant, so readers get the literal copied in when compiled and keep
 * the old number until recompiled after an edit. Fields appear in name order, which rarely matches
 * numeric order.
 */
package com.yy.android.bass.commentsdk;

/**
 * Final, so the set of names can't be widened by subclassing; every value falls between 2131230723
 * and 2131230858.
 */
public final class R$dimen {
    /**
     * abc_action_bar_ names are not numbered in name order: content_inset holds 2131230802 while
     * default_height, listed next, holds 2131230791.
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
     * abc_ values cover 2131230790 to 2131230797 and 2131230802 to 2131230853; the gap 2131230798
     * to 2131230801 is taken by the four dialog_fixed_ entries further down.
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
    /**
     * The abc_text_size_ entries from body_1 to title hold 2131230839 to 2131230853 one apart in
     * name order; only the two _toolbar sizes, 2131230794 and 2131230795, fall outside that run.
     */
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
    /**
     * comment_ values lie within 2131230766 to 2131230789 but share that span with shadow_height
     * and the small_ and large_button_ entries at 2131230782 to 2131230785.
     */
    public static final int comment_button_height_like = 2131230789;
    public static final int comment_button_width_like = 2131230788;
    public static final int comment_dialog_header_height = 2131230787;
    public static final int comment_dialog_width = 2131230786;
    public static final int comment_divider_height = 2131230772;
    public static final int comment_favor_img_height = 2131230781;
    public static final int comment_favor_img_width = 2131230780;
    public static final int comment_icon_size = 2131230779;
    /**
     * By number the comment_ text sizes run large, medium, small, micro, tiny, little from
     * 2131230766 to 2131230771, an order the alphabetical listing hides.
     */
    public static final int comment_large_text_size = 2131230766;
    public static final int comment_little_text_size = 2131230771;
    public static final int comment_medium_text_size = 2131230767;
    public static final int comment_micro_text_size = 2131230769;
    public static final int comment_roomy_divider_height = 2131230773;
    public static final int comment_small_text_size = 2131230768;
    /**
     * Likewise the comment_space_ values go huge, large, medium, small, micro from 2131230774 to
     * 2131230778.
     */
    public static final int comment_space_huge = 2131230774;
    public static final int comment_space_large = 2131230775;
    public static final int comment_space_medium = 2131230776;
    public static final int comment_space_micro = 2131230778;
    public static final int comment_space_small = 2131230777;
    public static final int comment_tiny_text_size = 2131230770;
    /**
     * default_ indicator entries take 2131230732 to 2131230744 with no gaps, though not in listing
     * order: default_line_indicator_gap_width is 2131230735 while the line_width listed after it
     * is 2131230734.
     */
    public static final int default_circle_indicator_radius = 2131230732;
    public static final int default_circle_indicator_stroke_width = 2131230733;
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
    /**
     * The dialog_ header, message, button and title entries with dialog_width share 2131230723 to
     * 2131230728; switch_inner_size and the popup_arrow_ entries continue the run to 2131230731.
     */
    public static final int dialog_btn_text_fnt = 2131230727;
    public static final int dialog_fixed_height_major = 2131230798;
    public static final int dialog_fixed_height_minor = 2131230799;
    public static final int dialog_fixed_width_major = 2131230800;
    public static final int dialog_fixed_width_minor = 2131230801;
    public static final int dialog_header_height = 2131230724;
    public static final int dialog_header_padding_left = 2131230725;
    public static final int dialog_msg_text_fnt = 2131230726;
    public static final int dialog_title_text_fnt = 2131230728;
    public static final int dialog_width = 2131230723;
    /**
     * The disabled_alpha_ and notification_ entries hold the top values, 2131230854 to 2131230858.
     */
    public static final int disabled_alpha_material_dark = 2131230854;
    public static final int disabled_alpha_material_light = 2131230855;
    public static final int large_button_height = 2131230785;
    public static final int notification_large_icon_height = 2131230856;
    public static final int notification_large_icon_width = 2131230857;
    public static final int notification_subtext_size = 2131230858;
    public static final int popup_arrow_height = 2131230731;
    public static final int popup_arrow_width = 2131230730;
    public static final int shadow_height = 2131230782;
    public static final int small_button_height = 2131230784;
    public static final int small_button_width = 2131230783;
    /**
     * switch_inner_size, listed last, holds 2131230729, among the lowest values in the class, so
     * position in the file says nothing about the number.
     */
    public static final int switch_inner_size = 2131230729;
}
