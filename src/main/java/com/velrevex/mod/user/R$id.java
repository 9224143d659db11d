/*
 * Holds a flat table of named integer identifiers, one public static final int per name, for code
 * that needs to refer to an element by a fixed number. Names such as exo_play, hms_progress_bar
 * and tv_login share one namespace, so every name here must be distinct. Values come in two forms.
 * Fields with a literal initializer are compile-time constants that get copied into any class
 * using them. Blank finals get their values in the static initializer near the end, so callers
 * read them from this class at run time. Both forms draw from the same range, and no two fields
 * shown carry the same number.
 */
package com.velrevex.mod.user;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated. Every member is a static int reached through the class name. Sharing one value
 * between two fields would make lookups by number ambiguous; the listed values are all different.
 */
public final class R$id {
  /**
   * Upper-case names are listed ahead of lower-case ones, matching character order, and the values
   * rise with them. NO_DEBUG at 0x7f090004 is the lowest value in the table, and SHOW_ALL through
   * SHOW_PROGRESS follow at 0x7f090006 to 0x7f090008. Because this field is a constant expression,
   * any class that reads it stores 0x7f090004 directly. Changing it here without recompiling those
   * classes leaves them using the old number.
   */
  public static final int NO_DEBUG = 0x7f090004;

  public static final int SHOW_ALL = 0x7f090006;

  public static final int SHOW_PATH = 0x7f090007;

  public static final int SHOW_PROGRESS = 0x7f090008;

  /**
   * The lower-case names start here, and values keep climbing in name order. For example,
   * accelerate is 0x7f09000a and the next field, accessibility_action_clickable_span, is
   * 0x7f09000b.
   */
  public static final int accelerate = 0x7f09000a;

  public static final int accessibility_action_clickable_span = 0x7f09000b;

  /**
   * The numbered entries are ordered as strings, not as numbers, so _10 through _19 sit between _1
   * and _2. Tracing the values: _0 is 0x7f09000c, _1 is 0x7f09000d, _10 is 0x7f09000e, and _2
   * comes only after _19, at 0x7f090018. Code that builds the value for action n by adding n to
   * the value for _0 would land on the wrong field for any n from 2 upward.
   */
  public static final int accessibility_custom_action_0 = 0x7f09000c;

  public static final int accessibility_custom_action_1 = 0x7f09000d;

  public static final int accessibility_custom_action_10 = 0x7f09000e;

  public static final int accessibility_custom_action_11 = 0x7f09000f;

  public static final int accessibility_custom_action_12 = 0x7f090010;

  public static final int accessibility_custom_action_13 = 0x7f090011;

  public static final int accessibility_custom_action_14 = 0x7f090012;

  public static final int accessibility_custom_action_15 = 0x7f090013;

  public static final int accessibility_custom_action_16 = 0x7f090014;

  public static final int accessibility_custom_action_17 = 0x7f090015;

  public static final int accessibility_custom_action_18 = 0x7f090016;

  public static final int accessibility_custom_action_19 = 0x7f090017;

  public static final int accessibility_custom_action_2 = 0x7f090018;

  public static final int accessibility_custom_action_20 = 0x7f090019;

  public static final int accessibility_custom_action_21 = 0x7f09001a;

  public static final int accessibility_custom_action_22 = 0x7f09001b;

  public static final int accessibility_custom_action_23 = 0x7f09001c;

  public static final int accessibility_custom_action_24 = 0x7f09001d;

  public static final int accessibility_custom_action_25 = 0x7f09001e;

  public static final int accessibility_custom_action_26 = 0x7f09001f;

  public static final int accessibility_custom_action_27 = 0x7f090020;

  public static final int accessibility_custom_action_28 = 0x7f090021;

  public static final int accessibility_custom_action_29 = 0x7f090022;

  public static final int accessibility_custom_action_3 = 0x7f090023;

  public static final int accessibility_custom_action_30 = 0x7f090024;

  public static final int accessibility_custom_action_31 = 0x7f090025;

  public static final int accessibility_custom_action_4 = 0x7f090026;

  public static final int accessibility_custom_action_5 = 0x7f090027;

  public static final int accessibility_custom_action_6 = 0x7f090028;

  public static final int accessibility_custom_action_7 = 0x7f090029;

  public static final int accessibility_custom_action_8 = 0x7f09002a;

  public static final int accessibility_custom_action_9 = 0x7f09002b;

  /**
   * action and action0 are adjacent by name and value (0x7f09002c, 0x7f09002d), and the action_bar
   * group follows at 0x7f09002e. Being consecutive here is only an effect of sort order, so
   * nothing should rely on arithmetic between them.
   */
  public static final int action = 0x7f09002c;

  public static final int action0 = 0x7f09002d;

  public static final int action_bar = 0x7f09002e;

  public static final int action_bar_activity_content = 0x7f09002f;

  public static final int action_bar_container = 0x7f090030;

  public static final int action_bar_root = 0x7f090031;

  public static final int action_bar_spinner = 0x7f090032;

  public static final int action_bar_subtitle = 0x7f090033;

  public static final int action_bar_title = 0x7f090034;

  public static final int action_container = 0x7f090035;

  public static final int action_context_bar = 0x7f090036;

  public static final int action_divider = 0x7f090037;

  public static final int action_image = 0x7f090038;

  public static final int action_menu_divider = 0x7f090039;

  public static final int action_menu_presenter = 0x7f09003a;

  public static final int action_mode_bar = 0x7f09003b;

  public static final int action_mode_bar_stub = 0x7f09003c;

  public static final int action_mode_close_button = 0x7f09003d;

  public static final int action_text = 0x7f09003e;

  public static final int actions = 0x7f09003f;

  public static final int activity_chooser_view_content = 0x7f090040;

  public static final int add = 0x7f090041;

  public static final int alertTitle = 0x7f090045;

  public static final int aligned = 0x7f090046;

  public static final int all_keybox_cb = 0x7f090048;

  public static final int all_keybox_ll = 0x7f090049;

  public static final int allsize_textview = 0x7f09004a;

  public static final int always = 0x7f09004b;

  public static final int animateToEnd = 0x7f09004c;

  public static final int animateToStart = 0x7f09004d;

  public static final int app_icp = 0x7f09004e;

  public static final int app_name = 0x7f09004f;

  public static final int appsize_textview = 0x7f090050;

  public static final int asConfigured = 0x7f090051;

