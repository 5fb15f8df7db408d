package com.lormetro.internal;

/**
 * Shares ATTR with AttributionEventSkipped but is not marked launch-related here.
 */
public final class AttributionEvent extends BaseEvent {
    @Override // com.lormetro.internal.BaseEvent
    public final EventType getEventType() {
        return EventType.ATTR;
    }
}
