/*
 * Holds 839 named int values as public static fields of one abstract class, with no methods and no
 * logic. The values run without gaps from 2131230785 to 2131231623, rising by one per field in
 * declaration order. Declaration order is the names compared character by character by code, so
 * digits sort before '_', and '_' sorts before lowercase letters. Callers read a field by name and
 * pass the number on; nothing here maps a number back to a name or checks a range. Because no
 * field is final, a read returns whatever was last stored, and any code can overwrite a value.
 */
package unnamed;

/**
 * Abstract with no abstract members, so it cannot be created with new but can still be extended; a
 * subclass shares these same static fields rather than getting copies. As non-final statics the
 * fields are not constant expressions in Java, so they cannot be case labels in a switch, and each
 * read fetches the current stored value.
 */
public abstract class DrawableIds {
    /**
     * First and smallest value. Each later field holds this value plus its zero-based position:
     * background sits at position 99 and holds 2131230785 + 99 = 2131230884. No field is zero or
     * negative, so zero never matches any field here.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230785;
    public static int abc_action_bar_item_background_material = 2131230786;
    public static int abc_btn_borderless_material = 2131230787;
    public static int abc_btn_check_material = 2131230788;
    /**
     * abc_btn_check_material_anim (2131230789) sits right after abc_btn_check_material
     * (2131230788) because the shorter name is a prefix of the longer and nothing sorts between
     * them; the radio pair below repeats this at 2131230794 and 2131230795.
     */
    public static int abc_btn_check_material_anim = 2131230789;
    /**
     * The digits 000 and 015 belong to the names only: these two fields hold 2131230790 and
     * 2131230791, one apart, so a suffix cannot be used to compute a value.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230790;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230791;
    public static int abc_btn_colored_material = 2131230792;
    public static int abc_btn_default_mtrl_shape = 2131230793;
    public static int abc_btn_radio_material = 2131230794;
    public static int abc_btn_radio_material_anim = 2131230795;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230796;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230797;
    /**
     * 00001 and 00012 also sort as text and get 2131230798 and 2131230799; text order matches
     * numeric order here only because both suffixes have the same number of digits.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230798;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230799;
    public static int abc_cab_background_internal_bg = 2131230800;
    public static int abc_cab_background_top_material = 2131230801;
    public static int abc_cab_background_top_mtrl_alpha = 2131230802;
    public static int abc_control_background_material = 2131230803;
    public static int abc_dialog_material_background = 2131230804;
    public static int abc_edit_text_material = 2131230805;
    public static int abc_ic_ab_back_material = 2131230806;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230807;
    public static int abc_ic_clear_material = 2131230808;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230809;
    public static int abc_ic_go_search_api_material = 2131230810;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230811;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230812;
    public static int abc_ic_menu_overflow_material = 2131230813;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230814;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230815;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230816;
    public static int abc_ic_search_api_material = 2131230817;
    public static int abc_ic_voice_search_api_material = 2131230818;
    /**
     * Names that differ only by a dark or light ending sit side by side, dark first, because 'd'
     * sorts before 'l': 2131230819 for dark and 2131230820 for light.
     */
    public static int abc_item_background_holo_dark = 2131230819;
    public static int abc_item_background_holo_light = 2131230820;
    public static int abc_list_divider_material = 2131230821;
    public static int abc_list_divider_mtrl_alpha = 2131230822;
    public static int abc_list_focused_holo = 2131230823;
    public static int abc_list_longpressed_holo = 2131230824;
    public static int abc_list_pressed_holo_dark = 2131230825;
    public static int abc_list_pressed_holo_light = 2131230826;
    /**
     * The word after 'selector_' decides the order, not the trailing dark or light:
     * background_transition_holo_dark is 2131230827, disabled_holo_dark is 2131230829, and
     * holo_dark is 2131230831.
     */
    public static int abc_list_selector_background_transition_holo_dark = 2131230827;
    public static int abc_list_selector_background_transition_holo_light = 2131230828;
    public static int abc_list_selector_disabled_holo_dark = 2131230829;
    public static int abc_list_selector_disabled_holo_light = 2131230830;
    public static int abc_list_selector_holo_dark = 2131230831;
    public static int abc_list_selector_holo_light = 2131230832;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230833;
    public static int abc_popup_background_mtrl_mult = 2131230834;
    public static int abc_ratingbar_indicator_material = 2131230835;
    public static int abc_ratingbar_material = 2131230836;
    public static int abc_ratingbar_small_material = 2131230837;
    /**
     * abc_scrubber_control_off_mtrl_alpha (2131230838) precedes the two to_pressed entries
     * (2131230839, 2131230840) because 'f' sorts before 't' after 'control_o'.
     */
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230838;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230839;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230840;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230841;
    public static int abc_scrubber_track_mtrl_alpha = 2131230842;
    public static int abc_seekbar_thumb_material = 2131230843;
    public static int abc_seekbar_tick_mark_material = 2131230844;
    public static int abc_seekbar_track_material = 2131230845;
    public static int abc_spinner_mtrl_am_alpha = 2131230846;
    public static int abc_spinner_textfield_background_material = 2131230847;
    public static int abc_star_black_48dp = 2131230848;
    public static int abc_star_half_black_48dp = 2131230849;
    public static int abc_switch_thumb_material = 2131230850;
    public static int abc_switch_track_mtrl_alpha = 2131230851;
    public static int abc_tab_indicator_material = 2131230852;
    public static int abc_tab_indicator_mtrl_alpha = 2131230853;
    public static int abc_text_cursor_material = 2131230854;
    /**
     * Each handle direction has three entries, plain, _dark and _light, on consecutive values:
     * left 2131230855 to 2131230857, middle 2131230858 to 2131230860, right 2131230861 to
     * 2131230863.
     */
    public static int abc_text_select_handle_left_mtrl = 2131230855;
    public static int abc_text_select_handle_left_mtrl_dark = 2131230856;
    public static int abc_text_select_handle_left_mtrl_light = 2131230857;
    public static int abc_text_select_handle_middle_mtrl = 2131230858;
    public static int abc_text_select_handle_middle_mtrl_dark = 2131230859;
    public static int abc_text_select_handle_middle_mtrl_light = 2131230860;
    public static int abc_text_select_handle_right_mtrl = 2131230861;
    public static int abc_text_select_handle_right_mtrl_dark = 2131230862;
    public static int abc_text_select_handle_right_mtrl_light = 2131230863;
    /**
     * abc_textfield_ names come after every abc_text_ name because '_' (code 95) sorts before 'f'
     * (code 102); the first one gets 2131230864, one above
     * abc_text_select_handle_right_mtrl_light.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131230864;
    public static int abc_textfield_default_mtrl_alpha = 2131230865;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230866;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230867;
    public static int abc_textfield_search_material = 2131230868;
    /**
     * Last of the 85 consecutive abc_ fields: 2131230869 - 2131230785 = 84, one less than the
     * count.
     */
    public static int abc_vector_test = 2131230869;
    /**
     * ad_icon02 (2131230871) sorts before ad_icon_ad_black (2131230872) because '0' (code 48) is
     * below '_' (code 95); ad_white (2131230873) then precedes the admob_ names because '_' is
     * below 'm'.
     */
    public static int ad_black = 2131230870;
    public static int ad_icon02 = 2131230871;
    public static int ad_icon_ad_black = 2131230872;
    public static int ad_white = 2131230873;
    public static int admob_close_button_black_circle_white_cross = 2131230874;
    public static int admob_close_button_white_circle_black_cross = 2131230875;
    public static int admob_close_button_white_cross = 2131230876;
    public static int app_button_bg_gray_shape = 2131230877;
    public static int app_button_bg_red_shape = 2131230878;
    public static int app_dialog_bg_shape = 2131230879;
    public static int avd_hide_password = 2131230880;
    public static int avd_show_password = 2131230881;
    public static int back_btn = 2131230882;
    public static int back_img = 2131230883;
    /**
     * background (2131230884) follows back_btn and back_img because '_' sorts before 'g';
     * background_shadow takes the next value, 2131230885, because it starts with background.
     */
    public static int background = 2131230884;
    public static int background_shadow = 2131230885;
    /**
     * bass, bass_bottom, bass_off and bass_on take 2131230886 to 2131230889; the plain name comes
     * first because a prefix sorts before any longer name that starts with it.
     */
    public static int bass = 2131230886;
    public static int bass_bottom = 2131230887;
    public static int bass_off = 2131230888;
    public static int bass_on = 2131230889;
    public static int bg_border_style = 2131230890;
    public static int bg_border_style_not_state = 2131230891;
    public static int bg_border_style_not_state2 = 2131230892;
    public static int bg_eq_01_default = 2131230893;
    public static int bg_eq_01_schedule = 2131230894;
    public static int bg_eq_01_schedule_off = 2131230895;
    public static int bg_guide_btn_ripple = 2131230896;
    public static int bg_guide_mask = 2131230897;
    public static int bg_middle = 2131230898;
    /**
     * bg_run_style10 (2131230900) lies between bg_run_style1 (2131230899) and bg_run_style2
     * (2131230901); style n is not at 2131230899 + n - 1, since that gives 2131230907 for n = 9,
     * which is bg_run_style8, while bg_run_style9 is 2131230908.
     */
    public static int bg_run_style1 = 2131230899;
    public static int bg_run_style10 = 2131230900;
    public static int bg_run_style2 = 2131230901;
    public static int bg_run_style3 = 2131230902;
    public static int bg_run_style4 = 2131230903;
    public static int bg_run_style5 = 2131230904;
    public static int bg_run_style6 = 2131230905;
    public static int bg_run_style7 = 2131230906;
    public static int bg_run_style8 = 2131230907;
    public static int bg_run_style9 = 2131230908;
    public static int bg_tab_border_style = 2131230909;
    public static int bg_tab_border_style_select = 2131230910;
    public static int bg_tab_border_style_unselect = 2131230911;
    public static int booster_btn_selected = 2131230912;
    public static int btn_back = 2131230913;
    public static int btn_back_press = 2131230914;
    /**
     * The four btn_checkbox_ entries take 2131230915 to 2131230918: checked before unchecked
     * because 'c' sorts before 'u', and each plain _mtrl form before its longer _to_ form because
     * 'm' sorts before 't'.
     */
    public static int btn_checkbox_checked_mtrl = 2131230915;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230916;
    public static int btn_checkbox_unchecked_mtrl = 2131230917;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230918;
    public static int btn_close = 2131230919;
    public static int btn_close_on = 2131230920;
    /**
     * btn_eq_01_default, _off and _press take 2131230921 to 2131230923; btn_eq_switch01_off
     * follows at 2131230924 because '0' sorts before 's'.
     */
    public static int btn_eq_01_default = 2131230921;
    public static int btn_eq_01_off = 2131230922;
    public static int btn_eq_01_press = 2131230923;
    public static int btn_eq_switch01_off = 2131230924;
    public static int btn_eq_switch01_on = 2131230925;
    public static int btn_home_start_bg = 2131230926;
    public static int btn_home_theme = 2131230927;
    public static int btn_music_player = 2131230928;
    /**
     * Zero-padded single digits keep numeric and text order equal, so btn_notification0n holds
     * 2131230928 + n for n from 1 to 4, e.g. 04 is 2131230932.
     */
    public static int btn_notification01 = 2131230929;
    public static int btn_notification02 = 2131230930;
    public static int btn_notification03 = 2131230931;
    public static int btn_notification04 = 2131230932;
    /**
     * btn_on_off01 (2131230933) precedes btn_other (2131230934) because 'n' sorts before 't' after
     * 'btn_o'.
     */
    public static int btn_on_off01 = 2131230933;
    public static int btn_other = 2131230934;
    /**
     * btn_radio_off_mtrl (2131230935) and btn_radio_off_to_on_mtrl_animation (2131230936) both
     * precede btn_radio_on_mtrl (2131230937) because 'f' sorts before 'n' after 'btn_radio_o'.
     */
    public static int btn_radio_off_mtrl = 2131230935;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230936;
    public static int btn_radio_on_mtrl = 2131230937;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230938;
    public static int btn_ripple = 2131230939;
    public static int btn_start_bg = 2131230940;
    public static int btn_top_return_white = 2131230941;
    public static int bullet_box_text_line = 2131230942;
    public static int button_close_selector = 2131230943;
    /**
     * button_left, button_left_on and button_left_selector hold 2131230944 to 2131230946; the
     * button_right trio repeats the layout at 2131230949 to 2131230951, with the two button_return
     * entries between them.
     */
    public static int button_left = 2131230944;
    public static int button_left_on = 2131230945;
    public static int button_left_selector = 2131230946;
    public static int button_return = 2131230947;
    public static int button_return_on = 2131230948;
    public static int button_right = 2131230949;
    public static int button_right_on = 2131230950;
    public static int button_right_selector = 2131230951;
    /**
     * close_btn (2131230952) precedes close_button (2131230953) because 'n' sorts before 'u' after
     * 'close_bt'.
     */
    public static int close_btn = 2131230952;
    public static int close_button = 2131230953;
    public static int close_button_on = 2131230954;
    public static int common_full_open_on_phone = 2131230955;
    /**
     * The 18 common_google_signin_btn_ fields run from 2131230956 to 2131230973: nine icon
     * entries, then nine text entries, each nine ordered as four dark, one disabled, four light.
     */
    public static int common_google_signin_btn_icon_dark = 2131230956;
    public static int common_google_signin_btn_icon_dark_focused = 2131230957;
    public static int common_google_signin_btn_icon_dark_normal = 2131230958;
    public static int common_google_signin_btn_icon_dark_normal_background = 2131230959;
    public static int common_google_signin_btn_icon_disabled = 2131230960;
    public static int common_google_signin_btn_icon_light = 2131230961;
    public static int common_google_signin_btn_icon_light_focused = 2131230962;
    public static int common_google_signin_btn_icon_light_normal = 2131230963;
    public static int common_google_signin_btn_icon_light_normal_background = 2131230964;
    /**
     * Each text entry is exactly nine above its icon counterpart because both halves share the
     * same nine endings: 2131230965 - 2131230956 = 9 for the dark pair.
     */
    public static int common_google_signin_btn_text_dark = 2131230965;
    public static int common_google_signin_btn_text_dark_focused = 2131230966;
    public static int common_google_signin_btn_text_dark_normal = 2131230967;
    public static int common_google_signin_btn_text_dark_normal_background = 2131230968;
    public static int common_google_signin_btn_text_disabled = 2131230969;
    public static int common_google_signin_btn_text_light = 2131230970;
    public static int common_google_signin_btn_text_light_focused = 2131230971;
    public static int common_google_signin_btn_text_light_normal = 2131230972;
    public static int common_google_signin_btn_text_light_normal_background = 2131230973;
    /**
     * control_next, _pause, _play and _pre take 2131230974 to 2131230977; pause precedes play
     * because 'a' sorts before 'l'.
     */
    public static int control_next_selector = 2131230974;
    public static int control_pause_selector = 2131230975;
    public static int control_play_selector = 2131230976;
    public static int control_pre_selector = 2131230977;
    public static int defult_icon = 2131230978;
    public static int design_fab_background = 2131230979;
    public static int design_ic_visibility = 2131230980;
    public static int design_ic_visibility_off = 2131230981;
    public static int design_password_eye = 2131230982;
    public static int design_snackbar_background = 2131230983;
    /**
     * The desktop_1and1_ entries take 2131230984 to 2131230988; desktop_4_1_bg (2131230989)
     * precedes every desktop_4and1_ name because '_' (95) is below 'a' (97).
     */
    public static int desktop_1and1_bg = 2131230984;
    public static int desktop_1and1_button01_off = 2131230985;
    public static int desktop_1and1_button01_on = 2131230986;
    public static int desktop_1and1_icon = 2131230987;
    public static int desktop_1and1_icon_off = 2131230988;
    public static int desktop_4_1_bg = 2131230989;
    public static int desktop_4and1_button01_off = 2131230990;
    public static int desktop_4and1_button01_on = 2131230991;
    public static int desktop_4and1_icon = 2131230992;
    public static int desktop_4and1_icon_off = 2131230993;
    /**
     * desktop_4and1_img01 to img05 hold 2131230994 to 2131230998, after the two icon entries
     * because 'c' sorts before 'm'.
     */
    public static int desktop_4and1_img01 = 2131230994;
    public static int desktop_4and1_img02 = 2131230995;
    public static int desktop_4and1_img03 = 2131230996;
    public static int desktop_4and1_img04 = 2131230997;
    public static int desktop_4and1_img05 = 2131230998;
    public static int desktop_4and1_line = 2131230999;
    public static int dialog_background = 2131231000;
    /**
     * The 42 drawable_ fields span 2131231001 to 2131231042; within them drawable_bg_ names come
     * before drawable_exit_ names because 'b' sorts before 'e'.
     */
    public static int drawable_ad_prefecher = 2131231001;
    public static int drawable_badge = 2131231002;
    public static int drawable_bg_bottom_exit_dialog = 2131231003;
    public static int drawable_bg_bottom_exit_dialog_ads = 2131231004;
    public static int drawable_bg_bottom_exit_dialog_button = 2131231005;
    public static int drawable_bg_bottom_exit_dialog_content = 2131231006;
    public static int drawable_bg_bottom_rate_dialog_ads = 2131231007;
    public static int drawable_bg_bottom_rate_dialog_install_button = 2131231008;
    public static int drawable_bg_bottom_rate_dialog_rate_button = 2131231009;
    public static int drawable_bg_exit_activity = 2131231010;
    public static int drawable_bg_exit_activity_exit_btn = 2131231011;
    public static int drawable_bg_exit_activity_rate_btn = 2131231012;
    /**
     * drawable_bg_exit_ads_dialog (2131231013) falls between the activity entries (up to
     * 2131231012) and drawable_bg_exit_dialog (2131231014) because 'c' sorts before 'd' in 'ac'
     * against 'ad'.
     */
    public static int drawable_bg_exit_ads_dialog = 2131231013;
    public static int drawable_bg_exit_dialog = 2131231014;
    public static int drawable_bg_exit_dialog_ads = 2131231015;
    public static int drawable_bg_exit_dialog_install_button = 2131231016;
    public static int drawable_bg_exit_dialog_top_ads = 2131231017;
    public static int drawable_bg_exit_gift_download_btn = 2131231018;
    public static int drawable_bg_exit_popular_ads = 2131231019;
    public static int drawable_bg_feedback_submit_btn = 2131231020;
    public static int drawable_bg_feedback_submit_btn_night = 2131231021;
    public static int drawable_bg_game_layout = 2131231022;
    public static int drawable_bg_native_ads_ad = 2131231023;
    public static int drawable_bg_native_ads_button = 2131231024;
    public static int drawable_bg_native_ads_fullscreen_landscape_cover = 2131231025;
    public static int drawable_bg_native_ads_item_ad = 2131231026;
    public static int drawable_bg_native_ads_item_open = 2131231027;
    public static int drawable_bg_privacy_deny = 2131231028;
    public static int drawable_bg_rate_dialog = 2131231029;
    public static int drawable_bg_rate_dialog_ads = 2131231030;
    public static int drawable_bg_rate_dialog_gift_layout = 2131231031;
    public static int drawable_bg_rate_dialog_rate_button = 2131231032;
    /**
     * The two drawable_bg_rewarded_ entries (2131231033, 2131231034) follow every
     * drawable_bg_rate_ entry because 'a' sorts before 'e' after 'r'.
     */
    public static int drawable_bg_rewarded_enough_coin = 2131231033;
    public static int drawable_bg_rewarded_get_coins = 2131231034;
    public static int drawable_bg_splash_exit_button = 2131231035;
    public static int drawable_exit_dialog_gift = 2131231036;
    public static int drawable_exit_dialog_star = 2131231037;
    public static int drawable_gift_install = 2131231038;
    public static int drawable_launcher = 2131231039;
    public static int drawable_rate_install_button = 2131231040;
    public static int drawable_splash_dialog_start_button = 2131231041;
    public static int drawable_start_ad_close = 2131231042;
    /**
     * eq_off (2131231043) precedes eq_on (2131231044) because 'f' sorts before 'n'; for that
     * reason any name ending _off sits before the same name ending _on throughout this table.
     */
    public static int eq_off = 2131231043;
    public static int eq_on = 2131231044;
    public static int eq_seekbar_thumb_lib = 2131231045;
    public static int eq_text01 = 2131231046;
    public static int eq_text02 = 2131231047;
    public static int eq_text03 = 2131231048;
    public static int frequency_spectrum_bg = 2131231049;
    public static int fullscreen_btn = 2131231050;
    public static int gift_default_icon = 2131231051;
    public static int googleg_disabled_color_18 = 2131231052;
    public static int googleg_standard_color_18 = 2131231053;
    /**
     * The 14 home_ fields run from 2131231054 to 2131231067; home_title ends one below
     * home_title2, the plain name ahead of its digit form.
     */
    public static int home_bg = 2131231054;
    public static int home_button04 = 2131231055;
    public static int home_button04_on = 2131231056;
    public static int home_button05 = 2131231057;
    public static int home_button05_on = 2131231058;
    public static int home_ic_setting = 2131231059;
    public static int home_ic_start = 2131231060;
    public static int home_ic_theme = 2131231061;
    public static int home_more_boost = 2131231062;
    public static int home_more_boost_none = 2131231063;
    public static int home_more_volume = 2131231064;
    public static int home_more_volume_none = 2131231065;
    public static int home_title = 2131231066;
    public static int home_title2 = 2131231067;
    /**
     * The ic_ block is the largest here, 275 fields from 2131231068 to 2131231342; ic_ad,
     * ic_add_pic, ic_adjust, ic_ads show the order: the prefix first, then 'd' before 'j' before
     * 's' at the first differing character.
     */
    public static int ic_ad = 2131231068;
    public static int ic_add_pic = 2131231069;
    public static int ic_adjust = 2131231070;
    public static int ic_ads = 2131231071;
    public static int ic_app = 2131231072;
    public static int ic_app_ad = 2131231073;
    public static int ic_app_name = 2131231074;
    public static int ic_app_name_horizontal = 2131231075;
    public static int ic_app_on = 2131231076;
    public static int ic_arrow_back_black_24 = 2131231077;
    public static int ic_arrow_back_white_24dp = 2131231078;
    /**
     * Six families of 30 fields follow: ic_border_style_, then its _emoji_, _festival_, _foods_,
     * _love_ and _sign_ forms, 180 fields from 2131231079 to 2131231258; inside each the suffixes
     * run 1, 10 to 19, 2, 20 to 29, 3, 30, then 4 to 9.
     */
    public static int ic_border_style_1 = 2131231079;
    /**
     * Style n must be found by name: 2131231079 + (5 - 1) = 2131231083, which is
     * ic_border_style_13, while ic_border_style_5 is 2131231104.
     */
    public static int ic_border_style_10 = 2131231080;
    public static int ic_border_style_11 = 2131231081;
    public static int ic_border_style_12 = 2131231082;
    public static int ic_border_style_13 = 2131231083;
    public static int ic_border_style_14 = 2131231084;
    public static int ic_border_style_15 = 2131231085;
    public static int ic_border_style_16 = 2131231086;
    public static int ic_border_style_17 = 2131231087;
    public static int ic_border_style_18 = 2131231088;
    public static int ic_border_style_19 = 2131231089;
    public static int ic_border_style_2 = 2131231090;
    public static int ic_border_style_20 = 2131231091;
    public static int ic_border_style_21 = 2131231092;
    public static int ic_border_style_22 = 2131231093;
    public static int ic_border_style_23 = 2131231094;
    public static int ic_border_style_24 = 2131231095;
    public static int ic_border_style_25 = 2131231096;
    public static int ic_border_style_26 = 2131231097;
    public static int ic_border_style_27 = 2131231098;
    public static int ic_border_style_28 = 2131231099;
    public static int ic_border_style_29 = 2131231100;
    /**
     * _3 (2131231101) and _30 (2131231102) sit together; from _4 (2131231103) to _9 (2131231108)
     * the values rise by one per step because no two-digit suffix sorts between them.
     */
    public static int ic_border_style_3 = 2131231101;
    public static int ic_border_style_30 = 2131231102;
    public static int ic_border_style_4 = 2131231103;
    public static int ic_border_style_5 = 2131231104;
    public static int ic_border_style_6 = 2131231105;
    public static int ic_border_style_7 = 2131231106;
    public static int ic_border_style_8 = 2131231107;
    public static int ic_border_style_9 = 2131231108;
    /**
     * The emoji family starts after ic_border_style_9 because '9' (57) sorts before 'e' (101).
     * Every family has the same 30 suffixes in the same order, so emoji_n is always
     * ic_border_style_n + 30: for n = 7, 2131231136 - 2131231106 = 30.
     */
    public static int ic_border_style_emoji_1 = 2131231109;
    public static int ic_border_style_emoji_10 = 2131231110;
    public static int ic_border_style_emoji_11 = 2131231111;
    public static int ic_border_style_emoji_12 = 2131231112;
    public static int ic_border_style_emoji_13 = 2131231113;
    public static int ic_border_style_emoji_14 = 2131231114;
    public static int ic_border_style_emoji_15 = 2131231115;
    public static int ic_border_style_emoji_16 = 2131231116;
    public static int ic_border_style_emoji_17 = 2131231117;
    public static int ic_border_style_emoji_18 = 2131231118;
    public static int ic_border_style_emoji_19 = 2131231119;
    public static int ic_border_style_emoji_2 = 2131231120;
    public static int ic_border_style_emoji_20 = 2131231121;
    public static int ic_border_style_emoji_21 = 2131231122;
    public static int ic_border_style_emoji_22 = 2131231123;
    public static int ic_border_style_emoji_23 = 2131231124;
    public static int ic_border_style_emoji_24 = 2131231125;
    public static int ic_border_style_emoji_25 = 2131231126;
    public static int ic_border_style_emoji_26 = 2131231127;
    public static int ic_border_style_emoji_27 = 2131231128;
    public static int ic_border_style_emoji_28 = 2131231129;
    public static int ic_border_style_emoji_29 = 2131231130;
    public static int ic_border_style_emoji_3 = 2131231131;
    public static int ic_border_style_emoji_30 = 2131231132;
    public static int ic_border_style_emoji_4 = 2131231133;
    public static int ic_border_style_emoji_5 = 2131231134;
    public static int ic_border_style_emoji_6 = 2131231135;
    public static int ic_border_style_emoji_7 = 2131231136;
    public static int ic_border_style_emoji_8 = 2131231137;
    public static int ic_border_style_emoji_9 = 2131231138;
    /**
     * Festival keeps the same stride: festival_1 is 2131231139, 30 above emoji_1 at 2131231109.
     */
    public static int ic_border_style_festival_1 = 2131231139;
    public static int ic_border_style_festival_10 = 2131231140;
    public static int ic_border_style_festival_11 = 2131231141;
    public static int ic_border_style_festival_12 = 2131231142;
    public static int ic_border_style_festival_13 = 2131231143;
    public static int ic_border_style_festival_14 = 2131231144;
    public static int ic_border_style_festival_15 = 2131231145;
    public static int ic_border_style_festival_16 = 2131231146;
    public static int ic_border_style_festival_17 = 2131231147;
    public static int ic_border_style_festival_18 = 2131231148;
    public static int ic_border_style_festival_19 = 2131231149;
    public static int ic_border_style_festival_2 = 2131231150;
    public static int ic_border_style_festival_20 = 2131231151;
    public static int ic_border_style_festival_21 = 2131231152;
    public static int ic_border_style_festival_22 = 2131231153;
    public static int ic_border_style_festival_23 = 2131231154;
    public static int ic_border_style_festival_24 = 2131231155;
    public static int ic_border_style_festival_25 = 2131231156;
    public static int ic_border_style_festival_26 = 2131231157;
    public static int ic_border_style_festival_27 = 2131231158;
    public static int ic_border_style_festival_28 = 2131231159;
    public static int ic_border_style_festival_29 = 2131231160;
    public static int ic_border_style_festival_3 = 2131231161;
    public static int ic_border_style_festival_30 = 2131231162;
    public static int ic_border_style_festival_4 = 2131231163;
    public static int ic_border_style_festival_5 = 2131231164;
    public static int ic_border_style_festival_6 = 2131231165;
    public static int ic_border_style_festival_7 = 2131231166;
    public static int ic_border_style_festival_8 = 2131231167;
    public static int ic_border_style_festival_9 = 2131231168;
    /**
     * foods_ follows festival_ because 'e' sorts before 'o' after 'f'; foods_1 holds 2131231169,
     * 90 above ic_border_style_1.
     */
    public static int ic_border_style_foods_1 = 2131231169;
    public static int ic_border_style_foods_10 = 2131231170;
    public static int ic_border_style_foods_11 = 2131231171;
    public static int ic_border_style_foods_12 = 2131231172;
    public static int ic_border_style_foods_13 = 2131231173;
    public static int ic_border_style_foods_14 = 2131231174;
    public static int ic_border_style_foods_15 = 2131231175;
    public static int ic_border_style_foods_16 = 2131231176;
    public static int ic_border_style_foods_17 = 2131231177;
    public static int ic_border_style_foods_18 = 2131231178;
    public static int ic_border_style_foods_19 = 2131231179;
    public static int ic_border_style_foods_2 = 2131231180;
    public static int ic_border_style_foods_20 = 2131231181;
    public static int ic_border_style_foods_21 = 2131231182;
    public static int ic_border_style_foods_22 = 2131231183;
    public static int ic_border_style_foods_23 = 2131231184;
    public static int ic_border_style_foods_24 = 2131231185;
    public static int ic_border_style_foods_25 = 2131231186;
    public static int ic_border_style_foods_26 = 2131231187;
    public static int ic_border_style_foods_27 = 2131231188;
    public static int ic_border_style_foods_28 = 2131231189;
    public static int ic_border_style_foods_29 = 2131231190;
    public static int ic_border_style_foods_3 = 2131231191;
    public static int ic_border_style_foods_30 = 2131231192;
    public static int ic_border_style_foods_4 = 2131231193;
    public static int ic_border_style_foods_5 = 2131231194;
    public static int ic_border_style_foods_6 = 2131231195;
    public static int ic_border_style_foods_7 = 2131231196;
    public static int ic_border_style_foods_8 = 2131231197;
    public static int ic_border_style_foods_9 = 2131231198;
    /**
     * love_1 holds 2131231199, 120 above ic_border_style_1, four families of 30 further on.
     */
    public static int ic_border_style_love_1 = 2131231199;
    public static int ic_border_style_love_10 = 2131231200;
    public static int ic_border_style_love_11 = 2131231201;
    public static int ic_border_style_love_12 = 2131231202;
    public static int ic_border_style_love_13 = 2131231203;
    public static int ic_border_style_love_14 = 2131231204;
    public static int ic_border_style_love_15 = 2131231205;
    public static int ic_border_style_love_16 = 2131231206;
    public static int ic_border_style_love_17 = 2131231207;
    public static int ic_border_style_love_18 = 2131231208;
    public static int ic_border_style_love_19 = 2131231209;
    public static int ic_border_style_love_2 = 2131231210;
    public static int ic_border_style_love_20 = 2131231211;
    public static int ic_border_style_love_21 = 2131231212;
    public static int ic_border_style_love_22 = 2131231213;
    public static int ic_border_style_love_23 = 2131231214;
    public static int ic_border_style_love_24 = 2131231215;
    public static int ic_border_style_love_25 = 2131231216;
    public static int ic_border_style_love_26 = 2131231217;
    public static int ic_border_style_love_27 = 2131231218;
    public static int ic_border_style_love_28 = 2131231219;
    public static int ic_border_style_love_29 = 2131231220;
    public static int ic_border_style_love_3 = 2131231221;
    public static int ic_border_style_love_30 = 2131231222;
    public static int ic_border_style_love_4 = 2131231223;
    public static int ic_border_style_love_5 = 2131231224;
    public static int ic_border_style_love_6 = 2131231225;
    public static int ic_border_style_love_7 = 2131231226;
    public static int ic_border_style_love_8 = 2131231227;
    public static int ic_border_style_love_9 = 2131231228;
    /**
     * sign_ is the last family, from sign_1 at 2131231229 to sign_9 at 2131231258; the stride of
     * 30 holds only while each family keeps exactly these 30 names.
     */
    public static int ic_border_style_sign_1 = 2131231229;
    public static int ic_border_style_sign_10 = 2131231230;
    public static int ic_border_style_sign_11 = 2131231231;
    public static int ic_border_style_sign_12 = 2131231232;
    public static int ic_border_style_sign_13 = 2131231233;
    public static int ic_border_style_sign_14 = 2131231234;
    public static int ic_border_style_sign_15 = 2131231235;
    public static int ic_border_style_sign_16 = 2131231236;
    public static int ic_border_style_sign_17 = 2131231237;
    public static int ic_border_style_sign_18 = 2131231238;
    public static int ic_border_style_sign_19 = 2131231239;
    public static int ic_border_style_sign_2 = 2131231240;
    public static int ic_border_style_sign_20 = 2131231241;
    public static int ic_border_style_sign_21 = 2131231242;
    public static int ic_border_style_sign_22 = 2131231243;
    public static int ic_border_style_sign_23 = 2131231244;
    public static int ic_border_style_sign_24 = 2131231245;
    public static int ic_border_style_sign_25 = 2131231246;
    public static int ic_border_style_sign_26 = 2131231247;
    public static int ic_border_style_sign_27 = 2131231248;
    public static int ic_border_style_sign_28 = 2131231249;
    public static int ic_border_style_sign_29 = 2131231250;
    public static int ic_border_style_sign_3 = 2131231251;
    public static int ic_border_style_sign_30 = 2131231252;
    public static int ic_border_style_sign_4 = 2131231253;
    public static int ic_border_style_sign_5 = 2131231254;
    public static int ic_border_style_sign_6 = 2131231255;
    public static int ic_border_style_sign_7 = 2131231256;
    public static int ic_border_style_sign_8 = 2131231257;
    public static int ic_border_style_sign_9 = 2131231258;
    /**
     * Each ic_call_ action has a plain and a _low entry side by side: answer at 2131231259 and
     * 2131231260, decline at 2131231263 and 2131231264.
     */
    public static int ic_call_answer = 2131231259;
    public static int ic_call_answer_low = 2131231260;
    public static int ic_call_answer_video = 2131231261;
    public static int ic_call_answer_video_low = 2131231262;
    public static int ic_call_decline = 2131231263;
    public static int ic_call_decline_low = 2131231264;
    public static int ic_capsule_height = 2131231265;
    public static int ic_capsule_width = 2131231266;
    public static int ic_clear_black_24 = 2131231267;
    public static int ic_clock_black_24dp = 2131231268;
    public static int ic_delete = 2131231269;
    public static int ic_delete_text = 2131231270;
    public static int ic_dialog_color_pick = 2131231271;
    public static int ic_digging_size = 2131231272;
    public static int ic_download = 2131231273;
    public static int ic_edgelight_more = 2131231274;
    public static int ic_enter_full = 2131231275;
    public static int ic_eq = 2131231276;
    public static int ic_exit_arrow = 2131231277;
    /**
     * The five ic_fringe_ entries run from 2131231278 to 2131231282 in bottom, height, upper
     * order; the four ic_water_drop_ entries further down use the same bottom, height, upper,
     * width order.
     */
    public static int ic_fringe_bottom_radius = 2131231278;
    public static int ic_fringe_bottom_width = 2131231279;
    public static int ic_fringe_height = 2131231280;
    public static int ic_fringe_upper_radius = 2131231281;
    public static int ic_fringe_upper_width = 2131231282;
    public static int ic_game = 2131231283;
    public static int ic_game_on = 2131231284;
    public static int ic_gift_download = 2131231285;
    public static int ic_google_play = 2131231286;
    public static int ic_icon_addcolor = 2131231287;
    public static int ic_info_black_24dp = 2131231288;
    public static int ic_keyboard_black_24dp = 2131231289;
    public static int ic_lib_notification_small_icon = 2131231290;
    /**
     * ic_m3_ names (2131231291 to 2131231293) come before ic_mtrl_ names (2131231294 to
     * 2131231297) because '3' sorts before 't'.
     */
    public static int ic_m3_chip_check = 2131231291;
    public static int ic_m3_chip_checked_circle = 2131231292;
    public static int ic_m3_chip_close = 2131231293;
    public static int ic_mtrl_checked_circle = 2131231294;
    public static int ic_mtrl_chip_checked_black = 2131231295;
    public static int ic_mtrl_chip_checked_circle = 2131231296;
    public static int ic_mtrl_chip_close_circle = 2131231297;
    public static int ic_new = 2131231298;
    /**
     * ic_notice_bar_quit (2131231299) precedes ic_notification_close (2131231300) because 'c'
     * sorts before 'f' after 'ic_noti'; ic_notifications_black_24dp (2131231302) follows both
     * _close entries because '_' sorts before 's'.
     */
    public static int ic_notice_bar_quit = 2131231299;
    public static int ic_notification_close = 2131231300;
    public static int ic_notification_close_on = 2131231301;
    public static int ic_notifications_black_24dp = 2131231302;
    public static int ic_open = 2131231303;
    public static int ic_other = 2131231304;
    public static int ic_other_on = 2131231305;
    public static int ic_position = 2131231306;
    public static int ic_position_bottom = 2131231307;
    public static int ic_position_direction_dowm = 2131231308;
    public static int ic_position_direction_left = 2131231309;
    public static int ic_position_direction_right = 2131231310;
    public static int ic_position_direction_up = 2131231311;
    public static int ic_position_pointer = 2131231312;
    public static int ic_promotion_ads = 2131231313;
    public static int ic_promotion_default_icon = 2131231314;
    public static int ic_promotion_exit_dialog_download = 2131231315;
    public static int ic_promotion_new = 2131231316;
    public static int ic_rate_close = 2131231317;
    /**
     * ic_rating_1_star to ic_rating_5_star hold 2131231318 to 2131231322, so the value is
     * 2131231317 + n for n from 1 to 5, which works only because single digits sort in numeric
     * order.
     */
    public static int ic_rating_1_star = 2131231318;
    public static int ic_rating_2_star = 2131231319;
    public static int ic_rating_3_star = 2131231320;
    public static int ic_rating_4_star = 2131231321;
    public static int ic_rating_5_star = 2131231322;
    public static int ic_search_black_24 = 2131231323;
    /**
     * ic_shape_digging_screen_capsule (2131231325) follows ic_shape_digging_screen (2131231324)
     * directly because the shorter name is its prefix.
     */
    public static int ic_shape_digging_screen = 2131231324;
    public static int ic_shape_digging_screen_capsule = 2131231325;
    public static int ic_shape_fringe_screen = 2131231326;
    public static int ic_shape_full_screen = 2131231327;
    public static int ic_shape_water_drop_screen = 2131231328;
    public static int ic_splash_top = 2131231329;
    public static int ic_star_normal = 2131231330;
    public static int ic_star_selected = 2131231331;
    public static int ic_switch_ads = 2131231332;
    public static int ic_sync_black_24dp = 2131231333;
    public static int ic_theme = 2131231334;
    public static int ic_theme_selected = 2131231335;
    public static int ic_update_check_for_update = 2131231336;
    public static int ic_video_editor_ad = 2131231337;
    public static int ic_volume_boost = 2131231338;
    public static int ic_water_drop_bottom_radius = 2131231339;
    public static int ic_water_drop_height = 2131231340;
    public static int ic_water_drop_upper_radius = 2131231341;
    public static int ic_water_drop_width = 2131231342;
    /**
     * icon01_xxhdpi (2131231343) comes after every ic_ name because '_' (95) sorts before 'o'
     * (111) at the third character; icon01 to icon04 take 2131231343 to 2131231346.
     */
    public static int icon01_xxhdpi = 2131231343;
    public static int icon02_xxhdpi = 2131231344;
    public static int icon03_xxhdpi = 2131231345;
    public static int icon04_xxhdpi = 2131231346;
    /**
     * icon_gift (2131231347) comes after the four iconNN_xxhdpi names because digits sort before
     * '_'.
     */
    public static int icon_gift = 2131231347;
    /**
     * icon_gift_1 to icon_gift_20 follow text order: _1 is 2131231348, _10 is 2131231349, _2 is
     * 2131231359, _20 is 2131231360 and _9 is 2131231367, so the number in a name is not an
     * offset.
     */
    public static int icon_gift_1 = 2131231348;
    public static int icon_gift_10 = 2131231349;
    public static int icon_gift_11 = 2131231350;
    public static int icon_gift_12 = 2131231351;
    public static int icon_gift_13 = 2131231352;
    public static int icon_gift_14 = 2131231353;
    public static int icon_gift_15 = 2131231354;
    public static int icon_gift_16 = 2131231355;
    public static int icon_gift_17 = 2131231356;
    public static int icon_gift_18 = 2131231357;
    public static int icon_gift_19 = 2131231358;
    public static int icon_gift_2 = 2131231359;
    public static int icon_gift_20 = 2131231360;
    public static int icon_gift_3 = 2131231361;
    public static int icon_gift_4 = 2131231362;
    public static int icon_gift_5 = 2131231363;
    public static int icon_gift_6 = 2131231364;
    public static int icon_gift_7 = 2131231365;
    public static int icon_gift_8 = 2131231366;
    public static int icon_gift_9 = 2131231367;
    /**
     * image_close, image_close_dark, image_ok and image_ok_dark take 2131231368 to 2131231371;
     * each plain name sits one below its _dark form.
     */
    public static int image_close = 2131231368;
    public static int image_close_dark = 2131231369;
    public static int image_ok = 2131231370;
    public static int image_ok_dark = 2131231371;
    public static int image_skin_black = 2131231372;
    /**
     * img_dot (2131231373) follows every image_ name because 'a' sorts before 'g' after 'im'.
     */
    public static int img_dot = 2131231373;
    public static int img_radian_bg = 2131231374;
    public static int indeterminate_static = 2131231375;
    /**
     * iocn_dot and iocn_dot_off (2131231376, 2131231377) come after indeterminate_static because
     * 'n' sorts before 'o'.
     */
    public static int iocn_dot = 2131231376;
    public static int iocn_dot_off = 2131231377;
    public static int lib_ic_notification_close = 2131231378;
    public static int loading = 2131231379;
    public static int loading_bg = 2131231380;
    public static int lock = 2131231381;
    /**
     * The 11 m3_ fields span 2131231382 to 2131231392 and all precede main_ because '3' sorts
     * before 'a'.
     */
    public static int m3_avd_hide_password = 2131231382;
    public static int m3_avd_show_password = 2131231383;
    public static int m3_bottom_sheet_drag_handle = 2131231384;
    public static int m3_password_eye = 2131231385;
    public static int m3_popupmenu_background_overlay = 2131231386;
    public static int m3_radiobutton_ripple = 2131231387;
    public static int m3_selection_control_ripple = 2131231388;
    public static int m3_tabs_background = 2131231389;
    public static int m3_tabs_line_indicator = 2131231390;
    public static int m3_tabs_rounded_line_indicator = 2131231391;
    public static int m3_tabs_transparent_background = 2131231392;
    /**
     * main_next, main_next_on, main_pre and main_pre_on take 2131231393 to 2131231396, each _on
     * entry one above its base.
     */
    public static int main_next = 2131231393;
    public static int main_next_on = 2131231394;
    public static int main_pre = 2131231395;
    public static int main_pre_on = 2131231396;
    /**
     * The 50 marquee_ fields run from 2131231397 to 2131231446; inside them marquee_bass_ precedes
     * marquee_bg_ ('a' before 'g'), and marquee_ic_ precedes marquee_icon_ ('_' before 'o').
     */
    public static int marquee_app_press_bg = 2131231397;
    public static int marquee_bass_progress_bar_bg_dot_turn_off = 2131231398;
    public static int marquee_bass_progress_bar_bg_turn_off_equalizer = 2131231399;
    public static int marquee_bg_check_box_link = 2131231400;
    public static int marquee_bg_icon_add_color = 2131231401;
    public static int marquee_bg_icon_settings = 2131231402;
    public static int marquee_bg_item_screen = 2131231403;
    public static int marquee_bg_item_touch_settings = 2131231404;
    public static int marquee_btn_top_return_white = 2131231405;
    public static int marquee_edit_underline_selected = 2131231406;
    public static int marquee_edit_underline_unselected = 2131231407;
    public static int marquee_eq_button_off_bg = 2131231408;
    public static int marquee_eq_button_off_icon = 2131231409;
    public static int marquee_eq_button_on_bg = 2131231410;
    public static int marquee_eq_button_on_icon = 2131231411;
    /**
     * marquee_home_bg10_2 (2131231412) sorts ahead of marquee_home_bg1_1 (2131231413) because
     * after 'bg1' the digit '0' is below '_'.
     */
    public static int marquee_home_bg10_2 = 2131231412;
    public static int marquee_home_bg1_1 = 2131231413;
    public static int marquee_home_bg1_2 = 2131231414;
    public static int marquee_home_button1 = 2131231415;
    public static int marquee_home_button1_2 = 2131231416;
    public static int marquee_home_button1_on = 2131231417;
    /**
     * marquee_home_button1_open (2131231418) follows marquee_home_button1_on (2131231417) because
     * 'n' sorts before 'p'; marquee_home_button_no (2131231419) comes next because '1' sorts
     * before '_'.
     */
    public static int marquee_home_button1_open = 2131231418;
    public static int marquee_home_button_no = 2131231419;
    public static int marquee_home_button_no2 = 2131231420;
    public static int marquee_ic_color_delete = 2131231421;
    public static int marquee_ic_color_done = 2131231422;
    public static int marquee_ic_color_edit = 2131231423;
    public static int marquee_ic_edgelight_check = 2131231424;
    public static int marquee_ic_edgelight_checked = 2131231425;
    public static int marquee_ic_edgelight_link_check = 2131231426;
    public static int marquee_ic_notification_bar_icon_close_exit_on = 2131231427;
    public static int marquee_ic_revolving_lamp_arrow = 2131231428;
    public static int marquee_ic_revolving_lamp_color_add = 2131231429;
    public static int marquee_ic_revolving_lamp_color_delete = 2131231430;
    public static int marquee_ic_revolving_lamp_color_pick = 2131231431;
    public static int marquee_ic_revolving_lamp_floating_window = 2131231432;
    public static int marquee_ic_revolving_lamp_floating_window_black = 2131231433;
    /**
     * marquee_ic_revolving_lamp_radian (2131231434) is followed by radian01 to radian04, so
     * radian0n holds 2131231434 + n for n from 1 to 4.
     */
    public static int marquee_ic_revolving_lamp_radian = 2131231434;
    public static int marquee_ic_revolving_lamp_radian01 = 2131231435;
    public static int marquee_ic_revolving_lamp_radian02 = 2131231436;
    public static int marquee_ic_revolving_lamp_radian03 = 2131231437;
    public static int marquee_ic_revolving_lamp_radian04 = 2131231438;
    public static int marquee_ic_revolving_lamp_speed = 2131231439;
    public static int marquee_ic_revolving_lamp_width = 2131231440;
    public static int marquee_icon_edgelight_01_outerradian = 2131231441;
    public static int marquee_icon_edgelight_02_radian = 2131231442;
    public static int marquee_icon_edgelight_03_width = 2131231443;
    public static int marquee_icon_edgelight_04_speed = 2131231444;
    public static int marquee_seek_bar_progress = 2131231445;
    public static int marquee_seek_bar_thumb = 2131231446;
    /**
     * The ten material_ fields take 2131231447 to 2131231456 and follow marquee_ because 'r' sorts
     * before 't' after 'ma'.
     */
    public static int material_cursor_drawable = 2131231447;
    public static int material_ic_calendar_black_24dp = 2131231448;
    public static int material_ic_clear_black_24dp = 2131231449;
    public static int material_ic_edit_black_24dp = 2131231450;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231451;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231452;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231453;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231454;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231455;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231456;
    /**
     * Four mediacontroller_ bases each have an _on form one above them: pause 2131231457 and
     * 2131231458, play 2131231459 and 2131231460, then the next two pairs up to 2131231464.
     */
    public static int mediacontroller_pause = 2131231457;
    public static int mediacontroller_pause_on = 2131231458;
    public static int mediacontroller_play = 2131231459;
    public static int mediacontroller_play_on = 2131231460;
    public static int mediacontroller_ratation = 2131231461;
    public static int mediacontroller_ratation_on = 2131231462;
    public static int mediacontroller_unlock = 2131231463;
    public static int mediacontroller_unlock_on = 2131231464;
    public static int menu_btn_bg = 2131231465;
    public static int morebtn = 2131231466;
    public static int morebtn_on = 2131231467;
    /**
     * The 37 mtrl_ fields run from 2131231468 to 2131231504; mtrl_checkbox_button_icon and its six
     * longer forms (2131231471 to 2131231477) sit between checked_unchecked (2131231470) and
     * unchecked_checked (2131231478) because 'c' sorts before 'i', and 'i' before 'u'.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231468;
    public static int mtrl_checkbox_button = 2131231469;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231470;
    public static int mtrl_checkbox_button_icon = 2131231471;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231472;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231473;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231474;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231475;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231476;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231477;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231478;
    public static int mtrl_dialog_background = 2131231479;
    public static int mtrl_dropdown_arrow = 2131231480;
    public static int mtrl_ic_arrow_drop_down = 2131231481;
    public static int mtrl_ic_arrow_drop_up = 2131231482;
    public static int mtrl_ic_cancel = 2131231483;
    public static int mtrl_ic_check_mark = 2131231484;
    /**
     * mtrl_ic_checkbox_checked (2131231485) follows mtrl_ic_check_mark (2131231484) because '_'
     * (95) sorts before 'b' (98).
     */
    public static int mtrl_ic_checkbox_checked = 2131231485;
    public static int mtrl_ic_checkbox_unchecked = 2131231486;
    public static int mtrl_ic_error = 2131231487;
    public static int mtrl_ic_indeterminate = 2131231488;
    public static int mtrl_navigation_bar_item_background = 2131231489;
    public static int mtrl_popupmenu_background = 2131231490;
    public static int mtrl_popupmenu_background_overlay = 2131231491;
    /**
     * The ten mtrl_switch_thumb fields take 2131231492 to 2131231501: the plain name first, then
     * the checked, pressed and unchecked groups, each group's one-word form before its two-word
     * forms.
     */
    public static int mtrl_switch_thumb = 2131231492;
    public static int mtrl_switch_thumb_checked = 2131231493;
    public static int mtrl_switch_thumb_checked_pressed = 2131231494;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231495;
    public static int mtrl_switch_thumb_pressed = 2131231496;
    public static int mtrl_switch_thumb_pressed_checked = 2131231497;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231498;
    public static int mtrl_switch_thumb_unchecked = 2131231499;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231500;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231501;
    /**
     * mtrl_switch_track (2131231502) follows every thumb entry because 'h' sorts before 'r' after
     * 'mtrl_switch_t'.
     */
    public static int mtrl_switch_track = 2131231502;
    public static int mtrl_switch_track_decoration = 2131231503;
    public static int mtrl_tabs_default_indicator = 2131231504;
    public static int navigation_empty_icon = 2131231505;
    public static int newcount_bg = 2131231506;
    public static int newcount_bg_little = 2131231507;
    /**
     * noti_close_btn (2131231508) precedes every notification_ name because '_' sorts before 'f'
     * after 'noti'.
     */
    public static int noti_close_btn = 2131231508;
    /**
     * The 12 notification_ fields run from 2131231509 to 2131231520; notification_bg (2131231510)
     * and notification_bg_normal (2131231514) are four apart because the three bg_low entries sort
     * between them.
     */
    public static int notification_action_background = 2131231509;
    public static int notification_bg = 2131231510;
    public static int notification_bg_low = 2131231511;
    public static int notification_bg_low_normal = 2131231512;
    public static int notification_bg_low_pressed = 2131231513;
    public static int notification_bg_normal = 2131231514;
    public static int notification_bg_normal_pressed = 2131231515;
    public static int notification_icon_background = 2131231516;
    public static int notification_oversize_large_icon_bg = 2131231517;
    public static int notification_template_icon_bg = 2131231518;
    public static int notification_template_icon_low_bg = 2131231519;
    public static int notification_tile_bg = 2131231520;
    /**
     * notify_panel_notification_icon_bg (2131231521) follows all notification_ names because 'i'
     * sorts before 'y' after 'notif'.
     */
    public static int notify_panel_notification_icon_bg = 2131231521;
    public static int offline_dialog_background = 2131231522;
    public static int offline_dialog_default_icon_42dp = 2131231523;
    public static int play = 2131231524;
    public static int play_button = 2131231525;
    public static int play_button_on = 2131231526;
    /**
     * preset leads five preset entries from 2131231527 to 2131231531; press_bg follows at
     * 2131231532 because 'e' sorts before 's' after 'pres'.
     */
    public static int preset = 2131231527;
    public static int preset_btn = 2131231528;
    public static int preset_close = 2131231529;
    public static int preset_on = 2131231530;
    public static int preset_selcet_btn = 2131231531;
    public static int press_bg = 2131231532;
    /**
     * progress and its three bar entries take 2131231533 to 2131231536 in base, _off, _on order,
     * the same pattern seekbar_bg and volume_seekbar_bg show further down.
     */
    public static int progress = 2131231533;
    public static int progress_bar_bg = 2131231534;
    public static int progress_bar_bg_off = 2131231535;
    public static int progress_bar_bg_on = 2131231536;
    /**
     * The ten promotion_ fields span 2131231537 to 2131231546 and follow progress_ because 'g'
     * sorts before 'm'.
     */
    public static int promotion_ads_drawable_bg_skip = 2131231537;
    public static int promotion_ads_ic_banner_close = 2131231538;
    public static int promotion_bg_terms_of_service_icon = 2131231539;
    public static int promotion_drawable_dot = 2131231540;
    public static int promotion_drawable_privacy_bg_reload = 2131231541;
    public static int promotion_game_ic_game = 2131231542;
    public static int promotion_game_ic_game_center = 2131231543;
    public static int promotion_game_ic_game_center_bg = 2131231544;
    public static int promotion_ic_feedback = 2131231545;
    public static int promotion_slide_menu_ad_img = 2131231546;
    public static int rating_icon01_ad = 2131231547;
    public static int recommend_ad_icon = 2131231548;
    /**
     * The remove_ads_ fields (2131231549 to 2131231554) all precede the remove_adsbutton fields
     * (2131231555 to 2131231558) because '_' sorts before 'b'.
     */
    public static int remove_ads_button01 = 2131231549;
    public static int remove_ads_button01_off = 2131231550;
    public static int remove_ads_button01_on = 2131231551;
    public static int remove_ads_button03 = 2131231552;
    public static int remove_ads_icon01 = 2131231553;
    public static int remove_ads_icon02 = 2131231554;
    public static int remove_adsbutton01_selector = 2131231555;
    public static int remove_adsbutton02 = 2131231556;
    public static int remove_adsbutton02_on = 2131231557;
    public static int remove_adsbutton02_selector = 2131231558;
    public static int score_button_radio = 2131231559;
    public static int score_button_radio_on = 2131231560;
    public static int scroll_bar_thumb = 2131231561;
    public static int seekbar_bg = 2131231562;
    public static int seekbar_bg_off = 2131231563;
    public static int seekbar_bg_on = 2131231564;
    public static int settings = 2131231565;
    public static int settings_btn = 2131231566;
    public static int settings_on = 2131231567;
    public static int shape_et_cursor_color = 2131231568;
    /**
     * side_i_icon05 (2131231569) precedes sidebar_button08 (2131231570) because '_' sorts before
     * 'b'; sidebar_ic6_no_ad precedes sidebar_ic_gift because '6' sorts before '_'.
     */
    public static int side_i_icon05 = 2131231569;
    public static int sidebar_button08 = 2131231570;
    public static int sidebar_ic6_no_ad = 2131231571;
    public static int sidebar_ic_gift = 2131231572;
    /**
     * The three skin_btn_check entries and three skin_btn_radio entries take 2131231573 to
     * 2131231578, check before radio because 'c' sorts before 'r'.
     */
    public static int skin_btn_check = 2131231573;
    public static int skin_btn_check_box = 2131231574;
    public static int skin_btn_check_box_outline_blank = 2131231575;
    public static int skin_btn_radio = 2131231576;
    public static int skin_btn_radio_checked = 2131231577;
    public static int skin_btn_radio_unchecked = 2131231578;
    public static int slide_seek_bar_selector = 2131231579;
    /**
     * start_ad_close_button01_on (2131231581) lies between button01 (2131231580) and button02
     * (2131231582) because '1' sorts before '2' before any later character is compared.
     */
    public static int start_ad_close_button01 = 2131231580;
    public static int start_ad_close_button01_on = 2131231581;
    public static int start_ad_close_button02 = 2131231582;
    public static int start_ad_icon = 2131231583;
    public static int start_ad_icon03 = 2131231584;
    /**
     * start_img01 to start_img04 hold 2131231585 to 2131231588, so start_img0n is 2131231584 + n.
     */
    public static int start_img01 = 2131231585;
    public static int start_img02 = 2131231586;
    public static int start_img03 = 2131231587;
    public static int start_img04 = 2131231588;
    public static int test_level_drawable = 2131231589;
    /**
     * theme_bg (2131231590) precedes theme_img01 to theme_img04 (2131231591 to 2131231594) because
     * 'b' sorts before 'i'.
     */
    public static int theme_bg = 2131231590;
    public static int theme_img01 = 2131231591;
    public static int theme_img02 = 2131231592;
    public static int theme_img03 = 2131231593;
    public static int theme_img04 = 2131231594;
    public static int thumb = 2131231595;
    public static int thumb_off = 2131231596;
    public static int thumb_on = 2131231597;
    public static int tips_bg = 2131231598;
    public static int tooltip_frame_dark = 2131231599;
    public static int tooltip_frame_light = 2131231600;
    public static int tv_radian_bg = 2131231601;
    /**
     * The five unlock_ entries take 2131231602 to 2131231606; unlock_adsbutton01_selector leads
     * because 'a' sorts before 't' and 'v'.
     */
    public static int unlock_adsbutton01_selector = 2131231602;
    public static int unlock_theme_button01 = 2131231603;
    public static int unlock_theme_button01_on = 2131231604;
    public static int unlock_theme_icon01 = 2131231605;
    public static int unlock_visualizer_btn = 2131231606;
    /**
     * update_button01, its _on form, update_button02 and its _on form take 2131231607 to
     * 2131231610.
     */
    public static int update_button01 = 2131231607;
    public static int update_button01_on = 2131231608;
    public static int update_button02 = 2131231609;
    public static int update_button02_on = 2131231610;
    /**
     * vis_ic_back and vis_ic_more (2131231611, 2131231612) precede the visualizer_ names because
     * '_' sorts before 'u'.
     */
    public static int vis_ic_back = 2131231611;
    public static int vis_ic_more = 2131231612;
    public static int visualizer_lock = 2131231613;
    public static int visualizer_lock_on = 2131231614;
    public static int visualizer_more = 2131231615;
    /**
     * The eight volume_ fields take 2131231616 to 2131231623; volume_ic_ names precede
     * volume_seekbar_ names because 'i' sorts before 's'.
     */
    public static int volume_ic_none = 2131231616;
    public static int volume_ic_off = 2131231617;
    public static int volume_ic_on = 2131231618;
    public static int volume_ic_thumb = 2131231619;
    public static int volume_ic_thumb_off = 2131231620;
    public static int volume_seekbar_bg = 2131231621;
    public static int volume_seekbar_bg_off = 2131231622;
    /**
     * Last and largest value: 2131231623 = 2131230785 + 838, so the table holds 839 distinct
     * values with no gaps, leaving 2147483647 - 2131231623 = 16252024 below the int maximum.
     */
    public static int volume_seekbar_bg_on = 2131231623;
}
