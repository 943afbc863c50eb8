/*
 * Holds a flat table of named int identifiers, one public static field per drawable name, so other
 * code can refer to each entry by name instead of by its raw number. No methods are declared, so
 * callers only read or assign these fields, and every access goes to the single shared static
 * value. Fields appear in name order and their values rise strictly from the first declaration to
 * the last, which keeps every value distinct. None of the fields is final, so no value is a
 * compile-time constant, and an assignment anywhere changes what every later reader sees.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new, but that does not matter for use because
 * every member is static and is reached through the class name. Abstract does not block
 * subclassing, and no constructor is declared, so the implicit one applies. A subclass inherits
 * these same static fields rather than getting copies.
 */
public abstract class DrawableIds2 {

  /**
   * This holds the lowest value in the table, 0x7f080041; the highest, 0x7f080370, is on the last
   * field. Reading any of these fields triggers class initialization, which runs every initializer
   * in declaration order. Since each initializer is a plain literal, that step cannot fail.
   * Because the fields are not final, the compiler does not inline them, so callers read the
   * current value at run time and the names cannot serve as switch case labels.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080041;

  public static int abc_action_bar_item_background_material = 0x7f080042;

  public static int abc_btn_borderless_material = 0x7f080043;

  /**
   * Names sort as plain strings, so a name that is a prefix of another comes first. Here
   * abc_btn_check_material gets 0x7f080044 and abc_btn_check_material_anim on the next line gets
   * 0x7f080045.
   */
  public static int abc_btn_check_material = 0x7f080044;

  public static int abc_btn_check_material_anim = 0x7f080045;

  /**
   * The suffixes 000 and 015 have the same width, so string order and numeric order agree. The two
   * values 0x7f080046 and 0x7f080047 follow that order.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080046;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080047;

  public static int abc_btn_colored_material = 0x7f080048;

  public static int abc_btn_default_mtrl_shape = 0x7f080049;

  public static int abc_btn_radio_material = 0x7f08004a;

  public static int abc_btn_radio_material_anim = 0x7f08004b;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f08004c;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08004d;

  /**
   * The zero-padded five-digit suffixes 00001 and 00012 keep string order equal to numeric order,
   * unlike the unpadded ic_border_style numbers further down.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08004e;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08004f;

  public static int abc_cab_background_internal_bg = 0x7f080050;

  public static int abc_cab_background_top_material = 0x7f080051;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f080052;

  public static int abc_control_background_material = 0x7f080053;

  public static int abc_dialog_material_background = 0x7f080054;

  public static int abc_edit_text_material = 0x7f080055;

  public static int abc_ic_ab_back_material = 0x7f080056;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080057;

  public static int abc_ic_clear_material = 0x7f080058;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080059;

  public static int abc_ic_go_search_api_material = 0x7f08005a;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005b;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f08005c;

  public static int abc_ic_menu_overflow_material = 0x7f08005d;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08005e;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08005f;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080060;

  public static int abc_ic_search_api_material = 0x7f080061;

  public static int abc_ic_voice_search_api_material = 0x7f080062;

  public static int abc_item_background_holo_dark = 0x7f080063;

  public static int abc_item_background_holo_light = 0x7f080064;

  public static int abc_list_divider_material = 0x7f080065;

  public static int abc_list_divider_mtrl_alpha = 0x7f080066;

  public static int abc_list_focused_holo = 0x7f080067;

  public static int abc_list_longpressed_holo = 0x7f080068;

  public static int abc_list_pressed_holo_dark = 0x7f080069;

  public static int abc_list_pressed_holo_light = 0x7f08006a;

  /**
   * Long names sort like short ones. The transition_holo_dark and transition_holo_light pair gets
   * 0x7f08006b and 0x7f08006c, because dark sorts before light.
   */
  public static int abc_list_selector_background_transition_holo_dark = 0x7f08006b;

  public static int abc_list_selector_background_transition_holo_light = 0x7f08006c;

  public static int abc_list_selector_disabled_holo_dark = 0x7f08006d;

  public static int abc_list_selector_disabled_holo_light = 0x7f08006e;

  public static int abc_list_selector_holo_dark = 0x7f08006f;

  public static int abc_list_selector_holo_light = 0x7f080070;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080071;

  public static int abc_popup_background_mtrl_mult = 0x7f080072;

  public static int abc_ratingbar_indicator_material = 0x7f080073;

  public static int abc_ratingbar_material = 0x7f080074;

  public static int abc_ratingbar_small_material = 0x7f080075;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080076;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080077;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080078;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080079;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f08007a;

  public static int abc_seekbar_thumb_material = 0x7f08007b;

