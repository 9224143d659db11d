/*
 * Holds a fixed table of named int constants that other code reads by name instead of writing the
 * numbers itself. There is no state and no behaviour: every field is a static final int set from a
 * literal, so each is a compile-time constant that the Java compiler copies into every class that
 * refers to it. Fields are listed in the character order of their names, and their values rise
 * strictly in that same order, so no two fields share a value. The numbers are not consecutive,
 * and nothing here changes at run time.
 */
package com.velrevex.mod.radio;

/**
 * Declared final, so the class cannot be subclassed; together with the private constructor at the
 * end, the fields can only be reached statically through the class name, for example R$id.title.
 */
public final class R$id {
  /**
   * The first and smallest name in upper case; its value 2131296260 is followed by 2131296262, so
   * 2131296261 is not used here. Gaps like this appear throughout the table, and no code may
   * assume that neighbouring names have values exactly one apart.
   */
  public static final int NO_DEBUG = 2131296260;
  
  /**
   * Each field is a constant variable in the Java sense, so it can be used as a case label in a
   * switch statement. Because the compiler inlines it, a class compiled against one value keeps
   * that value even if this literal is later changed and only this class is rebuilt.
   */
  public static final int SHOW_ALL = 2131296262;
  
  /**
   * Every value in the table lies between 2131296260 and 2131297416. All are positive ints well
   * below Integer.MAX_VALUE (2147483647), so the literals fit in an int without a suffix or a
   * cast.
   */
  public static final int SHOW_PATH = 2131296263;
  
  /**
   * This is the last of the all-capital names. Capital letters sort before every lower-case letter
   * in character order, which is why these four names come before accelerate even though "a"
   * precedes "N" and "S" alphabetically.
   */
  public static final int SHOW_PROGRESS = 2131296264;
  
  /**
   * Lower-case names begin here, two steps after the previous value (2131296264 to 2131296266).
   * From this point on, the ordering of names and values still follows character codes, not
   * dictionary order.
   */
  public static final int accelerate = 2131296266;
  
  public static final int accessibility_action_clickable_span = 2131296267;
  
  /**
   * The numbered accessibility_custom_action fields run from 0 to 31 in string order, not numeric
   * order: _1 is 2131296269, _10 is 2131296270 and _2 is 2131296280. As a result, the value for
   * action n cannot be computed as _0 plus n. For example, _0 plus 2 gives 2131296270, which is
   * the value of _10, not _2.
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
   * _2 comes only after _19 (2131296279), because comparing the character '2' with '1' decides the
   * order before the length of the suffix is considered. The same string ordering places _20 to
   * _29 before _3.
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
  
  /**
   * _4 to _9 each hold a single-digit suffix and therefore follow the whole _30/_31 pair. Their
   * values 2131296294 to 2131296299 have no gaps, so all 32 action fields fill the 32 numbers from
   * 2131296268 to 2131296299.
   */
  public static final int accessibility_custom_action_4 = 2131296294;
  
  public static final int accessibility_custom_action_5 = 2131296295;
  
  public static final int accessibility_custom_action_6 = 2131296296;
  
  public static final int accessibility_custom_action_7 = 2131296297;
  
  public static final int accessibility_custom_action_8 = 2131296298;
  
  public static final int accessibility_custom_action_9 = 2131296299;
  
  /**
   * action0 follows after a skipped value (2131296299 to 2131296301). It sorts after every
   * accessibility_ name, because 'c' at the second character already places it after the letters
   * "acce".
   */
  public static final int action0 = 2131296301;
  
  public static final int action_bar = 2131296302;
  
  public static final int action_bar_activity_content = 2131296303;
  
  public static final int action_bar_container = 2131296304;
  
  public static final int action_bar_root = 2131296305;
  
  public static final int action_bar_spinner = 2131296306;
  
  public static final int action_bar_subtitle = 2131296307;
  
  public static final int action_bar_title = 2131296308;
  
  /**
   * Within the action_ names, action_bar and its longer variants come first: a shorter name that
   * is a prefix of a longer one always sorts, and is numbered, before the longer name. Here
   * action_bar (2131296302) precedes action_bar_activity_content (2131296303).
   */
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
  
  /**
   * Three values (2131296322 to 2131296324) are skipped between this field and alertTitle, which
   * is 2131296325.
   */
  public static final int add = 2131296321;
  
