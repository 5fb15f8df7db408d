package com.lormetro.internal;

/**
 * Same ATTR type as AttributionEvent, but also counts as launch-related.
 */
public final class AttributionEventSkipped extends BaseEvent {
    @Override // com.lormetro.internal.BaseEvent
    public final EventType getEventType() {
        return EventType.ATTR;
    }

    @Override // com.lormetro.internal.BaseEvent
    public final boolean isLaunchRelated() {
        return true;
    }
}
