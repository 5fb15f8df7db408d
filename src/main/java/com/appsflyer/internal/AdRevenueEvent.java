/*
 * Pairs ad revenue data with extra parameters as an event whose type is always ADREVENUE.
 */
package com.appsflyer.internal;

import com.appsflyer.AFAdRevenueData;

import java.util.Map;

public final class AdRevenueEvent extends BaseEvent {
    public final Map<String, Object> params;
    public final AFAdRevenueData revenueData;

    public AdRevenueEvent(AFAdRevenueData revenueData, Map<String, Object> params) {
        // Fixed event name for the base class, with a null URL and Boolean.TRUE as the third base
        // argument.
        super("adrevenue_generic", null, Boolean.TRUE);
        this.revenueData = revenueData;
        this.params = params;
    }

    @Override // com.appsflyer.internal.BaseEvent
    public final EventType getEventType() {
        return EventType.ADREVENUE;
    }
}
