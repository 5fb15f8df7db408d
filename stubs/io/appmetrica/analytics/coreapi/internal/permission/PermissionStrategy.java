package io.appmetrica.analytics.coreapi.internal.permission;

/**
 * Stand-in for AppMetrica's permission strategy (this part is served by no registry): the one check
 * that AllowedPermissionStrategy answers.
 */
public interface PermissionStrategy {
    boolean forbidUsePermission(String permission);
}
