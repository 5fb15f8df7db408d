package com.appsflyer.internal;

/**
 * Stand-in for the attribution SDK's NetworkMetrics (served by no registry): only
 * the type that HttpException keeps.
 */
public final class NetworkMetrics {
}
