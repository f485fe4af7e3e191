package com.dorrobex.niotificationutil;

public final class R {
    public static final class attr {
        public static final int font = 2130771975;
        public static final int fontProviderAuthority = 2130771968;
        public static final int fontProviderCerts = 2130771971;
        public static final int fontProviderFetchStrategy = 2130771972;
        public static final int fontProviderFetchTimeout = 2130771973;
        public static final int fontProviderPackage = 2130771969;
        public static final int fontProviderQuery = 2130771970;
        public static final int fontStyle = 2130771974;
        public static final int fontWeight = 2130771976;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131165184;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131296256;
        public static final int notification_icon_bg_color = 2131296257;
        public static final int notification_material_background_media_default_color = 2131296258;
        public static final int primary_text_default_material_dark = 2131296259;
        public static final int ripple_material_light = 2131296260;
        public static final int secondary_text_default_material_dark = 2131296261;
        public static final int secondary_text_default_material_light = 2131296262;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131230724;
        public static final int compat_button_inset_vertical_material = 2131230725;
        public static final int compat_button_padding_horizontal_material = 2131230726;
        public static final int compat_button_padding_vertical_material = 2131230727;
        public static final int compat_control_corner_material = 2131230728;
        public static final int notification_action_icon_size = 2131230729;
        public static final int notification_action_text_size = 2131230730;
        public static final int notification_big_circle_margin = 2131230731;
        public static final int notification_content_margin_start = 2131230721;
        public static final int notification_large_icon_height = 2131230732;
        public static final int notification_large_icon_width = 2131230733;
        public static final int notification_main_column_padding_top = 2131230722;
        public static final int notification_media_narrow_margin = 2131230723;
        public static final int notification_right_icon_size = 2131230734;
        public static final int notification_right_side_padding_top = 2131230720;
        public static final int notification_small_icon_background_padding = 2131230735;
        public static final int notification_small_icon_size_as_large = 2131230736;
        public static final int notification_subtext_size = 2131230737;
        public static final int notification_top_pad = 2131230738;
        public static final int notification_top_pad_large_text = 2131230739;
    }

    public static final class drawable {
        public static final int notification_action_background = 2130837564;
        public static final int notification_bg = 2130837565;
        public static final int notification_bg_low = 2130837566;
        public static final int notification_bg_low_normal = 2130837567;
        public static final int notification_bg_low_pressed = 2130837568;
        public static final int notification_bg_normal = 2130837569;
        public static final int notification_bg_normal_pressed = 2130837570;
        public static final int notification_icon_background = 2130837571;
        public static final int notification_template_icon_bg = 2130837579;
        public static final int notification_template_icon_low_bg = 2130837580;
        public static final int notification_tile_bg = 2130837572;
        public static final int notify_panel_notification_icon_bg = 2130837573;
    }

    public static final class id {
        public static final int action0 = 2131427426;
        public static final int action_container = 2131427423;
        public static final int action_divider = 2131427430;
        public static final int action_image = 2131427424;
        public static final int action_text = 2131427425;
        public static final int actions = 2131427438;
        public static final int async = 2131427353;
        public static final int blocking = 2131427354;
        public static final int cancel_action = 2131427427;
        public static final int chronometer = 2131427435;
        public static final int end_padder = 2131427441;
        public static final int forever = 2131427355;
        public static final int icon = 2131427367;
        public static final int icon_group = 2131427439;
        public static final int info = 2131427436;
        public static final int italic = 2131427356;
        public static final int line1 = 2131427343;
        public static final int line3 = 2131427344;
        public static final int media_actions = 2131427429;
        public static final int normal = 2131427357;
        public static final int notification_background = 2131427437;
        public static final int notification_main_column = 2131427432;
        public static final int notification_main_column_container = 2131427431;
        public static final int right_icon = 2131427440;
        public static final int right_side = 2131427433;
        public static final int status_bar_latest_event_content = 2131427428;
        public static final int text = 2131427350;
        public static final int text2 = 2131427351;
        public static final int time = 2131427434;
        public static final int title = 2131427352;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131492864;
        public static final int status_bar_notification_info_maxnum = 2131492865;
    }

    public static final class layout {
        public static final int notification_action = 2130903062;
        public static final int notification_action_tombstone = 2130903063;
        public static final int notification_media_action = 2130903064;
        public static final int notification_media_cancel_action = 2130903065;
        public static final int notification_template_big_media = 2130903066;
        public static final int notification_template_big_media_custom = 2130903067;
        public static final int notification_template_big_media_narrow = 2130903068;
        public static final int notification_template_big_media_narrow_custom = 2130903069;
        public static final int notification_template_custom_big = 2130903070;
        public static final int notification_template_icon_group = 2130903071;
        public static final int notification_template_lines_media = 2130903072;
        public static final int notification_template_media = 2130903073;
        public static final int notification_template_media_custom = 2130903074;
        public static final int notification_template_part_chronometer = 2130903075;
        public static final int notification_template_part_time = 2130903076;
    }

    public static final class string {
        public static final int app_name = 2131099656;
        public static final int status_bar_notification_info_overflow = 2131099648;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131361792;
        public static final int TextAppearance_Compat_Notification_Info = 2131361793;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131361794;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131361804;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131361805;
        public static final int TextAppearance_Compat_Notification_Media = 2131361795;
        public static final int TextAppearance_Compat_Notification_Time = 2131361796;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131361797;
        public static final int TextAppearance_Compat_Notification_Title = 2131361798;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131361799;
        public static final int Widget_Compat_NotificationActionContainer = 2131361800;
        public static final int Widget_Compat_NotificationActionText = 2131361801;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973};
        public static final int[] FontFamilyFont = {2130771974, 2130771975, 2130771976};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
    }
}
