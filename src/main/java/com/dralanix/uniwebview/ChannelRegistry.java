package com.dralanix.uniwebview;

import java.util.HashMap;
import java.util.Map;

/**
 * The authentication sessions by name.
 */
public final class ChannelRegistry {
   public static final ChannelRegistry instance = new ChannelRegistry();
   public final Map<String, AuthenticationSession> channels = new HashMap<>();
}
