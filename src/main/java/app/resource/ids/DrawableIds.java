/*
 * Maps names to integer identifiers as public static final int fields, in the same two styles as
 * the sibling identifier class in this package. Some values are given inline and become
 * compile-time constants copied into callers. The others are blank finals that a static block
 * assigns once, during class initialization. The class defines no methods, and the compiler
 * supplies its implicit public no-argument constructor.
 */
package app.resource.ids;

/**
 * The class is final, and each field is static and final. No value can change after class
 * initialization.
 */
public final class DrawableIds {
    /**
     * A blank final: its value, 2131230735, is set in the static block below. Any field here
     * without an initializer must receive exactly one assignment there, or the class will not
     * compile.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 2131230736;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * Inline constants like this one are copied into the code that reads them. Changing the number
     * here leaves stale copies in callers that are not recompiled.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;
    /**
     * Values step by one across declaration order in this stretch. The static block supplies
     * 2131230742 to 2131230745 between 2131230741 and 2131230746, and the next run of blank finals
     * picks up at 2131230750.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230748;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230749;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230753;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230757;
    public static final int abc_ic_clear_material = 2131230758;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230760;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230763;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230767;
    public static final int abc_ic_star_black_16dp = 2131230768;
    public static final int abc_ic_star_black_36dp = 2131230769;
    public static final int abc_ic_star_black_48dp = 2131230770;
    public static final int abc_ic_star_half_black_16dp = 2131230771;
    public static final int abc_ic_star_half_black_36dp = 2131230772;
    public static final int abc_ic_star_half_black_48dp = 2131230773;
    public static final int abc_ic_voice_search_api_material = 2131230774;
    public static final int abc_item_background_holo_dark = 2131230775;
    public static final int abc_item_background_holo_light = 2131230776;
    public static final int abc_list_divider_material = 2131230777;
    /**
     * This field is assigned 2131230778 in the static block. That fills the single gap between
     * abc_list_divider_material at 2131230777 and abc_list_focused_holo at 2131230779.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230779;
    public static final int abc_list_longpressed_holo = 2131230780;
    public static final int abc_list_pressed_holo_dark = 2131230781;
    public static final int abc_list_pressed_holo_light = 2131230782;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230783;
    public static final int abc_list_selector_background_transition_holo_light = 2131230784;
    public static final int abc_list_selector_disabled_holo_dark = 2131230785;
    public static final int abc_list_selector_disabled_holo_light = 2131230786;
    public static final int abc_list_selector_holo_dark = 2131230787;
    public static final int abc_list_selector_holo_light = 2131230788;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    /**
     * Five consecutive inline values, from 2131230794 to 2131230798, lie between the static-block
     * runs ending at 2131230793 and starting at 2131230799.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230794;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230795;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230796;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230797;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230798;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * This value, 2131230820, closes the first block. Across inline initializers and static
     * assignments, every integer from 2131230735 to 2131230820 is used exactly once.
     */
    public static final int abc_vector_test = 2131230820;
    /**
     * A new block starts here at 2131230834, leaving 2131230821 to 2131230833 unused by this
     * class. Within the block, the values 2131230836 and 2131230837 are followed by 2131230840, so
     * the values are not consecutive even here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230834;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230835;
    public static final int btn_checkbox_unchecked_mtrl = 2131230836;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230837;
    public static final int btn_radio_off_mtrl = 2131230840;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230841;
    public static final int btn_radio_on_mtrl = 2131230842;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230843;
    /**
     * Twelve consecutive inline values, from 2131231014 to 2131231025, far above the previous
     * block.
     */
    public static final int notification_action_background = 2131231014;
    public static final int notification_bg = 2131231015;
    public static final int notification_bg_low = 2131231016;
    public static final int notification_bg_low_normal = 2131231017;
    public static final int notification_bg_low_pressed = 2131231018;
    public static final int notification_bg_normal = 2131231019;
    public static final int notification_bg_normal_pressed = 2131231020;
    public static final int notification_icon_background = 2131231021;
    public static final int notification_template_icon_bg = 2131231022;
    public static final int notification_template_icon_low_bg = 2131231023;
    public static final int notification_tile_bg = 2131231024;
    public static final int notify_panel_notification_icon_bg = 2131231025;
    /**
     * The last two fields take 2131231032 and 2131231033. Being inline, they are usable as switch
     * case labels, unlike the blank finals.
     */
    public static final int tooltip_frame_dark = 2131231032;
    public static final int tooltip_frame_light = 2131231033;