  public static final int async = 0x7f090052;

  public static final int auto = 0x7f090053;

  public static final int autoComplete = 0x7f090054;

  public static final int autoCompleteToEnd = 0x7f090055;

  public static final int autoCompleteToStart = 0x7f090056;

  public static final int banner = 0x7f090057;

  public static final int banner_data_key = 0x7f090058;

  public static final int banner_item_iv = 0x7f090059;

  public static final int banner_pos_key = 0x7f09005a;

  public static final int baseline = 0x7f09005c;

  public static final int blocking = 0x7f09005f;

  public static final int bottom = 0x7f090060;

  public static final int bottom_area_container_rl = 0x7f090061;

  public static final int bottom_area_title_tv = 0x7f090062;

  public static final int bounce = 0x7f090064;

  /**
   * First of the blank finals: no initializer here, value set in the static initializer below. It
   * is not a constant expression, so it cannot be used as a switch case label or an annotation
   * value. Each use reads the field at run time, and the first such read from another class runs
   * this class's initializer. Its value, 0x7f090065, still fits the name order between bounce
   * (0x7f090064) and bt_child (0x7f09006b).
   */
  public static final int bt;

  public static final int bt_action;

  public static final int bt_activation;

  public static final int bt_cancel;

  /**
   * Literal-initialized, unlike the bt, bt_action, bt_activation and bt_cancel fields above it.
   * Those four take 0x7f090065 and 0x7f090068 to 0x7f09006a, the gap just below this field's
   * 0x7f09006b. The two forms share one ordered range, so which form a field uses says nothing
   * about its number.
   */
  public static final int bt_child = 0x7f09006b;

  public static final int bt_clear = 0x7f09006c;

  public static final int bt_collections = 0x7f09006d;

  public static final int bt_confirm;

  public static final int bt_count_down = 0x7f09006f;

  public static final int bt_follow_teacher = 0x7f090074;

  public static final int bt_manage = 0x7f090076;

  public static final int bt_merge;

  public static final int bt_migration = 0x7f090078;

  public static final int bt_nav = 0x7f09007c;

  public static final int bt_privacy = 0x7f090082;

  public static final int bt_purchased_course = 0x7f090083;

  public static final int bt_sdk = 0x7f090084;

  public static final int bt_study = 0x7f090087;

  public static final int bt_upgrade = 0x7f090088;

  public static final int bt_user = 0x7f090089;

  public static final int bt_user_info = 0x7f09008a;

  public static final int bt_vip = 0x7f09008b;

  public static final int bt_vol = 0x7f09008c;

  public static final int bt_watch_record = 0x7f09008d;

  /**
   * All six btn_ fields are blank finals and get consecutive values from 0x7f09008f (btn_ensure)
   * to 0x7f090094 (btn_sms). buttonPanel, the next literal field, follows at 0x7f090095. Turning
   * one of these into a literal declaration means removing its assignment in the static block;
   * keeping both is a compile error for a final field.
   */
  public static final int btn_ensure;

  public static final int btn_get_code;

  public static final int btn_last;

  public static final int btn_login;

  public static final int btn_password;

  public static final int btn_sms;

  public static final int buttonPanel = 0x7f090095;

  public static final int cancel_action = 0x7f090099;

  public static final int cancel_bg = 0x7f09009a;

  public static final int cancel_imageview = 0x7f09009b;

  /**
   * cb_agree is a blank final set to 0x7f09009c, just before the literal cb_collections at
   * 0x7f09009d. Same-prefix fields mix the two forms freely.
   */
  public static final int cb_agree;

  public static final int cb_collections = 0x7f09009d;

  public static final int cb_follow_teacher = 0x7f09009e;

  public static final int cb_watch_record = 0x7f09009f;

  public static final int center = 0x7f0900a1;

  public static final int chain = 0x7f0900a4;

  public static final int change_input_type_tv = 0x7f0900a6;

  public static final int checkbox = 0x7f0900a8;

  public static final int checked = 0x7f0900a9;

  public static final int child_view1 = 0x7f0900aa;

  public static final int child_view2 = 0x7f0900ab;

  public static final int child_view3 = 0x7f0900ac;

  public static final int child_view4 = 0x7f0900ad;

  public static final int child_view5 = 0x7f0900ae;

  public static final int child_view6 = 0x7f0900af;

  public static final int child_view7 = 0x7f0900b0;

  public static final int chronometer = 0x7f0900b1;

  public static final int cl_content = 0x7f0900b2;

  public static final int cl_mic = 0x7f0900b5;

  /**
   * cl_protocol is assigned 0x7f0900b6 in the static block, placing it between cl_mic (0x7f0900b5)
   * and cl_root (0x7f0900b8).
   */
  public static final int cl_protocol;

  public static final int cl_root = 0x7f0900b8;

  public static final int clamp = 0x7f0900bb;

  public static final int clear_ll = 0x7f0900bc;

  public static final int column = 0x7f0900c0;

  public static final int column_reverse = 0x7f0900c1;

  public static final int common_image_res_tag = 0x7f0900c2;

  public static final int common_tag_quickadapter_position = 0x7f0900c3;

  public static final int common_view = 0x7f0900c4;

  /**
   * content is a blank final set to 0x7f0900c6, directly below contentPanel (0x7f0900c7).
   * Upper-case P sorts before the underscore, so contentPanel comes before content_layout
   * (0x7f0900c8).
   */
  public static final int content;

  public static final int contentPanel = 0x7f0900c7;

  public static final int content_layout = 0x7f0900c8;

  public static final int content_textview = 0x7f0900c9;

  public static final int content_txt = 0x7f0900ca;

  public static final int cos = 0x7f0900d0;

  public static final int cover_iv = 0x7f0900d2;

  public static final int custom = 0x7f0900d3;

  public static final int customPanel = 0x7f0900d4;

  public static final int dataBinding = 0x7f0900d5;

  public static final int decelerate = 0x7f0900d6;

  public static final int decelerateAndComplete = 0x7f0900d7;

  public static final int decode = 0x7f0900d8;

  public static final int decode_failed = 0x7f0900d9;

  public static final int decode_succeeded = 0x7f0900da;

  public static final int decor_content_parent = 0x7f0900db;

  public static final int default_activity_button = 0x7f0900dc;

  public static final int delete_ll = 0x7f0900dd;

  public static final int deltaRelative = 0x7f0900de;

  public static final int dialog_button = 0x7f0900e4;