  public static final int alertTitle = 2131296325;
  
  public static final int aligned = 2131296326;
  
  /**
   * The _cb and _ll pairs are always adjacent: all_keybox_cb and all_keybox_ll are 2131296328 and
   * 2131296329, and the matching sys_keybox pair further down is 2131297026 and 2131297027.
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
  
  /**
   * banner and the three banner_ names that follow occupy four consecutive values, 2131296343 to
   * 2131296346. The bare prefix sorts first for the same reason as action_bar above.
   */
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
  
  /**
   * There is a ten-step jump from the preceding field (2131296357 to 2131296367). The bt_min1 to
   * bt_min3 and bt_p1 to bt_p3 groups below each run consecutively, with two values skipped
   * between them (2131296379 to 2131296382).
   */
  public static final int bt_count_down = 2131296367;
  
  public static final int bt_min1 = 2131296377;
  
  public static final int bt_min2 = 2131296378;
  
  public static final int bt_min3 = 2131296379;
  
  public static final int bt_p1 = 2131296382;
  
  public static final int bt_p2 = 2131296383;
  
  public static final int bt_p3 = 2131296384;
  
  public static final int bt_upgrade = 2131296392;
  
  public static final int bt_vol = 2131296396;
  
  /**
   * The underscore (code 95) sorts after capital letters but before lower-case letters. That is
   * why every bt_ name, ending with bt_vol at 2131296396, comes before btn_course at 2131296398.
   */
  public static final int btn_course = 2131296398;
  
  public static final int buttonPanel = 2131296405;
  
  public static final int cancel_action = 2131296409;
  
  public static final int cb_agree = 2131296412;
  
  public static final int center = 2131296417;
  
  public static final int chain = 2131296420;
  
  /**
   * A digit or underscore never appears before a letter here by accident: '_' sorts after 'e' in
   * "chang" versus "chain". The result is chain at 2131296420 followed by change_input_type_tv at
   * 2131296422.
   */
  public static final int change_input_type_tv = 2131296422;
  
  public static final int checkbox = 2131296424;
  
  public static final int checked = 2131296425;
  
  public static final int chronometer = 2131296433;
  
  public static final int cl_info = 2131296436;
  
  public static final int cl_mic = 2131296437;
  
  public static final int cl_root = 2131296440;
  
  public static final int clamp = 2131296443;
  
  public static final int clear_ll = 2131296444;
  
  public static final int column = 2131296448;
  
  public static final int column_reverse = 2131296449;
  
  public static final int common_image_res_tag = 2131296450;
  
  public static final int common_tag_quickadapter_position = 2131296451;
  
  public static final int common_view = 2131296452;
  
  public static final int container = 2131296453;
  
  public static final int content = 2131296454;
  
  public static final int contentPanel = 2131296455;
  
  /**
   * content (2131296454), contentPanel (2131296455) and content_txt (2131296458) show the
   * underscore rule together with capitals. 'P' has code 80 and '_' has code 95, so the camel-case
   * name sits between the bare name and the underscored one.
   */
  public static final int content_txt = 2131296458;
  
  public static final int coordinator = 2131296463;
  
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
  
  public static final int design_bottom_sheet = 2131296479;
  
  public static final int design_menu_item_action_area = 2131296480;
  
  public static final int design_menu_item_action_area_stub = 2131296481;
  
  public static final int design_menu_item_text = 2131296482;
  
  public static final int design_navigation_view = 2131296483;
  
  public static final int dialog_button = 2131296484;
  
  public static final int divider_line_view = 2131296491;
  
  public static final int dragDown = 2131296493;
  
  public static final int dragEnd = 2131296494;
  
  public static final int dragLeft = 2131296495;
  
  public static final int dragRight = 2131296496;
  
  public static final int dragStart = 2131296497;
  
  public static final int dragUp = 2131296498;
  
  /**
   * easeIn, easeInOut and easeOut are numbered 2131296501 to 2131296503. The prefix easeIn comes
   * first, and 'I' (73) sorts before 'O' (79), so easeInOut precedes easeOut.
   */
  public static final int easeIn = 2131296501;
  
  public static final int easeInOut = 2131296502;
  
