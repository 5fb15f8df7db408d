package com.appsflyer;

/**
 * Stand-in for the attribution SDK's ad revenue data (served by no registry): only the type that
 * AdRevenueEvent keeps.
 */
public final class AFAdRevenueData {
}