  public static int abc_seekbar_tick_mark_material = 0x7f08007c;

  public static int abc_seekbar_track_material = 0x7f08007d;

  public static int abc_spinner_mtrl_am_alpha = 0x7f08007e;

  public static int abc_spinner_textfield_background_material = 0x7f08007f;

  public static int abc_star_black_48dp = 0x7f080080;

  public static int abc_star_half_black_48dp = 0x7f080081;

  public static int abc_switch_thumb_material = 0x7f080082;

  public static int abc_switch_track_mtrl_alpha = 0x7f080083;

  public static int abc_tab_indicator_material = 0x7f080084;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f080085;

  public static int abc_text_cursor_material = 0x7f080086;

  public static int abc_text_select_handle_left_mtrl = 0x7f080087;

  public static int abc_text_select_handle_left_mtrl_dark = 0x7f080088;

  public static int abc_text_select_handle_left_mtrl_light = 0x7f080089;

  public static int abc_text_select_handle_middle_mtrl = 0x7f08008a;

  public static int abc_text_select_handle_middle_mtrl_dark = 0x7f08008b;

  public static int abc_text_select_handle_middle_mtrl_light = 0x7f08008c;

  public static int abc_text_select_handle_right_mtrl = 0x7f08008d;

  public static int abc_text_select_handle_right_mtrl_dark = 0x7f08008e;

  public static int abc_text_select_handle_right_mtrl_light = 0x7f08008f;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f080090;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080091;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080092;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080093;

  public static int abc_textfield_search_material = 0x7f080094;

  /**
   * abc_vector_test closes the abc_ run at 0x7f080095. The next field jumps to 0x7f0800a0, so the
   * ten values 0x7f080096 through 0x7f08009f belong to no field here. Code must not assume the
   * next name's value is the previous one plus one.
   */
  public static int abc_vector_test = 0x7f080095;

  public static int avd_hide_password = 0x7f0800a0;

  public static int avd_show_password = 0x7f0800a1;

  /**
   * The three bg_border_style names take 0x7f0800aa to 0x7f0800ac. The plain name comes first
   * because it is a prefix of the other two, and not_state comes before not_state2 for the same
   * reason.
   */
  public static int bg_border_style = 0x7f0800aa;

  public static int bg_border_style_not_state = 0x7f0800ab;

  public static int bg_border_style_not_state2 = 0x7f0800ac;

  /**
   * The numbered names sort as strings, not numbers, so bg_run_style10 at 0x7f0800b4 sits between
   * bg_run_style1 at 0x7f0800b3 and bg_run_style2 at 0x7f0800b5. The ten names fill 0x7f0800b3 to
   * 0x7f0800bc with no gaps, but the value order matches neither 1 to 10 nor the visual sequence
   * someone might expect.
   */
  public static int bg_run_style1 = 0x7f0800b3;

  public static int bg_run_style10 = 0x7f0800b4;

  public static int bg_run_style2 = 0x7f0800b5;

  public static int bg_run_style3 = 0x7f0800b6;

  public static int bg_run_style4 = 0x7f0800b7;

  public static int bg_run_style5 = 0x7f0800b8;

  public static int bg_run_style6 = 0x7f0800b9;

  public static int bg_run_style7 = 0x7f0800ba;

  public static int bg_run_style8 = 0x7f0800bb;

  public static int bg_run_style9 = 0x7f0800bc;

  /**
   * The three bg_tab_border_style values run 0x7f0800bd to 0x7f0800bf. The plain name comes first,
   * then select before unselect in string order.
   */
  public static int bg_tab_border_style = 0x7f0800bd;

  public static int bg_tab_border_style_select = 0x7f0800be;

  public static int bg_tab_border_style_unselect = 0x7f0800bf;

  /**
   * The checkbox values take four consecutive slots, 0x7f0800c3 to 0x7f0800c6. The radio values
   * below restart at 0x7f0800d7, so the gap between the two groups is larger than the groups
   * themselves.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f0800c3;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c4;

  public static int btn_checkbox_unchecked_mtrl = 0x7f0800c5;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c6;

  public static int btn_radio_off_mtrl = 0x7f0800d7;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800d8;

  public static int btn_radio_on_mtrl = 0x7f0800d9;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800da;

  /**
   * The design_ names start at 0x7f080103, well past the last btn_ value, 0x7f0800da. Inside the
   * group the five values are consecutive up to 0x7f080107.
   */
  public static int design_fab_background = 0x7f080103;

  public static int design_ic_visibility = 0x7f080104;

  public static int design_ic_visibility_off = 0x7f080105;

  public static int design_password_eye = 0x7f080106;

