/*
 * Holds a fixed table of named int values, one public static final field per name, with no methods
 * and no other state. The values start at 2131296256 and rise by exactly one per field in
 * declaration order. That order is plain character-code string order of the names, so a name's
 * value is the first value plus its zero-based position in the sorted list. Every field is a
 * compile-time constant, so Java copies each value into any class that reads it, and readers see a
 * changed value only after they are recompiled.
 */
package com.alrelio.cloud;

/**
 * The 1280 fields hold distinct values from 2131296256 through 2131297535, because each
 * declaration is exactly one above the one before it. Adding a name while keeping this dense,
 * sorted numbering means inserting it at its sorted place, which moves every later value up by
 * one. Since Java inlines these constants, any class that read a moved value keeps the old number
 * until it is recompiled.
 */
public final class R$id {
  /**
   * This is the lowest value in the table, at offset zero. Names made of capitals and underscores
   * come first because capital letters (codes 65 to 90) compare below lowercase ones (97 to 122)
   * in the character-code order that fixes every position here.
   */
  public static final int ALT = 2131296256;

  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int CTRL = 2131296259;

  public static final int FUNCTION = 2131296260;

  public static final int META = 2131296261;

  public static final int NO_DEBUG = 2131296262;

  /**
   * A mixed-case name is still placed by plain character comparison. Its first character R (82)
   * falls between the N of NO_DEBUG and the S of SHIFT, so it takes offset 7, and 2131296256 + 7 =
   * 2131296263.
   */
  public static final int RecyclerView = 2131296263;

  public static final int SHIFT = 2131296264;

  public static final int SHOW_ALL = 2131296265;

  public static final int SHOW_PATH = 2131296266;

  public static final int SHOW_PROGRESS = 2131296267;

  public static final int SYM = 2131296268;

  /**
   * This follows SYM rather than preceding it because the second characters compare as lowercase w
   * (119) against capital Y (89), and the larger code sorts later. Its value, 2131296269, is SYM's
   * 2131296268 plus one.
   */
  public static final int SwipeRefreshLayout = 2131296269;

  public static final int TOP_END = 2131296270;

  public static final int TOP_START = 2131296271;

  /**
   * This is the first name that starts with a lowercase letter. The sixteen capital-led names
   * before it hold offsets 0 to 15, so this one sits at offset 16, and 2131296256 + 16 =
   * 2131296272.
   */
  public static final int aa_icon = 2131296272;

  /**
   * The numbered items aa_item1 to aa_item5 take the consecutive values 2131296273 to 2131296277.
   * They come before aa_top_area because digit characters (48 to 57) compare below every letter.
   */
  public static final int aa_item1 = 2131296273;

  public static final int aa_item2 = 2131296274;

  public static final int aa_item3 = 2131296275;

  public static final int aa_item4 = 2131296276;

  public static final int aa_item5 = 2131296277;

  public static final int aa_top_area = 2131296278;

  /**
   * Position depends on the whole name, not on any numeric suffix. This name precedes abe_item2
   * because e is below i, so it holds 2131296279, one less than abe_item2.
   */
  public static final int abe_error_tips_item = 2131296279;

  public static final int abe_item2 = 2131296280;

  public static final int abe_item3 = 2131296281;

  /**
   * This sorts ahead of the accessibility names because, at the fifth character, l (108) is below
   * s (115). Its value, 2131296282, is offset 26 from the first.
   */
  public static final int accelerate = 2131296282;

  public static final int accessibility_action_clickable_span = 2131296283;

  /**
   * The numbered accessibility actions are ordered as text, not as numbers, so _10 to _19 come
   * right after _1 and before _2. Traced through: _0 is 2131296284, _1 is 2131296285, _10 is
   * 2131296286, and _2 lands at 2131296296, twelve above _0 rather than two. Adding an index to
   * the value of _0 therefore does not give the matching field.
   */
  public static final int accessibility_custom_action_0 = 2131296284;

  public static final int accessibility_custom_action_1 = 2131296285;

  public static final int accessibility_custom_action_10 = 2131296286;

  public static final int accessibility_custom_action_11 = 2131296287;

  public static final int accessibility_custom_action_12 = 2131296288;

  public static final int accessibility_custom_action_13 = 2131296289;

  public static final int accessibility_custom_action_14 = 2131296290;

  public static final int accessibility_custom_action_15 = 2131296291;

  public static final int accessibility_custom_action_16 = 2131296292;

  public static final int accessibility_custom_action_17 = 2131296293;

  public static final int accessibility_custom_action_18 = 2131296294;

  public static final int accessibility_custom_action_19 = 2131296295;

  /**
   * This sits ten slots after _1 because _10 to _19 sort between them. _20 to _29 likewise follow
   * here, which puts _3 at 2131296307.
   */
  public static final int accessibility_custom_action_2 = 2131296296;

  public static final int accessibility_custom_action_20 = 2131296297;

  public static final int accessibility_custom_action_21 = 2131296298;

  public static final int accessibility_custom_action_22 = 2131296299;

  public static final int accessibility_custom_action_23 = 2131296300;

  public static final int accessibility_custom_action_24 = 2131296301;

  public static final int accessibility_custom_action_25 = 2131296302;

  public static final int accessibility_custom_action_26 = 2131296303;

  public static final int accessibility_custom_action_27 = 2131296304;

  public static final int accessibility_custom_action_28 = 2131296305;

  public static final int accessibility_custom_action_29 = 2131296306;

  /**
   * _30 and _31 follow directly after this one, so _4 is 2131296310 and _9, the last of the group,
   * is 2131296315.
   */
  public static final int accessibility_custom_action_3 = 2131296307;

  public static final int accessibility_custom_action_30 = 2131296308;

  public static final int accessibility_custom_action_31 = 2131296309;

  public static final int accessibility_custom_action_4 = 2131296310;

  public static final int accessibility_custom_action_5 = 2131296311;

  public static final int accessibility_custom_action_6 = 2131296312;

  public static final int accessibility_custom_action_7 = 2131296313;

  public static final int accessibility_custom_action_8 = 2131296314;

  public static final int accessibility_custom_action_9 = 2131296315;

  /**
   * The digit 0 (48) compares below capital D (68), so action0 precedes actionDown, actionDownUp
   * and actionUp. actionDown precedes actionDownUp because a string that is a prefix of another
   * sorts first.
   */
  public static final int action0 = 2131296316;

  public static final int actionDown = 2131296317;

  public static final int actionDownUp = 2131296318;

  public static final int actionUp = 2131296319;

  /**
   * The underscore (95) sits above every capital letter and below every lowercase one. That is why
   * the action_ names start after actionUp and end before actions. action_bar is at offset 64,
   * value 2131296320.
   */
  public static final int action_bar = 2131296320;

  public static final int action_bar_activity_content = 2131296321;

  public static final int action_bar_container = 2131296322;

  public static final int action_bar_root = 2131296323;

  public static final int action_bar_spinner = 2131296324;

  public static final int action_bar_subtitle = 2131296325;

  public static final int action_bar_title = 2131296326;

  public static final int action_container = 2131296327;

  public static final int action_context_bar = 2131296328;

  public static final int action_divider = 2131296329;

  public static final int action_image = 2131296330;

  public static final int action_menu_divider = 2131296331;

  public static final int action_menu_presenter = 2131296332;

  public static final int action_mode_bar = 2131296333;

  public static final int action_mode_bar_stub = 2131296334;

  public static final int action_mode_close_button = 2131296335;

  public static final int action_text = 2131296336;

  /**
   * This is last of the action group because s (115) is above the underscore. Its value,
   * 2131296337, is one past action_text.
   */
  public static final int actions = 2131296337;

  public static final int activity_chooser_view_content = 2131296338;

  public static final int ad_frame_easy_photos = 2131296339;

  /**
   * This is placed after ad_frame_easy_photos, not before it, because the third characters compare
   * as underscore (95) against d (100).
   */
  public static final int add = 2131296340;

  public static final int aed_address_tv6 = 2131296341;

  public static final int aed_bottom_btn = 2131296342;

  public static final int aed_cannot_preview_area = 2131296343;

  public static final int aed_chain_id_copy_tv = 2131296344;

  public static final int aed_chain_id_item2 = 2131296345;

  public static final int aed_chain_id_tv = 2131296346;

  public static final int aed_clean_report_item = 2131296347;

  public static final int aed_close_preview_img = 2131296348;

  public static final int aed_evidence_size_tv = 2131296349;

  public static final int aed_evidence_url_tv = 2131296350;

  public static final int aed_explain_tv = 2131296351;

  public static final int aed_hash_code_copy_tv = 2131296352;

  public static final int aed_hash_code_tv = 2131296353;

  public static final int aed_img_preview_area = 2131296354;

