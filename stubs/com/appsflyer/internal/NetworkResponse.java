package com.appsflyer.internal;

/**
 * Stand-in for the attribution SDK's network response (served by no registry): only the type that
 * ParsingException keeps.
 */
public final class NetworkResponse<T> {
}
