package androidx.slidingpanelayout;

public final class R {

  private R() {}

  public static final class id {

    private id() {}

    public static final int action_container =
        com.ug.templates.mother.R.id.action_container;

    public static final int action_divider =
        com.ug.templates.mother.R.id.action_divider;

    public static final int action_image =
        com.ug.templates.mother.R.id.action_image;

    public static final int action_text =
        com.ug.templates.mother.R.id.action_text;

    public static final int actions =
        com.ug.templates.mother.R.id.actions;

    public static final int async =
        com.ug.templates.mother.R.id.async;

    public static final int blocking =
        com.ug.templates.mother.R.id.blocking;

    public static final int chronometer =
        com.ug.templates.mother.R.id.chronometer;

    public static final int forever =
        com.ug.templates.mother.R.id.forever;

    public static final int icon =
        com.ug.templates.mother.R.id.icon;

    public static final int icon_group =
        com.ug.templates.mother.R.id.icon_group;

    public static final int info =
        com.ug.templates.mother.R.id.info;

    public static final int italic =
        com.ug.templates.mother.R.id.italic;

    public static final int line1 =
        com.ug.templates.mother.R.id.line1;

    public static final int line3 =
        com.ug.templates.mother.R.id.line3;

    public static final int normal =
        com.ug.templates.mother.R.id.normal;

    public static final int notification_background =
        com.ug.templates.mother.R.id.notification_background;

    public static final int notification_main_column =
        com.ug.templates.mother.R.id.notification_main_column;

    public static final int notification_main_column_container =
        com.ug.templates.mother.R.id.notification_main_column_container;

    public static final int right_icon =
        com.ug.templates.mother.R.id.right_icon;

    public static final int right_side =
        com.ug.templates.mother.R.id.right_side;

    public static final int tag_transition_group =
        com.ug.templates.mother.R.id.tag_transition_group;

    public static final int tag_unhandled_key_event_manager =
        com.ug.templates.mother.R.id.tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners =
        com.ug.templates.mother.R.id.tag_unhandled_key_listeners;

    public static final int text =
        com.ug.templates.mother.R.id.text;

    public static final int text2 =
        com.ug.templates.mother.R.id.text2;

    public static final int time =
        com.ug.templates.mother.R.id.time;

    public static final int title =
        com.ug.templates.mother.R.id.title;
  }
}