  /**
   * The suffixes 1, 3, 5 and 6 skip numbers, but the values 2131296355 to 2131296358 do not.
   * Numbering is dense over the names that exist, so a suffix predicts nothing about a value.
   */
  public static final int aed_item1 = 2131296355;

  public static final int aed_item3 = 2131296356;

  public static final int aed_item5 = 2131296357;

  public static final int aed_item6 = 2131296358;

  public static final int aed_license = 2131296359;

  public static final int aed_license_1 = 2131296360;

  public static final int aed_license_2 = 2131296361;

  public static final int aed_license_img = 2131296362;

  public static final int aed_license_img_1 = 2131296363;

  public static final int aed_license_img_2 = 2131296364;

  public static final int aed_licenses_img_container = 2131296365;

  public static final int aed_name_tv1 = 2131296366;

  public static final int aed_no_license_area = 2131296367;

  public static final int aed_number_tv2 = 2131296368;

  public static final int aed_preview_area = 2131296369;

  public static final int aed_preview_img = 2131296370;

  public static final int aed_preview_item = 2131296371;

  public static final int aed_preview_view_pager = 2131296372;

  public static final int aed_time_tv5 = 2131296373;

  /**
   * This precedes aed_title_tv1 because it is a prefix of it, so the pair holds 2131296374 and
   * 2131296375.
   */
  public static final int aed_title_tv = 2131296374;

  public static final int aed_title_tv1 = 2131296375;

  public static final int aed_title_tv3 = 2131296376;

  public static final int aed_title_tv4 = 2131296377;

  /**
   * This follows aed_title_tv4 because, after the shared prefix aed_t, y (121) is above i (105);
   * the digits at the end never come into play.
   */
  public static final int aed_type_tv3 = 2131296378;

  public static final int aed_type_tv4 = 2131296379;

  public static final int aed_vp_left_arrow_iv = 2131296380;

  public static final int aed_vp_right_arrow_iv = 2131296381;

  public static final int aef_title = 2131296382;

  public static final int ael_fragment = 2131296383;

  public static final int afe_frame_layout = 2131296384;

  public static final int afe_title = 2131296385;

  public static final int agreementContainer = 2131296386;

  public static final int ai_next_icon = 2131296387;

  public static final int ai_title_tv = 2131296388;

  public static final int alertTitle = 2131296389;

  public static final int aligned = 2131296390;

  public static final int all = 2131296391;

  /**
   * Case matters in the ordering: capital S (83) sorts before lowercase w (119), so allStates
   * precedes always.
   */
  public static final int allStates = 2131296392;

  public static final int always = 2131296393;

  public static final int am_fl = 2131296394;

  public static final int am_ijk_videoview = 2131296395;

  public static final int am_play_area = 2131296396;

  public static final int am_play_btn = 2131296397;

  public static final int am_title = 2131296398;

  public static final int ami_bottom_btn = 2131296399;

  public static final int ami_item1 = 2131296400;

  public static final int ami_item2 = 2131296401;

  public static final int amp_error_text = 2131296402;

  public static final int amp_error_tips_item = 2131296403;

  public static final int amp_item1 = 2131296404;

  public static final int amp_item2 = 2131296405;

  public static final int amp_item3 = 2131296406;

  public static final int animateToEnd = 2131296407;

  public static final int animateToStart = 2131296408;

  public static final int antiClockwise = 2131296409;

  public static final int anticipate = 2131296410;

  public static final int ao_status_bar = 2131296411;

  public static final int ao_tabs = 2131296412;

  public static final int ao_tabs_area = 2131296413;

  public static final int ao_viewpager = 2131296414;

  public static final int aoe_back_iv = 2131296415;

  public static final int ap_progress = 2131296416;

  public static final int apr_rcv = 2131296417;

  public static final int apr_title = 2131296418;

  public static final int apv_back_tv = 2131296419;

  public static final int apv_save_tv = 2131296420;

  public static final int arc = 2131296421;

  /**
   * Capital C (67) sorts before the underscore (95), and the underscore before e (101). This gives
   * the order asConfigured, then as_et_item, then the ase_ names, at 2131296422, 2131296423 and
   * 2131296424 onward.
   */
  public static final int asConfigured = 2131296422;

  public static final int as_et_item = 2131296423;

  public static final int ase_bottom_btn = 2131296424;

  public static final int ase_email_checkbox = 2131296425;

  public static final int ase_email_tv = 2131296426;

  public static final int ase_item1 = 2131296427;

  public static final int ase_modify_tv = 2131296428;

  public static final int ase_path_tv = 2131296429;

  public static final int ase_sms_checkbox = 2131296430;

  public static final int ase_sms_tv = 2131296431;

  public static final int ase_tips_title = 2131296432;

  public static final int ase_tips_tv = 2131296433;

  public static final int ase_title_tv = 2131296434;

  public static final int async = 2131296435;

  public static final int au_item1 = 2131296436;

  public static final int au_item2 = 2131296437;

  public static final int au_item3 = 2131296438;

  public static final int au_item4 = 2131296439;

  public static final int au_top_iv = 2131296440;

  public static final int au_tvDesc = 2131296441;

  public static final int au_update_later_tv = 2131296442;

  public static final int au_update_now_tv = 2131296443;

  public static final int aui_bottom_btn = 2131296444;

  public static final int aui_bottom_btn2 = 2131296445;

  public static final int auto = 2131296446;

  public static final int autoComplete = 2131296447;

  public static final int autoCompleteToEnd = 2131296448;

  public static final int autoCompleteToStart = 2131296449;

  public static final int avatarContainer = 2131296450;

  /**
   * Capital T sorts before lowercase a, so bTitleView (2131296451) precedes bankcode (2131296452).
   */
  public static final int bTitleView = 2131296451;

  public static final int bankcode = 2131296452;

  public static final int barrier = 2131296453;

  public static final int baseline = 2131296454;

  public static final int beginOnFirstDraw = 2131296455;

  public static final int beginning = 2131296456;

  public static final int bestChoice = 2131296457;

  public static final int blocking = 2131296458;

  public static final int both_month_week_view = 2131296459;

  public static final int bottom = 2131296460;

  public static final int bottomLine = 2131296461;

  public static final int bottom_area = 2131296462;

  public static final int bottom_line = 2131296463;

  public static final int bounce = 2131296464;

  public static final int bounceBoth = 2131296465;

  public static final int bounceEnd = 2131296466;

  public static final int bounceStart = 2131296467;

  /**
   * The capital-led btn names come before btn_cancel and btn_commit because every capital letter
   * compares below the underscore.
   */
  public static final int btnApplyNotarization = 2131296468;

  public static final int btnCheck = 2131296469;

  public static final int btnOk = 2131296470;

  public static final int btn_cancel = 2131296471;

  public static final int btn_commit = 2131296472;

  /**
   * The digit-suffixed buttons precede buttonContainer because digits compare below capitals.
   * button4 to button9 run from 2131296473 to 2131296478.
   */
  public static final int button4 = 2131296473;

  public static final int button5 = 2131296474;

  public static final int button6 = 2131296475;

  public static final int button7 = 2131296476;

  public static final int button8 = 2131296477;

  public static final int button9 = 2131296478;

  public static final int buttonContainer = 2131296479;

  public static final int buttonHome = 2131296480;

  public static final int buttonInit = 2131296481;

  public static final int buttonInitMulti = 2131296482;

  public static final int buttonList = 2131296483;

  public static final int buttonPanel = 2131296484;

  public static final int buttonResume = 2131296485;

  public static final int buttonResumeSmall = 2131296486;

  public static final int buttonSms = 2131296487;

  public static final int buttonStop = 2131296488;

  public static final int buttonUpload = 2131296489;

  public static final int buttonUploadTest = 2131296490;

  public static final int cache_measures = 2131296491;

  /**
   * The prefix rule applies again: calendarLayout precedes calendarLayout1. calendarView follows
   * calendarLayout1 because V is above L.
   */
  public static final int calendarLayout = 2131296492;

  public static final int calendarLayout1 = 2131296493;

  public static final int calendarView = 2131296494;

  public static final int calendarView1 = 2131296495;

  public static final int calendarView2 = 2131296496;

  public static final int cameraPreviewView = 2131296497;

  public static final int cancel_action = 2131296498;

  public static final int cancel_button = 2131296499;

  public static final int capture_layout = 2131296500;

  public static final int carryVelocity = 2131296501;

  public static final int cb_business_type = 2131296502;

  public static final int cb_original = 2131296503;

  public static final int cb_personal_type = 2131296504;

  public static final int center = 2131296505;

  public static final int center_horizontal = 2131296506;

  public static final int center_vertical = 2131296507;

  public static final int chain = 2131296508;

  public static final int chains = 2131296509;

  /**
   * The bare name sorts first in its group. Then come check15Mins, check15MinsPlus, checkType1 and
   * checkType2, then checkbox, because digits, then capitals, then lowercase letters compare in
   * that order. check is 2131296510 and checkbox is 2131296515.
   */
  public static final int check = 2131296510;

