package com.dralanix.uniwebview;

/**
 * Process-wide web view configuration: whether web views made from now on get a ContainerDecorator
 * for their margins and padding.
 */
public final class WebViewConfig {
   public static boolean decoratorEnabled;
}
