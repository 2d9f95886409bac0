/*
 * Holds int constants that name the library's color resources. Code passes one of these numbers to
 * an Android resource lookup such as Resources.getColor or a setter that takes a resource id, and
 * that lookup returns the actual color or color list. The number itself is only an identifier, not
 * an ARGB value. Every field is a static final int set from a literal, so the Java compiler copies
 * the value into each class that reads it, and editing a number here does not reach callers that
 * were already compiled. The class has no methods and no mutable state, so no call order applies.
 */
package com.yy.android.yymusic.pulltorefresh.library;

/**
 * Only static constants are declared, so callers read them as R$color.name without creating an
 * instance, and final stops anyone from subclassing it.
 */
public final class R$color {
    /**
     * Fields follow name order, not value order. This one is 2131099853, while
     * abc_input_method_navigation_guard two lines down is 2131099728, so a field's position tells
     * nothing about its number.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099853;
    public static final int abc_background_cache_hint_selector_material_light = 2131099854;
    public static final int abc_input_method_navigation_guard = 2131099728;
    public static final int abc_primary_text_disable_only_material_dark = 2131099855;
    public static final int abc_primary_text_disable_only_material_light = 2131099856;
    public static final int abc_primary_text_material_dark = 2131099857;
    public static final int abc_primary_text_material_light = 2131099858;
    public static final int abc_search_url_text = 2131099859;
    /**
     * The three abc_search_url_text_* entries hold the consecutive values 2131099729 to
     * 2131099731, while abc_search_url_text just above holds 2131099859. A lookup needs the exact
     * constant; stepping from a neighbour by adding one can land on an unrelated resource.
     */
    public static final int abc_search_url_text_normal = 2131099729;
    public static final int abc_search_url_text_pressed = 2131099730;
    public static final int abc_search_url_text_selected = 2131099731;
    public static final int abc_secondary_text_material_dark = 2131099860;
    public static final int abc_secondary_text_material_light = 2131099861;
    /**
     * Names ending in _dark and _light come in pairs with separate values, here 2131099732 and
     * 2131099733. A caller that follows the theme has to choose one of the two, since no single
     * value covers both.
     */
    public static final int accent_material_dark = 2131099732;
    public static final int accent_material_light = 2131099733;
    public static final int background_floating_material_dark = 2131099734;
    public static final int background_floating_material_light = 2131099735;
    public static final int background_material_dark = 2131099736;
    public static final int background_material_light = 2131099737;
    public static final int background_tab_pressed = 2131099680;
    /**
     * Short plain names are separate entries with their own values: black is 2131099673, gray is
     * 2131099674 and grey is 2131099667. So gray and grey are not interchangeable even though they
     * read alike.
     */
    public static final int black = 2131099673;
    public static final int black_translucent = 2131099679;
    public static final int blue = 2131099666;
    public static final int blue_light = 2131099661;
    public static final int bright_foreground_disabled_material_dark = 2131099738;
    public static final int bright_foreground_disabled_material_light = 2131099739;
    public static final int bright_foreground_inverse_material_dark = 2131099740;
    public static final int bright_foreground_inverse_material_light = 2131099741;
    public static final int bright_foreground_material_dark = 2131099742;
    public static final int bright_foreground_material_light = 2131099743;
    public static final int button_material_dark = 2131099744;
    public static final int button_material_light = 2131099745;
    public static final int custom_dialog_color = 2131099678;
    public static final int default_circle_indicator_fill_color = 2131099681;
    public static final int default_circle_indicator_page_color = 2131099682;
    public static final int default_circle_indicator_stroke_color = 2131099683;
    public static final int default_line_indicator_selected_color = 2131099684;
    public static final int default_line_indicator_unselected_color = 2131099685;
    public static final int default_title_indicator_footer_color = 2131099686;
    public static final int default_title_indicator_selected_color = 2131099687;
    public static final int default_title_indicator_text_color = 2131099688;
    public static final int default_underline_indicator_selected_color = 2131099689;
    public static final int dialog_text_color = 2131099677;
    public static final int dim_foreground_disabled_material_dark = 2131099746;
    public static final int dim_foreground_disabled_material_light = 2131099747;
    public static final int dim_foreground_material_dark = 2131099748;
    public static final int dim_foreground_material_light = 2131099749;
    public static final int gray = 2131099674;
    public static final int green = 2131099668;
    public static final int green_shine = 2131099663;
    public static final int grey = 2131099667;
    public static final int grey_light = 2131099662;
    public static final int highlighted_text_material_dark = 2131099750;
    public static final int highlighted_text_material_light = 2131099751;
    public static final int hint_foreground_material_dark = 2131099752;
    public static final int hint_foreground_material_light = 2131099753;
    public static final int link_text_material_dark = 2131099754;
    public static final int link_text_material_light = 2131099755;
    public static final int material_blue_grey_800 = 2131099756;
    public static final int material_blue_grey_900 = 2131099757;
    public static final int material_blue_grey_950 = 2131099758;
    public static final int material_deep_teal_200 = 2131099759;
    public static final int material_deep_teal_500 = 2131099760;
    public static final int nav_bg = 2131099676;
    public static final int pale_yellow = 2131099672;
    public static final int primary_dark_material_dark = 2131099761;
    public static final int primary_dark_material_light = 2131099762;
    public static final int primary_material_dark = 2131099763;
    public static final int primary_material_light = 2131099764;
    public static final int primary_text_default_material_dark = 2131099765;
    public static final int primary_text_default_material_light = 2131099766;
    public static final int primary_text_disabled_material_dark = 2131099767;
    public static final int primary_text_disabled_material_light = 2131099768;
    public static final int red = 2131099670;
    public static final int red_light = 2131099665;
    public static final int ripple_material_dark = 2131099769;
    public static final int ripple_material_light = 2131099770;
    public static final int secondary_text_default_material_dark = 2131099771;
    public static final int secondary_text_default_material_light = 2131099772;
    public static final int secondary_text_disabled_material_dark = 2131099773;
    public static final int secondary_text_disabled_material_light = 2131099774;
    public static final int switch_thumb_disabled_material_dark = 2131099775;
    public static final int switch_thumb_disabled_material_light = 2131099776;
    /**
     * switch_thumb_material_dark and _light hold the two highest values in this class, 2131099876
     * and 2131099877, although by name they sit near the end of the list rather than at it.
     */
    public static final int switch_thumb_material_dark = 2131099876;
    public static final int switch_thumb_material_light = 2131099877;
    public static final int switch_thumb_normal_material_dark = 2131099777;
    public static final int switch_thumb_normal_material_light = 2131099778;
    public static final int text_color = 2131099690;
    /**
     * transparent is still only an identifier. Its value, 2131099675, must go through the resource
     * lookup before use, because using the int directly as a color would paint whatever that
     * number happens to encode.
     */
    public static final int transparent = 2131099675;
    public static final int white = 2131099671;
    public static final int yellow = 2131099669;
    public static final int yellow_light = 2131099664;
}