    static {
        // These assignments run once, when the class is first initialized, for example on the
        // first read of a blank-final field. That happens before any caller can see the values, so
        // no reader ever observes a blank final before its assignment. The order of the
        // assignments here does not affect the result.
        abc_ab_share_pack_mtrl_alpha = 2131230735;
        abc_btn_borderless_material = 2131230737;
        abc_btn_check_material = 2131230738;
        abc_btn_check_material_anim = 2131230739;
        abc_btn_colored_material = 2131230742;
        abc_btn_default_mtrl_shape = 2131230743;
        abc_btn_radio_material = 2131230744;
        abc_btn_radio_material_anim = 2131230745;
        abc_cab_background_internal_bg = 2131230750;
        abc_cab_background_top_material = 2131230751;
        abc_cab_background_top_mtrl_alpha = 2131230752;
        abc_dialog_material_background = 2131230754;
        abc_edit_text_material = 2131230755;
        abc_ic_ab_back_material = 2131230756;
        abc_ic_commit_search_api_mtrl_alpha = 2131230759;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230761;
        abc_ic_menu_cut_mtrl_alpha = 2131230762;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230764;
        abc_ic_menu_selectall_mtrl_alpha = 2131230765;
        abc_ic_menu_share_mtrl_alpha = 2131230766;
        // This assignment sits between the cluster ending at 2131230766 and the one starting at
        // 2131230789, matching the numeric position of its field.
        abc_list_divider_mtrl_alpha = 2131230778;
        abc_menu_hardkey_panel_mtrl_mult = 2131230789;
        abc_popup_background_mtrl_mult = 2131230790;
        abc_ratingbar_indicator_material = 2131230791;
        abc_ratingbar_material = 2131230792;
        abc_ratingbar_small_material = 2131230793;
        abc_seekbar_thumb_material = 2131230799;
        abc_seekbar_tick_mark_material = 2131230800;
        abc_seekbar_track_material = 2131230801;
        abc_spinner_mtrl_am_alpha = 2131230802;
        abc_spinner_textfield_background_material = 2131230803;
        abc_switch_thumb_material = 2131230804;
        abc_switch_track_mtrl_alpha = 2131230805;
        abc_tab_indicator_material = 2131230806;
        abc_text_cursor_material = 2131230808;
        // Six consecutive values, from 2131230809 to 2131230814, for the text-selection handle
        // fields, following abc_text_cursor_material at 2131230808.
        abc_text_select_handle_left_mtrl_dark = 2131230809;
        abc_text_select_handle_left_mtrl_light = 2131230810;
        abc_text_select_handle_middle_mtrl_dark = 2131230811;
        abc_text_select_handle_middle_mtrl_light = 2131230812;
        abc_text_select_handle_right_mtrl_dark = 2131230813;
        abc_text_select_handle_right_mtrl_light = 2131230814;
        abc_textfield_activated_mtrl_alpha = 2131230815;
        abc_textfield_default_mtrl_alpha = 2131230816;
        abc_textfield_search_activated_mtrl_alpha = 2131230817;
        abc_textfield_search_default_mtrl_alpha = 2131230818;
        // This is the final static assignment. Its value, 2131230819, is one less than the inline
        // abc_vector_test, which ends the first block.
        abc_textfield_search_material = 2131230819;
    }
}
