package com.appsflyer.internal;

import com.appsflyer.migration.AppsFlyerMigrationHelper;

public final class MigrationHelperChecker {
    // Returns whether the migration helper class can be loaded.
    public static final boolean isMigrationHelperAvailable() {
        try {
            // Reading INSTANCE forces class loading; a missing class throws an error, which the
            // Throwable catch turns into false.
            AppsFlyerMigrationHelper helper = AppsFlyerMigrationHelper.INSTANCE;
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }
}