  public static int design_snackbar_background = 0x7f080107;

  public static int ic_arrow_back_black_24 = 0x7f080165;

  /**
   * This starts six numbered series of exactly 30 names each: plain, emoji, festival, foods, love
   * and sign. Together they fill every value from 0x7f080167 to 0x7f08021a, which is 180 values
   * with no holes. Within a series the numbers are ordered as strings: 1, 10 to 19, 2, 20 to 29,
   * 3, 30, then 4 to 9. For example, ic_border_style_3 sits at offset 22 from the base, and
   * 0x7f080167 plus 22 gives 0x7f08017d. Number n does not map to base plus n minus 1.
   */
  public static int ic_border_style_1 = 0x7f080167;

  public static int ic_border_style_10 = 0x7f080168;

  public static int ic_border_style_11 = 0x7f080169;

  public static int ic_border_style_12 = 0x7f08016a;

  public static int ic_border_style_13 = 0x7f08016b;

  public static int ic_border_style_14 = 0x7f08016c;

  public static int ic_border_style_15 = 0x7f08016d;

  public static int ic_border_style_16 = 0x7f08016e;

  public static int ic_border_style_17 = 0x7f08016f;

  public static int ic_border_style_18 = 0x7f080170;

  public static int ic_border_style_19 = 0x7f080171;

  /**
   * In this series ic_border_style_2 sits at offset 11. It comes after 1 and the ten names 10 to
   * 19, so 0x7f080167 plus 11 gives 0x7f080172.
   */
  public static int ic_border_style_2 = 0x7f080172;

  public static int ic_border_style_20 = 0x7f080173;

  public static int ic_border_style_21 = 0x7f080174;

  public static int ic_border_style_22 = 0x7f080175;

  public static int ic_border_style_23 = 0x7f080176;

  public static int ic_border_style_24 = 0x7f080177;

  public static int ic_border_style_25 = 0x7f080178;

  public static int ic_border_style_26 = 0x7f080179;

  public static int ic_border_style_27 = 0x7f08017a;

  public static int ic_border_style_28 = 0x7f08017b;

  public static int ic_border_style_29 = 0x7f08017c;

  public static int ic_border_style_3 = 0x7f08017d;

  /**
   * ic_border_style_30 sits at offset 23, because 30 sorts just after 3. That gives 0x7f080167
   * plus 23, or 0x7f08017e. The single digits 4 through 9 take the remaining offsets 24 to 29.
   */
  public static int ic_border_style_30 = 0x7f08017e;

  public static int ic_border_style_4 = 0x7f08017f;

  public static int ic_border_style_5 = 0x7f080180;

  public static int ic_border_style_6 = 0x7f080181;

  public static int ic_border_style_7 = 0x7f080182;

  public static int ic_border_style_8 = 0x7f080183;

  public static int ic_border_style_9 = 0x7f080184;

  /**
   * The emoji series starts right after the plain series ends at 0x7f080184. Its base is the
   * previous base plus 30, so 0x7f080167 plus 0x1e gives 0x7f080185. The same step of 30 yields
   * each later series base: 0x7f0801a3, 0x7f0801c1, 0x7f0801df and 0x7f0801fd.
   */
  public static int ic_border_style_emoji_1 = 0x7f080185;

  public static int ic_border_style_emoji_10 = 0x7f080186;

  public static int ic_border_style_emoji_11 = 0x7f080187;

  public static int ic_border_style_emoji_12 = 0x7f080188;

  public static int ic_border_style_emoji_13 = 0x7f080189;

  public static int ic_border_style_emoji_14 = 0x7f08018a;

  public static int ic_border_style_emoji_15 = 0x7f08018b;

  public static int ic_border_style_emoji_16 = 0x7f08018c;

  public static int ic_border_style_emoji_17 = 0x7f08018d;

  public static int ic_border_style_emoji_18 = 0x7f08018e;

  public static int ic_border_style_emoji_19 = 0x7f08018f;

  public static int ic_border_style_emoji_2 = 0x7f080190;

  public static int ic_border_style_emoji_20 = 0x7f080191;

  public static int ic_border_style_emoji_21 = 0x7f080192;

  public static int ic_border_style_emoji_22 = 0x7f080193;

  public static int ic_border_style_emoji_23 = 0x7f080194;

  public static int ic_border_style_emoji_24 = 0x7f080195;

  public static int ic_border_style_emoji_25 = 0x7f080196;

  public static int ic_border_style_emoji_26 = 0x7f080197;

  public static int ic_border_style_emoji_27 = 0x7f080198;

  public static int ic_border_style_emoji_28 = 0x7f080199;

