/*
 * Process-wide map from web view name to UniWebView, shared through the static instance.
 */
package com.dralanix.uniwebview;

import java.util.HashMap;
import java.util.Map;

/**
 * The web views by name.
 */
public final class ContainerRegistry {
   public static final ContainerRegistry instance = new ContainerRegistry();
   public final Map<String, UniWebView> containers = new HashMap<>();
}
