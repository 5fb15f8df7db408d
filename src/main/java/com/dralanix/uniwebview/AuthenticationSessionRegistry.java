/*
 * Process-wide map from name to session, filled by each AuthenticationSession constructor; a
 * repeated name replaces the earlier session.
 */
package com.dralanix.uniwebview;

import java.util.HashMap;
import java.util.Map;

/**
 * The authentication sessions by name.
 */
public final class AuthenticationSessionRegistry {
   public static final AuthenticationSessionRegistry instance = new AuthenticationSessionRegistry();
   public final Map<String, AuthenticationSession> sessions = new HashMap<>();
}
