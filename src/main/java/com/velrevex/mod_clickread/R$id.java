/*
 * Holds a flat table of named int identifiers, one public constant per name, with no behavior of
 * its own. Other code refers to an entry by its field name. Because every field is static final
 * with a literal initializer, the Java compiler copies each value into the referring class instead
 * of reading this class at run time. The names run in code-point order, uppercase first, and the
 * values rise strictly with them, which keeps every value distinct. The values leave gaps and do
 * not follow the digits in the names, so no code may compute one identifier from another.
 */
package com.velrevex.mod_clickread;

/**
 * Final, and given only a private constructor, so it is neither subclassed nor instantiated; it
 * serves purely as a namespace for the constants. Each entry is a constant variable in the Java
 * sense, so it can appear as a case label in a switch, which a non-constant field could not.
 * Changing a value here does not reach classes compiled against the old value until they are
 * rebuilt, because those classes carry a copy of the number.
 */
public final class R$id {
    /**
     * Uppercase names open the table because uppercase letters sort before lowercase ones by code
     * point. NO_DEBUG at 2131296260 and SHOW_ALL at 2131296262 already skip a value, so being next
     * to each other in the file never means two values differ by one.
     */
    public static final int NO_DEBUG = 2131296260;
    public static final int SHOW_ALL = 2131296262;
    public static final int SHOW_PATH = 2131296263;
    public static final int SHOW_PROGRESS = 2131296264;
    /**
     * First lowercase name. From here on the order is plain code-point order, where '_' (95) sorts
     * after digits and uppercase letters but before lowercase letters. That rule decides several
     * placements below.
     */
    public static final int accelerate = 2131296266;
    public static final int accessibility_action_clickable_span = 2131296267;
    /**
     * The 32 names from _0 to _31 take the unbroken block 2131296268 to 2131296299 (299 - 268 + 1
     * = 32), but in string order, not numeric order: _1 is 2131296269, _10 is 2131296270, and _2
     * only comes at 2131296280. Code that needs action n must look it up by name, for instance
     * through its own table, and must never add n to the _0 value.
     */
    public static final int accessibility_custom_action_0 = 2131296268;
    public static final int accessibility_custom_action_1 = 2131296269;
    public static final int accessibility_custom_action_10 = 2131296270;
    public static final int accessibility_custom_action_11 = 2131296271;
    public static final int accessibility_custom_action_12 = 2131296272;
    public static final int accessibility_custom_action_13 = 2131296273;
    public static final int accessibility_custom_action_14 = 2131296274;
    public static final int accessibility_custom_action_15 = 2131296275;
    public static final int accessibility_custom_action_16 = 2131296276;
    public static final int accessibility_custom_action_17 = 2131296277;
    public static final int accessibility_custom_action_18 = 2131296278;
    public static final int accessibility_custom_action_19 = 2131296279;
    /**
     * _2 lands after _19 because strings compare at their first differing character, '1' against
     * '2'. A new _32 would sort between _31 and _4, whose values 2131296293 and 2131296294 are
     * consecutive and leave no free number in between.
     */
    public static final int accessibility_custom_action_2 = 2131296280;
    public static final int accessibility_custom_action_20 = 2131296281;
    public static final int accessibility_custom_action_21 = 2131296282;
    public static final int accessibility_custom_action_22 = 2131296283;
    public static final int accessibility_custom_action_23 = 2131296284;
    public static final int accessibility_custom_action_24 = 2131296285;
    public static final int accessibility_custom_action_25 = 2131296286;
    public static final int accessibility_custom_action_26 = 2131296287;
    public static final int accessibility_custom_action_27 = 2131296288;
    public static final int accessibility_custom_action_28 = 2131296289;
    public static final int accessibility_custom_action_29 = 2131296290;
    public static final int accessibility_custom_action_3 = 2131296291;
    public static final int accessibility_custom_action_30 = 2131296292;
    public static final int accessibility_custom_action_31 = 2131296293;
    public static final int accessibility_custom_action_4 = 2131296294;
    public static final int accessibility_custom_action_5 = 2131296295;
    public static final int accessibility_custom_action_6 = 2131296296;
    public static final int accessibility_custom_action_7 = 2131296297;
    public static final int accessibility_custom_action_8 = 2131296298;
    public static final int accessibility_custom_action_9 = 2131296299;
    /**
     * action0 precedes action_bar because the digit '0' (48) sorts before '_' (95). Its value
     * 2131296301 also skips 2131296300 after the last custom action at 2131296299.
     */
    public static final int action0 = 2131296301;
    public static final int action_bar = 2131296302;
    public static final int action_bar_activity_content = 2131296303;
    public static final int action_bar_container = 2131296304;
    public static final int action_bar_root = 2131296305;
    public static final int action_bar_spinner = 2131296306;
    public static final int action_bar_subtitle = 2131296307;
    public static final int action_bar_title = 2131296308;
    public static final int action_container = 2131296309;
    public static final int action_context_bar = 2131296310;
    public static final int action_divider = 2131296311;
    public static final int action_image = 2131296312;
    public static final int action_menu_divider = 2131296313;
    public static final int action_menu_presenter = 2131296314;
    public static final int action_mode_bar = 2131296315;
    public static final int action_mode_bar_stub = 2131296316;
    public static final int action_mode_close_button = 2131296317;
    public static final int action_text = 2131296318;
    public static final int actions = 2131296319;
    public static final int activity_chooser_view_content = 2131296320;
    public static final int add = 2131296321;
    /**
     * alertTitle sits four above add (2131296325 - 2131296321 = 4). Gaps like this appear
     * throughout and carry no meaning visible in this class, so no code should count on the
     * skipped numbers being free or taken.
     */
    public static final int alertTitle = 2131296325;
    public static final int aligned = 2131296326;
    /**
     * The _cb and _ll pair takes consecutive values, 2131296328 and 2131296329. The same holds for
     * the sys_keybox pair further down. Each is still a separate field and must be referenced by
     * its own name.
     */
    public static final int all_keybox_cb = 2131296328;
    public static final int all_keybox_ll = 2131296329;
    public static final int always = 2131296331;
    public static final int animateToEnd = 2131296332;
    public static final int animateToStart = 2131296333;
    public static final int app_icp = 2131296334;
    public static final int asConfigured = 2131296337;
    public static final int async = 2131296338;
    public static final int auto = 2131296339;
    public static final int autoComplete = 2131296340;
    public static final int autoCompleteToEnd = 2131296341;
    public static final int autoCompleteToStart = 2131296342;
    public static final int banner = 2131296343;
    public static final int banner_data_key = 2131296344;
    public static final int banner_item_iv = 2131296345;
    public static final int banner_pos_key = 2131296346;
    public static final int baseline = 2131296348;
    public static final int blocking = 2131296351;
    public static final int bottom = 2131296352;
    public static final int bottom_area_container_rl = 2131296353;
    public static final int bottom_area_title_tv = 2131296354;
    public static final int bounce = 2131296356;
    public static final int bt = 2131296357;
    public static final int bt_act = 2131296359;
    public static final int bt_count_down = 2131296367;
    public static final int bt_pay = 2131296385;
    public static final int bt_server = 2131296390;
    public static final int bt_upgrade = 2131296392;
    public static final int bt_vip = 2131296395;
    public static final int bt_vol = 2131296396;
    public static final int buttonPanel = 2131296405;
    public static final int cancel_action = 2131296409;
    public static final int cb_agree = 2131296412;
    public static final int cb_year_card = 2131296416;
    public static final int center = 2131296417;
    public static final int chain = 2131296420;
    public static final int change_input_type_tv = 2131296422;
    public static final int checkbox = 2131296424;
    public static final int checked = 2131296425;
    public static final int chronometer = 2131296433;
    public static final int cl_content = 2131296434;
    public static final int cl_mic = 2131296437;
    public static final int cl_root = 2131296440;
    public static final int clamp = 2131296443;
    public static final int clear_ll = 2131296444;
    public static final int column = 2131296448;
    public static final int column_reverse = 2131296449;
    public static final int common_image_res_tag = 2131296450;
    public static final int common_tag_quickadapter_position = 2131296451;
    public static final int common_view = 2131296452;
    public static final int content = 2131296454;
    public static final int contentPanel = 2131296455;
    public static final int content_txt = 2131296458;
    public static final int cos = 2131296464;
    public static final int cover_iv = 2131296466;
    public static final int custom = 2131296467;
    public static final int customPanel = 2131296468;
    public static final int dataBinding = 2131296469;
    public static final int decelerate = 2131296470;
    public static final int decelerateAndComplete = 2131296471;
    public static final int decor_content_parent = 2131296475;
    public static final int default_activity_button = 2131296476;
    public static final int delete_ll = 2131296477;
    public static final int deltaRelative = 2131296478;
    public static final int dialog_button = 2131296484;
    public static final int divider_line_view = 2131296491;
    public static final int dragDown = 2131296493;
    public static final int dragEnd = 2131296494;
    public static final int dragLeft = 2131296495;
    public static final int dragRight = 2131296496;
    public static final int dragStart = 2131296497;
    public static final int dragUp = 2131296498;
    public static final int easeIn = 2131296501;
    public static final int easeInOut = 2131296502;
    public static final int easeOut = 2131296503;
    public static final int edit_query = 2131296504;
    public static final int end = 2131296518;
    public static final int end_padder = 2131296519;
    /**
     * The exo_ names from exo_ad_overlay to exo_vr fill a run of 24 consecutive values, 2131296524
     * through 2131296547 (547 - 524 + 1 = 24), again in name order. Renaming one of them without
     * changing its value would break the ascending order the rest of the file keeps.
     */
    public static final int exo_ad_overlay = 2131296524;
    public static final int exo_artwork = 2131296525;
    public static final int exo_buffering = 2131296526;
    public static final int exo_content_frame = 2131296527;
    public static final int exo_controller = 2131296528;
    public static final int exo_controller_placeholder = 2131296529;
    public static final int exo_duration = 2131296530;
    public static final int exo_error_message = 2131296531;
    public static final int exo_ffwd = 2131296532;
    public static final int exo_next = 2131296533;
    public static final int exo_overlay = 2131296534;
    public static final int exo_pause = 2131296535;
    public static final int exo_play = 2131296536;
    public static final int exo_position = 2131296537;
    public static final int exo_prev = 2131296538;
    public static final int exo_progress = 2131296539;
    public static final int exo_progress_placeholder = 2131296540;
    public static final int exo_repeat_toggle = 2131296541;
    public static final int exo_rew = 2131296542;
    public static final int exo_shuffle = 2131296543;
    public static final int exo_shutter = 2131296544;
    public static final int exo_subtitles = 2131296545;
    public static final int exo_track_selection_view = 2131296546;
    public static final int exo_vr = 2131296547;
    public static final int expand_activities_button = 2131296548;
    public static final int expanded_menu = 2131296549;
    public static final int fill = 2131296550;
    public static final int fit = 2131296554;
    public static final int fixed_height = 2131296556;
    public static final int fixed_width = 2131296557;
    public static final int fl_cover = 2131296559;
    public static final int fl_mask = 2131296561;
    public static final int flex_end = 2131296566;
    public static final int flex_start = 2131296567;
    public static final int flip = 2131296568;
    public static final int focushandler_tag_nesting_rv_scroll = 2131296569;
    public static final int focushandler_tag_offset = 2131296570;
    public static final int forever = 2131296571;
    public static final int gl_head = 2131296581;
    public static final int gl_left = 2131296582;
    public static final int glide_custom_view_target_tag = 2131296592;
    public static final int gone = 2131296593;
    public static final int group_divider = 2131296598;
    public static final int group_error = 2131296600;
    public static final int group_loading = 2131296602;
    public static final int group_none = 2131296603;
    /**
     * The group_ values step unevenly: 2131296598, 2131296600, 2131296602, 2131296603, 2131296606,
     * 2131296608. Even names that look like one family are not spaced by a fixed stride.
     */
    public static final int group_protocol = 2131296606;
    public static final int group_service = 2131296608;
    public static final int gzh_txt = 2131296611;
    public static final int home = 2131296616;
    public static final int honorRequest = 2131296621;
    public static final int horizontal = 2131296622;
    public static final int ib_back = 2131296637;
    public static final int ib_close = 2131296638;
    public static final int ib_reload = 2131296642;
    public static final int icon = 2131296644;
    public static final int icon_group = 2131296645;
    public static final int ignore = 2131296647;
    public static final int ignoreRequest = 2131296648;
    public static final int image = 2131296649;
    public static final int info = 2131296651;
    public static final int invisible = 2131296652;
    public static final int italic = 2131296653;
    public static final int item_touch_helper_previous_elevation = 2131296654;
    /**
     * A bare prefix such as iv sorts before every longer name that starts with it, so iv
     * (2131296655) heads the iv_ names that follow. The same holds for tv before tv1 and
     * tv_agreement, and for rv before rv_book.
     */
    public static final int iv = 2131296655;
    public static final int iv_ad = 2131296661;
    public static final int iv_ali_pay = 2131296663;
    public static final int iv_anim = 2131296665;
    public static final int iv_back = 2131296669;
    public static final int iv_bg = 2131296671;
    /**
     * iv_bg_qr follows iv_bg because iv_bg is its prefix, yet the values differ by four
     * (2131296675 - 2131296671). Name similarity says nothing about numeric distance.
     */
    public static final int iv_bg_qr = 2131296675;
    public static final int iv_close = 2131296678;
    public static final int iv_cover = 2131296680;
    public static final int iv_dangbei = 2131296681;
    public static final int iv_gif = 2131296685;
    public static final int iv_gzh = 2131296686;
    public static final int iv_head = 2131296687;
    public static final int iv_icon = 2131296688;
    public static final int iv_loading = 2131296693;
    public static final int iv_loading_bg = 2131296694;
    public static final int iv_logo = 2131296695;
    public static final int iv_mic = 2131296698;
    public static final int iv_none = 2131296701;
    public static final int iv_pause = 2131296702;
    public static final int iv_play = 2131296705;
    public static final int iv_poster = 2131296707;
    public static final int iv_qrcode = 2131296709;
    public static final int iv_setting = 2131296715;
    public static final int iv_share = 2131296716;
    public static final int iv_sound = 2131296717;
    public static final int iv_top_bg_tab = 2131296722;
    public static final int iv_vip = 2131296725;
    public static final int iv_vol = 2131296726;
    public static final int iv_wechat_pay = 2131296727;
    public static final int iv_wx = 2131296728;
    public static final int iv_wx_pay = 2131296729;
    public static final int iv_wx_service = 2131296730;
    public static final int iv_year_card = 2131296731;
    public static final int iv_zfb = 2131296732;
    public static final int jumpToEnd = 2131296733;
    public static final int jumpToStart = 2131296734;
    public static final int keybord_item_tv = 2131296735;
    public static final int keybord_recycler_view = 2131296736;
    public static final int layout = 2131296740;
    public static final int layout_ad_container = 2131296741;
    public static final int layout_ali_pay = 2131296742;
    public static final int layout_content = 2131296745;
    public static final int layout_help = 2131296749;
    public static final int layout_video = 2131296756;
    public static final int layout_wechat = 2131296757;
    public static final int left = 2131296760;
    public static final int line1 = 2131296761;
    /**
     * line1 and line3 are 2131296761 and 2131296763. The digit in a name does not produce a value
     * by offset, so each must be read from its own field.
     */
    public static final int line3 = 2131296763;
    public static final int linear = 2131296765;
    public static final int listMode = 2131296766;
    public static final int list_item = 2131296767;
    public static final int ll_bottom = 2131296770;
    public static final int ll_discount = 2131296775;
    public static final int ll_play = 2131296789;
    public static final int ll_price = 2131296792;
    public static final int ll_vip = 2131296809;
    public static final int login_qrcode_bg_iv = 2131296812;
    public static final int login_qrcode_fragme_iv = 2131296813;
    public static final int mapping_cover = 2131296818;
    public static final int mapping_tag = 2131296819;
    public static final int media_actions = 2131296821;
    public static final int message = 2131296823;
    public static final int middle = 2131296824;
    public static final int mirror = 2131296826;
    public static final int motion_base = 2131296827;
    public static final int multiply = 2131296831;
    public static final int never = 2131296835;
    public static final int none = 2131296836;
    public static final int normal = 2131296837;
    public static final int notification_background = 2131296838;
    public static final int notification_main_column = 2131296839;
    public static final int notification_main_column_container = 2131296840;
    public static final int nowrap = 2131296841;
    public static final int off = 2131296843;
    public static final int on = 2131296844;
    public static final int onAttachStateChangeListener = 2131296845;
    public static final int onDateChanged = 2131296846;
    public static final int packed = 2131296851;
    public static final int parent = 2131296854;
    public static final int parentPanel = 2131296855;
    public static final int parentRelative = 2131296856;
    public static final int path = 2131296859;
    public static final int pathRelative = 2131296860;
    public static final int pay_group = 2131296861;
    public static final int pay_type_icon = 2131296862;
    public static final int percent = 2131296865;
    public static final int position = 2131296867;
    public static final int postLayout = 2131296868;
    /**
     * The ten preschool_ names take 2131296869 to 2131296878 without a gap. Each left arrow comes
     * before its right arrow only because 'l' sorts before 'r'.
     */
    public static final int preschool_course_left_arrow_iv = 2131296869;
    public static final int preschool_course_right_arrow_iv = 2131296870;
    public static final int preschool_course_rv = 2131296871;
    public static final int preschool_course_tv = 2131296872;
    public static final int preschool_result_layout = 2131296873;
    public static final int preschool_search_result_tv = 2131296874;
    public static final int preschool_video_left_arrow_iv = 2131296875;
    public static final int preschool_video_right_arrow_iv = 2131296876;
    public static final int preschool_video_rv = 2131296877;
    public static final int preschool_video_tv = 2131296878;
    public static final int progress_bar = 2131296879;
    public static final int progress_circular = 2131296880;
    public static final int progress_horizontal = 2131296881;
    public static final int qrcode_root_layout = 2131296882;
    public static final int radio = 2131296884;
    public static final int rb_edition = 2131296889;
    public static final int rb_grade = 2131296891;
    public static final int rb_subject = 2131296894;
    public static final int rectangles = 2131296897;
    public static final int repeat = 2131296899;
    public static final int reverseSawtooth = 2131296902;
    public static final int rg_tab = 2131296904;
    public static final int right = 2131296905;
    public static final int right_icon = 2131296906;
    public static final int right_side = 2131296907;
    public static final int root = 2131296908;
    public static final int root_layout = 2131296909;
    public static final int row = 2131296910;
    public static final int row_reverse = 2131296911;
    public static final int rv = 2131296912;
    public static final int rv_book = 2131296918;
    public static final int rv_result = 2131296935;
    public static final int rv_set_meal = 2131296936;
    public static final int sawtooth = 2131296951;
    public static final int screen = 2131296953;
    public static final int scrollIndicatorDown = 2131296955;
    public static final int scrollIndicatorUp = 2131296956;
    public static final int scrollView = 2131296957;
    /**
     * search_badge through search_voice_btn fill 2131296960 through 2131296973, fourteen values in
     * a row. 2131296974 is then skipped before select_dialog_listview.
     */
    public static final int search_badge = 2131296960;
    public static final int search_bar = 2131296961;
    public static final int search_button = 2131296962;
    public static final int search_close_btn = 2131296963;
    public static final int search_edit_frame = 2131296964;
    public static final int search_et = 2131296965;
    public static final int search_go_btn = 2131296966;
    public static final int search_icon_iv = 2131296967;
    public static final int search_item_name_tv = 2131296968;
    public static final int search_mag_icon = 2131296969;
    public static final int search_plate = 2131296970;
    public static final int search_src_text = 2131296971;
    public static final int search_tip_tv = 2131296972;
    public static final int search_voice_btn = 2131296973;
    public static final int select_dialog_listview = 2131296975;
    public static final int shortcut = 2131296978;
    public static final int sin = 2131296982;
    public static final int space_around = 2131296991;
    public static final int space_between = 2131296992;
    public static final int space_evenly = 2131296993;
    public static final int spacer = 2131296994;
    public static final int spherical_gl_surface_view = 2131296995;
    public static final int spline = 2131296996;
    public static final int split_action_bar = 2131296997;
    public static final int spread = 2131296998;
    public static final int spread_inside = 2131296999;
    public static final int square = 2131297000;
    public static final int src_atop = 2131297001;
    public static final int src_in = 2131297002;
    public static final int src_over = 2131297003;
    public static final int standard = 2131297004;
    public static final int start = 2131297005;
    /**
     * start precedes startHorizontal because it is a prefix of it. startVertical precedes
     * staticLayout because at the fourth character 'r' sorts before 't', even though "start" might
     * look like it should come later.
     */
    public static final int startHorizontal = 2131297006;
    public static final int startVertical = 2131297007;
    public static final int staticLayout = 2131297008;
    public static final int staticPostLayout = 2131297009;
    public static final int status_bar_latest_event_content = 2131297010;
    public static final int stop = 2131297011;
    public static final int stretch = 2131297012;
    public static final int stub_bg = 2131297013;
    public static final int stub_title = 2131297014;
    public static final int submenuarrow = 2131297015;
    public static final int submit_area = 2131297016;
    public static final int surface_view = 2131297018;
    /**
     * Paired with sys_keybox_ll one value above (2131297026, 2131297027), mirroring the all_keybox
     * pair near the top of the table.
     */
    public static final int sys_keybox_cb = 2131297026;
    public static final int sys_keybox_ll = 2131297027;
    public static final int tabMode = 2131297028;
    /**
     * tag_accessibility_actions to tag_accessibility_pane_title run from 2131297029 to 2131297032.
     * Three values are then skipped before tag_screen_reader_focusable at 2131297036, and one more
     * before tag_transition_group at 2131297038.
     */
    public static final int tag_accessibility_actions = 2131297029;
    public static final int tag_accessibility_clickable_spans = 2131297030;
    public static final int tag_accessibility_heading = 2131297031;
    public static final int tag_accessibility_pane_title = 2131297032;
    public static final int tag_screen_reader_focusable = 2131297036;
    public static final int tag_transition_group = 2131297038;
    public static final int tag_unhandled_key_event_manager = 2131297039;
    public static final int tag_unhandled_key_listeners = 2131297040;
    public static final int tb_layout = 2131297042;
    public static final int text = 2131297043;
    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle and textWatcher show digits sorting
     * before uppercase: '2' (50) precedes 'S' (83), and 'S' precedes 'W' (87). The first four
     * values, 2131297043 to 2131297046, are consecutive; 2131297047 is skipped before textWatcher.
     */
    public static final int text2 = 2131297044;
    public static final int textSpacerNoButtons = 2131297045;
    public static final int textSpacerNoTitle = 2131297046;
    public static final int textWatcher = 2131297048;
    public static final int texture_view = 2131297053;
    public static final int time = 2131297057;
    public static final int title = 2131297058;
    public static final int titleDividerNoCustom = 2131297059;
    public static final int title_template = 2131297060;
    public static final int top = 2131297063;
    public static final int topPanel = 2131297064;
    public static final int top_area_container_rl = 2131297065;
    public static final int top_area_title_tv = 2131297066;
    public static final int triangle = 2131297076;
    public static final int tv = 2131297077;
    /**
     * tv1 through tv6 are 2131297078 to 2131297083, so here tv1 + 5 equals tv6. That holds only
     * because single digits sort the same as numbers, and the custom accessibility actions show it
     * failing at two digits, so code should name each field rather than add offsets.
     */
    public static final int tv1 = 2131297078;
    public static final int tv2 = 2131297079;
    public static final int tv3 = 2131297080;
    public static final int tv4 = 2131297081;
    public static final int tv5 = 2131297082;
    public static final int tv6 = 2131297083;
    /**
     * After tv6 at 2131297083 the values jump by 17 to 2131297100, and tv_agreement_start follows
     * one above. The prefix rule puts the shorter tv_agreement first.
     */
    public static final int tv_agreement = 2131297100;
    public static final int tv_agreement_start = 2131297101;
    public static final int tv_ali_pay = 2131297103;
    public static final int tv_amount = 2131297106;
    public static final int tv_app = 2131297112;
    public static final int tv_asr = 2131297113;
    public static final int tv_back_tips = 2131297114;
    public static final int tv_buy = 2131297116;
    public static final int tv_cancel = 2131297117;
    public static final int tv_class = 2131297122;
    public static final int tv_close = 2131297125;
    public static final int tv_collection = 2131297126;
    public static final int tv_confirm = 2131297128;
    public static final int tv_content = 2131297129;
    public static final int tv_count = 2131297132;
    public static final int tv_coupon = 2131297134;
    public static final int tv_date = 2131297139;
    public static final int tv_desc = 2131297143;
    public static final int tv_discount = 2131297144;
    public static final int tv_ensure = 2131297151;
    public static final int tv_error = 2131297152;
    public static final int tv_exit = 2131297154;
    public static final int tv_filter = 2131297158;
    public static final int tv_focus_title = 2131297160;
    public static final int tv_icp = 2131297180;
    public static final int tv_key = 2131297186;
    public static final int tv_keyword = 2131297187;
    public static final int tv_msg = 2131297198;
    public static final int tv_name = 2131297201;
    public static final int tv_negative = 2131297204;
    public static final int tv_no_remind = 2131297208;
    public static final int tv_none = 2131297209;
    public static final int tv_notice = 2131297210;
    public static final int tv_notice1 = 2131297211;
    public static final int tv_notice2 = 2131297212;
    public static final int tv_ok = 2131297213;
    public static final int tv_old_price = 2131297214;
    public static final int tv_open_vip = 2131297215;
    public static final int tv_pay = 2131297219;
    public static final int tv_pay_text = 2131297220;
    public static final int tv_phone = 2131297222;
    public static final int tv_positive = 2131297227;
    public static final int tv_practice = 2131297228;
    public static final int tv_price = 2131297230;
    public static final int tv_price_original = 2131297231;
    public static final int tv_promotion = 2131297236;
    public static final int tv_protocol = 2131297237;
    public static final int tv_protocol_left = 2131297238;
    public static final int tv_purchased = 2131297242;
    public static final int tv_qr_pay = 2131297245;
    public static final int tv_record = 2131297257;
    public static final int tv_remark = 2131297258;
    public static final int tv_retry = 2131297263;
    public static final int tv_rights = 2131297267;
    public static final int tv_scan = 2131297268;
    public static final int tv_search = 2131297270;
    public static final int tv_service = 2131297273;
    public static final int tv_size = 2131297276;
    public static final int tv_sub_title = 2131297287;
    public static final int tv_test = 2131297300;
    public static final int tv_text = 2131297301;
    public static final int tv_time = 2131297302;
    /**
     * tv_tip, tv_tip2, tv_tip3, tv_tip4 and tv_tip5 sit at 2131297304, 2131297307, 2131297309,
     * 2131297311 and 2131297313, steps of 3, 2, 2 and 2. tv_tips follows at 2131297314 because 's'
     * sorts after '5'.
     */
    public static final int tv_tip = 2131297304;
    public static final int tv_tip2 = 2131297307;
    public static final int tv_tip3 = 2131297309;
    public static final int tv_tip4 = 2131297311;
    public static final int tv_tip5 = 2131297313;
    public static final int tv_tips = 2131297314;
    public static final int tv_tips2 = 2131297315;
    public static final int tv_title = 2131297316;
    public static final int tv_unit = 2131297322;
    public static final int tv_validity = 2131297325;
    public static final int tv_version = 2131297327;
    public static final int tv_vip = 2131297329;
    public static final int tv_wechat = 2131297332;
    public static final int tv_year_card = 2131297339;
    public static final int unchecked = 2131297340;
    public static final int uniform = 2131297341;
    public static final int up = 2131297343;
    /**
     * vMask sorts before v_bg because 'M' (77) is below '_' (95). v_mask, a distinct field with
     * its own value 2131297367, sits much later among the underscore names; the two identify
     * different entries and must not be swapped.
     */
    public static final int vMask = 2131297345;
    public static final int v_bg = 2131297347;
    public static final int v_bg_notice = 2131297352;
    public static final int v_bottom = 2131297354;
    public static final int v_error_bg = 2131297359;
    public static final int v_focus_bg = 2131297361;
    public static final int v_line = 2131297364;
    /**
     * v_line, v_line1 and v_line2 take the consecutive values 2131297364 to 2131297366. The bare
     * name comes first by the prefix rule.
     */
    public static final int v_line1 = 2131297365;
    public static final int v_line2 = 2131297366;
    public static final int v_mask = 2131297367;
    public static final int v_top = 2131297374;
    public static final int v_vol = 2131297376;
    /**
     * vertical comes after every v_ name because 'e' (101) sorts above '_' (95). After v_vol at
     * 2131297376 the values skip to 2131297380.
     */
    public static final int vertical = 2131297380;
    public static final int video_decoder_gl_surface_view = 2131297382;
    public static final int view_ad = 2131297385;
    public static final int view_frame = 2131297389;
    public static final int view_huan = 2131297391;
    public static final int view_line = 2131297393;
    public static final int view_line1 = 2131297394;
    public static final int view_player = 2131297396;
    public static final int view_tag = 2131297399;
    public static final int view_video = 2131297400;
    public static final int visible = 2131297402;
    public static final int web_view = 2131297408;
    public static final int wechat_qrcode_iv = 2131297409;
    public static final int when_playing = 2131297410;
    public static final int wrap = 2131297412;
    public static final int wrap_content = 2131297413;
    public static final int wrap_reverse = 2131297414;
    /**
     * zoom holds the largest value, 2131297416, and NO_DEBUG the smallest, 2131296260. The 517
     * fields spread over a span of 1157 numbers, so 640 numbers in that range belong to no field
     * here. All values lie below Integer.MAX_VALUE (2147483647), so none reads as negative in an
     * int.
     */
    public static final int zoom = 2131297416;

    /**
     * Private and empty, the only constructor stops any code outside this class from creating an
     * instance. The constants are reached statically through the class name.
     */
    private R$id() {
    }
}
