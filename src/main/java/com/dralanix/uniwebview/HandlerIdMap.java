package com.dralanix.uniwebview;

import java.util.HashMap;
import java.util.Map;

/**
 * The started authentication sessions by the handler id that their activity gets.
 */
public final class HandlerIdMap {
   public static final HandlerIdMap instance = new HandlerIdMap();
   public static final Map<String, AuthenticationSession> map = new HashMap<>();
}