  public static final int divider = 0x7f0900ea;

  public static final int divider_line_view = 0x7f0900eb;

  public static final int download_info_progress = 0x7f0900ec;

  public static final int dragDown = 0x7f0900ed;

  public static final int dragEnd = 0x7f0900ee;

  public static final int dragLeft = 0x7f0900ef;

  public static final int dragRight = 0x7f0900f0;

  public static final int dragStart = 0x7f0900f1;

  public static final int dragUp = 0x7f0900f2;

  public static final int easeIn = 0x7f0900f5;

  public static final int easeInOut = 0x7f0900f6;

  public static final int easeOut = 0x7f0900f7;

  public static final int edit_query = 0x7f0900f8;

  /**
   * Every edt_ field is a blank final, with values 0x7f0900f9 to 0x7f090102 assigned below. Code
   * that compares a runtime number with one of these must do it with if/else, not switch.
   */
  public static final int edt_code;

  public static final int edt_contact;

  public static final int edt_nickname;

  public static final int edt_password;

  public static final int edt_phone;

  public static final int edt_pwd;

  public static final int edt_suggestion;

  public static final int enable_service_text = 0x7f090105;

  public static final int end = 0x7f090106;

  public static final int end_padder = 0x7f090107;

  /**
   * et_code is a separate blank final from edt_code above: 0x7f09010a against 0x7f0900f9. The two
   * near-identical names are distinct identifiers and are not interchangeable.
   */
  public static final int et_code;

  /**
   * The exo_ group is literal constants with consecutive values from exo_ad_overlay 0x7f09010c to
   * exo_vr 0x7f090123, in name order.
   */
  public static final int exo_ad_overlay = 0x7f09010c;

  public static final int exo_artwork = 0x7f09010d;

  public static final int exo_buffering = 0x7f09010e;

  public static final int exo_content_frame = 0x7f09010f;

  public static final int exo_controller = 0x7f090110;

  public static final int exo_controller_placeholder = 0x7f090111;

  public static final int exo_duration = 0x7f090112;

  public static final int exo_error_message = 0x7f090113;

  public static final int exo_ffwd = 0x7f090114;

  public static final int exo_next = 0x7f090115;

  public static final int exo_overlay = 0x7f090116;

  public static final int exo_pause = 0x7f090117;

  public static final int exo_play = 0x7f090118;

  public static final int exo_position = 0x7f090119;

  public static final int exo_prev = 0x7f09011a;

  public static final int exo_progress = 0x7f09011b;

  public static final int exo_progress_placeholder = 0x7f09011c;

  public static final int exo_repeat_toggle = 0x7f09011d;

  public static final int exo_rew = 0x7f09011e;

  public static final int exo_shuffle = 0x7f09011f;

  public static final int exo_shutter = 0x7f090120;

  public static final int exo_subtitles = 0x7f090121;

  public static final int exo_track_selection_view = 0x7f090122;

  public static final int exo_vr = 0x7f090123;

  public static final int expand_activities_button = 0x7f090124;

  public static final int expanded_menu = 0x7f090125;

  public static final int fill = 0x7f090126;

  public static final int fit = 0x7f09012a;

  public static final int fixed_height = 0x7f09012c;

  public static final int fixed_width = 0x7f09012d;

  public static final int fl_mask = 0x7f090131;

  public static final int fl_protocol;

  public static final int fl_root = 0x7f090135;

  public static final int flex_end = 0x7f090136;

  public static final int flex_start = 0x7f090137;

  public static final int flip = 0x7f090138;

  public static final int focushandler_tag_nesting_rv_scroll = 0x7f090139;

  public static final int focushandler_tag_offset = 0x7f09013a;

  public static final int forever = 0x7f09013b;

  /**
   * The blank finals g_delete and gl_bottom, gl_end, gl_line, gl_start and gl_top sit alongside
   * the literal gl_left (0x7f090146). In the static block they take 0x7f09013c, 0x7f090141,
   * 0x7f090144, 0x7f090147, 0x7f090149 and 0x7f09014d, which keeps gl_left in sequence between
   * gl_end and gl_line.
   */
  public static final int g_delete;

  public static final int gl_bottom;

  public static final int gl_end;

  public static final int gl_left = 0x7f090146;

  public static final int gl_line;

  public static final int gl_start;

  public static final int gl_top;

  public static final int glide_custom_view_target_tag = 0x7f090150;

  public static final int gone = 0x7f090151;

  public static final int group_code;

  public static final int group_divider = 0x7f090156;

  public static final int group_none = 0x7f09015b;

  public static final int group_password;

  public static final int group_protocol = 0x7f09015e;

  public static final int group_service = 0x7f090160;

  public static final int gzh_txt = 0x7f090163;

  public static final int hms_message_text = 0x7f090165;

  public static final int hms_progress_bar = 0x7f090166;

  public static final int hms_progress_text = 0x7f090167;

  public static final int home = 0x7f090168;

  public static final int homebanner_bannerpager = 0x7f09016a;

  public static final int homebanner_layout_controller = 0x7f09016b;

  public static final int homebanner_rv_indicator = 0x7f09016c;

  public static final int honorRequest = 0x7f09016d;

  public static final int horizontal = 0x7f09016e;

  /**
   * hwid_ entries run consecutively from 0x7f09016f to 0x7f090179. The button theme, colour policy
   * and corner radius names interleave only through alphabetical order.
   */
  public static final int hwid_button_theme_full_title = 0x7f09016f;

  public static final int hwid_button_theme_no_title = 0x7f090170;

  public static final int hwid_color_policy_black = 0x7f090171;

  public static final int hwid_color_policy_blue = 0x7f090172;

  public static final int hwid_color_policy_gray = 0x7f090173;

  public static final int hwid_color_policy_red = 0x7f090174;

  public static final int hwid_color_policy_white = 0x7f090175;

  public static final int hwid_color_policy_white_with_border = 0x7f090176;

  public static final int hwid_corner_radius_large = 0x7f090177;

  public static final int hwid_corner_radius_medium = 0x7f090178;

  public static final int hwid_corner_radius_small = 0x7f090179;

  /**
   * ib_back is a literal (0x7f09017d), while ib_close, ib_login_huawei, ib_login_wechat and
   * ib_phone_login are blank finals filling 0x7f09017e to 0x7f090181 before the literal ib_reload
   * at 0x7f090182.
   */
  public static final int ib_back = 0x7f09017d;

