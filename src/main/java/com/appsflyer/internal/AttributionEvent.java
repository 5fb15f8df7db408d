/*
 * Event whose type is always ATTR; everything else comes from BaseEvent.
 */
package com.appsflyer.internal;

public final class AttributionEvent extends BaseEvent {
    @Override // com.appsflyer.internal.BaseEvent
    public final EventType getEventType() {
        return EventType.ATTR;
    }
}
