/*
 * Maps each of 455 names to a fixed int constant so that other code can refer to a number by name.
 * The class has no methods, no state and no instances, only static final int fields. Names are
 * declared in character-code order, and values rise by exactly one per field from 0x7f080007 up to
 * 0x7f0801cd. Every value is therefore distinct, and a value's distance from the first one is its
 * position in the list. No field depends on another, and no call order matters, because nothing is
 * computed at run time.
 */
package com.alrelio.cloud;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. The dollar sign is an ordinary identifier character in Java, so other source must
 * spell the class name with it in full, as in R$drawable.about_icon.
 */
public final class R$drawable {
  /**
   * Every field here is a constant variable, so the Java compiler copies the number into each
   * class that reads it. Changing a value in this file has no effect on readers that are already
   * compiled until they are recompiled too. The same rule lets these fields serve as case labels
   * in a switch statement.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Values step by exactly one in declaration order, so subtracting the first value gives a
   * zero-based position. For this field 0x7f080008 minus 0x7f080007 is 1. For
   * abc_btn_check_material below, 0x7f08000a minus 0x7f080007 is 3.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  /**
   * All values share the upper sixteen bits 0x7f08 and stay below Integer.MAX_VALUE, which is
   * 0x7fffffff, so they are positive as signed ints. The first, 0x7f080007, is 2131230727 in
   * decimal. Plain signed comparison and sorting of these values therefore agree with the declared
   * order.
   */
  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * This is the last of the names beginning abc_, at 0x7f080055. That run covers 0x55 minus 0x07
   * plus one, or 79 consecutive values, starting with abc_ab_share_pack_mtrl_alpha at the top of
   * the class.
   */
  public static final int abc_vector_test = 0x7f080055;

  /**
   * about_icon follows the whole abc_ run because names are ordered by character code, and 'c'
   * precedes 'o' at the third position. Its value continues the same single-step sequence, with no
   * gap where the prefix changes.
   */
  public static final int about_icon = 0x7f080056;

  public static final int app_logo_login = 0x7f080057;

  public static final int arrow_back_gray = 0x7f080058;

  public static final int arrow_down_gray = 0x7f080059;

  public static final int arrow_left_black = 0x7f08005a;

  public static final int arrow_left_blue = 0x7f08005b;

  public static final int arrow_left_white = 0x7f08005c;

  public static final int arrow_right_blue = 0x7f08005d;

  public static final int arrow_right_gray = 0x7f08005e;

  public static final int arrow_right_white = 0x7f08005f;

  public static final int arrow_up = 0x7f080060;

  public static final int avatar_default = 0x7f080061;

  /**
   * avd_hide_password and avd_show_password sit next to each other, at 0x7f080062 and 0x7f080063,
   * because no other name here starts with avd_. avatar_default comes just before them, since 'a'
   * sorts before 'd' at the third character.
   */
  public static final int avd_hide_password = 0x7f080062;

  public static final int avd_show_password = 0x7f080063;

  public static final int balance_img = 0x7f080064;

  public static final int baseline_add_grey_36dp = 0x7f080065;

  public static final int baseline_border_color_black_18dp = 0x7f080066;

  public static final int baseline_cameraswitch_white_48dp = 0x7f080067;

  public static final int bg_buy_window = 0x7f080068;

  public static final int bg_dialog_album_items_background_easy_photos = 0x7f080069;

  public static final int bg_dialog_loading_easy_photos = 0x7f08006a;

  public static final int bg_menu_done_easy_photos = 0x7f08006b;

  public static final int bg_radius_dialog = 0x7f08006c;

  public static final int bg_second_level_menu_easy_photos = 0x7f08006d;

  public static final int bg_seek_bar_alpha_easy_photos = 0x7f08006e;

  public static final int bg_select_false_easy_photos = 0x7f08006f;

  public static final int bg_select_false_unable_easy_photos = 0x7f080070;

  public static final int bg_select_true_easy_photos = 0x7f080071;

  public static final int bg_selected_frame_easy_photos = 0x7f080072;

  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f080073;

  public static final int bg_splash_1 = 0x7f080074;

  public static final int bg_text_sticker_editor_easy_photos = 0x7f080075;

  public static final int blue_btn_bg = 0x7f080076;

  public static final int btn_bg_1 = 0x7f080077;

