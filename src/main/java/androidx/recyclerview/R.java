package androidx.recyclerview;

public final class R {

  private R() {}

  public static final class id {

    private id() {}

    public static final int item_touch_helper_previous_elevation =
        com.ug.templates.mother.R.id.item_touch_helper_previous_elevation;
  }

  public static final class dimen {

    private dimen() {}

    public static final int fastscroll_default_thickness =
        com.ug.templates.mother.R.dimen.fastscroll_default_thickness;

    public static final int fastscroll_margin = com.ug.templates.mother.R.dimen.fastscroll_margin;

    public static final int fastscroll_minimum_range =
        com.ug.templates.mother.R.dimen.fastscroll_minimum_range;

    public static final int item_touch_helper_max_drag_scroll_per_frame =
        com.ug.templates.mother.R.dimen.item_touch_helper_max_drag_scroll_per_frame;

    public static final int item_touch_helper_swipe_escape_max_velocity =
        com.ug.templates.mother.R.dimen.item_touch_helper_swipe_escape_max_velocity;

    public static final int item_touch_helper_swipe_escape_velocity =
        com.ug.templates.mother.R.dimen.item_touch_helper_swipe_escape_velocity;
  }

  public static final class attr {

    private attr() {}

    public static final int fastScrollEnabled = com.ug.templates.mother.R.attr.fastScrollEnabled;

    public static final int fastScrollHorizontalThumbDrawable =
        com.ug.templates.mother.R.attr.fastScrollHorizontalThumbDrawable;

    public static final int fastScrollHorizontalTrackDrawable =
        com.ug.templates.mother.R.attr.fastScrollHorizontalTrackDrawable;

    public static final int fastScrollVerticalThumbDrawable =
        com.ug.templates.mother.R.attr.fastScrollVerticalThumbDrawable;

    public static final int fastScrollVerticalTrackDrawable =
        com.ug.templates.mother.R.attr.fastScrollVerticalTrackDrawable;

    public static final int layoutManager = com.ug.templates.mother.R.attr.layoutManager;

    public static final int recyclerViewStyle = com.ug.templates.mother.R.attr.recyclerViewStyle;

    public static final int reverseLayout = com.ug.templates.mother.R.attr.reverseLayout;

    public static final int spanCount = com.ug.templates.mother.R.attr.spanCount;

    public static final int stackFromEnd = com.ug.templates.mother.R.attr.stackFromEnd;
  }
}
