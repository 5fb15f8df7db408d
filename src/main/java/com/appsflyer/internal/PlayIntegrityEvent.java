/*
 * Event whose type is always PLAY_INTEGRITY_API; everything else comes from BaseEvent.
 */
package com.appsflyer.internal;

public final class PlayIntegrityEvent extends BaseEvent {
    @Override // com.appsflyer.internal.BaseEvent
    public final EventType getEventType() {
        return EventType.PLAY_INTEGRITY_API;
    }
}