  /**
   * Character order, not numeric order, places btn_bg_10 right after btn_bg_1, so the digit suffix
   * does not predict the value. btn_bg_1 is 0x7f080077 and btn_bg_2 is 0x7f08007b, four apart,
   * because btn_bg_10, btn_bg_11 and btn_bg_12 fall between them. Computing a value from the
   * suffix would select the wrong field.
   */
  public static final int btn_bg_10 = 0x7f080078;

  public static final int btn_bg_11 = 0x7f080079;

  public static final int btn_bg_12 = 0x7f08007a;

  public static final int btn_bg_2 = 0x7f08007b;

  public static final int btn_bg_3 = 0x7f08007c;

  public static final int btn_bg_4 = 0x7f08007d;

  public static final int btn_bg_5 = 0x7f08007e;

  public static final int btn_bg_6 = 0x7f08007f;

  public static final int btn_bg_7 = 0x7f080080;

  public static final int btn_bg_8 = 0x7f080081;

  /**
   * btn_bg_9 ends that run at 0x7f080082. The twelve btn_bg_ names fill 0x7f080077 through
   * 0x7f080082 with no gap, in the order 1, 10, 11, 12, then 2 through 9.
   */
  public static final int btn_bg_9 = 0x7f080082;

  public static final int btn_checkbox_checked_mtrl = 0x7f080083;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080084;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080085;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080086;

  public static final int btn_login_bg = 0x7f080087;

  public static final int btn_radio_off_mtrl = 0x7f080088;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080089;

  public static final int btn_radio_on_mtrl = 0x7f08008a;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008b;

  public static final int btn_wx_login_bg = 0x7f08008c;

  public static final int btn_wx_no_login_bg = 0x7f08008d;

  public static final int button_close = 0x7f08008e;

  public static final int button_home_big = 0x7f08008f;

  public static final int button_home_small = 0x7f080090;

  public static final int button_phone_recording = 0x7f080091;

  public static final int button_play = 0x7f080092;

  public static final int button_record = 0x7f080093;

  public static final int button_record_2 = 0x7f080094;

  public static final int button_stop = 0x7f080095;

  public static final int button_web_recording = 0x7f080096;

  public static final int check_box_selector = 0x7f080097;

  public static final int checkbox_selected = 0x7f080098;

  public static final int checkbox_unselected = 0x7f080099;

  public static final int circle_blue = 0x7f08009a;

  public static final int circle_red = 0x7f08009b;

  public static final int computer_img = 0x7f08009c;

  public static final int custom_checkbox_style = 0x7f08009d;

  public static final int cv_bg_material = 0x7f08009e;

  public static final int cv_shape_rect_bg_blue_corner_5 = 0x7f08009f;

  public static final int cv_shape_rect_bg_blue_corner_stroke_5 = 0x7f0800a0;

  public static final int cv_shape_rect_bg_cbe4fd_corner_5 = 0x7f0800a1;

  public static final int cv_shape_rect_bg_dbf2fd_corner_5 = 0x7f0800a2;

  public static final int cv_shape_rect_bg_gray_corner_5 = 0x7f0800a3;

  public static final int cv_shape_rect_bg_white_corner_4 = 0x7f0800a4;

  public static final int cv_shape_rect_bg_white_corner_5 = 0x7f0800a5;

  public static final int cv_shape_rect_bg_white_corner_8 = 0x7f0800a6;

  public static final int cv_shape_selector_bg_blue = 0x7f0800a7;

  public static final int dash_line1 = 0x7f0800a8;

  public static final int design_fab_background = 0x7f0800a9;

  /**
   * design_ic_visibility precedes design_ic_visibility_off because a name that is a prefix of
   * another sorts first. The two values are therefore adjacent, 0x7f0800aa and 0x7f0800ab.
   */
  public static final int design_ic_visibility = 0x7f0800aa;

  public static final int design_ic_visibility_off = 0x7f0800ab;

  public static final int design_password_eye = 0x7f0800ac;

  public static final int design_snackbar_background = 0x7f0800ad;

  public static final int documents = 0x7f0800ae;

  public static final int edit_text_bg_1 = 0x7f0800af;

  public static final int empty_img = 0x7f0800b0;

  public static final int et_login_bg = 0x7f0800b1;