  public static final int check15Mins = 2131296511;

  public static final int check15MinsPlus = 2131296512;

  public static final int checkType1 = 2131296513;

  public static final int checkType2 = 2131296514;

  public static final int checkbox = 2131296515;

  public static final int checkbox_wx = 2131296516;

  public static final int checked = 2131296517;

  public static final int chip = 2131296518;

  public static final int chip1 = 2131296519;

  public static final int chip2 = 2131296520;

  public static final int chip3 = 2131296521;

  public static final int chip_group = 2131296522;

  public static final int chronometer = 2131296523;

  public static final int circle_center = 2131296524;

  public static final int clad_btn_container = 2131296525;

  public static final int clear_text = 2131296526;

  public static final int clip_horizontal = 2131296527;

  public static final int clip_vertical = 2131296528;

  public static final int clockwise = 2131296529;

  public static final int closest = 2131296530;

  public static final int cmpwt_back_iv = 2131296531;

  public static final int cmpwt_content_text = 2131296532;

  public static final int cmpwt_iv_right = 2131296533;

  public static final int cmpwt_right_top_text = 2131296534;

  public static final int cmpwt_root = 2131296535;

  public static final int cmpwt_tv_right = 2131296536;

  public static final int collapseActionView = 2131296537;

  public static final int compatible = 2131296538;

  public static final int complete_button = 2131296539;

  public static final int confirm_button = 2131296540;

  public static final int constraint = 2131296541;

  public static final int container = 2131296542;

  public static final int content = 2131296543;

  public static final int contentPanel = 2131296544;

  public static final int contiguous = 2131296545;

  public static final int continuousVelocity = 2131296546;

  public static final int controls_shadow = 2131296547;

  public static final int controls_wrapper = 2131296548;

  public static final int coordinator = 2131296549;

  /**
   * This precedes counterclockwise because s (115) is below u (117) at the third character.
   */
  public static final int cos = 2131296550;

  public static final int counterclockwise = 2131296551;

  public static final int curr_tv = 2131296552;

  public static final int currentState = 2131296553;

  public static final int custom = 2131296554;

  public static final int customPanel = 2131296555;

  public static final int cut = 2131296556;

  public static final int date_picker_actions = 2131296557;

  public static final int dcf_confirm_tv = 2131296558;

  public static final int dcf_et = 2131296559;

  public static final int dcf_title_tv = 2131296560;

  public static final int decelerate = 2131296561;

  public static final int decelerateAndComplete = 2131296562;

  public static final int decor_content_parent = 2131296563;

  public static final int default_activity_button = 2131296564;

  public static final int default_mode = 2131296565;

  public static final int degree_seek_bar = 2131296566;

  public static final int deltaRelative = 2131296567;

  public static final int dependency_ordering = 2131296568;

  public static final int design_bottom_sheet = 2131296569;

  public static final int design_menu_item_action_area = 2131296570;

  public static final int design_menu_item_action_area_stub = 2131296571;

  public static final int design_menu_item_text = 2131296572;

  public static final int design_navigation_view = 2131296573;

  public static final int dialog_button = 2131296574;

  public static final int dimensions = 2131296575;

  public static final int direct = 2131296576;

  public static final int disableHome = 2131296577;

  public static final int disableIntraAutoTransition = 2131296578;

  public static final int disablePostScroll = 2131296579;

  public static final int disableScroll = 2131296580;

  public static final int disabled = 2131296581;

  public static final int disjoint = 2131296582;

  public static final int divider1 = 2131296583;

  public static final int divider2 = 2131296584;

  public static final int downTemplatePersonalAttorney = 2131296585;

  public static final int downTemplatePersonalProve = 2131296586;

  public static final int downloadingView = 2131296587;

  public static final int dragAnticlockwise = 2131296588;

  public static final int dragClockwise = 2131296589;

  public static final int dragDown = 2131296590;

  public static final int dragEnd = 2131296591;

  public static final int dragLeft = 2131296592;

  public static final int dragRight = 2131296593;

  public static final int dragStart = 2131296594;

  public static final int dragUp = 2131296595;

  public static final int dropdown_menu = 2131296596;

  public static final int ds_line1 = 2131296597;

  public static final int dsf_cancel = 2131296598;

  public static final int dsf_confirm = 2131296599;

  public static final int dsf_ll1 = 2131296600;

  public static final int dsf_rcv = 2131296601;

  public static final int dsf_select_tv = 2131296602;

  public static final int dsf_tips_tv = 2131296603;

  public static final int dsf_title_tv = 2131296604;

  public static final int easeIn = 2131296605;

  public static final int easeInOut = 2131296606;

  public static final int easeOut = 2131296607;

  public static final int east = 2131296608;

  /**
   * The capital-suffixed edit names run from 2131296609 to 2131296615. edit_query follows at
   * 2131296616 because the underscore compares above every capital letter.
   */
  public static final int editDesc = 2131296609;

  public static final int editHash = 2131296610;

  public static final int editId = 2131296611;

  public static final int editName = 2131296612;

  public static final int editNumber = 2131296613;

  public static final int editOtp = 2131296614;

  public static final int editUrl = 2131296615;

  public static final int edit_query = 2131296616;

  public static final int effect_tv = 2131296617;

  public static final int ei_bottom_btn = 2131296618;

  public static final int ei_content_tv = 2131296619;

  public static final int ei_name_tv = 2131296620;

  public static final int ei_verify_code_tv = 2131296621;

  public static final int elastic = 2131296622;

  public static final int em_bottom_btn = 2131296623;

  public static final int email = 2131296624;

  public static final int end = 2131296625;

  public static final int endToStart = 2131296626;

  public static final int end_padder = 2131296627;

  public static final int enterAlways = 2131296628;

  public static final int enterAlwaysCollapsed = 2131296629;

  /**
   * As the shortest string with this prefix, this two-character name sorts before every et_ name
   * and holds 2131296630.
   */
  public static final int et = 2131296630;

  public static final int et_agent_person_name = 2131296631;

  public static final int et_bank_account = 2131296632;

  public static final int et_bank_open_account = 2131296633;

  public static final int et_business_location = 2131296634;

  public static final int et_business_name = 2131296635;

  public static final int et_company_name = 2131296636;

  public static final int et_duty_paragraph = 2131296637;

  public static final int et_express_person = 2131296638;

  public static final int et_express_type = 2131296639;

  public static final int et_legal_person_name = 2131296640;

  public static final int et_personal_email = 2131296641;

  public static final int et_personal_name = 2131296642;

  public static final int et_personal_phone = 2131296643;

  public static final int et_phone_num = 2131296644;

  public static final int evidenceInfo = 2131296645;

  public static final int exitUntilCollapsed = 2131296646;

  public static final int exit_button = 2131296647;

  public static final int expand = 2131296648;

  public static final int expand_activities_button = 2131296649;

  public static final int expanded_menu = 2131296650;

  public static final int express_no_et = 2131296651;

  public static final int fab = 2131296652;

  public static final int fab_camera = 2131296653;

  public static final int fade = 2131296654;

  public static final int fail_info = 2131296655;

  /**
   * The underscore (95) compares below f (102), so the fe_ names precede fef_create_folder_tv, and
   * the fel_ names follow the fef_ ones.
   */
  public static final int fe_back_iv = 2131296656;

  public static final int fe_indicator1 = 2131296657;

  public static final int fe_indicator2 = 2131296658;

  public static final int fe_line1 = 2131296659;

  public static final int fe_status_bar = 2131296660;

  public static final int fe_tips = 2131296661;

  public static final int fef_create_folder_tv = 2131296662;

  public static final int fef_rcv = 2131296663;

  public static final int fel_all_class_item = 2131296664;

  public static final int fel_all_class_tv = 2131296665;

  public static final int fel_by_state_item = 2131296666;

  public static final int fel_by_state_tv = 2131296667;

  public static final int fel_by_time_item = 2131296668;

  public static final int fel_by_time_tv = 2131296669;

  public static final int fel_filiter_item = 2131296670;

  public static final int fel_mask = 2131296671;

  public static final int fel_rcv = 2131296672;

  public static final int fh_arrow_iv1 = 2131296673;

  public static final int fh_desctv = 2131296674;

  public static final int fh_login_iv = 2131296675;

  public static final int fh_member_tv = 2131296676;

  /**
   * Text order again overrides numeric order: fh_menu1, fh_menu2, fh_menu21, fh_menu22, fh_menu23,
   * fh_menu3, fh_menu5, fh_menu6. This puts fh_menu3 at 2131296682, five above fh_menu1 at
   * 2131296677.
   */
  public static final int fh_menu1 = 2131296677;

  public static final int fh_menu2 = 2131296678;

  public static final int fh_menu21 = 2131296679;