  public static final int ib_close;

  public static final int ib_login_huawei;

  public static final int ib_login_wechat;

  public static final int ib_phone_login;

  public static final int ib_reload = 0x7f090182;

  public static final int icon = 0x7f090184;

  public static final int icon_group = 0x7f090185;

  public static final int ignore = 0x7f090187;

  public static final int ignoreRequest = 0x7f090188;

  public static final int image = 0x7f090189;

  public static final int info = 0x7f09018b;

  public static final int invisible = 0x7f09018c;

  public static final int italic = 0x7f09018d;

  public static final int item_touch_helper_previous_elevation = 0x7f09018e;

  /**
   * iv is a blank final set to 0x7f09018f. The iv_20, iv_40 and iv_60 fields that follow are also
   * blank finals, at 0x7f090192 to 0x7f090194. The digits in those names take no part in computing
   * the values.
   */
  public static final int iv;

  public static final int iv_20;

  public static final int iv_40;

  public static final int iv_60;

  public static final int iv_ad = 0x7f090195;

  public static final int iv_anim = 0x7f090199;

  public static final int iv_arrow;

  public static final int iv_audio;

  public static final int iv_back = 0x7f09019d;

  public static final int iv_ben = 0x7f09019e;

  public static final int iv_bg1 = 0x7f0901a0;

  public static final int iv_bg2 = 0x7f0901a1;

  public static final int iv_bg_login = 0x7f0901a2;

  public static final int iv_close;

  public static final int iv_copywriting;

  public static final int iv_cover;

  public static final int iv_dangbei = 0x7f0901a9;

  public static final int iv_delete;

  public static final int iv_gzh = 0x7f0901ae;

  public static final int iv_head = 0x7f0901af;

  public static final int iv_icon;

  public static final int iv_label;

  public static final int iv_loading;

  public static final int iv_logo;

  public static final int iv_logo_big;

  public static final int iv_mic = 0x7f0901ba;

  public static final int iv_nav = 0x7f0901bb;

  public static final int iv_none = 0x7f0901bd;

  public static final int iv_pause = 0x7f0901be;

  public static final int iv_phone_qrcode;

  public static final int iv_play = 0x7f0901c1;

  public static final int iv_poster = 0x7f0901c3;

  public static final int iv_qrcode;

  public static final int iv_qrcode1;

  /**
   * iv_qrcode2 is a literal (0x7f0901c7) although iv_qrcode and iv_qrcode1 just above are blank
   * finals (0x7f0901c5, 0x7f0901c6). Numbered siblings do not share a form.
   */
  public static final int iv_qrcode2 = 0x7f0901c7;

  public static final int iv_recommend_switch;

  public static final int iv_screen = 0x7f0901c9;

  public static final int iv_select;

  public static final int iv_share = 0x7f0901cc;

  public static final int iv_sound = 0x7f0901cd;

  public static final int iv_states = 0x7f0901cf;

  public static final int iv_type;

  public static final int iv_un_follow;

  public static final int iv_vip = 0x7f0901d5;

  public static final int iv_vol = 0x7f0901d6;

  public static final int iv_wx = 0x7f0901d8;

  public static final int iv_wx_service = 0x7f0901da;

  public static final int jumpToEnd = 0x7f0901dd;

  public static final int jumpToStart = 0x7f0901de;

  public static final int keybord_item_tv = 0x7f0901df;

  public static final int keybord_recycler_view = 0x7f0901e0;

  public static final int launch_product_query = 0x7f0901e3;

  public static final int layout = 0x7f0901e4;

  public static final int layout_ad_container = 0x7f0901e5;

  /**
   * The layout_ blank finals (content, login, phone, phone_qrcode, qrcode, wx_qrcode) are set to
   * values between 0x7f0901e9 and 0x7f0901f7, interleaved with the literal layout_fn (0x7f0901eb)
   * and layout_help (0x7f0901ed).
   */
  public static final int layout_content;

  public static final int layout_fn = 0x7f0901eb;

  public static final int layout_help = 0x7f0901ed;

  public static final int layout_login;

  public static final int layout_phone;

  public static final int layout_phone_qrcode;

  public static final int layout_qrcode;

  public static final int layout_wx_qrcode;

  public static final int left = 0x7f0901f8;

  public static final int line1 = 0x7f0901f9;

  public static final int line3 = 0x7f0901fb;

  public static final int linear = 0x7f0901fd;

  public static final int listMode = 0x7f0901fe;

  public static final int list_item = 0x7f0901ff;

  /**
   * Most ll_ fields are blank finals. Their assignments in the static block follow this
   * declaration order, for example ll_account 0x7f090200, then ll_buy_record 0x7f090203.
   */
  public static final int ll_account;

  public static final int ll_app = 0x7f090201;

  public static final int ll_bottom = 0x7f090202;

  public static final int ll_buy_record;

  public static final int ll_collections;

  public static final int ll_exchange;

  public static final int ll_fun1 = 0x7f09020a;

  public static final int ll_fun2 = 0x7f09020b;

  public static final int ll_fun3 = 0x7f09020c;

  public static final int ll_fun4 = 0x7f09020d;

  public static final int ll_icp = 0x7f09020f;

  public static final int ll_logout;

  public static final int ll_nickname;

  public static final int ll_phone;

  public static final int ll_play = 0x7f090215;

  public static final int ll_player;

  public static final int ll_progress = 0x7f090219;

  public static final int ll_purchased;

  public static final int ll_recommend_switch;

  public static final int ll_screen = 0x7f09021d;

  public static final int ll_scroll_tip = 0x7f09021e;

  public static final int ll_sdk_list;

  public static final int ll_setting = 0x7f090220;

  public static final int ll_stb = 0x7f090221;

  public static final int ll_tz;

  public static final int ll_user_info_list;

  public static final int ll_user_record_manager;

  public static final int ll_version;

  public static final int ll_vip;

  public static final int ll_wx;

  public static final int ll_xtsz;

  public static final int login_qrcode_bg_iv = 0x7f09022c;

  public static final int login_qrcode_fragme_iv = 0x7f09022d;

  public static final int logo = 0x7f09022e;

  public static final int mapping_cover = 0x7f090232;

  public static final int mapping_tag = 0x7f090233;

  public static final int media_actions = 0x7f090235;

  public static final int message = 0x7f090237;

  public static final int middle = 0x7f090238;