  public static final int et_underline_selected = 0x7f0800b2;

  public static final int et_underline_selector = 0x7f0800b3;

  public static final int et_underline_unselected = 0x7f0800b4;

  public static final int file_img1 = 0x7f0800b5;

  public static final int file_img2 = 0x7f0800b6;

  public static final int folder = 0x7f0800b7;

  public static final int get_evidence_icon = 0x7f0800b8;

  public static final int harfround_red = 0x7f0800b9;

  public static final int help_center_icon = 0x7f0800ba;

  public static final int home_banner = 0x7f0800bb;

  public static final int home_bg_1 = 0x7f0800bc;

  /**
   * The ic_ names start here at 0x7f0800bd and run to ic_yelow_easy_photos at 0x7f0800f4. That is
   * 0xf4 minus 0xbd plus one, or 56 consecutive values.
   */
  public static final int ic_album_item_choose_easy_photos = 0x7f0800bd;

  public static final int ic_album_items_name_easy_photos = 0x7f0800be;

  public static final int ic_arrow_back_easy_photos = 0x7f0800bf;

  public static final int ic_arrow_down_easy_photos = 0x7f0800c0;

  public static final int ic_arrow_up_easy_photos = 0x7f0800c1;

  public static final int ic_black_easy_photos = 0x7f0800c2;

  public static final int ic_blue_easy_photos = 0x7f0800c3;

  public static final int ic_camera_easy_photos = 0x7f0800c4;

  public static final int ic_checkbox_checked = 0x7f0800c5;

  public static final int ic_checkbox_normal = 0x7f0800c6;

  public static final int ic_circle_check = 0x7f0800c7;

  public static final int ic_circle_close = 0x7f0800c8;

  public static final int ic_circle_close_white = 0x7f0800c9;

  public static final int ic_clear_easy_photos = 0x7f0800ca;

  public static final int ic_clock_black_24dp = 0x7f0800cb;

  public static final int ic_close_blue_200_36dp = 0x7f0800cc;

  public static final int ic_close_grey_500_24dp = 0x7f0800cd;

  public static final int ic_cloud = 0x7f0800ce;

  public static final int ic_cyan_easy_photos = 0x7f0800cf;

  public static final int ic_delete_easyy_photos = 0x7f0800d0;

  public static final int ic_edit_easy_photos = 0x7f0800d1;

  public static final int ic_error_outline_red_500_18dp = 0x7f0800d2;

  public static final int ic_gray_easy_photos = 0x7f0800d3;

  public static final int ic_green_easy_photos = 0x7f0800d4;

  public static final int ic_keyboard_black_24dp = 0x7f0800d5;

  public static final int ic_launcher_background = 0x7f0800d6;

  public static final int ic_launcher_foreground = 0x7f0800d7;

  public static final int ic_location_on_red_800_24dp = 0x7f0800d8;

  public static final int ic_login_bg = 0x7f0800d9;

  public static final int ic_money = 0x7f0800da;

  public static final int ic_mtrl_checked_circle = 0x7f0800db;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800dc;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800dd;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800de;

  public static final int ic_notifications_easy_photos = 0x7f0800df;

  public static final int ic_orange_easy_photos = 0x7f0800e0;

  public static final int ic_password = 0x7f0800e1;

  public static final int ic_phone = 0x7f0800e2;

  public static final int ic_play_easy_photos = 0x7f0800e3;

  public static final int ic_purple_easy_photos = 0x7f0800e4;

  public static final int ic_puzzle_corner_easy_photos = 0x7f0800e5;

  public static final int ic_puzzle_flip_easy_photos = 0x7f0800e6;

  public static final int ic_puzzle_mirror_easy_photos = 0x7f0800e7;

  public static final int ic_puzzle_padding_easy_photos = 0x7f0800e8;

  public static final int ic_puzzle_replace_easy_photos = 0x7f0800e9;

  public static final int ic_puzzle_rotate_easy_photos = 0x7f0800ea;

  public static final int ic_red_easy_photos = 0x7f0800eb;

  public static final int ic_selector_easy_photos = 0x7f0800ec;

  public static final int ic_selector_true_easy_photos = 0x7f0800ed;

  public static final int ic_settings_easy_photos = 0x7f0800ee;

