package com.dralanix.uniwebview;

public final class R
{
  private R()
  {
  }
  
  public static final class attr
  {
    public static final int coordinatorLayoutStyle = com.ug.templates.mother.R.attr.coordinatorLayoutStyle;
    public static final int keylines = com.ug.templates.mother.R.attr.keylines;
    public static final int layout_anchor = com.ug.templates.mother.R.attr.layout_anchor;
    public static final int layout_anchorGravity = com.ug.templates.mother.R.attr.layout_anchorGravity;
    public static final int layout_behavior = com.ug.templates.mother.R.attr.layout_behavior;
    public static final int layout_dodgeInsetEdges = com.ug.templates.mother.R.attr.layout_dodgeInsetEdges;
    public static final int layout_insetEdge = com.ug.templates.mother.R.attr.layout_insetEdge;
    public static final int layout_keyline = com.ug.templates.mother.R.attr.layout_keyline;
    public static final int statusBarBackground = com.ug.templates.mother.R.attr.statusBarBackground;
    
    private attr() {}
  }
  
  public static final class color
  {
    public static final int browser_actions_bg_grey = com.ug.templates.mother.R.color.browser_actions_bg_grey;
    public static final int browser_actions_divider_color = com.ug.templates.mother.R.color.browser_actions_divider_color;
    public static final int browser_actions_text_color = com.ug.templates.mother.R.color.browser_actions_text_color;
    public static final int browser_actions_title_color = com.ug.templates.mother.R.color.browser_actions_title_color;
    
    private color() {}
  }
  
  public static final class dimen
  {
    public static final int browser_actions_context_menu_max_width = com.ug.templates.mother.R.dimen.browser_actions_context_menu_max_width;
    public static final int browser_actions_context_menu_min_padding = com.ug.templates.mother.R.dimen.browser_actions_context_menu_min_padding;
    
    private dimen() {}
  }
  
  public static final class id
  {
    public static final int action_container = com.ug.templates.mother.R.id.action_container;
    public static final int action_divider = com.ug.templates.mother.R.id.action_divider;
    public static final int action_image = com.ug.templates.mother.R.id.action_image;
    public static final int action_text = com.ug.templates.mother.R.id.action_text;
    public static final int actions = com.ug.templates.mother.R.id.actions;
    public static final int async = com.ug.templates.mother.R.id.async;
    public static final int blocking = com.ug.templates.mother.R.id.blocking;
    public static final int bottom = com.ug.templates.mother.R.id.bottom;
    public static final int browser_actions_header_text = com.ug.templates.mother.R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon = com.ug.templates.mother.R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text = com.ug.templates.mother.R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items = com.ug.templates.mother.R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view = com.ug.templates.mother.R.id.browser_actions_menu_view;
    public static final int chronometer = com.ug.templates.mother.R.id.chronometer;
    public static final int end = com.ug.templates.mother.R.id.end;
    public static final int forever = com.ug.templates.mother.R.id.forever;
    public static final int icon = com.ug.templates.mother.R.id.icon;
    public static final int icon_group = com.ug.templates.mother.R.id.icon_group;
    public static final int info = com.ug.templates.mother.R.id.info;
    public static final int italic = com.ug.templates.mother.R.id.italic;
    public static final int left = com.ug.templates.mother.R.id.left;
    public static final int line1 = com.ug.templates.mother.R.id.line1;
    public static final int line3 = com.ug.templates.mother.R.id.line3;
    public static final int none = com.ug.templates.mother.R.id.none;
    public static final int normal = com.ug.templates.mother.R.id.normal;
    public static final int notification_background = com.ug.templates.mother.R.id.notification_background;
    public static final int notification_main_column = com.ug.templates.mother.R.id.notification_main_column;
    public static final int notification_main_column_container = com.ug.templates.mother.R.id.notification_main_column_container;
    public static final int right = com.ug.templates.mother.R.id.right;
    public static final int right_icon = com.ug.templates.mother.R.id.right_icon;
    public static final int right_side = com.ug.templates.mother.R.id.right_side;
    public static final int start = com.ug.templates.mother.R.id.start;
    public static final int tag_transition_group = com.ug.templates.mother.R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = com.ug.templates.mother.R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = com.ug.templates.mother.R.id.tag_unhandled_key_listeners;
    public static final int text = com.ug.templates.mother.R.id.text;
    public static final int text2 = com.ug.templates.mother.R.id.text2;
    public static final int time = com.ug.templates.mother.R.id.time;
    public static final int title = com.ug.templates.mother.R.id.title;
    public static final int top = com.ug.templates.mother.R.id.top;
    
    private id() {}
  }
  
  public static final class layout
  {
    public static final int browser_actions_context_menu_page = com.ug.templates.mother.R.layout.browser_actions_context_menu_page;
    public static final int browser_actions_context_menu_row = com.ug.templates.mother.R.layout.browser_actions_context_menu_row;
    
    private layout() {}
  }
  
  public static final class string
  {
    public static final int AUTH_REQUIRE_TITLE = com.ug.templates.mother.R.string.AUTH_REQUIRE_TITLE;
    public static final int CAMERA = com.ug.templates.mother.R.string.CAMERA;
    public static final int CHOOSE_IMAGE = com.ug.templates.mother.R.string.CHOOSE_IMAGE;
    public static final int DOWNLOAD_COMPLETED = com.ug.templates.mother.R.string.DOWNLOAD_COMPLETED;
    public static final int DOWNLOAD_DESCRIPTION = com.ug.templates.mother.R.string.DOWNLOAD_DESCRIPTION;
    public static final int DOWNLOAD_STARTED = com.ug.templates.mother.R.string.DOWNLOAD_STARTED;
    public static final int EXTERNAL_WRITE_PERMISSION_LACK = com.ug.templates.mother.R.string.EXTERNAL_WRITE_PERMISSION_LACK;
    public static final int INVALID_URL = com.ug.templates.mother.R.string.INVALID_URL;
    public static final int LOADING = com.ug.templates.mother.R.string.LOADING;
    public static final int MEDIA_CAPTURE_PERMISSION_REQUEST = com.ug.templates.mother.R.string.MEDIA_CAPTURE_PERMISSION_REQUEST;
    public static final int MEDIA_CAPTURE_PERMISSION_REQUEST_TITLE = com.ug.templates.mother.R.string.MEDIA_CAPTURE_PERMISSION_REQUEST_TITLE;
    public static final int MICROPHONE = com.ug.templates.mother.R.string.MICROPHONE;
    public static final int PASSWORD = com.ug.templates.mother.R.string.PASSWORD;
    public static final int SAVE_IMAGE = com.ug.templates.mother.R.string.SAVE_IMAGE;
    public static final int USERNAME = com.ug.templates.mother.R.string.USERNAME;
    
    private string() {}
  }
  
  public static final class style
  {
    public static final int BaseUnityTheme = com.ug.templates.mother.R.style.BaseUnityTheme;
    public static final int Widget_Support_CoordinatorLayout = com.ug.templates.mother.R.style.Widget_Support_CoordinatorLayout;
    
    private style() {}
  }
  
  public static final class xml
  {
    public static final int file_provider_paths = com.ug.templates.mother.R.xml.file_provider_paths;
    
    private xml() {}
  }
}