  public static final int mirror = 0x7f09023a;

  public static final int motion_base = 0x7f09023b;

  public static final int multiply = 0x7f09023f;

  public static final int name_layout = 0x7f090240;

  public static final int name_textview = 0x7f090241;

  public static final int never = 0x7f090243;

  public static final int none = 0x7f090244;

  public static final int normal = 0x7f090245;

  public static final int notification_background = 0x7f090246;

  public static final int notification_main_column = 0x7f090247;

  public static final int notification_main_column_container = 0x7f090248;

  public static final int nowrap = 0x7f090249;

  public static final int off = 0x7f09024b;

  public static final int on = 0x7f09024c;

  public static final int onAttachStateChangeListener = 0x7f09024d;

  public static final int onDateChanged = 0x7f09024e;

  public static final int packed = 0x7f090253;

  public static final int parent = 0x7f090256;

  public static final int parentPanel = 0x7f090257;

  public static final int parentRelative = 0x7f090258;

  public static final int path = 0x7f09025b;

  public static final int pathRelative = 0x7f09025c;

  public static final int pb = 0x7f09025f;

  public static final int percent = 0x7f090261;

  public static final int position = 0x7f090263;

  public static final int postLayout = 0x7f090264;

  public static final int preschool_course_left_arrow_iv = 0x7f090265;

  public static final int preschool_course_right_arrow_iv = 0x7f090266;

  public static final int preschool_course_rv = 0x7f090267;

  public static final int preschool_course_tv = 0x7f090268;

  public static final int preschool_result_layout = 0x7f090269;

  public static final int preschool_search_result_tv = 0x7f09026a;

  public static final int preschool_video_left_arrow_iv = 0x7f09026b;

  public static final int preschool_video_right_arrow_iv = 0x7f09026c;

  public static final int preschool_video_rv = 0x7f09026d;

  public static final int preschool_video_tv = 0x7f09026e;

  public static final int progress_bar = 0x7f09026f;

  public static final int progress_circular = 0x7f090270;

  public static final int progress_horizontal = 0x7f090271;

  public static final int qrcode_root_layout = 0x7f090272;

  public static final int quit = 0x7f090273;

  public static final int radio = 0x7f090274;

  public static final int rb_edition = 0x7f090279;

  public static final int rb_grade = 0x7f09027b;

  public static final int rb_subject = 0x7f09027e;

  public static final int rectangles = 0x7f090281;

  public static final int repeat = 0x7f090283;

  public static final int restart_preview = 0x7f090284;

  public static final int return_scan_result = 0x7f090285;

  public static final int reverseSawtooth = 0x7f090286;

  public static final int rg_tab = 0x7f090288;

  public static final int right = 0x7f090289;

  public static final int right_icon = 0x7f09028a;

  public static final int right_side = 0x7f09028b;

  public static final int root = 0x7f09028c;

  public static final int root_layout = 0x7f09028d;

  public static final int row = 0x7f09028e;

  public static final int row_reverse = 0x7f09028f;

  /**
   * rv is a blank final at 0x7f090290. The literal rv_block (0x7f090295) and rv_course
   * (0x7f09029a) sit between the blank finals rv, rv_history, rv_key, rv_record and rv_type in
   * value order.
   */
  public static final int rv;

  public static final int rv_block = 0x7f090295;

  public static final int rv_course = 0x7f09029a;

  public static final int rv_history;

  public static final int rv_key;

  public static final int rv_record;

  public static final int rv_result = 0x7f0902a7;

  public static final int rv_type;

  public static final int sawtooth = 0x7f0902b7;

  public static final int screen = 0x7f0902b9;

  public static final int scrollIndicatorDown = 0x7f0902bb;

  public static final int scrollIndicatorUp = 0x7f0902bc;

  public static final int scrollView = 0x7f0902bd;

  public static final int scroll_layout = 0x7f0902be;

  public static final int search_badge = 0x7f0902c0;

  public static final int search_bar = 0x7f0902c1;

  public static final int search_button = 0x7f0902c2;

  public static final int search_close_btn = 0x7f0902c3;

  public static final int search_edit_frame = 0x7f0902c4;

  public static final int search_et = 0x7f0902c5;

  public static final int search_go_btn = 0x7f0902c6;

  public static final int search_icon_iv = 0x7f0902c7;

  public static final int search_item_name_tv = 0x7f0902c8;

  public static final int search_mag_icon = 0x7f0902c9;

  public static final int search_plate = 0x7f0902ca;

  public static final int search_src_text = 0x7f0902cb;

  public static final int search_tip_tv = 0x7f0902cc;

  public static final int search_voice_btn = 0x7f0902cd;

  public static final int select_dialog_listview = 0x7f0902cf;

  public static final int shortcut = 0x7f0902d2;

  public static final int sin = 0x7f0902d6;

  public static final int size_layout = 0x7f0902d9;

  public static final int space_around = 0x7f0902df;

  public static final int space_between = 0x7f0902e0;

  public static final int space_evenly = 0x7f0902e1;

  public static final int spacer = 0x7f0902e2;

  public static final int spherical_gl_surface_view = 0x7f0902e3;

  public static final int spline = 0x7f0902e4;

  public static final int split_action_bar = 0x7f0902e5;

  public static final int spread = 0x7f0902e6;

  public static final int spread_inside = 0x7f0902e7;

  public static final int square = 0x7f0902e8;

  public static final int src_atop = 0x7f0902e9;

  public static final int src_in = 0x7f0902ea;

  public static final int src_over = 0x7f0902eb;

  public static final int standard = 0x7f0902ec;

  public static final int start = 0x7f0902ed;

  public static final int startHorizontal = 0x7f0902ee;

  public static final int startVertical = 0x7f0902ef;

  public static final int staticLayout = 0x7f0902f0;

  public static final int staticPostLayout = 0x7f0902f1;

  public static final int status_bar_latest_event_content = 0x7f0902f2;

  public static final int stop = 0x7f0902f3;

  public static final int stretch = 0x7f0902f4;

  public static final int stub_bg = 0x7f0902f5;

  public static final int stub_title = 0x7f0902f6;

  public static final int submenuarrow = 0x7f0902f7;

  public static final int submit_area = 0x7f0902f8;

  public static final int surface_view = 0x7f0902fa;

  public static final int sv_root = 0x7f0902fe;

  public static final int sys_keybox_cb = 0x7f090302;