  public static final int ic_stop_recording = 0x7f0800ef;

  public static final int ic_switch_camera = 0x7f0800f0;

  public static final int ic_switch_camera_2 = 0x7f0800f1;

  public static final int ic_upload_log = 0x7f0800f2;

  public static final int ic_white_easy_photos = 0x7f0800f3;

  public static final int ic_yelow_easy_photos = 0x7f0800f4;

  /**
   * Every ic_ name precedes every icon_ name because the underscore, code 0x5F, sorts before the
   * letter o, code 0x6F. So icon_close_dialog directly follows ic_yelow_easy_photos, at one value
   * higher, 0x7f0800f5.
   */
  public static final int icon_close_dialog = 0x7f0800f5;

  public static final int icon_cloud = 0x7f0800f6;

  public static final int icon_hbrecorder = 0x7f0800f7;

  public static final int icon_pause = 0x7f0800f8;

  public static final int icon_phone = 0x7f0800f9;

  public static final int icon_play = 0x7f0800fa;

  public static final int icon_pwd = 0x7f0800fb;

  public static final int icon_tv_play = 0x7f0800fc;

  public static final int icon_wx = 0x7f0800fd;

  public static final int icon_wx_login = 0x7f0800fe;

  public static final int img_cannot_preview = 0x7f0800ff;

  /**
   * img_cannot_preview holds 0x7f0800ff and this field holds 0x7f080100, so the step of one
   * carries into the next byte. Code that kept only the low byte, value & 0xff, would see 0xff and
   * then 0x00 and lose the order. A full int comparison keeps the order.
   */
  public static final int img_no_license = 0x7f080100;

  public static final int logo_icon_gray = 0x7f080101;

  public static final int main_add_photo = 0x7f080102;

  public static final int material_cursor_drawable = 0x7f080103;

  public static final int material_ic_calendar_black_24dp = 0x7f080104;

  public static final int material_ic_clear_black_24dp = 0x7f080105;

  public static final int material_ic_edit_black_24dp = 0x7f080106;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080107;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080108;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080109;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08010a;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08010b;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08010c;

  /**
   * me_bg sorts after every material_ name, because 'a' precedes 'e' at the second character. It
   * sorts before every mtrl_ name, because 'e' precedes 't'. It therefore takes 0x7f08010d,
   * between material_ic_menu_arrow_up_black_24dp and mtrl_dialog_background.
   */
  public static final int me_bg = 0x7f08010d;

  public static final int mtrl_dialog_background = 0x7f08010e;

  public static final int mtrl_dropdown_arrow = 0x7f08010f;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080110;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080111;

  public static final int mtrl_ic_cancel = 0x7f080112;

  public static final int mtrl_ic_error = 0x7f080113;

  public static final int mtrl_navigation_bar_item_background = 0x7f080114;

  public static final int mtrl_popupmenu_background = 0x7f080115;

  public static final int mtrl_popupmenu_background_dark = 0x7f080116;

  public static final int mtrl_tabs_default_indicator = 0x7f080117;

  public static final int my_certificate = 0x7f080118;

  public static final int my_evidence = 0x7f080119;

  public static final int my_inviter_icon = 0x7f08011a;

  public static final int my_receipt = 0x7f08011b;

  public static final int navigation_empty_icon = 0x7f08011c;

  public static final int net_error_img = 0x7f08011d;

  public static final int notification_action_background = 0x7f08011e;

  /**
   * notification_bg comes before notification_bg_low, and notification_bg_low before
   * notification_bg_low_normal, because each name is a prefix of the next. Their values climb
   * 0x7f08011f, 0x7f080120 and 0x7f080121.
   */
  public static final int notification_bg = 0x7f08011f;

  public static final int notification_bg_low = 0x7f080120;

  public static final int notification_bg_low_normal = 0x7f080121;

  public static final int notification_bg_low_pressed = 0x7f080122;

  public static final int notification_bg_normal = 0x7f080123;

  public static final int notification_bg_normal_pressed = 0x7f080124;

  public static final int notification_icon_background = 0x7f080125;

  public static final int notification_template_icon_bg = 0x7f080126;

  public static final int notification_template_icon_low_bg = 0x7f080127;

  public static final int notification_tile_bg = 0x7f080128;

  public static final int notify_panel_notification_icon_bg = 0x7f080129;