  public static final int fh_menu22 = 2131296680;

  public static final int fh_menu23 = 2131296681;

  public static final int fh_menu3 = 2131296682;

  public static final int fh_menu5 = 2131296683;

  public static final int fh_menu6 = 2131296684;

  public static final int fh_menu_area1 = 2131296685;

  public static final int fh_menu_area2 = 2131296686;

  public static final int fh_menu_area3 = 2131296687;

  public static final int fh_title1 = 2131296688;

  public static final int fh_title2 = 2131296689;

  public static final int fh_title2_item = 2131296690;

  public static final int fh_user_info_item = 2131296691;

  public static final int fh_view_pager = 2131296692;

  /**
   * The order runs fill, then fillCenter, fillEnd and fillStart, then fill_horizontal and
   * fill_vertical, then filled. That is the prefix first, capitals next, the underscore after
   * them, and lowercase last.
   */
  public static final int fill = 2131296693;

  public static final int fillCenter = 2131296694;

  public static final int fillEnd = 2131296695;

  public static final int fillStart = 2131296696;

  public static final int fill_horizontal = 2131296697;

  public static final int fill_vertical = 2131296698;

  public static final int filled = 2131296699;

  public static final int first_day_of_month = 2131296700;

  public static final int first_image = 2131296701;

  public static final int fitCenter = 2131296702;

  public static final int fitEnd = 2131296703;

  public static final int fitStart = 2131296704;

  public static final int fitToContents = 2131296705;

  public static final int fixed = 2131296706;

  public static final int fl_camera = 2131296707;

  public static final int fl_fragment = 2131296708;

  public static final int flip = 2131296709;

  public static final int floating = 2131296710;

  public static final int fm_about = 2131296711;

  public static final int fm_help_center = 2131296712;

  public static final int fm_inviter = 2131296713;

  public static final int fm_my_purchase_record = 2131296714;

  public static final int fm_name_tv = 2131296715;

  public static final int fm_notification = 2131296716;

  public static final int fm_rcv = 2131296717;

  public static final int fm_state_tv = 2131296718;

  public static final int fm_status_bar = 2131296719;

  public static final int fm_title_area = 2131296720;

  public static final int fm_user_info_item = 2131296721;

  public static final int foe_all_class_item = 2131296722;

  public static final int foe_all_class_tv = 2131296723;

  public static final int foe_by_time_item = 2131296724;

  public static final int foe_by_time_tv = 2131296725;

  public static final int foe_filter_item = 2131296726;

  public static final int foe_mask = 2131296727;

  public static final int foe_order_detail_title_tv = 2131296728;

  public static final int foe_pay_area = 2131296729;

  public static final int foe_pay_tv = 2131296730;

  public static final int foe_phone_order_count_tv = 2131296731;

  public static final int foe_photo_order_count_tv = 2131296732;

  public static final int foe_rcv = 2131296733;

  public static final int foe_total_count_tv = 2131296734;

  public static final int foe_totle_price_tv = 2131296735;

  public static final int foe_video_order_count_tv = 2131296736;

  public static final int foe_web2_order_count_tv = 2131296737;

  public static final int foe_web_order_count_tv = 2131296738;

  public static final int foe_weixin_order_count_tv = 2131296739;

  public static final int folder_list = 2131296740;

  public static final int footer_view = 2131296741;

  public static final int footer_view_loading = 2131296742;

  public static final int footer_view_loading_tv = 2131296743;

  public static final int footer_view_progressbar = 2131296744;

  public static final int footer_view_tv = 2131296745;

  public static final int forever = 2131296746;

  public static final int fragmentContainer = 2131296747;

  public static final int fragment_container_view_tag = 2131296748;

  public static final int fragment_effect_evidence_list = 2131296749;

  public static final int fragment_file_list = 2131296750;

  public static final int fragment_preview = 2131296751;

  public static final int fragment_un_effect_evidence_list = 2131296752;

  public static final int frameContent = 2131296753;

  /**
   * A check of the numbering rule at the midpoint: frost is the 499th name, offset 498, and
   * 2131296256 + 498 = 2131296754.
   */
  public static final int frost = 2131296754;

  public static final int ghost_view = 2131296755;

  public static final int ghost_view_holder = 2131296756;

  public static final int glide_custom_view_target_tag = 2131296757;

  public static final int gone = 2131296758;

  public static final int graph = 2131296759;

  public static final int graph_wrap = 2131296760;

  public static final int group_divider = 2131296761;

  public static final int grouping = 2131296762;

  public static final int groups = 2131296763;

  public static final int guideline = 2131296764;

  public static final int guideline2 = 2131296765;

  public static final int guideline3 = 2131296766;

  public static final int header_title = 2131296767;

  public static final int hideable = 2131296768;

  public static final int home = 2131296769;

  public static final int homeAsUp = 2131296770;

  public static final int honorRequest = 2131296771;

  public static final int horizontal_only = 2131296772;

  public static final int ib_delete = 2131296773;

  public static final int icon = 2131296774;

  public static final int icon_group = 2131296775;

  public static final int id_recycler = 2131296776;

  public static final int ief_center_base_view = 2131296777;

  public static final int ief_delete_tv = 2131296778;

  public static final int ief_root = 2131296779;

  public static final int ief_swipe_layout = 2131296780;

  public static final int ief_tips_tv = 2131296781;

  public static final int ief_title_tv = 2131296782;

  public static final int ief_trade_time_tv = 2131296783;

  public static final int ief_view_tv = 2131296784;

  public static final int iel_delete_tv = 2131296785;

  public static final int iel_swipe_layout = 2131296786;

  /**
   * ifRoom precedes if_check_iv because capital R is below the underscore. The if_ names then
   * precede ignore because f is below g at the second character.
   */
  public static final int ifRoom = 2131296787;

  public static final int if_check_iv = 2131296788;

  public static final int if_root = 2131296789;

  public static final int if_title_tv = 2131296790;

  public static final int ignore = 2131296791;

  public static final int ignoreRequest = 2131296792;

  public static final int il_img = 2131296793;

  public static final int image = 2131296794;

  public static final int imageContainer = 2131296795;

  public static final int imageViewAvatar = 2131296796;

  public static final int imageViewBack = 2131296797;

  public static final int imageViewClose = 2131296798;

  public static final int imageViewIcon = 2131296799;

  public static final int imageViewPhoto = 2131296800;

  public static final int image_flash = 2131296801;

  public static final int image_preview = 2131296802;

  public static final int image_switch = 2131296803;

  public static final int image_view_crop = 2131296804;

  public static final int image_view_logo = 2131296805;

  public static final int image_view_state_aspect_ratio = 2131296806;

  public static final int image_view_state_rotate = 2131296807;

  public static final int image_view_state_scale = 2131296808;

  public static final int iml_center_base_view = 2131296809;

  public static final int iml_root = 2131296810;

  public static final int iml_state_tv = 2131296811;

  public static final int iml_tips_tv = 2131296812;

  public static final int iml_title_tv = 2131296813;

  public static final int iml_trade_state_tv = 2131296814;

  public static final int iml_view_tv = 2131296815;

  public static final int immediateStop = 2131296816;

  public static final int included = 2131296817;

  public static final int indicatorView = 2131296818;

  public static final int info = 2131296819;

  public static final int invisible = 2131296820;

  public static final int inward = 2131296821;

  public static final int ioe_center_base_view = 2131296822;

  public static final int ioe_checked_iv = 2131296823;

  public static final int ioe_delete_tv = 2131296824;

  public static final int ioe_number_tv = 2131296825;

  public static final int ioe_root = 2131296826;

  public static final int ioe_save_tv = 2131296827;

  public static final int ioe_state_tv = 2131296828;

  public static final int ioe_swipe_layout = 2131296829;

  public static final int ioe_timt_tv = 2131296830;

  public static final int ioe_title_tv = 2131296831;

  public static final int ioe_type_tv = 2131296832;

  public static final int ipr_center_base_view = 2131296833;

  public static final int ipr_open_receipt_status = 2131296834;

  public static final int ipr_order_status = 2131296835;

  public static final int ipr_price_tv = 2131296836;

  public static final int ipr_root = 2131296837;

  public static final int ipr_time_tv = 2131296838;

  public static final int ipr_title_tv = 2131296839;

  public static final int ipr_trade_time_tv = 2131296840;

  public static final int ipr_type_tv = 2131296841;

  public static final int ipv_img = 2131296842;

  public static final int ipv_play_img = 2131296843;

  public static final int italic = 2131296844;

  public static final int itemContainer = 2131296845;

  public static final int itemVideoView = 2131296846;

  public static final int itemView1 = 2131296847;

  public static final int itemView2 = 2131296848;

  public static final int itemView3 = 2131296849;

  public static final int item_touch_helper_previous_elevation = 2131296850;