  public static final int easeOut = 2131296503;
  
  public static final int edit_query = 2131296504;
  
  public static final int end = 2131296518;
  
  public static final int end_padder = 2131296519;
  
  /**
   * The exo_ block has no gaps: 24 names map onto the 24 values from 2131296524 to 2131296547. Any
   * value between those two bounds therefore belongs to exactly one exo_ field.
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
  
  public static final int filled = 2131296553;
  
  public static final int fit = 2131296554;
  
  public static final int fixed = 2131296555;
  
  public static final int fixed_height = 2131296556;
  
  public static final int fixed_width = 2131296557;
  
  public static final int fl_content = 2131296558;
  
  public static final int fl_mask = 2131296561;
  
  public static final int flex_end = 2131296566;
  
  public static final int flex_start = 2131296567;
  
  public static final int flip = 2131296568;
  
  /**
   * The two focushandler_tag_ fields are consecutive (2131296569 and 2131296570). They sort after
   * flip because 'o' follows 'l' at the second character.
   */
  public static final int focushandler_tag_nesting_rv_scroll = 2131296569;
  
  public static final int focushandler_tag_offset = 2131296570;
  
  public static final int forever = 2131296571;
  
  public static final int ghost_view = 2131296573;
  
  public static final int gl_button = 2131296579;
  
  public static final int gl_left = 2131296582;
  
  public static final int gl_line = 2131296583;
  
  public static final int gl_time = 2131296587;
  
  public static final int gl_top_button = 2131296590;
  
  public static final int glide_custom_view_target_tag = 2131296592;
  
  public static final int gone = 2131296593;
  
  public static final int gp_button = 2131296594;
  
  public static final int group_divider = 2131296598;
  
  public static final int group_none = 2131296603;
  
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
   * iv_ad follows the preceding field after a six-step jump (2131296654 to 2131296661). The iv_
   * fields that follow skip values irregularly, for example 2131296665 to 2131296669 between
   * iv_anim and iv_back.
   */
  public static final int iv_ad = 2131296661;
  
  public static final int iv_alarm = 2131296662;
  
  public static final int iv_anim = 2131296665;
  
  public static final int iv_back = 2131296669;
  
  public static final int iv_close = 2131296678;
  
  public static final int iv_cover = 2131296680;
  
  public static final int iv_dangbei = 2131296681;
  
  public static final int iv_exit = 2131296684;
  
  public static final int iv_gzh = 2131296686;
  
  public static final int iv_head = 2131296687;
  
  public static final int iv_icon = 2131296688;
  
  public static final int iv_last = 2131296691;
  
  public static final int iv_loading = 2131296693;
  
  public static final int iv_logo = 2131296695;
  
  public static final int iv_mic = 2131296698;
  
  public static final int iv_next = 2131296700;
  
  public static final int iv_none = 2131296701;
  
  public static final int iv_pause = 2131296702;
  
  public static final int iv_play = 2131296705;
  
  public static final int iv_playing = 2131296706;
  
  public static final int iv_poster = 2131296707;
  
  public static final int iv_qrcode = 2131296709;
  
  public static final int iv_share = 2131296716;
  
  public static final int iv_sound = 2131296717;
  
  public static final int iv_speed = 2131296718;
  
  public static final int iv_vip = 2131296725;
  
  public static final int iv_vol = 2131296726;
  
  public static final int iv_wx_service = 2131296730;
  
  public static final int jumpToEnd = 2131296733;
  
  public static final int jumpToStart = 2131296734;
  
  public static final int keybord_item_tv = 2131296735;
  
  public static final int keybord_recycler_view = 2131296736;
  
  public static final int labeled = 2131296737;
  
  public static final int largeLabel = 2131296738;
  
  public static final int layout = 2131296740;
  
  public static final int layout_ad_container = 2131296741;
  
  public static final int layout_appbar = 2131296743;
  
  public static final int layout_collapsing = 2131296744;
  
  public static final int layout_content = 2131296745;
  
  public static final int layout_help = 2131296749;
  
  public static final int left = 2131296760;
  
  /**
   * line1 to line4 are consecutive, 2131296761 to 2131296764, and linear follows at 2131296765.
   * Digits (codes 48 to 57) sort before letters, so line4 precedes linear.
   */
  public static final int line1 = 2131296761;
  
