package io.bidmachine.ads.networks.gam_dynamic.base;

public final class R {

    private R() {}

    public static final class string {

        public static final int common_google_play_services_enable_button = com.ug.templates.mother.R.string.common_google_play_services_enable_button;
        public static final int common_google_play_services_enable_text = com.ug.templates.mother.R.string.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_title = com.ug.templates.mother.R.string.common_google_play_services_enable_title;
        public static final int common_google_play_services_install_button = com.ug.templates.mother.R.string.common_google_play_services_install_button;
        public static final int common_google_play_services_install_text = com.ug.templates.mother.R.string.common_google_play_services_install_text;
        public static final int common_google_play_services_install_title = com.ug.templates.mother.R.string.common_google_play_services_install_title;
        public static final int common_google_play_services_notification_channel_name = com.ug.templates.mother.R.string.common_google_play_services_notification_channel_name;
        public static final int common_google_play_services_notification_ticker = com.ug.templates.mother.R.string.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_unknown_issue = com.ug.templates.mother.R.string.common_google_play_services_unknown_issue;
        public static final int common_google_play_services_unsupported_text = com.ug.templates.mother.R.string.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_update_button = com.ug.templates.mother.R.string.common_google_play_services_update_button;
        public static final int common_google_play_services_update_text = com.ug.templates.mother.R.string.common_google_play_services_update_text;
        public static final int common_google_play_services_update_title = com.ug.templates.mother.R.string.common_google_play_services_update_title;
        public static final int common_google_play_services_updating_text = com.ug.templates.mother.R.string.common_google_play_services_updating_text;
        public static final int common_google_play_services_wear_update_text = com.ug.templates.mother.R.string.common_google_play_services_wear_update_text;
        public static final int common_open_on_phone = com.ug.templates.mother.R.string.common_open_on_phone;
        public static final int common_signin_button_text = com.ug.templates.mother.R.string.common_signin_button_text;
        public static final int common_signin_button_text_long = com.ug.templates.mother.R.string.common_signin_button_text_long;

        private string() {}
    }

    public static final class id {

