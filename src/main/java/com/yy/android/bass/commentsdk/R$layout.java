/*
 * Maps each name in the layout group to a fixed int, in the same two styles the sibling id and
 * string classes use. The first run of fields has its number in the declaration, so the compiler
 * copies it into each caller. The last eight are blank finals set in the static block, so callers
 * read them from this class at run time. Several names here also appear in R$id with other
 * numbers. Each reference therefore has to name the class whose number it needs.
 */
package com.yy.android.bass.commentsdk;

/**
 * Has static int fields only and no instance state, so callers reach it purely through its field
 * names.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    public static final int activity_comment = 2130903074;
    public static final int comment_default_header = 2130903099;
    public static final int crop_image_view = 2130903103;
    public static final int dialog_footer = 2130903117;
    public static final int dialog_header = 2130903119;
    public static final int fragment_test_comment_listview = 2130903190;
    public static final int layout_common_popup_dialog = 2130903204;
    public static final int layout_common_popup_dialog_divider = 2130903205;
    public static final int layout_simple_title_bar_center = 2130903235;
    public static final int layout_simple_title_bar_left = 2130903236;
    public static final int layout_simple_title_bar_right = 2130903237;
    public static final int layout_thumb_view = 2130903245;
    public static final int layout_title_bar_base = 2130903246;
    public static final int layout_verticalline_filp_view = 2130903248;
    public static final int notification_media_action = 2130903365;
    public static final int notification_media_cancel_action = 2130903366;
    public static final int notification_template_big_media = 2130903367;
    public static final int notification_template_big_media_narrow = 2130903368;
    public static final int notification_template_lines = 2130903369;
    public static final int notification_template_media = 2130903370;
    public static final int notification_template_part_chronometer = 2130903371;
    public static final int notification_template_part_time = 2130903372;
    public static final int popup = 2130903374;
    public static final int select_dialog_item_material = 2130903379;
    public static final int select_dialog_multichoice_material = 2130903380;
    public static final int select_dialog_singlechoice_material = 2130903381;
    public static final int support_simple_spinner_dropdown_item = 2130903389;
    /**
     * The name test also exists in R$id as 2131361971, while here it is 2130903390. Each class
     * keeps its own number under the same name.
     */
    public static final int test = 2130903390;
    /**
     * Eight blank finals begin here. Unlike the fields above, they are not compile-time constants
     * and cannot be switch case labels.
     */
    public static final int dialog_edit_comments;
    public static final int dialog_ok_cancel;
    public static final int fragment_comment;
    public static final int list_item_comment_row;
    public static final int list_item_comment_title;
    public static final int list_item_loading_comments;
    public static final int list_item_no_comments;
    public static final int quick_comment_bar;

    static {
        // Each of the eight blank finals is assigned once in this block, and the compiler rejects
        // the class if one is missed or set twice. The assignment order differs from the
        // declaration order, which is harmless because no line reads another field.
        list_item_comment_row = 2130903275;
        list_item_comment_title = 2130903276;
        list_item_no_comments = 2130903333;
        list_item_loading_comments = 2130903311;
        // Here quick_comment_bar becomes 2130903377, a different number from
        // R$id.quick_comment_bar (2131362069), so the two must not be swapped.
        quick_comment_bar = 2130903377;
        fragment_comment = 2130903145;
        dialog_edit_comments = 2130903116;
        dialog_ok_cancel = 2130903121;
    }
}
