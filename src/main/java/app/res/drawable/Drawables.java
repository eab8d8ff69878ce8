/*
 * Holds integer ids for drawable resources as public static final fields, so other code can refer
 * to an id by name instead of by number. The class keeps no mutable state and declares no methods.
 * Its only code is the static initializer, which assigns the second group of fields once, when the
 * class is first initialized. The first group are constant variables, whose values the Java
 * compiler copies into any class that reads them. The second group is read from this class at run
 * time.
 */
package app.res.drawable;

// Drawable resource ids.
public final class Drawables{

    /**
     * Each field given a value on its declaration line is a compile-time constant. A class that
     * reads it gets the number copied in when that class is compiled, so changing a value here
     * reaches it only after it is recompiled too. In this group values rise with declaration
     * order, starting at 2131165190 here.
     */
    public static final int _xpopup_shadow =2131165190;
    /**
     * The jump from 2131165190 to 2131165239 shows the ids are not dense. Never derive an id by
     * adding an offset to a neighbouring field: 2131165190 + 1 matches no field in this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha =2131165239;
    public static final int abc_action_bar_item_background_material =2131165240;
    public static final int abc_btn_borderless_material =2131165241;
    public static final int abc_btn_check_material =2131165242;
    public static final int abc_btn_check_material_anim =2131165243;
    public static final int abc_btn_check_to_on_mtrl_000 =2131165244;
    public static final int abc_btn_check_to_on_mtrl_015 =2131165245;
    public static final int abc_btn_colored_material =2131165246;
    public static final int abc_btn_default_mtrl_shape =2131165247;
    public static final int abc_btn_radio_material =2131165248;
    public static final int abc_btn_radio_material_anim =2131165249;
    public static final int abc_btn_radio_to_on_mtrl_000 =2131165250;
    public static final int abc_btn_radio_to_on_mtrl_015 =2131165251;
    public static final int abc_btn_switch_to_on_mtrl_00001 =2131165252;
    public static final int abc_btn_switch_to_on_mtrl_00012 =2131165253;
    public static final int abc_cab_background_internal_bg =2131165254;
    public static final int abc_cab_background_top_material =2131165255;
    public static final int abc_cab_background_top_mtrl_alpha =2131165256;
    public static final int abc_control_background_material =2131165257;
    public static final int abc_dialog_material_background =2131165258;
    public static final int abc_edit_text_material =2131165259;
    public static final int abc_ic_ab_back_material =2131165260;
    public static final int abc_ic_arrow_drop_right_black_24dp =2131165261;
    public static final int abc_ic_clear_material =2131165262;
    public static final int abc_ic_commit_search_api_mtrl_alpha =2131165263;
    public static final int abc_ic_go_search_api_material =2131165264;
    public static final int abc_ic_menu_copy_mtrl_am_alpha =2131165265;
    public static final int abc_ic_menu_cut_mtrl_alpha =2131165266;
    public static final int abc_ic_menu_overflow_material =2131165267;
    public static final int abc_ic_menu_paste_mtrl_am_alpha =2131165268;
    public static final int abc_ic_menu_selectall_mtrl_alpha =2131165269;
    public static final int abc_ic_menu_share_mtrl_alpha =2131165270;
    public static final int abc_ic_search_api_material =2131165271;
    public static final int abc_ic_star_black_16dp =2131165272;
    public static final int abc_ic_star_black_36dp =2131165273;
    public static final int abc_ic_star_black_48dp =2131165274;
    public static final int abc_ic_star_half_black_16dp =2131165275;
    public static final int abc_ic_star_half_black_36dp =2131165276;
    public static final int abc_ic_star_half_black_48dp =2131165277;
    public static final int abc_ic_voice_search_api_material =2131165278;
    public static final int abc_item_background_holo_dark =2131165279;
    public static final int abc_item_background_holo_light =2131165280;
    public static final int abc_list_divider_material =2131165281;
    public static final int abc_list_divider_mtrl_alpha =2131165282;
    public static final int abc_list_focused_holo =2131165283;
    public static final int abc_list_longpressed_holo =2131165284;
    public static final int abc_list_pressed_holo_dark =2131165285;
    public static final int abc_list_pressed_holo_light =2131165286;
    public static final int abc_list_selector_background_transition_holo_dark =2131165287;
    public static final int abc_list_selector_background_transition_holo_light =2131165288;
    public static final int abc_list_selector_disabled_holo_dark =2131165289;
    public static final int abc_list_selector_disabled_holo_light =2131165290;
    public static final int abc_list_selector_holo_dark =2131165291;
    public static final int abc_list_selector_holo_light =2131165292;
    public static final int abc_menu_hardkey_panel_mtrl_mult =2131165293;
    public static final int abc_popup_background_mtrl_mult =2131165294;
    public static final int abc_ratingbar_indicator_material =2131165295;
    public static final int abc_ratingbar_material =2131165296;
    public static final int abc_ratingbar_small_material =2131165297;
    public static final int abc_scrubber_control_off_mtrl_alpha =2131165298;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 =2131165299;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 =2131165300;
    public static final int abc_scrubber_primary_mtrl_alpha =2131165301;
    public static final int abc_scrubber_track_mtrl_alpha =2131165302;
    public static final int abc_seekbar_thumb_material =2131165303;
    public static final int abc_seekbar_tick_mark_material =2131165304;
    public static final int abc_seekbar_track_material =2131165305;
    public static final int abc_spinner_mtrl_am_alpha =2131165306;
    public static final int abc_spinner_textfield_background_material =2131165307;
    public static final int abc_switch_thumb_material =2131165308;
    public static final int abc_switch_track_mtrl_alpha =2131165309;
    public static final int abc_tab_indicator_material =2131165310;
    public static final int abc_tab_indicator_mtrl_alpha =2131165311;
    public static final int abc_text_cursor_material =2131165312;
    public static final int abc_text_select_handle_left_mtrl_dark =2131165313;
    public static final int abc_text_select_handle_left_mtrl_light =2131165314;
    public static final int abc_text_select_handle_middle_mtrl_dark =2131165315;
    public static final int abc_text_select_handle_middle_mtrl_light =2131165316;
    public static final int abc_text_select_handle_right_mtrl_dark =2131165317;
    public static final int abc_text_select_handle_right_mtrl_light =2131165318;
    public static final int abc_textfield_activated_mtrl_alpha =2131165319;
    public static final int abc_textfield_default_mtrl_alpha =2131165320;
    public static final int abc_textfield_search_activated_mtrl_alpha =2131165321;
    public static final int abc_textfield_search_default_mtrl_alpha =2131165322;
    public static final int abc_textfield_search_material =2131165323;
    public static final int abc_vector_test =2131165324;
    public static final int ajiantouheh =2131165325;
    public static final int avd_hide_password =2131165326;
    public static final int avd_show_password =2131165327;
    public static final int bar_arrows_left_black =2131165328;
    public static final int bar_arrows_left_white =2131165329;
    public static final int bg_common_dark_stroke_corner_3 =2131165330;
    public static final int bg_common_white_corner_10 =2131165331;
    public static final int bg_common_white_stroke_corner_3 =2131165332;
    public static final int bg_idiom_dic_divider =2131165333;
    public static final int bg_idiom_index_bar =2131165334;
    public static final int bg_idiom_pass_item =2131165335;
    public static final int bg_idiom_pass_next =2131165336;
    public static final int bg_idiom_pass_prev =2131165337;
    public static final int bg_idiom_rm_sel_char =2131165338;
    public static final int bg_text_switch_item =2131165339;
    public static final int brvah_sample_footer_loading =2131165340;
    public static final int brvah_sample_footer_loading_progress =2131165341;
    /**
     * The four checkbox and four radio fields run in unbroken steps of 1, from 2131165342 to
     * 2131165349.
     */
    public static final int btn_checkbox_checked_mtrl =2131165342;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation =2131165343;
    public static final int btn_checkbox_unchecked_mtrl =2131165344;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =2131165345;
    public static final int btn_radio_off_mtrl =2131165346;
    public static final int btn_radio_off_to_on_mtrl_animation =2131165347;
    public static final int btn_radio_on_mtrl =2131165348;
    public static final int btn_radio_on_to_off_mtrl_animation =2131165349;
    public static final int cb_agreement_read =2131165350;
    public static final int design_bottom_navigation_item_background =2131165351;
    public static final int design_fab_background =2131165352;
    public static final int design_ic_visibility =2131165353;
    public static final int design_ic_visibility_off =2131165354;
    public static final int design_password_eye =2131165355;
    public static final int design_snackbar_background =2131165356;
    /**
     * The sequence skips 2131165358 here: this field is 2131165357 and the next is 2131165359.
     * Adjacent names can therefore have gaps between their ids.
     */
    public static final int dialog_loading_bg =2131165357;
    public static final int ic_com_agree_check_n =2131165359;
    public static final int ic_com_agree_check_s =2131165360;
    public static final int ic_common_baseline_arrow_black_back_24 =2131165361;
    public static final int ic_common_baseline_arrow_black_back_ios_24 =2131165362;
    public static final int ic_common_baseline_arrow_gray_back_24 =2131165363;
    public static final int ic_common_baseline_arrow_gray_forward_ios_24 =2131165364;
    public static final int ic_common_baseline_arrow_white_back_24 =2131165365;
    public static final int ic_common_baseline_arrow_white_back_ios_24 =2131165366;
    public static final int ic_common_baseline_arrow_white_forward_ios_24 =2131165367;
    public static final int ic_common_baseline_close_24 =2131165368;
    public static final int ic_common_baseline_keyboard_gray_arrow_down_24 =2131165369;
    public static final int ic_common_baseline_keyboard_gray_arrow_up_24 =2131165370;
    public static final int ic_common_corner_spike =2131165371;
    public static final int ic_common_gray_copy =2131165372;
    public static final int ic_common_no_data =2131165373;
    /**
     * The inline list jumps from 2131165373 to 2131165383. The values 2131165380 to 2131165382 in
     * that gap belong to the char background fields assigned in the static block. The two groups
     * interleave in number order while staying apart in the source.
     */
    public static final int ic_idiom_collect_items_bg =2131165383;
    public static final int ic_idiom_detail_derivation_flag =2131165384;
    public static final int ic_idiom_detail_explain_flag =2131165385;
    public static final int ic_idiom_detail_other_bg =2131165386;
    /**
     * The value 2131165387 just before this one is ic_idiom_detail_query from the static block.
     * The two after it, 2131165389 and 2131165390, are the star and unstar fields, so
     * ic_idiom_detail_word_bg resumes at 2131165391.
     */
    public static final int ic_idiom_detail_sample_flag =2131165388;
    public static final int ic_idiom_detail_word_bg =2131165391;
    public static final int ic_idiom_dialog_close =2131165392;
    public static final int ic_idiom_dialog_next_bg =2131165393;
    /**
     * Here 2131165394 and 2131165395, between ic_idiom_dialog_next_bg and this field, are the
     * next-round and try-again ids assigned in the static block.
     */
    public static final int ic_idiom_dic_all_bg =2131165396;
    public static final int ic_idiom_dic_et_bg =2131165397;
    public static final int ic_idiom_dic_header_bg =2131165398;
    public static final int ic_idiom_dic_right_arrow =2131165399;
    public static final int ic_idiom_dic_search_flag =2131165400;
    /**
     * This resumes at 2131165408 because 2131165401 to 2131165407 are taken by the err and guess
     * fields of the static block.
     */
    public static final int ic_idiom_mine_collect =2131165408;
    public static final int ic_idiom_no_data_flag =2131165409;
    public static final int ic_idiom_pass_lock =2131165410;
    public static final int ic_idiom_pass_next_d =2131165411;
    public static final int ic_idiom_pass_next_e =2131165412;
    public static final int ic_idiom_pass_prev_d =2131165413;
    public static final int ic_idiom_pass_prev_e =2131165414;
    /**
     * This field is 2131165420 because 2131165415 to 2131165419 go to the pj, pp, py and remove
     * fields assigned in the static block.
     */
    public static final int ic_idiom_rm_skip =2131165420;
    public static final int ic_idiom_rm_tip =2131165421;
    public static final int ic_idiom_sel_pass_bg =2131165422;
    public static final int ic_idiom_skip =2131165423;
    public static final int ic_idiom_sub_page_back =2131165424;
    public static final int ic_idiom_sub_page_bg =2131165425;
    /**
     * The static block's ic_idiom_zc takes 2131165426, right after ic_idiom_sub_page_bg. No field
     * in this class uses 2131165427 to 2131165442.
     */
    public static final int ic_mtrl_checked_circle =2131165443;
    public static final int ic_mtrl_chip_checked_black =2131165444;
    public static final int ic_mtrl_chip_checked_circle =2131165445;
    public static final int ic_mtrl_chip_close_circle =2131165446;
    /**
     * Another wide gap: the previous field is 2131165446 and this one is 2131165650.
     */
    public static final int material_ic_calendar_black_24dp =2131165650;
    public static final int material_ic_clear_black_24dp =2131165651;
    public static final int material_ic_edit_black_24dp =2131165652;
    public static final int material_ic_keyboard_arrow_left_black_24dp =2131165653;
    public static final int material_ic_keyboard_arrow_right_black_24dp =2131165654;
    public static final int material_ic_menu_arrow_down_black_24dp =2131165655;
    public static final int material_ic_menu_arrow_up_black_24dp =2131165656;
    public static final int mtrl_dialog_background =2131165657;
    public static final int mtrl_dropdown_arrow =2131165658;
    public static final int mtrl_ic_arrow_drop_down =2131165659;
    public static final int mtrl_ic_arrow_drop_up =2131165660;
    public static final int mtrl_ic_cancel =2131165661;
    public static final int mtrl_ic_error =2131165662;
    public static final int mtrl_popupmenu_background =2131165663;
    public static final int mtrl_popupmenu_background_dark =2131165664;
    public static final int mtrl_tabs_default_indicator =2131165665;
    public static final int navigation_empty_icon =2131165667;
    public static final int notification_action_background =2131165668;
    public static final int notification_bg =2131165669;
    public static final int notification_bg_low =2131165670;
    public static final int notification_bg_low_normal =2131165671;
    public static final int notification_bg_low_pressed =2131165672;
    public static final int notification_bg_normal =2131165673;
    public static final int notification_bg_normal_pressed =2131165674;
    public static final int notification_icon_background =2131165675;
    public static final int notification_template_icon_bg =2131165676;
    public static final int notification_template_icon_low_bg =2131165677;
    public static final int notification_tile_bg =2131165678;
    public static final int notify_panel_notification_icon_bg =2131165679;
    /**
     * The static block's sp_idiom_cell fields take 2131165681 to 2131165683, just before this
     * field. No field has 2131165680.
     */
    public static final int stk_agreement_no_agree_6 =2131165684;
    public static final int stk_dlg_close =2131165685;
    public static final int stk_xpopup_confirm_1 =2131165686;
    public static final int stk_xpopup_confirm_2 =2131165687;
    public static final int stk_xpopup_confirm_3 =2131165688;
    public static final int stk_xpopup_header_1 =2131165689;
    public static final int stk_xpopup_header_2 =2131165690;
    public static final int stk_xpopup_header_3 =2131165691;
    /**
     * This field is 2131165693, so 2131165692 matches no field.
     */
    public static final int test_custom_background =2131165693;
    public static final int tooltip_frame_dark =2131165694;
    public static final int tooltip_frame_light =2131165695;
    /**
     * This is the largest id in the class. Nothing in the class lies between tooltip_frame_light
     * (2131165695) and this value.
     */
    public static final int utils_toast_bg =2131165714;