  /**
   * The capital-led iv names, from ivArrow to ivTab (2131296851 to 2131296874), come before
   * iv_album_cover at 2131296875, the first of the underscore-led group.
   */
  public static final int ivArrow = 2131296851;

  public static final int ivAttorney = 2131296852;

  public static final int ivBack = 2131296853;

  public static final int ivCapture = 2131296854;

  public static final int ivCertificate = 2131296855;

  public static final int ivClose = 2131296856;

  public static final int ivClose1 = 2131296857;

  public static final int ivClose2 = 2131296858;

  public static final int ivDelete = 2131296859;

  public static final int ivEdit = 2131296860;

  public static final int ivEditor = 2131296861;

  public static final int ivIcon = 2131296862;

  public static final int ivIdCard = 2131296863;

  public static final int ivImage = 2131296864;

  public static final int ivImage2 = 2131296865;

  public static final int ivInstruction = 2131296866;

  public static final int ivLicense = 2131296867;

  public static final int ivNext = 2131296868;

  public static final int ivPersonProve = 2131296869;

  public static final int ivPicture = 2131296870;

  public static final int ivPlay = 2131296871;

  public static final int ivStop = 2131296872;

  public static final int ivSwitch = 2131296873;

  public static final int ivTab = 2131296874;

  public static final int iv_album_cover = 2131296875;

  public static final int iv_album_items = 2131296876;

  public static final int iv_back = 2131296877;

  public static final int iv_back_wx = 2131296878;

  public static final int iv_black = 2131296879;

  public static final int iv_blue = 2131296880;

  public static final int iv_clear = 2131296881;

  public static final int iv_close = 2131296882;

  public static final int iv_corner = 2131296883;

  public static final int iv_cyan = 2131296884;

  public static final int iv_delete = 2131296885;

  public static final int iv_dot = 2131296886;

  public static final int iv_flip = 2131296887;

  public static final int iv_gray = 2131296888;

  public static final int iv_green = 2131296889;

  public static final int iv_long_photo = 2131296890;

  public static final int iv_mirror = 2131296891;

  public static final int iv_orange = 2131296892;

  public static final int iv_padding = 2131296893;

  public static final int iv_photo = 2131296894;

  public static final int iv_photo_view = 2131296895;

  public static final int iv_play = 2131296896;

  public static final int iv_purple = 2131296897;

  public static final int iv_red = 2131296898;

  public static final int iv_replace = 2131296899;

  public static final int iv_rotate = 2131296900;

  public static final int iv_second_menu = 2131296901;

  public static final int iv_selected = 2131296902;

  public static final int iv_selector = 2131296903;

  public static final int iv_status = 2131296904;

  public static final int iv_video = 2131296905;

  public static final int iv_white = 2131296906;

  public static final int iv_yellow = 2131296907;

  public static final int jumpToEnd = 2131296908;

  public static final int jumpToStart = 2131296909;

  public static final int labeled = 2131296910;

  /**
   * This is a prefix of last_select_day_ignore_current, so it sorts first and takes the lower
   * value: 2131296911 against 2131296912.
   */
  public static final int last_select_day = 2131296911;

  public static final int last_select_day_ignore_current = 2131296912;

  public static final int lay_down = 2131296913;

  public static final int layout = 2131296914;

  public static final int layout_aspect_ratio = 2131296915;

  public static final int layout_not_good = 2131296916;

  public static final int layout_rotate_wheel = 2131296917;

  public static final int layout_scale_wheel = 2131296918;

  public static final int left = 2131296919;

  public static final int leftToRight = 2131296920;

  public static final int leftView = 2131296921;

  public static final int left_back = 2131296922;

  public static final int legacy = 2131296923;

  /**
   * The order is line, line1, line3, then linear: the bare prefix first, digits next, and the
   * lowercase a last.
   */
  public static final int line = 2131296924;

  public static final int line1 = 2131296925;

  public static final int line3 = 2131296926;

  public static final int linear = 2131296927;

  public static final int listMode = 2131296928;

  public static final int list_item = 2131296929;

  /**
   * Capital L sorts before the underscore, so llLineOther (2131296930) leads the ll_ names.
   */
  public static final int llLineOther = 2131296930;

  public static final int ll_business = 2131296931;

  public static final int ll_color = 2131296932;

  public static final int ll_content = 2131296933;

  public static final int ll_menu = 2131296934;

  public static final int ll_my_certificate = 2131296935;

  public static final int ll_my_evidence = 2131296936;

  public static final int ll_my_receipt = 2131296937;

  public static final int ll_notification = 2131296938;

  public static final int ll_personal = 2131296939;

  public static final int ll_phone = 2131296940;

  public static final int ll_verification_code = 2131296941;

  public static final int ll_week = 2131296942;

  public static final int loading = 2131296943;

  public static final int longImg = 2131296944;

  /**
   * Capital T (84) compares below the underscore (95), so the mText names come before the m_
   * names, which start at 2131296947.
   */
  public static final int mTextLeftDate = 2131296945;

  public static final int mTextRightDate = 2131296946;

  public static final int m_back_line = 2131296947;

  public static final int m_bar_root_view = 2131296948;

  public static final int m_bottom_bar = 2131296949;

  public static final int m_bottom_layout = 2131296950;

  public static final int m_root_view = 2131296951;

  public static final int m_second_level_menu = 2131296952;

  public static final int m_seek_bar = 2131296953;

  public static final int m_selector = 2131296954;

  public static final int m_selector_root = 2131296955;

  public static final int m_tool_bar = 2131296956;

  public static final int m_tool_bar_bottom_line = 2131296957;

  public static final int m_top_bar = 2131296958;

  public static final int m_top_bar_layout = 2131296959;

  public static final int main_tag_index = 2131296960;

  public static final int main_tag_uri = 2131296961;

  public static final int masked = 2131296962;

  public static final int match_constraint = 2131296963;

  public static final int match_parent = 2131296964;

  public static final int material_clock_display = 2131296965;

  public static final int material_clock_face = 2131296966;

  public static final int material_clock_hand = 2131296967;

  public static final int material_clock_period_am_button = 2131296968;

  public static final int material_clock_period_pm_button = 2131296969;

  public static final int material_clock_period_toggle = 2131296970;

  public static final int material_hour_text_input = 2131296971;

  public static final int material_hour_tv = 2131296972;

  public static final int material_label = 2131296973;

  public static final int material_minute_text_input = 2131296974;

  public static final int material_minute_tv = 2131296975;

  public static final int material_textinput_timepicker = 2131296976;

  public static final int material_timepicker_cancel_button = 2131296977;

  public static final int material_timepicker_container = 2131296978;

  public static final int material_timepicker_edit_text = 2131296979;

  public static final int material_timepicker_mode_button = 2131296980;

  public static final int material_timepicker_ok_button = 2131296981;

  public static final int material_timepicker_view = 2131296982;

  public static final int material_value_index = 2131296983;

  public static final int mbci_bottom_line = 2131296984;

  public static final int mbri_center_base_view = 2131296985;

  public static final int mbri_del_tv = 2131296986;

  public static final int mbri_number_tv = 2131296987;

  public static final int mbri_root = 2131296988;

  public static final int mbri_save_tv = 2131296989;

  public static final int mbri_state_tv = 2131296990;

  public static final int mbri_timt_tv = 2131296991;

  public static final int mbri_title_tv = 2131296992;

  public static final int mbri_type_tv = 2131296993;

  public static final int media_actions = 2131296994;

  public static final int menu_crop = 2131296995;

  public static final int menu_loader = 2131296996;

  public static final int message = 2131296997;

  public static final int mfiTitleBar = 2131296998;

  public static final int mfm_help_icon = 2131296999;

  public static final int mi_contenr_root = 2131297000;

  public static final int mi_desctv = 2131297001;

  public static final int mi_icon_iv = 2131297002;

  public static final int mi_name_tv = 2131297003;

  public static final int middle = 2131297004;

  public static final int mini = 2131297005;

  /**
   * Because all values differ, any of these constants can appear together as case labels in one
   * switch without a duplicate-label compile error. Being compile-time constants is what makes
   * them legal as case labels at all.
   */
  public static final int mode_all = 2131297006;

  public static final int mode_fix = 2131297007;

  public static final int mode_only_current = 2131297008;

  /**
   * As a prefix of month, this sorts before month_grid and the other month names, and its value is
   * 2131297009.
   */
  public static final int mon = 2131297009;

  public static final int month_grid = 2131297010;

  public static final int month_navigation_bar = 2131297011;

  public static final int month_navigation_fragment_toggle = 2131297012;

  public static final int month_navigation_next = 2131297013;

  public static final int month_navigation_previous = 2131297014;

  public static final int month_title = 2131297015;

  public static final int motion_base = 2131297016;

  public static final int msi_help_icon = 2131297017;

  public static final int mtrl_anchor_parent = 2131297018;

