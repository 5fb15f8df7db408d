/*
 * Preset event that overrides only its type, which is always SDK_SERVICES.
 */
package com.appsflyer.internal;

public final class SdkServicesEvent extends PresetEvent {
    @Override
    public final EventType getEventType() {
        return EventType.SDK_SERVICES;
    }
}