  public static int ic_border_style_emoji_29 = 0x7f08019a;

  public static int ic_border_style_emoji_3 = 0x7f08019b;

  public static int ic_border_style_emoji_30 = 0x7f08019c;

  public static int ic_border_style_emoji_4 = 0x7f08019d;

  public static int ic_border_style_emoji_5 = 0x7f08019e;

  public static int ic_border_style_emoji_6 = 0x7f08019f;

  public static int ic_border_style_emoji_7 = 0x7f0801a0;

  public static int ic_border_style_emoji_8 = 0x7f0801a1;

  public static int ic_border_style_emoji_9 = 0x7f0801a2;

  /**
   * The festival series uses base 0x7f0801a3 with the same string-order offsets. For example,
   * ic_border_style_festival_30 at offset 23 gives 0x7f0801ba, and ic_border_style_festival_9 at
   * offset 29 gives 0x7f0801c0.
   */
  public static int ic_border_style_festival_1 = 0x7f0801a3;

  public static int ic_border_style_festival_10 = 0x7f0801a4;

  public static int ic_border_style_festival_11 = 0x7f0801a5;

  public static int ic_border_style_festival_12 = 0x7f0801a6;

  public static int ic_border_style_festival_13 = 0x7f0801a7;

  public static int ic_border_style_festival_14 = 0x7f0801a8;

  public static int ic_border_style_festival_15 = 0x7f0801a9;

  public static int ic_border_style_festival_16 = 0x7f0801aa;

  public static int ic_border_style_festival_17 = 0x7f0801ab;

  public static int ic_border_style_festival_18 = 0x7f0801ac;

  public static int ic_border_style_festival_19 = 0x7f0801ad;

  public static int ic_border_style_festival_2 = 0x7f0801ae;

  public static int ic_border_style_festival_20 = 0x7f0801af;

  public static int ic_border_style_festival_21 = 0x7f0801b0;

  public static int ic_border_style_festival_22 = 0x7f0801b1;

  public static int ic_border_style_festival_23 = 0x7f0801b2;

  public static int ic_border_style_festival_24 = 0x7f0801b3;

  public static int ic_border_style_festival_25 = 0x7f0801b4;

  public static int ic_border_style_festival_26 = 0x7f0801b5;

  public static int ic_border_style_festival_27 = 0x7f0801b6;

  public static int ic_border_style_festival_28 = 0x7f0801b7;

  public static int ic_border_style_festival_29 = 0x7f0801b8;

  public static int ic_border_style_festival_3 = 0x7f0801b9;

  public static int ic_border_style_festival_30 = 0x7f0801ba;

  public static int ic_border_style_festival_4 = 0x7f0801bb;

  public static int ic_border_style_festival_5 = 0x7f0801bc;

  public static int ic_border_style_festival_6 = 0x7f0801bd;

  public static int ic_border_style_festival_7 = 0x7f0801be;

  public static int ic_border_style_festival_8 = 0x7f0801bf;

  public static int ic_border_style_festival_9 = 0x7f0801c0;

  /**
   * In the foods series the last name is ic_border_style_foods_9, at offset 29 from base
   * 0x7f0801c1, which gives 0x7f0801de. The love series then begins one value later, at
   * 0x7f0801df.
   */
  public static int ic_border_style_foods_1 = 0x7f0801c1;

  public static int ic_border_style_foods_10 = 0x7f0801c2;

  public static int ic_border_style_foods_11 = 0x7f0801c3;

  public static int ic_border_style_foods_12 = 0x7f0801c4;

  public static int ic_border_style_foods_13 = 0x7f0801c5;

  public static int ic_border_style_foods_14 = 0x7f0801c6;

  public static int ic_border_style_foods_15 = 0x7f0801c7;

  public static int ic_border_style_foods_16 = 0x7f0801c8;

  public static int ic_border_style_foods_17 = 0x7f0801c9;

  public static int ic_border_style_foods_18 = 0x7f0801ca;

  public static int ic_border_style_foods_19 = 0x7f0801cb;

  public static int ic_border_style_foods_2 = 0x7f0801cc;

  public static int ic_border_style_foods_20 = 0x7f0801cd;

  public static int ic_border_style_foods_21 = 0x7f0801ce;

  public static int ic_border_style_foods_22 = 0x7f0801cf;

  public static int ic_border_style_foods_23 = 0x7f0801d0;

  public static int ic_border_style_foods_24 = 0x7f0801d1;

  public static int ic_border_style_foods_25 = 0x7f0801d2;

  public static int ic_border_style_foods_26 = 0x7f0801d3;

