package com.appsflyer.internal;

/**
 * Stand-in for the attribution SDK's IntentSource (served by no registry): only
 * the type that EventCallback.handleIntent takes.
 */
public final class IntentSource {
}
