/*
 * Launch related event typed by the inherited launch count.
 */
package com.appsflyer.internal;

public final class ConversionLaunchEvent extends BaseEvent {
    @Override // com.appsflyer.internal.BaseEvent
    public final EventType getEventType() {
        // A count of 1 reports CONVERSION; any other count, including 0, reports LAUNCH.
        if (this.launchCount == 1) {
            return EventType.CONVERSION;
        }
        return EventType.LAUNCH;
    }

    @Override // com.appsflyer.internal.BaseEvent
    public final boolean isLaunchRelated() {
        return true;
    }
}