    /**
     * From here the fields are blank finals, declared without a value and assigned in the static
     * block below. Java requires each one to be assigned exactly once there, so a new field in
     * this group without a matching assignment, or one assigned twice, will not compile. Because
     * these are not constant variables, other classes read them from this class at run time, which
     * first initializes it. They also cannot serve as switch case labels or annotation values.
     */
    public static final int ic_idiom_char_err_bg;

    public static final int ic_idiom_char_normal_bg;

    public static final int ic_idiom_char_right_bg;

    /**
     * Declared after the char background fields, but its id 2131165387 sits between
     * ic_idiom_detail_other_bg (2131165386) and ic_idiom_detail_sample_flag (2131165388) in the
     * first group. Declaration order here does not follow numeric order against the other group.
     */
    public static final int ic_idiom_detail_query;

    public static final int ic_idiom_detail_star;

    public static final int ic_idiom_detail_unstar;

    public static final int ic_idiom_dialog_next_round;

    public static final int ic_idiom_dialog_try_again;

    public static final int ic_idiom_err_answer_bg;

    public static final int ic_idiom_err_ques_bg;

    /**
     * The five guess fields declared from here on get consecutive ids, 2131165403 through
     * 2131165407.
     */
    public static final int ic_idiom_guess;

    public static final int ic_idiom_guess_error;