  public static int ic_border_style_foods_27 = 0x7f0801d4;

  public static int ic_border_style_foods_28 = 0x7f0801d5;

  public static int ic_border_style_foods_29 = 0x7f0801d6;

  public static int ic_border_style_foods_3 = 0x7f0801d7;

  public static int ic_border_style_foods_30 = 0x7f0801d8;

  public static int ic_border_style_foods_4 = 0x7f0801d9;

  public static int ic_border_style_foods_5 = 0x7f0801da;

  public static int ic_border_style_foods_6 = 0x7f0801db;

  public static int ic_border_style_foods_7 = 0x7f0801dc;

  public static int ic_border_style_foods_8 = 0x7f0801dd;

  public static int ic_border_style_foods_9 = 0x7f0801de;

  /**
   * The love series follows the same pattern from base 0x7f0801df. For example,
   * ic_border_style_love_2 at offset 11 gives 0x7f0801ea.
   */
  public static int ic_border_style_love_1 = 0x7f0801df;

  public static int ic_border_style_love_10 = 0x7f0801e0;

  public static int ic_border_style_love_11 = 0x7f0801e1;

  public static int ic_border_style_love_12 = 0x7f0801e2;

  public static int ic_border_style_love_13 = 0x7f0801e3;

  public static int ic_border_style_love_14 = 0x7f0801e4;

  public static int ic_border_style_love_15 = 0x7f0801e5;

  public static int ic_border_style_love_16 = 0x7f0801e6;

  public static int ic_border_style_love_17 = 0x7f0801e7;

  public static int ic_border_style_love_18 = 0x7f0801e8;

  public static int ic_border_style_love_19 = 0x7f0801e9;

  public static int ic_border_style_love_2 = 0x7f0801ea;

  public static int ic_border_style_love_20 = 0x7f0801eb;

  public static int ic_border_style_love_21 = 0x7f0801ec;

  public static int ic_border_style_love_22 = 0x7f0801ed;

  public static int ic_border_style_love_23 = 0x7f0801ee;

  public static int ic_border_style_love_24 = 0x7f0801ef;

  public static int ic_border_style_love_25 = 0x7f0801f0;

  public static int ic_border_style_love_26 = 0x7f0801f1;

  public static int ic_border_style_love_27 = 0x7f0801f2;

  public static int ic_border_style_love_28 = 0x7f0801f3;

  public static int ic_border_style_love_29 = 0x7f0801f4;

  public static int ic_border_style_love_3 = 0x7f0801f5;

  public static int ic_border_style_love_30 = 0x7f0801f6;

  public static int ic_border_style_love_4 = 0x7f0801f7;

  public static int ic_border_style_love_5 = 0x7f0801f8;

  public static int ic_border_style_love_6 = 0x7f0801f9;

  public static int ic_border_style_love_7 = 0x7f0801fa;

  public static int ic_border_style_love_8 = 0x7f0801fb;

  public static int ic_border_style_love_9 = 0x7f0801fc;

  public static int ic_border_style_sign_1 = 0x7f0801fd;

  public static int ic_border_style_sign_10 = 0x7f0801fe;

  /**
   * The step from sign_11 at 0x7f0801ff to sign_12 at 0x7f080200 is only a carry into the next hex
   * digit. The values stay consecutive and keep rising.
   */
  public static int ic_border_style_sign_11 = 0x7f0801ff;

  public static int ic_border_style_sign_12 = 0x7f080200;

  public static int ic_border_style_sign_13 = 0x7f080201;

  public static int ic_border_style_sign_14 = 0x7f080202;

  public static int ic_border_style_sign_15 = 0x7f080203;

  public static int ic_border_style_sign_16 = 0x7f080204;

  public static int ic_border_style_sign_17 = 0x7f080205;

  public static int ic_border_style_sign_18 = 0x7f080206;

  public static int ic_border_style_sign_19 = 0x7f080207;

  public static int ic_border_style_sign_2 = 0x7f080208;

  public static int ic_border_style_sign_20 = 0x7f080209;

  public static int ic_border_style_sign_21 = 0x7f08020a;

  public static int ic_border_style_sign_22 = 0x7f08020b;

  public static int ic_border_style_sign_23 = 0x7f08020c;

  public static int ic_border_style_sign_24 = 0x7f08020d;

  public static int ic_border_style_sign_25 = 0x7f08020e;

  public static int ic_border_style_sign_26 = 0x7f08020f;

  public static int ic_border_style_sign_27 = 0x7f080210;

  public static int ic_border_style_sign_28 = 0x7f080211;

  public static int ic_border_style_sign_29 = 0x7f080212;

