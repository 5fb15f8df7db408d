package com.appsflyer.internal;

/**
 * Stand-in for the attribution SDK's RequestTask (served by no registry): only
 * the type that EventCallback.handleRequest takes.
 */
public final class RequestTask {
}