    public static final int ic_idiom_guess_error_bg;

    public static final int ic_idiom_guess_normal_bg;

    public static final int ic_idiom_guess_right;

    public static final int ic_idiom_pj_answer_bg;

    public static final int ic_idiom_pj_ques_bg;

    /**
     * The ids for ic_idiom_pp, ic_idiom_py_idiom and ic_idiom_remove are the consecutive values
     * 2131165417 to 2131165419.
     */
    public static final int ic_idiom_pp;

    public static final int ic_idiom_py_idiom;

    public static final int ic_idiom_remove;

    public static final int ic_idiom_zc;

    /**
     * The sp_idiom_cell fields end the blank-final group. Their ids, 2131165681 to 2131165683,
     * fall between notify_panel_notification_icon_bg (2131165679) and stk_agreement_no_agree_6
     * (2131165684).
     */
    public static final int sp_idiom_cell_d;

    public static final int sp_idiom_cell_e;

    public static final int sp_idiom_cell_s;

    static {
        // Runs once, during class initialization, so any other class that reads these fields sees
        // the assigned values. The assignments follow the declaration order above, and their
        // values rise starting at 2131165380. No assignment reads another field, so reordering
        // them would not change any value.
        ic_idiom_char_err_bg =2131165380;
        ic_idiom_char_normal_bg =2131165381;
        ic_idiom_char_right_bg =2131165382;
        ic_idiom_detail_query =2131165387;
        ic_idiom_detail_star =2131165389;
        ic_idiom_detail_unstar =2131165390;
        ic_idiom_dialog_next_round =2131165394;
        ic_idiom_dialog_try_again =2131165395;
        ic_idiom_err_answer_bg =2131165401;
        ic_idiom_err_ques_bg =2131165402;
        // These five assignments give the guess fields 2131165403 to 2131165407 in steps of 1,
        // matching the order of their declarations.
        ic_idiom_guess =2131165403;
        ic_idiom_guess_error =2131165404;
        ic_idiom_guess_error_bg =2131165405;
        ic_idiom_guess_normal_bg =2131165406;
        ic_idiom_guess_right =2131165407;
        ic_idiom_pj_answer_bg =2131165415;
        ic_idiom_pj_ques_bg =2131165416;
        ic_idiom_pp =2131165417;
        ic_idiom_py_idiom =2131165418;
        ic_idiom_remove =2131165419;
        // This is one past ic_idiom_sub_page_bg (2131165425) in the first group, and the last id
        // below the gap that ends at 2131165443.
        ic_idiom_zc =2131165426;
        sp_idiom_cell_d =2131165681;
        sp_idiom_cell_e =2131165682;
        // Last assignment. Checked against both groups, every value in the class is distinct, so
        // each id maps back to exactly one field name here.
        sp_idiom_cell_s =2131165683;
    }

}
