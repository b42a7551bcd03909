/*
 * Holds int identifiers for drawable resources as static final fields, one per drawable name, with
 * no methods. Most fields are constant variables set at their declaration; three are declared
 * blank and assigned in the static initializer at the end, which changes how callers read them.
 * Values grow strictly in declaration order, in runs of consecutive numbers broken by gaps.
 */
package operation.dialog.lib;

/**
 * Declared abstract, so it cannot be instantiated; every member is static and is read through the
 * class name.
 */
public abstract class DrawableRes {
    /**
     * abc_ab_share_pack_mtrl_alpha through abc_vector_test form one unbroken run, 2131230800 up to
     * 2131230878, 79 values, each one more than the field above. Fields that are constant
     * variables are copied into the code that uses them, so that code must be rebuilt to see a
     * changed value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230800;
    public static final int abc_action_bar_item_background_material = 2131230801;
    public static final int abc_btn_borderless_material = 2131230802;
    public static final int abc_btn_check_material = 2131230803;
    public static final int abc_btn_check_material_anim = 2131230804;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230805;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230806;
    public static final int abc_btn_colored_material = 2131230807;
    public static final int abc_btn_default_mtrl_shape = 2131230808;
    public static final int abc_btn_radio_material = 2131230809;
    public static final int abc_btn_radio_material_anim = 2131230810;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230811;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230812;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230813;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230814;
    public static final int abc_cab_background_internal_bg = 2131230815;
    public static final int abc_cab_background_top_material = 2131230816;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230817;
    public static final int abc_control_background_material = 2131230818;
    public static final int abc_dialog_material_background = 2131230819;
    public static final int abc_edit_text_material = 2131230820;
    public static final int abc_ic_ab_back_material = 2131230821;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230822;
    public static final int abc_ic_clear_material = 2131230823;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230824;
    public static final int abc_ic_go_search_api_material = 2131230825;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230826;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230827;
    public static final int abc_ic_menu_overflow_material = 2131230828;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230829;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230830;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230831;
    public static final int abc_ic_search_api_material = 2131230832;
    public static final int abc_ic_voice_search_api_material = 2131230833;
    public static final int abc_item_background_holo_dark = 2131230834;
    public static final int abc_item_background_holo_light = 2131230835;
    public static final int abc_list_divider_material = 2131230836;
    public static final int abc_list_divider_mtrl_alpha = 2131230837;
    public static final int abc_list_focused_holo = 2131230838;
    public static final int abc_list_longpressed_holo = 2131230839;
    public static final int abc_list_pressed_holo_dark = 2131230840;
    public static final int abc_list_pressed_holo_light = 2131230841;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230842;
    public static final int abc_list_selector_background_transition_holo_light = 2131230843;
    public static final int abc_list_selector_disabled_holo_dark = 2131230844;
    public static final int abc_list_selector_disabled_holo_light = 2131230845;
    public static final int abc_list_selector_holo_dark = 2131230846;
    public static final int abc_list_selector_holo_light = 2131230847;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230848;
    public static final int abc_popup_background_mtrl_mult = 2131230849;
    public static final int abc_ratingbar_indicator_material = 2131230850;
    public static final int abc_ratingbar_material = 2131230851;
    public static final int abc_ratingbar_small_material = 2131230852;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230853;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230854;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230855;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230856;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230857;
    public static final int abc_seekbar_thumb_material = 2131230858;
    public static final int abc_seekbar_tick_mark_material = 2131230859;
    public static final int abc_seekbar_track_material = 2131230860;
    public static final int abc_spinner_mtrl_am_alpha = 2131230861;
    public static final int abc_spinner_textfield_background_material = 2131230862;
    public static final int abc_star_black_48dp = 2131230863;
    public static final int abc_star_half_black_48dp = 2131230864;
    public static final int abc_switch_thumb_material = 2131230865;
    public static final int abc_switch_track_mtrl_alpha = 2131230866;
    public static final int abc_tab_indicator_material = 2131230867;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230868;
    public static final int abc_text_cursor_material = 2131230869;
    public static final int abc_text_select_handle_left_mtrl = 2131230870;
    public static final int abc_text_select_handle_middle_mtrl = 2131230871;
    public static final int abc_text_select_handle_right_mtrl = 2131230872;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230873;
    public static final int abc_textfield_default_mtrl_alpha = 2131230874;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230875;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230876;
    public static final int abc_textfield_search_material = 2131230877;
    public static final int abc_vector_test = 2131230878;
    /**
     * Jumps by 6 from the previous field, 2131230878 to 2131230884; the values in between belong
     * to no field here.
     */
    public static final int avd_hide_password = 2131230884;
    public static final int avd_show_password = 2131230885;
    /**
     * Blank final with no value here; the static initializer assigns 2131230891. It is therefore
     * not a constant variable: code reading it fetches it from this class at run time, which first
     * initializes the class, and it cannot serve as a switch case label. Its value still lies
     * between avd_show_password and bg_banner_mask, keeping the ascending order.
     */
    public static final int banner_place_holder;
    public static final int bg_banner_mask = 2131230897;
    /**
     * bg_dialog_1_button through bg_dialog_6_button run from 2131230949 to 2131230956, eight
     * values, 52 above bg_banner_mask.
     */
    public static final int bg_dialog_1_button = 2131230949;
    public static final int bg_dialog_2_button = 2131230950;
    public static final int bg_dialog_4 = 2131230951;
    public static final int bg_dialog_5 = 2131230952;
    public static final int bg_dialog_5_book = 2131230953;
    public static final int bg_dialog_6_book = 2131230954;
    public static final int bg_dialog_6_book_gems = 2131230955;
    public static final int bg_dialog_6_button = 2131230956;
    /**
     * Two runs of four, 2131231140 to 2131231143 and 2131231146 to 2131231149; 2131231144 and
     * 2131231145 are skipped.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231140;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231141;
    public static final int btn_checkbox_unchecked_mtrl = 2131231142;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231143;
    public static final int btn_radio_off_mtrl = 2131231146;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231147;
    public static final int btn_radio_on_mtrl = 2131231148;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231149;
    /**
     * Blank final like banner_place_holder; the static initializer gives it 2131231210, one below
     * design_fab_background, so it fits the ascending order.
     */
    public static final int default_cover;
    /**
     * design_fab_background through design_snackbar_background run from 2131231211 to 2131231215.
     */
    public static final int design_fab_background = 2131231211;
    public static final int design_ic_visibility = 2131231212;
    public static final int design_ic_visibility_off = 2131231213;
    public static final int design_password_eye = 2131231214;
    public static final int design_snackbar_background = 2131231215;
    /**
     * From here to ic_update_tint the values stand alone or in short runs. For example,
     * ic_call_answer through ic_call_decline_low run from 2131231272 to 2131231277.
     */
    public static final int dialog_close_2 = 2131231222;
    public static final int ic_arrow_back_black_24 = 2131231245;
    public static final int ic_book_rate_star_dialog = 2131231266;
    public static final int ic_call_answer = 2131231272;
    public static final int ic_call_answer_low = 2131231273;
    public static final int ic_call_answer_video = 2131231274;
    public static final int ic_call_answer_video_low = 2131231275;
    public static final int ic_call_decline = 2131231276;
    public static final int ic_call_decline_low = 2131231277;
    public static final int ic_clear_black_24 = 2131231282;
    public static final int ic_clock_black_24dp = 2131231283;
    public static final int ic_keyboard_black_24dp = 2131231366;
    public static final int ic_m3_chip_check = 2131231385;
    public static final int ic_m3_chip_checked_circle = 2131231386;
    public static final int ic_m3_chip_close = 2131231387;
    public static final int ic_mtrl_checked_circle = 2131231423;
    public static final int ic_mtrl_chip_checked_black = 2131231424;
    public static final int ic_mtrl_chip_checked_circle = 2131231425;
    public static final int ic_mtrl_chip_close_circle = 2131231426;
    public static final int ic_search_black_24 = 2131231517;
    public static final int ic_update_tint = 2131231548;
    /**
     * img_dialog_4, img_dialog_6_gems and img_dialog_close are consecutive, 2131231596 to
     * 2131231598.
     */
    public static final int img_dialog_4 = 2131231596;
    public static final int img_dialog_6_gems = 2131231597;
    public static final int img_dialog_close = 2131231598;
    public static final int indeterminate_static = 2131231607;
    /**
     * m3_avd_hide_password through material_ic_menu_arrow_up_black_24dp form one run of 21 values,
     * 2131231619 to 2131231639.
     */
    public static final int m3_avd_hide_password = 2131231619;
    public static final int m3_avd_show_password = 2131231620;
    public static final int m3_bottom_sheet_drag_handle = 2131231621;
    public static final int m3_password_eye = 2131231622;
    public static final int m3_popupmenu_background_overlay = 2131231623;
    public static final int m3_radiobutton_ripple = 2131231624;
    public static final int m3_selection_control_ripple = 2131231625;
    public static final int m3_tabs_background = 2131231626;
    public static final int m3_tabs_line_indicator = 2131231627;
    public static final int m3_tabs_rounded_line_indicator = 2131231628;
    public static final int m3_tabs_transparent_background = 2131231629;
    public static final int material_cursor_drawable = 2131231630;
    public static final int material_ic_calendar_black_24dp = 2131231631;
    public static final int material_ic_clear_black_24dp = 2131231632;
    public static final int material_ic_edit_black_24dp = 2131231633;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231634;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231635;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231636;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231637;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231638;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231639;
    /**
     * mtrl_bottomsheet_drag_handle through notify_panel_notification_icon_bg run without gaps from
     * 2131231650 to 2131231700, 51 values.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231650;
    public static final int mtrl_checkbox_button = 2131231651;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231652;
    public static final int mtrl_checkbox_button_icon = 2131231653;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231654;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231655;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231656;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231657;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231658;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231659;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231660;
    public static final int mtrl_dialog_background = 2131231661;
    public static final int mtrl_dropdown_arrow = 2131231662;
    public static final int mtrl_ic_arrow_drop_down = 2131231663;
    public static final int mtrl_ic_arrow_drop_up = 2131231664;
    public static final int mtrl_ic_cancel = 2131231665;
    public static final int mtrl_ic_check_mark = 2131231666;
    public static final int mtrl_ic_checkbox_checked = 2131231667;
    public static final int mtrl_ic_checkbox_unchecked = 2131231668;
    public static final int mtrl_ic_error = 2131231669;
    public static final int mtrl_ic_indeterminate = 2131231670;
    public static final int mtrl_navigation_bar_item_background = 2131231671;
    public static final int mtrl_popupmenu_background = 2131231672;
    public static final int mtrl_popupmenu_background_overlay = 2131231673;
    public static final int mtrl_switch_thumb = 2131231674;
    public static final int mtrl_switch_thumb_checked = 2131231675;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231676;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231677;
    public static final int mtrl_switch_thumb_pressed = 2131231678;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231679;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231680;
    public static final int mtrl_switch_thumb_unchecked = 2131231681;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231682;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231683;
    public static final int mtrl_switch_track = 2131231684;
    public static final int mtrl_switch_track_decoration = 2131231685;
    public static final int mtrl_tabs_default_indicator = 2131231686;
    public static final int navigation_empty_icon = 2131231687;
    public static final int notification_action_background = 2131231688;
    public static final int notification_bg = 2131231689;
    public static final int notification_bg_low = 2131231690;
    public static final int notification_bg_low_normal = 2131231691;
    public static final int notification_bg_low_pressed = 2131231692;
    public static final int notification_bg_normal = 2131231693;
    public static final int notification_bg_normal_pressed = 2131231694;
    public static final int notification_icon_background = 2131231695;
    public static final int notification_oversize_large_icon_bg = 2131231696;
    public static final int notification_template_icon_bg = 2131231697;
    public static final int notification_template_icon_low_bg = 2131231698;
    public static final int notification_tile_bg = 2131231699;
    public static final int notify_panel_notification_icon_bg = 2131231700;
    /**
     * Blank final assigned in the static initializer; its value 2131231701 directly follows
     * notify_panel_notification_icon_bg.
     */
    public static final int place_holder_cover;
    /**
     * test_level_drawable through tooltip_frame_light run from 2131231755 to 2131231757.
     */
    public static final int test_level_drawable = 2131231755;
    public static final int tooltip_frame_dark = 2131231756;
    public static final int tooltip_frame_light = 2131231757;
    /**
     * Largest value in the class, 2131231778.
     */
    public static final int vl_book_depth = 2131231778;

    static {
        // Each blank final must be assigned exactly once in this initializer. Dropping any of
        // these three lines, or assigning a field twice, breaks the Java definite-assignment
        // rules, and the class is rejected.
        banner_place_holder = 2131230891;
        // Runs once, when the class is first initialized, for example on the first read of one of
        // these three fields. Reading a constant field does not trigger it.
        default_cover = 2131231210;
        place_holder_cover = 2131231701;
    }
}
