package androidx.lifecycle.extensions;

public final class R {

  private R() {}

  public static final class id {

    private id() {}

    public static final int accessibility_action_clickable_span =
        com.ug.templates.mother.R.id.accessibility_action_clickable_span;

    public static final int accessibility_custom_action_0 =
        com.ug.templates.mother.R.id.accessibility_custom_action_0;

    public static final int accessibility_custom_action_1 =
        com.ug.templates.mother.R.id.accessibility_custom_action_1;

    public static final int accessibility_custom_action_10 =
        com.ug.templates.mother.R.id.accessibility_custom_action_10;

    public static final int accessibility_custom_action_11 =
        com.ug.templates.mother.R.id.accessibility_custom_action_11;

    public static final int accessibility_custom_action_12 =
        com.ug.templates.mother.R.id.accessibility_custom_action_12;

    public static final int accessibility_custom_action_13 =
        com.ug.templates.mother.R.id.accessibility_custom_action_13;

    public static final int accessibility_custom_action_14 =
        com.ug.templates.mother.R.id.accessibility_custom_action_14;

    public static final int accessibility_custom_action_15 =
        com.ug.templates.mother.R.id.accessibility_custom_action_15;

    public static final int accessibility_custom_action_16 =
        com.ug.templates.mother.R.id.accessibility_custom_action_16;

    public static final int accessibility_custom_action_17 =
        com.ug.templates.mother.R.id.accessibility_custom_action_17;

    public static final int accessibility_custom_action_18 =
        com.ug.templates.mother.R.id.accessibility_custom_action_18;

    public static final int accessibility_custom_action_19 =
        com.ug.templates.mother.R.id.accessibility_custom_action_19;

    public static final int accessibility_custom_action_2 =
        com.ug.templates.mother.R.id.accessibility_custom_action_2;

    public static final int accessibility_custom_action_20 =
        com.ug.templates.mother.R.id.accessibility_custom_action_20;

    public static final int accessibility_custom_action_21 =
        com.ug.templates.mother.R.id.accessibility_custom_action_21;

    public static final int accessibility_custom_action_22 =
        com.ug.templates.mother.R.id.accessibility_custom_action_22;

    public static final int accessibility_custom_action_23 =
        com.ug.templates.mother.R.id.accessibility_custom_action_23;

    public static final int accessibility_custom_action_24 =
        com.ug.templates.mother.R.id.accessibility_custom_action_24;

    public static final int accessibility_custom_action_25 =
        com.ug.templates.mother.R.id.accessibility_custom_action_25;

    public static final int accessibility_custom_action_26 =
        com.ug.templates.mother.R.id.accessibility_custom_action_26;

    public static final int accessibility_custom_action_27 =
        com.ug.templates.mother.R.id.accessibility_custom_action_27;

    public static final int accessibility_custom_action_28 =
        com.ug.templates.mother.R.id.accessibility_custom_action_28;

    public static final int accessibility_custom_action_29 =
        com.ug.templates.mother.R.id.accessibility_custom_action_29;

    public static final int accessibility_custom_action_3 =
        com.ug.templates.mother.R.id.accessibility_custom_action_3;

    public static final int accessibility_custom_action_30 =
        com.ug.templates.mother.R.id.accessibility_custom_action_30;

    public static final int accessibility_custom_action_31 =
        com.ug.templates.mother.R.id.accessibility_custom_action_31;

    public static final int accessibility_custom_action_4 =
        com.ug.templates.mother.R.id.accessibility_custom_action_4;

    public static final int accessibility_custom_action_5 =
        com.ug.templates.mother.R.id.accessibility_custom_action_5;

    public static final int accessibility_custom_action_6 =
        com.ug.templates.mother.R.id.accessibility_custom_action_6;

    public static final int accessibility_custom_action_7 =
        com.ug.templates.mother.R.id.accessibility_custom_action_7;

    public static final int accessibility_custom_action_8 =
        com.ug.templates.mother.R.id.accessibility_custom_action_8;

    public static final int accessibility_custom_action_9 =
        com.ug.templates.mother.R.id.accessibility_custom_action_9;

    public static final int action_container = com.ug.templates.mother.R.id.action_container;

    public static final int action_divider = com.ug.templates.mother.R.id.action_divider;

    public static final int action_image = com.ug.templates.mother.R.id.action_image;

    public static final int action_text = com.ug.templates.mother.R.id.action_text;

    public static final int actions = com.ug.templates.mother.R.id.actions;

    public static final int async = com.ug.templates.mother.R.id.async;

    public static final int blocking = com.ug.templates.mother.R.id.blocking;

    public static final int chronometer = com.ug.templates.mother.R.id.chronometer;

    public static final int dialog_button = com.ug.templates.mother.R.id.dialog_button;

    public static final int forever = com.ug.templates.mother.R.id.forever;

    public static final int fragment_container_view_tag =
        com.ug.templates.mother.R.id.fragment_container_view_tag;

    public static final int icon = com.ug.templates.mother.R.id.icon;

    public static final int icon_group = com.ug.templates.mother.R.id.icon_group;

    public static final int info = com.ug.templates.mother.R.id.info;

    public static final int italic = com.ug.templates.mother.R.id.italic;

    public static final int line1 = com.ug.templates.mother.R.id.line1;

    public static final int line3 = com.ug.templates.mother.R.id.line3;

    public static final int normal = com.ug.templates.mother.R.id.normal;

    public static final int notification_background =
        com.ug.templates.mother.R.id.notification_background;

    public static final int notification_main_column =
        com.ug.templates.mother.R.id.notification_main_column;

    public static final int notification_main_column_container =
        com.ug.templates.mother.R.id.notification_main_column_container;

    public static final int right_icon = com.ug.templates.mother.R.id.right_icon;

    public static final int right_side = com.ug.templates.mother.R.id.right_side;

    public static final int tag_accessibility_actions =
        com.ug.templates.mother.R.id.tag_accessibility_actions;

    public static final int tag_accessibility_clickable_spans =
        com.ug.templates.mother.R.id.tag_accessibility_clickable_spans;

    public static final int tag_accessibility_heading =
        com.ug.templates.mother.R.id.tag_accessibility_heading;

    public static final int tag_accessibility_pane_title =
        com.ug.templates.mother.R.id.tag_accessibility_pane_title;

    public static final int tag_screen_reader_focusable =
        com.ug.templates.mother.R.id.tag_screen_reader_focusable;

    public static final int tag_transition_group = com.ug.templates.mother.R.id.tag_transition_group;

    public static final int tag_unhandled_key_event_manager =
        com.ug.templates.mother.R.id.tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners =
        com.ug.templates.mother.R.id.tag_unhandled_key_listeners;

    public static final int text = com.ug.templates.mother.R.id.text;

    public static final int text2 = com.ug.templates.mother.R.id.text2;

    public static final int time = com.ug.templates.mother.R.id.time;

    public static final int title = com.ug.templates.mother.R.id.title;

    public static final int visible_removing_fragment_view_tag =
        com.ug.templates.mother.R.id.visible_removing_fragment_view_tag;
  }
}
