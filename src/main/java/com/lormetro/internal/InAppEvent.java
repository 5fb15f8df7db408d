package com.lormetro.internal;

/**
 * Uses the BaseEvent default constructor and reports the INAPP type.
 */
public final class InAppEvent extends BaseEvent {
    @Override // com.lormetro.internal.BaseEvent
    public final EventType getEventType() {
        return EventType.INAPP;
    }
}
