/*
 * In-app event whose type is always INAPP, with base behaviour otherwise.
 */
package com.appsflyer.internal;

public final class InAppEvent extends BaseEvent {
    @Override // com.appsflyer.internal.BaseEvent
    public final EventType getEventType() {
        return EventType.INAPP;
    }
}