  public static final int pay_record_icon = 0x7f08012a;

  public static final int phone_img = 0x7f08012b;

  public static final int photo_img = 0x7f08012c;

  /**
   * The picture_ names fill 0x7f08012d through 0x7f08017d. That is 0x17d minus 0x12d plus one, or
   * 81 consecutive values, ending with picture_wechat_select_cb.
   */
  public static final int picture_album_bg = 0x7f08012d;

  public static final int picture_anim_progress = 0x7f08012e;

  public static final int picture_audio_placeholder = 0x7f08012f;

  public static final int picture_btn_bottom_selector = 0x7f080130;

  public static final int picture_btn_left_bottom_selector = 0x7f080131;

  public static final int picture_btn_left_false = 0x7f080132;

  public static final int picture_btn_left_true = 0x7f080133;

  public static final int picture_btn_music_shape = 0x7f080134;

  public static final int picture_btn_right_bottom_selector = 0x7f080135;

  public static final int picture_btn_right_false = 0x7f080136;

  public static final int picture_btn_right_true = 0x7f080137;

  public static final int picture_check_green = 0x7f080138;

  public static final int picture_checkbox_num_selector = 0x7f080139;

  public static final int picture_checkbox_selector = 0x7f08013a;

  public static final int picture_dialog_custom_bg = 0x7f08013b;

  public static final int picture_dialog_shadow = 0x7f08013c;

  public static final int picture_gif_tag = 0x7f08013d;

  /**
   * picture_ic_camera (0x7f08013e) and picture_icon_camera (0x7f08014a) are separate constants
   * with different values. Using one in place of the other compiles without error but yields a
   * different number.
   */
  public static final int picture_ic_camera = 0x7f08013e;

  public static final int picture_ic_flash_auto = 0x7f08013f;

  public static final int picture_ic_flash_off = 0x7f080140;

  public static final int picture_ic_flash_on = 0x7f080141;

  public static final int picture_icon_arrow_down = 0x7f080142;

  public static final int picture_icon_arrow_up = 0x7f080143;

  public static final int picture_icon_audio = 0x7f080144;

  public static final int picture_icon_audio_bg = 0x7f080145;

  public static final int picture_icon_back = 0x7f080146;

  public static final int picture_icon_back_arrow = 0x7f080147;

  public static final int picture_icon_black_delete = 0x7f080148;

  public static final int picture_icon_blue_org_normal = 0x7f080149;

  public static final int picture_icon_camera = 0x7f08014a;

  public static final int picture_icon_check = 0x7f08014b;

  public static final int picture_icon_checked = 0x7f08014c;

  public static final int picture_icon_close = 0x7f08014d;

  public static final int picture_icon_data_error = 0x7f08014e;

  public static final int picture_icon_def = 0x7f08014f;

  public static final int picture_icon_def_qq = 0x7f080150;

  public static final int picture_icon_delete = 0x7f080151;

  public static final int picture_icon_delete_photo = 0x7f080152;

  public static final int picture_icon_editor = 0x7f080153;

  public static final int picture_icon_grey_org_normal = 0x7f080154;

  public static final int picture_icon_more = 0x7f080155;

  public static final int picture_icon_no_data = 0x7f080156;

  public static final int picture_icon_orange_arrow_down = 0x7f080157;

  public static final int picture_icon_orange_arrow_up = 0x7f080158;

  public static final int picture_icon_org_normal = 0x7f080159;

  public static final int picture_icon_org_selected = 0x7f08015a;

  public static final int picture_icon_placeholder = 0x7f08015b;

  public static final int picture_icon_progress = 0x7f08015c;

  public static final int picture_icon_sel = 0x7f08015d;

  public static final int picture_icon_sel_qq = 0x7f08015e;

  public static final int picture_icon_shadow_bg = 0x7f08015f;

  public static final int picture_icon_video = 0x7f080160;

  public static final int picture_icon_video_play = 0x7f080161;

  public static final int picture_icon_warning = 0x7f080162;

  public static final int picture_icon_wechat_check = 0x7f080163;

  public static final int picture_icon_wechat_down = 0x7f080164;

  public static final int picture_icon_wechat_up = 0x7f080165;

  public static final int picture_image_placeholder = 0x7f080166;