  public static int ic_border_style_sign_3 = 0x7f080213;

  public static int ic_border_style_sign_30 = 0x7f080214;

  public static int ic_border_style_sign_4 = 0x7f080215;

  public static int ic_border_style_sign_5 = 0x7f080216;

  public static int ic_border_style_sign_6 = 0x7f080217;

  public static int ic_border_style_sign_7 = 0x7f080218;

  public static int ic_border_style_sign_8 = 0x7f080219;

  /**
   * ic_border_style_sign_9 at 0x7f08021a closes all six numbered series. The next field starts at
   * 0x7f080221, leaving 0x7f08021b through 0x7f080220 to no field here.
   */
  public static int ic_border_style_sign_9 = 0x7f08021a;

  /**
   * From here the ic_ names are single entries rather than numbered series, and gaps appear among
   * them. For example, ic_clock_black_24dp is 0x7f080224 but ic_digging_size is 0x7f080228, so
   * neighbours by name cannot be counted on to be neighbours by value.
   */
  public static int ic_capsule_height = 0x7f080221;

  public static int ic_capsule_width = 0x7f080222;

  public static int ic_clear_black_24 = 0x7f080223;

  public static int ic_clock_black_24dp = 0x7f080224;

  public static int ic_digging_size = 0x7f080228;

  public static int ic_edgelight_more = 0x7f08022a;

  /**
   * The five ic_fringe_ names fill 0x7f08022e through 0x7f080232. Within the group, bottom sorts
   * before height, and height sorts before upper.
   */
  public static int ic_fringe_bottom_radius = 0x7f08022e;

  public static int ic_fringe_bottom_width = 0x7f08022f;

  public static int ic_fringe_height = 0x7f080230;

  public static int ic_fringe_upper_radius = 0x7f080231;

  public static int ic_fringe_upper_width = 0x7f080232;

  public static int ic_icon_addcolor = 0x7f080237;

  public static int ic_keyboard_black_24dp = 0x7f080239;

  public static int ic_m3_chip_check = 0x7f08023b;

  public static int ic_m3_chip_checked_circle = 0x7f08023c;

  public static int ic_m3_chip_close = 0x7f08023d;

  public static int ic_mtrl_checked_circle = 0x7f08023e;

  public static int ic_mtrl_chip_checked_black = 0x7f08023f;

  public static int ic_mtrl_chip_checked_circle = 0x7f080240;

  public static int ic_mtrl_chip_close_circle = 0x7f080241;

  public static int ic_position = 0x7f08024a;

  public static int ic_position_bottom = 0x7f08024b;

  /**
   * The name ic_position_direction_dowm is used exactly as spelled. Any lookup by name must match
   * it character for character. It sorts before the left, right and up names because d comes
   * before l.
   */
  public static int ic_position_direction_dowm = 0x7f08024c;

  public static int ic_position_direction_left = 0x7f08024d;

  public static int ic_position_direction_right = 0x7f08024e;

  public static int ic_position_direction_up = 0x7f08024f;

  public static int ic_position_pointer = 0x7f080250;

  public static int ic_search_black_24 = 0x7f08025b;

  /**
   * The ic_shape_ names run 0x7f08025c through 0x7f080260. The shorter ic_shape_digging_screen
   * comes before ic_shape_digging_screen_capsule because it is a prefix of it.
   */
  public static int ic_shape_digging_screen = 0x7f08025c;

  public static int ic_shape_digging_screen_capsule = 0x7f08025d;

  public static int ic_shape_fringe_screen = 0x7f08025e;

  public static int ic_shape_full_screen = 0x7f08025f;

  public static int ic_shape_water_drop_screen = 0x7f080260;

  public static int ic_theme_selected = 0x7f080267;

  /**
   * The four ic_water_drop_ names fill 0x7f08026b through 0x7f08026e in string order:
   * bottom_radius, height, upper_radius, width.
   */
  public static int ic_water_drop_bottom_radius = 0x7f08026b;

  public static int ic_water_drop_height = 0x7f08026c;

  public static int ic_water_drop_upper_radius = 0x7f08026d;

  public static int ic_water_drop_width = 0x7f08026e;

  /**
   * The m3_ names begin at 0x7f080296. m3_password_eye takes 0x7f080299, so 0x7f080298 belongs to
   * no field here between it and m3_avd_show_password.
   */
  public static int m3_avd_hide_password = 0x7f080296;

  public static int m3_avd_show_password = 0x7f080297;

  public static int m3_password_eye = 0x7f080299;

  public static int m3_popupmenu_background_overlay = 0x7f08029a;

  public static int m3_radiobutton_ripple = 0x7f08029b;