        public static final int accessibility_action_clickable_span = com.ug.templates.mother.R.id.accessibility_action_clickable_span;
        public static final int accessibility_custom_action_0 = com.ug.templates.mother.R.id.accessibility_custom_action_0;
        public static final int accessibility_custom_action_1 = com.ug.templates.mother.R.id.accessibility_custom_action_1;
        public static final int accessibility_custom_action_10 = com.ug.templates.mother.R.id.accessibility_custom_action_10;
        public static final int accessibility_custom_action_11 = com.ug.templates.mother.R.id.accessibility_custom_action_11;
        public static final int accessibility_custom_action_12 = com.ug.templates.mother.R.id.accessibility_custom_action_12;
        public static final int accessibility_custom_action_13 = com.ug.templates.mother.R.id.accessibility_custom_action_13;
        public static final int accessibility_custom_action_14 = com.ug.templates.mother.R.id.accessibility_custom_action_14;
        public static final int accessibility_custom_action_15 = com.ug.templates.mother.R.id.accessibility_custom_action_15;
        public static final int accessibility_custom_action_16 = com.ug.templates.mother.R.id.accessibility_custom_action_16;
        public static final int accessibility_custom_action_17 = com.ug.templates.mother.R.id.accessibility_custom_action_17;
        public static final int accessibility_custom_action_18 = com.ug.templates.mother.R.id.accessibility_custom_action_18;
        public static final int accessibility_custom_action_19 = com.ug.templates.mother.R.id.accessibility_custom_action_19;
        public static final int accessibility_custom_action_2 = com.ug.templates.mother.R.id.accessibility_custom_action_2;
        public static final int accessibility_custom_action_20 = com.ug.templates.mother.R.id.accessibility_custom_action_20;
        public static final int accessibility_custom_action_21 = com.ug.templates.mother.R.id.accessibility_custom_action_21;
        public static final int accessibility_custom_action_22 = com.ug.templates.mother.R.id.accessibility_custom_action_22;
        public static final int accessibility_custom_action_23 = com.ug.templates.mother.R.id.accessibility_custom_action_23;
        public static final int accessibility_custom_action_24 = com.ug.templates.mother.R.id.accessibility_custom_action_24;
        public static final int accessibility_custom_action_25 = com.ug.templates.mother.R.id.accessibility_custom_action_25;
        public static final int accessibility_custom_action_26 = com.ug.templates.mother.R.id.accessibility_custom_action_26;
        public static final int accessibility_custom_action_27 = com.ug.templates.mother.R.id.accessibility_custom_action_27;
        public static final int accessibility_custom_action_28 = com.ug.templates.mother.R.id.accessibility_custom_action_28;
        public static final int accessibility_custom_action_29 = com.ug.templates.mother.R.id.accessibility_custom_action_29;
        public static final int accessibility_custom_action_3 = com.ug.templates.mother.R.id.accessibility_custom_action_3;
        public static final int accessibility_custom_action_30 = com.ug.templates.mother.R.id.accessibility_custom_action_30;
        public static final int accessibility_custom_action_31 = com.ug.templates.mother.R.id.accessibility_custom_action_31;
        public static final int accessibility_custom_action_4 = com.ug.templates.mother.R.id.accessibility_custom_action_4;
        public static final int accessibility_custom_action_5 = com.ug.templates.mother.R.id.accessibility_custom_action_5;
        public static final int accessibility_custom_action_6 = com.ug.templates.mother.R.id.accessibility_custom_action_6;
        public static final int accessibility_custom_action_7 = com.ug.templates.mother.R.id.accessibility_custom_action_7;
        public static final int accessibility_custom_action_8 = com.ug.templates.mother.R.id.accessibility_custom_action_8;
        public static final int accessibility_custom_action_9 = com.ug.templates.mother.R.id.accessibility_custom_action_9;
        public static final int action0 = com.ug.templates.mother.R.id.action0;
        public static final int action_container = com.ug.templates.mother.R.id.action_container;
        public static final int action_divider = com.ug.templates.mother.R.id.action_divider;
        public static final int action_image = com.ug.templates.mother.R.id.action_image;
        public static final int action_text = com.ug.templates.mother.R.id.action_text;
        public static final int actions = com.ug.templates.mother.R.id.actions;
        public static final int adjust_height = com.ug.templates.mother.R.id.adjust_height;
        public static final int adjust_width = com.ug.templates.mother.R.id.adjust_width;
        public static final int async = com.ug.templates.mother.R.id.async;
        public static final int auto = com.ug.templates.mother.R.id.auto;
        public static final int blocking = com.ug.templates.mother.R.id.blocking;
        public static final int bottom = com.ug.templates.mother.R.id.bottom;
        public static final int cancel_action = com.ug.templates.mother.R.id.cancel_action;
        public static final int chronometer = com.ug.templates.mother.R.id.chronometer;
        public static final int dark = com.ug.templates.mother.R.id.dark;
        public static final int dialog_button = com.ug.templates.mother.R.id.dialog_button;
        public static final int end = com.ug.templates.mother.R.id.end;
        public static final int end_padder = com.ug.templates.mother.R.id.end_padder;
        public static final int forever = com.ug.templates.mother.R.id.forever;
        public static final int icon = com.ug.templates.mother.R.id.icon;
        public static final int icon_group = com.ug.templates.mother.R.id.icon_group;
        public static final int icon_only = com.ug.templates.mother.R.id.icon_only;
        public static final int info = com.ug.templates.mother.R.id.info;
        public static final int italic = com.ug.templates.mother.R.id.italic;
        public static final int left = com.ug.templates.mother.R.id.left;
        public static final int light = com.ug.templates.mother.R.id.light;
        public static final int line1 = com.ug.templates.mother.R.id.line1;
        public static final int line3 = com.ug.templates.mother.R.id.line3;
        public static final int media_actions = com.ug.templates.mother.R.id.media_actions;
        public static final int none = com.ug.templates.mother.R.id.none;
        public static final int normal = com.ug.templates.mother.R.id.normal;
        public static final int notification_background = com.ug.templates.mother.R.id.notification_background;
        public static final int notification_main_column = com.ug.templates.mother.R.id.notification_main_column;
        public static final int notification_main_column_container = com.ug.templates.mother.R.id.notification_main_column_container;
        public static final int right = com.ug.templates.mother.R.id.right;
        public static final int right_icon = com.ug.templates.mother.R.id.right_icon;
        public static final int right_side = com.ug.templates.mother.R.id.right_side;
        public static final int standard = com.ug.templates.mother.R.id.standard;
        public static final int start = com.ug.templates.mother.R.id.start;
        public static final int status_bar_latest_event_content = com.ug.templates.mother.R.id.status_bar_latest_event_content;
        public static final int tag_accessibility_actions = com.ug.templates.mother.R.id.tag_accessibility_actions;
        public static final int tag_accessibility_clickable_spans = com.ug.templates.mother.R.id.tag_accessibility_clickable_spans;
        public static final int tag_accessibility_heading = com.ug.templates.mother.R.id.tag_accessibility_heading;
        public static final int tag_accessibility_pane_title = com.ug.templates.mother.R.id.tag_accessibility_pane_title;
        public static final int tag_on_apply_window_listener = com.ug.templates.mother.R.id.tag_on_apply_window_listener;
        public static final int tag_on_receive_content_listener = com.ug.templates.mother.R.id.tag_on_receive_content_listener;
        public static final int tag_on_receive_content_mime_types = com.ug.templates.mother.R.id.tag_on_receive_content_mime_types;
        public static final int tag_screen_reader_focusable = com.ug.templates.mother.R.id.tag_screen_reader_focusable;
        public static final int tag_state_description = com.ug.templates.mother.R.id.tag_state_description;
        public static final int tag_transition_group = com.ug.templates.mother.R.id.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = com.ug.templates.mother.R.id.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = com.ug.templates.mother.R.id.tag_unhandled_key_listeners;
        public static final int tag_window_insets_animation_callback = com.ug.templates.mother.R.id.tag_window_insets_animation_callback;
        public static final int text = com.ug.templates.mother.R.id.text;
        public static final int text2 = com.ug.templates.mother.R.id.text2;
        public static final int time = com.ug.templates.mother.R.id.time;
        public static final int title = com.ug.templates.mother.R.id.title;
        public static final int top = com.ug.templates.mother.R.id.top;
        public static final int view_tree_lifecycle_owner = com.ug.templates.mother.R.id.view_tree_lifecycle_owner;
        public static final int wide = com.ug.templates.mother.R.id.wide;

