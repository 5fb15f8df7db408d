package com.appsflyer.migration;

/**
 * Stand-in for the attribution SDK's migration helper (served by no registry): only the INSTANCE
 * that MigrationHelperChecker loads.
 */
public final class AppsFlyerMigrationHelper {
    public static final AppsFlyerMigrationHelper INSTANCE = new AppsFlyerMigrationHelper();

    private AppsFlyerMigrationHelper() {
    }
}
