package com.dralanix.uniwebview;

/**
 * Process-wide plugin switches that Unity sets; each is kept here as it was set.
 */
public final class WebViewSettings {
   public static boolean primaryOption;
   public static boolean secondaryOption;
   public static boolean tertiaryOption;
   public static boolean flag;
   public static boolean otherFlag;
}
