package com.appsflyer.internal;

/**
 * Stand-in for the attribution SDK's event listener (served by no registry): only the type that
 * EventRecorder takes.
 */
public interface EventListener {
}
