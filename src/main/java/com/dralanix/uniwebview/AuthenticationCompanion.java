package com.dralanix.uniwebview;

/**
 * The companion of UniWebViewAuthenticationActivity; it carries no state.
 */
public final class AuthenticationCompanion {
}
