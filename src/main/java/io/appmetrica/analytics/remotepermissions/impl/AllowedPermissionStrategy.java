/*
 * Forbids any permission not in the allowed set, which starts empty, so every permission is
 * forbidden until setAllowedPermissions supplies one.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import io.appmetrica.analytics.coreapi.internal.permission.PermissionStrategy;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class AllowedPermissionStrategy implements PermissionStrategy {

    public Set<String> allowedPermissions = SetsKt.emptySet();

    /**
     * Keeps the caller's set as given; the lock shared with forbidUsePermission makes it visible
     * to later checks.
     */
    public synchronized final void setAllowedPermissions(Set<String> permissions) {
        this.allowedPermissions = permissions;
    }

    @Override
    public synchronized final boolean forbidUsePermission(String permission) {
        return !allowedPermissions.contains(permission);
    }
}