        private id() {}
    }

    public static final class drawable {

        public static final int common_full_open_on_phone = com.ug.templates.mother.R.drawable.common_full_open_on_phone;
        public static final int common_google_signin_btn_icon_dark = com.ug.templates.mother.R.drawable.common_google_signin_btn_icon_dark;
        public static final int common_google_signin_btn_icon_dark_focused = com.ug.templates.mother.R.drawable.common_google_signin_btn_icon_dark_focused;
        public static final int common_google_signin_btn_icon_dark_normal = com.ug.templates.mother.R.drawable.common_google_signin_btn_icon_dark_normal;
        public static final int common_google_signin_btn_icon_disabled = com.ug.templates.mother.R.drawable.common_google_signin_btn_icon_disabled;
        public static final int common_google_signin_btn_icon_light = com.ug.templates.mother.R.drawable.common_google_signin_btn_icon_light;
        public static final int common_google_signin_btn_icon_light_focused = com.ug.templates.mother.R.drawable.common_google_signin_btn_icon_light_focused;
        public static final int common_google_signin_btn_icon_light_normal = com.ug.templates.mother.R.drawable.common_google_signin_btn_icon_light_normal;
        public static final int common_google_signin_btn_text_dark = com.ug.templates.mother.R.drawable.common_google_signin_btn_text_dark;
        public static final int common_google_signin_btn_text_dark_focused = com.ug.templates.mother.R.drawable.common_google_signin_btn_text_dark_focused;
        public static final int common_google_signin_btn_text_dark_normal = com.ug.templates.mother.R.drawable.common_google_signin_btn_text_dark_normal;
        public static final int common_google_signin_btn_text_disabled = com.ug.templates.mother.R.drawable.common_google_signin_btn_text_disabled;
        public static final int common_google_signin_btn_text_light = com.ug.templates.mother.R.drawable.common_google_signin_btn_text_light;
        public static final int common_google_signin_btn_text_light_focused = com.ug.templates.mother.R.drawable.common_google_signin_btn_text_light_focused;
        public static final int common_google_signin_btn_text_light_normal = com.ug.templates.mother.R.drawable.common_google_signin_btn_text_light_normal;
        public static final int googleg_disabled_color_18 = com.ug.templates.mother.R.drawable.googleg_disabled_color_18;
        public static final int googleg_standard_color_18 = com.ug.templates.mother.R.drawable.googleg_standard_color_18;

        private drawable() {}
    }

    public static final class color {

        public static final int common_google_signin_btn_text_dark = com.ug.templates.mother.R.color.common_google_signin_btn_text_dark;
        public static final int common_google_signin_btn_text_dark_default = com.ug.templates.mother.R.color.common_google_signin_btn_text_dark_default;
        public static final int common_google_signin_btn_text_dark_disabled = com.ug.templates.mother.R.color.common_google_signin_btn_text_dark_disabled;
        public static final int common_google_signin_btn_text_dark_focused = com.ug.templates.mother.R.color.common_google_signin_btn_text_dark_focused;
        public static final int common_google_signin_btn_text_dark_pressed = com.ug.templates.mother.R.color.common_google_signin_btn_text_dark_pressed;
        public static final int common_google_signin_btn_text_light = com.ug.templates.mother.R.color.common_google_signin_btn_text_light;
        public static final int common_google_signin_btn_text_light_default = com.ug.templates.mother.R.color.common_google_signin_btn_text_light_default;
        public static final int common_google_signin_btn_text_light_disabled = com.ug.templates.mother.R.color.common_google_signin_btn_text_light_disabled;
        public static final int common_google_signin_btn_text_light_focused = com.ug.templates.mother.R.color.common_google_signin_btn_text_light_focused;
        public static final int common_google_signin_btn_text_light_pressed = com.ug.templates.mother.R.color.common_google_signin_btn_text_light_pressed;
        public static final int common_google_signin_btn_tint = com.ug.templates.mother.R.color.common_google_signin_btn_tint;
        public static final int notification_material_background_media_default_color = com.ug.templates.mother.R.color.notification_material_background_media_default_color;