  public static final int sys_keybox_ll = 0x7f090303;

  public static final int tabMode = 0x7f090304;

  public static final int tag_accessibility_actions = 0x7f090305;

  public static final int tag_accessibility_clickable_spans = 0x7f090306;

  public static final int tag_accessibility_heading = 0x7f090307;

  public static final int tag_accessibility_pane_title = 0x7f090308;

  public static final int tag_screen_reader_focusable = 0x7f09030c;

  public static final int tag_transition_group = 0x7f09030e;

  public static final int tag_unhandled_key_event_manager = 0x7f09030f;

  public static final int tag_unhandled_key_listeners = 0x7f090310;

  public static final int tb_layout = 0x7f090312;

  /**
   * text and text2 are adjacent literals (0x7f090313, 0x7f090314). The 2 is part of the name only.
   */
  public static final int text = 0x7f090313;

  public static final int text2 = 0x7f090314;

  public static final int textSpacerNoButtons = 0x7f090315;

  public static final int textSpacerNoTitle = 0x7f090316;

  public static final int textWatcher = 0x7f090318;

  public static final int texture_view = 0x7f09031d;

  public static final int third_app_dl_progress_text = 0x7f09031e;

  public static final int third_app_dl_progressbar = 0x7f09031f;

  public static final int third_app_warn_text = 0x7f090320;

  public static final int time = 0x7f090321;

  public static final int title = 0x7f090322;

  public static final int titleDividerNoCustom = 0x7f090323;

  public static final int title_template = 0x7f090324;

  public static final int top = 0x7f090327;

  public static final int topPanel = 0x7f090328;

  public static final int top_area_container_rl = 0x7f090329;

  public static final int top_area_title_tv = 0x7f09032a;

  public static final int triangle = 0x7f090334;

  /**
   * tv is a literal at 0x7f090335, while tv1 and tv2 below are blank finals (0x7f090336,
   * 0x7f090337) and tv3 to tv6 are literals again (0x7f090338 to 0x7f09033b). Together they form
   * one consecutive run across both forms.
   */
  public static final int tv = 0x7f090335;

  public static final int tv1;

  public static final int tv2;

  public static final int tv3 = 0x7f090338;

  public static final int tv4 = 0x7f090339;

  public static final int tv5 = 0x7f09033a;

  public static final int tv6 = 0x7f09033b;

  public static final int tv_20;

  public static final int tv_40;

  public static final int tv_60;

  public static final int tv_and;

  public static final int tv_app = 0x7f090358;

  public static final int tv_asr = 0x7f090359;

  public static final int tv_back_tips = 0x7f09035a;

  public static final int tv_back_top = 0x7f09035b;

  public static final int tv_cancel = 0x7f09035d;

  public static final int tv_child_private;

  public static final int tv_clear = 0x7f090363;

  public static final int tv_click_to_read;

  public static final int tv_close = 0x7f090365;

  public static final int tv_collection = 0x7f090366;

  public static final int tv_confirm = 0x7f090368;

  public static final int tv_content;

  public static final int tv_copy;

  public static final int tv_copy_url;

  public static final int tv_course;

  public static final int tv_date;

  public static final int tv_del;

  public static final int tv_delete = 0x7f090376;

  public static final int tv_desc = 0x7f090377;

  public static final int tv_edt_bg = 0x7f09037c;

  public static final int tv_email;

  public static final int tv_ensure;

  public static final int tv_exchange;

  public static final int tv_exit;

  public static final int tv_eye;

  public static final int tv_feedback;

  /**
   * tv_feelback (0x7f090385) and the blank final tv_feedback (0x7f090384) are separate fields
   * whose names differ by one letter. "feedback" sorts first, so it holds the lower value.
   */
  public static final int tv_feelback = 0x7f090385;

  public static final int tv_focus_title = 0x7f090388;

  public static final int tv_forget;

  public static final int tv_fun1 = 0x7f09038e;

  public static final int tv_fun2 = 0x7f09038f;

  public static final int tv_fun3 = 0x7f090390;

  public static final int tv_get;

  public static final int tv_get_code;

  public static final int tv_go = 0x7f090393;

  public static final int tv_grade;

  public static final int tv_gzh;

  public static final int tv_gzh_tips = 0x7f090397;

  public static final int tv_gzh_tips2;

  public static final int tv_history;

  public static final int tv_icp = 0x7f09039c;

  public static final int tv_id = 0x7f09039d;

  public static final int tv_join;

  public static final int tv_key = 0x7f0903a2;

  public static final int tv_keyword = 0x7f0903a3;

  public static final int tv_left1;

  public static final int tv_left2 = 0x7f0903a6;

  public static final int tv_login = 0x7f0903a7;

  public static final int tv_login_text;

  public static final int tv_logout;

  public static final int tv_manager;

  public static final int tv_more;

  public static final int tv_more_history;

  public static final int tv_msg = 0x7f0903ae;

  public static final int tv_name;

  public static final int tv_name_sub;

  public static final int tv_negative = 0x7f0903b4;

  public static final int tv_nickname = 0x7f0903b6;

  public static final int tv_no = 0x7f0903b7;

  public static final int tv_no_remind = 0x7f0903b8;

  public static final int tv_none = 0x7f0903b9;

  public static final int tv_notice = 0x7f0903ba;

  public static final int tv_notice2 = 0x7f0903bc;

  public static final int tv_ok = 0x7f0903bd;

  public static final int tv_order;

  public static final int tv_other;

  public static final int tv_phone;

  public static final int tv_phone_left = 0x7f0903c7;

  public static final int tv_photo_question;

  public static final int tv_play = 0x7f0903c9;

  public static final int tv_positive = 0x7f0903cb;

  public static final int tv_practice;

  public static final int tv_price;

  public static final int tv_privacy;

  public static final int tv_privacy2;

  public static final int tv_private;

  public static final int tv_progress = 0x7f0903d3;

  public static final int tv_protocol;

  public static final int tv_protocol_left;

  public static final int tv_protocol_right;

  public static final int tv_publisher = 0x7f0903d9;

  public static final int tv_purchased = 0x7f0903da;

  public static final int tv_qr1 = 0x7f0903db;

  public static final int tv_qr2 = 0x7f0903dc;

  public static final int tv_record = 0x7f0903e9;

  public static final int tv_remark = 0x7f0903ea;

  public static final int tv_res = 0x7f0903ee;

  public static final int tv_retry = 0x7f0903ef;

