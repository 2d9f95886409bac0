/*
 * Holds int constants that name id resources. A layout element given one of these ids can be found
 * with a lookup such as View.findViewById, and because each id is a compile-time constant it can
 * also serve as a case label in a switch. The values run from 2131361792 to 2131362561, separate
 * from the color, dimen and drawable ranges here. Names are compared by case, so two names
 * differing only in letter case are different ids. The compiler copies these values into every
 * class that reads them.
 */
package com.yy.android.yymusic.pulltorefresh.library;

public final class R$id {
    /**
     * The two capitalised names come first because upper-case letters sort before lower case in
     * this listing. That is why CropOverlayView and ImageView_image precede action0 even though
     * their values, 2131361983 and 2131361982, are lower than action0's 2131362541.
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
    /**
     * always, collapseActionView, ifRoom, never and withText take the consecutive values
     * 2131361847 to 2131361851, in that name order.
     */
    public static final int always = 2131361847;
    public static final int arrow_down = 2131362553;
    public static final int arrow_up = 2131362551;
    public static final int beginning = 2131361844;
    /**
     * both, disabled, manualOnly, pullDownFromTop, pullFromEnd, pullFromStart and pullUpFromBottom
     * use the consecutive run 2131361821 to 2131361827. flip and rotate follow at 2131361828 and
     * 2131361829.
     */
    public static final int both = 2131361821;
    public static final int bottom = 2131361819;
    public static final int btn_cancel = 2131362215;
    public static final int buttonPanel = 2131361879;
    public static final int cancel_action = 2131362542;
    public static final int checkbox = 2131361881;
    public static final int chronometer = 2131362546;
    public static final int collapseActionView = 2131361848;
    public static final int contentPanel = 2131361874;
    public static final int custom = 2131361878;
    public static final int customPanel = 2131361877;
    public static final int custom_arrow = 2131362558;
    public static final int custom_loading_layout = 2131362557;
    public static final int decor_content_parent = 2131361887;
    public static final int default_activity_button = 2131361866;
    public static final int dialog = 2131361852;
    public static final int disableHome = 2131361838;
    public static final int disabled = 2131361822;
    public static final int dropdown = 2131361853;
    public static final int edit_query = 2131361891;
    public static final int end = 2131361845;
    public static final int end_padder = 2131362549;
    public static final int expand_activities_button = 2131361864;
    public static final int expanded_menu = 2131361880;
    public static final int fl_inner = 2131362554;
    public static final int flip = 2131361828;
    public static final int gridview = 2131361793;
    public static final int home = 2131361800;
    public static final int homeAsUp = 2131361839;
    public static final int icon = 2131361868;
    public static final int ifRoom = 2131361849;
    public static final int image = 2131361865;
    public static final int info = 2131362548;
    public static final int invisible = 2131361814;
    /**
     * line1 to line4 are consecutive, 2131362324 to 2131362327, but each is a separate id and must
     * be looked up by its own constant.
     */
    public static final int line1 = 2131362324;
    public static final int line2 = 2131362325;
    public static final int line3 = 2131362326;
    public static final int line4 = 2131362327;
    public static final int listMode = 2131361835;
    public static final int list_item = 2131361867;
    public static final int ll_more = 2131362232;
    public static final int manualOnly = 2131361823;
    public static final int media_actions = 2131362544;
    public static final int middle = 2131361846;
    /**
     * multiply, screen, src_atop, src_in and src_over take the consecutive values 2131361855 to
     * 2131361859.
     */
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
    public static final int pullDownFromTop = 2131361824;
    public static final int pullFromEnd = 2131361825;
    public static final int pullFromStart = 2131361826;
    public static final int pullUpFromBottom = 2131361827;
    /**
     * pull_loading_image is listed first but its value, 2131362559, falls between
     * pull_to_refresh_progress at 2131362556 and pull_to_refresh_text at 2131362560.
     * pull_to_refresh_sub_text, at 2131362561, is the highest value in this class.
     */
    public static final int pull_loading_image = 2131362559;
    public static final int pull_to_refresh_image = 2131362555;
    public static final int pull_to_refresh_progress = 2131362556;
    public static final int pull_to_refresh_sub_text = 2131362561;
    public static final int pull_to_refresh_text = 2131362560;
    public static final int radio = 2131361883;
    public static final int rotate = 2131361829;
    public static final int screen = 2131361856;
    /**
     * scrollView and scrollview differ only in letter case, yet they are distinct ids, 2131361875
     * and 2131361795. Java field names are case-sensitive, so a slip between them still compiles
     * and finds a different view or none. scroll_header_view below, at 2131361792, is the lowest
     * value in the class.
     */
    public static final int scrollView = 2131361875;
    public static final int scroll_header_view = 2131361792;
    public static final int scrollview = 2131361795;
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
    /**
     * text2 is 2131362547, not text's 2131362462 plus one, so a numbered variant cannot be reached
     * by offsetting its base name.
     */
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
    /**
     * off, on, onTouch, invisible, visible, none, triangle, underline, bottom and top fill
     * 2131361811 to 2131361820 in that order. That order differs from the alphabetical listing
     * here.
     */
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
    public static final int webview = 2131361794;
    public static final int withText = 2131361851;
    /**
     * wrap_content here is an id with value 2131361854, not ViewGroup.LayoutParams.WRAP_CONTENT,
     * which is -2. Passing this constant as a layout size would ask for a size of over two billion
     * pixels.
     */
    public static final int wrap_content = 2131361854;
}