  public static final int mtrl_calendar_day_selector_frame = 2131297019;

  public static final int mtrl_calendar_days_of_week = 2131297020;

  public static final int mtrl_calendar_frame = 2131297021;

  public static final int mtrl_calendar_main_pane = 2131297022;

  public static final int mtrl_calendar_months = 2131297023;

  public static final int mtrl_calendar_selection_frame = 2131297024;

  public static final int mtrl_calendar_text_input_frame = 2131297025;

  public static final int mtrl_calendar_year_selector_frame = 2131297026;

  public static final int mtrl_card_checked_layer_id = 2131297027;

  public static final int mtrl_child_content_container = 2131297028;

  public static final int mtrl_internal_children_alpha_tag = 2131297029;

  public static final int mtrl_motion_snapshot_view = 2131297030;

  public static final int mtrl_picker_fullscreen = 2131297031;

  public static final int mtrl_picker_header = 2131297032;

  public static final int mtrl_picker_header_selection_text = 2131297033;

  public static final int mtrl_picker_header_title_and_selection = 2131297034;

  public static final int mtrl_picker_header_toggle = 2131297035;

  public static final int mtrl_picker_text_input_date = 2131297036;

  public static final int mtrl_picker_text_input_range_end = 2131297037;

  public static final int mtrl_picker_text_input_range_start = 2131297038;

  public static final int mtrl_picker_title_text = 2131297039;

  public static final int mtrl_view_tag_bottom_padding = 2131297040;

  /**
   * The underscore compares below p, so multi_mode (2131297041) precedes multiply (2131297042).
   */
  public static final int multi_mode = 2131297041;

  public static final int multiply = 2131297042;

  public static final int musicSeekBar = 2131297043;

  public static final int myLayout = 2131297044;

  public static final int navigation_bar_item_icon_view = 2131297045;

  public static final int navigation_bar_item_labels_group = 2131297046;

  public static final int navigation_bar_item_large_label_view = 2131297047;

  public static final int navigation_bar_item_small_label_view = 2131297048;

  public static final int navigation_header_container = 2131297049;

  public static final int nestedScrollView = 2131297050;

  public static final int never = 2131297051;

  public static final int neverCompleteToEnd = 2131297052;

  public static final int neverCompleteToStart = 2131297053;

  public static final int noScroll = 2131297054;

  public static final int noState = 2131297055;

  public static final int none = 2131297056;

  public static final int normal = 2131297057;

  public static final int normalContainer = 2131297058;

  public static final int north = 2131297059;

  public static final int notification_background = 2131297060;

  public static final int notification_main_column = 2131297061;

  public static final int notification_main_column_container = 2131297062;

  public static final int number = 2131297063;

  public static final int number_password = 2131297064;

  public static final int off = 2131297065;

  public static final int on = 2131297066;

  public static final int only_month_view = 2131297067;

  public static final int only_week_view = 2131297068;

  public static final int outline = 2131297069;

  public static final int outward = 2131297070;

  public static final int overshoot = 2131297071;

  public static final int packed = 2131297072;

  public static final int parallax = 2131297073;

  public static final int parent = 2131297074;

  public static final int parentPanel = 2131297075;

  public static final int parentRelative = 2131297076;

  public static final int parent_matrix = 2131297077;

  public static final int parent_view = 2131297078;

  public static final int password_toggle = 2131297079;

  public static final int path = 2131297080;

  public static final int pathRelative = 2131297081;

  public static final int peekHeight = 2131297082;

  public static final int percent = 2131297083;

  public static final int performance = 2131297084;

  public static final int photoList = 2131297085;

  public static final int photoView = 2131297086;

  public static final int pictureLeftBack = 2131297087;

  public static final int picture_id_editor = 2131297088;

  public static final int picture_id_preview = 2131297089;

  public static final int picture_recycler = 2131297090;

  public static final int picture_right = 2131297091;

  public static final int picture_title = 2131297092;

  public static final int picture_tv_cancel = 2131297093;

  public static final int picture_tv_ok = 2131297094;

  public static final int picture_tv_photo = 2131297095;

  public static final int picture_tv_video = 2131297096;

  public static final int pin = 2131297097;

  public static final int position = 2131297098;

  public static final int postLayout = 2131297099;

  public static final int previewView = 2131297100;

  public static final int preview_image = 2131297101;

  public static final int preview_pager = 2131297102;

  public static final int progress = 2131297103;

  public static final int progress_circular = 2131297104;

  public static final int progress_frame = 2131297105;

  public static final int progress_horizontal = 2131297106;

  public static final int proveFail = 2131297107;

  public static final int pull_out = 2131297108;

  public static final int puzzle = 2131297109;

  public static final int puzzle_view = 2131297110;

  public static final int radio = 2131297111;

  public static final int range_mode = 2131297112;

  public static final int ratio = 2131297113;

  public static final int reason = 2131297114;

  public static final int reason2 = 2131297115;

  public static final int reason3 = 2131297116;

  public static final int reasonLl = 2131297117;

  public static final int recordingContainer = 2131297118;

  public static final int rectangles = 2131297119;

  public static final int retry_button = 2131297120;

  public static final int reverseSawtooth = 2131297121;

  public static final int right = 2131297122;

  public static final int rightToLeft = 2131297123;

  public static final int rightView = 2131297124;

  public static final int right_icon = 2131297125;

  public static final int right_side = 2131297126;

  public static final int rlAlbum = 2131297127;

  public static final int rlSeekBar = 2131297128;

  public static final int rl_filing_file = 2131297129;

  public static final int rl_permissions_view = 2131297130;

  public static final int rl_receipt = 2131297131;

  public static final int rootView = 2131297132;

  public static final int rootViewBg = 2131297133;

  public static final int root_view_album_items = 2131297134;

  public static final int rotate_scroll_wheel = 2131297135;

  public static final int rounded = 2131297136;

  public static final int row_index_key = 2131297137;

  public static final int rv_album_items = 2131297138;

  public static final int rv_gallery = 2131297139;

  public static final int rv_photos = 2131297140;

  public static final int rv_preview_selected_photos = 2131297141;

  public static final int rv_puzzle_template = 2131297142;

  public static final int sat = 2131297143;

  public static final int save_non_transition_alpha = 2131297144;

  public static final int save_overlay_view = 2131297145;

  public static final int sawtooth = 2131297146;

  public static final int scale = 2131297147;

  public static final int scale_scroll_wheel = 2131297148;

  public static final int screen = 2131297149;

  public static final int scroll = 2131297150;

  public static final int scrollIndicatorDown = 2131297151;

  public static final int scrollIndicatorUp = 2131297152;

  public static final int scrollView = 2131297153;

  public static final int scrollable = 2131297154;

  public static final int search_badge = 2131297155;

  public static final int search_bar = 2131297156;

  public static final int search_button = 2131297157;

  public static final int search_close_btn = 2131297158;

  public static final int search_edit_frame = 2131297159;

  public static final int search_go_btn = 2131297160;

  public static final int search_mag_icon = 2131297161;

  public static final int search_plate = 2131297162;

  public static final int search_src_text = 2131297163;

  public static final int search_voice_btn = 2131297164;

  public static final int security_agent = 2131297165;

  public static final int security_developer = 2131297166;

  public static final int security_net = 2131297167;

  public static final int security_root = 2131297168;

  public static final int security_vpn = 2131297169;

  public static final int selectLayout = 2131297170;

  public static final int select_bar_layout = 2131297171;

  public static final int select_dialog_listview = 2131297172;

  public static final int selected = 2131297173;

  public static final int selection_type = 2131297174;

  public static final int sharedValueSet = 2131297175;

  public static final int sharedValueUnset = 2131297176;

  public static final int shortcut = 2131297177;

  public static final int showCustom = 2131297178;

  public static final int showHome = 2131297179;

  public static final int showTitle = 2131297180;

  public static final int shrink = 2131297181;

  public static final int si_count_tv = 2131297182;

  public static final int si_icon_iv = 2131297183;

  public static final int si_name_tv = 2131297184;

  public static final int sin = 2131297185;

  public static final int single_mode = 2131297186;

  public static final int skipCollapsed = 2131297187;

  public static final int skipped = 2131297188;

  public static final int slide = 2131297189;

  public static final int snackbar_action = 2131297190;

  public static final int snackbar_text = 2131297191;

  public static final int snap = 2131297192;

  public static final int snapMargins = 2131297193;

  public static final int south = 2131297194;

  public static final int spacer = 2131297195;

  public static final int special_effects_controller_view_tag = 2131297196;

  public static final int spline = 2131297197;

  public static final int split_action_bar = 2131297198;

  public static final int spread = 2131297199;

  public static final int spread_inside = 2131297200;

  public static final int spring = 2131297201;

  public static final int square = 2131297202;

  public static final int src_atop = 2131297203;