  public static final int line2 = 2131296762;
  
  public static final int line3 = 2131296763;
  
  public static final int line4 = 2131296764;
  
  public static final int linear = 2131296765;
  
  public static final int listMode = 2131296766;
  
  public static final int list_item = 2131296767;
  
  /**
   * The ll_ fields are widely spaced, with gaps of 2, 15, 16 and 6 between ll_bottom, ll_collect,
   * ll_pay, ll_teacher and ll_vip. This shows that even names sharing a prefix cannot be assumed
   * adjacent in value.
   */
  public static final int ll_bottom = 2131296770;
  
  public static final int ll_collect = 2131296772;
  
  public static final int ll_pay = 2131296787;
  
  public static final int ll_teacher = 2131296803;
  
  public static final int ll_vip = 2131296809;
  
  public static final int login_qrcode_bg_iv = 2131296812;
  
  public static final int login_qrcode_fragme_iv = 2131296813;
  
  public static final int mapping_cover = 2131296818;
  
  public static final int mapping_tag = 2131296819;
  
  public static final int masked = 2131296820;
  
  public static final int media_actions = 2131296821;
  
  public static final int message = 2131296823;
  
  public static final int middle = 2131296824;
  
  public static final int mini = 2131296825;
  
  public static final int mirror = 2131296826;
  
  public static final int motion_base = 2131296827;
  
  public static final int mtrl_child_content_container = 2131296828;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296829;
  
  public static final int multiply = 2131296831;
  
  public static final int navigation_header_container = 2131296834;
  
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
  
  public static final int outline = 2131296850;
  
  public static final int packed = 2131296851;
  
  public static final int parallax = 2131296853;
  
  public static final int parent = 2131296854;
  
  public static final int parentPanel = 2131296855;
  
  public static final int parentRelative = 2131296856;
  
  public static final int parent_matrix = 2131296858;
  
  public static final int path = 2131296859;
  
  public static final int pathRelative = 2131296860;
  
  public static final int percent = 2131296865;
  
  public static final int pin = 2131296866;
  
  public static final int position = 2131296867;
  
  public static final int postLayout = 2131296868;
  
  /**
   * The preschool_ fields fill ten consecutive values, 2131296869 to 2131296878. Within them, the
   * left/right arrow pairs sit next to each other because only the final differing word decides
   * their order.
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
  
  public static final int radio_coordinatorlayout = 2131296885;
  
  public static final int radio_seekbar = 2131296886;
  
  public static final int rb_edition = 2131296889;
  
  public static final int rb_grade = 2131296891;
  
  public static final int rb_subject = 2131296894;
  
  /**
   * rectangles, repeat and reverseSawtooth are ordered by their third character 'c', 'p', 'v'.
   * Their values are 2131296897, 2131296899 and 2131296902, skipping one value and then two.
   */
  public static final int rectangles = 2131296897;
  
  public static final int repeat = 2131296899;
  
  public static final int reverseSawtooth = 2131296902;
  
  public static final int rg_tab = 2131296904;
  
  public static final int right = 2131296905;
  
  public static final int right_icon = 2131296906;
  
  public static final int right_side = 2131296907;
  
  public static final int root_layout = 2131296909;
  
  public static final int row = 2131296910;
  
  public static final int row_reverse = 2131296911;
  
  public static final int rv = 2131296912;
  
  /**
   * Seven steps separate this field from the previous one (2131296912 to 2131296919). The rv_
   * fields that follow are spaced irregularly, ending at rv_result, which is 2131296935.
   */
  public static final int rv_catalog = 2131296919;
  
  public static final int rv_clarity = 2131296920;
  
  public static final int rv_nav = 2131296929;
  
  public static final int rv_result = 2131296935;
  
  public static final int save_image_matrix = 2131296948;
  
  public static final int save_non_transition_alpha = 2131296949;
  
  public static final int save_scale_type = 2131296950;
  
  public static final int sawtooth = 2131296951;
  
  public static final int screen = 2131296953;
  
  public static final int scrollIndicatorDown = 2131296955;
  
  public static final int scrollIndicatorUp = 2131296956;
  
  public static final int scrollView = 2131296957;
  
  public static final int scrollable = 2131296959;
  