  public static final int tv_rights = 0x7f0903f3;

  public static final int tv_screen = 0x7f0903f5;

  public static final int tv_search = 0x7f0903f6;

  public static final int tv_select;

  public static final int tv_sep = 0x7f0903f8;

  public static final int tv_service = 0x7f0903f9;

  public static final int tv_service_intro;

  public static final int tv_setting;

  public static final int tv_size = 0x7f0903fc;

  public static final int tv_state = 0x7f090404;

  public static final int tv_study_tool;

  public static final int tv_sub_title = 0x7f090407;

  public static final int tv_submit;

  public static final int tv_tag;

  public static final int tv_text = 0x7f090415;

  public static final int tv_time = 0x7f090416;

  /**
   * tv_tip, tv_tip1 to tv_tip5 and tv_tips are ordered as strings: tv_tip is 0x7f090418, tv_tip1
   * is 0x7f090419, and tv_tips (0x7f090422) comes after tv_tip5 (0x7f090421), followed by tv_tips2
   * at 0x7f090423.
   */
  public static final int tv_tip;

  public static final int tv_tip1 = 0x7f090419;

  public static final int tv_tip1_right = 0x7f09041a;

  public static final int tv_tip2 = 0x7f09041b;

  public static final int tv_tip2_right = 0x7f09041c;

  public static final int tv_tip3 = 0x7f09041d;

  public static final int tv_tip3_right = 0x7f09041e;

  public static final int tv_tip4 = 0x7f09041f;

  public static final int tv_tip4_right = 0x7f090420;

  public static final int tv_tip5 = 0x7f090421;

  public static final int tv_tips;

  public static final int tv_tips2 = 0x7f090423;

  public static final int tv_title;

  public static final int tv_title2;

  public static final int tv_type;

  public static final int tv_upgrade;

  public static final int tv_version = 0x7f09042f;

  public static final int tv_version_dot;

  public static final int tv_vip;

  public static final int tv_vip_date = 0x7f090432;

  public static final int tv_wx = 0x7f090438;

  public static final int tv_wx_tips;

  public static final int unchecked = 0x7f09043c;

  public static final int uniform = 0x7f09043d;

  public static final int up = 0x7f09043f;

  /**
   * The v_ fields mix both forms. For example, the blank final v_bg (0x7f090443) is followed by
   * the literal v_bg1 and v_bg2 at 0x7f090444 and 0x7f090445.
   */
  public static final int v_bg;

  public static final int v_bg1 = 0x7f090444;

  public static final int v_bg2 = 0x7f090445;

  public static final int v_bottom;

  public static final int v_bottom_bg = 0x7f09044b;

  public static final int v_click = 0x7f09044c;

  public static final int v_feelback;

  public static final int v_focus_bg = 0x7f090451;

  public static final int v_indicator = 0x7f090452;

  public static final int v_mask;

  public static final int v_mid = 0x7f09045b;

  public static final int v_profile_bg;

  public static final int v_top = 0x7f09045e;

  public static final int v_vip_bg;

  public static final int v_vol = 0x7f090460;

  public static final int version_layout = 0x7f090462;

  public static final int version_textview = 0x7f090463;

  public static final int vertical = 0x7f090464;

  public static final int video_decoder_gl_surface_view = 0x7f090466;

  public static final int view_ad = 0x7f090469;

  public static final int view_bg = 0x7f09046a;

  public static final int view_frame = 0x7f09046d;

  public static final int view_indicator;

  public static final int view_line = 0x7f090471;

  public static final int view_line1 = 0x7f090472;

  public static final int view_player = 0x7f090474;

  public static final int view_qrcode;

  public static final int view_scroll = 0x7f090476;

  public static final int view_tag = 0x7f090477;

  public static final int view_video = 0x7f090478;

  public static final int visible = 0x7f09047a;

  public static final int vp;

  public static final int vs_keyboard;

  public static final int web_view;

  public static final int wechat_qrcode_iv = 0x7f090481;

  public static final int when_playing = 0x7f090482;

  public static final int wrap = 0x7f090484;

  public static final int wrap_content = 0x7f090485;

  public static final int wrap_reverse = 0x7f090486;

  public static final int wx_qrcode;

  /**
   * zoom holds the highest value in the listing, 0x7f090488. The blank final wx_qrcode just above
   * is assigned 0x7f090487 in the static block, so the ascending run ends on these two.
   */
  public static final int zoom = 0x7f090488;