  public static final int src_in = 2131297204;

  public static final int src_over = 2131297205;

  /**
   * This is a prefix of srvEvidenceFolder, so it sorts first and takes 2131297206, one below it.
   */
  public static final int srv = 2131297206;

  public static final int srvEvidenceFolder = 2131297207;

  public static final int standard = 2131297208;

  public static final int start = 2131297209;

  public static final int startHorizontal = 2131297210;

  public static final int startToEnd = 2131297211;

  public static final int startVertical = 2131297212;

  public static final int state_aspect_ratio = 2131297213;

  public static final int state_rotate = 2131297214;

  public static final int state_scale = 2131297215;

  public static final int staticLayout = 2131297216;

  public static final int staticPostLayout = 2131297217;

  public static final int status_bar_latest_event_content = 2131297218;

  public static final int stop = 2131297219;

  public static final int stretch = 2131297220;

  public static final int submenuarrow = 2131297221;

  public static final int submit_area = 2131297222;

  public static final int submit_receipt = 2131297223;

  public static final int sun = 2131297224;

  public static final int supportScrollUp = 2131297225;

  public static final int tabMode = 2131297226;

  public static final int tabs = 2131297227;

  public static final int tag_accessibility_actions = 2131297228;

  public static final int tag_accessibility_clickable_spans = 2131297229;

  public static final int tag_accessibility_heading = 2131297230;

  public static final int tag_accessibility_pane_title = 2131297231;

  public static final int tag_on_apply_window_listener = 2131297232;

  public static final int tag_on_receive_content_listener = 2131297233;

  public static final int tag_on_receive_content_mime_types = 2131297234;

  public static final int tag_screen_reader_focusable = 2131297235;

  public static final int tag_state_description = 2131297236;

  public static final int tag_transition_group = 2131297237;

  public static final int tag_unhandled_key_event_manager = 2131297238;

  public static final int tag_unhandled_key_listeners = 2131297239;

  public static final int tag_window_insets_animation_callback = 2131297240;

  public static final int test_checkbox_android_button_tint = 2131297241;

  public static final int test_checkbox_app_button_tint = 2131297242;

  public static final int test_radiobutton_android_button_tint = 2131297243;

  public static final int test_radiobutton_app_button_tint = 2131297244;

  public static final int text = 2131297245;

  public static final int text2 = 2131297246;

  public static final int textEnd = 2131297247;

  public static final int textSpacerNoButtons = 2131297248;

  public static final int textSpacerNoTitle = 2131297249;

  public static final int textStart = 2131297250;

  public static final int textTop = 2131297251;

  public static final int textViewCancel = 2131297252;

  public static final int textViewCenter = 2131297253;

  public static final int textViewMessage = 2131297254;

  public static final int textViewOk = 2131297255;

  public static final int textViewRecord = 2131297256;

  public static final int textViewTitle = 2131297257;

  public static final int text_input_end_icon = 2131297258;

  public static final int text_input_error_icon = 2131297259;

  public static final int text_input_start_icon = 2131297260;

  public static final int text_multi_line = 2131297261;

  public static final int text_view_crop = 2131297262;

  public static final int text_view_rotate = 2131297263;

  public static final int text_view_scale = 2131297264;

  public static final int textinput_counter = 2131297265;

  public static final int textinput_error = 2131297266;

  public static final int textinput_helper_text = 2131297267;

  public static final int textinput_placeholder = 2131297268;

  public static final int textinput_prefix_text = 2131297269;

  public static final int textinput_suffix_text = 2131297270;

  public static final int time = 2131297271;

  public static final int tip_type = 2131297272;

  public static final int title = 2131297273;

  public static final int titleBar = 2131297274;

  public static final int titleDividerNoCustom = 2131297275;

  public static final int title_bar_rl = 2131297276;

  public static final int title_line = 2131297277;

  public static final int title_template = 2131297278;

  public static final int toggle = 2131297279;

  public static final int toolbar = 2131297280;

  public static final int toolbar_title = 2131297281;

  public static final int top = 2131297282;

  public static final int topPanel = 2131297283;

  public static final int top_line = 2131297284;

  public static final int total_tv = 2131297285;

  public static final int touch_outside = 2131297286;

  public static final int transitionToEnd = 2131297287;

  public static final int transitionToStart = 2131297288;

  public static final int transition_current_scene = 2131297289;

  public static final int transition_layout_save = 2131297290;

  public static final int transition_position = 2131297291;

  public static final int transition_scene_layoutid_cache = 2131297292;

  public static final int transition_transform = 2131297293;

  public static final int triangle = 2131297294;

  /**
   * This is the shortest name of the largest family. The order is tv, then tv1 to tv6, then the tv
   * names with a capital third character, then the tv_ names with a capital after the underscore,
   * and finally the lowercase tv_ names. That follows the code order: digits, capitals,
   * underscore, lowercase.
   */
  public static final int tv = 2131297295;

  public static final int tv1 = 2131297296;

  public static final int tv2 = 2131297297;

  public static final int tv3 = 2131297298;

  public static final int tv4 = 2131297299;

  public static final int tv5 = 2131297300;

  public static final int tv6 = 2131297301;

  /**
   * This is the first capital-led tv name, at 2131297302. tvAgreement1_wx extends tvAgreement1, so
   * it follows it directly and precedes tvAgreement2.
   */
  public static final int tvAdd = 2131297302;

  public static final int tvAddAttorney = 2131297303;

  public static final int tvAddCertificate = 2131297304;

  public static final int tvAddIdCard = 2131297305;

  public static final int tvAddLicense = 2131297306;

  public static final int tvAgreement = 2131297307;

  public static final int tvAgreement1 = 2131297308;

  public static final int tvAgreement1_wx = 2131297309;

  public static final int tvAgreement2 = 2131297310;

  public static final int tvAgreement2_wx = 2131297311;

  public static final int tvAllow = 2131297312;

  public static final int tvBatch = 2131297313;

  public static final int tvBuy = 2131297314;

  public static final int tvCamera = 2131297315;

  public static final int tvChainId1 = 2131297316;

  public static final int tvCheck = 2131297317;

  public static final int tvClose = 2131297318;

  public static final int tvCommit = 2131297319;

  public static final int tvContent = 2131297320;

  public static final int tvCopy1 = 2131297321;

  public static final int tvCopy2 = 2131297322;

  public static final int tvCountDown = 2131297323;

  public static final int tvDL = 2131297324;

  public static final int tvDate = 2131297325;

  public static final int tvDesc = 2131297326;

  public static final int tvDownload = 2131297327;

  public static final int tvDownload1 = 2131297328;

  public static final int tvError = 2131297329;

  public static final int tvError1 = 2131297330;

  public static final int tvError2 = 2131297331;

  public static final int tvFail = 2131297332;

  public static final int tvFileName = 2131297333;

  public static final int tvFree1 = 2131297334;

  public static final int tvFree2 = 2131297335;

  public static final int tvHashCode2 = 2131297336;

  public static final int tvHome = 2131297337;

  public static final int tvIgnore = 2131297338;

  public static final int tvInstruction = 2131297339;

  public static final int tvInstruction2 = 2131297340;

  public static final int tvLeftTime = 2131297341;

  public static final int tvLocation = 2131297342;

  public static final int tvLogin = 2131297343;

  public static final int tvMsg = 2131297344;

  public static final int tvName = 2131297345;

  public static final int tvNext = 2131297346;

  public static final int tvNotarialOffice = 2131297347;

  public static final int tvNotarialOfficeOffline = 2131297348;

  public static final int tvNotarizationNote = 2131297349;

  public static final int tvNotarizationState = 2131297350;

  public static final int tvPay = 2131297351;

  public static final int tvPayFree = 2131297352;

  public static final int tvPersonProve = 2131297353;

  public static final int tvPhone = 2131297354;

  public static final int tvPhotoTitle = 2131297355;

  public static final int tvPreview = 2131297356;

  public static final int tvPrice = 2131297357;

  public static final int tvReceiptNo = 2131297358;

  public static final int tvReset = 2131297359;

  public static final int tvSave = 2131297360;

  public static final int tvSuccess = 2131297361;

  public static final int tvSwitch = 2131297362;

  public static final int tvTab = 2131297363;

  public static final int tvTime = 2131297364;

  public static final int tvTime2 = 2131297365;

  public static final int tvTitle = 2131297366;

  public static final int tvTitle2 = 2131297367;

  public static final int tvUpload = 2131297368;

  public static final int tvUpload1 = 2131297369;

  public static final int tvUpload2 = 2131297370;

  public static final int tvWeb = 2131297371;

  public static final int tvWxLogin = 2131297372;

  /**
   * This follows tvWxLogin because the underscore is above W. It precedes tv_album_items because
   * capital P is below lowercase a.
   */
  public static final int tv_PlayPause = 2131297373;

