/*
 * Maps each name in the string group to a fixed int, again mixing inline constants with blank
 * finals set in a static block. Inline ones are copied into callers when those callers compile.
 * Blank ones are read from this class when it is loaded and cannot be switch case labels. Nine of
 * the blank names form three groups sharing the suffixes comment_host, recommend_host and
 * thumb_host, each with a dev, test and release prefix. Nothing in this class picks among them, as
 * each is only an id.
 */
package com.yy.android.bass.commentsdk;

/**
 * Contains static int fields and nothing else, so its use is limited to reading these numbers by
 * name.
 */
public final class R$string {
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
     * Here comment_title is 2131165285, a different number from R$id.comment_title (2131362385),
     * so a reference must name the class it means.
     */
    public static final int comment_title = 2131165285;
    public static final int copy_comment_item = 2131165294;
    public static final int delete_comment_fail = 2131165301;
    public static final int delete_comment_item = 2131165295;
    public static final int delete_comment_item_tip = 2131165302;
    /**
     * This blank final gets its number, 2131165275, in the static block, as do its eight
     * host-named siblings. Until then the field is not a compile-time constant.
     */
    public static final int dev_comment_host;
    public static final int dev_recommend_host;
    public static final int dev_thumb_host;
    public static final int dialog_btn_cancel = 2131165252;
    public static final int dialog_cancel = 2131165292;
    public static final int dialog_default_title = 2131165251;
    public static final int dialog_sure = 2131165291;
    public static final int release_comment_host;
    public static final int release_recommend_host;
    public static final int release_thumb_host;
    public static final int reply_comment_item = 2131165293;
    public static final int status_bar_notification_info_overflow = 2131165333;
    public static final int str_date_format = 2131165249;
    public static final int str_day_before_yesterday = 2131165245;
    public static final int str_hours_ago_format = 2131165257;
    public static final int str_minutes_ago_format = 2131165250;
    public static final int str_network_not_capable = 2131165253;
    public static final int str_right_now = 2131165256;
    public static final int str_short_date_format = 2131165248;
    public static final int str_short_time_format = 2131165246;
    public static final int str_time_format = 2131165247;
    public static final int str_today = 2131165243;
    public static final int str_yesterday = 2131165244;
    public static final int switch_off = 2131165255;
    public static final int switch_on = 2131165254;
    public static final int test_comment_host;
    public static final int test_recommend_host;
    public static final int test_thumb_host;
    /**
     * The blank finals from here to the end keep their odd spellings, such as recomment and
     * essece. The names must match exactly wherever they are referenced.
     */
    public static final int comment_loading;
    public static final int comment_bar_btn_text;
    public static final int comment_bar_btn_sending;
    public static final int comment_hint_text;
    public static final int comment_text_overflow;
    public static final int comment_has_no_user;
    public static final int publish_success;
    public static final int publish_fail;
    public static final int delete_comment_success;
    public static final int comment_loading_fail;
    public static final int copy_comment_success;
    public static final int comment_title_template;
    public static final int comment_title_comment;
    public static final int comment_title_recomment;
    public static final int comment_title_essece_comment;
    public static final int comment_title_essece_recomment;
    public static final int comment_title_hot;
    public static final int comments_no_data;
    public static final int recommends_no_data;
    public static final int report_comment_item;

    static {
        // This block assigns all 29 blank finals declared above, each exactly once, or the class
        // would not compile. Assignment order follows no rule because no field depends on another.
        // A caller reading dev_comment_host triggers this block first and so gets 2131165275,
        // never 0.
        dev_comment_host = 2131165275;
        dev_recommend_host = 2131165276;
        dev_thumb_host = 2131165277;
        test_comment_host = 2131165278;
        test_recommend_host = 2131165279;
        test_thumb_host = 2131165280;
        release_comment_host = 2131165281;
        release_recommend_host = 2131165282;
        release_thumb_host = 2131165283;
        // The field comment_title_template gets 2131165284, which sits between the inline
        // comment_title (2131165285) and the values set below. Its number therefore does not
        // depend on declaration order.
        comment_title_template = 2131165284;
        comment_bar_btn_text = 2131165286;
        comment_bar_btn_sending = 2131165287;
        comment_hint_text = 2131165288;
        comment_text_overflow = 2131165289;
        comment_has_no_user = 2131165290;
        publish_success = 2131165298;
        publish_fail = 2131165299;
        delete_comment_success = 2131165300;
        comment_loading_fail = 2131165306;
        copy_comment_success = 2131165297;
        comment_title_comment = 2131165307;
        comment_title_recomment = 2131165308;
        comment_title_essece_comment = 2131165309;
        comment_title_essece_recomment = 2131165310;
        comment_title_hot = 2131165311;
        comments_no_data = 2131165303;
        recommends_no_data = 2131165304;
        // Here comment_loading is assigned last although it is declared first among the blank
        // finals, which is valid since Java only requires each blank final to be set once in this
        // block.
        comment_loading = 2131165305;
        report_comment_item = 2131165296;
    }
}
