/*
 * Checks AllowedPermissionStrategy. A fresh strategy forbids every permission tested. After
 * setAllowedPermissions, only the listed permission is let through.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class AllowedPermissionStrategyTest {
    @Test
    public void deniesUnlessAllowed() {
        AllowedPermissionStrategy strategy = new AllowedPermissionStrategy();
        assertTrue(strategy.forbidUsePermission("android.permission.INTERNET"));
        strategy.setAllowedPermissions(Collections.singleton("android.permission.INTERNET"));
        assertFalse(strategy.forbidUsePermission("android.permission.INTERNET"));
        // CAMERA is not in the allowed set, so it stays forbidden.
        assertTrue(strategy.forbidUsePermission("android.permission.CAMERA"));
    }
}
