/*
 * Maps eleven names to compile-time int constants that the compiler copies into every reader.
 * Unlike the dimen fields, they are not sorted by name, and their values rise by one in
 * declaration order from 2131492864 to 2131492874.
 */
package com.fenbenor.android;

public final class R$integer {
    public static final int default_circle_indicator_orientation = 2131492864;
    public static final int default_title_indicator_footer_indicator_style = 2131492865;
    public static final int default_title_indicator_line_position = 2131492866;
    public static final int default_underline_indicator_fade_delay = 2131492867;
    public static final int default_underline_indicator_fade_length = 2131492868;
    public static final int abc_max_action_buttons = 2131492869;
    public static final int abc_config_activityDefaultDur = 2131492870;
    public static final int abc_config_activityShortDur = 2131492871;
    public static final int cancel_button_image_alpha = 2131492872;
    public static final int status_bar_notification_info_maxnum = 2131492873;
    public static final int ListViewScrollbarFadeDuration = 2131492874;
}