  /**
   * The search_ block has no gaps: 14 names map onto 2131296960 to 2131296973. search_et
   * (2131296965) sorts between search_edit_frame and search_go_btn because 't' follows 'd' and
   * precedes 'g'.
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
  
  public static final int selected = 2131296976;
  
  public static final int shortcut = 2131296978;
  
  public static final int sin = 2131296982;
  
  public static final int smallLabel = 2131296986;
  
  public static final int snackbar_action = 2131296987;
  
  public static final int snackbar_text = 2131296988;
  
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
  
  public static final int sw_collection = 2131297024;
  
  public static final int sw_time = 2131297025;
  
  public static final int sys_keybox_cb = 2131297026;
  
  public static final int sys_keybox_ll = 2131297027;
  
  public static final int tabMode = 2131297028;
  
  /**
   * The tag_ fields skip three values after tag_accessibility_pane_title (2131297032 to
   * 2131297036) and one more before tag_transition_group. tag_screen_reader_focusable therefore
   * cannot be located by counting from the first tag_ field.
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
  
  public static final int text2 = 2131297044;
  
  public static final int textSpacerNoButtons = 2131297045;
  
  public static final int textSpacerNoTitle = 2131297046;
  
  public static final int textWatcher = 2131297048;
  
  public static final int text_input_password_toggle = 2131297049;
  
  public static final int textinput_counter = 2131297050;
  
  public static final int textinput_error = 2131297051;
  
  public static final int textinput_helper_text = 2131297052;
  
  public static final int texture_view = 2131297053;
  
  public static final int time = 2131297057;
  
  public static final int title = 2131297058;
  
  public static final int titleDividerNoCustom = 2131297059;
  
  public static final int title_template = 2131297060;
  
  public static final int top = 2131297063;
  
  public static final int topPanel = 2131297064;
  
  public static final int top_area_container_rl = 2131297065;
  
  public static final int top_area_title_tv = 2131297066;
  
  public static final int touch_outside = 2131297068;
  
  public static final int transition_current_scene = 2131297071;
  
  public static final int transition_layout_save = 2131297072;
  
  public static final int transition_position = 2131297073;
  
  public static final int transition_scene_layoutid_cache = 2131297074;
  
  public static final int transition_transform = 2131297075;
  
  public static final int triangle = 2131297076;
  
  public static final int tv = 2131297077;
  
  /**
   * tv1 to tv6 are consecutive (2131297078 to 2131297083). The next field, tv_alarm, is
   * 2131297102, so eighteen values are skipped. Digits sort before the underscore, which is why
   * all numbered names come first.
   */
  public static final int tv1 = 2131297078;
  
  public static final int tv2 = 2131297079;
  
  public static final int tv3 = 2131297080;
  
  public static final int tv4 = 2131297081;
  
  public static final int tv5 = 2131297082;
  
  public static final int tv6 = 2131297083;
  
  public static final int tv_alarm = 2131297102;
  
  public static final int tv_all = 2131297104;
  
  public static final int tv_app = 2131297112;
  
  public static final int tv_asr = 2131297113;
  
  public static final int tv_back_tips = 2131297114;
  
  public static final int tv_cancel = 2131297117;
  
  public static final int tv_catalog = 2131297118;
  
  public static final int tv_close = 2131297125;
  
  public static final int tv_collection = 2131297126;
  
  public static final int tv_confirm = 2131297128;
  
  public static final int tv_content = 2131297129;
  
  public static final int tv_count = 2131297132;
  
  public static final int tv_current = 2131297138;
  
  public static final int tv_date = 2131297139;
  
  public static final int tv_desc = 2131297143;
  
  public static final int tv_ensure = 2131297151;
  
  public static final int tv_exit = 2131297154;
  
  public static final int tv_focus_title = 2131297160;
  
  public static final int tv_icp = 2131297180;
  
  public static final int tv_intro = 2131297183;
  
  public static final int tv_key = 2131297186;
  
  public static final int tv_keyword = 2131297187;
  
  public static final int tv_msg = 2131297198;
  
  public static final int tv_name = 2131297201;
  
  public static final int tv_nav = 2131297203;
  
  public static final int tv_negative = 2131297204;
  
  public static final int tv_no_remind = 2131297208;
  
  public static final int tv_none = 2131297209;
  