  public static final int tv_Quit = 2131297374;

  public static final int tv_Stop = 2131297375;

  public static final int tv_album_items = 2131297376;

  public static final int tv_album_name = 2131297377;

  public static final int tv_album_photos_count = 2131297378;

  public static final int tv_back = 2131297379;

  public static final int tv_business_type = 2131297380;

  public static final int tv_clear = 2131297381;

  public static final int tv_confirm = 2131297382;

  public static final int tv_content = 2131297383;

  public static final int tv_done = 2131297384;

  public static final int tv_duration = 2131297385;

  public static final int tv_edit = 2131297386;

  public static final int tv_empty = 2131297387;

  public static final int tv_folder_name = 2131297388;

  public static final int tv_gif = 2131297389;

  public static final int tv_go_close = 2131297390;

  public static final int tv_image_mime_type = 2131297391;

  public static final int tv_long_chart = 2131297392;

  public static final int tv_media_num = 2131297393;

  public static final int tv_message = 2131297394;

  public static final int tv_musicStatus = 2131297395;

  public static final int tv_musicTime = 2131297396;

  public static final int tv_musicTotal = 2131297397;

  public static final int tv_number = 2131297398;

  public static final int tv_original = 2131297399;

  public static final int tv_pass = 2131297400;

  public static final int tv_permission = 2131297401;

  public static final int tv_personal_type = 2131297402;

  public static final int tv_preview = 2131297403;

  public static final int tv_puzzle = 2131297404;

  public static final int tv_receipt_action = 2131297405;

  public static final int tv_sample = 2131297406;

  public static final int tv_security_action = 2131297407;

  public static final int tv_security_status = 2131297408;

  public static final int tv_security_title = 2131297409;

  public static final int tv_selected = 2131297410;

  public static final int tv_selector = 2131297411;

  public static final int tv_sign = 2131297412;

  public static final int tv_template = 2131297413;

  public static final int tv_text_sticker = 2131297414;

  public static final int tv_title = 2131297415;

  public static final int tv_type = 2131297416;

  public static final int ucrop = 2131297417;

  public static final int ucrop_frame = 2131297418;

  public static final int ucrop_photobox = 2131297419;

  public static final int ui_content_tv = 2131297420;

  public static final int ui_name_tv = 2131297421;

  public static final int ui_next_icon = 2131297422;

  /**
   * The underscore is below c, which puts un_effect_tv (2131297423) before unchecked (2131297424).
   */
  public static final int un_effect_tv = 2131297423;

  public static final int unchecked = 2131297424;

  public static final int uniform = 2131297425;

  public static final int unlabeled = 2131297426;

  public static final int up = 2131297427;

  public static final int useLogo = 2131297428;

  public static final int utvBottomIconView = 2131297429;

  public static final int utvLeftIconView = 2131297430;

  public static final int utvRightIconView = 2131297431;

  public static final int utvTopIconView = 2131297432;

  public static final int v_selector = 2131297433;

  public static final int vc_loading = 2131297434;

  public static final int verify_result_fail = 2131297435;

  public static final int verify_result_sucess = 2131297436;

  public static final int vertical_only = 2131297437;

  public static final int videoView = 2131297438;

  public static final int video_line = 2131297439;

  public static final int video_play_preview = 2131297440;

  public static final int video_view = 2131297441;

  public static final int viewBorder = 2131297442;

  public static final int viewCenter = 2131297443;

  public static final int viewClickMask = 2131297444;

  public static final int viewPager = 2131297445;

  public static final int view_count_tag = 2131297446;

  public static final int view_index_tag = 2131297447;

  public static final int view_offset_helper = 2131297448;

  public static final int view_overlay = 2131297449;

  public static final int view_pager = 2131297450;

  public static final int view_tag = 2131297451;

  public static final int view_transition = 2131297452;

  public static final int view_tree_lifecycle_owner = 2131297453;

  public static final int view_tree_saved_state_registry_owner = 2131297454;

  public static final int view_tree_view_model_store_owner = 2131297455;

  public static final int visible = 2131297456;

  public static final int visible_removing_fragment_view_tag = 2131297457;

  public static final int vp_month = 2131297458;

  public static final int vp_surface_view = 2131297459;

  public static final int vp_week = 2131297460;

  public static final int vs_time_range_tv = 2131297461;

  public static final int vse_all_tv = 2131297462;

  public static final int vse_phone_tv = 2131297463;

  public static final int vse_photo_tv = 2131297464;

  public static final int vse_video_tv = 2131297465;

  public static final int vse_web2_tv = 2131297466;

  public static final int vse_web_tv = 2131297467;

  public static final int vse_weixin_tv = 2131297468;

  public static final int vss_all_state_tv1 = 2131297469;

  public static final int vss_all_state_tv2 = 2131297470;

  public static final int vss_saved_tv = 2131297471;

  public static final int vss_saving_tv = 2131297472;

  public static final int vss_tv1 = 2131297473;

  public static final int vss_tv2 = 2131297474;

  public static final int vss_tv3 = 2131297475;

  public static final int vss_tv4 = 2131297476;

  public static final int vss_unsaved_tv = 2131297477;

  public static final int vst_title1 = 2131297478;

  public static final int vst_title2 = 2131297479;

  /**
   * The wbcf_ names form one contiguous block from 2131297480 to 2131297519, 40 values in all,
   * since the sorted order lets no other name fall between them.
   */
  public static final int wbcf_back_rl = 2131297480;

  public static final int wbcf_bar_title = 2131297481;

  public static final int wbcf_button_no = 2131297482;

  public static final int wbcf_button_yes = 2131297483;

  public static final int wbcf_change_cam_facing = 2131297484;

  public static final int wbcf_command_height = 2131297485;

  public static final int wbcf_contain = 2131297486;

  public static final int wbcf_customer_long_tip = 2131297487;

  public static final int wbcf_customer_long_tip_bg = 2131297488;

  public static final int wbcf_customer_tip = 2131297489;

  public static final int wbcf_dialog_tip = 2131297490;

  public static final int wbcf_dialog_title = 2131297491;

  public static final int wbcf_fragment_container = 2131297492;

  public static final int wbcf_left_button = 2131297493;

  public static final int wbcf_left_image = 2131297494;

  public static final int wbcf_left_text = 2131297495;

  public static final int wbcf_light_height = 2131297496;

  public static final int wbcf_light_percent_tv = 2131297497;

  public static final int wbcf_light_pyr_tv = 2131297498;

  public static final int wbcf_live_back = 2131297499;

  public static final int wbcf_live_preview_bottom = 2131297500;

  public static final int wbcf_live_preview_layout = 2131297501;

  public static final int wbcf_live_preview_mask = 2131297502;

  public static final int wbcf_live_tip_tv = 2131297503;

  public static final int wbcf_protocal_btn = 2131297504;

  public static final int wbcf_protocal_cb = 2131297505;

  public static final int wbcf_protocal_iv = 2131297506;

  public static final int wbcf_protocal_pre = 2131297507;

  public static final int wbcf_protocal_title_bar = 2131297508;

  public static final int wbcf_protocol_back = 2131297509;

  public static final int wbcf_protocol_details = 2131297510;

  public static final int wbcf_protocol_left_button = 2131297511;

  public static final int wbcf_protocol_webview = 2131297512;

  public static final int wbcf_right_button = 2131297513;

  public static final int wbcf_right_image = 2131297514;

  public static final int wbcf_right_text = 2131297515;

  public static final int wbcf_root_view = 2131297516;

  public static final int wbcf_statusbar_view = 2131297517;

  public static final int wbcf_title_bar = 2131297518;

  public static final int wbcf_translucent_view = 2131297519;

  /**
   * This follows the wbcf_ block because e (101) is above b (98) at the second character.
   */
  public static final int webView = 2131297520;

  public static final int west = 2131297521;

  public static final int withText = 2131297522;

  public static final int withinBounds = 2131297523;

  public static final int wrap = 2131297524;

  public static final int wrap_content = 2131297525;

  public static final int wrap_content_constrained = 2131297526;

  public static final int wrapper_controls = 2131297527;

  public static final int wrapper_reset_rotate = 2131297528;

  public static final int wrapper_rotate_by_angle = 2131297529;

  public static final int wrapper_states = 2131297530;

  public static final int wx_login = 2131297531;

  public static final int wx_no_login = 2131297532;

  public static final int x_left = 2131297533;

  public static final int x_right = 2131297534;

  /**
   * This is the highest value, at offset 1279, which with the zero-based start gives 1280 fields.
   * It is 16186112 below Integer.MAX_VALUE (2147483647), so the one-per-field increment never
   * overflows here.
   */
  public static final int zero_corner_chip = 2131297535;

  /**
   * Private and not called anywhere in the class, so no instance can be created. Together with
   * final, this leaves the static fields as everything the class offers.
   */
  private R$id() {}
}