  // Assigned at class initialization so the values are not inlined as compile-time constants
  static {
    // Java requires every blank final declared above to be definitely assigned exactly once in
    // this block. Leaving one out or assigning it twice stops compilation. The block runs once,
    // when the class is initialized. Another class's first read of any of these fields triggers
    // that initialization, so no caller sees the default 0. Each statement only stores a literal,
    // so the order inside the block does not affect the result; it simply mirrors declaration
    // order.
    bt = 0x7f090065;
    bt_action = 0x7f090068;
    bt_activation = 0x7f090069;
    bt_cancel = 0x7f09006a;
    bt_confirm = 0x7f09006e;
    bt_merge = 0x7f090077;
    btn_ensure = 0x7f09008f;
    btn_get_code = 0x7f090090;
    btn_last = 0x7f090091;
    btn_login = 0x7f090092;
    btn_password = 0x7f090093;
    btn_sms = 0x7f090094;
    cb_agree = 0x7f09009c;
    cl_protocol = 0x7f0900b6;
    // content receives 0x7f0900c6 here, one below the literal contentPanel. Both values must stay
    // distinct, like every other pair in the table.
    content = 0x7f0900c6;
    edt_code = 0x7f0900f9;
    edt_contact = 0x7f0900fa;
    edt_nickname = 0x7f0900fc;
    edt_password = 0x7f0900fd;
    edt_phone = 0x7f0900fe;
    edt_pwd = 0x7f0900ff;
    edt_suggestion = 0x7f090102;
    et_code = 0x7f09010a;
    fl_protocol = 0x7f090133;
    g_delete = 0x7f09013c;
    gl_bottom = 0x7f090141;
    gl_end = 0x7f090144;
    gl_line = 0x7f090147;
    gl_start = 0x7f090149;
    gl_top = 0x7f09014d;
    group_code = 0x7f090155;
    group_password = 0x7f09015d;
    ib_close = 0x7f09017e;
    ib_login_huawei = 0x7f09017f;
    ib_login_wechat = 0x7f090180;
    ib_phone_login = 0x7f090181;
    // iv is assigned 0x7f09018f, three below the blank final iv_20 (0x7f090192). The values in
    // between are not used by any field in this class.
    iv = 0x7f09018f;
    iv_20 = 0x7f090192;
    iv_40 = 0x7f090193;
    iv_60 = 0x7f090194;
    iv_arrow = 0x7f09019b;
    iv_audio = 0x7f09019c;
    iv_close = 0x7f0901a6;
    iv_copywriting = 0x7f0901a7;
    iv_cover = 0x7f0901a8;
    iv_delete = 0x7f0901ab;
    iv_icon = 0x7f0901b0;
    iv_label = 0x7f0901b2;
    iv_loading = 0x7f0901b5;
    iv_logo = 0x7f0901b7;
    iv_logo_big = 0x7f0901b8;
    iv_phone_qrcode = 0x7f0901c0;
    iv_qrcode = 0x7f0901c5;
    iv_qrcode1 = 0x7f0901c6;
    iv_recommend_switch = 0x7f0901c8;
    iv_select = 0x7f0901ca;
    iv_type = 0x7f0901d3;
    iv_un_follow = 0x7f0901d4;
    layout_content = 0x7f0901e9;
    layout_login = 0x7f0901ee;
    layout_phone = 0x7f0901ef;
    layout_phone_qrcode = 0x7f0901f0;
    layout_qrcode = 0x7f0901f1;
    layout_wx_qrcode = 0x7f0901f7;
    ll_account = 0x7f090200;
    ll_buy_record = 0x7f090203;
    ll_collections = 0x7f090205;
    ll_exchange = 0x7f090208;
    ll_logout = 0x7f090210;
    ll_nickname = 0x7f090212;
    ll_phone = 0x7f090214;
    ll_player = 0x7f090216;
    ll_purchased = 0x7f09021a;
    ll_recommend_switch = 0x7f09021b;
    ll_sdk_list = 0x7f09021f;
    ll_tz = 0x7f090225;
    ll_user_info_list = 0x7f090226;
    ll_user_record_manager = 0x7f090227;
    ll_version = 0x7f090228;
    ll_vip = 0x7f090229;
    ll_wx = 0x7f09022a;
    ll_xtsz = 0x7f09022b;
    rv = 0x7f090290;
    rv_history = 0x7f09029c;
    rv_key = 0x7f09029f;
    rv_record = 0x7f0902a5;
    rv_type = 0x7f0902b1;
    // tv1 and tv2 get 0x7f090336 and 0x7f090337, closing the gap between the literal tv
    // (0x7f090335) and tv3 (0x7f090338).
    tv1 = 0x7f090336;
    tv2 = 0x7f090337;
    tv_20 = 0x7f090346;
    tv_40 = 0x7f090347;
    tv_60 = 0x7f090348;
    tv_and = 0x7f090355;
    tv_child_private = 0x7f090360;
    tv_click_to_read = 0x7f090364;
    tv_content = 0x7f090369;
    tv_copy = 0x7f09036a;
    tv_copy_url = 0x7f09036b;
    tv_course = 0x7f09036f;
    tv_date = 0x7f090373;
    tv_del = 0x7f090374;
    tv_email = 0x7f09037d;
    tv_ensure = 0x7f09037f;
    tv_exchange = 0x7f090381;
    tv_exit = 0x7f090382;
    tv_eye = 0x7f090383;
    tv_feedback = 0x7f090384;
    tv_forget = 0x7f09038a;
    tv_get = 0x7f090391;
    tv_get_code = 0x7f090392;
    tv_grade = 0x7f090395;
    tv_gzh = 0x7f090396;
    tv_gzh_tips2 = 0x7f090398;
    tv_history = 0x7f09039b;
    tv_join = 0x7f0903a1;
    tv_left1 = 0x7f0903a5;
    tv_login_text = 0x7f0903a8;
    tv_logout = 0x7f0903a9;
    tv_manager = 0x7f0903ab;
    tv_more = 0x7f0903ac;
    tv_more_history = 0x7f0903ad;
    tv_name = 0x7f0903b1;
    tv_name_sub = 0x7f0903b2;
    tv_order = 0x7f0903c0;
    tv_other = 0x7f0903c1;
    tv_phone = 0x7f0903c6;
    tv_photo_question = 0x7f0903c8;
    tv_practice = 0x7f0903cc;
    tv_price = 0x7f0903ce;
    tv_privacy = 0x7f0903d0;
    tv_privacy2 = 0x7f0903d1;
    tv_private = 0x7f0903d2;
    tv_protocol = 0x7f0903d5;
    tv_protocol_left = 0x7f0903d6;
    tv_protocol_right = 0x7f0903d7;
    tv_select = 0x7f0903f7;
    tv_service_intro = 0x7f0903fa;
    tv_setting = 0x7f0903fb;
    tv_study_tool = 0x7f090406;
    tv_submit = 0x7f090409;
    tv_tag = 0x7f09040b;
    // tv_tip, tv_tips and tv_title are assigned 0x7f090418, 0x7f090422 and 0x7f090424. The literal
    // tv_tip1 to tv_tip5 and tv_tips2 fill the numbers in between.
    tv_tip = 0x7f090418;
    tv_tips = 0x7f090422;
    tv_title = 0x7f090424;
    tv_title2 = 0x7f090425;
    tv_type = 0x7f090429;
    tv_upgrade = 0x7f09042b;
    tv_version_dot = 0x7f090430;
    tv_vip = 0x7f090431;
    tv_wx_tips = 0x7f090439;
    v_bg = 0x7f090443;
    v_bottom = 0x7f09044a;
    v_feelback = 0x7f090450;
    v_mask = 0x7f090457;
    v_profile_bg = 0x7f09045c;
    v_vip_bg = 0x7f09045f;
    view_indicator = 0x7f090470;
    view_qrcode = 0x7f090475;
    vp = 0x7f09047b;
    vs_keyboard = 0x7f09047d;
    web_view = 0x7f090480;
    // Last assignment in the block. wx_qrcode takes 0x7f090487, one below the literal zoom.
    wx_qrcode = 0x7f090487;
  }

  /**
   * Private no-argument constructor, so nothing outside this class can create an instance.
   * Together with the final class modifier, this leaves static field access as the only way to use
   * the type.
   */
  private R$id() {}
}