  public static final int tv_ok = 2131297213;
  
  public static final int tv_phone = 2131297222;
  
  public static final int tv_positive = 2131297227;
  
  public static final int tv_protocol = 2131297237;
  
  public static final int tv_purchased = 2131297242;
  
  public static final int tv_record = 2131297257;
  
  public static final int tv_remark = 2131297258;
  
  public static final int tv_retry = 2131297263;
  
  public static final int tv_rights = 2131297267;
  
  public static final int tv_search = 2131297270;
  
  public static final int tv_service = 2131297273;
  
  public static final int tv_size = 2131297276;
  
  public static final int tv_speed = 2131297283;
  
  public static final int tv_sub_title = 2131297287;
  
  public static final int tv_subtitle = 2131297290;
  
  public static final int tv_teacher = 2131297294;
  
  public static final int tv_text = 2131297301;
  
  public static final int tv_time = 2131297302;
  
  public static final int tv_timestamp = 2131297303;
  
  public static final int tv_tip = 2131297304;
  
  /**
   * tv_tip1 to tv_tip5 step by two, 2131297305, 2131297307, 2131297309, 2131297311 and 2131297313,
   * so every other value is unused. tv_tips then takes 2131297314, directly after tv_tip5, because
   * "tip5" and "tips" differ only at '5' versus 's'.
   */
  public static final int tv_tip1 = 2131297305;
  
  public static final int tv_tip2 = 2131297307;
  
  public static final int tv_tip3 = 2131297309;
  
  public static final int tv_tip4 = 2131297311;
  
  public static final int tv_tip5 = 2131297313;
  
  public static final int tv_tips = 2131297314;
  
  public static final int tv_tips2 = 2131297315;
  
  public static final int tv_title = 2131297316;
  
  public static final int tv_version = 2131297327;
  
  public static final int tv_vip = 2131297329;
  
  /**
   * There is an eleven-step jump after tv_vip (2131297329 to 2131297340). unchecked, uniform,
   * unlabeled and up are then consecutive up to 2131297343.
   */
  public static final int unchecked = 2131297340;
  
  public static final int uniform = 2131297341;
  
  public static final int unlabeled = 2131297342;
  
  public static final int up = 2131297343;
  
  /**
   * The v_ fields come before vertical (2131297380) because '_' (95) sorts before 'e' (101). Their
   * values are sparse, 2131297347, 2131297361, 2131297362, 2131297374 and 2131297376.
   */
  public static final int v_bg = 2131297347;
  
  public static final int v_focus_bg = 2131297361;
  
  public static final int v_indicator = 2131297362;
  
  public static final int v_top = 2131297374;
  
  public static final int v_vol = 2131297376;
  
  public static final int vertical = 2131297380;
  
  public static final int video_decoder_gl_surface_view = 2131297382;
  
  public static final int view_ad = 2131297385;
  
  public static final int view_center_h = 2131297387;
  
  public static final int view_frame = 2131297389;
  
  public static final int view_head = 2131297390;
  
  public static final int view_line = 2131297393;
  
  public static final int view_line1 = 2131297394;
  
  public static final int view_offset_helper = 2131297395;
  
  public static final int view_player = 2131297396;
  
  public static final int view_tag = 2131297399;
  
  public static final int view_video = 2131297400;
  
  public static final int visible = 2131297402;
  
  public static final int vp_content = 2131297404;
  
  /**
   * web_view (2131297408) precedes wechat_qrcode_iv (2131297409) because the third characters 'b'
   * and 'c' decide the order before the underscore is reached.
   */
  public static final int web_view = 2131297408;
  
  public static final int wechat_qrcode_iv = 2131297409;
  
  public static final int when_playing = 2131297410;
  
  public static final int wrap = 2131297412;
  
  public static final int wrap_content = 2131297413;
  
  public static final int wrap_reverse = 2131297414;
  
  /**
   * Last by name and largest by value. The span from 2131296260 to 2131297416 covers 1157 possible
   * values, while the table defines 535 fields, so more than half of the numbers in the range are
   * unused.
   */
  public static final int zoom = 2131297416;
  
  /**
   * The empty private constructor stops the compiler from supplying a public default constructor,
   * so no instance of this constant holder can be created from outside the class.
   */
  private R$id() {}
}
