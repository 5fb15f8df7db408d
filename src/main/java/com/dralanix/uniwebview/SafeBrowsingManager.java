package com.dralanix.uniwebview;

import java.util.HashMap;
import java.util.Map;

/**
 * The safe browsing (Custom Tabs) sessions by name.
 */
public final class SafeBrowsingManager {
   public static final SafeBrowsingManager instance = new SafeBrowsingManager();
   public final Map<String, CustomTabsHolder> holders = new HashMap<>();
}
