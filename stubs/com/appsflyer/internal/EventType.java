package com.appsflyer.internal;

/**
 * Stand-in for the attribution SDK's event types (served by no registry): the constants the event
 * classes report.
 */
public enum EventType {
    ADREVENUE,
    ATTR,
    CACHED_EVENT,
    CONVERSION,
    INAPP,
    LAUNCH,
    PLAY_INTEGRITY_API,
    PURCHASE_VALIDATE,
    REGISTER,
    SDK_SERVICES
}