  public static int m3_selection_control_ripple = 0x7f08029c;

  public static int m3_tabs_background = 0x7f08029d;

  public static int m3_tabs_line_indicator = 0x7f08029e;

  public static int m3_tabs_rounded_line_indicator = 0x7f08029f;

  public static int m3_tabs_transparent_background = 0x7f0802a0;

  /**
   * The marquee_ names form one unbroken run of 49 values, from 0x7f0802a6 to 0x7f0802d6, with one
   * field per value.
   */
  public static int marquee_bass_progress_bar_bg_dot_turn_off = 0x7f0802a6;

  public static int marquee_bass_progress_bar_bg_turn_off_equalizer = 0x7f0802a7;

  public static int marquee_bg_check_box_link = 0x7f0802a8;

  public static int marquee_bg_icon_add_color = 0x7f0802a9;

  public static int marquee_bg_icon_settings = 0x7f0802aa;

  public static int marquee_bg_item_screen = 0x7f0802ab;

  public static int marquee_bg_item_touch_settings = 0x7f0802ac;

  public static int marquee_btn_top_return_white = 0x7f0802ad;

  public static int marquee_edit_underline_selected = 0x7f0802ae;

  public static int marquee_edit_underline_unselected = 0x7f0802af;

  public static int marquee_eq_button_off_bg = 0x7f0802b0;

  public static int marquee_eq_button_off_icon = 0x7f0802b1;

  public static int marquee_eq_button_on_bg = 0x7f0802b2;

  public static int marquee_eq_button_on_icon = 0x7f0802b3;

  /**
   * marquee_home_bg10_2 at 0x7f0802b4 comes before marquee_home_bg1_1 at 0x7f0802b5. In character
   * codes the digit 0 is 0x30 and the underscore is 0x5f, so bg10 sorts ahead of bg1_.
   */
  public static int marquee_home_bg10_2 = 0x7f0802b4;

  public static int marquee_home_bg1_1 = 0x7f0802b5;

  public static int marquee_home_bg1_2 = 0x7f0802b6;

  /**
   * The four marquee_home_button1 names run 0x7f0802b7 to 0x7f0802ba. button1_on comes before
   * button1_open because n sorts before p. The two button_no names follow, since the digit 1 sorts
   * before the underscore.
   */
  public static int marquee_home_button1 = 0x7f0802b7;

  public static int marquee_home_button1_2 = 0x7f0802b8;

  public static int marquee_home_button1_on = 0x7f0802b9;

  public static int marquee_home_button1_open = 0x7f0802ba;

  public static int marquee_home_button_no = 0x7f0802bb;

  public static int marquee_home_button_no2 = 0x7f0802bc;

  public static int marquee_ic_color_delete = 0x7f0802bd;

  public static int marquee_ic_color_done = 0x7f0802be;

  public static int marquee_ic_color_edit = 0x7f0802bf;

  public static int marquee_ic_edgelight_check = 0x7f0802c0;

  public static int marquee_ic_edgelight_checked = 0x7f0802c1;

  public static int marquee_ic_edgelight_link_check = 0x7f0802c2;

  public static int marquee_ic_notification_bar_icon_close_exit_on = 0x7f0802c3;

  public static int marquee_ic_revolving_lamp_arrow = 0x7f0802c4;

  public static int marquee_ic_revolving_lamp_color_add = 0x7f0802c5;

  public static int marquee_ic_revolving_lamp_color_delete = 0x7f0802c6;

  public static int marquee_ic_revolving_lamp_color_pick = 0x7f0802c7;

  public static int marquee_ic_revolving_lamp_floating_window = 0x7f0802c8;

  public static int marquee_ic_revolving_lamp_floating_window_black = 0x7f0802c9;

  public static int marquee_ic_revolving_lamp_radian = 0x7f0802ca;

  /**
   * The marquee_ic_revolving_lamp_radian01 to 04 names follow the bare radian name at 0x7f0802ca,
   * because it is a prefix of them. Their two-digit suffixes keep string and numeric order the
   * same, giving 0x7f0802cb to 0x7f0802ce.
   */
  public static int marquee_ic_revolving_lamp_radian01 = 0x7f0802cb;

  public static int marquee_ic_revolving_lamp_radian02 = 0x7f0802cc;

  public static int marquee_ic_revolving_lamp_radian03 = 0x7f0802cd;

  public static int marquee_ic_revolving_lamp_radian04 = 0x7f0802ce;

  public static int marquee_ic_revolving_lamp_speed = 0x7f0802cf;

  public static int marquee_ic_revolving_lamp_width = 0x7f0802d0;

