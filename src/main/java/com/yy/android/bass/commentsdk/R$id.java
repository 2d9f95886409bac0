/*
 * Maps each name in the id group to a fixed int, and the whole class is just these static final
 * int fields, read by other code. The first run of fields carries its number in the declaration.
 * The later run is declared blank and gets its number in the static block at the end. Both kinds
 * read the same to a caller, but they differ in when the number is bound. Inline numbers are
 * copied into each class that refers to them, while blank ones are read from this class when it is
 * loaded. Changing either kind alters what every caller that refers to that name receives.
 */
package com.yy.android.bass.commentsdk;

/**
 * Holds only static ints and has no constructor of its own, so callers use the fields directly and
 * never need an instance.
 */
public final class R$id {
    /**
     * A field given its number in the declaration is a constant variable. The Java compiler copies
     * 2131361983 into each class that refers to CropOverlayView, so a changed number reaches a
     * caller only once that caller is recompiled. Such fields can also be used as case labels in a
     * switch.
     */
    public static final int CropOverlayView = 2131361983;
    public static final int ImageView_image = 2131361982;
    public static final int action0 = 2131362541;
    public static final int action_bar = 2131361889;
    public static final int action_bar_activity_content = 2131361796;
    public static final int action_bar_container = 2131361888;
    public static final int action_bar_root = 2131361884;
    public static final int action_bar_spinner = 2131361797;
    public static final int action_bar_subtitle = 2131361861;
    public static final int action_bar_title = 2131361860;
    public static final int action_context_bar = 2131361890;
    public static final int action_divider = 2131362545;
    public static final int action_menu_divider = 2131361798;
    public static final int action_menu_presenter = 2131361799;
    public static final int action_mode_bar = 2131361886;
    public static final int action_mode_bar_stub = 2131361885;
    public static final int action_mode_close_button = 2131361862;
    public static final int activity_chooser_view_content = 2131361863;
    public static final int alertTitle = 2131361873;
    public static final int always = 2131361847;
    public static final int arrow_down = 2131362553;
    public static final int arrow_up = 2131362551;
    public static final int beginning = 2131361844;
    public static final int bottom = 2131361819;
    public static final int btn_cancel = 2131362215;
    public static final int buttonPanel = 2131361879;
    public static final int cancel_action = 2131362542;
    public static final int checkbox = 2131361881;
    public static final int chronometer = 2131362546;
    public static final int collapseActionView = 2131361848;
    public static final int comment_progressbar = 2131362070;
    public static final int comment_view = 2131362146;
    public static final int content = 2131361920;
    public static final int contentPanel = 2131361874;
    public static final int custom = 2131361878;
    public static final int customPanel = 2131361877;
    public static final int decor_content_parent = 2131361887;
    public static final int default_activity_button = 2131361866;
    public static final int dialog = 2131361852;
    public static final int dialog_title = 2131362003;
    public static final int disableHome = 2131361838;
    public static final int dropdown = 2131361853;
    public static final int edit_query = 2131361891;
    public static final int end = 2131361845;
    public static final int end_padder = 2131362549;
    public static final int expand_activities_button = 2131361864;
    public static final int expanded_menu = 2131361880;
    public static final int home = 2131361800;
    public static final int homeAsUp = 2131361839;
    public static final int icon = 2131361868;
    public static final int ifRoom = 2131361849;
    public static final int image = 2131361865;
    public static final int info = 2131362548;
    public static final int invisible = 2131361814;
    public static final int line1 = 2131362324;
    public static final int line2 = 2131362325;
    public static final int line3 = 2131362326;
    public static final int line4 = 2131362327;
    public static final int listMode = 2131361835;
    public static final int list_item = 2131361867;
    public static final int ll_more = 2131362232;
    public static final int media_actions = 2131362544;
    public static final int middle = 2131361846;
    public static final int multiply = 2131361855;
    public static final int never = 2131361850;
    public static final int none = 2131361816;
    public static final int normal = 2131361836;
    public static final int off = 2131361811;
    public static final int on = 2131361812;
    public static final int onTouch = 2131361813;
    public static final int parentPanel = 2131361870;
    public static final int progress_circular = 2131361801;
    public static final int progress_horizontal = 2131361802;
    public static final int radio = 2131361883;
    public static final int screen = 2131361856;
    public static final int scrollView = 2131361875;
    public static final int scroll_header_view = 2131361792;
    public static final int search_badge = 2131361893;
    public static final int search_bar = 2131361892;
    public static final int search_button = 2131361894;
    public static final int search_close_btn = 2131361899;
    public static final int search_edit_frame = 2131361895;
    public static final int search_go_btn = 2131361901;
    public static final int search_mag_icon = 2131361896;
    public static final int search_plate = 2131361897;
    public static final int search_src_text = 2131361898;
    public static final int search_voice_btn = 2131361902;
    public static final int select_dialog_listview = 2131361903;
    public static final int shortcut = 2131361882;
    public static final int showCustom = 2131361840;
    public static final int showHome = 2131361841;
    public static final int showTitle = 2131361842;
    public static final int simple_title_bar_center = 2131362303;
    public static final int simple_title_bar_center_image = 2131362305;
    public static final int simple_title_bar_center_text = 2131362304;
    public static final int simple_title_bar_left = 2131362306;
    public static final int simple_title_bar_right = 2131362307;
    public static final int split_action_bar = 2131361803;
    public static final int src_atop = 2131361857;
    public static final int src_in = 2131361858;
    public static final int src_over = 2131361859;
    public static final int status_bar_latest_event_content = 2131362543;
    public static final int submit_area = 2131361900;
    public static final int tabMode = 2131361837;
    public static final int test = 2131361971;
    public static final int text = 2131362462;
    public static final int text2 = 2131362547;
    public static final int textSpacerNoButtons = 2131361876;
    public static final int thumb_btn = 2131362319;
    public static final int thumb_count = 2131362320;
    public static final int time = 2131362378;
    public static final int title = 2131361869;
    public static final int title_bar_center = 2131362322;
    public static final int title_bar_left = 2131362321;
    public static final int title_bar_right = 2131362323;
    public static final int title_template = 2131361872;
    public static final int top = 2131361820;
    public static final int topPanel = 2131361871;
    public static final int tracks = 2131362552;
    public static final int triangle = 2131361817;
    public static final int tv_message = 2131362233;
    public static final int underline = 2131361818;
    public static final int up = 2131361804;
    public static final int useLogo = 2131361843;
    public static final int v1 = 2131362234;
    public static final int visible = 2131361815;
    public static final int withText = 2131361851;
    public static final int wrap_content = 2131361854;
    /**
     * From here the fields are blank finals with no initializer. They are not constant
     * expressions, so a caller reads the current value from this class at run time instead of
     * embedding it. They cannot be used as switch case labels, so code that compares them must use
     * if/else.
     */
    public static final int blank_item_wrapper;
    public static final int cancel;
    public static final int comment_content;
    public static final int comment_creator_icon;
    public static final int comment_input_text;
    public static final int comment_list_view;
    public static final int comment_send_btn;
    public static final int comment_title;
    public static final int copy_item;
    public static final int create_time;
    public static final int creator_nick;
    public static final int delete_item;
    public static final int load_message;
    public static final int loading_progress;
    public static final int no_data_message;
    /**
     * The id quick_comment_bar (2131362069) and R$layout.quick_comment_bar (2130903377) share a
     * simple name but hold different numbers. They are not interchangeable, and a bare reference
     * must be qualified by its class.
     */
    public static final int quick_comment_bar;
    public static final int reply_content;
    public static final int reply_item;
    public static final int sure;
    public static final int thumb_view;

    static {
        // Java requires every blank final above to be assigned exactly once in this block, or the
        // class does not compile. That is 20 fields and 20 assignments. The order does not matter
        // because no assignment reads another field. A read such as R$id.thumb_view from another
        // class first runs this block, so the caller gets 2131362383 rather than the default 0.
        thumb_view = 2131362383;
        reply_item = 2131361999;
        copy_item = 2131362000;
        delete_item = 2131362001;
        sure = 2131362002;
        cancel = 2131361915;
        loading_progress = 2131362264;
        no_data_message = 2131362362;
        blank_item_wrapper = 2131362361;
        comment_send_btn = 2131362562;
        comment_input_text = 2131362563;
        quick_comment_bar = 2131362069;
        comment_list_view = 2131362068;
        comment_creator_icon = 2131362379;
        creator_nick = 2131362380;
        create_time = 2131362381;
        reply_content = 2131362384;
        comment_content = 2131362382;
        // The view id comment_title here is 2131362385, while R$string.comment_title is
        // 2131165285. Each belongs to its own class, so which one a call receives depends on the
        // class named in the reference.
        comment_title = 2131362385;
        load_message = 2131362372;
    }
}
