/*
 * Maps 871 names to fixed int identifiers of the kind Android view code passes to lookups such as
 * findViewById, one public static final field per name, read as R$id.name. Every value is a
 * compile-time constant, so Java inlines the number at each use, and a changed value reaches a
 * caller only once that caller is recompiled. Values run from 2131361792 to 2131362662 but do not
 * follow declaration order, so the text's neighbours are often not numeric neighbours. No field is
 * computed or mutable, and no method reads or writes shared state.
 */
package com.fenbenor.android;

/**
 * Only static fields live here, so readers need no instance; final blocks subclassing, and as no
 * constructor is declared Java still supplies a public no-argument one that would create an object
 * with no state.
 */
public final class R$id {
	/**
	 * Though declared first, 2131361982 is 190 above the lowest value in the class (2131361792,
	 * scroll_header_view). Together with CropOverlayView's 2131361983 it fills the gap between
	 * delete_img (2131361981) and take_photo (2131361984) further down, so a field's position in
	 * this list says nothing about its number.
	 */
	public static final int ImageView_image = 2131361982;
	/**
	 * Java identifiers are case-sensitive, so callers must write CropOverlayView with exactly this
	 * capitalisation; any other spelling names no field and fails to compile rather than falling
	 * back to a similar id.
	 */
	public static final int CropOverlayView = 2131361983;
	/**
	 * Values here run backwards against the text: account_bind_list_item is 2131361810 while the
	 * two album_song_type_tag fields below it are 2131361805 and 2131361806, so a first-to-last
	 * range cannot be taken from declaration order.
	 */
	public static final int account_bind_list_item = 2131361810;
	public static final int album_song_type_tag_all = 2131361805;
	public static final int album_song_type_tag_item = 2131361806;
	/**
	 * 2131361792 is the smallest value in the class and action_menu_view_album's 2131362662 the
	 * largest; 2131362662 − 2131361792 = 870, so the span holds 871 numbers, the same count as the
	 * fields declared here.
	 */
	public static final int scroll_header_view = 2131361792;
	/**
	 * gridview (2131361793) and gridView (2131361943) differ only in the case of one letter yet
	 * are separate fields 150 apart. Swapping them compiles without complaint, and a lookup such
	 * as findViewById then returns a different view, or null where no view carries that number.
	 */
	public static final int gridview = 2131361793;
	/**
	 * Three near-identical names hold three numbers: scrollview 2131361795, scrollView 2131361875
	 * and scroll_view 2131362076, so code reaching a scrolling view must use the exact field that
	 * matches the id it was given.
	 */
	public static final int scrollview = 2131361795;
	/**
	 * webview here is 2131361794, while webView is 2131362626 and webView_test 2131362256. Each is
	 * an independent constant, so a mix-up only shows at run time, when a lookup by the wrong
	 * number finds nothing or the wrong view.
	 */
	public static final int webview = 2131361794;
	public static final int action_bar_activity_content = 2131361796;
	public static final int action_bar_spinner = 2131361797;
	/**
	 * home is this class's own constant, 2131361800, and not the platform's android.R.id.home,
	 * which has a different value. A test such as itemId == home matches only items carrying this
	 * number and never the platform one.
	 */
	public static final int home = 2131361800;
	public static final int action_menu_divider = 2131361798;
	public static final int action_menu_presenter = 2131361799;
	public static final int progress_circular = 2131361801;
	public static final int progress_horizontal = 2131361802;
	public static final int split_action_bar = 2131361803;
	public static final int up = 2131361804;
	public static final int track_more_indicator = 2131361807;
	public static final int expandable_toggle_button = 2131361808;
	public static final int expandable = 2131361809;
	/**
	 * on (2131361812) and off (2131361811) are ordinary identifiers, not switch states. They
	 * differ by one, nothing ties either to true or false, and Java will not accept an int as a
	 * condition, so neither can stand in for a boolean.
	 */
	public static final int off = 2131361811;
	public static final int on = 2131361812;
	public static final int onTouch = 2131361813;
	/**
	 * invisible (2131361814) and visible (2131361815) are not the View.VISIBLE (0) and
	 * View.INVISIBLE (4) flags. Passing one of them to setVisibility hands it a large id number,
	 * which does not mean shown or hidden.
	 */
	public static final int invisible = 2131361814;
	public static final int visible = 2131361815;
	public static final int none = 2131361816;
	public static final int triangle = 2131361817;
	public static final int underline = 2131361818;
	/**
	 * bottom 2131361819, top 2131361820 and both 2131361821 are ids, unrelated to the small bit
	 * masks in Gravity. OR-ing them as if they were masks gives bottom | top = 2131361823, which
	 * is the value of manualOnly below, so the result reads as an unrelated id.
	 */
	public static final int bottom = 2131361819;
	public static final int top = 2131361820;
	public static final int both = 2131361821;
	public static final int disabled = 2131361822;
	public static final int manualOnly = 2131361823;
	public static final int pullDownFromTop = 2131361824;
	public static final int pullFromEnd = 2131361825;
	public static final int pullFromStart = 2131361826;
	public static final int pullUpFromBottom = 2131361827;
	/**
	 * flip (2131361828) and flip_view (2131362410) are separate fields 582 apart. A shared stem in
	 * a name implies no shared number or nearby range anywhere in this class.
	 */
	public static final int flip = 2131361828;
	public static final int rotate = 2131361829;
	public static final int clickRemove = 2131361830;
	public static final int flingRemove = 2131361831;
	/**
	 * onDown, onLongPress and onMove are int fields, not callbacks. Java keeps field and method
	 * names apart, so a class may hold a method onDown elsewhere without conflict, and reading
	 * R$id.onDown yields a number and runs no code.
	 */
	public static final int onDown = 2131361832;
	public static final int onLongPress = 2131361833;
	public static final int onMove = 2131361834;
	public static final int listMode = 2131361835;
	public static final int normal = 2131361836;
	public static final int tabMode = 2131361837;
	public static final int disableHome = 2131361838;
	public static final int homeAsUp = 2131361839;
	public static final int showCustom = 2131361840;
	public static final int showHome = 2131361841;
	public static final int showTitle = 2131361842;
	public static final int useLogo = 2131361843;
	public static final int beginning = 2131361844;
	public static final int end = 2131361845;
	public static final int middle = 2131361846;
	/**
	 * always (2131361847) and ifRoom (2131361849) are not the MenuItem show-as-action flags.
	 * OR-ing them as flags, 2131361847 | 2131361849, gives 2131361855, which is the value of
	 * multiply, so the result would be an unrelated id rather than a combined setting.
	 */
	public static final int always = 2131361847;
	public static final int collapseActionView = 2131361848;
	public static final int ifRoom = 2131361849;
	public static final int never = 2131361850;
	public static final int withText = 2131361851;
	public static final int dialog = 2131361852;
	public static final int dropdown = 2131361853;
	public static final int wrap_content = 2131361854;
	/**
	 * multiply, screen, src_atop, src_in and src_over are ints, while PorterDuff.Mode values are
	 * enum constants. The compiler rejects one where the other is expected, so these can only
	 * serve as identifiers.
	 */
	public static final int multiply = 2131361855;
	public static final int screen = 2131361856;
	public static final int src_atop = 2131361857;
	public static final int src_in = 2131361858;
	public static final int src_over = 2131361859;
	public static final int action_bar_title = 2131361860;
	public static final int action_bar_subtitle = 2131361861;
	public static final int action_mode_close_button = 2131361862;
	public static final int activity_chooser_view_content = 2131361863;
	public static final int expand_activities_button = 2131361864;
	public static final int image = 2131361865;
	public static final int default_activity_button = 2131361866;
	public static final int list_item = 2131361867;
	public static final int icon = 2131361868;
	/**
	 * title (2131361869) is distinct from the many *_title fields such as dialog_title, tv_title
	 * and text_title. Each holds its own number, so a title view must be looked up by the exact
	 * field that names it.
	 */
	public static final int title = 2131361869;
	public static final int parentPanel = 2131361870;
	public static final int topPanel = 2131361871;
	public static final int title_template = 2131361872;
	public static final int alertTitle = 2131361873;
	public static final int contentPanel = 2131361874;
	public static final int scrollView = 2131361875;
	/**
	 * custom 2131361878, customPanel 2131361877 and textSpacerNoButtons 2131361876 count down as
	 * the text reads down, against the ascending run around them from scrollView (2131361875) to
	 * buttonPanel (2131361879). Numeric sorting will not reproduce this order.
	 */
	public static final int custom = 2131361878;
	public static final int customPanel = 2131361877;
	public static final int textSpacerNoButtons = 2131361876;
	public static final int buttonPanel = 2131361879;
	public static final int expanded_menu = 2131361880;
	public static final int checkbox = 2131361881;
	/**
	 * radio (2131361883) is declared before shortcut (2131361882) but is one higher, so checkbox,
	 * shortcut, radio is the ascending order of these three.
	 */
	public static final int radio = 2131361883;
	public static final int shortcut = 2131361882;
	public static final int action_bar_root = 2131361884;
	public static final int action_mode_bar_stub = 2131361885;
	public static final int action_mode_bar = 2131361886;
	public static final int decor_content_parent = 2131361887;
	public static final int action_bar_container = 2131361888;
	public static final int action_bar = 2131361889;
	public static final int action_context_bar = 2131361890;
	public static final int edit_query = 2131361891;
	public static final int search_bar = 2131361892;
	public static final int search_badge = 2131361893;
	public static final int search_button = 2131361894;
	public static final int search_edit_frame = 2131361895;
	public static final int search_mag_icon = 2131361896;
	public static final int search_plate = 2131361897;
	public static final int search_src_text = 2131361898;
	public static final int search_close_btn = 2131361899;
	public static final int submit_area = 2131361900;
	public static final int search_go_btn = 2131361901;
	public static final int search_voice_btn = 2131361902;
	public static final int select_dialog_listview = 2131361903;
	public static final int comment_count_text = 2131361904;
	public static final int action_bar_left_text = 2131361905;
	public static final int action_bar_left_img = 2131361906;
	public static final int right_layout = 2131361907;
	public static final int action_bar_right_text = 2131361908;
	public static final int action_bar_right_btn = 2131361909;
	public static final int red_dot = 2131361910;
	public static final int custom_area_layout = 2131361911;
	public static final int action_bar_center_text = 2131361912;
	public static final int action_bar_center_sub_text = 2131361913;
	public static final int grid = 2131361914;
	public static final int cancel = 2131361915;
	public static final int modify_recommend = 2131361916;
	public static final int delete_recommend = 2131361917;
	public static final int listView = 2131361918;
	public static final int add_song_progress = 2131361919;
	public static final int content = 2131361920;
	public static final int chat_content = 2131361921;
	public static final int image_grid = 2131361922;
	public static final int sliding_bar = 2131361923;
	public static final int pager = 2131361924;
	public static final int rg_uri_setting = 2131361925;
	/**
	 * The three rb_uri_setting_ values run 2131361926 to 2131361928, just after their group
	 * rg_uri_setting at 2131361925. RadioGroup.getCheckedRadioButtonId returns -1 when nothing is
	 * checked; since these constants are positive, that result matches none of them.
	 */
	public static final int rb_uri_setting_dev = 2131361926;
	public static final int rb_uri_setting_product = 2131361927;
	public static final int rb_uri_setting_test = 2131361928;
	public static final int progressbar = 2131361929;
	public static final int view_pager = 2131361930;
	public static final int footer = 2131361931;
	public static final int complete = 2131361932;
	public static final int bg_img = 2131361933;
	public static final int fragment_container = 2131361934;
	public static final int feedback_content_layout = 2131361935;
	public static final int share_content = 2131361936;
	public static final int text_count = 2131361937;
	public static final int avatar = 2131361938;
	public static final int song_name = 2131361939;
	public static final int artist_name = 2131361940;
	public static final int name_text = 2131361941;
	public static final int update_song_book_progress = 2131361942;
	public static final int gridView = 2131361943;
	public static final int iv_splash_bg = 2131361944;
	public static final int iv_splash_logo = 2131361945;
	public static final int splash_bg_next = 2131361946;
	public static final int splash_bg_prev = 2131361947;
	public static final int start_btn = 2131361948;
	public static final int login_phone = 2131361949;
	public static final int login_weibo = 2131361950;
	public static final int login_qq = 2131361951;
	public static final int java_crash = 2131361952;
	public static final int ndk_crash = 2131361953;
	public static final int card_img = 2131361954;
	public static final int content_layout = 2131361955;
	public static final int user_name = 2131361956;
	public static final int visit_number = 2131361957;
	public static final int logo = 2131361958;
	public static final int text_month = 2131361959;
	public static final int text_day = 2131361960;
	public static final int download_notication_title = 2131361961;
	/**
	 * These fields are out of numeric order. download_notication_title is 2131361961,
	 * toggledownload 2131361962, progresslayout 2131361963, progress 2131361964 and tv_progress
	 * 2131361965. progress is also distinct from progressbar (2131361929), progress_text
	 * (2131362005) and progress_label (2131362191).
	 */
	public static final int progresslayout = 2131361963;
	public static final int tv_progress = 2131361965;
	public static final int progress = 2131361964;
	public static final int toggledownload = 2131361962;
	public static final int base_song_list_view = 2131361966;
	/**
	 * city (2131361968) is one above province (2131361967) even though it is declared first.
	 * province_name, declared much later, is a separate field at 2131362537.
	 */
	public static final int city = 2131361968;
	public static final int province = 2131361967;
	public static final int btn_back = 2131361969;
	public static final int commit = 2131361970;
	public static final int test = 2131361971;
	public static final int cover_layout = 2131361972;
	public static final int sbk_song_cover = 2131361973;
	public static final int btn_play = 2131361974;
	public static final int sbk_song_name = 2131361975;
	public static final int text_public_songbook = 2131361976;
	public static final int sbk_song_artist = 2131361977;
	public static final int play_layout = 2131361978;
	public static final int sbk_btn_play = 2131361979;
	public static final int delete_btn = 2131361980;
	public static final int delete_img = 2131361981;
	public static final int take_photo = 2131361984;
	public static final int gallery = 2131361985;
	public static final int check_btn = 2131361986;
	public static final int details = 2131361987;
	public static final int bottom_line = 2131361988;
	public static final int male = 2131361989;
	public static final int female = 2131361990;
	public static final int sub_title = 2131361991;
	public static final int wrapper_layout = 2131361992;
	public static final int dialog_message = 2131361993;
	public static final int sure_layout = 2131361994;
	public static final int sure_checked = 2131361995;
	public static final int sure_message = 2131361996;
	public static final int input = 2131361997;
	public static final int date_picker = 2131361998;
	/**
	 * reply_item, copy_item and delete_item are 2131361999, 2131362000 and 2131362001. They are
	 * separate from edit_item (2131362659) and cancel_item (2131362660) at the end of the class,
	 * and from delete (2131362533) and delete_btn (2131361980).
	 */
	public static final int reply_item = 2131361999;
	public static final int copy_item = 2131362000;
	public static final int delete_item = 2131362001;
	public static final int sure = 2131362002;
	public static final int dialog_title = 2131362003;
	public static final int root_view = 2131362004;
	public static final int progress_text = 2131362005;
	public static final int title_view = 2131362006;
	public static final int content_view = 2131362007;
	public static final int emoticons_pager = 2131362008;
	public static final int cursor_layout = 2131362009;
	public static final int emoticons_grid = 2131362010;
	public static final int emoticon_view = 2131362011;
	public static final int disable_view = 2131362012;
	public static final int emoticon_layout = 2131362013;
	public static final int version_text = 2131362014;
	public static final int about_privacy = 2131362015;
	public static final int avatar_layout = 2131362016;
	public static final int avatar_img = 2131362017;
	public static final int nick_layout = 2131362018;
	public static final int nick_text = 2131362019;
	public static final int account_bind_layout = 2131362020;
	public static final int exit_login = 2131362021;
	public static final int status_container = 2131362022;
	public static final int bind_list_view = 2131362023;
	/**
	 * blurred_img (2131362025) and blurred_image (2131362043) are two distinct fields.
	 * header_view, declared after blurred_img, is one below it at 2131362024.
	 */
	public static final int blurred_img = 2131362025;
	public static final int header_view = 2131362024;
	public static final int list_background = 2131362026;
	public static final int icon_layout = 2131362027;
	public static final int link_glory = 2131362028;
	public static final int toolbar_bg = 2131362029;
	public static final int toolbar = 2131362030;
	public static final int top_tabs = 2131362031;
	public static final int layout_toolbar = 2131362032;
	public static final int fragment_content = 2131362033;
	/**
	 * bottom_action_bar_progress through bottom_action_bar_artist_name run 2131362034 to
	 * 2131362039. bottom_action_bar_holder (2131362253) and bottom_action_bar (2131362254) sit
	 * more than 200 above, so a shared name prefix is no guide to the numbers.
	 */
	public static final int bottom_action_bar_progress = 2131362034;
	public static final int bottom_action_bar_album_img = 2131362035;
	public static final int bottom_action_bar_next = 2131362036;
	public static final int bottom_action_bar_play = 2131362037;
	public static final int bottom_action_bar_track_name = 2131362038;
	public static final int bottom_action_bar_artist_name = 2131362039;
	public static final int bottom_bar_placeholder = 2131362040;
	public static final int bottom_bar_content = 2131362041;
	public static final int header_layout = 2131362042;
	public static final int blurred_image = 2131362043;
	public static final int overlay = 2131362044;
	public static final int bottom_layout = 2131362045;
	public static final int room_owner = 2131362046;
	public static final int btn_play_pause = 2131362047;
	/**
	 * play_current_time (2131362054) and play_total_time (2131362055) sit in text among
	 * current_play and online_number_text, which take 2131362048 and 2131362049. By value, their
	 * neighbours are play_content_viewpager (2131362053) below and album_circle_bg (2131362056)
	 * above.
	 */
	public static final int play_current_time = 2131362054;
	public static final int current_play = 2131362048;
	public static final int play_total_time = 2131362055;
	public static final int album_circle_bg = 2131362056;
	public static final int album_img = 2131362057;
	public static final int lyrics_center = 2131362058;
	public static final int online_number_text = 2131362049;
	public static final int chat_anchor_talk_layout = 2131362050;
	public static final int operations_layout = 2131362051;
	public static final int play_indicator = 2131362052;
	public static final int play_content_viewpager = 2131362053;
	/**
	 * btn_linearlayout is 2131362062 though it precedes chat_content_layout (2131362059),
	 * edit_layout (2131362060) and input_container (2131362061). Its value falls between
	 * input_container and et_input (2131362063).
	 */
	public static final int btn_linearlayout = 2131362062;
	public static final int chat_content_layout = 2131362059;
	public static final int edit_layout = 2131362060;
	public static final int input_container = 2131362061;
	public static final int et_input = 2131362063;
	public static final int btn_emoticon = 2131362064;
	public static final int btn_keyboard = 2131362065;
	public static final int btn_send = 2131362066;
	public static final int downloaded_music_list_view = 2131362067;
	public static final int comment_list_view = 2131362068;
	public static final int quick_comment_bar = 2131362069;
	public static final int comment_progressbar = 2131362070;
	public static final int edit_title = 2131362071;
	public static final int edit_content = 2131362072;
	/**
	 * btn_rotate (2131362213) and btn_use (2131362210) are declared far above the fields that
	 * share their number range. btn_retake 2131362211, operation_group 2131362212, iv_photo
	 * 2131362214, btn_cancel 2131362215 and btn_ok 2131362216 all appear further down.
	 */
	public static final int btn_rotate = 2131362213;
	public static final int btn_use = 2131362210;
	public static final int radio_group = 2131362073;
	public static final int img_select_btn = 2131362074;
	public static final int face_select_btn = 2131362075;
	public static final int scroll_view = 2131362076;
	public static final int add_icon = 2131362077;
	public static final int add_text = 2131362078;
	public static final int feedback_radio_group = 2131362079;
	public static final int idea_feedback_radio = 2131362080;
	public static final int lack_song_radio = 2131362081;
	public static final int feedback_text = 2131362082;
	public static final int feedback_take_photo = 2131362083;
	public static final int feedback_take_photo_tip = 2131362084;
	public static final int feedback_text_count = 2131362085;
	public static final int lack_song_content_layout = 2131362086;
	public static final int lack_song_edit_text = 2131362087;
	public static final int lack_song_text_count = 2131362088;
	public static final int feedback_contact = 2131362089;
	public static final int bottom_tip = 2131362090;
	public static final int phone_text = 2131362091;
	public static final int send_sms = 2131362092;
	public static final int verify_text = 2131362093;
	public static final int submit_btn = 2131362094;
	public static final int container = 2131362095;
	public static final int header = 2131362096;
	public static final int recommend_input = 2131362097;
	public static final int loading_fragment = 2131362098;
	public static final int loading_bar = 2131362099;
	public static final int loading_text = 2131362100;
	public static final int account_text = 2131362101;
	public static final int password_text = 2131362102;
	/**
	 * find_pwd_text is 2131362104 and login_btn 2131362103, the reverse of their order here.
	 * login_btn is also distinct from btn_login (2131362267), so the two spellings reach different
	 * numbers.
	 */
	public static final int find_pwd_text = 2131362104;
	public static final int login_btn = 2131362103;
	public static final int main_content_viewpager = 2131362105;
	public static final int layout_no_login = 2131362106;
	public static final int my_music_progress = 2131362107;
	public static final int search_root = 2131362108;
	public static final int search_result_list_view = 2131362109;
	public static final int no_satisfy_text = 2131362110;
	public static final int search_tips_list_view = 2131362111;
	public static final int empty_view = 2131362112;
	public static final int empty_text = 2131362113;
	public static final int feedback_lack_song = 2131362114;
	public static final int timeline_area = 2131362115;
	/**
	 * Two pairs here swap order against their values: preview 2131362117 comes before category_btn
	 * 2131362116, and scan_phone_model 2131362119 before photo_number 2131362118.
	 */
	public static final int preview = 2131362117;
	public static final int category_btn = 2131362116;
	public static final int scan_phone_model = 2131362119;
	public static final int photo_number = 2131362118;
	public static final int scan_music_turner = 2131362120;
	public static final int scan_btn = 2131362121;
	public static final int filter_audio_view = 2131362122;
	public static final int filter_audio_btn = 2131362123;
	public static final int top_blank = 2131362124;
	public static final int import_tip_text = 2131362125;
	public static final int bottom_blank = 2131362126;
	public static final int songs_count_text = 2131362127;
	public static final int tags_head_layout = 2131362128;
	public static final int update_tags_progress = 2131362129;
	public static final int mv_favor_list_view = 2131362130;
	public static final int net_err_icon = 2131362131;
	public static final int error_text = 2131362132;
	public static final int tip_text = 2131362133;
	public static final int no_data_fragment = 2131362134;
	public static final int no_data_icon = 2131362135;
	public static final int no_data_text = 2131362136;
	public static final int fragment_root = 2131362137;
	public static final int header_img = 2131362138;
	public static final int list = 2131362139;
	/**
	 * The sign_on names hold unrelated numbers: sign_on_right_now 2131362140, sign_on_btn_text
	 * 2131362142, sign_on 2131362160, sign_on_list 2131362261 and sign_on_btn 2131362412.
	 * drag_sort_list takes the 2131362141 between the first two.
	 */
	public static final int sign_on_right_now = 2131362140;
	public static final int sign_on_btn_text = 2131362142;
	public static final int drag_sort_list = 2131362141;
	public static final int play_list = 2131362143;
	public static final int public_sbk_list = 2131362145;
	public static final int lyrics_scrollview = 2131362144;
	public static final int comment_view = 2131362146;
	public static final int btn_layout = 2131362147;
	public static final int download_list_btn = 2131362148;
	public static final int recommend_music_layout = 2131362149;
	public static final int recommend_reason_text = 2131362150;
	public static final int pwd_text = 2131362151;
	public static final int register_btn = 2131362152;
	public static final int reload_fragment = 2131362153;
	public static final int reload_icon = 2131362154;
	public static final int reply_input = 2131362155;
	public static final int confirm_text = 2131362156;
	public static final int recommend_bar = 2131362157;
	public static final int input_recommend = 2131362158;
	public static final int view_recommend = 2131362159;
	public static final int sign_on = 2131362160;
	public static final int fg_layout = 2131362161;
	public static final int main_icon = 2131362162;
	public static final int play_count = 2131362163;
	public static final int details_text = 2131362164;
	public static final int action_group = 2131362165;
	public static final int cover_title = 2131362167;
	public static final int toolbar_title = 2131362166;
	public static final int song_book_cover = 2131362168;
	public static final int name_layout = 2131362169;
	public static final int song_book_name_title = 2131362170;
	public static final int song_book_name = 2131362171;
	public static final int tags_layout = 2131362172;
	public static final int choose_tags_tip = 2131362173;
	public static final int tags = 2131362174;
	public static final int default_tag_tip = 2131362175;
	/**
	 * tag1, tag2 and tag3 are consecutive (2131362176, 2131362177, 2131362178), so tag1 + 2 equals
	 * tag3. Nothing in the class enforces that spacing, and tag (2131362196) is a separate field
	 * outside it.
	 */
	public static final int tag1 = 2131362176;
	public static final int tag2 = 2131362177;
	public static final int tag3 = 2131362178;
	public static final int text_info = 2131362179;
	public static final int loading_view = 2131362180;
	public static final int glory_icon = 2131362181;
	public static final int glory_sign = 2131362182;
	public static final int link_artist = 2131362183;
	public static final int vlc_video_container = 2131362184;
	public static final int surface = 2131362185;
	public static final int danmu_view = 2131362186;
	public static final int video_ctrl = 2131362187;
	public static final int buffering_bar = 2131362188;
	public static final int layout_video_center_buttons = 2131362189;
	public static final int webview_container = 2131362190;
	public static final int progress_label = 2131362191;
	public static final int status_layout = 2131362192;
	public static final int cover_img = 2131362193;
	public static final int play_count_flag_img = 2131362194;
	public static final int mixed_played_count = 2131362195;
	public static final int tag = 2131362196;
	public static final int play_mix_btn = 2131362197;
	public static final int user_song_book_item_bg = 2131362198;
	public static final int user_img = 2131362199;
	public static final int creator = 2131362200;
	public static final int members = 2131362201;
	public static final int btn_exit = 2131362202;
	public static final int avatar_grid = 2131362203;
	public static final int group_content = 2131362204;
	public static final int transparent_bg = 2131362205;
	public static final int photo_edit = 2131362207;
	public static final int pager_container = 2131362206;
	public static final int btn_group = 2131362208;
	public static final int center_divider = 2131362209;
	public static final int btn_cancel = 2131362215;
	public static final int btn_ok = 2131362216;
	public static final int operation_group = 2131362212;
	public static final int iv_photo = 2131362214;
	public static final int btn_retake = 2131362211;
	/**
	 * title_bar (2131362220) is declared before edit_click_view (2131362219), search_btn
	 * (2131362217) and search_input (2131362218). The ascending order of the four is search_btn,
	 * search_input, edit_click_view, title_bar.
	 */
	public static final int title_bar = 2131362220;
	public static final int edit_click_view = 2131362219;
	public static final int search_btn = 2131362217;
	public static final int search_input = 2131362218;
	public static final int more_img = 2131362223;
	public static final int top_line = 2131362221;
	public static final int more_action_text = 2131362222;
	public static final int top_control = 2131362224;
	public static final int btn_play_playing = 2131362225;
	public static final int btn_play_list = 2131362226;
	public static final int btn_play_next = 2131362227;
	/**
	 * bottom_control (2131362228) is declared after btn_play_like (2131362229) and
	 * btn_add_to_songbook (2131362230), yet it is the lowest of the three and sits right after
	 * btn_play_next (2131362227).
	 */
	public static final int btn_play_like = 2131362229;
	public static final int btn_add_to_songbook = 2131362230;
	public static final int bottom_control = 2131362228;
	public static final int btn_download = 2131362231;
	public static final int ll_more = 2131362232;
	/**
	 * bottom_button_layout is 2131362237, above the four fields declared after it (2131362233 to
	 * 2131362236); the next value up is menu_item_text at 2131362238.
	 */
	public static final int bottom_button_layout = 2131362237;
	public static final int tv_message = 2131362233;
	public static final int v1 = 2131362234;
	public static final int menu_list = 2131362235;
	public static final int message = 2131362236;
	public static final int menu_item_text = 2131362238;
	public static final int song_img = 2131362239;
	public static final int song_play_btn = 2131362240;
	public static final int song_artist = 2131362241;
	public static final int song1 = 2131362242;
	public static final int song2 = 2131362243;
	public static final int song3 = 2131362244;
	/**
	 * send_danmu_view is 2131362301, far from the danmu fields around it in the text (2131362245
	 * to 2131362251). Its numeric neighbours are tv_tip (2131362300) and flag_text (2131362302),
	 * declared much later.
	 */
	public static final int send_danmu_view = 2131362301;
	public static final int input_danmu = 2131362247;
	public static final int btn_send_danmu = 2131362245;
	public static final int btn_danmu_mode = 2131362246;
	/**
	 * The four danmu_mode_ values are 2131362251, 2131362248, 2131362249 and 2131362250. Because
	 * they are compile-time constants they can serve as switch case labels, which Java requires to
	 * be distinct; these four are, so their text order does not matter there.
	 */
	public static final int danmu_mode_scroll_r2l = 2131362251;
	public static final int danmu_mode_random = 2131362248;
	public static final int danmu_mode_fix_top = 2131362249;
	public static final int danmu_mode_fix_bottom = 2131362250;
	public static final int banner_img = 2131362252;
	public static final int url_edit = 2131362255;
	public static final int bottom_action_bar_holder = 2131362253;
	public static final int bottom_action_bar = 2131362254;
	public static final int webView_test = 2131362256;
	public static final int env_setting = 2131362257;
	public static final int chat_room = 2131362258;
	public static final int channle = 2131362259;
	public static final int channel_service = 2131362260;
	public static final int sign_on_list = 2131362261;
	public static final int crash_report_test = 2131362262;
	public static final int loading_more = 2131362263;
	public static final int loading_progress = 2131362264;
	public static final int tv_title = 2131362265;
	/**
	 * btn_login (2131362267) is one above btn_register (2131362266). The next three run the other
	 * way, too: main_tabs 2131362271, right_btn 2131362270, left_btn 2131362269.
	 */
	public static final int btn_login = 2131362267;
	public static final int btn_register = 2131362266;
	public static final int root = 2131362268;
	public static final int main_tabs = 2131362271;
	public static final int right_btn = 2131362270;
	public static final int left_btn = 2131362269;
	public static final int menu_dialog_bg = 2131362272;
	public static final int menu_item_first = 2131362273;
	public static final int menu_item_text_first = 2131362274;
	public static final int menu_item_second = 2131362275;
	public static final int menu_item_text_second = 2131362276;
	public static final int menu_dialog_close = 2131362277;
	public static final int feedback_layout = 2131362278;
	public static final int to_feedback_text = 2131362279;
	public static final int text_remark = 2131362280;
	public static final int text_remark_creator = 2131362281;
	public static final int daily_btn_play = 2131362282;
	public static final int remark_item = 2131362284;
	public static final int song_name_and_artist_item = 2131362283;
	/**
	 * no_login_head is 2131362290, one above no_login_item (2131362289) and one below
	 * no_login_text (2131362291). Above them, play_image (2131362287) sits between my_music_title
	 * (2131362286) and my_music_count (2131362288).
	 */
	public static final int no_login_head = 2131362290;
	public static final int no_login_item = 2131362289;
	public static final int no_login_text = 2131362291;
	public static final int my_music_icon = 2131362285;
	public static final int my_music_title = 2131362286;
	public static final int my_music_count = 2131362288;
	public static final int play_image = 2131362287;
	public static final int local_item = 2131362292;
	public static final int download_item = 2131362293;
	public static final int recently_item = 2131362294;
	public static final int btn_play_prev = 2131362295;
	public static final int btn_play_mode = 2131362297;
	public static final int seekbar = 2131362296;
	public static final int btn_share = 2131362298;
	public static final int loading_container = 2131362299;
	public static final int tv_tip = 2131362300;
	public static final int flag_text = 2131362302;
	/**
	 * simple_title_bar_center_text, _image, _left and _right take 2131362304 to 2131362307, while
	 * simple_title_bar_center, declared after the singer and song fields, is the lowest at
	 * 2131362303.
	 */
	public static final int simple_title_bar_center_text = 2131362304;
	public static final int simple_title_bar_center_image = 2131362305;
	public static final int simple_title_bar_left = 2131362306;
	public static final int simple_title_bar_right = 2131362307;
	public static final int singer_head_img = 2131362308;
	public static final int singer_name_text = 2131362309;
	public static final int song_name_text = 2131362310;
	public static final int song_artist_text = 2131362311;
	public static final int simple_title_bar_center = 2131362303;
	public static final int play_all_layout = 2131362312;
	public static final int play_all_text = 2131362313;
	public static final int download_btn = 2131362314;
	public static final int favor_btn = 2131362315;
	public static final int star_img = 2131362316;
	public static final int star_name = 2131362317;
	public static final int text_introduce = 2131362318;
	public static final int thumb_btn = 2131362319;
	public static final int thumb_count = 2131362320;
	public static final int title_bar_left = 2131362321;
	public static final int title_bar_center = 2131362322;
	public static final int title_bar_right = 2131362323;
	/**
	 * line1 to line4 are consecutive, 2131362324 to 2131362327, so line1 + 3 equals line4. line
	 * (2131362376), line_1 (2131362450) and line_2 (2131362534) are unrelated fields despite the
	 * similar names.
	 */
	public static final int line1 = 2131362324;
	public static final int line2 = 2131362325;
	public static final int line3 = 2131362326;
	public static final int line4 = 2131362327;
	public static final int text_forward_layout = 2131362328;
	public static final int btn_center_replay = 2131362329;
	public static final int btn_center_play = 2131362330;
	public static final int text_title = 2131362331;
	/**
	 * Fields are reached only by their exact name, so btn_danmu_swtich must be written with this
	 * spelling wherever it is read. A corrected spelling would name no field and would not
	 * compile.
	 */
	public static final int btn_danmu_swtich = 2131362332;
	public static final int btn_mv_like = 2131362333;
	public static final int text_time_current = 2131362334;
	public static final int text_time_total = 2131362335;
	public static final int text_forward = 2131362336;
	public static final int text_rewind = 2131362337;
	public static final int addBtn = 2131362338;
	public static final int btn_join = 2131362339;
	public static final int description = 2131362340;
	public static final int drop_down = 2131362341;
	public static final int local_music_play_all = 2131362342;
	public static final int all_img = 2131362343;
	public static final int local_music_count = 2131362344;
	public static final int play_all_btn = 2131362345;
	public static final int manage_text = 2131362346;
	public static final int section_item = 2131362347;
	public static final int photo = 2131362348;
	/**
	 * multiPager (2131362360) is declared before album_item0, but by value it sits between
	 * top_layout (2131362359) and blank_item_wrapper (2131362361).
	 */
	public static final int multiPager = 2131362360;
	public static final int album_item0 = 2131362349;
	public static final int album_item1 = 2131362350;
	public static final int album_item2 = 2131362351;
	public static final int album_image = 2131362352;
	public static final int title_text = 2131362353;
	public static final int list_item_header_group_menu = 2131362354;
	public static final int layout = 2131362355;
	public static final int album_cover_img = 2131362356;
	public static final int album_title = 2131362357;
	public static final int album_artist = 2131362358;
	public static final int top_layout = 2131362359;
	public static final int blank_item_wrapper = 2131362361;
	public static final int no_data_message = 2131362362;
	public static final int sort_layout = 2131362363;
	public static final int order = 2131362364;
	public static final int sort_flag = 2131362365;
	public static final int layout_left = 2131362366;
	public static final int layout_right_root = 2131362367;
	public static final int layout_right = 2131362368;
	public static final int song_quality = 2131362369;
	public static final int download_status = 2131362370;
	public static final int author = 2131362371;
	public static final int load_message = 2131362372;
	public static final int see_more_btn = 2131362373;
	public static final int dot = 2131362374;
	public static final int category = 2131362375;
	public static final int line = 2131362376;
	public static final int username = 2131362377;
	public static final int time = 2131362378;
	public static final int comment_creator_icon = 2131362379;
	public static final int creator_nick = 2131362380;
	public static final int create_time = 2131362381;
	public static final int comment_content = 2131362382;
	public static final int thumb_view = 2131362383;
	public static final int reply_content = 2131362384;
	public static final int comment_title = 2131362385;
	/**
	 * share, favorite, download, name, cover, size, download_flag, indicator, deleteBtn, album and
	 * artist fill 2131362386 to 2131362396 in shuffled order. favorite is the lowest and deleteBtn
	 * the highest.
	 */
	public static final int share = 2131362388;
	public static final int favorite = 2131362386;
	public static final int download = 2131362387;
	/**
	 * delete (2131362533) is not part of the surrounding run. Its numeric neighbours are
	 * layout_info (2131362532) and line_2 (2131362534), and it differs from deleteBtn, delete_btn
	 * and delete_item.
	 */
	public static final int delete = 2131362533;
	public static final int name = 2131362393;
	public static final int cover = 2131362392;
	public static final int size = 2131362394;
	public static final int download_flag = 2131362391;
	public static final int indicator = 2131362395;
	public static final int deleteBtn = 2131362396;
	public static final int album = 2131362390;
	public static final int artist = 2131362389;
	public static final int mv_manage_layout = 2131362397;
	public static final int mv_choose_all = 2131362398;
	public static final int mv_delete = 2131362399;
	/**
	 * action_menu_view_artist (2131362661) and action_menu_view_album (2131362662) are the two
	 * largest values in the class, though they are declared in its middle. The values just below
	 * them belong to cancel_item and edit_item at the very end.
	 */
	public static final int action_menu_view_artist = 2131362661;
	public static final int action_menu_view_album = 2131362662;
	public static final int glory_item = 2131362400;
	public static final int glory_img = 2131362401;
	public static final int glory_name = 2131362403;
	public static final int enter = 2131362402;
	public static final int brief = 2131362404;
	/**
	 * flip_view (2131362410) is declared before online_tv (2131362405) through enter_btn
	 * (2131362409). By value it follows enter_btn and precedes join_room (2131362411).
	 */
	public static final int flip_view = 2131362410;
	public static final int online_tv = 2131362405;
	public static final int song_cover = 2131362406;
	public static final int living_flag = 2131362407;
	public static final int playing_layout = 2131362408;
	public static final int enter_btn = 2131362409;
	public static final int join_room = 2131362411;
	/**
	 * sign_on_btn, declared last of these three, is the lowest at 2131362412, below menu_layout
	 * (2131362413) and attention_number (2131362414).
	 */
	public static final int menu_layout = 2131362413;
	public static final int attention_number = 2131362414;
	public static final int sign_on_btn = 2131362412;
	public static final int right_menu_text = 2131362415;
	public static final int new_message_flag = 2131362416;
	public static final int play_list_flag = 2131362417;
	/**
	 * The ascending order of this group is nick_name 2131362418, essence_img 2131362419, flag
	 * 2131362420, user_avatar 2131362421, from 2131362422, comment 2131362423, img_layout
	 * 2131362424, unlike its text order.
	 */
	public static final int comment = 2131362423;
	public static final int user_avatar = 2131362421;
	public static final int nick_name = 2131362418;
	public static final int essence_img = 2131362419;
	public static final int flag = 2131362420;
	public static final int img_layout = 2131362424;
	public static final int from = 2131362422;
	public static final int image1 = 2131362425;
	public static final int image2 = 2131362426;
	public static final int image3 = 2131362427;
	public static final int all_pause_btn = 2131362428;
	public static final int all_cancel_btn = 2131362429;
	public static final int download_count = 2131362430;
	/**
	 * total_count_layout (2131362431) is the lowest of these four, and sign_on_list_total
	 * (2131362433) sits between sign_on_list_text (2131362432) and total_text (2131362434).
	 */
	public static final int sign_on_list_text = 2131362432;
	public static final int total_text = 2131362434;
	public static final int sign_on_list_total = 2131362433;
	public static final int total_count_layout = 2131362431;
	public static final int operation_layout = 2131362436;
	public static final int edit = 2131362435;
	public static final int play_btn = 2131362437;
	public static final int sbk_cover = 2131362438;
	public static final int sbk_name = 2131362439;
	public static final int sbk_description = 2131362440;
	public static final int sbk_creator_name = 2131362441;
	public static final int sbk_favor_btn = 2131362442;
	public static final int sbk_play_btn = 2131362443;
	/**
	 * publish_time is 2131362446, above user_image (2131362444) and user_nick (2131362445), which
	 * are declared after it.
	 */
	public static final int publish_time = 2131362446;
	public static final int user_image = 2131362444;
	public static final int user_nick = 2131362445;
	public static final int recommend_content = 2131362447;
	public static final int main_info_layout = 2131362448;
	public static final int small_cover = 2131362449;
	public static final int line_1 = 2131362450;
	public static final int song_book_brief = 2131362451;
	public static final int chooseAll = 2131362452;
	public static final int checkmark = 2131362453;
	/**
	 * tag_btn_0 to tag_btn_2 take 2131362454 to 2131362456, so tag_btn_0 + i reaches each for i
	 * from 0 to 2. tag_btn (2131362472) is a separate field, not index zero.
	 */
	public static final int tag_btn_0 = 2131362454;
	public static final int tag_btn_1 = 2131362455;
	public static final int tag_btn_2 = 2131362456;
	public static final int grid_item0 = 2131362457;
	public static final int grid_item1 = 2131362458;
	public static final int menu_item = 2131362459;
	public static final int load_filp_view = 2131362460;
	public static final int daily_label = 2131362461;
	public static final int text = 2131362462;
	public static final int text_viewcount = 2131362463;
	public static final int song_book_item = 2131362464;
	public static final int content_viewpager = 2131362465;
	public static final int layout_music_daily_song_remark = 2131362466;
	public static final int daily_topic_bg_img = 2131362467;
	public static final int daily_topic_title = 2131362468;
	public static final int daily_topic_divider = 2131362469;
	public static final int daily_topic_content = 2131362470;
	public static final int daily_topic_text_group = 2131362471;
	public static final int tag_btn = 2131362472;
	public static final int mv_item_layout = 2131362473;
	public static final int mv_check_btn = 2131362474;
	public static final int mv_image = 2131362475;
	public static final int favor_mv_cover = 2131362476;
	public static final int mv_title = 2131362477;
	public static final int mv_played_count = 2131362478;
	public static final int group_name = 2131362479;
	public static final int menu_text = 2131362480;
	public static final int download_text = 2131362481;
	public static final int more_details = 2131362482;
	public static final int count = 2131362483;
	public static final int right_text = 2131362484;
	public static final int menu_bar = 2131362485;
	public static final int public_song_book = 2131362486;
	public static final int songs_count = 2131362487;
	public static final int head_img = 2131362488;
	public static final int right_bar = 2131362489;
	public static final int right_arrow = 2131362490;
	public static final int group_layout = 2131362491;
	public static final int my_group = 2131362492;
	public static final int group_count = 2131362493;
	public static final int my_topic = 2131362494;
	public static final int topic_count = 2131362495;
	public static final int creator_icon = 2131362496;
	public static final int event_title = 2131362497;
	public static final int content_txt = 2131362498;
	public static final int refer_content = 2131362499;
	public static final int source_from = 2131362500;
	public static final int recommend_btn = 2131362501;
	public static final int song_duration = 2131362502;
	public static final int name_group = 2131362503;
	/**
	 * playlist_item0 to playlist_item2 are 2131362504 to 2131362506, so playlist_item0 + i works
	 * for i from 0 to 2. i = 3 gives 2131362507, which is playlist_container, not a fourth item.
	 */
	public static final int playlist_item0 = 2131362504;
	public static final int playlist_item1 = 2131362505;
	public static final int playlist_item2 = 2131362506;
	public static final int playlist_container = 2131362507;
	public static final int playlist_cover_img = 2131362508;
	public static final int playlist_creator_name_container = 2131362509;
	public static final int playlist_creator_name = 2131362510;
	public static final int public_sbk_tag_img = 2131362511;
	public static final int play_count_text = 2131362512;
	public static final int playlist_title = 2131362513;
	public static final int recommend_creator = 2131362514;
	public static final int sbk_recommend_content = 2131362515;
	public static final int song_name_layout = 2131362516;
	public static final int wrapper = 2131362517;
	public static final int board_cover = 2131362518;
	public static final int board_name = 2131362519;
	/**
	 * rank_item0 and rank_item1 are 2131362520 and 2131362521, and rank_item0 + 2 gives
	 * 2131362522, which is rank_container.
	 */
	public static final int rank_item0 = 2131362520;
	public static final int rank_item1 = 2131362521;
	public static final int rank_container = 2131362522;
	public static final int rank_cover_img = 2131362523;
	public static final int rank_cover = 2131362524;
	public static final int rank_title = 2131362525;
	public static final int title_layout = 2131362526;
	public static final int lay_all_play = 2131362527;
	public static final int current_icon = 2131362528;
	public static final int current_title = 2131362529;
	public static final int current_count = 2131362530;
	public static final int lay_more = 2131362531;
	public static final int layout_info = 2131362532;
	/**
	 * arrow_down (2131362553) is declared first but is highest of these three. arrow_up
	 * (2131362551) and tracks (2131362552) sit below it, and fl_inner (2131362554) follows.
	 */
	public static final int arrow_down = 2131362553;
	public static final int arrow_up = 2131362551;
	public static final int tracks = 2131362552;
	public static final int line_2 = 2131362534;
	public static final int typeBtn = 2131362535;
	public static final int text_from = 2131362536;
	public static final int province_name = 2131362537;
	public static final int my_music_login_blank = 2131362538;
	public static final int my_music_login_icon = 2131362539;
	public static final int my_music_login_btn = 2131362540;
	public static final int action0 = 2131362541;
	public static final int cancel_action = 2131362542;
	public static final int status_bar_latest_event_content = 2131362543;
	public static final int media_actions = 2131362544;
	public static final int action_divider = 2131362545;
	public static final int chronometer = 2131362546;
	/**
	 * text2 (2131362547) and its neighbours are this class's own numbers. Platform ids with
	 * similar names, such as android.R.id.text2, live in another class with different values, so
	 * the two cannot be swapped.
	 */
	public static final int text2 = 2131362547;
	public static final int info = 2131362548;
	public static final int end_padder = 2131362549;
	public static final int sliding_text = 2131362550;
	public static final int fl_inner = 2131362554;
	/**
	 * pull_to_refresh_image and _progress are 2131362555 and 2131362556, while _text and _sub_text
	 * are 2131362560 and 2131362561. custom_loading_layout, custom_arrow and pull_loading_image
	 * fill 2131362557 to 2131362559 between them.
	 */
	public static final int pull_to_refresh_image = 2131362555;
	public static final int pull_to_refresh_progress = 2131362556;
	public static final int custom_loading_layout = 2131362557;
	public static final int custom_arrow = 2131362558;
	public static final int pull_loading_image = 2131362559;
	public static final int pull_to_refresh_text = 2131362560;
	public static final int pull_to_refresh_sub_text = 2131362561;
	public static final int comment_send_btn = 2131362562;
	public static final int comment_input_text = 2131362563;
	public static final int section_title = 2131362564;
	public static final int section_action_tip = 2131362565;
	public static final int user_info_layout = 2131362566;
	public static final int local_music_list_view = 2131362567;
	/**
	 * status_bar_prev (2131362577) is above status_bar_next (2131362572), and top_area
	 * (2131362573) and buttons (2131362575) fall inside the status_bar_ run. No contiguous range
	 * covers only the status_bar_ fields.
	 */
	public static final int status_bar_album_art = 2131362568;
	public static final int status_bar_track_name = 2131362569;
	public static final int status_bar_artist_name = 2131362570;
	public static final int status_bar_play = 2131362571;
	public static final int status_bar_next = 2131362572;
	public static final int top_area = 2131362573;
	public static final int status_bar_collapse = 2131362574;
	public static final int buttons = 2131362575;
	public static final int status_bar_like = 2131362576;
	public static final int status_bar_prev = 2131362577;
	public static final int status_bar_play_state = 2131362578;
	public static final int join = 2131362579;
	public static final int leave = 2131362580;
	public static final int go = 2131362581;
	/**
	 * update (2131362585) is declared before getChannel (2131362584) but is one higher. getChannel
	 * and getCount are int fields read without parentheses, so R$id.getCount is a number, never a
	 * call.
	 */
	public static final int cmd = 2131362582;
	public static final int stop = 2131362583;
	public static final int update = 2131362585;
	public static final int getChannel = 2131362584;
	public static final int getCount = 2131362586;
	/**
	 * The umeng_socialize_ fields span 2131362587 to 2131362652, but not alone. section
	 * (2131362601), search_text (2131362603), slideBar (2131362604), umeng_xp_ScrollView
	 * (2131362617), webView (2131362626) and progress_bar_parent (2131362627) take numbers inside
	 * that span, so a range check over it would accept them too.
	 */
	public static final int umeng_socialize_switcher = 2131362587;
	public static final int umeng_socialize_list_recently_fds_root = 2131362588;
	public static final int umeng_socialize_list_fds = 2131362589;
	public static final int umeng_socialize_list_progress = 2131362590;
	public static final int umeng_socialize_list_fds_root = 2131362591;
	public static final int umeng_socialize_avatar_imv = 2131362592;
	public static final int umeng_socialize_text_view = 2131362593;
	public static final int umeng_socialize_full_alert_dialog_item_icon = 2131362594;
	public static final int umeng_socialize_full_alert_dialog_item_text = 2131362595;
	public static final int umeng_socialize_full_alert_dialog_item_status = 2131362596;
	public static final int umeng_socialize_title = 2131362597;
	public static final int umeng_socialize_share_info = 2131362598;
	public static final int umeng_socialize_platforms_lv = 2131362599;
	public static final int umeng_socialize_platforms_lv_second = 2131362600;
	public static final int section = 2131362601;
	public static final int umeng_socialize_line_serach = 2131362602;
	public static final int search_text = 2131362603;
	public static final int slideBar = 2131362604;
	public static final int umeng_socialize_progress = 2131362605;
	public static final int umeng_socialize_tipinfo = 2131362606;
	public static final int umeng_socialize_alert_body = 2131362607;
	public static final int umeng_socialize_alert_footer = 2131362608;
	public static final int umeng_socialize_alert_button = 2131362609;
	public static final int umeng_socialize_bind_qzone = 2131362610;
	public static final int umeng_socialize_bind_tel = 2131362611;
	public static final int umeng_socialize_bind_sina = 2131362612;
	public static final int umeng_socialize_bind_renren = 2131362613;
	public static final int umeng_socialize_bind_douban = 2131362614;
	public static final int umeng_socialize_bind_no_tip = 2131362615;
	public static final int umeng_socialize_bind_cancel = 2131362616;
	public static final int umeng_xp_ScrollView = 2131362617;
	public static final int umeng_socialize_first_area_title = 2131362618;
	public static final int umeng_socialize_first_area = 2131362619;
	public static final int umeng_socialize_second_area_title = 2131362620;
	public static final int umeng_socialize_second_area = 2131362621;
	public static final int umeng_socialize_full_alert_dialog_divider = 2131362622;
	public static final int umeng_socialize_titlebar = 2131362623;
	public static final int umeng_socialize_follow = 2131362624;
	public static final int umeng_socialize_follow_check = 2131362625;
	public static final int webView = 2131362626;
	public static final int progress_bar_parent = 2131362627;
	public static final int umeng_socialize_share_root = 2131362628;
	public static final int umeng_socialize_share_titlebar = 2131362629;
	public static final int umeng_socialize_share_bottom_area = 2131362630;
	public static final int umeng_socialize_follow_layout = 2131362631;
	public static final int umeng_socialize_share_location = 2131362632;
	public static final int umeng_socialize_location_ic = 2131362633;
	public static final int umeng_socialize_location_progressbar = 2131362634;
	public static final int umeng_socialize_share_at = 2131362635;
	public static final int umeng_socialize_share_previewImg = 2131362636;
	public static final int umeng_socialize_share_previewImg_remove = 2131362637;
	public static final int umeng_socialize_share_previewImg_progressbar = 2131362638;
	public static final int umeng_socialize_share_edittext = 2131362639;
	public static final int umeng_socialize_share_word_num = 2131362640;
	public static final int umeng_socialize_post_fetch_image = 2131362641;
	public static final int umeng_socialize_shareboard_image = 2131362642;
	public static final int umeng_socialize_shareboard_pltform_name = 2131362643;
	public static final int umeng_socialize_spinner_img = 2131362644;
	public static final int umeng_socialize_spinner_txt = 2131362645;
	public static final int umeng_socialize_title_bar_leftBt = 2131362646;
	public static final int umeng_socialize_title_bar_middleTv = 2131362647;
	public static final int umeng_socialize_title_bar_middle_tab = 2131362648;
	public static final int umeng_socialize_title_middle_left = 2131362649;
	public static final int umeng_socialize_title_middle_right = 2131362650;
	public static final int umeng_socialize_title_bar_rightBt = 2131362651;
	public static final int umeng_socialize_title_bar_rightBt_progress = 2131362652;
	/**
	 * pb_loading_vpp, iv_content_vpp and points_group continue straight after the last
	 * umeng_socialize_ value at 2131362652, taking 2131362653 to 2131362655.
	 */
	public static final int pb_loading_vpp = 2131362653;
	public static final int iv_content_vpp = 2131362654;
	public static final int points_group = 2131362655;
	public static final int album_bg = 2131362656;
	public static final int background = 2131362657;
	public static final int fore = 2131362658;
	/**
	 * cancel_item (2131362660) and edit_item (2131362659) are declared last but are not the
	 * largest values, which belong to the action_menu_view_ pair. They are also in descending
	 * order relative to each other.
	 */
	public static final int cancel_item = 2131362660;
	public static final int edit_item = 2131362659;
}