  public static int marquee_icon_edgelight_01_outerradian = 0x7f0802d1;

  public static int marquee_icon_edgelight_02_radian = 0x7f0802d2;

  public static int marquee_icon_edgelight_03_width = 0x7f0802d3;

  public static int marquee_icon_edgelight_04_speed = 0x7f0802d4;

  public static int marquee_seek_bar_progress = 0x7f0802d5;

  public static int marquee_seek_bar_thumb = 0x7f0802d6;

  /**
   * The material_ names continue directly after the last marquee_ value, 0x7f0802d6. They run
   * without a break up to 0x7f0802e0.
   */
  public static int material_cursor_drawable = 0x7f0802d7;

  public static int material_ic_calendar_black_24dp = 0x7f0802d8;

  public static int material_ic_clear_black_24dp = 0x7f0802d9;

  public static int material_ic_edit_black_24dp = 0x7f0802da;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802db;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0802dc;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0802dd;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802de;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0802df;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0802e0;

  /**
   * The mtrl_ names start at 0x7f0802ec after a gap. From there they fill 37 consecutive values up
   * to 0x7f080310, and navigation_empty_icon takes the next value, 0x7f080311.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0802ec;

  public static int mtrl_checkbox_button = 0x7f0802ed;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0802ee;

  public static int mtrl_checkbox_button_icon = 0x7f0802ef;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0802f0;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0802f1;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0802f2;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0802f3;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0802f4;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0802f5;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f0802f6;

  public static int mtrl_dialog_background = 0x7f0802f7;

  public static int mtrl_dropdown_arrow = 0x7f0802f8;

  public static int mtrl_ic_arrow_drop_down = 0x7f0802f9;

  public static int mtrl_ic_arrow_drop_up = 0x7f0802fa;

  public static int mtrl_ic_cancel = 0x7f0802fb;

  public static int mtrl_ic_check_mark = 0x7f0802fc;

  public static int mtrl_ic_checkbox_checked = 0x7f0802fd;

  public static int mtrl_ic_checkbox_unchecked = 0x7f0802fe;

  public static int mtrl_ic_error = 0x7f0802ff;

  public static int mtrl_ic_indeterminate = 0x7f080300;

  public static int mtrl_navigation_bar_item_background = 0x7f080301;

  public static int mtrl_popupmenu_background = 0x7f080302;

  public static int mtrl_popupmenu_background_overlay = 0x7f080303;

  /**
   * The ten mtrl_switch_thumb names run 0x7f080304 through 0x7f08030d. Compound suffixes such as
   * checked_pressed and pressed_checked are separate fields with separate values, so order within
   * a name matters for lookup.
   */
  public static int mtrl_switch_thumb = 0x7f080304;

  public static int mtrl_switch_thumb_checked = 0x7f080305;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f080306;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f080307;

  public static int mtrl_switch_thumb_pressed = 0x7f080308;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f080309;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08030a;

  public static int mtrl_switch_thumb_unchecked = 0x7f08030b;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f08030c;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08030d;

  public static int mtrl_switch_track = 0x7f08030e;

  public static int mtrl_switch_track_decoration = 0x7f08030f;

  public static int mtrl_tabs_default_indicator = 0x7f080310;

  public static int navigation_empty_icon = 0x7f080311;

  /**
   * The notification_ values climb by one from 0x7f080315 to 0x7f08031c, then skip 0x7f08031d and
   * resume at 0x7f08031e with notification_template_icon_bg.
   */
  public static int notification_action_background = 0x7f080315;

  public static int notification_bg = 0x7f080316;

  public static int notification_bg_low = 0x7f080317;

  public static int notification_bg_low_normal = 0x7f080318;

  public static int notification_bg_low_pressed = 0x7f080319;

  public static int notification_bg_normal = 0x7f08031a;

  public static int notification_bg_normal_pressed = 0x7f08031b;

  public static int notification_icon_background = 0x7f08031c;

  public static int notification_template_icon_bg = 0x7f08031e;

  public static int notification_template_icon_low_bg = 0x7f08031f;

  public static int notification_tile_bg = 0x7f080320;

  public static int notify_panel_notification_icon_bg = 0x7f080321;

  /**
   * test_level_drawable jumps from 0x7f080321 to 0x7f080365. That leaves a wide band of values
   * between the two to no field here.
   */
  public static int test_level_drawable = 0x7f080365;

  public static int tooltip_frame_dark = 0x7f08036f;

  /**
   * tooltip_frame_light holds 0x7f080370, the largest value in the table. Any value above it, or
   * below 0x7f080041, matches none of these names.
   */
  public static int tooltip_frame_light = 0x7f080370;
}
