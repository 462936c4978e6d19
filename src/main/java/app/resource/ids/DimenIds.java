/*
 * Holds named integer identifiers as public static final int fields that other code reads by name,
 * for example when looking up a value by its identifier. Most fields get their value inline, while
 * twelve are declared blank and assigned once in the static block at the end. The two styles
 * behave differently at compile time, which matters when editing or moving a value. The class
 * holds no other state, and its constructor does nothing, so using the fields never needs an
 * instance or any call order.
 */
package app.resource.ids;

/**
 * Being final, the class cannot be subclassed, so callers always read these exact fields. Every
 * field is a static final primitive, and none can be reassigned after class initialization.
 */
public final class DimenIds {
    /**
     * Fields with an inline constant initializer are compile-time constants. The Java compiler
     * copies their values into any class that reads them and allows them as switch case labels, so
     * changing one here has no effect on callers until those callers are recompiled too.
     */
    public static final int abc_action_bar_default_height_material = 2131165946;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
    public static final int abc_action_button_min_height_material = 2131165957;
    public static final int abc_action_button_min_width_material = 2131165958;
    public static final int abc_action_button_min_width_overflow_material = 2131165959;
    public static final int abc_alert_dialog_button_bar_height = 2131165960;
    public static final int abc_alert_dialog_button_dimen = 2131165961;
    public static final int abc_button_inset_horizontal_material = 2131165962;
    public static final int abc_button_inset_vertical_material = 2131165963;
    public static final int abc_button_padding_horizontal_material = 2131165964;
    public static final int abc_button_padding_vertical_material = 2131165965;
    /**
     * Declaration order does not follow numeric order. The group further down, from
     * abc_action_bar_content_inset_material at 2131165944, holds smaller values than this one, so
     * keep that in mind when searching for an unused value.
     */
    public static final int abc_control_corner_material = 2131165968;
    public static final int abc_control_inset_material = 2131165969;
    public static final int abc_control_padding_material = 2131165970;
    public static final int abc_dialog_corner_radius_material = 2131165971;
    public static final int abc_dialog_fixed_height_major = 2131165972;
    public static final int abc_dialog_fixed_height_minor = 2131165973;
    public static final int abc_dialog_fixed_width_major = 2131165974;
    public static final int abc_dialog_fixed_width_minor = 2131165975;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
    public static final int abc_dialog_list_padding_top_no_title = 2131165977;
    public static final int abc_dialog_min_width_major = 2131165978;
    public static final int abc_dialog_min_width_minor = 2131165979;
    public static final int abc_dialog_padding_material = 2131165980;
    public static final int abc_dialog_padding_top_material = 2131165981;
    public static final int abc_dialog_title_divider_material = 2131165982;
    /**
     * The inline values here step by one, except where a gap is left for a field assigned in the
     * static block. For example, 2131165984 is followed by 2131165987, and the static block
     * supplies 2131165985 and 2131165986.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165983;
    public static final int abc_disabled_alpha_material_light = 2131165984;
    public static final int abc_dropdownitem_text_padding_right = 2131165987;
    public static final int abc_edit_text_inset_bottom_material = 2131165988;
    public static final int abc_edit_text_inset_horizontal_material = 2131165989;
    public static final int abc_edit_text_inset_top_material = 2131165990;
    public static final int abc_floating_window_z = 2131165991;
    public static final int abc_list_item_height_large_material = 2131165992;
    public static final int abc_list_item_height_material = 2131165993;
    public static final int abc_list_item_height_small_material = 2131165994;
    public static final int abc_list_item_padding_horizontal_material = 2131165995;
    public static final int abc_panel_menu_list_width = 2131165996;
    public static final int abc_progress_bar_height_material = 2131165997;
    public static final int abc_seekbar_track_background_height_material = 2131166000;
    public static final int abc_seekbar_track_progress_height_material = 2131166001;
    public static final int abc_select_dialog_padding_start_material = 2131166002;
    public static final int abc_switch_padding = 2131166003;
    /**
     * The text-size entries run consecutively from 2131166004 to 2131166021 without a gap. That
     * run closes the block that begins at 2131165944.
     */
    public static final int abc_text_size_body_1_material = 2131166004;
    public static final int abc_text_size_body_2_material = 2131166005;
    public static final int abc_text_size_button_material = 2131166006;
    public static final int abc_text_size_caption_material = 2131166007;
    public static final int abc_text_size_display_1_material = 2131166008;
    public static final int abc_text_size_display_2_material = 2131166009;
    public static final int abc_text_size_display_3_material = 2131166010;
    public static final int abc_text_size_display_4_material = 2131166011;
    public static final int abc_text_size_headline_material = 2131166012;
    public static final int abc_text_size_large_material = 2131166013;
    public static final int abc_text_size_medium_material = 2131166014;
    public static final int abc_text_size_menu_header_material = 2131166015;
    public static final int abc_text_size_menu_material = 2131166016;
    public static final int abc_text_size_small_material = 2131166017;
    public static final int abc_text_size_subhead_material = 2131166018;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166019;
    public static final int abc_text_size_title_material = 2131166020;
    public static final int abc_text_size_title_material_toolbar = 2131166021;
    /**
     * These inline values, 2131165944, 2131165945 and 2131165947 to 2131165949, sit just below the
     * start of the earlier run. With 2131165946 on abc_action_bar_default_height_material, they
     * make that block contiguous.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;
    public static final int abc_action_bar_content_inset_with_nav = 2131165945;
    public static final int abc_action_bar_default_padding_end_material = 2131165947;
    public static final int abc_action_bar_default_padding_start_material = 2131165948;
    public static final int abc_action_bar_elevation_material = 2131165949;
    /**
     * These blank finals have no initializer, so Java requires the static block to assign each one
     * exactly once. Removing an assignment there, or adding a second one, is a compile error.
     * Because they are not constant variables, callers read them at run time, which triggers class
     * initialization, and they cannot serve as switch case labels.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_cascading_menus_min_smallest_width;
    /**
     * This group uses the consecutive values 2131166060 to 2131166064. The two entries at
     * 2131166065 and 2131166066 are declared further down, after the next group.
     */
    public static final int compat_button_inset_horizontal_material = 2131166060;
    public static final int compat_button_inset_vertical_material = 2131166061;
    public static final int compat_button_padding_horizontal_material = 2131166062;
    public static final int compat_button_padding_vertical_material = 2131166063;
    public static final int compat_control_corner_material = 2131166064;
    /**
     * Fifteen consecutive values, from 2131166369 to 2131166383, well above the compat group.
     */
    public static final int notification_action_icon_size = 2131166369;
    public static final int notification_action_text_size = 2131166370;
    public static final int notification_big_circle_margin = 2131166371;
    public static final int notification_content_margin_start = 2131166372;
    public static final int notification_large_icon_height = 2131166373;
    public static final int notification_large_icon_width = 2131166374;
    public static final int notification_main_column_padding_top = 2131166375;
    public static final int notification_media_narrow_margin = 2131166376;
    public static final int notification_right_icon_size = 2131166377;
    public static final int notification_right_side_padding_top = 2131166378;
    public static final int notification_small_icon_background_padding = 2131166379;
    public static final int notification_small_icon_size_as_large = 2131166380;
    public static final int notification_subtext_size = 2131166381;
    public static final int notification_top_pad = 2131166382;
    public static final int notification_top_pad_large_text = 2131166383;
    public static final int compat_notification_large_icon_max_height = 2131166065;
    public static final int compat_notification_large_icon_max_width = 2131166066;
    /**
     * The values in this group are not contiguous: 2131166121 and 2131166122 are followed by a
     * jump to 2131166146. Do not assume that two neighbouring fields hold neighbouring values.
     */
    public static final int disabled_alpha_material_dark = 2131166121;
    public static final int disabled_alpha_material_light = 2131166122;
    public static final int highlight_alpha_material_colored = 2131166146;
    public static final int highlight_alpha_material_dark = 2131166147;
    public static final int highlight_alpha_material_light = 2131166148;
    public static final int hint_alpha_material_dark = 2131166149;
    public static final int hint_alpha_material_light = 2131166150;
    public static final int hint_pressed_alpha_material_dark = 2131166151;
    public static final int hint_pressed_alpha_material_light = 2131166152;
    /**
     * The inline values here are 2131166400, 2131166401, 2131166402 and 2131166405. The four blank
     * finals below take 2131166403, 2131166404, 2131166406 and 2131166407, so this group covers
     * 2131166400 to 2131166407 with no gap.
     */
    public static final int tooltip_corner_radius = 2131166400;
    public static final int tooltip_horizontal_padding = 2131166401;
    public static final int tooltip_margin = 2131166402;
    public static final int tooltip_vertical_padding = 2131166405;
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // These run once, when the class is initialized, before any caller can read the fields.
        // Worked example: abc_action_bar_stacked_max_height gets 2131165953 and
        // abc_action_bar_stacked_tab_max_width gets 2131165954. This fills the gap between
        // 2131165952 and 2131165955 in the inline run, so together the two styles cover every
        // integer from 2131165944 to 2131166021 exactly once.
        abc_action_bar_stacked_max_height = 2131165953;
        abc_action_bar_stacked_tab_max_width = 2131165954;
        abc_cascading_menus_min_smallest_width = 2131165966;
        abc_config_prefDialogWidth = 2131165967;
        abc_dropdownitem_icon_width = 2131165985;
        abc_dropdownitem_text_padding_left = 2131165986;
        abc_search_view_preferred_height = 2131165998;
        abc_search_view_preferred_width = 2131165999;
        // The tooltip assignments take the values left out of the inline tooltip fields. Moving
        // any of these values inline would make the field a compile-time constant, so callers
        // compiled earlier would keep reading it at run time until rebuilt.
        tooltip_precise_anchor_extra_offset = 2131166403;
        tooltip_precise_anchor_threshold = 2131166404;
        tooltip_y_offset_non_touch = 2131166406;
        tooltip_y_offset_touch = 2131166407;
    }

    /**
     * An empty public constructor. The fields are static, so an instance carries no state of its
     * own.
     */
    public DimenIds() {
    }
}