  public static final int picture_item_select_bg = 0x7f080167;

  public static final int picture_layer_progress = 0x7f080168;

  public static final int picture_num_oval = 0x7f080169;

  public static final int picture_num_oval_blue = 0x7f08016a;

  public static final int picture_num_oval_blue_def = 0x7f08016b;

  public static final int picture_orange_oval = 0x7f08016c;

  public static final int picture_original_blue_checkbox = 0x7f08016d;

  public static final int picture_original_checkbox = 0x7f08016e;

  public static final int picture_original_wechat_checkbox = 0x7f08016f;

  public static final int picture_original_wechat_normal = 0x7f080170;

  public static final int picture_original_wechat_selected = 0x7f080171;

  public static final int picture_preview_gallery_border_bg = 0x7f080172;

  public static final int picture_sb_thumb = 0x7f080173;

  public static final int picture_seek_bar_thumb_normal = 0x7f080174;

  public static final int picture_seek_bar_thumb_pressed = 0x7f080175;

  public static final int picture_send_button_bg = 0x7f080176;

  public static final int picture_send_button_default_bg = 0x7f080177;

  public static final int picture_view_normal = 0x7f080178;

  public static final int picture_view_press = 0x7f080179;

  public static final int picture_wechat_num_oval_normal = 0x7f08017a;

  public static final int picture_wechat_num_oval_selected = 0x7f08017b;

  public static final int picture_wechat_num_selector = 0x7f08017c;

  public static final int picture_wechat_select_cb = 0x7f08017d;

  /**
   * progress_bar_easy_photos follows the last picture_ name because 'i' sorts before 'r' at the
   * second character. It takes the next value, 0x7f08017e.
   */
  public static final int progress_bar_easy_photos = 0x7f08017e;

  public static final int progress_icon = 0x7f08017f;

  public static final int receipt_add = 0x7f080180;

  public static final int receipt_edit = 0x7f080181;

  public static final int receipt_header = 0x7f080182;

  public static final int rect_bg_159bd5 = 0x7f080183;

  public static final int rect_bg_gray_f2f3f8_corner_4 = 0x7f080184;

  public static final int rect_border_black = 0x7f080185;

  public static final int rect_grident_1ab1fc_0276ef = 0x7f080186;

  public static final int rect_stroke_blue = 0x7f080187;

  public static final int rect_stroke_gray_999999 = 0x7f080188;

  public static final int round_btn_1 = 0x7f080189;

  public static final int round_btn_2 = 0x7f08018a;

  public static final int round_corner_red = 0x7f08018b;

  public static final int selected_icon = 0x7f08018c;

  public static final int sharp_add_indigo_a400_48dp = 0x7f08018d;

  public static final int splash_1 = 0x7f08018e;

  public static final int splash_2 = 0x7f08018f;

  /**
   * Each tab_ pair sorts blue before gray, so in all four pairs the gray value is the blue value
   * plus one. For example, tab_evidence_blue is 0x7f080190 and tab_evidence_gray is 0x7f080191,
   * and the pattern runs through tab_msg_blue at 0x7f080196 and tab_msg_gray at 0x7f080197.
   */
  public static final int tab_evidence_blue = 0x7f080190;

  public static final int tab_evidence_gray = 0x7f080191;

  public static final int tab_home_blue = 0x7f080192;

  public static final int tab_home_gray = 0x7f080193;

  public static final int tab_me_blue = 0x7f080194;

  public static final int tab_me_gray = 0x7f080195;

  public static final int tab_msg_blue = 0x7f080196;

  public static final int tab_msg_gray = 0x7f080197;

  public static final int test_custom_background = 0x7f080198;

  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f080199;

  public static final int tooltip_frame_dark = 0x7f08019a;

  public static final int tooltip_frame_light = 0x7f08019b;

  /**
   * The ucrop_ names fill 0x7f08019c through 0x7f0801b1, 22 consecutive values, ending with
   * ucrop_wrapper_controls_shape.
   */
  public static final int ucrop_crop = 0x7f08019c;

  public static final int ucrop_gif_bg = 0x7f08019d;

  public static final int ucrop_ic_angle = 0x7f08019e;

  public static final int ucrop_ic_crop = 0x7f08019f;

  public static final int ucrop_ic_crop_unselected = 0x7f0801a0;