        private color() {}
    }

    public static final class attr {

        public static final int circleCrop = com.ug.templates.mother.R.attr.circleCrop;
        public static final int colorScheme = com.ug.templates.mother.R.attr.colorScheme;
        public static final int imageAspectRatio = com.ug.templates.mother.R.attr.imageAspectRatio;
        public static final int imageAspectRatioAdjust = com.ug.templates.mother.R.attr.imageAspectRatioAdjust;
        public static final int scopeUris = com.ug.templates.mother.R.attr.scopeUris;
        public static final int buttonSize = com.ug.templates.mother.R.attr.buttonSize;
        public static final int ageRestrictionViewId = com.ug.templates.mother.R.attr.ageRestrictionViewId;
        public static final int callToActionViewId = com.ug.templates.mother.R.attr.callToActionViewId;
        public static final int descriptionViewId = com.ug.templates.mother.R.attr.descriptionViewId;
        public static final int iconViewId = com.ug.templates.mother.R.attr.iconViewId;
        public static final int mediaViewId = com.ug.templates.mother.R.attr.mediaViewId;
        public static final int providerViewId = com.ug.templates.mother.R.attr.providerViewId;
        public static final int ratingViewId = com.ug.templates.mother.R.attr.ratingViewId;
        public static final int titleViewId = com.ug.templates.mother.R.attr.titleViewId;
        public static final int coordinatorLayoutStyle = com.ug.templates.mother.R.attr.coordinatorLayoutStyle;
        public static final int keylines = com.ug.templates.mother.R.attr.keylines;
        public static final int statusBarBackground = com.ug.templates.mother.R.attr.statusBarBackground;
        public static final int layout_anchor = com.ug.templates.mother.R.attr.layout_anchor;
        public static final int layout_anchorGravity = com.ug.templates.mother.R.attr.layout_anchorGravity;
        public static final int layout_behavior = com.ug.templates.mother.R.attr.layout_behavior;
        public static final int layout_dodgeInsetEdges = com.ug.templates.mother.R.attr.layout_dodgeInsetEdges;
        public static final int layout_insetEdge = com.ug.templates.mother.R.attr.layout_insetEdge;
        public static final int layout_keyline = com.ug.templates.mother.R.attr.layout_keyline;

        private attr() {}
    }

    public static final class style {

        public static final int MraidDialogTheme = com.ug.templates.mother.R.style.MraidDialogTheme;
        public static final int TextAppearance_Compat_Notification_Info_Media = com.ug.templates.mother.R.style.TextAppearance_Compat_Notification_Info_Media;
        public static final int TextAppearance_Compat_Notification_Line2_Media = com.ug.templates.mother.R.style.TextAppearance_Compat_Notification_Line2_Media;
        public static final int TextAppearance_Compat_Notification_Media = com.ug.templates.mother.R.style.TextAppearance_Compat_Notification_Media;
        public static final int TextAppearance_Compat_Notification_Time_Media = com.ug.templates.mother.R.style.TextAppearance_Compat_Notification_Time_Media;
        public static final int TextAppearance_Compat_Notification_Title_Media = com.ug.templates.mother.R.style.TextAppearance_Compat_Notification_Title_Media;
        public static final int Widget_Support_CoordinatorLayout = com.ug.templates.mother.R.style.Widget_Support_CoordinatorLayout;

        private style() {
        }
    }

    public static final class layout {

        public static final int notification_media_action = com.ug.templates.mother.R.layout.notification_media_action;
        public static final int notification_media_cancel_action = com.ug.templates.mother.R.layout.notification_media_cancel_action;
        public static final int notification_template_big_media = com.ug.templates.mother.R.layout.notification_template_big_media;
        public static final int notification_template_big_media_custom = com.ug.templates.mother.R.layout.notification_template_big_media_custom;
        public static final int notification_template_big_media_narrow = com.ug.templates.mother.R.layout.notification_template_big_media_narrow;
        public static final int notification_template_big_media_narrow_custom = com.ug.templates.mother.R.layout.notification_template_big_media_narrow_custom;
        public static final int notification_template_lines_media = com.ug.templates.mother.R.layout.notification_template_lines_media;
        public static final int notification_template_media = com.ug.templates.mother.R.layout.notification_template_media;
        public static final int notification_template_media_custom = com.ug.templates.mother.R.layout.notification_template_media_custom;

        private layout() {
        }
    }

    public static final class integer {

        public static final int mx_unity_version = com.ug.templates.mother.R.integer.mx_unity_version;

        private integer() {}
    }
}
