/*
 * Reports the same ATTR type as the attribution event, but also declares itself launch related.
 */
package com.appsflyer.internal;

public final class AttributionEventSkipped extends BaseEvent {
    @Override // com.appsflyer.internal.BaseEvent
    public final EventType getEventType() {
        return EventType.ATTR;
    }

    @Override // com.appsflyer.internal.BaseEvent
    public final boolean isLaunchRelated() {
        return true;
    }
}