  public static final int ucrop_ic_cross = 0x7f0801a1;

  public static final int ucrop_ic_default_video = 0x7f0801a2;

  public static final int ucrop_ic_done = 0x7f0801a3;

  public static final int ucrop_ic_next = 0x7f0801a4;

  public static final int ucrop_ic_reset = 0x7f0801a5;

  public static final int ucrop_ic_rotate = 0x7f0801a6;

  public static final int ucrop_ic_rotate_unselected = 0x7f0801a7;

  public static final int ucrop_ic_scale = 0x7f0801a8;

  public static final int ucrop_ic_scale_unselected = 0x7f0801a9;

  public static final int ucrop_oval_true = 0x7f0801aa;

  public static final int ucrop_rotate = 0x7f0801ab;

  public static final int ucrop_scale = 0x7f0801ac;

  public static final int ucrop_shadow_upside = 0x7f0801ad;

  public static final int ucrop_vector_ic_crop = 0x7f0801ae;

  public static final int ucrop_vector_loader = 0x7f0801af;

  public static final int ucrop_vector_loader_animated = 0x7f0801b0;

  public static final int ucrop_wrapper_controls_shape = 0x7f0801b1;

  public static final int un_verify_icon = 0x7f0801b2;

  /**
   * unselected_icon comes after un_verify_icon because the underscore sorts before 's'. Their
   * values are 0x7f0801b2 and 0x7f0801b3.
   */
  public static final int unselected_icon = 0x7f0801b3;

  public static final int update_banner = 0x7f0801b4;

  public static final int utils_toast_bg = 0x7f0801b5;

  public static final int verified_icon = 0x7f0801b6;

  public static final int video_img = 0x7f0801b7;

  public static final int warning_circle = 0x7f0801b8;

  /**
   * The wbcf_ names fill 0x7f0801b9 through 0x7f0801c8, 16 consecutive values, each one above the
   * field before it.
   */
  public static final int wbcf_button_bg = 0x7f0801b9;

  public static final int wbcf_checkbox_style = 0x7f0801ba;

  public static final int wbcf_custom_auth_btn_checked = 0x7f0801bb;

  public static final int wbcf_custom_auth_btn_unchecked = 0x7f0801bc;

  public static final int wbcf_custom_long_tip_bg = 0x7f0801bd;

  public static final int wbcf_custom_result_cancel_btn = 0x7f0801be;

  public static final int wbcf_custom_result_yes_btn = 0x7f0801bf;

  public static final int wbcf_customer_long_tip_bg = 0x7f0801c0;

  public static final int wbcf_customer_long_tip_bg_white = 0x7f0801c1;

  public static final int wbcf_protocol_btn_checked = 0x7f0801c2;

  public static final int wbcf_protocol_btn_unchecked = 0x7f0801c3;

  public static final int wbcf_round_corner_bg = 0x7f0801c4;

  public static final int wbcf_round_corner_bg_cancel = 0x7f0801c5;

  public static final int wbcf_round_corner_bg_cancel_white = 0x7f0801c6;

  public static final int wbcf_round_corner_bg_press = 0x7f0801c7;

  public static final int wbcf_round_corner_dialog_bg = 0x7f0801c8;

  public static final int wechat_img = 0x7f0801c9;

  /**
   * Here the digit suffix does line up with the value, because only the single digits 1 to 4
   * occur. wechat_instruction_N equals 0x7f0801c9 plus N, so wechat_instruction_3 is 0x7f0801cc.
   * This holds for these four names only.
   */
  public static final int wechat_instruction_1 = 0x7f0801ca;

  public static final int wechat_instruction_2 = 0x7f0801cb;

  public static final int wechat_instruction_3 = 0x7f0801cc;

  /**
   * This is the final and highest value, 0x7f0801cd, or 2131231181 in decimal. Counting from
   * 0x7f080007, 0x1cd minus 0x7 plus one gives 455 values, which matches the 455 fields. That
   * shows the sequence has no gaps and no repeats.
   */
  public static final int wechat_instruction_4 = 0x7f0801cd;

  /**
   * Declaring this constructor keeps Java from adding a public default one. Because it is private
   * and nothing in the class calls it, no instance ever exists, and the fields are reached only
   * through the class name.
   */
  private R$drawable() {}
}
